/*
 * Runs one workout screen from start to save. onCreate reads the mode, unit and target from the
 * intent, then starts GPS updates when fine location is granted, a step counter for modes other
 * than cycling, and a one-second tick on the main handler. Each GPS fix adds the straight-line
 * distance from the previous fix. Both the tick and each fix refresh the views and the
 * notification and check the target. endSport, guarded by isEnd, stops the update sources, saves
 * the record and opens the summary; onDestroy stops the updates only when endSport has not run.
 */
package com.brirolor.sportmodule;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.brirolor.database.bean.SportDataBean;
import com.brirolor.database.manager.DataManagerFactory;
import com.brirolor.fitpray.R;
import com.brirolor.sportmodule.observer.SportEndHelper;
import com.brirolor.sportmodule.utils.SportSpUtils;
import com.brirolor.sportmodule.utils.SportUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 运动中：按传入的运动模式（0 走路 1 跑步 2 骑行 3 室内）从 GPS 定位累计距离，每秒更新时长、配速和千卡；
 * 点结束或达到目标（targetType 1 公里 2 分钟 3 千卡）时保存记录，通知 SportEndHelper，打开运动总结。
 * 运动期间在 SportConfigure 的通知渠道上显示一条常驻通知。
 */
public class SportActivity extends AppCompatActivity implements LocationListener, SensorEventListener {

    /**
     * A fixed ID makes each update replace the same notification and lets stopUpdates cancel it.
     */
    private static final int NOTIFICATION_ID = 2001;
    /**
     * 运动设置：运动中屏幕常亮（Boolean，存于 SportSpUtils）
     */
    public static final String KEY_KEEP_SCREEN_ON = "sport_keep_screen_on";
    /**
     * 千卡 = 体重(kg) × 公里 × 系数；模块不知道用户体重，按 60kg 计
     */
    private static final double WEIGHT_KG = 60;
    /**
     * Indexed by sport mode 0..3; getCalorie falls back to index 0, walking, for any other mode.
     */
    private static final double[] KCAL_FACTOR = {0.8, 1.036, 0.3, 1.036};

    private int sportMode;
    private boolean isMetric;
    private int targetType;
    private int targetValue;

    private TextView timeTv, distanceTv, distanceUnitTv, paceTv, calorieTv, targetTv;

    private LocationManager locationManager;
    private SensorManager sensorManager;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private long startTime;
    private long startElapsed;
    /**
     * The previous GPS fix, null until the first one; the first fix only sets the starting point.
     */
    private Location lastLocation;
    /**
     * 米
     */
    private double distance;
    /**
     * The step counter reading at the first sensor event, -1 until then; the hardware counter
     * counts from boot, so workout steps are measured from this base.
     */
    private int stepBase = -1;
    private int step;
    /**
     * Set once by endSport; it blocks a second save and makes late GPS callbacks return early.
     */
    private boolean isEnd = false;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            updateViews();
            if (!checkTarget()) {
                // Reposts itself only while no target has been reached; once checkTarget ends the
                // sport the loop stops.
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sport);
        if (Boolean.TRUE.equals(SportSpUtils.getShareData(KEY_KEEP_SCREEN_ON, Boolean.class))) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        sportMode = getIntent().getIntExtra("sportMode", 0);
        isMetric = getIntent().getBooleanExtra("startUnit", true);
        targetType = getIntent().getIntExtra("targetType", 0);
        targetValue = getIntent().getIntExtra("targetValue", 0);
        // A target value of zero or less turns off target checking by forcing type 0.
        if (targetValue <= 0) {
            targetType = 0;
        }

        TextView modeTv = findViewById(R.id.sport_mode_tv);
        timeTv = findViewById(R.id.sport_time_tv);
        distanceTv = findViewById(R.id.sport_distance_tv);
        distanceUnitTv = findViewById(R.id.sport_distance_unit_tv);
        paceTv = findViewById(R.id.sport_pace_tv);
        calorieTv = findViewById(R.id.sport_calorie_tv);
        targetTv = findViewById(R.id.sport_target_tv);
        modeTv.setText(getModeName(this, sportMode));
        distanceUnitTv.setText(isMetric ? R.string.text_km : R.string.text_miles);
        switch (targetType) {
            case 1:
                targetTv.setText(getString(R.string.sport_target_distance, targetValue));
                break;
            case 2:
                targetTv.setText(getString(R.string.sport_target_time, targetValue));
                break;
            case 3:
                targetTv.setText(getString(R.string.sport_target_energy, targetValue));
                break;
            default:
                targetTv.setText(R.string.sport_no_target_set);
                break;
        }
        findViewById(R.id.sport_end_btn).setOnClickListener(v -> endSport());

