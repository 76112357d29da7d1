/*
 * Renders each permission entry as a title, a description and a state label. The label's text and
 * color depend on whether the permission is granted. Both colors are picked once, in the
 * constructor, from the skin type, so a skin change only shows in a newly created adapter.
 */
package com.brirolor.fitpray.function.setting.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.function.setting.bean.PermissionBean;

import java.util.List;

public class PermissionAdapter extends BaseQuickAdapter<PermissionBean, BaseViewHolder> {
  private int grantedColor;
  private int deniedColor;
  public PermissionAdapter(int layoutResId, @Nullable List<PermissionBean> data) {
    super(layoutResId, data);
    if (AppConfig.getInstance().getSkinType() == 0) {
      // -1 as an ARGB int is opaque white, which the dark skin uses for granted labels.
      grantedColor = -1;
      deniedColor = Color.parseColor("#00FFC2");
    }else {
      grantedColor = Color.parseColor("#888888");
      deniedColor = Color.parseColor("#0066FF");
    }
  }

  @Override protected void convert(@NonNull BaseViewHolder helper, PermissionBean item) {
    TextView title = helper.getView(R.id.item_permission_title_tv);
    title.setText(item.getTitle());
    TextView des = helper.getView(R.id.item_permission_des_tv);
    des.setText(item.getDes());
    TextView state = helper.getView(R.id.item_permission_state_tv);
    // For example, on the dark skin a granted entry shows text_granted in white, and a denied one
    // shows text_permission_setting in deniedColor.
    if (item.isGranted()){
      state.setText(R.string.text_granted);
      state.setTextColor(grantedColor);
    }else {
      state.setText(R.string.text_permission_setting);
      state.setTextColor(deniedColor);
    }
  }
}
