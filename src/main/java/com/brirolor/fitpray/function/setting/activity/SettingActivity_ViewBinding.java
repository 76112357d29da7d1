/*
 * Connects SettingActivity's title bar, version text and new-version badge to their views. It also
 * attaches one debounced click listener to each of the five rows, and all of them call the
 * activity's click method. Each row view is kept in a field so unbind can detach its listener
 * later. The one-argument constructor searches the window's decor view. unbind clears the
 * activity's fields and the listeners, and throws if it is called a second time.
 */
package com.brirolor.fitpray.function.setting.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.title.TitleBar;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * The activity has no fields for the row views, so these references exist only to let unbind
   * clear their listeners.
   */
  private View rlVesionView;
  private View settingPrivacyRlView;
  private View settingAgreementRlView;
  private View settingCancelAccountRlView;
  private View settingDataStorageRlView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the given description if the id is missing or the view is
    // of another type. A layout change therefore shows up at bind time rather than as a later null
    // field.
    target.tb_title = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tb_title'", TitleBar.class);
    target.tv_vesion_name = Utils.findRequiredViewAsType(source, R.id.tv_vesion_name, "field 'tv_vesion_name'", TextView.class);
    target.mNewVersionImg = Utils.findRequiredViewAsType(source, R.id.setting_new_app_version_img, "field 'mNewVersionImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_vesion, "method 'click'");
    rlVesionView = view;
    // The debouncing listener drops a second click that arrives in quick succession. A double tap
    // on a row therefore does not start two screens or two update checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_privacy_rl, "method 'click'");
    settingPrivacyRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_agreement_rl, "method 'click'");
    settingAgreementRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_cancel_account_rl, "method 'click'");
    settingCancelAccountRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_data_storage_rl, "method 'click'");
    settingDataStorageRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // target doubles as the bound flag. It is nulled before anything else, so a second call fails
    // at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb_title = null;
    target.tv_vesion_name = null;
    target.mNewVersionImg = null;

    rlVesionView.setOnClickListener(null);
    rlVesionView = null;
    settingPrivacyRlView.setOnClickListener(null);
    settingPrivacyRlView = null;
    settingAgreementRlView.setOnClickListener(null);
    settingAgreementRlView = null;
    settingCancelAccountRlView.setOnClickListener(null);
    settingCancelAccountRlView = null;
    settingDataStorageRlView.setOnClickListener(null);
    settingDataStorageRlView = null;
  }
}
