/*
 * Binds UserInfoActivity's views and click handlers. The constructor looks up each required view
 * under the source root, assigns it to a field on the target, and routes seven clickable views to
 * target.onClick through debouncing listeners. unbind reverses this by clearing the fields and
 * listeners, and it may run only once.
 */
package com.brirolor.fitpray.function.userinfo.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.title.TitleBar;

import me.panpf.sketch.SketchImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; this is how a second unbind is detected.
   */
  private UserInfoActivity target;

  /**
   * Each clickable view is kept only so unbind can remove its listener.
   */
  private View viewUserInfoAvatarImg;

  private View viewUserInfoSexRl;

  private View viewUserInfoBirthdayRl;

  private View viewUserInfoWeightRl;

  private View viewUserInfoHeightRl;

  private View viewUserInfoNickIv;

  private View viewRlSettingLanguage;

  /**
   * Uses the window's decor view as the root, so the content view must already be set when this
   * runs.
   */
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequired* methods throw if the id is not found, using the quoted
    // description in the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'titleBar'", TitleBar.class);
    // The avatar is both a field and a click target, so it is found once, cast for the field, and
    // kept for unbinding.
    view = Utils.findRequiredView(source, R.id.user_info_avatar_img, "field 'headImg' and method 'onClick'");
    target.headImg = Utils.castView(view, R.id.user_info_avatar_img, "field 'headImg'", SketchImageView.class);
    viewUserInfoAvatarImg = view;
    // ButterKnife's debouncing listeners share one flag. After a click, further clicks on any of
    // these views are ignored until the main thread runs its next posted task.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.nickTv = Utils.findRequiredViewAsType(source, R.id.user_info_nick_Tv, "field 'nickTv'", TextView.class);
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.user_info_sex_tv, "field 'sexTv'", TextView.class);
    target.birthdayTv = Utils.findRequiredViewAsType(source, R.id.user_info_birthday_tv, "field 'birthdayTv'", TextView.class);
    target.heightTv = Utils.findRequiredViewAsType(source, R.id.user_info_height_tv, "field 'heightTv'", TextView.class);
    target.weightTv = Utils.findRequiredViewAsType(source, R.id.user_info_weight_tv, "field 'weightTv'", TextView.class);
    target.unitCb = Utils.findRequiredViewAsType(source, R.id.user_info_unit_cb, "field 'unitCb'", CheckBox.class);
    target.temperatureUnitCb = Utils.findRequiredViewAsType(source, R.id.user_info_temperature_unit_cb, "field 'temperatureUnitCb'", CheckBox.class);
    target.setLanguageTv = Utils.findRequiredViewAsType(source, R.id.tv_setting_language_tv, "field 'setLanguageTv'", TextView.class);
    // The sex, birthday, weight, height, nick and language views are click targets only. Their
    // text views are bound separately above.
    view = Utils.findRequiredView(source, R.id.user_info_sex_rl, "method 'onClick'");
    viewUserInfoSexRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_birthday_rl, "method 'onClick'");
    viewUserInfoBirthdayRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_weight_rl, "method 'onClick'");
    viewUserInfoWeightRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_height_rl, "method 'onClick'");
    viewUserInfoHeightRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_nick_iv, "method 'onClick'");
    viewUserInfoNickIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Every clickable view calls the same onClick, which has to tell them apart by the clicked
    // view.
    view = Utils.findRequiredView(source, R.id.rl_setting_language, "method 'onClick'");
    viewRlSettingLanguage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the field be set to null first while the fields are still cleared through
    // the local reference.
    UserInfoActivity target = this.target;
    // A second call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.headImg = null;
    target.nickTv = null;
    target.sexTv = null;
    target.birthdayTv = null;
    target.heightTv = null;
    target.weightTv = null;
    target.unitCb = null;
    target.temperatureUnitCb = null;
    target.setLanguageTv = null;

    // Listeners are removed so the views no longer hold references to the activity.
    viewUserInfoAvatarImg.setOnClickListener(null);
    viewUserInfoAvatarImg = null;
    viewUserInfoSexRl.setOnClickListener(null);
    viewUserInfoSexRl = null;
    viewUserInfoBirthdayRl.setOnClickListener(null);
    viewUserInfoBirthdayRl = null;
    viewUserInfoWeightRl.setOnClickListener(null);
    viewUserInfoWeightRl = null;
    viewUserInfoHeightRl.setOnClickListener(null);
    viewUserInfoHeightRl = null;
    viewUserInfoNickIv.setOnClickListener(null);
    viewUserInfoNickIv = null;
    viewRlSettingLanguage.setOnClickListener(null);
    viewRlSettingLanguage = null;
  }
}
