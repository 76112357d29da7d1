/*
 * Binds a list of DeviceFunBean items to rows that show an icon and a name.
 */
package com.brirolor.fitpray.function.home.fragment.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.function.home.fragment.bean.DeviceFunBean;

public class DeviceFunctionAdapter extends BaseQuickAdapter<DeviceFunBean, BaseViewHolder> {
    public DeviceFunctionAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, DeviceFunBean deviceFunBean) {
        // An icon value of -1 means no icon: the image view is not touched, while the name is
        // always set.
        if (deviceFunBean.getFunIcon() != -1)
            ((ImageView) holder.getView(R.id.device_function_img)).setImageResource(deviceFunBean.getFunIcon());
        ((TextView) holder.getView(R.id.device_function_tv)).setText(deviceFunBean.getFunName());
    }
}
