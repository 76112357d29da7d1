/*
 * Launches the app under Robolectric the way the launcher would: it resolves the MAIN/LAUNCHER
 * activity through the package manager, takes that activity through its full setup lifecycle, and
 * then runs the main-looper tasks that are already due. It prints the visible texts of the
 * activity window and of each dialog that is still showing. It then composes all those windows
 * into one image and writes it to the path in shot.out. The backend rule answers the app's network
 * calls during the run.
 */
package com.brirolor.fitpray;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Window;

import com.brirolor.fitpray.server.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The start runner (not a test): starts the backend replacement, then the app as Android does, from the launcher activity the
 * manifest names, prints the screen's texts and saves a screenshot.
 * Run: mvn -B -ntp test -Dtest=StartApp [-Dshot.out=path.png]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {
    /** The backend replacement, on the app's base_url (loopback). */
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        if (launch == null) throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
        System.out.println("[start] application: " + ctx.getClass().getName());
        System.out.println("[start] launcher: " + launch.getComponent().getClassName());
        // The unchecked cast holds only when the launcher component is an Activity subclass.
        // Class.forName throws if the manifest names a class that is not on the test classpath.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(cls, launch).setup().get();
        // idle() runs only the tasks already due on the main looper. Delayed posts stay queued, so
        // the output shows the screen as it is first drawn.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("[start] activity: " + a.getClass().getName());
        for (String s : Screens.visibleTexts(a.getWindow().getDecorView())) System.out.println("[start]   " + s);
        List<Window> dialogs = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // getShownDialogs keeps every dialog that was ever shown, so dismissed ones are
            // skipped. The kept windows go to Screens.screen in the order they were shown.
            if (!d.isShowing()) continue;
            dialogs.add(d.getWindow());
            System.out.println("[start] dialog: " + d.getClass().getName());
            for (String s : Screens.visibleTexts(d.getWindow().getDecorView())) System.out.println("[start]   " + s);
        }
        String out = System.getProperty("shot.out", "target/start.png");
        System.out.println("[start] screenshot: " + Screens.save(Screens.screen(a.getWindow(), dialogs), out));
    }
}
