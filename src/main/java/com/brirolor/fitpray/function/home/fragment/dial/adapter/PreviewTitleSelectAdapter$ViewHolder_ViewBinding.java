/*
 * Connects a PreviewTitleSelectAdapter.ViewHolder to its row view. The constructor finds the
 * container, the name label and the check image by id and stores them in the holder's fields.
 * unbind later clears those fields. The holder's ButterKnife.bind call creates this binding.
 */
package com.brirolor.fitpray.function.home.fragment.dial.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirolor.fitpray.R;

public class PreviewTitleSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PreviewTitleSelectAdapter.ViewHolder target;

  public PreviewTitleSelectAdapter$ViewHolder_ViewBinding(PreviewTitleSelectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view has another type. The quoted
    // text names the field in that error.
    target.containerRl = Utils.findRequiredViewAsType(source, R.id.dial_preview_select_title_container, "field 'containerRl'", RelativeLayout.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.dial_preview_select_title_name_tv, "field 'nameTv'", TextView.class);
    target.selectedImg = Utils.findRequiredViewAsType(source, R.id.dial_preview_select_title_img, "field 'selectedImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    PreviewTitleSelectAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerRl = null;
    target.nameTv = null;
    target.selectedImg = null;
  }
}
