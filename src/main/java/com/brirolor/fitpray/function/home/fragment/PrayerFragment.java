/*
 * Hosts the prayer, direction and Koran pages in a ViewPager whose tabs are a RadioGroup, and
 * keeps the checked button and the current page in step in both directions. When the device lacks
 * an accelerometer or a magnetic sensor, the direction page is left out, its button is hidden and
 * an alert explains why. The fragment starts or stops LocationUpdateService from a custom city's
 * auto flag, both from the saved city at init and from each CustomCityBean posted on EventBus. It
 * also toasts the result of a SETTING_WORSHIP device setting. EventBus registration starts in init
 * and ends in onDestroy.
 */
package com.brirolor.fitpray.function.home.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.fragment.BaseStatusBarFragment;
import com.brirolor.fitpray.ble.utils.CommandUtils;
import com.brirolor.fitpray.event.DeviceSettingEvent;
import com.brirolor.fitpray.function.prayer.adapter.MyDialAdapter;
import com.brirolor.fitpray.function.prayer.bean.CustomCityBean;
import com.brirolor.fitpray.function.prayer.fragment.KoranFragment;
import com.brirolor.fitpray.function.prayer.fragment.PrayFragment;
import com.brirolor.fitpray.function.prayer.fragment.TowardsFragment;
import com.brirolor.fitpray.service.LocationUpdateService;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.ys.module.toast.ToastTool;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 祈祷
 */

public class PrayerFragment extends BaseStatusBarFragment implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.rg_prayer)
    RadioGroup rgPrayer;

    @BindView(R.id.rb_prayer)
    RadioButton rb_prayer;
    @BindView(R.id.rb_towards)
    RadioButton rb_towards;
    @BindView(R.id.rb_koran)
    RadioButton rb_koran;

    /**
     * Page order for the adapter is pray first, then towards only when sensors exist, then Koran.
     * Indices therefore differ by device, so pages are looked up with indexOf, never by fixed
     * numbers.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private PrayFragment prayFragment;//祈祷
    private TowardsFragment towardsFragment;//指向性
    private KoranFragment koranFragment;//古兰经
    private MyDialAdapter adapter;//适配器
    /**
     * Index into fragments of the page shown; written by onPageSelected and read by
     * changeIndicator.
     */
    private int selectedPage = 0;//当前页面


    /**
     * Starts as true, but init overwrites it from isSensor() before the pages are built.
     */
    private boolean isSensor = true;    //传感器是否支持

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_prayer;
    }

    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        // isSensor runs before the page list is built because its result decides whether
        // towardsFragment joins the list; it also shows the missing-sensor alert.
        isSensor = isSensor();
        fragments.clear();
        prayFragment = new PrayFragment();
        // towardsFragment is created even when it is not added, so indexOf(towardsFragment) is -1
        // then; its radio button is hidden in that case.
        towardsFragment = new TowardsFragment();
        fragments.add(prayFragment);
        if (isSensor) {
            fragments.add(towardsFragment);
        } else {
            rb_towards.setVisibility(View.GONE);
        }
        koranFragment = new KoranFragment();
        fragments.add(koranFragment);

        // No saved city counts as automatic and starts the location service. A saved city starts
        // it when auto and stops it otherwise, the same rule settingLocation applies to later
        // changes.
        CustomCityBean customCityBean = SpUtils.getShareData("custom_city", CustomCityBean.class);
        if (customCityBean != null) {
            if (customCityBean.isAuto()) {
                mActivity.startService(new Intent(mActivity, LocationUpdateService.class));
            } else {
                mActivity.stopService(new Intent(mActivity, LocationUpdateService.class));
            }
        } else {
            mActivity.startService(new Intent(mActivity, LocationUpdateService.class));
        }

        // The adapter is handed this list, so fragments must already hold every page at this
        // point.
        FragmentManager fm = getActivity().getSupportFragmentManager();
        adapter = new MyDialAdapter(fm, fragments);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                selectedPage = position;
                changeIndicator();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //为初始化的position设置成选中
        viewPager.setCurrentItem(selectedPage);

        // The two listeners are cross-wired: a checked button moves the pager, and onPageSelected
        // checks the matching button. ViewPager does not fire onPageSelected for a move to the
        // page already shown, so the pair settles instead of looping.
        rgPrayer.setOnCheckedChangeListener(this);
    }

    @Override
    public void onDestroy() {
        // Pairs with init: unregistering stops event delivery to the destroyed fragment, and the
        // location service is stopped whatever the auto setting.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mActivity.stopService(new Intent(mActivity, LocationUpdateService.class));
    }

    /**
     * Both sensors must have a default instance, and getDefaultSensor returns null for an absent
     * one. A false result also opens the alert, so every call without sensors shows the dialog
     * again.
     */
    public boolean isSensor() {
        SensorManager mSensorManager = (SensorManager) mActivity.getSystemService(Context.SENSOR_SERVICE);
        boolean supportMagneticField = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null;
        boolean supportAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null;
        if (supportAccelerometer && supportMagneticField) {
            return true;
        } else {
            dialogError();
            return false;
        }
    }

    private void dialogError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        //设置dialog的title
        builder.setTitle(getString(R.string.dialog_title));
        //设置 点击除dialog外其他的地方 dialog 不消失
        builder.setCancelable(false);
        //设置图标
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setMessage(getString(R.string.dialog_message_sensor_not_exist));
        /**
         * 确定
         */
        builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void settingResult(DeviceSettingEvent event) {
        // Only SETTING_WORSHIP results produce a toast, with the success or failure text chosen by
        // event.isSuccess(); other keys are ignored. MAIN thread mode delivers the event on the
        // main thread, whatever thread posted it.
        switch (event.getKey()) {
            case CommandUtils.SETTING_WORSHIP:
                ToastTool.showNormalShort(mActivity, event.isSuccess() ? R.string.setting_success_text : R.string.setting_fail_text);

                break;
            default:
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void settingLocation(CustomCityBean bean) {
        // Runs for every CustomCityBean posted while the fragment is registered, not only for the
        // one saved at init.
        if (bean.isAuto()) {
            mActivity.startService(new Intent(mActivity, LocationUpdateService.class));
        } else {
            mActivity.stopService(new Intent(mActivity, LocationUpdateService.class));
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // indexOf maps each button to its page's current index. For example, without sensors
        // fragments is [pray, koran], so rb_koran selects page 1.
        switch (checkedId) {
            case R.id.rb_prayer:
                viewPager.setCurrentItem(fragments.indexOf(prayFragment));
                break;
            case R.id.rb_towards:
                viewPager.setCurrentItem(fragments.indexOf(towardsFragment));
                break;
            case R.id.rb_koran:
                viewPager.setCurrentItem(fragments.indexOf(koranFragment));
                break;
        }
    }

    /**
     * Checks the radio button of the page shown, so a swipe moves the indicator too.
     */
    private void changeIndicator() {
        // Any page other than pray or Koran maps to rb_towards. check fires onCheckedChanged,
        // which asks for the page already shown and so has no further effect.
        Fragment page = fragments.get(selectedPage);
        rgPrayer.check(page == prayFragment ? R.id.rb_prayer : page == koranFragment ? R.id.rb_koran : R.id.rb_towards);
    }
}
