/*
 * Connects HealthCareActivity to its layout. The two-argument constructor looks up each view by
 * id, stores it in the activity field and attaches click listeners to four views. unbind clears
 * those fields and listeners again. The one-argument constructor uses the window's decor view as
 * the root, so it needs the activity's content to be set first. The private view fields exist only
 * so unbind can reach the click targets.
 */
package com.brirolor.fitpray.function.healthcare.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.title.TitleBar;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.ys.module.view.MarqueeTextView;

/**
 * This class binds the activity's views and routes the clicks on the remark icon, the shown-data
 * text, the location icon and the navigation icon to onClick. unbind undoes all of it.
 */
public class HealthCareActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and the null check there depends on it.
   */
  private HealthCareActivity target;

  /**
   * Kept only so unbind can remove this view's listener.
   */
  private View remarkImgView;

  private View setShowDataTvView;

  private View navigationImgView;

  /**
   * Holds the location icon, which is bound only for clicks and has no activity field.
   */
  private View view4;

  public HealthCareActivity_ViewBinding(HealthCareActivity target) {
    // The window's decor view serves as the root in which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired or castView call throws if the id is missing or the view has another type,
   * and the quoted description goes into the message, so a layout change fails at bind time.
   */
  public HealthCareActivity_ViewBinding(final HealthCareActivity target, View source) {
    this.target = target;

    // Reused for each view that gets both a field and a listener.
    View view;
    // Views that have no click handler are only found and cast.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'titleBar'", TitleBar.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.health_care_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.health_care_map_view, "field 'mMapView'", MapView.class);
    target.friendRecycler = Utils.findRequiredViewAsType(source, R.id.health_care_friend_recycler, "field 'friendRecycler'", RecyclerView.class);
    // A view that is both a field and a click target is found once and then cast.
    view = Utils.findRequiredView(source, R.id.health_care_friend_remark_img, "field 'dailyRemarkImg' and method 'onClick'");
    target.dailyRemarkImg = Utils.castView(view, R.id.health_care_friend_remark_img, "field 'dailyRemarkImg'", ImageView.class);
    remarkImgView = view;
    // The debouncing listener collapses rapid repeat clicks into one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onClick and pass the clicked view, so the activity
        // tells them apart by its id.
        target.onClick(p0);
      }
    });
    target.dataDateTv = Utils.findRequiredViewAsType(source, R.id.health_care_friend_data_date_tv, "field 'dataDateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.health_care_set_show_data_tv, "field 'setAccessTv' and method 'onClick'");
    target.setAccessTv = Utils.castView(view, R.id.health_care_set_show_data_tv, "field 'setAccessTv'", TextView.class);
    setShowDataTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dailyAvatarImg = Utils.findRequiredViewAsType(source, R.id.health_care_friend_avatar_img, "field 'dailyAvatarImg'", QMUIRadiusImageView2.class);
    target.dailyAccountTv = Utils.findRequiredViewAsType(source, R.id.health_care_friend_account_tv, "field 'dailyAccountTv'", TextView.class);
    target.dailyNickNameTv = Utils.findRequiredViewAsType(source, R.id.health_care_friend_name_tv, "field 'dailyNickNameTv'", TextView.class);
    // The field must be a MarqueeTextView for this lookup to pass the type check.
    target.dailyBuildDayTv = Utils.findRequiredViewAsType(source, R.id.health_care_friend_build_day_tv, "field 'dailyBuildDayTv'", MarqueeTextView.class);
    target.dailyPositionTv = Utils.findRequiredViewAsType(source, R.id.health_care_friend_position_tv, "field 'dailyPositionTv'", TextView.class);
    target.dailyStepTv = Utils.findRequiredViewAsType(source, R.id.health_care_friend_step_tv, "field 'dailyStepTv'", TextView.class);
    target.dailyDistanceTv = Utils.findRequiredViewAsType(source, R.id.health_care_friend_distance_tv, "field 'dailyDistanceTv'", TextView.class);
    target.dailyDistanceUnitTv = Utils.findRequiredViewAsType(source, R.id.health_care_friend_distance_unit_tv, "field 'dailyDistanceUnitTv'", TextView.class);
    target.dailyBurnedTv = Utils.findRequiredViewAsType(source, R.id.health_care_friend_burned_tv, "field 'dailyBurnedTv'", TextView.class);
    target.dailyHrValueTv = Utils.findRequiredViewAsType(source, R.id.health_care_friend_hr_value_tv, "field 'dailyHrValueTv'", TextView.class);
    target.dailySleepValueTv = Utils.findRequiredViewAsType(source, R.id.health_care_friend_sleep_value_tv, "field 'dailySleepValueTv'", TextView.class);
    target.dailyBpValueTv = Utils.findRequiredViewAsType(source, R.id.health_care_friend_bp_value_tv, "field 'dailyBpValueTv'", TextView.class);
    target.dailyBoValueTv = Utils.findRequiredViewAsType(source, R.id.health_care_friend_bo_value_tv, "field 'dailyBoValueTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.health_care_navigation_img, "field 'navigationImg' and method 'onClick'");
    target.navigationImg = Utils.castView(view, R.id.health_care_navigation_img, "field 'navigationImg'", ImageView.class);
    navigationImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound only for clicks are still kept in fields, so unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.health_care_location_img, "method 'onClick'");
    // Stored for unbind only, because the location icon has no activity field.
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Kept in a local variable so the activity's fields can still be cleared after the binding's
    // own reference is dropped.
    HealthCareActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that a repeated call is detected.
    this.target = null;

    // Nulls every view field, so any use of these fields after unbind sees null instead of a view.
    target.titleBar = null;
    target.nestedScrollView = null;
    target.mMapView = null;
    target.friendRecycler = null;
    target.dailyRemarkImg = null;
    target.dataDateTv = null;
    target.setAccessTv = null;
    target.dailyAvatarImg = null;
    target.dailyAccountTv = null;
    target.dailyNickNameTv = null;
    target.dailyBuildDayTv = null;
    target.dailyPositionTv = null;
    target.dailyStepTv = null;
    target.dailyDistanceTv = null;
    target.dailyDistanceUnitTv = null;
    target.dailyBurnedTv = null;
    target.dailyHrValueTv = null;
    target.dailySleepValueTv = null;
    target.dailyBpValueTv = null;
    target.dailyBoValueTv = null;
    target.navigationImg = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous click handlers.
    remarkImgView.setOnClickListener(null);
    // The field is dropped as well, so the binding keeps no view.
    remarkImgView = null;
    setShowDataTvView.setOnClickListener(null);
    setShowDataTvView = null;
    navigationImgView.setOnClickListener(null);
    navigationImgView = null;
    view4.setOnClickListener(null);
    view4 = null;
  }
}
