/*
 * Binds SMSManagerActivity's title bar and contact checkbox from a view tree and sends checkbox
 * clicks to the activity's onClick; unbind undoes this. The one-argument constructor searches the
 * window's decor view, and the two-argument one searches any given root. unbind works once only,
 * because it clears target and throws on a second call.
 */
package com.brirolor.fitpray.function.setting.activity;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.title.TitleBar;

public class SMSManagerActivity_ViewBinding implements Unbinder {
  private SMSManagerActivity target;

  /**
   * Kept so unbind can detach the click listener from the same checkbox view.
   */
  private View showContactCbView;

  @UiThread
  public SMSManagerActivity_ViewBinding(SMSManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SMSManagerActivity_ViewBinding(final SMSManagerActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'titleBar'", TitleBar.class);
    // One lookup serves both the field and the click handler. If the id is missing,
    // findRequiredView throws with this description in its message.
    view = Utils.findRequiredView(source, R.id.call_reminder_show_contact_cb, "field 'showContactCb' and method 'onClick'");
    target.showContactCb = Utils.castView(view, R.id.call_reminder_show_contact_cb, "field 'showContactCb'", CheckBox.class);
    showContactCbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SMSManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.showContactCb = null;

    showContactCbView.setOnClickListener(null);
    showContactCbView = null;
  }
}
