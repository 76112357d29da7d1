/*
 * Feeds a ListView with one row per NotificationAppBean, each showing an icon, a name and a
 * switch. The adapter never changes a bean. A tap only reports the row and the switch's new state
 * to the listener, which must set the bean's select flag itself, because the next bind shows
 * whatever isSelect returns.
 */
package com.brirolor.fitpray.function.device.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.function.device.bean.NotificationAppBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息提醒应用列表：图标、名称和开关。开关的点击交给 OnButtonClickListener，选中状态由调用方写回数据。
 */
public class NotificationAppAdapter extends BaseAdapter {

    private final Context context;
    /**
     * The list starts empty so that getCount works before the first updateData. updateData keeps
     * the caller's list object rather than a copy, so the caller's later changes show after
     * notifyDataSetChanged.
     */
    private List<NotificationAppBean> data = new ArrayList<>();
    private OnButtonClickListener onButtonClickListener;

    public NotificationAppAdapter(Context context) {
        this.context = context;
    }

    public void updateData(List<NotificationAppBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public NotificationAppBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Views are recycled, and a reused row keeps its old contents until every field below is
        // set again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_notification_app, parent, false);
        }
        NotificationAppBean bean = data.get(position);
        ImageView iconImg = convertView.findViewById(R.id.item_notification_app_icon_img);
        iconImg.setImageDrawable(bean.getIcon());
        TextView nameTv = convertView.findViewById(R.id.item_notification_app_name_tv);
        nameTv.setText(bean.getAppName());
        CheckBox switchCb = convertView.findViewById(R.id.item_notification_app_switch_cb);
        // setChecked does not trigger the click listener, so binding a row reports nothing.
        switchCb.setChecked(bean.isSelect());
        // The listener is replaced on each bind, so it reports this row's position and not the row
        // the recycled view showed before. By the time the listener runs, the CheckBox has already
        // toggled, so isChecked gives the state after the tap.
        switchCb.setOnClickListener(v -> {
            if (onButtonClickListener != null) {
                onButtonClickListener.onButtonClick(position, switchCb.isChecked());
            }
        });
        return convertView;
    }

    public interface OnButtonClickListener {
        /**
         * @param position 行号
         * @param isSelect 开关点击后的状态
         */
        void onButtonClick(int position, boolean isSelect);
    }
}
