/*
 * Edits one event reminder (its type, up to three times of day and a weekday repeat mask) and
 * sends it to the connected device over Bluetooth. init reads the reminder from the intent, fills
 * the labels and the horizontal time row, and builds three bottom-sheet views that share one
 * BottomSheetDialog. Each sheet writes its choice straight into eventReminderBean. The title bar's
 * confirm button checks the bean, writes the command and shows a loading dialog; the screen closes
 * only when the string "event_reminder_setting" arrives on EventBus, and the bus registration made
 * in init is undone in onDestroy.
 */
package com.brirolor.fitpray.function.device;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.reflect.TypeToken;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.BaseActivity;
import com.brirolor.fitpray.base.title.TitleBar;
import com.brirolor.fitpray.ble.bean.EventReminderBean;
import com.brirolor.fitpray.ble.utils.BleUtils;
import com.brirolor.fitpray.ble.utils.CommandUtils;
import com.brirolor.fitpray.ble.utils.NotifyWriteUtils;
import com.brirolor.fitpray.enums.EventReminderType;
import com.brirolor.fitpray.function.device.adapter.ReminderSettingTimeAdapter;
import com.brirolor.fitpray.function.device.utils.AlarmRepeatUtils;
import com.brirolor.fitpray.function.device.utils.EventReminderUtils;
import com.brirolor.fitpray.utils.JsonUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.weigan.loopview.LoopView;
import com.ys.module.toast.ToastTool;
import com.ys.module.view.SimpleSpacesItemDecoration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 事件提醒
 */
public class EventReminderSettingActivity extends BaseActivity {

    @BindView(R.id.tb_title)
    TitleBar titleBar;
    @BindView(R.id.reminder_setting_time_recycler)
    RecyclerView timeRecycler;

    @BindView(R.id.reminder_setting_repeat_tv)
    TextView repeatTv;

    @BindView(R.id.reminder_setting_type_tv)
    TextView typeTv;

    /**
     * Loading dialog shown while the command is in flight; only receiveSettingResult dismisses it.
     */
    private QMUITipDialog mTipDialog;
    /**
     * Filled from the "reminder_list_extra" JSON when that extra parses; stays empty otherwise.
     */
    private List<EventReminderBean> reminderList = new ArrayList<>();
    /**
     * The reminder being edited; every sheet writes into it and the confirm button sends it whole.
     */
    private EventReminderBean eventReminderBean;
    /**
     * repeat is the working weekday mask (0x02 Monday up to 0x40 Saturday, 0x80 Sunday, 0xfe all
     * seven) and reaches the bean only when the repeat sheet is confirmed; modifyTimePosition is
     * the time-row index being edited while isModifyTime is true.
     */
    private int repeat = 0, modifyTimePosition;
    private View typeSelectView, timeSelectView, repeatSelectView;
    /**
     * One dialog is reused for all three sheets; each opener swaps in its content view before
     * showing it.
     */
    private BottomSheetDialog bottomSheetDialog;
    private LoopView timeHourLoop, timeMinLoop;
    private CheckBox everydayCb, sundayCb, mondayCb, tuesdayCb,
            wednesdayCb, thursdayCb, fridayCb, saturdayCb;

    private ReminderSettingTimeAdapter timeAdapter;

    /**
     * Tells the time sheet's confirm button whether to replace the entry at modifyTimePosition or
     * append a new one; onTimeClick sets it and the add button clears it.
     */
    private boolean isModifyTime = false;

    /**
     * Setup runs in a fixed order: window flags, bus registration and title bar, then the reminder
     * from the intent, labels, sheets, dialog and finally the time row.
     */
    @Override
    protected void init() {
        View decorView = getWindow().getDecorView();
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, hence the version check; the
        // layout also draws under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
        }
        view.setBackgroundResource(R.color.bg_page_main_light);

        EventBus.getDefault().register(this);
        titleBar.setTitleBold(R.string.text_reminder_setting, ContextCompat.getColor(this, R.color.color_green_19));
        titleBar.setLeftImage(R.mipmap.icon_back_green);
        titleBar.setTitleBg(R.color.trans);
        titleBar.setRightBtnText(R.string.text_confirm, ContextCompat.getColor(this, R.color.color_green_19));
        // Checks run in order: no type (0), then no times, then the device must be idle; when it
        // is not idle the tap does nothing and no dialog appears. Success is reported later
        // through receiveSettingResult.
        titleBar.setRightCallback(view -> {
            if (eventReminderBean.getType() == 0) {
                //未选择事件类型
                ToastTool.showNormalShort(this, getString(R.string.event_reminder_type_not_select_msg));
            } else if (eventReminderBean.getTimeList().size() == 0) {
                //未添加提醒时间
                ToastTool.showNormalShort(this, getString(R.string.event_reminder_time_not_add_msg));
            } else if (BleUtils.isDeviceIdle()) {
                //如果蓝牙连接,且可以设置参数
                mTipDialog.show();
                // Sending always marks the reminder enabled, whatever state it was loaded with.
                eventReminderBean.setEnabled(true);
                NotifyWriteUtils.getInstance().write(CommandUtils.sendEventReminder(eventReminderBean));
            }
        });

