/*
 * Support for the prayer tests. Static setters put the app's inputs into SpUtils, AppConfig and
 * the JVM defaults; readers pull names, times and popups out of the views. An instance opens
 * MainActivity through a controller and finds the prayer fragment in it. Its close() tears the
 * activity down and restores the time zone and locale it recorded when it was created. open() must
 * run before page(). Create the instance before deviceZone changes the zone, or close() will put
 * back the changed zone.
 */
package com.brirolor.fitpray.function.prayer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.ble.bean.DeviceSettingInfoBean;
import com.brirolor.fitpray.function.home.activity.MainActivity;
import com.brirolor.fitpray.function.prayer.bean.CustomCityBean;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.ys.module.utils.ActivityCollectorUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/** The prayer tab as MainActivity opens it, and small readers of what it shows. */
public class PrayerTestSupport {
    /**
     * Stays null until open() runs; close() checks for that.
     */
    public ActivityController<MainActivity> controller;
    /**
     * The zone and locale in effect when this helper is created, restored by close().
     */
    private final TimeZone zone = TimeZone.getDefault();
    private final Locale locale = Locale.getDefault();

    /** The phone's time zone (the prayer page computes in it until a zone is picked). */
    public static void deviceZone(String id) {
        // Changes the JVM-wide default, so every later Calendar in the test computes in this zone
        // until close() resets it.
        TimeZone.setDefault(TimeZone.getTimeZone(id));
    }

    public static void idle() {
        // Runs every task posted to the main looper, so clicks, popups and list updates take
        // effect before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap; ButterKnife's listeners take the next tap only after the main looper has run. */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    /** The watch's 24-hour setting, which the page displays by. */
    public static void hours24() {
        DeviceSettingInfoBean info = new DeviceSettingInfoBean();
        // 1 means 24-hour display; PrayerSetActivityTest expects 0 after choosing 12-hour.
        info.setSetting24Hour(1);
        AppConfig.getInstance().setDeviceSettingInfo(info);
    }

    /** A manual city as the city dialog saves it. */
    public static void manualCity(String city, String country, double lat, double lon, int zone) {
        CustomCityBean bean = new CustomCityBean();
        bean.setCity(city);
        bean.setCountryCode(country);
        bean.setLat(lat);
        bean.setLon(lon);
        // Zone 3 becomes the label "UTC3", and the number is also stored on its own as the time
        // value.
        bean.setTimeZone("UTC" + zone);
        bean.setTimeValue(zone);
        SpUtils.saveJsonData("custom_city", bean);
    }

    public MainActivity open() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller.get();
    }

    public void close() {
        // Skips teardown if open() never ran or the activity was already destroyed, since
        // destroying twice would fail.
        if (controller != null && !controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
        // Finishes the activities opened from the prayer page as well, then idles so their
        // teardown runs before the defaults are restored.
        ActivityCollectorUtils.finishAll();
        idle();
        TimeZone.setDefault(zone);
        Locale.setDefault(locale);
    }

    @SuppressWarnings("unchecked")
    public <T extends Fragment> T page(Class<T> type) {
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            // Returns the first fragment of the given type; if none is found, fail throws, so the
            // null return is never reached.
            if (type.isInstance(f)) return (T) f;
        }
        fail("no " + type.getSimpleName());
        return null;
    }

    /** Each prayer row as the list shows it: {name, time, offset label or ""}. */
    public static List<String[]> rows(View root) {
        ListView list = root.findViewById(R.id.prayer_time_rv);
        List<String[]> rows = new ArrayList<>();
        // Each row is built anew from the adapter, so its text matches the adapter's current data
        // even for rows not on screen.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = row(list, i);
            TextView offset = row.findViewById(R.id.pray_offset_time_tv);
            rows.add(new String[]{text(row, R.id.pray_name_tv), text(row, R.id.pray_time_tv),
                    offset.getVisibility() == View.VISIBLE ? offset.getText().toString() : ""});
        }
        return rows;
    }

    public static View row(ListView list, int i) {
        // Passing a null convertView makes the adapter inflate a new row instead of reusing one.
        return list.getAdapter().getView(i, null, list);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static View popup() {
        // Returns the content of the popup window shown most recently in the application.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window.getContentView();
    }

    public static int minutes(String hhmm) {
        // Reads the first five characters as HH:mm, so "05:30 AM" gives 5 × 60 + 30 = 330; the
        // hours are not shifted for PM.
        return Integer.parseInt(hhmm.substring(0, 2)) * 60 + Integer.parseInt(hhmm.substring(3, 5));
    }

    public static String hhmm(int minutes) {
        // Wraps any value, negative ones too, into 0 to 1439 minutes: -30 gives 1410, which prints
        // as "23:30".
        minutes = (minutes % 1440 + 1440) % 1440;
        return String.format(Locale.ENGLISH, "%02d:%02d", minutes / 60, minutes % 60);
    }
}
