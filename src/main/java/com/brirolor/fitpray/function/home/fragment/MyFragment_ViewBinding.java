/*
 * Connects MyFragment to its inflated layout. The constructor finds six views by id and stores
 * them in the fragment's fields. It then finds eleven clickable views and sends each tap to
 * MyFragment.click. Each clickable view is kept in its own field so unbind can detach its listener
 * later. unbind reverses the constructor: it clears the fragment's view fields, removes the
 * listeners and then lets the base binding release its own views. It may run only once per
 * binding.
 */
package com.brirolor.fitpray.function.home.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.fragment.BaseStatusBarFragment_ViewBinding;
import com.brirolor.fitpray.view.LevelProgressView;

import me.panpf.sketch.SketchImageView;

public class MyFragment_ViewBinding extends BaseStatusBarFragment_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses it to tell whether the bindings are still
   * live.
   */
  private MyFragment target;

  private View aboutRl;

  private View feedbackRl;

  private View profileRl;

  private View accountSafeRl;

  private View infoRl;

  private View qrCodeImg;

  private View healthCareRl;

  private View permissionManagementRl;

  private View callReminderRl;

  private View smsRl;

  private View unitRl;

  public MyFragment_ViewBinding(MyFragment target, View source) {
    // super binds the base fragment's views before this class fills in the ones declared on
    // MyFragment.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws IllegalStateException quoting the given description when the
    // id is missing from the layout or the view has another type. A layout change therefore fails
    // at bind time instead of showing up later as a null field.
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.fragment_my_avatar_img, "field 'avatarImg'", SketchImageView.class);
    target.tv_nick_name = Utils.findRequiredViewAsType(source, R.id.fragment_my_nickname_tv, "field 'tv_nick_name'", TextView.class);
    target.emailTv = Utils.findRequiredViewAsType(source, R.id.fragment_my_id_tv, "field 'emailTv'", TextView.class);
    target.levelTv = Utils.findRequiredViewAsType(source, R.id.fragment_my_level_tv, "field 'levelTv'", TextView.class);
    target.experienceTv = Utils.findRequiredViewAsType(source, R.id.fragment_my_experience_tv, "field 'experienceTv'", TextView.class);
    target.levelProgressView = Utils.findRequiredViewAsType(source, R.id.fragment_my_level_progress, "field 'levelProgressView'", LevelProgressView.class);
    // One View local is reused for all eleven click targets, and each is copied into its own field
    // before the next lookup overwrites it.
    View view = Utils.findRequiredView(source, R.id.fragment_my_about_rl, "method 'click'");
    aboutRl = view;
    // DebouncingOnClickListener drops clicks until the main thread has run the re-enable it posts
    // after a click, and the flag is shared by all such listeners. A fast double tap therefore
    // opens one screen, not two. Every listener here only forwards the view to click, which
    // switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_feedback_rl, "method 'click'");
    feedbackRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_profile_rl, "method 'click'");
    profileRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_account_safe_rl, "method 'click'");
    accountSafeRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_info_rl, "method 'click'");
    infoRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_qr_code_img, "method 'click'");
    qrCodeImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_health_care_rl, "method 'click'");
    healthCareRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_permission_management_rl, "method 'click'");
    permissionManagementRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_call_reminder_rl, "method 'click'");
    callReminderRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_sms_rl, "method 'click'");
    smsRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_unit_rl, "method 'click'");
    unitRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // A second unbind throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields lets the layout be collected while the fragment object
    // lives on, and makes any later use of them fail at once instead of updating detached views.
    target.avatarImg = null;
    target.tv_nick_name = null;
    target.emailTv = null;
    target.levelTv = null;
    target.experienceTv = null;
    target.levelProgressView = null;

    // Each stored click view drops its listener, which holds target, and then its field is
    // cleared.
    aboutRl.setOnClickListener(null);
    aboutRl = null;
    feedbackRl.setOnClickListener(null);
    feedbackRl = null;
    profileRl.setOnClickListener(null);
    profileRl = null;
    accountSafeRl.setOnClickListener(null);
    accountSafeRl = null;
    infoRl.setOnClickListener(null);
    infoRl = null;
    qrCodeImg.setOnClickListener(null);
    qrCodeImg = null;
    healthCareRl.setOnClickListener(null);
    healthCareRl = null;
    permissionManagementRl.setOnClickListener(null);
    permissionManagementRl = null;
    callReminderRl.setOnClickListener(null);
    callReminderRl = null;
    smsRl.setOnClickListener(null);
    smsRl = null;
    unitRl.setOnClickListener(null);
    unitRl = null;

    // super.unbind runs last, so the base binding releases its views after this class has released
    // its own.
    super.unbind();
  }
}