        // An existing reminder arrives as JSON; otherwise a fresh bean is built and, when the
        // "value" extra is non-zero, preset to that type.
        eventReminderBean = JsonUtils.fromJson(getIntent().getStringExtra("reminder_info_extra"), EventReminderBean.class);
        if (eventReminderBean == null) {
            eventReminderBean = new EventReminderBean();
            int type = getIntent().getIntExtra("value", 0);
            if (type != 0) {
                eventReminderBean.setType(type);
            }
        }
        // Must be read before initRepeatSelectView, which derives the checkbox states from repeat.
        repeat = eventReminderBean.getRepeat();

        List<EventReminderBean> list = JsonUtils.fromJson(getIntent().getStringExtra("reminder_list_extra"), new TypeToken<List<EventReminderBean>>() {
        }.getType());
        if (list != null) {
            reminderList.addAll(list);
        }

        // Type 0 means none chosen, so the label keeps its layout text.
        if (eventReminderBean.getType() != 0) {
            typeTv.setText(EventReminderUtils.getTypeStr(this, EventReminderType.valueOf(eventReminderBean.getType())));
        }
        repeatTv.setText(AlarmRepeatUtils.getReminderRepeatStr(this, repeat));
        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();

        // The sheets are built once here; their listeners touch bottomSheetDialog only on click,
        // so creating the dialog afterwards is enough.
        initTypeSelectView();
        initTimeSelectView();
        initRepeatSelectView();
        bottomSheetDialog = new BottomSheetDialog(this);
        // Only the sheets' own buttons close the dialog; back or a tap outside does not cancel it.
        bottomSheetDialog.setCancelable(false);

