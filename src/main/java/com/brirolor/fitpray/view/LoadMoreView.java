/*
 * Supplies the footer layout for a BaseRecyclerViewAdapterHelper adapter and maps each load state
 * to a child view of that layout by id.
 */
package com.brirolor.fitpray.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brirolor.fitpray.R;
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Footer of a paged list: loading, tap to retry, or the end of the list.
 */
public class LoadMoreView extends BaseLoadMoreView {

    @Override
    public View getRootView(ViewGroup parent) {
        // attachToRoot is false because the adapter adds the footer to the list itself.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.view_load_more, parent, false);
    }

    @Override
    public View getLoadingView(BaseViewHolder holder) {
        // Each state getter looks up a view inside the inflated layout, so all four ids must exist
        // in view_load_more.
        return holder.getView(R.id.load_more_loading_view);
    }

    @Override
    public View getLoadComplete(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_complete_view);
    }

    @Override
    public View getLoadEndView(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_end_view);
    }

    @Override
    public View getLoadFailView(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_fail_view);
    }
}
