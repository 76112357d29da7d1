/*
 * Binds dial entries to rows, loading each entry's thumbnail into the preview image with Glide and
 * forwarding taps on that image to an optional listener along with the row's item. updateData
 * swaps in a whole new list and redraws. The edit flag is kept here and toggling it redraws every
 * row.
 */
package com.brirolor.fitpray.function.device.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.network.bean.MyDialListBean;

import java.util.List;

public class MyDialRecyclerAdapter extends BaseQuickAdapter<MyDialListBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    private boolean isEdit = false;
    private RequestOptions options;

    public MyDialRecyclerAdapter(int layoutResId, @Nullable List<MyDialListBean.DataBean> data) {
        super(layoutResId, data);
        // Built once in the constructor and reused for every row, so each thumbnail shows the same
        // loading placeholder until its image arrives.
        options = RequestOptions.placeholderOf(R.mipmap.default_dial_loading);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyDialListBean.DataBean item) {
        ImageView img = helper.getView(R.id.dial_mall_preview_img);
        Glide.with(img).setDefaultRequestOptions(options).load(item.getThumb()).into(img);
        // The listener is read when the tap happens, not when the row binds, so one set later
        // still receives taps; while it is null, taps do nothing.
        helper.getView(R.id.dial_mall_preview_img).setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onItemClick(v, item);
            }
        });
    }

    /**
     * Clearing first means the adapter ends up holding only the new items, not the old ones plus
     * the new; notifyDataSetChanged then rebinds all rows.
     */
    public void updateData(List<MyDialListBean.DataBean> data) {
        this.getData().clear();
        this.addData(data);
        notifyDataSetChanged();
    }

    public interface OnClickListener {
        void onItemClick(View view, MyDialListBean.DataBean myDialData);
    }

    private MyDialRecyclerAdapter.OnClickListener onClickListener;

    /**
     * Notifying after storing the flag rebinds every visible row, so each row is redrawn while the
     * new value is set.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setOnClickListener(MyDialRecyclerAdapter.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
