/*
 * Connects SportModeActivity's fields and click handler to views looked up under a root view. When
 * no root is given, the window's decor view is used. Each required view must exist with the
 * expected type, or construction fails with a message naming the field or method. The four
 * clickable views are kept in fields only so unbind can detach their listeners.
 */
package com.brirolor.fitpray.function.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.title.TitleBar;

/**
 * Binds SportModeActivity's title, totals and unit views, and sends clicks on the setting, target,
 * record and start views to target.onClick. unbind undoes both, and may be called only once.
 */
public class SportModeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. That null is what makes a second unbind throw.
   */
  private SportModeActivity target;

  private View view7f0902fc;

  private View view7f090300;

  private View view7f0902f9;

  private View view7f0902f7;

  @UiThread
  public SportModeActivity_ViewBinding(SportModeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SportModeActivity_ViewBinding(final SportModeActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is missing or the
    // view has the wrong class.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'titleBar'", TitleBar.class);
    target.sportTitle = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'sportTitle'", LinearLayout.class);
    target.sportTotalTv = Utils.findRequiredViewAsType(source, R.id.fragment_sport_total_tv, "field 'sportTotalTv'", TextView.class);
    target.sportUnitTv = Utils.findRequiredViewAsType(source, R.id.fragment_sport_record_unit_tv, "field 'sportUnitTv'", TextView.class);
    target.sportDistanceTv = Utils.findRequiredViewAsType(source, R.id.fragment_sport_record_distance_tv_light, "field 'sportDistanceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_sport_setting_img, "method 'onClick'");
    view7f0902fc = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable has run, so a
    // fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound view forwards to the same target.onClick, which must branch on the view's
        // id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_sport_target_set_img, "method 'onClick'");
    view7f090300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_sport_record_ll_light, "method 'onClick'");
    view7f0902f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_sport_mode_img, "method 'onClick'");
    view7f0902f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SportModeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the remaining work, so any repeated call is rejected by the
    // check above.
    this.target = null;

    // Nulling the activity's fields drops its references to the views.
    target.titleBar = null;
    target.sportTitle = null;
    target.sportTotalTv = null;
    target.sportUnitTv = null;
    target.sportDistanceTv = null;

    // Listeners are removed so the views no longer call back into the activity after unbind.
    view7f0902fc.setOnClickListener(null);
    view7f0902fc = null;
    view7f090300.setOnClickListener(null);
    view7f090300 = null;
    view7f0902f9.setOnClickListener(null);
    view7f0902f9 = null;
    view7f0902f7.setOnClickListener(null);
    view7f0902f7 = null;
  }
}
