/*
 * Robolectric tests open the main screen's My tab and check its profile, its level and experience,
 * and where each row leads. Each test stores a user, a three-step level table (1000, 5000 and
 * 10000 steps) and a bound watch in preferences before the activity is built. Step days go into
 * the database as uncounted, and the totals they produce come only from UpdateLevelDataService,
 * which the test runs by hand after finding its start among the app's started services. A run's
 * result is checked twice: in the parameters the backend receives and in the tab's text.
 */
package com.brirolor.fitpray.function.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brirolor.database.bean.health.AllHistoryStepBean;
import com.brirolor.database.bean.health.StepDataBean;
import com.brirolor.database.bean.health.StepHourData;
import com.brirolor.database.manager.DataManagerFactory;
import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.Tap;
import com.brirolor.fitpray.ble.TestWatch;
import com.brirolor.fitpray.function.healthcare.activity.HealthCareActivity;
import com.brirolor.fitpray.function.home.activity.DataStorageActivity;
import com.brirolor.fitpray.function.home.activity.MainActivity;
import com.brirolor.fitpray.function.setting.activity.SettingActivityTest;
import com.brirolor.fitpray.network.bean.UUIDLoginBean;
import com.brirolor.fitpray.server.BackendRule;
import com.brirolor.fitpray.service.UpdateLevelDataService;
import com.brirolor.fitpray.sharedpreferences.DeviceBean;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.ys.module.utils.ActivityCollectorUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Map;

