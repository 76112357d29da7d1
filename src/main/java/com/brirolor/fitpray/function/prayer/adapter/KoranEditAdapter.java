/*
 * Shows an editable list of KoranBean names in a RecyclerView, each row with delete and
 * move-to-top buttons. The adapter owns one list, which updateData refills and getDataList exposes
 * directly. Button taps reach an OnItemClickListener as the row's current adapter position, and
 * the listener decides how the data changes.
 */
package com.brirolor.fitpray.function.prayer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.function.prayer.bean.KoranBean;

import java.util.ArrayList;
import java.util.List;

public class KoranEditAdapter extends RecyclerView.Adapter<KoranEditAdapter.ViewHolder> {

    /**
     * This list object is kept for the adapter's life, because updateData refills it rather than
     * replacing it, so a reference from getDataList stays current.
     */
    private List<KoranBean> list = new ArrayList<>();
    private final LayoutInflater inflater;
    private OnItemClickListener mOnItemClickListener;

    public KoranEditAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_koran_edit,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        KoranBean bean = list.get(position);
        holder.tvName.setText(bean.getName());
        // Click handlers are attached only if a listener was set before this row was bound, so
        // rows bound earlier get them on their next bind.
        if (mOnItemClickListener!=null){
            holder.ivDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time so that moves made since binding are
                    // reflected; it is RecyclerView.NO_POSITION (-1) while the row is being
                    // removed or a layout is pending.
                    mOnItemClickListener.onItemDelete(holder.getAdapterPosition());
                }
            });
            holder.ivTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemTop(holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Returns the backing list itself, so edits made through it appear on screen only after a
     * notify call.
     */
    public List<KoranBean> getDataList(){
        return list;
    }

    /**
     * Copies the entries, so later edits to the caller's list do not reach the adapter; passing
     * this adapter's own list would clear it before the copy and leave it empty.
     */
    public void updateData(List<KoranBean> list){
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemDelete(int position);
        void onItemTop(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.ivDrag)
        ImageView ivDrag;
        @BindView(R.id.ivDel)
        ImageView ivDel;
        @BindView(R.id.ivTop)
        ImageView ivTop;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
