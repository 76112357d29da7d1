/*
 * Binds each dial mall category row: a "more" label, a Chinese or English category title, and a
 * horizontal strip of dials drawn by a nested MallCategoryAdapter. Both kinds of tap go to one
 * listener. The "more" label reports the row's index, and a dial tap reports the DialDetailBean
 * itself rather than indexes.
 */
package com.brirolor.fitpray.function.home.fragment.dial.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.network.bean.DialCategoryBean;
import com.brirolor.fitpray.network.bean.DialDetailBean;
import com.brirolor.fitpray.utils.PhoneDeviceUtil;

/**
 * 表盘商城列表适配器
 * <p>
 */

public class DialMallAdapter extends BaseQuickAdapter<DialCategoryBean, BaseViewHolder> {

    /**
     * Set through setOnClickListener. While it is null, both tap handlers do nothing.
     */
    private OnClickListener onClickListener;
    private String dialId = "";

    public DialMallAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final DialCategoryBean dialCategoryBean) {
        TextView textView = baseViewHolder.getView(R.id.item_dial_category_more_tv);
        // The label is made visible on every bind, so a recycled row always shows it.
        textView.setVisibility(View.VISIBLE);
        textView.setOnClickListener(view -> {
            if (null != onClickListener) {
                // The index is looked up with indexOf at tap time. It yields the first equal
                // element, or -1 if the category has left the list.
                onClickListener.onMoreClick(getData().indexOf(dialCategoryBean));
            }
        });
        // A language string containing "zh" picks getcName, and any other value picks getcNameEn.
        if (PhoneDeviceUtil.getSystemLanguage().contains("zh")) {
            ((TextView) baseViewHolder.getView(R.id.item_dial_category_name_tv)).setText(dialCategoryBean.getcName());
        } else {
            ((TextView) baseViewHolder.getView(R.id.item_dial_category_name_tv)).setText(dialCategoryBean.getcNameEn());
        }

        MallCategoryAdapter mallCategoryAdapter = new MallCategoryAdapter(R.layout.item_dial_mall_preview, dialCategoryBean.getDialList());
        mallCategoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (null != onClickListener) {
                // The inner adapter's own data is read at the tapped position, so the listener
                // gets the dial object for that position.
                onClickListener.onDialClick((DialDetailBean) adapter.getData().get(position));
            }
        });
        RecyclerView recyclerView = baseViewHolder.getView(R.id.item_dial_category_img_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The inner adapter and layout manager are rebuilt on each bind, replacing whatever a
        // recycled row held.
        recyclerView.setAdapter(mallCategoryAdapter);
    }

    /**
     * 设置监听器
     * @param onClickListener onClickListener
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    public interface OnClickListener {

        void onMoreClick(int position);
        void onDialClick(DialDetailBean dialDetailBean);
    }

}
