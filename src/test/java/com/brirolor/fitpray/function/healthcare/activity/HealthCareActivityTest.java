/*
 * Runs the health care screen against BackendRule's in-process backend. setUp logs in and picks
 * network storage, then stores a nickname and creates a second account added as the friend Mum,
 * with today's steps, heart rate, sleep, pressure, oxygen and position. It also grants fine
 * location with GPS on. Each test opens the screen through open, which feeds a first GPS fix and
 * waits for the friend list. The tests then read the friend's shown day, edit her remark, or count
 * the position reports the backend receives, and each destroys its own controllers.
 */
package com.brirolor.fitpray.function.healthcare.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.Tap;
import com.brirolor.fitpray.enums.DataStorageType;
import com.brirolor.fitpray.network.bean.UUIDLoginBean;
import com.brirolor.fitpray.network.bean.UserInfoBean;
import com.brirolor.fitpray.server.AccountEndpoints;
import com.brirolor.fitpray.server.BackendRule;
import com.brirolor.fitpray.server.BackendServer;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.ys.module.utils.DateUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Health care: network storage, logged in, with a friend "Mum" who shares her day. */
@RunWith(RobolectricTestRunner.class)
public class HealthCareActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();
    /**
     * Today's date in the app's day format keys every daily value stored below.
     */
    private final String today = DateUtils.YYYY_MM_DD_DATA.format(new Date());
    private UUIDLoginBean me;
    private String mum;
    private LocationManager locations;

    /**
     * Builds a map from alternating keys and values; keys must be Strings, an odd count runs past
     * the end of pairs, and the LinkedHashMap keeps insertion order.
     */
    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    @Before
    public void setUp() {
        // The returned bean carries the uid that the screen shows as mine and that the backend
        // sees as me.
        me = backend.login("me@example.org", "secret1");
        AppConfig.getInstance().setLoginInfo(me);
        AppConfig.getInstance().setDataStorageType(DataStorageType.NETWORK.getType());
        UserInfoBean info = new UserInfoBean();
        info.setNickname("Me");
        SpUtils.saveJsonData("key_user_info", info);
        AccountEndpoints.Account account = backend.server().accounts().create("mum@example.org", "secret1");
        mum = account.uid;
        backend.server().health().addFriend(me.getUid(), mum, "Mum");
        // Only hour 8 has steps, so her day totals 8000; the first test's 5.60 km and 320.00 match
        // 0.7 m and 0.04 per step (8000 × 0.0007 = 5.6, 8000 × 0.04 = 320).
        int[] hours = new int[24];
        hours[8] = 8000;
        backend.server().health().putSteps(mum, today, hours);
        backend.server().health().putDailyHealth(mum, today, "healthHeartrate", map("bpm", 72));
        // 450 is shown as 7h30 min, since 450 = 7 × 60 + 30.
        backend.server().health().putDailyHealth(mum, today, "healthSomnus", map("subtotal", 450));
        backend.server().health().putDailyHealth(mum, today, "healthPressure", map("systolic", 120, "diastolic", 80));
        backend.server().health().putDailyHealth(mum, today, "healthOxigraph", map("spo", 98));
        // 0.02 degrees north of my fix below, reported 45 minutes ago
        backend.server().health().putDailyHealth(mum, today, "guardLocus", map("lat", 21.44, "lon", 39.82, "position", "Park Road 1", "timeAgo", 2700));
        // Fine location is granted and GPS enabled so the screen can take the fixes that fix()
        // simulates.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /**
     * Delivers a GPS fix stamped with the current wall-clock and elapsed-realtime times, then
     * idles the main looper so the callbacks posted there run before the test goes on.
     */
    private void fix(double lat, double lon) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locations).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(HealthCareActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens health care as the home and My tabs do, gets a first fix and waits for the friend list. */
    private HealthCareActivity open(ActivityController<HealthCareActivity> controller) {
        // setup runs create, start and resume, so the screen asks for its data before any fix
        // exists.
        HealthCareActivity activity = controller.setup().get();
        fix(21.42, 39.82);
        RecyclerView list = activity.findViewById(R.id.health_care_friend_recycler);
        // With one friend the list has three items, her card at position 1 and the invite footer
        // at 2; the wait also needs her card laid out so friendCard finds it.
        backend.idleUntil(() -> list.getAdapter().getItemCount() == 3 && list.getLayoutManager().findViewByPosition(1) != null);
        // a second request for my own day may still be on its way (when the list came first)
        try {
            // A real-time sleep, because the backend answers off the main thread; the idle after
            // it runs whatever callbacks that answer posted.
            Thread.sleep(300);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private View friendCard(HealthCareActivity activity) {
        RecyclerView list = activity.findViewById(R.id.health_care_friend_recycler);
        // Position 1 is the only friend's card; the item before it is not a friend.
        return list.getLayoutManager().findViewByPosition(1);
    }

    @Test
    public void ownCardThenAFriendsDayPositionAndDistance() {
        ActivityController<HealthCareActivity> controller = Robolectric.buildActivity(HealthCareActivity.class);
        HealthCareActivity activity = open(controller);
        // own card first, checked
        assertEquals("Me", text(activity, R.id.health_care_friend_name_tv));
        // The label and the uid are joined with no space between them.
        assertEquals("Account number:" + me.getUid(), text(activity, R.id.health_care_friend_account_tv));
        assertEquals("Mum", ((TextView) friendCard(activity).findViewById(R.id.item_health_care_friend_nickname_tv)).getText().toString());

        Tap.on(friendCard(activity));
        // Her step text turning to 8000 marks her day as loaded; the other values are read only
        // after that.
        backend.idleUntil(() -> "8000".equals(text(activity, R.id.health_care_friend_step_tv)));
        assertEquals("Mum", text(activity, R.id.health_care_friend_name_tv));
        assertEquals("Member for 1 d", text(activity, R.id.health_care_friend_build_day_tv));
        assertEquals("5.60", text(activity, R.id.health_care_friend_distance_tv));
        assertEquals("km", text(activity, R.id.health_care_friend_distance_unit_tv));
        assertEquals("320.00", text(activity, R.id.health_care_friend_burned_tv));
        assertEquals("72bpm", text(activity, R.id.health_care_friend_hr_value_tv));
        assertEquals("7h30 min", text(activity, R.id.health_care_friend_sleep_value_tv));
        assertEquals("120/80mmHg", text(activity, R.id.health_care_friend_bp_value_tv));
        assertEquals("98%", text(activity, R.id.health_care_friend_bo_value_tv));
        // my marker's distance to hers, in km (not the raw metres), her address and how long ago
        assertEquals("2.21 km from you, Park Road 1, 45 min ago", text(activity, R.id.health_care_friend_position_tv));
        List<BackendServer.Received> daily = backend.received("api/friend/daily");
        // The last daily request names her uid, so the card loaded her day rather than mine.
        assertEquals(mum, daily.get(daily.size() - 1).params.get("friend_uid"));

        // navigation from my marker to hers in Tencent Map
        PackageInfo tencentMap = new PackageInfo();
        tencentMap.packageName = "com.tencent.map";
        tencentMap.applicationInfo = new ApplicationInfo();
        tencentMap.applicationInfo.packageName = "com.tencent.map";
        // Installs a package under the map app's name before the navigation dialog is opened.
        shadowOf(activity.getPackageManager()).installPackage(tencentMap);
        Tap.on(activity.findViewById(R.id.health_care_navigation_img));
        // clickable finds the dialog row showing that option's text and taps its clickable
        // ancestor.
        Tap.on(clickable(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.text_tencent_map)));
        // The route runs from my fix (21.42,39.82) to her stored point (21.44,39.82).
        assertEquals("qqmap://map/routeplan?type=drive&fromcoord=21.42,39.82&tocoord=21.44,39.82&referer=YOUR_TENCENT_MAP_KEY",
                shadowOf(activity).getNextStartedActivity().getDataString());
        controller.pause().stop().destroy();
    }

    @Test
    public void remarkOfFourToTenCharactersIsSaved() {
        ActivityController<HealthCareActivity> controller = Robolectric.buildActivity(HealthCareActivity.class);
        HealthCareActivity activity = open(controller);
        Tap.on(friendCard(activity));
        backend.idleUntil(() -> "8000".equals(text(activity, R.id.health_care_friend_step_tv)));

        Tap.on(activity.findViewById(R.id.health_care_friend_remark_img));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText input = findEditText(dialog.getWindow().getDecorView());
        // The remark dialog starts from her current name.
        assertEquals("Mum", input.getText().toString());
        input.setText("Ma");
        Tap.on(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        // Ma has 2 characters, under the 4 the test's name requires, so it is refused with a toast
        // and the dialog stays open.
        assertEquals(activity.getString(R.string.text_nickname_too_short), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        input.setText("Mother");
        Tap.on(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        BackendServer.Received remark = backend.await("api/friend/remark");
        // Only one remark reached the backend, so the refused one sent nothing.
        assertEquals(1, backend.received("api/friend/remark").size());
        assertEquals("Mother", remark.params.get("friend_remark"));
        assertEquals(mum, remark.params.get("friend_uid"));
        // The header name and her list card both change once the backend has answered.
        backend.idleUntil(() -> "Mother".equals(text(activity, R.id.health_care_friend_name_tv)));
        assertEquals("Mother", ((TextView) friendCard(activity).findViewById(R.id.item_health_care_friend_nickname_tv)).getText().toString());

        // the backend keeps it: a new visit lists her as Mother
        controller.pause().stop().destroy();
        // A fresh screen loads the list from the backend again, so the remark it shows was kept
        // there.
        ActivityController<HealthCareActivity> again = Robolectric.buildActivity(HealthCareActivity.class);
        HealthCareActivity second = open(again);
        assertEquals("Mother", ((TextView) friendCard(second).findViewById(R.id.item_health_care_friend_nickname_tv)).getText().toString());
        again.pause().stop().destroy();
    }

    /** The view (or its clickable ancestor) showing this text. */
    static View clickable(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            // Climbs from the matching text to the nearest view with a click listener; nothing
            // else stops the climb, so a listener must exist at or above the match.
            while (!view.hasOnClickListeners()) {
                view = (View) view.getParent();
            }
            return view;
        }
        // Otherwise searches the children depth-first in order and returns the first hit, or null
        // when nothing under view shows the text.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first EditText met in a depth-first, child-order walk, or null when there is
     * none.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void positionReportedOnFirstFixAndOnLeaving() {
        ActivityController<HealthCareActivity> controller = Robolectric.buildActivity(HealthCareActivity.class);
        open(controller);
        // The first fix taken by open is reported to the backend.
        BackendServer.Received first = backend.await("api/friend/position");
        assertEquals("21.42", first.params.get("lat"));
        assertEquals("39.82", first.params.get("lon"));
        // the next fix (10 s later) moves my marker but is not reported while the screen is open
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        fix(21.43, 39.83);
        // Still one report: the second fix only moved the marker.
        assertEquals(1, backend.received("api/friend/position").size());

        // Pausing sends the latest fix, 21.43/39.83, as the second report.
        controller.pause();
        BackendServer.Received last = backend.await("api/friend/position", 2);
        assertEquals("21.43", last.params.get("lat"));
        assertEquals("39.83", last.params.get("lon"));
        controller.stop().destroy();
    }
}
