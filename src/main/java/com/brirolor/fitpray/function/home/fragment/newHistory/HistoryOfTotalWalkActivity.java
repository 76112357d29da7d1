/*
 * init reads the saved device's mac, then fills the totals either from the server (network
 * storage) or from the local step records. A failed server request falls back to the local sum.
 * Both paths end in setTotal, which expects distance in metres and calories in calories and
 * converts them for display.
 */
package com.brirolor.fitpray.function.home.fragment.newHistory;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brirolor.database.bean.health.StepDataBean;
import com.brirolor.database.bean.health.StepHourData;
import com.brirolor.database.manager.DataManagerFactory;
import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.Constants;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.BaseActivity;
import com.brirolor.fitpray.base.title.TitleBar;
import com.brirolor.fitpray.enums.DataStorageType;
import com.brirolor.fitpray.network.NetWorkManager;
import com.brirolor.fitpray.sharedpreferences.DeviceBean;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.brirolor.fitpray.utils.SignUtils;
import com.brirolor.fitpray.utils.StringUtils;

import java.util.Map;

/**
 * 步数累计：总步数、总距离、总千卡、有步数的天数。本地存储时从数据库（当前设备）合计，
 * 云端存储时向服务器取全部时间的合计。
 */
public class HistoryOfTotalWalkActivity extends BaseActivity {

    private TextView stepTv, distanceTv, kcalTv, daysTv;
    /**
     * This stays empty when no device is saved, and the local sum then counts only records whose
     * mac is also empty.
     */
    private String mac = "";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_history_of_total_walk;
    }

    @Override
    protected void init() {
        TitleBar titleBar = findViewById(R.id.tb_title);
        titleBar.setTitle(R.string.home_history_total, ContextCompat.getColor(this, R.color.colorPrimary));
        titleBar.setLeftImage(R.mipmap.icon_set_back);
        stepTv = findViewById(R.id.total_walk_step_tv);
        distanceTv = findViewById(R.id.total_walk_distance_tv);
        kcalTv = findViewById(R.id.total_walk_kcal_tv);
        daysTv = findViewById(R.id.total_walk_days_tv);
        TextView unitTv = findViewById(R.id.total_walk_distance_unit_tv);
        unitTv.setText(AppConfig.getInstance().isMetric() ? R.string.unit_distance : R.string.unit_miles);

        DeviceBean deviceBean = SpUtils.getShareData("DEVICE_INFO", DeviceBean.class);
        if (deviceBean != null) {
            mac = deviceBean.getMac();
        }
        if (AppConfig.getInstance().getDataStorageType().getType() == DataStorageType.NETWORK.getType()) {
            getNetWorkTotal();
        } else {
            getLocalTotal();
        }
    }

    private void getLocalTotal() {
        String uid = AppConfig.getInstance().getLoginInfo().getUid();
        // All four totals are int sums built across every matching day and hour.
        int step = 0, distance = 0, calorie = 0, days = 0;
        for (StepDataBean day : DataManagerFactory.getInstance().getStepManager().queryAll()) {
            // Records of another user, another device or with no hourly data add nothing.
            if (!uid.equals(day.getUserId()) || !mac.equals(day.getMac()) || day.getHourData() == null) {
                continue;
            }
            int daySteps = 0;
            for (StepHourData hour : day.getHourData()) {
                // An hour with any negative field is skipped completely, so its step, distance and
                // calorie values are all left out together.
                if (hour.getStep() < 0 || hour.getDistance() < 0 || hour.getCalorie() < 0) {
                    continue;
                }
                daySteps += hour.getStep();
                distance += hour.getDistance();
                calorie += hour.getCalorie();
            }
            step += daySteps;
            // A day counts only if its valid hours add up to more than zero steps.
            if (daySteps > 0) {
                days++;
            }
        }
        setTotal(step, distance, calorie, days);
    }

    private void getNetWorkTotal() {
        Map<String, String> map = Constants.getPubQueryMap();
        map.put("authcode", AppConfig.getInstance().getLoginInfo().getAuthcode());
        map.put("device_mac", mac);
        // A range from 0 to now in epoch seconds asks for the totals over all time.
        map.put("start_time", "0");
        map.put("end_time", String.valueOf(System.currentTimeMillis() / 1000));
        map.put("sign", SignUtils.getSign(map, true));
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().getHealthStepGetGeneral(map), general -> {
            // A null response leaves the views unchanged, without falling back to local data.
            if (general == null) {
                return;
            }
            // The distance arrives as a string and is parsed, with the fraction dropped to whole
            // metres.
            setTotal(general.getStepTotal(), (int) Double.parseDouble(general.getDistanceTotal()), general.getCalorieTotal(), general.getStepCount());
        }, throwable -> getLocalTotal());
    }

    /**
     * 距离单位米、卡路里单位卡，显示为公里（或英里）和千卡
     */
    private void setTotal(int step, int distance, int calorie, int days) {
        // For example, 12345 metres shows as 12.35 km, or 7.67 using the 0.621 mile factor, and
        // 250000 calories shows as 250.00 kcal.
        double km = distance / 1000.0;
        stepTv.setText(String.valueOf(step));
        distanceTv.setText(StringUtils.formatStr("%.2f", AppConfig.getInstance().isMetric() ? km : km * 0.621));
        kcalTv.setText(StringUtils.formatStr("%.2f", calorie / 1000.0));
        daysTv.setText(String.valueOf(days));
    }
}
