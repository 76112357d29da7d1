/*
 * Binds online dial entries to rows: a Glide-loaded thumbnail with a placeholder, a name chosen by
 * the system language, and a status text that is hidden. Taps on a whole row go to an optional
 * listener with the item and its position. updateData replaces the list contents and redraws. The
 * showOwner flag is set through the constructors and defaults to true when the two-argument one is
 * used.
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
import com.brirolor.fitpray.network.bean.DialListBean;
import com.brirolor.fitpray.utils.PhoneDeviceUtil;

import java.util.List;

public class OnlineDialRecyclerAdapter extends BaseQuickAdapter<DialListBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    private boolean isShowOwner = true;
    private RequestOptions options;

    public OnlineDialRecyclerAdapter(int layoutResId, @Nullable List<DialListBean.DataBean> data) {
        // Delegates with isShowOwner set to true, so both constructors share one setup path.
        this(layoutResId, true, data);
    }

    public OnlineDialRecyclerAdapter(int layoutResId, boolean isShowOwner, @Nullable List<DialListBean.DataBean> data) {
        super(layoutResId, data);
        this.isShowOwner = isShowOwner;
        options = new RequestOptions()
                .placeholder(R.mipmap.default_dial_loading);
    }

    public void updateData(List<DialListBean.DataBean> data) {
        this.getData().clear();
        this.addData(data);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, DialListBean.DataBean item) {
        // Glide is keyed to the adapter's context, and the placeholder options apply until the
        // thumbnail loads.
        Glide.with(getContext()).setDefaultRequestOptions(options).load(item.getThumb()).into((ImageView) helper.getView(R.id.item_face_list_img));
        // Any language string containing "zh" picks the alias; every other language picks
        // alias_en, e.g. "zh-CN" shows alias and "en-US" shows alias_en.
        if (PhoneDeviceUtil.getSystemLanguage().contains("zh")) {
            helper.setText(R.id.item_face_list_name_tv, item.getAlias());
        } else {
            helper.setText(R.id.item_face_list_name_tv, item.getAlias_en());
        }
        // Hidden on every bind, so a recycled row never shows this text.
        helper.getView(R.id.item_face_list_states_tv).setVisibility(View.GONE);
        // The click handler is attached only if a listener exists at bind time; rows bound before
        // setOnClickListener get no handler until they are rebound.
        if (onClickListener != null) {
            helper.itemView.setOnClickListener(v -> {
                // The position is looked up when the tap happens with indexOf, which matches by
                // equals and returns the first match, or -1 if the item is no longer in the list.
                onClickListener.onItemClick(v, item, getData().indexOf(item));
            });
        }
    }

    public interface OnClickListener {
        void onItemClick(View view, DialListBean.DataBean bean, int position);
    }

    private OnlineDialRecyclerAdapter.OnClickListener onClickListener;

    public void setOnClickListener(OnlineDialRecyclerAdapter.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
