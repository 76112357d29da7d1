/*
 * Shows the thumbnail of each DialPreviewBean.DialBean in an image view with Glide, using a
 * placeholder while it loads. CategoryAdapter creates one per category row, with that category's
 * dial list.
 */
package com.brirolor.fitpray.function.home.fragment.dial.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.network.bean.DialPreviewBean;

import java.util.List;

/**
 * 表盘预览图片Adapter
 * <p>
 */

public class PreviewAdapter extends BaseQuickAdapter<DialPreviewBean.DialBean, BaseViewHolder> {

    private RequestOptions options;

    /**
     * Creates an adapter with no data. Both constructors set up the same placeholder options.
     */
    public PreviewAdapter(int layoutRes) {
        super(layoutRes);
        options = new RequestOptions().placeholderOf(R.mipmap.default_dial_loading);
    }

    public PreviewAdapter(int layoutRes, List<DialPreviewBean.DialBean> dialList) {
        super(layoutRes, dialList);
        options = new RequestOptions()
                .placeholderOf(R.mipmap.default_dial_loading);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DialPreviewBean.DialBean dialBean) {
        ImageView imageView = baseViewHolder.getView(R.id.dial_mall_preview_img);
        String url = dialBean.getThumb();
        // into() cancels any earlier request on this view, so a reused row loads only this dial's
        // URL.
        Glide.with(imageView).setDefaultRequestOptions(options).load(url).into(imageView);
    }

}
