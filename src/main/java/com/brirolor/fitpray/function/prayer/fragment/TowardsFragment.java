package com.brirolor.fitpray.function.prayer.fragment;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.fragment.BaseFragment;
import com.brirolor.fitpray.event.LocationEvent;
import com.brirolor.fitpray.function.prayer.bean.CustomCityBean;
import com.brirolor.fitpray.sharedpreferences.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Qibla page: the great-circle bearing from the place (the manual city, else the device location)
 * to the Kaaba, and a compass from the accelerometer and magnetometer. The dial turns against the
 * phone's heading and the needle points at the qibla. The bearing is saved as whole degrees under
 * "pray_angle", which the watch push sends.
 */
public class TowardsFragment extends BaseFragment implements SensorEventListener {
    private static final double KAABA_LAT = 21.4225, KAABA_LON = 39.8262;

    @BindView(R.id.towards_compass_iv)
    ImageView compassImg;
    @BindView(R.id.towards_needle_iv)
    ImageView needleImg;
    @BindView(R.id.towards_angle_tv)
    TextView angleTv;
    @BindView(R.id.towards_heading_tv)
    TextView headingTv;
    private SensorManager sensorManager;
    private float[] gravity, geomagnetic;
    /**
     * Qibla bearing in degrees from north, -1 until a place is known.
     */
    private int qibla = -1;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_towards;
    }

    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        sensorManager = (SensorManager) mActivity.getSystemService(Context.SENSOR_SERVICE);
        CustomCityBean city = SpUtils.getShareData("custom_city", CustomCityBean.class);
        if (city != null && !city.isAuto()) {
            setPlace(city.getLat(), city.getLon());
        } else {
            LocationEvent location = SpUtils.getShareData("location", LocationEvent.class);
            if (location != null) {
                setPlace(location.getLat(), location.getLot());
            } else {
                angleTv.setText(R.string.towards_no_location_text);
            }
        }
    }

    /**
     * Bearing from a place to the Kaaba: atan2(sin dL, cos(lat) tan(latK) - sin(lat) cos dL), with
     * dL the Kaaba's longitude less the place's, turned into 0..359 degrees.
     */
    public static int qiblaBearing(double lat, double lon) {
        double phi = Math.toRadians(lat);
        double phiK = Math.toRadians(KAABA_LAT);
        double dl = Math.toRadians(KAABA_LON - lon);
        double bearing = Math.toDegrees(Math.atan2(Math.sin(dl), Math.cos(phi) * Math.tan(phiK) - Math.sin(phi) * Math.cos(dl)));
        return (int) Math.round(bearing + 360) % 360;
    }

    private void setPlace(double lat, double lon) {
        int angle = qiblaBearing(lat, lon);
        angleTv.setText(getString(R.string.towards_qibla_text, angle));
        if (angle != qibla) {
            qibla = angle;
            SpUtils.saveData("pray_angle", angle);
            EventBus.getDefault().post("event_pray_set");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setLocationUpdate(LocationEvent event) {
        CustomCityBean city = SpUtils.getShareData("custom_city", CustomCityBean.class);
        if (city == null || city.isAuto()) {
            setPlace(event.getLat(), event.getLot());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void settingLocation(CustomCityBean bean) {
        if (!bean.isAuto()) {
            setPlace(bean.getLat(), bean.getLon());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    /**
     * Heading of the phone's top edge from the rotation matrix of gravity and the magnetic field;
     * the dial turns by minus the heading and the needle by the qibla less the heading.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            gravity = event.values.clone();
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            geomagnetic = event.values.clone();
        }
        if (gravity == null || geomagnetic == null) {
            return;
        }
        float[] r = new float[9];
        if (!SensorManager.getRotationMatrix(r, null, gravity, geomagnetic)) {
            return;
        }
        float[] orientation = new float[3];
        SensorManager.getOrientation(r, orientation);
        int heading = (int) Math.round(Math.toDegrees(orientation[0]) + 360) % 360;
        headingTv.setText(getString(R.string.towards_heading_text, heading));
        compassImg.setRotation(-heading);
        if (qibla >= 0) {
            needleImg.setRotation(qibla - heading);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
