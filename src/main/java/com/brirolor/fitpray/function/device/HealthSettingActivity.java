/*
 * Edits three watch health settings: heart-rate auto test, sedentary reminder and sleep
 * monitoring. Each section is shown only if the device reports support for it. init takes each
 * bean from the stored device setting info, or a default, then draws them and wires the listeners.
 * Every change builds a fresh bean from the displayed one with one value replaced and hands it to
 * send, which keeps it as pendingBean and writes the matching command. settingResult promotes
 * pendingBean into its field and the stored info only on success; it always clears it and redraws,
 * so a failure shows the old values.
 */
package com.brirolor.fitpray.function.device;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.BaseActivity;
import com.brirolor.fitpray.base.title.TitleBar;
import com.brirolor.fitpray.ble.bean.DeviceSettingInfoBean;
import com.brirolor.fitpray.ble.bean.HrAutoTestBean;
import com.brirolor.fitpray.ble.bean.SedentaryRemindBean;
import com.brirolor.fitpray.ble.bean.SleepSettingBean;
import com.brirolor.fitpray.ble.utils.BleUtils;
import com.brirolor.fitpray.ble.utils.CommandUtils;
import com.brirolor.fitpray.ble.utils.NotifyWriteUtils;
import com.brirolor.fitpray.event.DeviceFunEvent;
import com.brirolor.fitpray.event.DeviceSettingEvent;
import com.brirolor.fitpray.function.device.utils.TimeSelectSheet;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.ys.module.toast.ToastTool;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康设置：心率自动检测（开关、间隔、起止时间）、久坐提醒（开关、间隔、起止小时、午休免打扰）、
 * 睡眠监测（开关、起止时间）。手表支持的项才显示；值来自手表的设置信息。
 * 每次修改立即发给手表，ACK 成功后写入设备设置信息，失败时恢复显示。
 */
public class HealthSettingActivity extends BaseActivity {

    /**
     * Heart-rate test interval choices in minutes, in the order the picker lists them.
     */
    private static final int[] HR_CYCLES = {5, 10, 15, 20, 30, 60};
    /**
     * Sedentary interval choices in minutes, listed in this order.
     */
    private static final int[] SEDENTARY_TIMES = {30, 45, 60, 90, 120};

    private QMUITipDialog tipDialog;
    private TimeSelectSheet timeSelectSheet;

