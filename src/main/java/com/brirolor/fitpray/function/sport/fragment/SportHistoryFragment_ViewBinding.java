/*
 * Connects a SportHistoryFragment to its inflated layout. The constructor looks up each required
 * view by id and stores it in the fragment's fields. It also attaches debounced click listeners to
 * seven views, and every listener forwards to the fragment's single onClick. Those seven views are
 * kept here as well, so unbind can detach their listeners. unbind clears every fragment field and
 * listener and may run only once; a second call throws IllegalStateException.
 */
package com.brirolor.fitpray.function.sport.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.enjoytoday.shadow.ShadowLayout;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.view.FilletBarChart;

public class SportHistoryFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null marks bindings already cleared.
   */
  private SportHistoryFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the fragment also gets it as
   * dateTv.
   */
  private View dateTvView;

  private View dateAfterImgView;

  /**
   * The date-before image and the four period radio buttons have no fragment field; they are kept
   * here only for listener removal.
   */
  private View dateBeforeImgView;

  private View weekRbView;

  private View monthRbView;

  private View yearRbView;

  private View dayRbView;

  /**
   * Must run on the UI thread. Each lookup fails when source has no view with that id, and the
   * quoted description names the field or method in that error.
   */
  @UiThread
  public SportHistoryFragment_ViewBinding(final SportHistoryFragment target, View source) {
    this.target = target;

    // Reused as a scratch reference for every view that needs a click listener.
    View view;
    target.selectHintTv = Utils.findRequiredViewAsType(source, R.id.sport_history_select_hint_tv, "field 'selectHintTv'", TextView.class);
    target.selectDataTv = Utils.findRequiredViewAsType(source, R.id.sport_history_select_data_tv, "field 'selectDataTv'", TextView.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.sport_history_bar_chart, "field 'barChart'", FilletBarChart.class);
    target.chartDateTv = Utils.findRequiredViewAsType(source, R.id.sport_history_chart_date_tv, "field 'chartDateTv'", TextView.class);
    // dateTv is both a field and a click target, so it is found once and then cast instead of
    // looked up twice.
    view = Utils.findRequiredView(source, R.id.sport_history_date_tv, "field 'dateTv' and method 'onClick'");
    target.dateTv = Utils.castView(view, R.id.sport_history_date_tv, "field 'dateTv'", TextView.class);
    dateTvView = view;
    // The debouncing listener drops a click that follows another one immediately, so a fast double
    // tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound view calls the same onClick, which has to tell them apart by the clicked
        // view's id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sport_history_date_after_img, "field 'dateAfterImg' and method 'onClick'");
    target.dateAfterImg = Utils.castView(view, R.id.sport_history_date_after_img, "field 'dateAfterImg'", ImageView.class);
    dateAfterImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Summary values are bound in triples of value text, unit text and icon for completion, total
    // time, calories burned and pace.
    target.completeTv = Utils.findRequiredViewAsType(source, R.id.sport_history_complete_tv, "field 'completeTv'", TextView.class);
    target.completeUnitTv = Utils.findRequiredViewAsType(source, R.id.sport_history_complete_unit_tv, "field 'completeUnitTv'", TextView.class);
    target.completeImg = Utils.findRequiredViewAsType(source, R.id.sport_history_complete_img, "field 'completeImg'", ImageView.class);
    target.totalTimeTv = Utils.findRequiredViewAsType(source, R.id.sport_history_total_time_tv, "field 'totalTimeTv'", TextView.class);
    target.totalTimeUnitTv = Utils.findRequiredViewAsType(source, R.id.sport_history_total_time_unit_tv, "field 'totalTimeUnitTv'", TextView.class);
    target.totalTimeImg = Utils.findRequiredViewAsType(source, R.id.sport_history_total_time_img, "field 'totalTimeImg'", ImageView.class);
    target.totalBurnedTv = Utils.findRequiredViewAsType(source, R.id.sport_history_total_burned_tv, "field 'totalBurnedTv'", TextView.class);
    target.totalBurnedUnitTv = Utils.findRequiredViewAsType(source, R.id.sport_history_total_burned_unit_tv, "field 'totalBurnedUnitTv'", TextView.class);
    target.totalBurnedImg = Utils.findRequiredViewAsType(source, R.id.sport_history_total_burned_img, "field 'totalBurnedImg'", ImageView.class);
    target.paceTv = Utils.findRequiredViewAsType(source, R.id.sport_history_pace_tv, "field 'paceTv'", TextView.class);
    target.paceUnitTv = Utils.findRequiredViewAsType(source, R.id.sport_history_pace_unit_tv, "field 'paceUnitTv'", TextView.class);
    target.paceImg = Utils.findRequiredViewAsType(source, R.id.sport_history_pace_img, "field 'paceImg'", ImageView.class);
    // List that the fragment fills with month groups.
    target.monthDataRecycler = Utils.findRequiredViewAsType(source, R.id.sport_history_month_data_recycler, "field 'monthDataRecycler'", RecyclerView.class);
    target.chartLl = Utils.findRequiredViewAsType(source, R.id.sport_history_chart_ll, "field 'chartLl'", LinearLayout.class);
    target.indicatorRg = Utils.findRequiredViewAsType(source, R.id.sport_history_indicator_rg, "field 'indicatorRg'", RadioGroup.class);
    // Views for the single-day presentation, including its shadow container and background image.
    target.dayDistanceRl = Utils.findRequiredViewAsType(source, R.id.sport_history_day_distance_rl, "field 'dayDistanceRl'", RelativeLayout.class);
    target.dayDistanceSl = Utils.findRequiredViewAsType(source, R.id.sport_history_day_distance_sl, "field 'dayDistanceSl'", ShadowLayout.class);
    target.dayDistanceBgImg = Utils.findRequiredViewAsType(source, R.id.sport_history_day_distance_bg_img, "field 'dayDistanceBgImg'", ImageView.class);
    target.dayDistanceDesTv = Utils.findRequiredViewAsType(source, R.id.sport_history_day_distance_des_tv, "field 'dayDistanceDesTv'", TextView.class);
    target.dayDistanceValueTv = Utils.findRequiredViewAsType(source, R.id.sport_history_day_distance_value_tv, "field 'dayDistanceValueTv'", TextView.class);
    // Data-source sections come in a general pair and a day pair, each a layout plus its
    // ShadowLayout.
    target.dataSourceRl = Utils.findRequiredViewAsType(source, R.id.sport_history_data_source_rl, "field 'dataSourceRl'", RelativeLayout.class);
    target.dataSourceSl = Utils.findRequiredViewAsType(source, R.id.sport_history_data_source_sl, "field 'dataSourceSl'", ShadowLayout.class);
    target.dayDataSourceRl = Utils.findRequiredViewAsType(source, R.id.sport_history_day_data_source_rl, "field 'dayDataSourceRl'", RelativeLayout.class);
    target.dayDataSourceSl = Utils.findRequiredViewAsType(source, R.id.sport_history_day_data_source_sl, "field 'dayDataSourceSl'", ShadowLayout.class);
    target.dayDistanceUnitTv = Utils.findRequiredViewAsType(source, R.id.sport_history_day_distance_unit_tv, "field 'dayDistanceUnitTv'", TextView.class);
    target.selectDataUnitTv = Utils.findRequiredViewAsType(source, R.id.sport_history_select_data_unit_tv, "field 'selectDataUnitTv'", TextView.class);
    // Bound for clicks only; the fragment keeps no field for this image.
    view = Utils.findRequiredView(source, R.id.sport_history_date_before_img, "method 'onClick'");
    dateBeforeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Period radio buttons report clicks through onClick rather than through a RadioGroup change
    // listener.
    view = Utils.findRequiredView(source, R.id.sport_history_indicator_week_rb, "method 'onClick'");
    weekRbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sport_history_indicator_month_rb, "method 'onClick'");
    monthRbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Year and day buttons follow the same forwarding pattern as week and month.
    view = Utils.findRequiredView(source, R.id.sport_history_indicator_year_rb, "method 'onClick'");
    yearRbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sport_history_indicator_day_rb, "method 'onClick'");
    dayRbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local first so this.target can be cleared before the fragment's fields are
    // reset.
    SportHistoryFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding the old view hierarchy after unbind.
    target.selectHintTv = null;
    target.selectDataTv = null;
    target.barChart = null;
    target.chartDateTv = null;
    target.dateTv = null;
    target.dateAfterImg = null;
    target.completeTv = null;
    target.completeUnitTv = null;
    target.completeImg = null;
    target.totalTimeTv = null;
    target.totalTimeUnitTv = null;
    target.totalTimeImg = null;
    target.totalBurnedTv = null;
    target.totalBurnedUnitTv = null;
    target.totalBurnedImg = null;
    target.paceTv = null;
    target.paceUnitTv = null;
    target.paceImg = null;
    target.monthDataRecycler = null;
    target.chartLl = null;
    target.indicatorRg = null;
    target.dayDistanceRl = null;
    target.dayDistanceSl = null;
    target.dayDistanceBgImg = null;
    target.dayDistanceDesTv = null;
    target.dayDistanceValueTv = null;
    target.dataSourceRl = null;
    target.dataSourceSl = null;
    target.dayDataSourceRl = null;
    target.dayDataSourceSl = null;
    target.dayDistanceUnitTv = null;
    target.selectDataUnitTv = null;

    // Each listener captures the fragment, so detaching it drops that reference from the views as
    // well.
    dateTvView.setOnClickListener(null);
    dateTvView = null;
    dateAfterImgView.setOnClickListener(null);
    dateAfterImgView = null;
    dateBeforeImgView.setOnClickListener(null);
    dateBeforeImgView = null;
    weekRbView.setOnClickListener(null);
    weekRbView = null;
    monthRbView.setOnClickListener(null);
    monthRbView = null;
    yearRbView.setOnClickListener(null);
    yearRbView = null;
    dayRbView.setOnClickListener(null);
    dayRbView = null;
  }
}
