/*
 * Shows KoranBean rows in a RecyclerView and reports each row tap, with the bean and its current
 * position, to a listener set through setOnItemClickListener.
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

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.function.prayer.bean.KoranBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Koran audio list: title, artist and a playing mark per row. updateData copies the row list but
 * keeps the same KoranBean objects, so a play flag changed by the caller shows after
 * notifyDataSetChanged.
 */
public class KoranAdapter extends RecyclerView.Adapter<KoranAdapter.ViewHolder> {

    /**
     * Owned by the adapter and changed only by updateData.
     */
    private final List<KoranBean> list = new ArrayList<>();
    private final LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;

    public KoranAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_koran, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        KoranBean bean = list.get(position);
        holder.name.setText(bean.getName());
        holder.author.setText(bean.getAuthor());
        // The pause icon marks the row that is playing, and the play icon marks every other row.
        holder.play.setImageResource(bean.isPlay() ? R.mipmap.ic_pause : R.mipmap.ic_play);
        // A new listener is set on each bind; it reads the position when tapped instead of
        // capturing position, so a row that has moved still reports its current index.
        holder.itemView.setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            // NO_POSITION means the row is being removed or the data changed without a new layout
            // yet, so that tap is dropped, as is any tap made while no listener is set.
            if (onItemClickListener != null && index != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(list.get(index), index);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void updateData(List<KoranBean> newList) {
        List<KoranBean> copy = new ArrayList<>(newList);
        list.clear();
        list.addAll(copy);
        // notifyDataSetChanged rebinds every row, since no change to a single item is tracked.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(KoranBean koranBean, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per inflated row, so binding does not search the view tree again.
         */
        final TextView name;
        final TextView author;
        final ImageView play;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_koran_name_tv);
            author = itemView.findViewById(R.id.item_koran_author_tv);
            play = itemView.findViewById(R.id.item_koran_play_iv);
        }
    }
}
