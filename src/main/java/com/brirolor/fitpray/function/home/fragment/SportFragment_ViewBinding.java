/*
 * Connects a SportFragment to its layout and wires six clickable views to the fragment's single
 * onViewClicked handler. It stores ten views in the fragment's fields: a tab container, four title
 * labels, a ViewPager2 and four radio buttons. Each clickable view is also kept in a private field
 * so unbind can detach its listener. The base class binds first and unbinds last, and unbind may
 * run only once per binding.
 */
package com.brirolor.fitpray.function.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.fragment.BaseStatusBarFragment_ViewBinding;

public class SportFragment_ViewBinding extends BaseStatusBarFragment_ViewBinding {
  private SportFragment target;

  /**
   * Each of these six fields holds one click-bound view from the constructor, so unbind can remove
   * the listener that captures the fragment.
   */
  private View view7f090306;

  private View view7f0902fe;

  private View view7f0902f3;

  private View view7f0902f6;

  private View view7f090302;

  private View view7f0902fa;

  @UiThread
  public SportFragment_ViewBinding(final SportFragment target, View source) {
    super(target, source);

    this.target = target;

    // Reused for each clickable view in turn; the value that matters afterwards is the copy saved
    // in the matching field.
    View view;
    target.sportTapLL = Utils.findRequiredViewAsType(source, R.id.sport_tap_ll, "field 'sportTapLL'", LinearLayout.class);
    target.walkingTitleTv = Utils.findRequiredViewAsType(source, R.id.fragment_sport_walking_title_tv, "field 'walkingTitleTv'", TextView.class);
    target.runTitleTv = Utils.findRequiredViewAsType(source, R.id.fragment_sport_run_title_tv, "field 'runTitleTv'", TextView.class);
    target.cyclingTitleTv = Utils.findRequiredViewAsType(source, R.id.fragment_sport_cycling_title_tv, "field 'cyclingTitleTv'", TextView.class);
    target.indoorTitleTv = Utils.findRequiredViewAsType(source, R.id.fragment_sport_indoor_title_tv, "field 'indoorTitleTv'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.fragment_sport_view_pager, "field 'viewPager'", ViewPager2.class);
    target.walkingRbtn = Utils.findRequiredViewAsType(source, R.id.fragment_sport_walking_title_rbtn, "field 'walkingRbtn'", RadioButton.class);
    target.runRbtn = Utils.findRequiredViewAsType(source, R.id.fragment_sport_run_title_rbtn, "field 'runRbtn'", RadioButton.class);
    target.indoorRbtn = Utils.findRequiredViewAsType(source, R.id.fragment_sport_indoor_title_rbtn, "field 'indoorRbtn'", RadioButton.class);
    target.cyclingRbtn = Utils.findRequiredViewAsType(source, R.id.fragment_sport_cycling_title_rbtn, "field 'cyclingRbtn'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.fragment_sport_walking_title_rl, "method 'onViewClicked'");
    view7f090306 = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before its pending
    // re-enable has run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same method with the clicked view, so the fragment must tell
        // them apart by the view's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_sport_run_title_rl, "method 'onViewClicked'");
    view7f0902fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_sport_cycling_title_rl, "method 'onViewClicked'");
    view7f0902f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_sport_indoor_title_rl, "method 'onViewClicked'");
    view7f0902f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Besides the four tab rows, the title row and the record image also go to onViewClicked.
    view = Utils.findRequiredView(source, R.id.fragment_sport_title_rl, "method 'onViewClicked'");
    view7f090302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_sport_record_img, "method 'onViewClicked'");
    view7f0902fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SportFragment target = this.target;
    // Guards against a double unbind; the binding is cleared before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sportTapLL = null;
    target.walkingTitleTv = null;
    target.runTitleTv = null;
    target.cyclingTitleTv = null;
    target.indoorTitleTv = null;
    target.viewPager = null;
    target.walkingRbtn = null;
    target.runRbtn = null;
    target.indoorRbtn = null;
    target.cyclingRbtn = null;

    // Detaching the listeners drops the anonymous classes that hold the final target, so the views
    // no longer reach the fragment.
    view7f090306.setOnClickListener(null);
    view7f090306 = null;
    view7f0902fe.setOnClickListener(null);
    view7f0902fe = null;
    view7f0902f3.setOnClickListener(null);
    view7f0902f3 = null;
    view7f0902f6.setOnClickListener(null);
    view7f0902f6 = null;
    view7f090302.setOnClickListener(null);
    view7f090302 = null;
    view7f0902fa.setOnClickListener(null);
    view7f0902fa = null;

    // The base class clears its own bindings only after this class's views are released.
    super.unbind();
  }
}
