/*
 * Keeps the watch's alarm list and the screen in step. init shows the cached AlarmBean and asks
 * the watch for its own, and onAlarmBean draws each reply. Adding, editing, switching and deleting
 * each build a whole new list and pass it to sendAlarms, which saves the outgoing bean in
 * sendingBean. settingResult acts only while sendingBean is set: it caches and shows the bean on
 * success and clears it either way. alarmBean supplies the max count and ring fields that each
 * outgoing bean copies, and no change is sent before the first bean has been shown.
 */
package com.brirolor.fitpray.function.device;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.BaseActivity;
import com.brirolor.fitpray.base.title.TitleBar;
import com.brirolor.fitpray.ble.bean.AlarmBean;
import com.brirolor.fitpray.ble.utils.BleUtils;
import com.brirolor.fitpray.ble.utils.CommandUtils;
import com.brirolor.fitpray.ble.utils.NotifyWriteUtils;
import com.brirolor.fitpray.event.DeviceSettingEvent;
import com.brirolor.fitpray.function.device.adapter.AlarmAdapter;
import com.brirolor.fitpray.function.device.utils.AlarmRepeatUtils;
import com.brirolor.fitpray.function.device.utils.TimeSelectSheet;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.ys.module.toast.ToastTool;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 手表闹钟：打开时向手表请求闹钟（getAlarm），回复的 AlarmBean 显示为列表；
 * 添加、修改（时间、重复日、开关）、删除后把整个列表用 setAlarm 发回手表，手表回复 ACK（设置 key 0x10）。
 * 设置失败时重新向手表请求闹钟。
 */
public class AlarmActivity extends BaseActivity {

