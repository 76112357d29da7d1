/*
 * Butter Knife binding for RegisterActivity. The constructor finds each annotated view inside the
 * source view and assigns it to the activity's field. It also attaches debounced click listeners
 * to the three views named in @OnClick, each forwarding to target.onClick. unbind() nulls those
 * fields and removes the listeners; it can run only once, because it clears target and a second
 * call throws.
 */
package com.brirolor.fitpray.function.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.title.TitleBar;
import com.ys.module.view.MarqueeTextView;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * The three clicked views are kept here only so unbind() can detach their listeners.
   */
  private View view7f090659;

  private View view7f090656;

  private View view7f090651;

  /**
   * The single-argument form binds against the window's decor view, so the activity's content must
   * already be set.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or of another type; the string names the
    // field in that error message.
    target.titleLl = Utils.findRequiredViewAsType(source, R.id.register_title, "field 'titleLl'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'titleBar'", TitleBar.class);
    target.accountEt = Utils.findRequiredViewAsType(source, R.id.register_account_et, "field 'accountEt'", EditText.class);
    target.pwdEt = Utils.findRequiredViewAsType(source, R.id.register_pwd_et, "field 'pwdEt'", EditText.class);
    target.confirmPwdEt = Utils.findRequiredViewAsType(source, R.id.register_confirm_pwd_et, "field 'confirmPwdEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.register_code_et, "field 'codeEt'", EditText.class);
    // Views that also have a click handler are found first, cast separately, and then kept in a
    // field for unbind().
    view = Utils.findRequiredView(source, R.id.register_get_code_tv, "field 'getCodeTv' and method 'onClick'");
    target.getCodeTv = Utils.castView(view, R.id.register_get_code_tv, "field 'getCodeTv'", MarqueeTextView.class);
    view7f090659 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so one tap produces one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pwdVisibleCb = Utils.findRequiredViewAsType(source, R.id.register_pwd_visible_cb, "field 'pwdVisibleCb'", CheckBox.class);
    target.privacyuserCb = Utils.findRequiredViewAsType(source, R.id.cd_privacy_user, "field 'privacyuserCb'", CheckBox.class);
    target.pwdConfirmVisibleCb = Utils.findRequiredViewAsType(source, R.id.register_pwd_confirm_visible_cb, "field 'pwdConfirmVisibleCb'", CheckBox.class);
    target.cannotReceiveCodeTv = Utils.findRequiredViewAsType(source, R.id.register_cannot_receive_code_tv, "field 'cannotReceiveCodeTv'", TextView.class);
    target.codeLl = Utils.findRequiredViewAsType(source, R.id.register_code_ll, "field 'codeLl'", LinearLayout.class);
    target.pwdLl = Utils.findRequiredViewAsType(source, R.id.register_pwd_ll, "field 'pwdLl'", LinearLayout.class);
    target.confirmPwdLl = Utils.findRequiredViewAsType(source, R.id.register_confirm_pwd_ll, "field 'confirmPwdLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.register_confirm_btn, "field 'confirmBtn' and method 'onClick'");
    target.confirmBtn = Utils.castView(view, R.id.register_confirm_btn, "field 'confirmBtn'", Button.class);
    view7f090656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.register_title_tv, "field 'titleTv'", TextView.class);
    target.agreeTv = Utils.findRequiredViewAsType(source, R.id.login_agree_privacy_agreement_tv, "field 'agreeTv'", TextView.class);
    // The delete image has no field in the activity, only the click handler, so it is found but
    // never cast.
    view = Utils.findRequiredView(source, R.id.register_account_delete_img, "method 'onClick'");
    view7f090651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Guards against a double unbind, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLl = null;
    target.titleBar = null;
    target.accountEt = null;
    target.pwdEt = null;
    target.confirmPwdEt = null;
    target.codeEt = null;
    target.getCodeTv = null;
    target.pwdVisibleCb = null;
    target.privacyuserCb = null;
    target.pwdConfirmVisibleCb = null;
    target.cannotReceiveCodeTv = null;
    target.codeLl = null;
    target.pwdLl = null;
    target.confirmPwdLl = null;
    target.confirmBtn = null;
    target.titleTv = null;
    target.agreeTv = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    view7f090659.setOnClickListener(null);
    view7f090659 = null;
    view7f090656.setOnClickListener(null);
    view7f090656 = null;
    view7f090651.setOnClickListener(null);
    view7f090651 = null;
  }
}
