package com.brirolor.fitpray.function.home.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirolor.database.bean.health.StepDataBean;
import com.brirolor.database.bean.health.StepHourData;
import com.brirolor.database.manager.DataManagerFactory;
import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.ble.TestWatch;
import com.brirolor.fitpray.network.bean.UUIDLoginBean;
import com.brirolor.fitpray.server.AccountEndpoints;
import com.brirolor.fitpray.server.BackendRule;
import com.brirolor.fitpray.service.UpdateRankStepService;
import com.brirolor.fitpray.sharedpreferences.DeviceBean;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.brirolor.fitpray.utils.DateUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

/** Today's steps uploaded for the ranking (UpdateRankStepService), the ranking list and a like. */
@RunWith(RobolectricTestRunner.class)
public class StepRankActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();
    private final String today = DateUtil.yyyy_MM_dd.format(new Date());

    private static String row(RecyclerView list, int index, int id) {
        return ((TextView) list.getLayoutManager().findViewByPosition(index).findViewById(id)).getText().toString();
    }

    private void otherUser(String email, String nickname, int steps) {
        AccountEndpoints.Account account = backend.server().accounts().create(email, "secret1");
        account.info.put("nickname", nickname);
        int[] hours = new int[24];
        hours[7] = steps;
        backend.server().health().putSteps(account.uid, today, hours);
    }

    /** A bound watch, and today's 6000 steps from it in the database, not yet uploaded. */
    private void watchDayStored(String uid) {
        SpUtils.saveJsonData("DEVICE_INFO", new DeviceBean(TestWatch.MAC, TestWatch.NAME, true));
        StepDataBean day = new StepDataBean();
        day.setUserId(uid);
        day.setDate(today);
        day.setMac(TestWatch.MAC);
        day.setHourData(Collections.singletonList(new StepHourData(9, 0, 0, 6000)));
        DataManagerFactory.getInstance().getStepManager().saveOrUpdate(day);
    }

    @Test
    public void aRefusedUploadIsNotSentAgainAtOnce() {
        UUIDLoginBean login = backend.login("rank@example.org", "secret1");
        AppConfig.getInstance().setLoginInfo(login);
        backend.server().accounts().byUid(login.getUid()).authcode = "expired"; // the server refuses
        watchDayStored(login.getUid());

        Robolectric.buildService(UpdateRankStepService.class).create().startCommand(0, 1);
        backend.await("api/step/daily");
        long end = System.currentTimeMillis() + 500;
        backend.idleUntil(() -> System.currentTimeMillis() > end);
        assertEquals(1, backend.received("api/step/daily").size());
    }

    @Test
    public void stepsUploadedRankedAndLiked() {
        UUIDLoginBean login = backend.login("rank@example.org", "secret1");
        AppConfig.getInstance().setLoginInfo(login);
        backend.server().accounts().byUid(login.getUid()).info.put("nickname", "Me");
        watchDayStored(login.getUid());
        otherUser("a@example.org", "Aisha", 9000);
        otherUser("b@example.org", "Bilal", 3000);

        // opening the ranking uploads the days not yet uploaded, then lists the day
        ActivityController<StepRankActivity> controller = Robolectric.buildActivity(StepRankActivity.class).setup();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UpdateRankStepService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(UpdateRankStepService.class, service).create().startCommand(0, 1);
        backend.await("api/step/daily");
        backend.idleUntil(() -> DataManagerFactory.getInstance().getStepManager().queryByDate(login.getUid(), today, TestWatch.MAC).getIsUpdate());
        int[] uploaded = backend.server().health().steps(login.getUid(), today);
        assertEquals(6000, Arrays.stream(uploaded).sum());

        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(StepRankActivity.class).setup();
        StepRankActivity rank = controller.get();
        RecyclerView list = rank.findViewById(R.id.step_rank_recycler);
        backend.idleUntil(() -> list.getLayoutManager().findViewByPosition(2) != null);
        assertEquals("Aisha", row(list, 0, R.id.item_step_rank_username_tv));
        assertEquals("Me", row(list, 1, R.id.item_step_rank_username_tv));
        assertEquals("6000", row(list, 1, R.id.item_step_rank_step_num_tv));
        // the first three have a medal
        assertEquals(View.VISIBLE, list.getLayoutManager().findViewByPosition(2).findViewById(R.id.item_step_rank_ranking_img).getVisibility());

        // a like on Aisha
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.item_step_rank_like_ll).performClick();
        assertEquals("0", backend.await("api/step/ranking_like").params.get("rank"));
        backend.idleUntil(() -> "1".equals(row(list, 0, R.id.item_step_rank_like_num_tv)));
        assertEquals(1, backend.server().home().likes(today, backend.server().accounts().byEmail("a@example.org").uid).size());
        controller.pause().stop().destroy();
    }
}
