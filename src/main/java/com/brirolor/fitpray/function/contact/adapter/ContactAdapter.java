/*
 * Backs the contact list. It keeps its own copy of the contacts, shows a letter header on the
 * first row of each sort key, draws a star for the SOS flag and shows a delete button in delete
 * mode. Taps on those icons go to one listener. getPositionForSection finds the first row with a
 * given key. Both the headers and that lookup assume the list arrives grouped by sort key.
 */
package com.brirolor.fitpray.function.contact.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.function.contact.bean.ContactBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录列表: 每个字母的第一行显示字母; 星标点击设为 SOS 联系人, 长按清除; 删除模式显示删除按钮
 */
public class ContactAdapter extends BaseAdapter {

    private final Context context;
    /**
     * An owned copy: updateData replaces its contents and does not keep the caller's list.
     */
    private final List<ContactBean> list = new ArrayList<>();
    private boolean isDelete = false;
    private OnSosClickListener onSosClickListener;

    public ContactAdapter(Context context) {
        this.context = context;
    }

    public void updateData(List<ContactBean> data) {
        list.clear();
        // null data just leaves the list empty.
        if (data != null) {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setDelete(boolean delete) {
        // Redraws so every visible row shows or hides its delete button.
        isDelete = delete;
        notifyDataSetChanged();
    }

    public void setOnSosClickListener(OnSosClickListener onSosClickListener) {
        this.onSosClickListener = onSosClickListener;
    }

    /**
     * 索引字母 s 的第一行, 没有时 -1
     */
    public int getPositionForSection(String s) {
        for (int i = 0; i < list.size(); i++) {
            // Case-insensitive, so "a" finds a row keyed "A". s must not be null.
            if (s.equalsIgnoreCase(list.get(i).getSortKey())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ContactBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so everything below is set on every call, not only when a row is
        // inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_contact, parent, false);
        }
        ContactBean bean = list.get(position);
        TextView letterTv = convertView.findViewById(R.id.item_contact_letter_tv);
        String sortKey = String.valueOf(bean.getSortKey());
        // A header shows only when the key differs from the previous row's key. For example, keys
        // A, A, B give headers on rows 0 and 2.
        if (position == 0 || !sortKey.equalsIgnoreCase(String.valueOf(list.get(position - 1).getSortKey()))) {
            letterTv.setVisibility(View.VISIBLE);
            letterTv.setText(sortKey.toUpperCase());
        } else {
            letterTv.setVisibility(View.GONE);
        }
        ((TextView) convertView.findViewById(R.id.item_contact_name_tv)).setText(bean.getName());
        ((TextView) convertView.findViewById(R.id.item_contact_num_tv)).setText(
                TextUtils.isEmpty(bean.getSelectNum()) ? bean.getNumList().get(0) : bean.getSelectNum());

        ImageView sosImg = convertView.findViewById(R.id.item_contact_sos_img);
        sosImg.setImageResource(bean.isSos() ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        // Listeners are replaced on every bind, so a recycled row calls back with its current bean
        // and not the one it showed before.
        sosImg.setOnClickListener(v -> {
            if (onSosClickListener != null) {
                onSosClickListener.onSosClick(bean);
            }
        });
        sosImg.setOnLongClickListener(v -> {
            if (onSosClickListener != null) {
                onSosClickListener.onSosLongClick(bean);
            }
            // Returning true consumes the long press, so no click fires after it.
            return true;
        });
        ImageView deleteImg = convertView.findViewById(R.id.item_contact_delete_img);
        // Visibility follows isDelete on each bind, which is why setDelete calls
        // notifyDataSetChanged.
        deleteImg.setVisibility(isDelete ? View.VISIBLE : View.GONE);
        deleteImg.setOnClickListener(v -> {
            if (onSosClickListener != null) {
                onSosClickListener.onDeleteClick(bean);
            }
        });
        return convertView;
    }

    public interface OnSosClickListener {
        void onSosClick(ContactBean contactBean);

        void onSosLongClick(ContactBean contactBean);

        void onDeleteClick(ContactBean contactBean);
    }
}
