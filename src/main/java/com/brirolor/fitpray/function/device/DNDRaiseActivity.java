/*
 * One screen serves two settings chosen by the intent. init reads isDND and fills either the raise
 * switch from the stored handBright or dndBean and its two times. Each change builds a candidate
 * value, stores it in pendingDnd or pendingRaise and writes one command. settingResult handles
 * only the ACK for the current mode while a value is pending. It then clears that value and
 * redraws from the saved state, so after a failure the old value shows again.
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
import com.brirolor.fitpray.ble.bean.DNDRaiseBean;
import com.brirolor.fitpray.ble.bean.DeviceSettingInfoBean;
import com.brirolor.fitpray.ble.utils.BleUtils;
import com.brirolor.fitpray.ble.utils.CommandUtils;
import com.brirolor.fitpray.ble.utils.NotifyWriteUtils;
import com.brirolor.fitpray.event.DeviceSettingEvent;
import com.brirolor.fitpray.function.device.utils.TimeSelectSheet;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.ys.module.toast.ToastTool;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 抬腕亮屏（extra "value" = 0）或勿扰模式（"value" = 1），标题为 extra "title"（字符串资源）。
 * 抬腕亮屏只有开关（raiseToWake）；勿扰为开关和起止时间（setDND）。每次修改立即发给手表，
 * 手表 ACK 成功后写入设备设置信息，失败时恢复显示。
 */
public class DNDRaiseActivity extends BaseActivity {

    /**
     * Minutes since midnight: 1320 is 22:00 and 420 is 07:00.
     */
    private static final int DEFAULT_DND_START = 22 * 60;
    private static final int DEFAULT_DND_END = 7 * 60;

