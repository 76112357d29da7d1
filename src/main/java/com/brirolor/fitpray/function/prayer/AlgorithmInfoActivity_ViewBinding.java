/*
 * Connects AlgorithmInfoActivity to its inflated layout. The constructor looks up each required
 * view by resource ID, stores it in the activity's fields, and routes clicks on eight views to the
 * activity's single onClick(View), which must tell them apart by view ID. The binder keeps its own
 * references to those eight clickable views only so that unbind() can detach their listeners
 * later. Bind only after the layout is in place, because a missing or wrongly typed view makes the
 * lookup throw, and call unbind() at most once.
 */
package com.brirolor.fitpray.function.prayer;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirolor.fitpray.R;

public class AlgorithmInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binder fills in; unbind() sets it to null, which also serves as the
   * guard against a second unbind.
   */
  private AlgorithmInfoActivity target;

  /**
   * Held only so unbind() can clear the click listener set on this view; the same holds for the
   * seven fields below it.
   */
  private View fajrView;
  private View maghribView;
  private View ishaView;
  private View asrView;
  private View dhuhrView;
  private View adjustmentView;
  private View saveView;
  private View resetView;

  public AlgorithmInfoActivity_ViewBinding(AlgorithmInfoActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's window
    // can be found; the content view must already be set for the lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  public AlgorithmInfoActivity_ViewBinding(final AlgorithmInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws when the ID is absent or the view has a different
    // class; the quoted text names the field in that error.
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.algorithmInfoRl = Utils
        .findRequiredViewAsType(source, R.id.algorithm_info_rl, "field 'algorithmInfoRl'", RelativeLayout.class);
    target.asrSetText = Utils.findRequiredViewAsType(source, R.id.asr_set_text, "field 'asrSetText'", TextView.class);
    target.dhuhrSetText = Utils.findRequiredViewAsType(source, R.id.dhuhr_set_text, "field 'dhuhrSetText'", TextView.class);
    target.adjustmentSetText = Utils
        .findRequiredViewAsType(source, R.id.adjustment_set_text, "field 'adjustmentSetText'", TextView.class);
    target.algorithm_name_tv = Utils
        .findRequiredViewAsType(source, R.id.algorithm_name_tv, "field 'algorithm_name_tv'", TextView.class);
    // The Fajr value text is both stored in a field and made clickable, so the view is fetched
    // once, cast into the field, kept for unbind(), and then given a listener.
    view = Utils.findRequiredView(source, R.id.fajr_value_text, "field 'fajrTv' and method 'onClick'");
    target.fajrTv = Utils.castView(view, R.id.fajr_value_text, "field 'fajrTv'", TextView.class);
    fajrView = view;
    // The debouncing listener drops rapid repeat clicks before calling doClick. The anonymous
    // class captures the constructor's target parameter, not the field, so the activity stays
    // reachable from this view until unbind() removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.maghrib_value_text, "field 'maghribTv' and method 'onClick'");
    target.maghribTv = Utils.castView(view, R.id.maghrib_value_text, "field 'maghribTv'", TextView.class);
    maghribView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.isha_value_text, "field 'ishaTv' and method 'onClick'");
    target.ishaTv = Utils.castView(view, R.id.isha_value_text, "field 'ishaTv'", TextView.class);
    ishaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.maghrib_rg = Utils.findRequiredViewAsType(source, R.id.maghrib_rg, "field 'maghrib_rg'", RadioGroup.class);
    target.isha_rg = Utils.findRequiredViewAsType(source, R.id.isha_rg, "field 'isha_rg'", RadioGroup.class);
    target.maghrib_degrees_rb = Utils.findRequiredViewAsType(source, R.id.maghrib_degrees_rb, "field 'maghrib_degrees_rb'", RadioButton.class);
    target.maghrib_minutes_rb = Utils.findRequiredViewAsType(source, R.id.maghrib_minutes_rb, "field 'maghrib_minutes_rb'", RadioButton.class);
    target.isha_degrees_rb = Utils.findRequiredViewAsType(source, R.id.isha_degrees_rb, "field 'isha_degrees_rb'", RadioButton.class);
    target.isha_minutes_rb = Utils.findRequiredViewAsType(source, R.id.isha_minutes_rb, "field 'isha_minutes_rb'", RadioButton.class);
    // The Asr row, and the Dhuhr, adjustment, save and reset views after it, only need a click
    // handler, so none of them is stored in a field on the activity.
    view = Utils.findRequiredView(source, R.id.asr_rl, "method 'onClick'");
    asrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dhuhr_rl, "method 'onClick'");
    dhuhrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.adjustment_rl, "method 'onClick'");
    adjustmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_ll, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_img, "method 'onClick'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AlgorithmInfoActivity target = this.target;
    // A second call finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to views that are no longer shown.
    target.img_back = null;
    target.algorithmInfoRl = null;
    target.asrSetText = null;
    target.dhuhrSetText = null;
    target.adjustmentSetText = null;
    target.algorithm_name_tv = null;
    target.fajrTv = null;
    target.maghribTv = null;
    target.ishaTv = null;
    target.maghrib_rg = null;
    target.isha_rg = null;
    target.maghrib_degrees_rb = null;
    target.maghrib_minutes_rb = null;
    target.isha_degrees_rb = null;
    target.isha_minutes_rb = null;

    // Detaching each listener breaks the view-to-activity link held by the anonymous listener; the
    // binder's own reference to the view is then cleared.
    fajrView.setOnClickListener(null);
    fajrView = null;
    maghribView.setOnClickListener(null);
    maghribView = null;
    ishaView.setOnClickListener(null);
    ishaView = null;
    asrView.setOnClickListener(null);
    asrView = null;
    dhuhrView.setOnClickListener(null);
    dhuhrView = null;
    adjustmentView.setOnClickListener(null);
    adjustmentView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    resetView.setOnClickListener(null);
    resetView = null;
  }
}
