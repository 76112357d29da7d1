/*
 * Connects GenderFragment's back text, next button, two checkboxes and their two row layouts to
 * the views found by id under the root view, and nulls them all on unbind.
 */
package com.brirolor.fitpray.function.login.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirolor.fitpray.R;

public class GenderFragment_ViewBinding implements Unbinder {
  private GenderFragment target;

  public GenderFragment_ViewBinding(GenderFragment target, View source) {
    this.target = target;

    // Every view is required. A missing id or a view of the wrong type throws here, when the
    // binding is created, rather than later when the view is used.
    target.back_img = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'back_img'", TextView.class);
    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'nextBtn'", Button.class);
    target.manRb = Utils.findRequiredViewAsType(source, R.id.man_rb, "field 'manRb'", CheckBox.class);
    target.womanRb = Utils.findRequiredViewAsType(source, R.id.woman_rb, "field 'womanRb'", CheckBox.class);
    target.manll = Utils.findRequiredViewAsType(source, R.id.man_ll, "field 'manll'", LinearLayout.class);
    target.womanll = Utils.findRequiredViewAsType(source, R.id.woman_ll, "field 'womanll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GenderFragment target = this.target;
    // unbind may be called only once per binding, because the target is nulled right after this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_img = null;
    target.nextBtn = null;
    target.manRb = null;
    target.womanRb = null;
    target.manll = null;
    target.womanll = null;
  }
}
