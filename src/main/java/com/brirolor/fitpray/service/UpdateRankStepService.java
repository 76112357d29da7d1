/*
 * Uploads hourly step counts, one day per request, for days the bound device recorded that are not
 * yet flagged as uploaded. Each successful post flags that day and calls updateData again, so days
 * go up one after another until the query returns none or a request fails. Meanwhile, isUploading
 * keeps further start commands from starting a second chain.
 */
package com.brirolor.fitpray.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.brirolor.database.bean.health.StepDataBean;
import com.brirolor.database.bean.health.StepHourData;
import com.brirolor.database.manager.DataManagerFactory;
import com.brirolor.database.manager.benmanager.StepDataBeanManager;
import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.Constants;
import com.brirolor.fitpray.network.NetWorkManager;
import com.brirolor.fitpray.sharedpreferences.DeviceBean;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.brirolor.fitpray.utils.JsonUtils;
import com.brirolor.fitpray.utils.SignUtils;
import com.ys.module.log.LogUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class UpdateRankStepService extends Service {

    private StepDataBeanManager stepDataBeanManager = DataManagerFactory.getInstance().getStepManager();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    private boolean isUploading = false;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!isUploading) {
            isUploading = true;
            updateData();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void updateData() {
        String userId = AppConfig.getInstance().getLoginInfo().getUid();
        DeviceBean deviceBean = SpUtils.getShareData("DEVICE_INFO", DeviceBean.class);
        if (deviceBean == null || deviceBean.getMac() == null) {
            isUploading = false;
            return;
        }
        // Only the first returned day is sent per pass; the recursive call after a success picks
        // up the next.
        List<StepDataBean> stepDataBeanList = stepDataBeanManager.queryNotUpdate(userId, deviceBean.getMac());
        if (stepDataBeanList == null || stepDataBeanList.size() == 0) {
            isUploading = false;
            return;
        }
        StepDataBean dayStepBean = stepDataBeanList.get(0);
        LogUtils.e("updateData dayStepBean: " + JsonUtils.toJson(dayStepBean));
        if (!dayStepBean.getIsUpdate()) {
            List<StepHourData> stepHourDataList = dayStepBean.getHourData();
            // One slot per hour of the day: hours with no record stay 0, and a stored -1 is also
            // sent as 0. A getTime outside 0..23 throws ArrayIndexOutOfBoundsException.
            int[] steps = new int[24];
            for (StepHourData stepHourData : stepHourDataList) {
                steps[stepHourData.getTime()] = stepHourData.getStep() == -1 ? 0 : stepHourData.getStep();
            }
            // Whole-hour offset including daylight saving, truncated by integer division: UTC+8
            // gives 28800000 / 3600000 = 8, and UTC+5:30 gives 19800000 / 3600000 = 5.
            int timeZone = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / (1000 * 60 * 60);
            // Arrays.toString gives the form "[0, 120, 0, ...]" with 24 comma-separated values.
            String stepHour = Arrays.toString(steps);
            LogUtils.e("TimeZone: " + timeZone);
            Map<String, String> signMap = Constants.getPubQueryMap();
            signMap.put("day_date", dayStepBean.getDate());
            signMap.put("step_hour", stepHour);
            signMap.put("time_zone", String.valueOf(timeZone));
            String sign = SignUtils.getSign(signMap, true);
            signMap.put("sign", sign);
            NetWorkManager.toSubscribe(NetWorkManager.getRequest().postDailyStep(signMap), result -> {
                // The day is flagged and saved before the recursive call, which then queries again
                // for days still not updated.
                dayStepBean.setIsUpdate(true);
                stepDataBeanManager.update(dayStepBean);
                updateData();
            }, error -> {
                // Any error stops the loop; the next service start retries the same day.
                isUploading = false;
            });
        }
    }

}
