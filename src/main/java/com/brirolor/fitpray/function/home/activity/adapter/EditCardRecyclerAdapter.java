/*
 * A RecyclerView adapter that shows a list of strings as rows with a name and a drag handle, and
 * reports long presses to one optional listener. The adapter owns its list, and updateData
 * replaces the contents in place. Other code can reach that same list through getDataList, for
 * example to reorder it during a drag. The listener must be set before rows are bound, because
 * onBindViewHolder only attaches the long-press handler when a listener is already present.
 */
package com.brirolor.fitpray.function.home.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brirolor.fitpray.R;

import java.util.ArrayList;
import java.util.List;

public class EditCardRecyclerAdapter extends RecyclerView.Adapter<EditCardRecyclerAdapter.ViewHolder> {
    /**
     * Never replaced after construction, so a reference obtained from getDataList stays valid
     * across every updateData call.
     */
    private List<String> dataList = new ArrayList<String>();
    private LayoutInflater inflater;
    private OnItemClickListener mOnItemClickListener;

    public EditCardRecyclerAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false inflates with the parent's layout params but leaves attaching to the
        // RecyclerView.
        return new ViewHolder(inflater.inflate(R.layout.item_edit_card, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.nameTv.setText(dataList.get(position));

        // 如果设置了回调，则设置点击事件
        if (mOnItemClickListener != null) {
            // Returning true consumes the long press, so no ordinary click follows it; the
            // position used is the one captured at bind time.
            holder.itemView.setOnLongClickListener(v -> {
                mOnItemClickListener.onItemLongClick(holder.itemView,dataList.get(position),position);
                return true;
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
    /**
     * Returns the live list rather than a copy, so callers that change it must call a notify
     * method themselves.
     */
    public List<String> getDataList() {
        return dataList;
    }
    /**
     * Clears and refills the existing list instead of swapping it, then redraws every row.
     */
    public void updateData(List<String> stringList ){
        dataList.clear();
        dataList.addAll(stringList);
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_edit_card_name_tv)
        TextView nameTv;
        @BindView(R.id.item_edit_card_drag_img)
        ImageView dragImg;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
    public interface OnItemClickListener {
        void onItemLongClick(View view, Object entity, int position);
    }

}
