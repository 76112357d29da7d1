/*
 * Wires ShareSportActivity's seventeen display views to their fields. Clicks on the share button
 * and the back image go to the activity's onViewClicked through debounced listeners. The
 * one-argument constructor binds against the window's decor view, so the content view must already
 * be set; the two-argument form takes any root. unbind nulls every field, detaches both listeners
 * and throws if the bindings were already cleared.
 */
package com.brirolor.fitpray.function.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirolor.fitpray.R;

import me.panpf.sketch.SketchImageView;

public class ShareSportActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null state to detect a repeated call.
   */
  private ShareSportActivity target;

  /**
   * Kept only for unbind, because the activity stores no field for either clickable view.
   */
  private View shareBtnView;
  private View shareBackImgView;

  @UiThread
  public ShareSportActivity_ViewBinding(ShareSportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareSportActivity_ViewBinding(final ShareSportActivity target, View source) {
    this.target = target;

    View view;
    // All seventeen lookups are required. A missing id, or a view of another class, makes binding
    // fail here with the quoted field name in the message.
    target.shareInfoRl = Utils.findRequiredViewAsType(source, R.id.sport_history_share_container_ll, "field 'shareInfoRl'", RelativeLayout.class);
    target.stepAndAverLL = Utils.findRequiredViewAsType(source, R.id.sport_statistics_total_run_ll, "field 'stepAndAverLL'", LinearLayout.class);
    target.distanceAndKcalLL = Utils.findRequiredViewAsType(source, R.id.distance_and_kcal_ll, "field 'distanceAndKcalLL'", LinearLayout.class);
    target.userAvatarImg = Utils.findRequiredViewAsType(source, R.id.user_info_avatar_img, "field 'userAvatarImg'", SketchImageView.class);
    target.averOrStep = Utils.findRequiredViewAsType(source, R.id.aver_or_step, "field 'averOrStep'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userId = Utils.findRequiredViewAsType(source, R.id.user_id, "field 'userId'", TextView.class);
    target.shareDateTv = Utils.findRequiredViewAsType(source, R.id.share_date_tv, "field 'shareDateTv'", TextView.class);
    target.averageStepsTv = Utils.findRequiredViewAsType(source, R.id.average_steps_num_tv, "field 'averageStepsTv'", TextView.class);
    target.totalStepTv = Utils.findRequiredViewAsType(source, R.id.sport_statistics_total_step_tv, "field 'totalStepTv'", TextView.class);
    target.averPaceTv = Utils.findRequiredViewAsType(source, R.id.sport_statistics_aver_pace_tv, "field 'averPaceTv'", TextView.class);
    target.totalDistanceTv = Utils.findRequiredViewAsType(source, R.id.sport_statistics_total_distance_tv, "field 'totalDistanceTv'", TextView.class);
    target.totalBurnedTv = Utils.findRequiredViewAsType(source, R.id.sport_statistics_total_burned_tv, "field 'totalBurnedTv'", TextView.class);
    target.distanceTv = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'distanceTv'", TextView.class);
    target.burnedKcalTv = Utils.findRequiredViewAsType(source, R.id.burned_kcal_tv, "field 'burnedKcalTv'", TextView.class);
    target.QRCode = Utils.findRequiredViewAsType(source, R.id.qr_code_share, "field 'QRCode'", ImageView.class);
    target.distanceUnitTv = Utils.findRequiredViewAsType(source, R.id.distance_unit_tv, "field 'distanceUnitTv'", TextView.class);
    // Both clickable views call the same method, and onViewClicked tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.share_btn, "method 'onViewClicked'");
    shareBtnView = view;
    // The debounced listener ignores a repeat click that lands in quick succession. This keeps a
    // double tap from saving two snapshots to the media store and opening two choosers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_back_img, "method 'onViewClicked'");
    shareBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareSportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the check above rejects any later call.
    this.target = null;

    // Nulling the fields drops the activity's references into the view tree. Code that touches
    // these fields after unbind sees null.
    target.shareInfoRl = null;
    target.stepAndAverLL = null;
    target.distanceAndKcalLL = null;
    target.userAvatarImg = null;
    target.averOrStep = null;
    target.userName = null;
    target.userId = null;
    target.shareDateTv = null;
    target.averageStepsTv = null;
    target.totalStepTv = null;
    target.averPaceTv = null;
    target.totalDistanceTv = null;
    target.totalBurnedTv = null;
    target.distanceTv = null;
    target.burnedKcalTv = null;
    target.QRCode = null;
    target.distanceUnitTv = null;

    // Listeners are removed before the references are dropped, because the anonymous listeners
    // hold the activity.
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
    shareBackImgView.setOnClickListener(null);
    shareBackImgView = null;
  }
}
