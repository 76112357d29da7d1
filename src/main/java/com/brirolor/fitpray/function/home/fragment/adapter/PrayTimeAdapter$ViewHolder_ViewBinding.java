/*
 * Binds the seven annotated fields of PrayTimeAdapter.ViewHolder to the child views of one
 * inflated prayer row, and clears them again on unbind. The constructor looks up each view by id
 * inside the source view and casts it to the field's type. unbind nulls the same fields and can
 * succeed only once per binding.
 */
package com.brirolor.fitpray.function.home.fragment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirolor.fitpray.R;

public class PrayTimeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PrayTimeAdapter.ViewHolder target;

  /**
   * Each lookup throws an exception naming the field if the id is missing or the view has another
   * type, so the row layout must contain all seven ids.
   */
  public PrayTimeAdapter$ViewHolder_ViewBinding(PrayTimeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.prayImg = Utils.findRequiredViewAsType(source, R.id.pray_img, "field 'prayImg'", ImageView.class);
    target.prayName = Utils.findRequiredViewAsType(source, R.id.pray_name_tv, "field 'prayName'", TextView.class);
    target.prayShock = Utils.findRequiredViewAsType(source, R.id.pray_shock_tv, "field 'prayShock'", ImageView.class);
    target.prayTime = Utils.findRequiredViewAsType(source, R.id.pray_time_tv, "field 'prayTime'", TextView.class);
    target.offsetTime = Utils.findRequiredViewAsType(source, R.id.pray_offset_time_tv, "field 'offsetTime'", TextView.class);
    target.item_pray = Utils.findRequiredViewAsType(source, R.id.item_pray, "field 'item_pray'", RelativeLayout.class);
    target.offsetEditImg = Utils.findRequiredViewAsType(source, R.id.pray_offset_edit_iv, "field 'offsetEditImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    PrayTimeAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prayImg = null;
    target.prayName = null;
    target.prayShock = null;
    target.prayTime = null;
    target.offsetTime = null;
    target.item_pray = null;
    target.offsetEditImg = null;
  }
}