        startTime = System.currentTimeMillis();
        startElapsed = SystemClock.elapsedRealtime();
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Without this permission no fixes arrive, so distance and calories stay at 0.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Asks for updates at most every 1000 ms, with no minimum distance; they are delivered
            // on the main looper, the same thread as the tick, so distance is only touched from
            // one thread.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, this, Looper.getMainLooper());
        }
        // 骑行不计步
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        Sensor stepSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (sportMode != 2 && stepSensor != null) {
            sensorManager.registerListener(this, stepSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
        handler.post(tick);
    }

    public static String getModeName(Context context, int sportMode) {
        switch (sportMode) {
            case 1:
                return context.getString(R.string.text_run);
            case 2:
                return context.getString(R.string.text_cycling);
            case 3:
                return context.getString(R.string.text_indoor_running);
            default:
                return context.getString(R.string.text_walking);
        }
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        if (isEnd) {
            return;
        }
        if (lastLocation != null) {
            // distanceTo returns metres, matching the unit of distance.
            distance += lastLocation.distanceTo(location);
        }
        lastLocation = location;
        updateViews();
        checkTarget();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        int count = (int) event.values[0];
        if (stepBase < 0) {
            stepBase = count;
        }
        step = count - stepBase;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private long getDuration() {
        // Uses elapsedRealtime rather than wall-clock time, so clock changes do not alter the
        // duration; the result is truncated to whole seconds.
        return (SystemClock.elapsedRealtime() - startElapsed) / 1000;
    }

    private int getCalorie() {
        int index = sportMode >= 0 && sportMode < KCAL_FACTOR.length ? sportMode : 0;
        // Running 5000 m gives 60 × 5 × 1.036 = 310.8, truncated to 310 kcal.
        return (int) (WEIGHT_KG * distance / 1000 * KCAL_FACTOR[index]);
    }

    private void updateViews() {
        long duration = getDuration();
        // 3725 s becomes 01:02:05.
        String time = String.format(Locale.ENGLISH, "%02d:%02d:%02d", duration / 3600, duration % 3600 / 60, duration % 60);
        // 0.621 miles per km: 8000 m shows as 8.00 km, or 4.968 miles, formatted as "4.97".
        double shownDistance = isMetric ? distance / 1000 : distance / 1000 * 0.621;
        String distanceText = String.format(Locale.ENGLISH, "%.2f", shownDistance);
        timeTv.setText(time);
        distanceTv.setText(distanceText);
        // 每公里（或每英里）用时
        paceTv.setText(SportUtils.formatMinuteSecond((float) (duration / 60.0 / shownDistance)));
        calorieTv.setText(String.valueOf(getCalorie()));
        showNotification(time + "  " + distanceText + " " + distanceUnitTv.getText());
    }

    /**
     * 达到目标时结束运动
     *
     * @return 是否已结束
     */
    private boolean checkTarget() {
        if (isEnd) {
            return true;
        }
        // The distance target is in km and compared in metres, the time target is in minutes and
        // compared in seconds, and energy is compared in kcal; a 30-minute target is reached at
        // 1800 s.
        boolean reached = (targetType == 1 && distance >= targetValue * 1000.0)
                || (targetType == 2 && getDuration() >= targetValue * 60L)
                || (targetType == 3 && getCalorie() >= targetValue);
        if (reached) {
            endSport();
        }
        return reached;
    }

    private void showNotification(String text) {
        SportConfigure configure = SportConfigure.getInstance();
        // With SINGLE_TOP, tapping the notification while this activity is on top reuses it
        // instead of stacking a new one.
        Intent intent = new Intent(this, SportActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across the per-second
        // updates.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // setOnlyAlertOnce keeps the per-second updates from sounding or vibrating each time.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, configure.getChannelId())
                .setSmallIcon(configure.getNotificationIconId())
                .setContentTitle(getModeName(this, sportMode))
                .setContentText(text)
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .setOnlyAlertOnce(true);
        try {
            NotificationManagerCompat.from(this).notify(NOTIFICATION_ID, builder.build());
        } catch (SecurityException e) {
            // 没有通知权限时不显示
        }
    }

    /**
     * 保存记录（也存为最近一次运动），通知监听者，打开运动总结
     */
    private void endSport() {
        if (isEnd) {
            return;
        }
        // Set before anything else, so the checkTarget call made from a GPS fix or the tick after
        // this point returns at once.
        isEnd = true;
        // The updates stop before the record is built, so no tick or fix can change the values
        // being saved.
        stopUpdates();
        SportDataBean bean = new SportDataBean();
        bean.setUserId(SportConfigure.getInstance().getUserId());
        bean.setSportMode(sportMode);
        // The date comes from the start time, so a workout that runs past midnight is filed under
        // the day it began.
        bean.setDate(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(startTime));
        bean.setStartTime(startTime);
        bean.setDuration(getDuration());
        bean.setDistance(distance);
        bean.setCalorie(getCalorie());
        bean.setStep(step);
        bean.setTargetType(targetType);
        bean.setTargetValue(targetValue);
        DataManagerFactory.getInstance().getSportDataManager().saveOrUpdate(bean);
        SportSpUtils.saveShareData("share_name_last_sport_data", bean);
        SportEndHelper.getInstance().notifySportEnd();

        Intent intent = new Intent(this, SportSummaryActivity.class);
        intent.putExtra("selectRecordId", bean.getId());
        intent.putExtra("isMetric", isMetric);
        startActivity(intent);
        // Finishing keeps Back from the summary from returning to the ended workout.
        finish();
    }

    private void stopUpdates() {
        handler.removeCallbacks(tick);
        locationManager.removeUpdates(this);
        sensorManager.unregisterListener(this);
        NotificationManagerCompat.from(this).cancel(NOTIFICATION_ID);
    }

    @Override
    protected void onDestroy() {
        // Leaving any other way, such as with Back, stops the updates here and saves no record.
        if (!isEnd) {
            stopUpdates();
        }
        super.onDestroy();
    }
}