        timeAdapter = new ReminderSettingTimeAdapter(R.layout.item_reminder_setting_time);
        timeRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        timeRecycler.addItemDecoration(new SimpleSpacesItemDecoration(0,
                QMUIDisplayHelper.dpToPx(8),
                false,
                false,
                true,
                true));
        timeRecycler.setAdapter(timeAdapter);
        // The adapter's data and the bean's time list are written separately and must be kept in
        // step at the same indexes.
        timeAdapter.setOnDeleteClickListener(new ReminderSettingTimeAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(int position) {
                // Removes from the bean first, then rebuilds the adapter data from it so both
                // lists match again.
                eventReminderBean.getTimeList().remove(position);
                timeAdapter.getData().clear();
                timeAdapter.getData().addAll(eventReminderBean.getTimeList());
                timeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onTimeClick(int time, int position) {
                // Times are minutes since midnight: 450 puts the wheels at 450 / 60 = 7 and 450 %
                // 60 = 30, that is 07:30.
                modifyTimePosition = position;
                isModifyTime = true;
                timeHourLoop.setCurrentPosition(time / 60);
                timeMinLoop.setCurrentPosition(time % 60);
                bottomSheetDialog.setContentView(timeSelectView);
                // Clears the sheet container's default background so only the inflated layout's
                // own background shows.
                bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
                bottomSheetDialog.show();
            }
        });
        // Seeds the row with the times loaded with the reminder.
        timeAdapter.getData().addAll(eventReminderBean.getTimeList());
        timeAdapter.notifyDataSetChanged();
    }


    /**
     * All three entry rows open the same dialog with a different sheet; clicks arrive through the
     * debouncing listeners set up by the binding class.
     */
    @OnClick({R.id.reminder_setting_type_rl, R.id.reminder_setting_add_time_img, R.id.reminder_setting_repeat_rl})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reminder_setting_add_time_img:
                //最多添加三个时间点
                if (eventReminderBean.getTimeList().size() == 3) {
                    ToastTool.showNormalLong(this, getString(R.string.event_reminder_time_limit_msg));
                } else {
                    isModifyTime = false;
                    Calendar calendar = Calendar.getInstance();
                    timeHourLoop.setCurrentPosition(calendar.get(Calendar.HOUR_OF_DAY));
                    timeMinLoop.setCurrentPosition(calendar.get(Calendar.MINUTE));
                    bottomSheetDialog.setContentView(timeSelectView);
                    bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
                    bottomSheetDialog.show();
                }
                break;
            case R.id.reminder_setting_type_rl:
                //选择事件类型
                bottomSheetDialog.setContentView(typeSelectView);
                bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
                bottomSheetDialog.show();
                break;
            case R.id.reminder_setting_repeat_rl:
                //选择重复日期
                bottomSheetDialog.setContentView(repeatSelectView);
                bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
                bottomSheetDialog.show();
                break;

        }
    }

    /**
     * Builds the type sheet: the cancel icon only closes it, and all eleven type labels share
     * typeClickListener.
     */
    private void initTypeSelectView() {
        typeSelectView = getLayoutInflater().inflate(R.layout.bottom_sheet_event_reminder_select, null);
        typeSelectView.findViewById(R.id.reminder_select_cancel_img).setOnClickListener(v -> {
            if (bottomSheetDialog.isShowing()) {
                bottomSheetDialog.dismiss();
            }
        });
        typeSelectView.findViewById(R.id.reminder_select_take_medicine_tv).setOnClickListener(typeClickListener);
        typeSelectView.findViewById(R.id.reminder_select_read_tv).setOnClickListener(typeClickListener);
        typeSelectView.findViewById(R.id.reminder_select_travel_tv).setOnClickListener(typeClickListener);
        typeSelectView.findViewById(R.id.reminder_select_sports_tv).setOnClickListener(typeClickListener);
        typeSelectView.findViewById(R.id.reminder_select_sleep_tv).setOnClickListener(typeClickListener);
        typeSelectView.findViewById(R.id.reminder_select_learning_tv).setOnClickListener(typeClickListener);
        typeSelectView.findViewById(R.id.reminder_select_call_tv).setOnClickListener(typeClickListener);
        typeSelectView.findViewById(R.id.reminder_select_eat_breakfast_tv).setOnClickListener(typeClickListener);
        typeSelectView.findViewById(R.id.reminder_select_eat_vegetable_tv).setOnClickListener(typeClickListener);
        typeSelectView.findViewById(R.id.reminder_select_meditation_tv).setOnClickListener(typeClickListener);
        typeSelectView.findViewById(R.id.reminder_select_neck_exercise_tv).setOnClickListener(typeClickListener);
    }

    /**
     * Builds the hour and minute sheet used both for adding a time and for editing one.
     */
    private void initTimeSelectView() {
        timeSelectView = getLayoutInflater().inflate(R.layout.bottom_sheet_dial_fun_select, null);
        timeHourLoop = timeSelectView.findViewById(R.id.dial_fun_select_above_loop);
        timeMinLoop = timeSelectView.findViewById(R.id.dial_fun_select_below_loop);

        // Hides the title row layout and shows the plain title text instead.
        timeSelectView.findViewById(R.id.dial_fun_title_ll).setVisibility(View.GONE);
        timeSelectView.findViewById(R.id.dial_fun_title_tv).setVisibility(View.VISIBLE);

        timeHourLoop.setDividerColor(Color.TRANSPARENT);
        timeHourLoop.setTextSize(20);
        timeHourLoop.setCenterTextColor(ContextCompat.getColor(this, R.color.color_green_19));
        timeHourLoop.setOuterTextColor(ContextCompat.getColor(this, R.color.color_green_19));
        timeMinLoop.setDividerColor(Color.TRANSPARENT);
        timeMinLoop.setTextSize(20);
        timeMinLoop.setCenterTextColor(ContextCompat.getColor(this, R.color.color_green_19));
        timeMinLoop.setOuterTextColor(ContextCompat.getColor(this, R.color.color_green_19));
        // Each item's index equals its value (index 7 is "07"), so the selected indexes can be
        // combined directly into a time.
        List<String> hours = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            hours.add(String.format("%02d", i));
        }

        List<String> minutes = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            minutes.add(String.format("%02d", i));
        }
        timeHourLoop.setItems(hours);
        timeMinLoop.setItems(minutes);
        timeSelectView.findViewById(R.id.dial_fun_select_cancel_tv).setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
        });
        timeSelectView.findViewById(R.id.dial_fun_select_confirm_tv).setOnClickListener(v -> {
            // The dialog closes before validation, so a rejected duplicate leaves the sheet closed
            // with only the toast.
            bottomSheetDialog.dismiss();
            // For example 18 and 5 give 18 * 60 + 5 = 1085 minutes.
            int time = timeHourLoop.getSelectedItem() * 60 + timeMinLoop.getSelectedItem();
            // The duplicate check covers the whole list, including the entry being edited, so
            // confirming an edit with its unchanged time is rejected.
            if (eventReminderBean.getTimeList().size() != 0) {
                boolean isRepeat = false;
                for (int item : eventReminderBean.getTimeList()) {
                    if (item == time) {
                        isRepeat = true;
                        break;
                    }
                }

                //是否有重复的闹钟时间
                if (isRepeat) {
                    ToastTool.showNormalShort(this, getString(R.string.msg_repeat_reminder_time));
                    return;
                }
            }

            if (isModifyTime) {
                //修改某个时间点
                eventReminderBean.getTimeList().set(modifyTimePosition, time);
                timeAdapter.getData().set(modifyTimePosition, time);
                timeAdapter.notifyItemChanged(modifyTimePosition);
            } else {
                //添加时间点
                eventReminderBean.getTimeList().add(time);
                timeAdapter.getData().add(time);
                timeAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Builds the repeat sheet; the boxes take their state from repeat only here, and later changes
     * come only from repeatClickListener.
     */
    private void initRepeatSelectView() {
        repeatSelectView = getLayoutInflater().inflate(R.layout.dialog_select_repeat, null);
        everydayCb = repeatSelectView.findViewById(R.id.select_repeat_everyday_cb);
        sundayCb = repeatSelectView.findViewById(R.id.select_repeat_sunday_cb);
        mondayCb = repeatSelectView.findViewById(R.id.select_repeat_monday_cb);
        tuesdayCb = repeatSelectView.findViewById(R.id.select_repeat_tuesday_cb);
        wednesdayCb = repeatSelectView.findViewById(R.id.select_repeat_wednesday_cb);
        thursdayCb = repeatSelectView.findViewById(R.id.select_repeat_thursday_cb);
        fridayCb = repeatSelectView.findViewById(R.id.select_repeat_friday_cb);
        saturdayCb = repeatSelectView.findViewById(R.id.select_repeat_saturday_cb);
        // Everyday is checked only when all seven day bits (0xfe) are set; no box uses bit 0x01.
        everydayCb.setChecked(repeat == 0xfe);
        sundayCb.setChecked((repeat & 0x80) == 0x80);
        mondayCb.setChecked((repeat & 0x02) == 0x02);
        tuesdayCb.setChecked((repeat & 0x04) == 0x04);
        wednesdayCb.setChecked((repeat & 0x08) == 0x08);
        thursdayCb.setChecked((repeat & 0x10) == 0x10);
        fridayCb.setChecked((repeat & 0x20) == 0x20);
        saturdayCb.setChecked((repeat & 0x40) == 0x40);

        everydayCb.setOnClickListener(repeatClickListener);
        sundayCb.setOnClickListener(repeatClickListener);
        mondayCb.setOnClickListener(repeatClickListener);
        tuesdayCb.setOnClickListener(repeatClickListener);
        wednesdayCb.setOnClickListener(repeatClickListener);
        thursdayCb.setOnClickListener(repeatClickListener);
        fridayCb.setOnClickListener(repeatClickListener);
        saturdayCb.setOnClickListener(repeatClickListener);

        repeatSelectView.findViewById(R.id.select_repeat_cancel_tv).setOnClickListener(repeatClickListener);
        repeatSelectView.findViewById(R.id.select_repeat_confirm_tv).setOnClickListener(repeatClickListener);
    }

    /**
     * Handles every control on the repeat sheet. Each day box adds or subtracts its bit on the
     * click that already toggled it, so Monday then Wednesday give 0x02 + 0x08 = 0x0a. Nothing
     * reaches the bean until confirm; cancel only closes the sheet, leaving repeat and the boxes
     * as last clicked.
     */
    private final View.OnClickListener repeatClickListener = v -> {
        switch (v.getId()) {
            case R.id.select_repeat_everyday_cb:
                // The everyday box overwrites the whole mask (0xfe or 0) and sets all seven day
                // boxes to match it.
                if (everydayCb.isChecked()) {
                    repeat = 0xfe;
                } else {
                    repeat = 0;
                }
                everydayCb.setChecked(everydayCb.isChecked());
                sundayCb.setChecked(everydayCb.isChecked());
                mondayCb.setChecked(everydayCb.isChecked());
                tuesdayCb.setChecked(everydayCb.isChecked());
                wednesdayCb.setChecked(everydayCb.isChecked());
                thursdayCb.setChecked(everydayCb.isChecked());
                fridayCb.setChecked(everydayCb.isChecked());
                saturdayCb.setChecked(everydayCb.isChecked());
                break;
            case R.id.select_repeat_sunday_cb:
                if (sundayCb.isChecked()) {
                    repeat += 0x80;
                } else {
                    repeat -= 0x80;
                }
                break;
            case R.id.select_repeat_monday_cb:
                if (mondayCb.isChecked()) {
                    repeat += 0x02;
                } else {
                    repeat -= 0x02;
                }
                break;
            case R.id.select_repeat_tuesday_cb:
                if (tuesdayCb.isChecked()) {
                    repeat += 0x04;
                } else {
                    repeat -= 0x04;
                }
                break;
            case R.id.select_repeat_wednesday_cb:
                if (wednesdayCb.isChecked()) {
                    repeat += 0x08;
                } else {
                    repeat -= 0x08;
                }
                break;
            case R.id.select_repeat_thursday_cb:
                if (thursdayCb.isChecked()) {
                    repeat += 0x10;
                } else {
                    repeat -= 0x10;
                }
                break;
            case R.id.select_repeat_friday_cb:
                if (fridayCb.isChecked()) {
                    repeat += 0x20;
                } else {
                    repeat -= 0x20;
                }
                break;
            case R.id.select_repeat_saturday_cb:
                if (saturdayCb.isChecked()) {
                    repeat += 0x40;
                } else {
                    repeat -= 0x40;
                }
                break;
            case R.id.select_repeat_cancel_tv:
                bottomSheetDialog.dismiss();
                break;
            case R.id.select_repeat_confirm_tv:
                // Confirm copies the mask into the bean and refreshes the label from the same
                // value.
                eventReminderBean.setRepeat(repeat);
                repeatTv.setText(AlarmRepeatUtils.getReminderRepeatStr(this, repeat));
                bottomSheetDialog.dismiss();
                break;
        }
        // After any box click everyday is re-derived, so checking the seventh day turns it on and
        // clearing any day turns it off.
        if (v.getId() != R.id.select_repeat_cancel_tv && v.getId() != R.id.select_repeat_confirm_tv) {
            everydayCb.setChecked(repeat == 0xfe);
        }
    };

    /**
     * Maps the tapped label to its EventReminderType and stores that type's integer code in the
     * bean; an unmatched id leaves the bean unchanged but still closes the sheet.
     */
    private final View.OnClickListener typeClickListener = v -> {
        EventReminderType type = null;
        switch (v.getId()) {
            case R.id.reminder_select_take_medicine_tv:
                type = EventReminderType.TAKE_MEDICINE;
                break;
            case R.id.reminder_select_read_tv:
                type = EventReminderType.READ;
                break;
            case R.id.reminder_select_travel_tv:
                type = EventReminderType.TRAVEL;
                break;
            case R.id.reminder_select_sports_tv:
                type = EventReminderType.SPORTS;
                break;
            case R.id.reminder_select_sleep_tv:
                type = EventReminderType.SLEEP;
                break;
            case R.id.reminder_select_learning_tv:
                type = EventReminderType.LEARNING;
                break;
            case R.id.reminder_select_call_tv:
                type = EventReminderType.CALL;
                break;
            case R.id.reminder_select_eat_breakfast_tv:
                type = EventReminderType.EAT_BREAKFAST;
                break;
            case R.id.reminder_select_eat_vegetable_tv:
                type = EventReminderType.EAT_VEGETABLE;
                break;
            case R.id.reminder_select_meditation_tv:
                type = EventReminderType.MEDITATION;
                break;
            case R.id.reminder_select_neck_exercise_tv:
                type = EventReminderType.NECK_EXERCISE;
                break;
        }
        if (type != null) {
            eventReminderBean.setType(type.getReminderType());
            typeTv.setText(EventReminderUtils.getTypeStr(this, type));
        }
        bottomSheetDialog.dismiss();
    };

    @Override
    protected int setLayoutId() {
        return R.layout.activity_event_reminder_setting;
    }

    /**
     * Delivered on the main thread; any other string is ignored, so the loading dialog stays up
     * until this exact result arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveSettingResult(String event) {
        if ("event_reminder_setting".equals(event)) {
            mTipDialog.dismiss();
            ToastTool.showNormalShort(this, getString(R.string.setting_success_text));
            // Returns RESULT_OK to the caller before closing.
            setResult(RESULT_OK);
            this.finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in init so the bus drops its reference when the screen is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
