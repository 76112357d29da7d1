/*
 * Connects HomeFragment to its inflated layout. The constructor stores eleven views in the
 * fragment's fields and gives eleven more views a debouncing click listener. Every listener calls
 * the fragment's single click method, which must tell the views apart by id. The clicked views are
 * not fields of the fragment; they are kept here only so unbind can detach them. unbind clears the
 * fields, detaches the listeners and calls super, and it works only once.
 */
package com.brirolor.fitpray.function.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.fragment.BaseStatusBarFragment_ViewBinding;
import com.brirolor.fitpray.view.CircleProgressView;
import com.ys.module.view.MarqueeTextView;

public class HomeFragment_ViewBinding extends BaseStatusBarFragment_ViewBinding {
  /**
   * Null after unbind, which marks the binding as cleared.
   */
  private HomeFragment target;

  /**
   * One reference per clickable view, held only to remove its listener in unbind.
   */
  private View targetSetImgClickView;
  private View editCardTvClickView;
  private View titleRlClickView;
  private View healthCareRlClickView;
  private View scanConnectImgClickView;
  private View todaySportRlClickView;
  private View shareImgClickView;
  private View sportsWalkingTvClickView;
  private View sportsRunningTvClickView;
  private View sportsTreadmillTvClickView;
  private View sportsCyclingTvClickView;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    // The base binding binds BaseStatusBarFragment's own views first.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is not of the class
    // given.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.home_refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.todayStepTv = Utils.findRequiredViewAsType(source, R.id.home_today_step_tv, "field 'todayStepTv'", TextView.class);
    target.todayDistanceTv = Utils.findRequiredViewAsType(source, R.id.home_today_distance_tv, "field 'todayDistanceTv'", TextView.class);
    // Unlike the other text fields, this view must be a MarqueeTextView in the layout, or the
    // typed lookup fails.
    target.todayDistanceUnitTv = Utils.findRequiredViewAsType(source, R.id.home_today_distance_unit_tv, "field 'todayDistanceUnitTv'", MarqueeTextView.class);
    target.todayBurnedTv = Utils.findRequiredViewAsType(source, R.id.home_today_burned_tv, "field 'todayBurnedTv'", TextView.class);
    // The step progress view must be a CircleProgressView.
    target.stepProgress = Utils.findRequiredViewAsType(source, R.id.home_target_progress, "field 'stepProgress'", CircleProgressView.class);
    target.weatherIconImg = Utils.findRequiredViewAsType(source, R.id.home_weather_icon_img, "field 'weatherIconImg'", ImageView.class);
    target.weatherCityTempTv = Utils.findRequiredViewAsType(source, R.id.home_weather_city_temp_tv, "field 'weatherCityTempTv'", TextView.class);
    target.bottomTabRecycler = Utils.findRequiredViewAsType(source, R.id.home_bottom_tab_recycler, "field 'bottomTabRecycler'", RecyclerView.class);
    target.targetNumTv = Utils.findRequiredViewAsType(source, R.id.fragment_home_target_num_tv, "field 'targetNumTv'", TextView.class);
    target.shareAreaLl = Utils.findRequiredViewAsType(source, R.id.home_share_area_ll, "field 'shareAreaLl'", LinearLayout.class);
    // From here on, views are found without a type cast because they are only click sources and
    // never stored on the fragment.
    view = Utils.findRequiredView(source, R.id.home_target_set_img, "method 'click'");
    targetSetImgClickView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap calls click only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here passes the clicked view on unchanged, so click must switch on its
        // id.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_edit_card_tv, "method 'click'");
    editCardTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_title_rl, "method 'click'");
    titleRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_health_care_rl, "method 'click'");
    healthCareRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_scan_connect_img, "method 'click'");
    scanConnectImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.today_sport_rl, "method 'click'");
    todaySportRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_share_img, "method 'click'");
    shareImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The four sport entries share the same click method as the rest of the screen.
    view = Utils.findRequiredView(source, R.id.home_sports_walking_tv, "method 'click'");
    sportsWalkingTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_sports_running_tv, "method 'click'");
    sportsRunningTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_sports_treadmill_tv, "method 'click'");
    sportsTreadmillTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_sports_cycling_tv, "method 'click'");
    sportsCyclingTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released while the fragment instance lives on.
    target.refreshLayout = null;
    target.todayStepTv = null;
    target.todayDistanceTv = null;
    target.todayDistanceUnitTv = null;
    target.todayBurnedTv = null;
    target.stepProgress = null;
    target.weatherIconImg = null;
    target.weatherCityTempTv = null;
    target.bottomTabRecycler = null;
    target.targetNumTv = null;
    target.shareAreaLl = null;

    // Each listener is removed before its reference is dropped, so no late click reaches a
    // fragment whose views are null.
    targetSetImgClickView.setOnClickListener(null);
    targetSetImgClickView = null;
    editCardTvClickView.setOnClickListener(null);
    editCardTvClickView = null;
    titleRlClickView.setOnClickListener(null);
    titleRlClickView = null;
    healthCareRlClickView.setOnClickListener(null);
    healthCareRlClickView = null;
    scanConnectImgClickView.setOnClickListener(null);
    scanConnectImgClickView = null;
    todaySportRlClickView.setOnClickListener(null);
    todaySportRlClickView = null;
    shareImgClickView.setOnClickListener(null);
    shareImgClickView = null;
    sportsWalkingTvClickView.setOnClickListener(null);
    sportsWalkingTvClickView = null;
    sportsRunningTvClickView.setOnClickListener(null);
    sportsRunningTvClickView = null;
    sportsTreadmillTvClickView.setOnClickListener(null);
    sportsTreadmillTvClickView = null;
    sportsCyclingTvClickView.setOnClickListener(null);
    sportsCyclingTvClickView = null;

    // Runs last, so the base class clears its own bindings after this class.
    super.unbind();
  }
}
