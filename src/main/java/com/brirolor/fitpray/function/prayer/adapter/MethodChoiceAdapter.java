/*
 * Drives a BaseAdapter list of AlgorithmBean calculation methods in which one row can be shown as
 * chosen. getView reuses rows through a ViewHolder kept in the view's tag, fills in the names, and
 * paints each row as selected or not by comparing its position with selectInt. A tap only reports
 * the position and bean to onClickListener and then redraws. The highlight moves only when the
 * caller calls setSelectInt.
 */
package com.brirolor.fitpray.function.prayer.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.function.prayer.bean.AlgorithmBean;

import java.util.ArrayList;
import java.util.List;

public class MethodChoiceAdapter extends BaseAdapter {

    private Activity mContext;
    private LayoutInflater inflater;
    /**
     * Holds the list that was passed in, not a copy, so the caller and the adapter share it until
     * updateData swaps the reference.
     */
    List<AlgorithmBean> list = new ArrayList<>();
    /**
     * Starts at -1, which matches no position, so no row is highlighted until setSelectInt is
     * called.
     */
    private int selectInt = -1;
    private onClickListener onClickListener;

    public MethodChoiceAdapter(Activity mContext, List<AlgorithmBean> list) {
        this.mContext = mContext;
        this.list = list;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // With no recycled row, one is inflated and its holder is stored as the tag; otherwise the
        // holder comes back from the tag, and every field below is reset because the row still
        // shows the previous item.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_calculation_method, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.methodRb.setChecked(false);
        holder.methodName.setText(list.get(position).getName());
        holder.abridgeName.setText(list.get(position).getAbridgeName());

        // When the abridged name is empty, the full name moves into the abridged field and the
        // full-name field is hidden, so the row shows one line. For example, name "X" with
        // abridged "" shows "X" in abridgeName, and methodName is gone.
        if (list.get(position).getAbridgeName().equals("")) {
            holder.methodName.setVisibility(View.GONE);
            holder.abridgeName.setText(list.get(position).getName());
        }else{
            holder.methodName.setVisibility(View.VISIBLE);
        }

        if (position == 0) {
            holder.chooseRl.setBackgroundResource(R.drawable.shape_left_corners72_bg);
        }

        // Both branches set the background, radio state and both text colors, so a recycled row
        // never keeps the look of its earlier item.
        if (position == getSelectInt()) {
            holder.chooseRl.setBackgroundColor(mContext.getResources().getColor(R.color.color_green_21));
            holder.methodRb.setChecked(true);
            holder.methodName.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.abridgeName.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.chooseRl.setBackgroundColor(mContext.getResources().getColor(R.color.date_un_select_bg_color));
            holder.methodRb.setChecked(false);
            holder.methodName.setTextColor(mContext.getResources().getColor(R.color.watch_face_text_swatches_5_13));
            holder.abridgeName.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        }

        // A new listener is attached on each bind, so it captures the position this row shows now,
        // not the one it was created for.
        holder.chooseRl.setOnClickListener((View view) -> {
            //点击item触发的事件
            if (onClickListener!=null){
                onClickListener.onChooseCheck(position, list.get(position));
            }
            // Redraws all rows after the callback, whether or not the selection changed.
            notifyDataSetChanged();
        });

        return convertView;
    }

    public int getSelectInt() {
        return selectInt;
    }

    public void setSelectInt(int selectInt) {
        this.selectInt = selectInt;
        notifyDataSetChanged();
    }

    public interface onClickListener {
        void onChooseCheck(int position, AlgorithmBean bean);
    }

    /**
     * Empties the currently held list object in place and then adopts the given list as the
     * backing list without copying; passing the list already held empties it before it is adopted.
     */
    public void updateData(List<AlgorithmBean> list) {
        this.list.clear();
        this.list = list;
        notifyDataSetChanged();
    }

    public com.brirolor.fitpray.function.prayer.adapter.MethodChoiceAdapter.onClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(com.brirolor.fitpray.function.prayer.adapter.MethodChoiceAdapter.onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    static class ViewHolder {
        @BindView(R.id.method_rb)
        RadioButton methodRb;
        @BindView(R.id.method_name_text)
        TextView methodName;
        @BindView(R.id.method_abridge_name_text)
        TextView abridgeName;
        @BindView(R.id.choose_rl)
        RelativeLayout chooseRl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
