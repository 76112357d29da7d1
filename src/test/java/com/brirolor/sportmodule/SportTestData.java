/*
 * Sets up the shared state that the sport tests rely on. phoneReady logs in UID, switches to
 * metric, grants the permissions and turns GPS on; gps toggles the provider alone; record writes a
 * finished session of UID straight to the database, so pages that read history have data.
 */
package com.brirolor.sportmodule;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;

import org.robolectric.RuntimeEnvironment;

import com.brirolor.database.bean.SportDataBean;
import com.brirolor.database.manager.DataManagerFactory;
import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.network.bean.UUIDLoginBean;
import com.brirolor.fitpray.utils.DateUtil;
import com.google.gson.Gson;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;
import java.util.Date;

/** Test helper of the sport tests: a logged-in user, the phone's permissions and GPS, records in the database. */
public final class SportTestData {
    public static final String UID = "20001";

    /** Logged in as UID, metric, location and activity permissions granted, GPS on. */
    public static void phoneReady() {
        // The listener's enabled flag is static, and it is cleared on each click until a posted
        // task sets it again, so it is forced on here to let the first tap of a test count.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // Only the uid is filled in the login bean, and SportActivityTest expects every saved row
        // to carry this UID.
        AppConfig.getInstance().setLoginInfo(new Gson().fromJson("{\"uid\":\"" + UID + "\"}", UUIDLoginBean.class));
        AppConfig.getInstance().setMetric(true);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACTIVITY_RECOGNITION);
        gps(true);
    }

    public static void gps(boolean on) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    /** A saved record of UID: daysAgo days before today at the given hour; metres, seconds, kcal. */
    public static SportDataBean record(int mode, int daysAgo, int hour, double metres, long seconds, int kcal) {
        Date day = DateUtil.getTheDayAfter(new Date(), -daysAgo);
        Calendar c = Calendar.getInstance();
        c.setTime(day);
        // The start time is fixed at hour:00:00.000 of that day; for example, record(1, 2, 8,
        // 3000, 1200, 150) is a 3 km, 20-minute session begun at 08:00 two days ago.
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // The date string and the start millis come from the same day, so a row's date always
        // matches its start time.
        SportDataBean bean = new SportDataBean(null, UID, mode, DateUtil.yyyy_MM_dd.format(day), c.getTimeInMillis(),
                seconds, metres, kcal, 0, 0, 0, false);
        DataManagerFactory.getInstance().getSportDataManager().saveOrUpdate(bean);
        return bean;
    }

    private SportTestData() {
    }
}
