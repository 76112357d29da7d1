/*
 * Connects ForgetPwdActivity's view fields to views looked up by id under a root view and sends
 * clicks on three of those views to the activity's single onClick(View). The constructor does all
 * the lookups and listener setup at once, and unbind() undoes them. Each lookup is required, so a
 * layout missing any of these ids makes construction fail. unbind() may run only once for each
 * binding object, because a second call finds target already cleared and throws.
 */
package com.brirolor.fitpray.function.login.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.title.TitleBar;
import com.ys.module.view.MarqueeTextView;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses the null value to detect a repeated
   * call.
   */
  private ForgetPwdActivity target;

  /**
   * Keeps the view that got a click listener so unbind() can detach that listener later; the other
   * two view fields below serve the same purpose.
   */
  private View view7f090280;

  private View view7f090100;

  private View view7f09027b;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must already be set
   * when this runs.
   */
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.titleLl = Utils.findRequiredViewAsType(source, R.id.forget_pwd_title, "field 'titleLl'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'titleBar'", TitleBar.class);
    target.accountEt = Utils.findRequiredViewAsType(source, R.id.forget_pwd_account_et, "field 'accountEt'", EditText.class);
    target.pwdEt = Utils.findRequiredViewAsType(source, R.id.forget_pwd_new_pwd_et, "field 'pwdEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.forget_pwd_code_et, "field 'codeEt'", EditText.class);
    target.confirmPwdEt = Utils.findRequiredViewAsType(source, R.id.forget_pwd_confirm_pwd_et, "field 'confirmPwdEt'", EditText.class);
    // getCodeTv is both a field and a click source, so the found view is cast into the field and
    // also gets a listener.
    view = Utils.findRequiredView(source, R.id.forget_pwd_get_code_tv, "field 'getCodeTv' and method 'onClick'");
    target.getCodeTv = Utils.castView(view, R.id.forget_pwd_get_code_tv, "field 'getCodeTv'", MarqueeTextView.class);
    view7f090280 = view;
    // DebouncingOnClickListener drops rapid repeat taps before calling doClick, so one tap
    // triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.pwdVisibleCb = Utils.findRequiredViewAsType(source, R.id.forget_pwd_visible_cb, "field 'pwdVisibleCb'", CheckBox.class);
    target.pwdConfirmVisibleCb = Utils.findRequiredViewAsType(source, R.id.forget_pwd_confirm_visible_cb, "field 'pwdConfirmVisibleCb'", CheckBox.class);
    // The submit button is bound only for its click and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    view7f090100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_pwd_account_delete_img, "method 'onClick'");
    view7f09027b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind() call throws instead of touching
    // null views.
    this.target = null;

    target.titleLl = null;
    target.titleBar = null;
    target.accountEt = null;
    target.pwdEt = null;
    target.codeEt = null;
    target.confirmPwdEt = null;
    target.getCodeTv = null;
    target.pwdVisibleCb = null;
    target.pwdConfirmVisibleCb = null;

    // Removing the listeners drops the anonymous listeners' references to the activity held by
    // these views.
    view7f090280.setOnClickListener(null);
    view7f090280 = null;
    view7f090100.setOnClickListener(null);
    view7f090100 = null;
    view7f09027b.setOnClickListener(null);
    view7f09027b = null;
  }
}
