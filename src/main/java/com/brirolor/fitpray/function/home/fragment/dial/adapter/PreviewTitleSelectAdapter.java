/*
 * Supplies title strings to a ListView-style widget and marks one position as selected. Rows are
 * inflated once and reused through a ViewHolder kept in the view's tag. Every getView call
 * restyles the row. The selected position gets bold brown text on gray with the check image shown,
 * and the rest get plain text on white with the image hidden. setSelectIndex and setDataList
 * change this state, then call notifyDataSetChanged so the rows are redrawn.
 */
package com.brirolor.fitpray.function.home.fragment.dial.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brirolor.fitpray.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 预览选择适配器
 * <p>
 */

public class PreviewTitleSelectAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context        context;
    /**
     * The adapter's own list, filled by copying the caller's elements, so later changes to the
     * caller's list do not show until setDataList is called.
     */
    private final List<String> dataList = new ArrayList<>();
    /**
     * Any value outside 0..count-1, such as -1, leaves every row unselected.
     */
    private int selectIndex;

    public PreviewTitleSelectAdapter(Context context, int selectIndex, List<String> dataList) {
        this.context = context;
        this.selectIndex = selectIndex;
        // A null list throws here, while setDataList ignores null.
        this.dataList.addAll(dataList);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return this.dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return this.dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id follows the row's place, not its string.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The tag carries the ViewHolder, so the three view lookups run only when a row is first
        // inflated.
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.item_dial_preview_select_title, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.nameTv.setText(dataList.get(position));
        // Both branches set all four properties, because a reused row keeps the styling of the
        // position it showed before. For example, with selectIndex 1, the row recycled from
        // position 1 to position 3 is reset to plain text on white.
        if (position == selectIndex) {
            holder.nameTv.setTextColor(ContextCompat.getColor(context, R.color.color_brown_6));
            holder.nameTv.setTypeface(Typeface.DEFAULT_BOLD);
            holder.containerRl.setBackgroundColor(ContextCompat.getColor(context, R.color.color_gray_9));
            holder.selectedImg.setVisibility(View.VISIBLE);
        } else {
            holder.nameTv.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            holder.nameTv.setTypeface(Typeface.DEFAULT);
            holder.containerRl.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            holder.selectedImg.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        // Redrawing lets the old and new selected rows swap styles.
        notifyDataSetChanged();
    }

    public void setDataList(List<String> dataList) {
        // A null list leaves the current items, and an empty list clears them. selectIndex is not
        // changed here, so it can point past the new end and mark nothing.
        if (null != dataList) {
            this.dataList.clear();
            this.dataList.addAll(dataList);
            notifyDataSetChanged();
        }
    }

    /**
     * Holds the three views of one row. The fields are package-private so that the binding class
     * can assign them.
     */
    static class ViewHolder {

        @BindView(R.id.dial_preview_select_title_container)
        RelativeLayout containerRl;
        @BindView(R.id.dial_preview_select_title_name_tv)
        TextView nameTv;
        @BindView(R.id.dial_preview_select_title_img)
        ImageView selectedImg;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
