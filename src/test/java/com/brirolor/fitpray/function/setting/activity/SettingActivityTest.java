/*
 * Exercises the about page: the shown version, and the new-version badge set by the hasNewVersion
 * extra. A manual update check must report no network, no newer version, or an update dialog whose
 * update action opens the download address. The remaining rows open the privacy and agreement web
 * pages, data storage and cancel account. withText is also the dialog-search helper that other
 * setting tests call.
 */
package com.brirolor.fitpray.function.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.Tap;
import com.brirolor.fitpray.base.activity.WebViewActivity;
import com.brirolor.fitpray.function.home.activity.DataStorageActivity;
import com.brirolor.fitpray.server.BackendRule;
import com.ys.module.utils.ActivityCollectorUtils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** About: the version, the update check, the privacy and agreement pages, data storage, cancel account. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @After
    public void tearDown() {
        ActivityCollectorUtils.finishAll();
    }

    /**
     * Taps the view and returns the intent the tap started, or null when none was started.
     */
    private static Intent tap(SettingActivity activity, int id) {
        Tap.on(activity.findViewById(id));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void versionUpdateCheckAndPages() {
        SettingActivity about = Robolectric.buildActivity(SettingActivity.class,
                new Intent().putExtra("hasNewVersion", true)).setup().get();
        assertEquals("2.0.8", ((TextView) about.findViewById(R.id.tv_vesion_name)).getText().toString());
        // The badge follows the intent extra, not a backend check.
        assertEquals(View.VISIBLE, about.findViewById(R.id.setting_new_app_version_img).getVisibility());

        // No network: the manual check says so.
        backend.setOffline(true);
        Tap.on(about.findViewById(R.id.rl_vesion));
        String netError = about.getString(R.string.net_error);
        // The check is asynchronous, so the backend is run until the toast appears.
        backend.idleUntil(() -> netError.equals(ShadowToast.getTextOfLatestToast()));
        backend.setOffline(false);

        // The backend knows no newer version than 29.
        Tap.on(about.findViewById(R.id.rl_vesion));
        String newest = about.getString(R.string.app_newest_version);
        backend.idleUntil(() -> newest.equals(ShadowToast.getTextOfLatestToast()));

        Map<String, Object> latest = backend.server().accounts().appVersion;
        // Raising the backend's version code to 30 makes the next check find a version newer than
        // 29.
        latest.put("version_code", 30);
        latest.put("version_name", "2.1.0");
        latest.put("content", "Faster sync");
        latest.put("url", "https://download.example/fitpray-2.1.0.apk");
        Tap.on(about.findViewById(R.id.rl_vesion));
        String title = about.getString(R.string.app_new_version_title, "2.1.0");
        // The dialog appears only after the response, so the wait also checks that the latest
        // dialog holds the formatted title.
        backend.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), title) != null);
        Dialog update = ShadowDialog.getLatestDialog();
        Tap.on(withText(update.getWindow().getDecorView(), about.getString(R.string.text_update)));
        Intent download = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // The update action opens the backend's url in a viewer instead of downloading inside the
        // app.
        assertEquals("https://download.example/fitpray-2.1.0.apk", download.getDataString());

        Intent privacy = tap(about, R.id.setting_privacy_rl);
        assertEquals(about.getString(R.string.user_privacy), privacy.getStringExtra("title"));
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, privacy).setup().get();
        assertEquals(about.getString(R.string.user_privacy), ((TextView) page.findViewById(R.id.title_bar_title_tv)).getText().toString());
        // The web page takes its title and its address from the intent extras.
        assertEquals(privacy.getStringExtra("url"), shadowOf((WebView) page.findViewById(R.id.wb_content)).getLastLoadedUrl());
        Intent agreement = tap(about, R.id.setting_agreement_rl);
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals(about.getString(R.string.user_agreement), agreement.getStringExtra("title"));
        assertEquals(DataStorageActivity.class.getName(), tap(about, R.id.setting_data_storage_rl).getComponent().getClassName());
        assertEquals(CancelAccountActivity.class.getName(), tap(about, R.id.setting_cancel_account_rl).getComponent().getClassName());
    }

    /** The view showing this text in a window (e.g. a QMUIDialog's title or action; QMUI adds a zero-width space), or null. */
    public static View withText(View view, String text) {
        // The view itself is tested first, with zero-width spaces removed before comparing, so a
        // matching parent ends the search before its children are visited.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().replace("\u200B", ""))) return view;
        if (view instanceof ViewGroup) {
            // The search is depth-first in child order and the first match wins, so a duplicate
            // text later in the tree is never returned.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        // Returns null for a non-matching leaf, or for a group with no matching descendant.
        return null;
    }
}
