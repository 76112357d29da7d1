/*
 * Connects BirthdayFragment's button, back text and three date wheels to the views with matching
 * ids under the given root view, and clears those fields again on unbind.
 */
package com.brirolor.fitpray.function.login.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirolor.fitpray.R;
import com.weigan.loopview.LoopView;

public class BirthdayFragment_ViewBinding implements Unbinder {
  private BirthdayFragment target;

  public BirthdayFragment_ViewBinding(BirthdayFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type, so the layout must
    // contain all five views.
    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'nextBtn'", Button.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.yearLoop = Utils.findRequiredViewAsType(source, R.id.date_year_loop, "field 'yearLoop'", LoopView.class);
    target.monthLoop = Utils.findRequiredViewAsType(source, R.id.date_month_loop, "field 'monthLoop'", LoopView.class);
    target.dayLoop = Utils.findRequiredViewAsType(source, R.id.date_day_loop, "field 'dayLoop'", LoopView.class);
  }

  @Override
  public void unbind() {
    BirthdayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call hits the check above and
    // throws.
    this.target = null;

    target.nextBtn = null;
    target.backTv = null;
    target.yearLoop = null;
    target.monthLoop = null;
    target.dayLoop = null;
  }
}
