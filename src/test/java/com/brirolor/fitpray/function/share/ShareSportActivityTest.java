/*
 * Builds a day of step data for a signed-in user with a bound watch, then opens the walk history,
 * switches it to the week view and taps the share icon. The share card must show the user's name,
 * the week's totals and a QR code. Sharing must save the card to the media store and hand that
 * image to the system chooser.
 */
package com.brirolor.fitpray.function.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirolor.database.bean.health.StepDataBean;
import com.brirolor.database.bean.health.StepHourData;
import com.brirolor.database.manager.DataManagerFactory;
import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.ble.TestWatch;
import com.brirolor.fitpray.function.home.fragment.newHistory.HistoryOfWalkActivity;
import com.brirolor.fitpray.sharedpreferences.DeviceBean;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.brirolor.fitpray.utils.DateUtil;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/** The week's step card from the walk history, with the user and a QR code, to the system share sheet. */
@RunWith(RobolectricTestRunner.class)
public class ShareSportActivityTest {

    @Test
    public void weekCardGoesToTheShareSheet() {
        // ButterKnife's debouncing is a static flag; forcing it on keeps a pending click from an
        // earlier test from dropping this test's clicks.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        Map<String, Object> login = new LinkedHashMap<>();
        login.put("uid", "10001");
        SpUtils.saveJsonData("key_login_info", login);
        // The in-memory login is cleared, which leaves only the saved login with uid 10001.
        AppConfig.getInstance().setLoginInfo(null);
        AppConfig.getInstance().setDataStorageType(1);
        AppConfig.getInstance().setMetric(true);
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("uid", "10001");
        user.put("nickname", "Amina");
        SpUtils.saveJsonData("key_user_info", user);
        SpUtils.saveJsonData("DEVICE_INFO", new DeviceBean(TestWatch.MAC, TestWatch.NAME, true));
        StepDataBean day = new StepDataBean();
        day.setUserId("10001");
        // The record is dated today, so the current week includes it.
        day.setDate(DateUtil.yyyy_MM_dd.format(new Date()));
        day.setMac(TestWatch.MAC);
        // This single hourly entry makes up the whole week: it shows as 3000 steps, its 2100 as
        // 2.10 and its 120000 as 120.00, the last two each divided by 1000 and shown to two
        // decimals.
        day.setHourData(Collections.singletonList(new StepHourData(9, 120000, 2100, 3000)));
        DataManagerFactory.getInstance().getStepManager().saveOrUpdate(day);

        HistoryOfWalkActivity walk = Robolectric.buildActivity(HistoryOfWalkActivity.class).setup().get();
        walk.findViewById(R.id.sport_statistics_indicator_week_rb).performClick();
        // The week query finishes before the share icon is tapped.
        TestWatch.idle();
        walk.findViewById(R.id.title_bar_right_img).performClick();
        Intent card = shadowOf(walk).getNextStartedActivity();
        assertEquals(ShareSportActivity.class.getName(), card.getComponent().getClassName());

        // The card is built from the intent the history started.
        ShareSportActivity share = Robolectric.buildActivity(ShareSportActivity.class, card).setup().get();
        assertEquals("Amina", ((TextView) share.findViewById(R.id.user_name)).getText().toString());
        assertEquals("3000", ((TextView) share.findViewById(R.id.sport_statistics_total_step_tv)).getText().toString());
        assertEquals("2.10", ((TextView) share.findViewById(R.id.sport_statistics_total_distance_tv)).getText().toString());
        assertEquals("120.00", ((TextView) share.findViewById(R.id.sport_statistics_total_burned_tv)).getText().toString());
        assertNotNull(((ImageView) share.findViewById(R.id.qr_code_share)).getDrawable());

        // the media store takes the card's picture (its first row), which the share sheet is given
        shadowOf(share.getContentResolver()).registerOutputStream(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), new ByteArrayOutputStream());
        share.findViewById(R.id.share_btn).performClick();
        TestWatch.idle(); // the click's debouncing ends
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("image/*", send.getType());
    }
}
