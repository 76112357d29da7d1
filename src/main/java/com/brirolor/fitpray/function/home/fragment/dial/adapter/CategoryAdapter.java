/*
 * Binds each dial category row: it sets the category title in Chinese or English and fills a
 * horizontal strip of dial thumbnails through a nested PreviewAdapter. A tap on a thumbnail goes
 * to the one listener as two indexes: the category row and the thumbnail within it.
 */
package com.brirolor.fitpray.function.home.fragment.dial.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.network.bean.DialPreviewBean;
import com.brirolor.fitpray.utils.PhoneDeviceUtil;

/**
 * 表盘分类
 * <p>
 */

public class CategoryAdapter extends BaseQuickAdapter<DialPreviewBean, BaseViewHolder> {

    /**
     * Null until setOnClickListener is called, and thumbnail taps are dropped while it is null.
     */
    private OnClickListener onClickListener;

    public CategoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final DialPreviewBean dialCategoryBean) {
        // A system language string containing "zh" selects getName, and any other value selects
        // getNameEn.
        if (PhoneDeviceUtil.getSystemLanguage().contains("zh")) {
            ((TextView)baseViewHolder.getView(R.id.item_dial_category_name_tv)).setText(dialCategoryBean.getName());
        } else {
            ((TextView)baseViewHolder.getView(R.id.item_dial_category_name_tv)).setText(dialCategoryBean.getNameEn());
        }

        PreviewAdapter previewAdapter = new PreviewAdapter(R.layout.item_dial_mall_preview, dialCategoryBean.getDialList());
        previewAdapter.setOnItemClickListener((BaseQuickAdapter<?, ?> adapter, View view, int position) -> {
            if (onClickListener != null) {
                // The row index is found with indexOf when the tap happens. It gives the first
                // equal element, or -1 if the category is no longer in the list.
                onClickListener.onClick(getData().indexOf(dialCategoryBean), position);
            }
        });
        RecyclerView recyclerView = baseViewHolder.getView(R.id.item_dial_category_img_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // A new inner adapter and layout manager are set on each bind, so a recycled row shows
        // only this category's dials.
        recyclerView.setAdapter(previewAdapter);
    }

    /**
     * 设置监听器
     * @param onClickListener onClickListener
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick(int categoryIndex, int dialIndex);
    }

}
