/*
 * Connects HeightFragment's text views, the centimetre and inch rulers, the number layout, the
 * back text and the confirm button to the views found by id under the root view. unbind clears all
 * of them, after which the binding cannot be used again.
 */
package com.brirolor.fitpray.function.login.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirolor.fitpray.R;

import yanzhikai.ruler.BooheeRuler;
import yanzhikai.ruler.KgNumberLayout;

public class HeightFragment_ViewBinding implements Unbinder {
  private HeightFragment target;

  public HeightFragment_ViewBinding(HeightFragment target, View source) {
    this.target = target;

    // A required lookup throws immediately if the layout lacks the id or holds a view of a
    // different type. This is why both rulers must be present even though only one is ever shown.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.cmLeftHead = Utils.findRequiredViewAsType(source, R.id.cm_left_head, "field 'cmLeftHead'", BooheeRuler.class);
    target.inLeftHead = Utils.findRequiredViewAsType(source, R.id.in_left_head, "field 'inLeftHead'", BooheeRuler.class);
    target.knlLeftHead = Utils.findRequiredViewAsType(source, R.id.knl_left_head, "field 'knlLeftHead'", KgNumberLayout.class);
    target.cmNumber_tv = Utils.findRequiredViewAsType(source, R.id.cmnumber_tv, "field 'cmNumber_tv'", TextView.class);
    target.cmTv = Utils.findRequiredViewAsType(source, R.id.cm_tv, "field 'cmTv'", TextView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
  }

  @Override
  public void unbind() {
    HeightFragment target = this.target;
    // A repeated unbind fails here, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set back to null, so the fragment holds no views after unbinding.
    target.tv1 = null;
    target.cmLeftHead = null;
    target.inLeftHead = null;
    target.knlLeftHead = null;
    target.cmNumber_tv = null;
    target.cmTv = null;
    target.backTv = null;
    target.confirmBtn = null;
  }
}
