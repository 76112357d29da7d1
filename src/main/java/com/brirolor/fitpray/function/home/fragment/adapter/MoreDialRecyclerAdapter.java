/*
 * Shows a paged list of dials, each with a thumbnail and a name picked by system language. While
 * edit mode is on, every row also shows a delete overlay. setOpen switches the mode and rebinds
 * all rows, and taps on a thumbnail go to the registered listener with the item and its index.
 */
package com.brirolor.fitpray.function.home.fragment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.network.bean.MyDialListBean;
import com.brirolor.fitpray.utils.PhoneDeviceUtil;

import java.util.List;

public class MoreDialRecyclerAdapter extends BaseQuickAdapter<MyDialListBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * When true, convert shows each row's delete overlay.
     */
    private boolean isOpen = false;
    private RequestOptions options = new RequestOptions().placeholder(R.mipmap.default_dial_loading);
    private LinearLayout deleteLL;
    private OnClickListener onClickListener;

    public MoreDialRecyclerAdapter(int layoutResId, @androidx.annotation.Nullable List<MyDialListBean.DataBean> data) {
        super(layoutResId, data);
    }



    /**
     * 更新数据
     *
     * @param data
     */
    public void updateData(List<MyDialListBean.DataBean> data) {
        // Replaces the contents in place: the backing list is emptied, then the new items are
        // appended.
        getData().clear();
        addData(data);
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder holder, MyDialListBean.DataBean item) {
        // Glide shows the loading placeholder until the thumbnail arrives.
        Glide.with(getContext()).setDefaultRequestOptions(options).load(item.getThumb()).into((ImageView) holder.getView(R.id.item_my_dial_list_img));
        if (PhoneDeviceUtil.getSystemLanguage().contains("zh")) {
            holder.setText(R.id.item_face_list_name_tv, item.getAlias());
        } else {
            holder.setText(R.id.item_face_list_name_tv, item.getAlias_en());
        }

        // Overwritten on each bind, so it only ever refers to the row bound most recently.
        deleteLL = holder.getView(R.id.delete_ll);
        if (isOpen) {
            deleteLL.setVisibility(View.VISIBLE);
        } else {
            deleteLL.setVisibility(View.GONE);
        }
        // A listener set after rows are bound reaches them only when they are bound again. The
        // index is looked up with indexOf, which gives the first equal item, or -1 if the item is
        // no longer in the data.
        if (onClickListener != null) {
            if (deleteLL.getVisibility() == View.VISIBLE) {
                holder.getView(R.id.item_my_dial_list_img).setOnClickListener(v ->
                        onClickListener.onItemClick(v, item, getData().indexOf(item)));
            } else {
                holder.getView(R.id.item_my_dial_list_img).setOnClickListener(v -> {
                    if (onClickListener != null)
                        onClickListener.onItemClick(v, item, getData().indexOf(item));
                });
            }
        }


    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
        notifyDataSetChanged();
    }

    public interface OnClickListener {
        void onItemClick(View view, MyDialListBean.DataBean dataBean, int position);
    }
}
