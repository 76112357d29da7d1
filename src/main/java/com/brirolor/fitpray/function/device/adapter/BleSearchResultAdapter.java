/*
 * Supplies the rows of a list of Bluetooth devices found during a scan, showing each device's name
 * and address with an icon that marks the selected one. addDevice appends a device, clearData
 * empties the list and setClickIndex sets the selected position, and each of these refreshes the
 * list. getView reads the shared device list and clickIndex to draw every row.
 */
package com.brirolor.fitpray.function.device.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.function.device.bean.BluetoothPeripheralAndScan;

import java.util.ArrayList;
import java.util.List;

public class BleSearchResultAdapter extends BaseAdapter {
    private final List<BluetoothPeripheralAndScan> deviceList = new ArrayList<>();
    private LayoutInflater inflater;
    //当前点击位置，-1 表示未选中
    private int clickIndex = -1;

    public BleSearchResultAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * @return 项目数量
     */
    @Override
    public int getCount() {
        return deviceList.size();
    }

    /**
     * @param position 获取指定项目
     * @return 指定项目
     */
    @Override
    public Object getItem(int position) {
        return deviceList.get(position);
    }

    /**
     * @param position 项目位置
     * @return 项目id
     */
    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id refers to whatever item currently sits at that
        // position.
        return position;
    }

    /**
     * 显示指定项目
     *
     * @param position    项目位置
     * @param convertView 重用view
     * @param parent      父view
     * @return view
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated, with its holder stored as the tag, only when no recycled view is
        // available. Otherwise the recycled view's holder is reused, so every row's icon must be
        // set explicitly below to overwrite the state left by an earlier row.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_ble_search, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Positions are never negative, so -1 matches no row and every icon shows as normal.
        // Otherwise only the row at clickIndex gets the clicked icon.
        if (clickIndex != -1) {
            if (position == clickIndex) {
                holder.deviceImg.setImageResource(R.mipmap.icon_scan_device_click);
            } else {
                holder.deviceImg.setImageResource(R.mipmap.icon_scan_device_normal);
            }
        } else {
            holder.deviceImg.setImageResource(R.mipmap.icon_scan_device_normal);
        }
        holder.nameTv.setText(deviceList.get(position).getBluetoothPeripheral().getName());
        holder.macTv.setText(deviceList.get(position).getBluetoothPeripheral().getAddress());
        return convertView;
    }

    public void addDevice(BluetoothPeripheralAndScan data) {
        // No duplicate check is made, so adding the same device twice lists it twice.
        deviceList.add(data);
        this.notifyDataSetChanged();
    }

    public void clearData() {
        deviceList.clear();
        this.notifyDataSetChanged();
    }

    public void setClickIndex(int clickIndex) {
        this.clickIndex = clickIndex;
        this.notifyDataSetChanged();
    }

    static class ViewHolder {
        @BindView(R.id.item_ble_search_name_tv)
        TextView nameTv;
        @BindView(R.id.item_ble_search_mac_tv)
        TextView macTv;
        @BindView(R.id.item_ble_search_device_img)
        ImageView deviceImg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
