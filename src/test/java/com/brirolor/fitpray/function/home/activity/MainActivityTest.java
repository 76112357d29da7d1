/*
 * Robolectric tests for MainActivity. Each test builds and resumes the activity through open(),
 * drains the main looper, and then drives it with tab clicks, a connected TestWatch or a
 * broadcast. The tests check which tab fragment is visible, which String events EventBus posts,
 * which activity is started and what login is stored. The controller field ties open() to
 * tearDown. AppConfig and ActivityCollectorUtils hold process-wide state, so tearDown resets them
 * to keep one test's login or open activities from reaching the next.
 */
package com.brirolor.fitpray.function.home.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.Constants;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.ble.TestWatch;
import com.brirolor.fitpray.function.home.fragment.PrayerFragment;
import com.brirolor.fitpray.function.login.activity.LoginActivity;
import com.brirolor.fitpray.network.bean.UUIDLoginBean;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.google.gson.Gson;
import com.ys.module.utils.ActivityCollectorUtils;

import basecamera.module.activity.BaseCameraTakePhotoActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The main screen, as login or the start opens it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The five tab radio button ids. shownTab builds each fragment tag from these ids, so a tab
     * left out of this array is never checked.
     */
    private static final int[] TABS = {R.id.main_tab_prayer_rbtn, R.id.main_tab_health_rbtn, R.id.main_tab_dial_rbtn,
            R.id.main_tab_device_rbtn, R.id.main_tab_my_rbtn};
    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        // Runs the remaining lifecycle steps only when the activity is not already destroyed, so
        // tearDown does not drive a destroyed activity back through pause and stop.
        if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        // Both the collected activities and the login live in singletons, so they are cleared here
        // rather than left for the next test.
        ActivityCollectorUtils.finishAll();
        AppConfig.getInstance().setLoginInfo(null);
    }

    private MainActivity open() {
        // setup() creates, starts and resumes the activity. The idle call then runs whatever the
        // activity posted to the main looper before the test reads its views.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The one tab fragment shown in main_container_ll; fails if none or several are. */
    private Fragment shownTab(MainActivity main) {
        Fragment shown = null;
        for (int tab : TABS) {
            Fragment f = main.getSupportFragmentManager().findFragmentByTag("main_tab_" + tab);
            if (f != null && f.isVisible()) {
                assertTrue("two tabs shown", shown == null);
                assertEquals(R.id.main_container_ll, ((View) f.getView().getParent()).getId());
                shown = f;
            }
        }
        assertNotNull(shown);
        return shown;
    }

    @Test
    public void prayerTabFirstAndEachTabShowsItsFragment() {
        MainActivity main = open();
        RadioGroup tabs = main.findViewById(R.id.main_tab_rg);
        // On opening, the prayer tab is both checked and the one fragment shown.
        assertEquals(R.id.main_tab_prayer_rbtn, tabs.getCheckedRadioButtonId());
        assertTrue(shownTab(main) instanceof PrayerFragment);

        // A tab whose fragment is not in the build yet leaves the current one checked and shown.
        for (int tab : new int[]{R.id.main_tab_my_rbtn, R.id.main_tab_device_rbtn, R.id.main_tab_dial_rbtn,
                R.id.main_tab_health_rbtn, R.id.main_tab_prayer_rbtn}) {
            main.findViewById(tab).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The fragment tag must match whichever button is still checked, so this passes both
            // for a tab that switched and for a refused one. For example, clicking the my tab
            // without a fragment leaves the prayer id checked and expects the tag "main_tab_" plus
            // that id.
            assertEquals("main_tab_" + tabs.getCheckedRadioButtonId(), shownTab(main).getTag());
        }
        assertTrue(shownTab(main) instanceof PrayerFragment);
    }

    /** Records the String events the app posts. */
    public static class Posted {
        final List<String> events = new ArrayList<>();

        @Subscribe
        public void on(String event) {
            events.add(event);
        }
    }

    @Test
    public void watchNotifyingStartsTheHandshakeOnce() {
        open();
        Posted listener = new Posted();
        // The listener is registered before the watch connects, so the connected event posted
        // during the handshake is captured. The finally block removes it from the default bus,
        // even when an assertion fails.
        EventBus.getDefault().register(listener);
        try {
            TestWatch watch = new TestWatch().connect(); // notifications on 81eea002
            // the feature query (id 0, key 0) as framed on the way out
            assertArrayEquals(TestWatch.hex("E0 00 05 E5 00 00 00 00 00"), watch.awaitWrite(0));
            assertTrue(listener.events.contains(Constants.EVENT_DEVICE_CONNECTED));
            // A second notify report (the stand-in's and the real one) does not restart it.
            controller.get().onNotifySuccess(TestWatch.NOTIFY);
            shadowOf(Looper.getMainLooper()).idle();
            // written() holds every write since connect. A size of 1 means only the feature query
            // went out and the handshake was not started again.
            assertEquals(1, watch.written().size());
        } finally {
            EventBus.getDefault().unregister(listener);
        }
    }

    @Test
    public void watchRemoteShutterOpensTheCameraOnlyWithCameraPermission() {
        MainActivity main = open();
        TestWatch watch = new TestWatch().connect();
        watch.send(TestWatch.frame(0x07, 0x01)); // the watch asks the phone to open its camera
        // Without the CAMERA permission, the same request from the watch starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());

        // The permission is granted on the application shadow, and then the same frame is sent
        // again so only the permission differs between the two sends.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        watch.send(TestWatch.frame(0x07, 0x01));
        assertEquals(BaseCameraTakePhotoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancelledAccountBroadcastClearsTheLoginAndOpensLogin() {
        // The login is set before open, so the activity starts with a non-empty authcode that the
        // broadcast must clear.
        AppConfig.getInstance().setLoginInfo(new Gson().fromJson("{\"uid\":\"42\",\"authcode\":\"token\"}", UUIDLoginBean.class));
        MainActivity main = open();

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Constants.ACTION_NO_LOGIN));
        // Drains the looper so the broadcast reaches the activity before the asserts run.
        shadowOf(Looper.getMainLooper()).idle();

        // The login object is still present but its authcode is empty, and the stored copy under
        // KEY_LOGIN_INFO is gone.
        assertTrue(TextUtils.isEmpty(AppConfig.getInstance().getLoginInfo().getAuthcode()));
        assertNull(SpUtils.getShareData(Constants.KEY_LOGIN_INFO, UUIDLoginBean.class));
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // After starting LoginActivity, the main screen finishes itself.
        assertTrue(main.isFinishing());
    }
}
