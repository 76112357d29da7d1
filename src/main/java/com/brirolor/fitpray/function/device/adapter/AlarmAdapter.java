/*
 * Renders device alarms, one row each, showing the time, the repeat text and an on/off switch.
 * When the user toggles a switch, the single registered listener receives the row's position in
 * the data and the new state.
 */
package com.brirolor.fitpray.function.device.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.ble.bean.AlarmBean;
import com.brirolor.fitpray.function.device.utils.AlarmRepeatUtils;

import java.util.List;

public class AlarmAdapter extends BaseQuickAdapter<AlarmBean.Alarm, BaseViewHolder> {

    private OnSwitchChangeListener onSwitchChangeListener;

    public AlarmAdapter(int layoutResId) {
        super(layoutResId);
    }

    public AlarmAdapter(int layoutResId, List<AlarmBean.Alarm> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlarmBean.Alarm item) {
        TextView timeTv = helper.getView(R.id.device_alarm_time_tv);
        // Hour and minute are zero-padded to two digits, so 7 and 5 show as 07:05.
        timeTv.setText(String.format("%02d" + ":" + "%02d", item.getHour(), item.getMinute()));
        TextView repeatTv = helper.getView(R.id.device_alarm_repeat_tv);
        repeatTv.setText(AlarmRepeatUtils.getRepeatStr(getContext(), item.getRepeat()));

        CheckBox switchCb = helper.getView(R.id.device_alarm_switch_cb);
        // Only a value of 1 counts as on. Any other value shows the switch off.
        switchCb.setChecked(item.getPowerSwitch() == 1);

        // A click listener is used instead of a checked-change listener, so the setChecked above
        // on a recycled row reports nothing. By the time this runs, isChecked already holds the
        // toggled state. indexOf returns the first equal item, or -1 if the item has been removed.
        switchCb.setOnClickListener(v -> {
            if (onSwitchChangeListener != null) {
                onSwitchChangeListener.onSwitchChange(getData().indexOf(item), switchCb.isChecked());
            }
        });
    }

    public void setOnSwitchChangeListener(OnSwitchChangeListener onSwitchChangeListener) {
        this.onSwitchChangeListener = onSwitchChangeListener;
    }

    public interface OnSwitchChangeListener {
        /**
         * 开关变更
         *
         * @param index     序号
         * @param isChecked 是否开启提醒
         */
        void onSwitchChange(int index, boolean isChecked);
    }

}
