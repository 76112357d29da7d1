/*
 * Lists reminder times, each stored as minutes of the day, as HH:MM text. One listener receives
 * two kinds of event: tapping the delete icon reports the row position, and tapping the time text
 * reports the minute value and the position.
 */
package com.brirolor.fitpray.function.device.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirolor.fitpray.R;

public class ReminderSettingTimeAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    private OnDeleteClickListener onDeleteClickListener;

    public ReminderSettingTimeAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Example: 545 gives 545 / 60 = 9 and 545 % 60 = 5, shown as "09:05"; a value of 1440 or more
     * would show an hour above 23.
     */
    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        // item holds minutes of the day
        String timeText = String.format("%02d:%02d", item / 60, item % 60);
        ((TextView) helper.getView(R.id.item_reminder_setting_time_tv)).setText(timeText);
        // The position comes from indexOf when the tap happens; Integer equality is by value, so
        // with two equal times such as [480, 480], tapping the second row reports position 0.
        helper.getView(R.id.item_reminder_setting_time_delete_img).setOnClickListener(v -> {
            if (onDeleteClickListener != null) {
                onDeleteClickListener.onDeleteClick(getData().indexOf(item));
            }
        });
        // Uses the same listener as delete; the time passed is the row's minute value, unboxed
        // from the Integer item.
        helper.getView(R.id.item_reminder_setting_time_tv).setOnClickListener(v -> {
            if (onDeleteClickListener != null) {
                onDeleteClickListener.onTimeClick(item, getData().indexOf(item));
            }
        });
    }

    public interface OnDeleteClickListener {
        void onDeleteClick(int position);
        void onTimeClick(int time, int position);
    }

    public void setOnDeleteClickListener(OnDeleteClickListener mOnDeleteClickListener) {
        this.onDeleteClickListener = mOnDeleteClickListener;
    }
}