    /**
     * Visible only while the list is empty; showAlarms toggles it.
     */
    private View emptyTv;
    private AlarmAdapter alarmAdapter;
    private QMUITipDialog tipDialog;
    private TimeSelectSheet timeSelectSheet;
    /**
     * 手表上一次回复的闹钟信息（最大个数、铃声）
     */
    private AlarmBean alarmBean;
    /**
     * 正在发给手表、等 ACK 的闹钟信息
     */
    private AlarmBean sendingBean;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_alarm;
    }

    @Override
    protected void init() {
        // Registered before the getAlarm request is written, so the reply event reaches
        // onAlarmBean.
        EventBus.getDefault().register(this);
        view.setBackgroundResource(R.color.bg_page_main_light);
        TitleBar titleBar = findViewById(R.id.tb_title);
        titleBar.setTitleBold(R.string.text_alarm_setting, ContextCompat.getColor(this, R.color.colorPrimary));
        titleBar.setLeftImage(R.mipmap.icon_back_green);
        titleBar.setRightBtnText(R.string.device_alarm_add, ContextCompat.getColor(this, R.color.colorPrimary));
        titleBar.setRightCallback(v -> addAlarm());

        emptyTv = findViewById(R.id.alarm_empty_tv);
        RecyclerView recyclerView = findViewById(R.id.alarm_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        alarmAdapter = new AlarmAdapter(R.layout.item_device_alarm);
        recyclerView.setAdapter(alarmAdapter);
        alarmAdapter.setOnItemClickListener((adapter, itemView, position) -> editAlarm(position));
        // The toggled alarm is copied rather than changed, so the shown list keeps the old switch
        // value until the watch ACKs the whole new list.
        alarmAdapter.setOnSwitchChangeListener((index, isChecked) -> {
            List<AlarmBean.Alarm> alarms = new ArrayList<>(alarmAdapter.getData());
            AlarmBean.Alarm switched = copyAlarm(alarms.get(index));
            switched.setPowerSwitch(isChecked ? 1 : 0);
            alarms.set(index, switched);
            sendAlarms(alarms);
        });
        timeSelectSheet = new TimeSelectSheet(this);
        tipDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();

        // The cached bean fills the list at once and sets alarmBean, so adding works even if no
        // reply arrives.
        if (AppConfig.getInstance().getAlarmBean() != null) {
            showAlarms(AppConfig.getInstance().getAlarmBean());
        }
        // The watch is only asked while idle; otherwise the cached list, or an empty one, stays
        // and no loading dialog is shown.
        if (BleUtils.isDeviceIdle()) {
            tipDialog.show();
            NotifyWriteUtils.getInstance().write(CommandUtils.getAlarm());
        }
    }

    /**
     * 手表回复的闹钟
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAlarmBean(AlarmBean bean) {
        // Any posted AlarmBean replaces alarmBean and the list, including the re-read after a
        // failed set; the AppConfig cache is not touched here.
        tipDialog.dismiss();
        showAlarms(bean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void settingResult(DeviceSettingEvent event) {
        // Ignores ACKs for other settings and ACKs that arrive while nothing from this screen is
        // awaiting one.
        if (event.getKey() != CommandUtils.SETTING_ALARM || sendingBean == null) {
            return;
        }
        tipDialog.dismiss();
        ToastTool.showNormalShort(this, event.isSuccess() ? R.string.setting_success_text : R.string.setting_fail_text);
        if (event.isSuccess()) {
            // On success the exact bean sent, with its renumbered indexes, becomes the cache and
            // the display without asking the watch again.
            AppConfig.getInstance().setAlarmBean(sendingBean);
            showAlarms(sendingBean);
        } else if (BleUtils.isDeviceIdle(false)) {
            // 失败时以手表上的闹钟为准
            NotifyWriteUtils.getInstance().write(CommandUtils.getAlarm());
        }
        // Cleared on success and failure alike, so a later ACK with the same key is ignored until
        // the next send.
        sendingBean = null;
    }

    /**
     * Map values come out in hash order, so they are sorted by index before display; a null map
     * gives an empty list and shows emptyTv.
     */
    private void showAlarms(AlarmBean bean) {
        alarmBean = bean;
        List<AlarmBean.Alarm> alarms = new ArrayList<>();
        if (bean.getAlarmList() != null) {
            alarms.addAll(bean.getAlarmList().values());
        }
        Collections.sort(alarms, Comparator.comparingInt(AlarmBean.Alarm::getIndex));
        alarmAdapter.setList(alarms);
        emptyTv.setVisibility(alarms.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void addAlarm() {
        // Adding needs alarmBean for the max count, so it does nothing before the first bean or
        // while the device is busy.
        if (alarmBean == null || !BleUtils.isDeviceIdle()) {
            return;
        }
        // Example: with maxNum 4 and four alarms listed, this toasts and the sheet is not opened.
        if (alarmAdapter.getData().size() >= alarmBean.getMaxNum()) {
            ToastTool.showNormalShort(this, R.string.device_alarm_max);
            return;
        }
        Calendar now = Calendar.getInstance();
        // The sheet opens at the current hour and minute with repeat 0.
        timeSelectSheet.showAlarm(R.string.text_alarm_setting, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), 0, false,
                new TimeSelectSheet.OnAlarmListener() {
                    @Override
                    public void onConfirm(int hour, int minute, int repeat) {
                        AlarmBean.Alarm alarm = new AlarmBean.Alarm();
                        alarm.setHour(hour);
                        alarm.setMinute(minute);
                        alarm.setRepeat(repeat);
                        // New alarms start switched on; sendAlarms gives it the last index because
                        // it is appended to the end.
                        alarm.setPowerSwitch(1);
                        List<AlarmBean.Alarm> alarms = new ArrayList<>(alarmAdapter.getData());
                        // Compared against every existing alarm; on a clash nothing is sent.
                        if (isRepeatTime(alarm, alarms)) {
                            return;
                        }
                        alarms.add(alarm);
                        sendAlarms(alarms);
                    }

                    @Override
                    public void onDelete() {
                    }
                });
    }

    private void editAlarm(int position) {
        if (!BleUtils.isDeviceIdle()) {
            return;
        }
        // alarm and position are captured when the sheet opens and used later by both callbacks.
        AlarmBean.Alarm alarm = alarmAdapter.getData().get(position);
        timeSelectSheet.showAlarm(R.string.text_alarm_setting, alarm.getHour(), alarm.getMinute(), alarm.getRepeat(), true,
                new TimeSelectSheet.OnAlarmListener() {
                    @Override
                    public void onConfirm(int hour, int minute, int repeat) {
                        List<AlarmBean.Alarm> others = new ArrayList<>(alarmAdapter.getData());
                        // The edited entry is removed first, so its old time is not reported as a
                        // clash with itself.
                        others.remove(position);
                        // This probe carries only the new hour and minute and is used just for the
                        // clash check.
                        AlarmBean.Alarm edited = new AlarmBean.Alarm();
                        edited.setHour(hour);
                        edited.setMinute(minute);
                        if (isRepeatTime(edited, others)) {
                            return;
                        }
                        // The copy keeps ring, ring mode, action, switch and index, and leaves the
                        // shown object unchanged until the ACK.
                        AlarmBean.Alarm changed = copyAlarm(alarm);
                        changed.setHour(hour);
                        changed.setMinute(minute);
                        changed.setRepeat(repeat);
                        // Reinserting at the same position keeps its place, so after renumbering
                        // its index still equals position.
                        others.add(position, changed);
                        sendAlarms(others);
                    }

                    @Override
                    public void onDelete() {
                        // Example: deleting position 1 of three alarms sends two, renumbered 0 and
                        // 1 from the old 0 and 2.
                        List<AlarmBean.Alarm> alarms = new ArrayList<>(alarmAdapter.getData());
                        alarms.remove(position);
                        sendAlarms(alarms);
                    }
                });
    }

    /**
     * 同一时间已有闹钟时提示，不发送
     */
    private boolean isRepeatTime(AlarmBean.Alarm alarm, List<AlarmBean.Alarm> others) {
        // AlarmRepeatUtils takes an index-keyed map, so list positions 0..n-1 serve as keys.
        Map<Integer, AlarmBean.Alarm> map = new HashMap<>();
        for (int i = 0; i < others.size(); i++) {
            map.put(i, others.get(i));
        }
        if (AlarmRepeatUtils.isRepeat(alarm, map)) {
            ToastTool.showNormalShort(this, R.string.device_alarm_repeat_time);
            return true;
        }
        return false;
    }

    /**
     * Copies all eight fields so later setters on the copy leave the adapter's object as shown.
     */
    private AlarmBean.Alarm copyAlarm(AlarmBean.Alarm alarm) {
        AlarmBean.Alarm copy = new AlarmBean.Alarm();
        copy.setIndex(alarm.getIndex());
        copy.setHour(alarm.getHour());
        copy.setMinute(alarm.getMinute());
        copy.setRepeat(alarm.getRepeat());
        copy.setRingMode(alarm.getRingMode());
        copy.setRing(alarm.getRing());
        copy.setPowerSwitch(alarm.getPowerSwitch());
        copy.setAction(alarm.getAction());
        return copy;
    }

    /**
     * 整个列表发给手表：序号按列表顺序从 0 重新编号（setAlarm 按 0..n-1 取）
     */
    private void sendAlarms(List<AlarmBean.Alarm> alarms) {
        // When busy nothing is sent and sendingBean stays as it was.
        if (!BleUtils.isDeviceIdle()) {
            return;
        }
        AlarmBean bean = new AlarmBean();
        // Max count and ring counts are taken from the watch's last reply; only the alarms and
        // their count change.
        bean.setMaxNum(alarmBean.getMaxNum());
        bean.setRingModeNum(alarmBean.getRingModeNum());
        bean.setRingNum(alarmBean.getRingNum());
        bean.setCurrentNum(alarms.size());
        Map<Integer, AlarmBean.Alarm> map = new HashMap<>();
        for (int i = 0; i < alarms.size(); i++) {
            // Example: a list holding indexes 3 and 1 goes out as 0 and 1; setIndex changes the
            // objects in the list passed in.
            alarms.get(i).setIndex(i);
            map.put(i, alarms.get(i));
        }
        bean.setAlarmList(map);
        // Set before the write so that the ACK, whenever it arrives, finds the bean to apply.
        sendingBean = bean;
        tipDialog.show();
        NotifyWriteUtils.getInstance().write(CommandUtils.setAlarm(bean));
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed so its window does not outlive the activity, and unregistering
        // stops events reaching a destroyed screen.
        tipDialog.dismiss();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
