/*
 * Wraps one reused bottom sheet whose two wheels serve three pickers: a time picker that returns
 * minutes of the day, a one-column list that reuses the hour wheel, and an alarm editor that adds
 * weekday check boxes and a delete action. Each show method calls prepare to set the title and
 * wheel items, then binds the confirm button through onConfirm, and finally shows the dialog.
 * onConfirm dismisses the dialog before it runs the listener. Because the views are shared, one
 * instance can show different pickers one after another.
 */
package com.brirolor.fitpray.function.device.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brirolor.fitpray.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.weigan.loopview.LoopView;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备设置页共用的底部选择框（bottom_sheet_device_time）：时间（时、分两个滚轮）、单列选项，
 * 闹钟时再加重复日（bit0 周一 … bit6 周日）和删除。
 */
public class TimeSelectSheet {

    /**
     * Receives hour × 60 + minute from the two wheels, so 07:30 arrives as 450.
     */
    public interface OnTimeSelectListener {
        /**
         * @param minutes 当天分钟数
         */
        void onTimeSelect(int minutes);
    }

    /**
     * Receives the position of the chosen row in the list that was passed to showList.
     */
    public interface OnItemSelectListener {
        void onItemSelect(int index);
    }

    /**
     * repeat uses the check box bitmask, so Monday and Friday give 1 + 16 = 17.
     */
    public interface OnAlarmListener {
        void onConfirm(int hour, int minute, int repeat);

        void onDelete();
    }

    /**
     * The check box ids are listed in bitmask order, so index i is bit i; reordering this array
     * would shift every repeat day.
     */
    private static final int[] DAY_IDS = {R.id.device_time_monday_cb, R.id.device_time_tuesday_cb, R.id.device_time_wednesday_cb,
            R.id.device_time_thursday_cb, R.id.device_time_friday_cb, R.id.device_time_saturday_cb, R.id.device_time_sunday_cb};

    private final BottomSheetDialog dialog;
    private final View sheetView;
    /**
     * In showList this wheel holds the given items, so its selected item is a list index rather
     * than an hour.
     */
    private final LoopView hourLoop;
    private final LoopView minuteLoop;

    public TimeSelectSheet(Context context) {
        sheetView = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_device_time, null);
        hourLoop = sheetView.findViewById(R.id.device_time_hour_loop);
        minuteLoop = sheetView.findViewById(R.id.device_time_minute_loop);
        dialog = new BottomSheetDialog(context);
        dialog.setContentView(sheetView);
        // Cancel only dismisses the sheet and calls no listener.
        sheetView.findViewById(R.id.device_time_cancel_tv).setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * 选择时间，minutes 为当天分钟数
     */
    public void showTime(int titleRes, int minutes, OnTimeSelectListener listener) {
        // Splits minutes into wheel positions, so 450 selects hour 7 and minute 30; positions
        // equal values because both lists start at 0.
        prepare(titleRes, numbers(0, 23), minutes / 60, true);
        // Set after prepare, because prepare loads the minute items this position refers to.
        minuteLoop.setCurrentPosition(minutes % 60);
        onConfirm(v -> listener.onTimeSelect(hourLoop.getSelectedItem() * 60 + minuteLoop.getSelectedItem()));
        dialog.show();
    }

    /**
     * 从一列选项中选一项
     */
    public void showList(int titleRes, List<String> items, int selected, OnItemSelectListener listener) {
        // Passing false hides the minute wheel, so only the hour wheel shows the items.
        prepare(titleRes, items, selected, false);
        onConfirm(v -> listener.onItemSelect(hourLoop.getSelectedItem()));
        dialog.show();
    }

    /**
     * 编辑闹钟：时间、重复日；canDelete 时显示删除
     */
    public void showAlarm(int titleRes, int hour, int minute, int repeat, boolean canDelete, OnAlarmListener listener) {
        prepare(titleRes, numbers(0, 23), hour, true);
        minuteLoop.setCurrentPosition(minute);
        sheetView.findViewById(R.id.device_time_repeat_ll).setVisibility(View.VISIBLE);
        for (int i = 0; i < DAY_IDS.length; i++) {
            ((CheckBox) sheetView.findViewById(DAY_IDS[i])).setChecked((repeat & (1 << i)) != 0);
        }
        // The delete handler is replaced on every call, so it reports to the listener of the
        // latest showAlarm.
        View deleteTv = sheetView.findViewById(R.id.device_time_delete_tv);
        deleteTv.setVisibility(canDelete ? View.VISIBLE : View.GONE);
        // Dismisses before calling onDelete, in the same order that confirm uses.
        deleteTv.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onDelete();
        });
        onConfirm(v -> {
            // Rebuilds the mask from the check boxes at confirm time; with only Saturday and
            // Sunday checked this gives 32 + 64 = 96.
            int days = 0;
            for (int i = 0; i < DAY_IDS.length; i++) {
                if (((CheckBox) sheetView.findViewById(DAY_IDS[i])).isChecked()) {
                    days |= 1 << i;
                }
            }
            listener.onConfirm(hourLoop.getSelectedItem(), minuteLoop.getSelectedItem(), days);
        });
        dialog.show();
    }

    /**
     * Puts firstItems into the hour wheel at firstSelected and shows or hides the minute wheel.
     * Minute items load only when that wheel is shown, so callers set the minute position after
     * this call.
     */
    private void prepare(int titleRes, List<String> firstItems, int firstSelected, boolean withMinutes) {
        ((TextView) sheetView.findViewById(R.id.device_time_title_tv)).setText(titleRes);
        hourLoop.setItems(firstItems);
        hourLoop.setCurrentPosition(firstSelected);
        minuteLoop.setVisibility(withMinutes ? View.VISIBLE : View.GONE);
        if (withMinutes) {
            minuteLoop.setItems(numbers(0, 59));
        }
    }

    /**
     * Replaces any earlier confirm handler, so only the listener from the latest show call runs.
     */
    private void onConfirm(View.OnClickListener listener) {
        sheetView.findViewById(R.id.device_time_confirm_tv).setOnClickListener(v -> {
            dialog.dismiss();
            listener.onClick(v);
        });
    }

    /**
     * Builds zero-padded labels for an inclusive range, so 0..23 gives "00" to "23"; a label's
     * position equals its value minus from.
     */
    private static List<String> numbers(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(String.format("%02d", i));
        }
        return list;
    }

    /**
     * 当天分钟数显示为 HH:mm
     */
    public static String formatMinutes(int minutes) {
        // For example, 545 gives 545 / 60 = 9 and 545 % 60 = 5, which shows as "09:05".
        return String.format("%02d:%02d", minutes / 60, minutes % 60);
    }
}