    /**
     * The three beans are the values last confirmed by the watch; they are replaced only in
     * settingResult on success.
     */
    private HrAutoTestBean hrBean;
    private SedentaryRemindBean sedentaryBean;
    private SleepSettingBean sleepBean;
    /**
     * 已发出、等 ACK 的设置
     */
    private Object pendingBean;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_health_setting;
    }

    @Override
    protected void init() {
        // Registered before any command can be sent, so ACK events reach settingResult.
        EventBus.getDefault().register(this);
        view.setBackgroundResource(R.color.bg_page_main_light);
        TitleBar titleBar = findViewById(R.id.tb_title);
        titleBar.setTitleBold(R.string.device_health_setting, ContextCompat.getColor(this, R.color.colorPrimary));
        titleBar.setLeftImage(R.mipmap.icon_back_green);
        tipDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
        timeSelectSheet = new TimeSelectSheet(this);

        // Only visibility depends on the device functions; listeners and values are set up for all
        // three sections.
        DeviceFunEvent deviceFun = AppConfig.getInstance().getDeviceFun();
        findViewById(R.id.health_setting_hr_ll).setVisibility(deviceFun.isHaveHr() ? View.VISIBLE : View.GONE);
        findViewById(R.id.health_setting_sedentary_ll).setVisibility(deviceFun.isHaveSedentary() ? View.VISIBLE : View.GONE);
        findViewById(R.id.health_setting_sleep_ll).setVisibility(deviceFun.getSleepSetting() == 1 ? View.VISIBLE : View.GONE);

        DeviceSettingInfoBean settingInfo = AppConfig.getInstance().getDeviceSettingInfo();
        // Heart-rate default: off, every 30 minutes, from 0 (00:00) to 1439 (23:59).
        hrBean = settingInfo.getHrAutoTestBean() != null ? settingInfo.getHrAutoTestBean() : newHr(0, 30, 0, 23 * 60 + 59);
        // sedentaryBean is still null here, so the default gets threshold 0 and repeat 0x7F;
        // otherwise off, no rest-time quiet, 60 minutes, 09:00 to 18:00.
        sedentaryBean = settingInfo.getSedentaryRemindBean() != null ? settingInfo.getSedentaryRemindBean()
                : newSedentary(sedentaryBean, 0, 0, 60, 9, 18);
        // Sleep default: off, from 1320 (22:00) to 480 (08:00).
        sleepBean = settingInfo.getSleepSettingBean() != null ? settingInfo.getSleepSettingBean() : newSleep(0, 22 * 60, 8 * 60);
        // Values are drawn before the listeners are set, and drawing triggers none of them because
        // they listen for clicks.
        showValues();
        initHr();
        initSedentary();
        initSleep();
    }

    private void initHr() {
        // The CheckBox has already toggled when this runs, so isChecked is the requested state;
        // the other values come from hrBean.
        findViewById(R.id.health_setting_hr_switch_cb).setOnClickListener(v ->
                send(newHr(((CheckBox) v).isChecked() ? 1 : 0, hrBean.getRepeatCycle(), startOf(hrBean), endOf(hrBean))));
        // The picker opens on the stored interval's position, and the chosen index maps back
        // through the same array.
        findViewById(R.id.health_setting_hr_cycle_rl).setOnClickListener(v ->
                timeSelectSheet.showList(R.string.device_hr_cycle, minuteItems(HR_CYCLES), indexOf(HR_CYCLES, hrBean.getRepeatCycle()),
                        index -> send(newHr(hrBean.getPowerSwitch(), HR_CYCLES[index], startOf(hrBean), endOf(hrBean)))));
        findViewById(R.id.health_setting_hr_start_rl).setOnClickListener(v ->
                timeSelectSheet.showTime(R.string.device_start_time, startOf(hrBean),
                        minutes -> send(newHr(hrBean.getPowerSwitch(), hrBean.getRepeatCycle(), minutes, endOf(hrBean)))));
        findViewById(R.id.health_setting_hr_end_rl).setOnClickListener(v ->
                timeSelectSheet.showTime(R.string.device_end_time, endOf(hrBean),
                        minutes -> send(newHr(hrBean.getPowerSwitch(), hrBean.getRepeatCycle(), startOf(hrBean), minutes))));
    }

    private void initSedentary() {
        // Entries "00:00" to "23:00", so a list index is the hour itself and is passed directly as
        // the start or end hour.
        List<String> hours = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            hours.add(String.format("%02d:00", i));
        }
        // newSedentary takes the rest-time switch before the main switch; here the main switch
        // comes from the click and the rest-time switch is kept.
        findViewById(R.id.health_setting_sedentary_switch_cb).setOnClickListener(v ->
                send(newSedentary(sedentaryBean, sedentaryBean.getDndSwitch(), ((CheckBox) v).isChecked() ? 1 : 0,
                        sedentaryBean.getTime(), sedentaryBean.getStartHour(), sedentaryBean.getEndHour())));
        // Here the rest-time switch comes from the click and the main switch is kept.
        findViewById(R.id.health_setting_sedentary_dnd_cb).setOnClickListener(v ->
                send(newSedentary(sedentaryBean, ((CheckBox) v).isChecked() ? 1 : 0, sedentaryBean.getPowerSwitch(),
                        sedentaryBean.getTime(), sedentaryBean.getStartHour(), sedentaryBean.getEndHour())));
        findViewById(R.id.health_setting_sedentary_time_rl).setOnClickListener(v ->
                timeSelectSheet.showList(R.string.device_sedentary_time, minuteItems(SEDENTARY_TIMES), indexOf(SEDENTARY_TIMES, sedentaryBean.getTime()),
                        index -> send(newSedentary(sedentaryBean, sedentaryBean.getDndSwitch(), sedentaryBean.getPowerSwitch(),
                                SEDENTARY_TIMES[index], sedentaryBean.getStartHour(), sedentaryBean.getEndHour()))));
        // Preselects the stored start hour as the list index; the chosen index becomes the new
        // start hour.
        findViewById(R.id.health_setting_sedentary_start_rl).setOnClickListener(v ->
                timeSelectSheet.showList(R.string.device_start_time, hours, sedentaryBean.getStartHour(),
                        index -> send(newSedentary(sedentaryBean, sedentaryBean.getDndSwitch(), sedentaryBean.getPowerSwitch(),
                                sedentaryBean.getTime(), index, sedentaryBean.getEndHour()))));
        findViewById(R.id.health_setting_sedentary_end_rl).setOnClickListener(v ->
                timeSelectSheet.showList(R.string.device_end_time, hours, sedentaryBean.getEndHour(),
                        index -> send(newSedentary(sedentaryBean, sedentaryBean.getDndSwitch(), sedentaryBean.getPowerSwitch(),
                                sedentaryBean.getTime(), sedentaryBean.getStartHour(), index))));
    }

    private void initSleep() {
        findViewById(R.id.health_setting_sleep_switch_cb).setOnClickListener(v ->
                send(newSleep(((CheckBox) v).isChecked() ? 1 : 0, startOf(sleepBean), endOf(sleepBean))));
        findViewById(R.id.health_setting_sleep_start_rl).setOnClickListener(v ->
                timeSelectSheet.showTime(R.string.device_start_time, startOf(sleepBean),
                        minutes -> send(newSleep(sleepBean.getPowerSwitch(), minutes, endOf(sleepBean)))));
        findViewById(R.id.health_setting_sleep_end_rl).setOnClickListener(v ->
                timeSelectSheet.showTime(R.string.device_end_time, endOf(sleepBean),
                        minutes -> send(newSleep(sleepBean.getPowerSwitch(), startOf(sleepBean), minutes))));
    }

    /**
     * Redraws every section from the confirmed beans, resetting any checkbox the user toggled
     * whose change was refused or failed.
     */
    private void showValues() {
        ((CheckBox) findViewById(R.id.health_setting_hr_switch_cb)).setChecked(hrBean.getPowerSwitch() == 1);
        setText(R.id.health_setting_hr_cycle_tv, getString(R.string.device_minutes, hrBean.getRepeatCycle()));
        setText(R.id.health_setting_hr_start_tv, TimeSelectSheet.formatMinutes(startOf(hrBean)));
        setText(R.id.health_setting_hr_end_tv, TimeSelectSheet.formatMinutes(endOf(hrBean)));

        ((CheckBox) findViewById(R.id.health_setting_sedentary_switch_cb)).setChecked(sedentaryBean.getPowerSwitch() == 1);
        ((CheckBox) findViewById(R.id.health_setting_sedentary_dnd_cb)).setChecked(sedentaryBean.getDndSwitch() == 1);
        setText(R.id.health_setting_sedentary_time_tv, getString(R.string.device_minutes, sedentaryBean.getTime()));
        setText(R.id.health_setting_sedentary_start_tv, String.format("%02d:00", sedentaryBean.getStartHour()));
        setText(R.id.health_setting_sedentary_end_tv, String.format("%02d:00", sedentaryBean.getEndHour()));

        ((CheckBox) findViewById(R.id.health_setting_sleep_switch_cb)).setChecked(sleepBean.getPowerSwitch() == 1);
        setText(R.id.health_setting_sleep_start_tv, TimeSelectSheet.formatMinutes(startOf(sleepBean)));
        setText(R.id.health_setting_sleep_end_tv, TimeSelectSheet.formatMinutes(endOf(sleepBean)));
    }

    private void send(Object bean) {
        // Busy: nothing is sent, and the redraw undoes the click that led here.
        if (!BleUtils.isDeviceIdle()) {
            showValues();
            return;
        }
        // Only one pending bean is tracked; its type decides both the command here and the field
        // updated on the ACK.
        pendingBean = bean;
        tipDialog.show();
        if (bean instanceof HrAutoTestBean) {
            NotifyWriteUtils.getInstance().write(CommandUtils.sendHrAutoTestSetting((HrAutoTestBean) bean));
        } else if (bean instanceof SedentaryRemindBean) {
            NotifyWriteUtils.getInstance().write(CommandUtils.sendSedentaryRemind((SedentaryRemindBean) bean));
        } else {
            // Anything that is not one of the first two types is treated as a sleep setting; only
            // the three bean types reach here.
            NotifyWriteUtils.getInstance().write(CommandUtils.sendSleepSetting((SleepSettingBean) bean));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void settingResult(DeviceSettingEvent event) {
        int key = event.getKey();
        // An ACK for any of the three keys is taken as the answer for the pending bean, whatever
        // its type; other keys, or no pending bean, are ignored.
        if (pendingBean == null || (key != CommandUtils.SETTING_HEART_RATE_AUTO_TEST && key != CommandUtils.SETTING_SEDENTARY_REMIND
                && key != CommandUtils.SETTING_SLEEP_MONITOR)) {
            return;
        }
        if (event.isSuccess()) {
            DeviceSettingInfoBean settingInfo = AppConfig.getInstance().getDeviceSettingInfo();
            // The pending bean's type, not the event key, chooses which field and which part of
            // the stored info is replaced.
            if (pendingBean instanceof HrAutoTestBean) {
                hrBean = (HrAutoTestBean) pendingBean;
                settingInfo.setHrAutoTestBean(hrBean);
            } else if (pendingBean instanceof SedentaryRemindBean) {
                sedentaryBean = (SedentaryRemindBean) pendingBean;
                settingInfo.setSedentaryRemindBean(sedentaryBean);
            } else {
                sleepBean = (SleepSettingBean) pendingBean;
                settingInfo.setSleepSettingBean(sleepBean);
            }
            AppConfig.getInstance().setDeviceSettingInfo(settingInfo);
        }
        // Cleared and redrawn in both cases: success shows the new value, failure the previous
        // one.
        pendingBean = null;
        showValues();
        tipDialog.dismiss();
        ToastTool.showNormalShort(this, event.isSuccess() ? R.string.setting_success_text : R.string.setting_fail_text);
    }

    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    private List<String> minuteItems(int[] values) {
        List<String> items = new ArrayList<>();
        for (int value : values) {
            items.add(getString(R.string.device_minutes, value));
        }
        return items;
    }

    /**
     * Returns 0 when the value is not in the array. Example: a stored interval of 25 makes the
     * 5-minute entry the preselected one.
     */
    private static int indexOf(int[] values, int value) {
        for (int i = 0; i < values.length; i++) {
            if (values[i] == value) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Minutes since midnight. Example: 22:30 gives 22 * 60 + 30 = 1350.
     */
    private static int startOf(HrAutoTestBean bean) {
        return bean.getStartHour() * 60 + bean.getStartMinute();
    }

    private static int endOf(HrAutoTestBean bean) {
        return bean.getEndHour() * 60 + bean.getEndMinute();
    }

    private static int startOf(SleepSettingBean bean) {
        return bean.getStartHour() * 60 + bean.getStartMinute();
    }

    private static int endOf(SleepSettingBean bean) {
        return bean.getEndHour() * 60 + bean.getEndMinute();
    }

    /**
     * Splits minutes since midnight back into hour and minute: 1350 gives 1350 / 60 = 22 and 1350
     * % 60 = 30, and 1439 gives 23:59.
     */
    private static HrAutoTestBean newHr(int powerSwitch, int repeatCycle, int start, int end) {
        HrAutoTestBean bean = new HrAutoTestBean();
        bean.setPowerSwitch(powerSwitch);
        bean.setRepeatCycle(repeatCycle);
        bean.setStartHour(start / 60);
        bean.setStartMinute(start % 60);
        bean.setEndHour(end / 60);
        bean.setEndMinute(end % 60);
        return bean;
    }

    /**
     * 步数阈值和重复日沿用手表上的值（没有时为 0 和每天 0x7F）
     */
    private static SedentaryRemindBean newSedentary(SedentaryRemindBean old, int dndSwitch, int powerSwitch, int time, int startHour, int endHour) {
        // old is normally the displayed bean, so the threshold and repeat it carries pass through
        // unchanged.
        SedentaryRemindBean bean = new SedentaryRemindBean();
        bean.setDndSwitch(dndSwitch);
        bean.setPowerSwitch(powerSwitch);
        bean.setThreshold(old != null ? old.getThreshold() : 0);
        bean.setTime(time);
        bean.setStartHour(startHour);
        bean.setEndHour(endHour);
        bean.setRepeat(old != null ? old.getRepeat() : (byte) 0x7F);
        return bean;
    }

    /**
     * Same minutes-since-midnight split as newHr; 480 gives 08:00.
     */
    private static SleepSettingBean newSleep(int powerSwitch, int start, int end) {
        SleepSettingBean bean = new SleepSettingBean();
        bean.setPowerSwitch(powerSwitch);
        bean.setStartHour(start / 60);
        bean.setStartMinute(start % 60);
        bean.setEndHour(end / 60);
        bean.setEndMinute(end % 60);
        return bean;
    }

    @Override
    protected void onDestroy() {
        // Dismiss first so no dialog window is left behind; unregister so a late ACK does not
        // reach a destroyed activity.
        tipDialog.dismiss();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
