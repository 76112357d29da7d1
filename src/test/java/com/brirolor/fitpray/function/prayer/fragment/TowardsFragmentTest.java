/*
 * Checks the qibla page. The bearing from the stored city to Mecca appears as text and in the
 * "pray_angle" preference. Accelerometer and magnetometer events set the heading and rotate the
 * needle and the dial. A device location replaces the bearing only while the saved city is
 * automatic. The second test registers no sensors and checks that the prayer tab drops this page
 * and keeps its radio buttons in step with the pager.
 */
package com.brirolor.fitpray.function.prayer.fragment;

import static com.brirolor.fitpray.function.prayer.PrayerTestSupport.idle;
import static com.brirolor.fitpray.function.prayer.PrayerTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.event.LocationEvent;
import com.brirolor.fitpray.function.home.fragment.PrayerFragment;
import com.brirolor.fitpray.function.prayer.PrayerTestSupport;
import com.brirolor.fitpray.function.prayer.adapter.MyDialAdapter;
import com.brirolor.fitpray.function.prayer.bean.CustomCityBean;
import com.brirolor.fitpray.sharedpreferences.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/**
 * The qibla page from the place and the compass sensors, and the prayer tab without them.
 * Bearings worked out with atan2(sin dL, cos(lat) tan(21.4225) - sin(lat) cos dL), dL = 39.8262 -
 * lon: London 51.5074 N 0.1278 W gives 118.99, New York 40.7142 N 74.0064 W gives 58.48.
 */
@RunWith(RobolectricTestRunner.class)
public class TowardsFragmentTest {
    private final PrayerTestSupport app = new PrayerTestSupport();

    @After
    public void tearDown() {
        app.close();
        // Removes sensors added by the first test, so the second really sees none.
        ShadowSensorManager.reset();
    }

    @Test
    public void qiblaFromThePlaceAndHeadingFromTheSensors() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadowOf(sensors).addSensor(accelerometer);
        // Both sensors are registered before the app opens, since the page checks for them when it
        // is built.
        shadowOf(sensors).addSensor(magnetometer);
        PrayerTestSupport.manualCity("London", "gb", 51.5074, -0.1278, 0);
        app.open();
        View page = app.page(TowardsFragment.class).getView();
        // London's 118.99 is shown and stored rounded to 119.
        assertEquals("Qibla: 119° from north", text(page, R.id.towards_angle_tv));
        assertEquals(119, SpUtils.getData("pray_angle", 0));

        // Phone flat, its top to the east: north lies along -x.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[]{0, 0, 9.81f}).setTimestamp(1).build());
        // With gravity on +z and the horizontal field along -x, the phone's top points east: a
        // heading of 90.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(magnetometer)
                .setValues(new float[]{-20, 0, -40}).setTimestamp(2).build());
        assertEquals("Heading: 90°", text(page, R.id.towards_heading_tv));
        // The needle turns by qibla minus heading: 119 - 90 = 29.
        assertEquals(29f, page.findViewById(R.id.towards_needle_iv).getRotation(), 0.01f);
        // The dial turns against the heading.
        assertEquals(-90f, page.findViewById(R.id.towards_compass_iv).getRotation(), 0.01f);

        // A device location counts only while the city is automatic.
        EventBus.getDefault().post(new LocationEvent(-74.0064, 40.7142));
        idle();
        assertEquals(119, SpUtils.getData("pray_angle", 0));
        CustomCityBean auto = new CustomCityBean();
        auto.setAuto(true);
        // Marks the city automatic, so the same event now moves the bearing to New York's 58.48,
        // rounded to 58.
        SpUtils.saveJsonData("custom_city", auto);
        EventBus.getDefault().post(new LocationEvent(-74.0064, 40.7142));
        idle();
        assertEquals("Qibla: 58° from north", text(page, R.id.towards_angle_tv));
        assertEquals(58, SpUtils.getData("pray_angle", 0));
    }

    @Test
    public void withoutSensorsThePageIsLeftOutAndTheIndicatorFollowsSwipes() {
        // No sensors are registered here, so opening the app shows the explanatory dialog.
        app.open();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("This phone has no magnetometer or accelerometer, so the qibla compass is left out.", message.getText().toString());
        View tab = app.page(PrayerFragment.class).getView();
        ViewPager pager = tab.findViewById(R.id.view_pager);
        RadioGroup group = tab.findViewById(R.id.rg_prayer);
        assertEquals(2, pager.getAdapter().getCount());
        // The compass radio button is hidden along with its page.
        assertEquals(View.GONE, tab.findViewById(R.id.rb_towards).getVisibility());
        pager.setCurrentItem(1);
        idle();
        // Swiping to page 1 checks rb_koran, because page 1 is now the recitation page.
        assertEquals(R.id.rb_koran, group.getCheckedRadioButtonId());
        assertTrue(((MyDialAdapter) pager.getAdapter()).getItem(1) instanceof KoranFragment);
        group.check(R.id.rb_prayer);
        // Checking a radio button moves the pager back.
        assertEquals(0, pager.getCurrentItem());
    }
}
