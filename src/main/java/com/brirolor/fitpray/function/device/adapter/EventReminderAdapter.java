/*
 * Renders event reminder cards whose look depends on the reminder type and on whether the reminder
 * is enabled. Toggle and delete taps go to one registered listener. convert rebuilds every part of
 * a row on each bind, including the layout params and the scroll offset, so a recycled row keeps
 * nothing from a previous item. setEdit flips a shared flag and redraws all rows, shifting them
 * into or out of the edit position.
 */
package com.brirolor.fitpray.function.device.adapter;

import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.ble.bean.EventReminderBean;
import com.brirolor.fitpray.enums.EventReminderType;
import com.brirolor.fitpray.function.device.utils.AlarmRepeatUtils;
import com.brirolor.fitpray.function.device.utils.EventReminderUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class EventReminderAdapter extends BaseQuickAdapter<EventReminderBean, BaseViewHolder> {

    private OnClickListener onClickListener = null;

    private boolean isEdit = false;

    public EventReminderAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, EventReminderBean item) {
        // The stored int type is mapped to the enum once, and the enum drives the text,
        // background, check box and icon lookups below.
        EventReminderType reminderType = EventReminderType.valueOf(item.getType());
        TextView typeTv = helper.getView(R.id.event_reminder_type_tv);
        typeTv.setText(EventReminderUtils.getTypeStr(getContext(), reminderType));
        ImageView bgImg = helper.getView(R.id.event_reminder_bg_img);
        bgImg.setImageResource(EventReminderUtils.getTypeBgImg(reminderType));
        String separator = "、";
        StringBuilder timeStr = new StringBuilder();
        // Each entry is a minute count split into hours and minutes, so 510 becomes 08:30. Entries
        // are joined with the separator.
        for (int time : item.getTimeList()) {
            String tempTime = String.format("%02d", time / 60);
            timeStr.append(tempTime).append(":").append(String.format("%02d", time % 60)).append(separator);
        }
        String hmTimeStr = timeStr.toString();
        // The trailing separator is cut off. An empty time list leaves an empty string and skips
        // the cut, which would otherwise fail on a negative index.
        if (hmTimeStr.length() > 0) {
            hmTimeStr = hmTimeStr.substring(0, hmTimeStr.length() - separator.length());
        }
        TextView timeTv = helper.getView(R.id.event_reminder_time_tv);
        timeTv.setText(hmTimeStr);

        TextView repeatTv = helper.getView(R.id.event_reminder_repeat_tv);
        // The mask 0xFE clears the lowest bit of the repeat value before it is turned into text.
        // For example, 0x03 becomes 0x02.
        repeatTv.setText(AlarmRepeatUtils.getReminderRepeatStr(getContext(), 0xFE & item.getRepeat()));
        ImageView typeImg = helper.getView(R.id.event_reminder_type_img);
        // New params are built on each bind, so rules added for one type do not carry over when
        // the view is recycled for another type.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        // Neck exercise icons sit in the bottom-end corner with no end margin. Every other type
        // sits 50dp from the top and 18dp in from the end.
        if (reminderType == EventReminderType.NECK_EXERCISE) {
            layoutParams.setMarginEnd(0);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else {
            layoutParams.setMargins(0, QMUIDisplayHelper.dp2px(getContext(), 50), 0, 0);
            layoutParams.setMarginEnd(QMUIDisplayHelper.dp2px(getContext(), 18));
        }
        typeImg.setLayoutParams(layoutParams);

        CheckBox enableCb = helper.getView(R.id.event_reminder_enable_cb);
        enableCb.setBackground(ContextCompat.getDrawable(getContext(), EventReminderUtils.getTypeCbBg(reminderType)));
        enableCb.setChecked(item.isEnabled());
        if (item.isEnabled()) {
            helper.getView(R.id.event_reminder_info_rl).setBackground(ContextCompat.getDrawable(getContext(),
                    EventReminderUtils.getTypeBgDrawable(reminderType)));
            typeImg.setImageResource(EventReminderUtils.getEnabledTypeImg(reminderType));
        } else {
            helper.getView(R.id.event_reminder_info_rl).setBackground(ContextCompat.getDrawable(getContext(),
                    R.drawable.shape_gray18_corner16));
            typeImg.setImageResource(EventReminderUtils.getTypeImg(reminderType));
        }

        // The listener receives the whole item, not a new state, so it must work out the enabled
        // value itself. Because this is a click listener, the setChecked above never triggers it.
        enableCb.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onEnableChange(item);
            }
        });

        helper.getView(R.id.event_reminder_delete_img).setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onDeleteClick(item.getType());
            }
        });

        // Scrolling the container 65dp to the right moves its content left. The explicit reset to
        // 0 matters because a recycled row may still be scrolled.
        if (isEdit) {
            helper.getView(R.id.event_reminder_container_ll).scrollTo(QMUIDisplayHelper.dp2px(getContext(), 65), 0);
        } else {
            helper.getView(R.id.event_reminder_container_ll).scrollTo(0, 0);
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    public interface OnClickListener {
        /**
         * 切换事件提醒开关
         *
         * @param item 事件提醒
         */
        void onEnableChange(EventReminderBean item);

        /**
         * 删除事件提醒
         *
         * @param type 事件类型
         */
        void onDeleteClick(int type);
    }
}