    /**
     * Fixed for the activity's lifetime; it selects the listeners, the command and the ACK key
     * that settingResult accepts.
     */
    private boolean isDND;
    private CheckBox switchCb;
    private TextView startTv;
    private TextView endTv;
    private QMUITipDialog tipDialog;
    private TimeSelectSheet timeSelectSheet;
    /**
     * 当前显示的勿扰设置；pendingDnd 为已发出、等 ACK 的设置
     */
    private DNDRaiseBean dndBean;
    private DNDRaiseBean pendingDnd;
    /**
     * -1 means no raise change awaits an ACK; otherwise it holds the 0 or 1 that was sent.
     */
    private int pendingRaise = -1;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_dnd_raise;
    }

    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        isDND = getIntent().getIntExtra("value", 0) == 1;
        // The title extra is a string resource id; without it the default follows the mode.
        int title = getIntent().getIntExtra("title", isDND ? R.string.disturb_mode_text : R.string.set_basic_hand_bright);
        view.setBackgroundResource(R.color.bg_page_main_light);
        TitleBar titleBar = findViewById(R.id.tb_title);
        titleBar.setTitleBold(title, ContextCompat.getColor(this, R.color.colorPrimary));
        titleBar.setLeftImage(R.mipmap.icon_back_green);
        ((TextView) findViewById(R.id.dnd_raise_switch_tv)).setText(title);

        switchCb = findViewById(R.id.dnd_raise_switch_cb);
        startTv = findViewById(R.id.dnd_raise_start_tv);
        endTv = findViewById(R.id.dnd_raise_end_tv);
        tipDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
        timeSelectSheet = new TimeSelectSheet(this);

        DeviceSettingInfoBean settingInfo = AppConfig.getInstance().getDeviceSettingInfo();
        if (isDND) {
            findViewById(R.id.dnd_raise_time_ll).setVisibility(View.VISIBLE);
            // With no stored DND setting the screen starts from off, 22:00 to 07:00.
            dndBean = settingInfo.getDndBean();
            if (dndBean == null) {
                dndBean = newDnd(0, DEFAULT_DND_START, DEFAULT_DND_END);
            }
            showDnd();
            // Each time callback builds a candidate from the current dndBean with one time
            // replaced; dndBean itself changes only on a successful ACK.
            findViewById(R.id.dnd_raise_start_rl).setOnClickListener(v ->
                    timeSelectSheet.showTime(R.string.device_start_time, dndBean.getStartTime(),
                            minutes -> sendDnd(newDnd(dndBean.getPowerSwitch(), minutes, dndBean.getEndTime()))));
            findViewById(R.id.dnd_raise_end_rl).setOnClickListener(v ->
                    timeSelectSheet.showTime(R.string.device_end_time, dndBean.getEndTime(),
                            minutes -> sendDnd(newDnd(dndBean.getPowerSwitch(), dndBean.getStartTime(), minutes))));
        } else {
            // Raise mode starts from the stored handBright, where 1 means on.
            switchCb.setChecked(settingInfo.getHandBright() == 1);
        }
        // 点击（而不是状态变化）才发送，恢复显示时不会再次发送
        switchCb.setOnClickListener(v -> {
            // A CheckBox has already toggled when its click listener runs, so isChecked is the new
            // value.
            int value = switchCb.isChecked() ? 1 : 0;
            if (isDND) {
                sendDnd(newDnd(value, dndBean.getStartTime(), dndBean.getEndTime()));
            } else if (BleUtils.isDeviceIdle()) {
                pendingRaise = value;
                tipDialog.show();
                NotifyWriteUtils.getInstance().write(CommandUtils.raiseToWake(value));
            } else {
                // Busy: the toggle is undone, and since setChecked fires no click, nothing is
                // sent.
                switchCb.setChecked(value == 0);
            }
        });
    }

    /**
     * Redraws from dndBean; it is also used to undo a refused or failed change.
     */
    private void showDnd() {
        switchCb.setChecked(dndBean.getPowerSwitch() == 1);
        startTv.setText(TimeSelectSheet.formatMinutes(dndBean.getStartTime()));
        endTv.setText(TimeSelectSheet.formatMinutes(dndBean.getEndTime()));
    }

    private void sendDnd(DNDRaiseBean bean) {
        if (!BleUtils.isDeviceIdle()) {
            // Busy: the display is reset to the unchanged dndBean, undoing the click or time pick.
            showDnd();
            return;
        }
        pendingDnd = bean;
        tipDialog.show();
        NotifyWriteUtils.getInstance().write(CommandUtils.setDND(bean));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void settingResult(DeviceSettingEvent event) {
        DeviceSettingInfoBean settingInfo = AppConfig.getInstance().getDeviceSettingInfo();
        // DND mode accepts only the DND key, and only while a candidate is pending.
        if (isDND && event.getKey() == CommandUtils.SETTING_DND && pendingDnd != null) {
            if (event.isSuccess()) {
                // Only a successful ACK promotes the candidate and stores it in the device setting
                // info.
                dndBean = pendingDnd;
                settingInfo.setDndBean(dndBean);
                AppConfig.getInstance().setDeviceSettingInfo(settingInfo);
            }
            pendingDnd = null;
            // Redraw shows the new values on success and the old ones on failure.
            showDnd();
        } else if (!isDND && event.getKey() == CommandUtils.SETTING_RAISE_TO_WAKE_KEY && pendingRaise != -1) {
            if (event.isSuccess()) {
                settingInfo.setHandBright(pendingRaise);
                AppConfig.getInstance().setDeviceSettingInfo(settingInfo);
            }
            // Redrawn from the stored value: the new one after success, the previous one after
            // failure.
            switchCb.setChecked(settingInfo.getHandBright() == 1);
            pendingRaise = -1;
        } else {
            // Unrelated or unexpected events leave the dialog and toasts alone.
            return;
        }
        tipDialog.dismiss();
        ToastTool.showNormalShort(this, event.isSuccess() ? R.string.setting_success_text : R.string.setting_fail_text);
    }

    private static DNDRaiseBean newDnd(int powerSwitch, int startTime, int endTime) {
        DNDRaiseBean bean = new DNDRaiseBean();
        bean.setPowerSwitch(powerSwitch);
        bean.setStartTime(startTime);
        bean.setEndTime(endTime);
        return bean;
    }

    @Override
    protected void onDestroy() {
        // Dismiss first so the dialog window is not left behind; unregister so no ACK reaches a
        // destroyed activity.
        tipDialog.dismiss();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