/** The My tab: profile, level and experience from the stored steps, each row opening its screen. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    @Rule
    public BackendRule backend = new BackendRule();
    private ActivityController<MainActivity> controller;
    private String uid;

    @Before
    public void setUp() {
        UUIDLoginBean login = backend.login("amina@example.org", "secret12");
        AppConfig.getInstance().setLoginInfo(login);
        uid = login.getUid();
        // The profile is stored as the JSON the tab reads its nickname and email from, tied to the
        // logged-in uid.
        SpUtils.saveString("key_user_info", "{\"uid\":\"" + uid + "\",\"nickname\":\"Amina\",\"email\":\"amina@example.org\"}");
        // The levels are Bronze at 1000, Silver at 5000 and Gold at 10000 steps; each test's total
        // is compared against these thresholds.
        SpUtils.saveString("sport_level_list", "[{\"id\":1,\"level_name\":\"Bronze\",\"need_step\":1000},"
                + "{\"id\":2,\"level_name\":\"Silver\",\"need_step\":5000},{\"id\":3,\"level_name\":\"Gold\",\"need_step\":10000}]");
        SpUtils.saveJsonData("DEVICE_INFO", new DeviceBean(TestWatch.MAC, TestWatch.NAME, true));
    }

    @After
    public void tearDown() {
        // Each test calls openMyTab, so the controller is always set by the time this runs.
        controller.pause().stop().destroy();
        ActivityCollectorUtils.finishAll();
        // AppConfig is a singleton, so the login and the storage mode are reset here for later
        // tests.
        AppConfig.getInstance().setLoginInfo(null);
        AppConfig.getInstance().setDataStorageType(0);
    }

    private View openMyTab() {
        // The activity is built only here, after the test has stored its data, because the tab
        // reads that data when it opens.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        Tap.on(controller.get().findViewById(R.id.main_tab_my_rbtn));
        View tab = controller.get().getSupportFragmentManager().findFragmentByTag("main_tab_" + R.id.main_tab_my_rbtn).getView();
        assertTrue(tab.isShown());
        return tab;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A day of the watch's hourly steps, stored as the sync stores it and not yet counted. */
    private void storeSteps(String date, int... hourSteps) {
        StepHourData[] hours = new StepHourData[hourSteps.length];
        // Hour i gets steps hourSteps[i], so the day's total is the sum of the arguments.
        for (int i = 0; i < hours.length; i++) hours[i] = new StepHourData(i, 0, 0, hourSteps[i]);
        DataManagerFactory.getInstance().getStepManager().saveOrUpdate(
                new StepDataBean(null, uid, date, TestWatch.MAC, TestWatch.NAME, false, false, 0, Arrays.asList(hours)));
    }

    /** Runs the service as Android would after the app started it (other tabs start services of their own). */
    private void runLevelService(ServiceController<UpdateLevelDataService> service) {
        Intent started;
        do {
            // Other tabs start services of their own, so the queue is drained until the level
            // service appears; if the queue runs empty first, the assertion fails.
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertNotNull("UpdateLevelDataService not started", started);
        } while (!UpdateLevelDataService.class.getName().equals(started.getComponent().getClassName()));
        // Flags 0 and start id 1; the same controller can be started again, as the second test
        // does.
        service.startCommand(0, 1);
    }

    @Test
    public void profileAndLevelFromTheStoredStepsUploadedToTheBackend() {
        // 4500 steps counted before, 1000 new ones: the level follows the new total 5500.
        DataManagerFactory.getInstance().getAllHistoryStepManager().saveOrUpdate(new AllHistoryStepBean(null, uid, false, 4500, "2", "Silver"));
        // 600 + 400 = 1000 new steps, so after counting the total is 4500 + 1000 = 5500.
        storeSteps("2025-04-15", 600, 400);
        View tab = openMyTab();
        assertEquals("Amina", text(tab, R.id.fragment_my_nickname_tv));
        assertEquals("amina@example.org", text(tab, R.id.fragment_my_id_tv));
        // Before the service runs, only the saved history (4500) is shown. The level shown is the
        // first one whose need exceeds the total: 1000 < 4500 < 5000, which gives Silver.
        assertEquals("Silver", text(tab, R.id.fragment_my_level_tv));
        assertEquals("4500/5000", text(tab, R.id.fragment_my_experience_tv));

        // The service is created before runLevelService finds its start in the queue, then started
        // by hand.
        runLevelService(Robolectric.buildService(UpdateLevelDataService.class).create());
        Map<String, String> level = backend.await("api/step/level").params;
        // 5500 passes Silver's 5000 but is below Gold's 10000, so level 3, Gold, is sent.
        assertEquals("3", level.get("level_id"));
        assertEquals("Gold", level.get("level_name"));
        assertEquals("5500", level.get("step_total"));
        // The tab updates without reopening, showing the new total over Gold's 10000.
        assertEquals("Gold", text(tab, R.id.fragment_my_level_tv));
        assertEquals("5500/10000", text(tab, R.id.fragment_my_experience_tv));
    }

    @Test
    public void firstTotalIsMadeByTheServiceAndARunWithoutWatchDoesNotBlockTheNext() {
        storeSteps("2025-04-15", 300, 400);
        // With no bound watch, the service run below counts nothing.
        SpUtils.clearShareData("DEVICE_INFO");
        View tab = openMyTab();
        ServiceController<UpdateLevelDataService> service = Robolectric.buildService(UpdateLevelDataService.class).create();
        runLevelService(service);
        // No history row is written for the uid when there is no watch.
        assertNull(DataManagerFactory.getInstance().getAllHistoryStepManager().query(uid));

        // The watch is bound later: the same service counts the steps on its next start.
        SpUtils.saveJsonData("DEVICE_INFO", new DeviceBean(TestWatch.MAC, TestWatch.NAME, true));
        // Resuming the activity has to start the service again; runLevelService fails if no new
        // start is queued.
        controller.pause().resume();
        runLevelService(service);
        // 300 + 400 = 700, counted from scratch because no history exists.
        assertEquals("700", backend.await("api/step/level").params.get("step_total"));
        assertEquals("Bronze", text(tab, R.id.fragment_my_level_tv));
        // 700 is below Bronze's 1000, so the tab shows Bronze and 700/1000.
        assertEquals("700/1000", text(tab, R.id.fragment_my_experience_tv));
    }

    private Intent tapRow(View tab, int row) {
        Tap.on(tab.findViewById(row));
        // getNextStartedActivity returns null when the tap started nothing, which the health-care
        // check below relies on.
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    @Test
    public void eachRowOpensItsScreenAndHealthCareNeedsNetworkStorage() {
        View tab = openMyTab();
        // Each row's id is paired with its screen's class name relative to the function package;
        // the info and profile rows both lead to the same screen.
        Object[][] rows = {{R.id.fragment_my_info_rl, "userinfo.activity.UserInfoActivity"}, {R.id.fragment_my_profile_rl, "userinfo.activity.UserInfoActivity"},
                {R.id.fragment_my_permission_management_rl, "setting.activity.PermissionActivity"}, {R.id.fragment_my_about_rl, "setting.activity.SettingActivity"},
                {R.id.fragment_my_call_reminder_rl, "setting.activity.CallReminderActivity"}, {R.id.fragment_my_sms_rl, "setting.activity.SMSManagerActivity"},
                {R.id.fragment_my_feedback_rl, "setting.activity.FeedbackActivity"}, {R.id.fragment_my_unit_rl, "home.activity.SetUnitActivity"},
                {R.id.fragment_my_qr_code_img, "userinfo.activity.MyQrCodeActivity"}, {R.id.fragment_my_account_safe_rl, "userinfo.activity.LoginSafeActivity"}};
        for (Object[] row : rows) {
            assertEquals("com.brirolor.fitpray.function." + row[1], tapRow(tab, (Integer) row[0]).getComponent().getClassName());
        }

        // Local storage: a dialog offers the storage settings instead.
        AppConfig.getInstance().setDataStorageType(1);
        assertNull(tapRow(tab, R.id.fragment_my_health_care_rl));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The button is found by its text inside the dialog's window, and tapping it leads to the
        // data storage screen.
        Tap.on(SettingActivityTest.withText(dialog.getWindow().getDecorView(), controller.get().getString(R.string.go_set)));
        assertEquals(DataStorageActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());

        // With storage type 2, the same row opens the health-care screen directly.
        AppConfig.getInstance().setDataStorageType(2);
        assertEquals(HealthCareActivity.class.getName(), tapRow(tab, R.id.fragment_my_health_care_rl).getComponent().getClassName());
    }
}
