/*
 * Draws one dial in a mall category strip. It loads the dial's thumbnail URL into the image with
 * Glide and shows the dial's alias under it in Chinese or English. The list is given at
 * construction, as DialMallAdapter does for each category row.
 */
package com.brirolor.fitpray.function.home.fragment.dial.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.network.bean.DialDetailBean;
import com.brirolor.fitpray.utils.PhoneDeviceUtil;

import java.util.List;

/**
 * 表盘预览图片Adapter
 * <p>
 */

public class MallCategoryAdapter extends BaseQuickAdapter<DialDetailBean, BaseViewHolder> {

    private RequestOptions requestOptions;

    public MallCategoryAdapter(int layoutResId, List<DialDetailBean> dialList) {
        super(layoutResId, dialList);
        // Built once per adapter. Its placeholder image shows until the thumbnail has loaded.
        requestOptions = new RequestOptions()
                .placeholderOf(R.mipmap.default_dial_loading);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DialDetailBean dialDetailBean) {
        ImageView imageView = baseViewHolder.getView(R.id.dial_mall_preview_img);
        String url = dialDetailBean.getThumb();
        Glide.with(imageView).setDefaultRequestOptions(requestOptions).load(url).into(imageView);
        TextView nameTv = baseViewHolder.getView(R.id.dial_mall_preview_name_tv);
        // The same item_dial_mall_preview layout is used by PreviewAdapter, which never touches
        // this label. This is the only adapter shown that makes the label visible.
        nameTv.setVisibility(View.VISIBLE);
        // "zh" in the system language picks getAlias, and otherwise getAlias_en is shown.
        nameTv.setText(PhoneDeviceUtil.getSystemLanguage().contains("zh") ? dialDetailBean.getAlias() : dialDetailBean.getAlias_en());
    }

}
