/*
 * Connects LoginActivity's view fields to views looked up by id under a root view and sends clicks
 * on six views to the activity's onClick(View), which switches on the view id. The constructor
 * performs all lookups and listener setup, and each lookup is required, so a missing id fails
 * construction. unbind() nulls the fields and detaches the listeners, and throws if called a
 * second time.
 */
package com.brirolor.fitpray.function.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirolor.fitpray.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind(), so a null value marks a binding that was
   * already released.
   */
  private LoginActivity target;

  /**
   * Keeps each clickable view, in this field and the five below, so unbind() can remove its
   * listener.
   */
  private View view7f090505;

  private View view7f0904fd;

  private View view7f0904fe;

  private View view7f090501;

  private View view7f0904fa;

  private View view7f090506;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    View view;
    target.accountEt = Utils.findRequiredViewAsType(source, R.id.login_account_et, "field 'accountEt'", EditText.class);
    target.pwdEt = Utils.findRequiredViewAsType(source, R.id.login_pwd_et, "field 'pwdEt'", EditText.class);
    target.pwdVisibleCb = Utils.findRequiredViewAsType(source, R.id.login_pwd_visible_cb, "field 'pwdVisibleCb'", CheckBox.class);
    target.privacyUserCb = Utils.findRequiredViewAsType(source, R.id.privacy_user_cb, "field 'privacyUserCb'", CheckBox.class);
    // skipBtn is both a field and a click source, so the same found view fills the field and gets
    // a listener.
    view = Utils.findRequiredView(source, R.id.login_skip_btn, "field 'skipBtn' and method 'onClick'");
    target.skipBtn = Utils.castView(view, R.id.login_skip_btn, "field 'skipBtn'", Button.class);
    view7f090505 = view;
    // The debouncing listener ignores rapid repeat taps, so onClick runs once for each tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.agreeTv = Utils.findRequiredViewAsType(source, R.id.login_agree_privacy_agreement_tv, "field 'agreeTv'", TextView.class);
    // The remaining four click targets have no fields in the activity and are kept only here for
    // unbind().
    view = Utils.findRequiredView(source, R.id.login_btn, "method 'onClick'");
    view7f0904fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_forget_password_tv, "method 'onClick'");
    view7f0904fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_register_tv, "method 'onClick'");
    view7f090501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_account_delete_img, "method 'onClick'");
    view7f0904fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_third_email_img, "method 'onClick'");
    view7f090506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the rest means any further unbind() call throws instead of acting on
    // cleared fields.
    this.target = null;

    target.accountEt = null;
    target.pwdEt = null;
    target.pwdVisibleCb = null;
    target.privacyUserCb = null;
    target.skipBtn = null;
    target.agreeTv = null;

    // Detaching the listeners stops these views from keeping the activity reachable through the
    // anonymous listener objects.
    view7f090505.setOnClickListener(null);
    view7f090505 = null;
    view7f0904fd.setOnClickListener(null);
    view7f0904fd = null;
    view7f0904fe.setOnClickListener(null);
    view7f0904fe = null;
    view7f090501.setOnClickListener(null);
    view7f090501 = null;
    view7f0904fa.setOnClickListener(null);
    view7f0904fa = null;
    view7f090506.setOnClickListener(null);
    view7f090506 = null;
  }
}
