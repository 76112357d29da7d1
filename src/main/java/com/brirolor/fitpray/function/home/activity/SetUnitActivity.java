/*
 * Lets the user choose metric or imperial units and Celsius or Fahrenheit, starting from the user
 * info saved in shared preferences. Each change updates that user info, saves it back, updates the
 * app-wide metric or Celsius flag and posts a UnitChangeEvent. When the device supports unit
 * setting and the connection check passes, it also sends both units to the device. Device replies
 * arrive as DeviceSettingEvent and are reported with a toast. The saved codes use 1 for metric or
 * Celsius and 2 for the other choice, while the device command uses 0 and 1.
 */
package com.brirolor.fitpray.function.home.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.BaseActivity;
import com.brirolor.fitpray.base.title.TitleBar;
import com.brirolor.fitpray.ble.utils.CommandUtils;
import com.brirolor.fitpray.ble.utils.NotifyWriteUtils;
import com.brirolor.fitpray.event.DeviceSettingEvent;
import com.brirolor.fitpray.event.UnitChangeEvent;
import com.brirolor.fitpray.network.bean.UserInfoBean;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.ys.module.toast.ToastTool;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SetUnitActivity extends BaseActivity {

    @BindView(R.id.tb_title)
    TitleBar titleBar;
    @BindView(R.id.unit_system_rg)
    RadioGroup unitSystemRg;
    @BindView(R.id.unit_metric_rb)
    RadioButton metricRb;
    @BindView(R.id.unit_imperial_rb)
    RadioButton imperialRb;
    @BindView(R.id.temperature_unit_rg)
    RadioGroup temperatureUnitRg;
    @BindView(R.id.unit_celsius_rb)
    RadioButton celsiusRb;
    @BindView(R.id.unit_fahrenheit_rb)
    RadioButton fahrenheitRb;

    private UserInfoBean userInfoBean;
    /**
     * True when the saved institution code is 1; stays metric when no user info is saved.
     */
    private boolean isMetric = true;

    /**
     * Temperature code in device-command form: 0 for Celsius, 1 for Fahrenheit, whereas the saved
     * temp_unit uses 1 and 2.
     */
    private int temperatureUnit = 0;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_set_unit;
    }

    @Override
    protected void init() {
        // Registered for DeviceSettingEvent replies until onDestroy.
        EventBus.getDefault().register(this);
        titleBar.setTitle(R.string.setting_switch_unit,
                ContextCompat.getColor(this, R.color.color_green_19));
        titleBar.setLeftImage(R.mipmap.icon_back_green);
        titleBar.setTitleBg(R.color.trans);
        userInfoBean = SpUtils.getShareData("key_user_info", UserInfoBean.class);
        // With no saved user info a fresh bean is used and metric stays the default; the
        // temperature choice then follows that bean's temp_unit.
        if (userInfoBean == null) {
            userInfoBean = new UserInfoBean();
        } else {
            isMetric = userInfoBean.getInstitution() == 1;
        }

        showView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void showView() {
        // Listeners are detached while the saved choices are checked, so restoring the state does
        // not save, post events or write to the device.
        unitSystemRg.setOnCheckedChangeListener(null);
        temperatureUnitRg.setOnCheckedChangeListener(null);

        // Any temp_unit other than 1 selects Fahrenheit.
        if (userInfoBean.getTemp_unit() == 1) {
            celsiusRb.setChecked(true);
            temperatureUnit = 0;
        } else {
            fahrenheitRb.setChecked(true);
            temperatureUnit = 1;
        }

        if (isMetric) {
            metricRb.setChecked(true);
        } else {
            imperialRb.setChecked(true);
        }

        // Labels are built at run time from string resources: the system name followed by its
        // length, distance and weight units in parentheses.
        metricRb.setText(getString(R.string.metric_unit_text) +
                "(" + getString(R.string.cm_text) + "、m、" + getString(R.string.text_km) + "/" + getString(R.string.kg_text) + ")");

        imperialRb.setText(getString(R.string.setting_unit_imperial_units) +
                "(" + getString(R.string.unit_inch) + "、ft、" + getString(R.string.text_miles) + "/" + getString(R.string.unit_lb) + ")");

        celsiusRb.setText(getString(R.string.text_celsius) + "(℃)");
        fahrenheitRb.setText(getString(R.string.text_fahrenheit) + "(℉)");

        // Changing the system sends both units together, e.g. choosing imperial while Celsius is
        // saved gives setUnit(1, 0).
        unitSystemRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.unit_metric_rb) {
                    userInfoBean.setInstitution(1);
                    isMetric = true;
                } else if (checkedId == R.id.unit_imperial_rb) {
                    userInfoBean.setInstitution(2);
                    isMetric = false;
                }

                // The device write depends on the feature flag and the base class's connection
                // check, but saving and the event below happen either way.
                if (AppConfig.getInstance().getDeviceFun().isSupportUnitSetting() && isConnectForNull()) {
                    //立即写
                    NotifyWriteUtils.getInstance().write(CommandUtils.setUnit(userInfoBean.getInstitution() == 1 ? 0 : 1, temperatureUnit));
                }

                SpUtils.saveJsonData("key_user_info", userInfoBean);
                AppConfig.getInstance().setMetric(userInfoBean.getInstitution() == 1);
                // The event carries both choices, so subscribers get the current temperature unit
                // even when only the system changed.
                EventBus.getDefault().post(new UnitChangeEvent(isMetric,userInfoBean.getTemp_unit() == 1));
            }
        });

        temperatureUnitRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Stores both codes: temperatureUnit for the device command and temp_unit for the
                // saved bean.
                if (checkedId == R.id.unit_celsius_rb) {
                    temperatureUnit = 0;
                    userInfoBean.setTemp_unit(1);
                } else if (checkedId == R.id.unit_fahrenheit_rb) {
                    temperatureUnit = 1;
                    userInfoBean.setTemp_unit(2);
                }

                if (AppConfig.getInstance().getDeviceFun().isSupportUnitSetting() && isConnectForNull()) {
                    //立即写
                    NotifyWriteUtils.getInstance().write(CommandUtils.setUnit(userInfoBean.getInstitution() == 1 ? 0 : 1, temperatureUnit));
                }
                SpUtils.saveJsonData("key_user_info", userInfoBean);
                AppConfig.getInstance().setCelsius(userInfoBean.getTemp_unit() == 1);
                EventBus.getDefault().post(new UnitChangeEvent(isMetric,userInfoBean.getTemp_unit() == 1));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void settingResult(DeviceSettingEvent event) {
        int settingKey = event.getKey();
        if (settingKey == CommandUtils.SETTING_UNIT) {
            ToastTool.showNormalShort(this, event.isSuccess() ? R.string.setting_success_text : R.string.setting_fail_text);
        } else {
            ToastTool.showNormalShort(this, event.isSuccess() ? R.string.setting_success_text : R.string.setting_fail_text);
        }
    }

}
