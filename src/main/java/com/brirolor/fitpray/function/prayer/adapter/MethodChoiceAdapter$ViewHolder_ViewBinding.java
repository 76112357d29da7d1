/*
 * Binds the four views of a calculation-method row onto MethodChoiceAdapter.ViewHolder: the
 * constructor finds each view by id and class, and unbind nulls the fields and the target. Unbind
 * works only once, and a second call throws.
 */
package com.brirolor.fitpray.function.prayer.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirolor.fitpray.R;

public class MethodChoiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MethodChoiceAdapter.ViewHolder target;

  @UiThread
  public MethodChoiceAdapter$ViewHolder_ViewBinding(MethodChoiceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Ids and field names differ (choose_rl to chooseRl, method_name_text to methodName), and the
    // quoted field text is used only in the exception message when a lookup fails.
    target.chooseRl = Utils.findRequiredViewAsType(source, R.id.choose_rl, "field 'chooseRl'", RelativeLayout.class);
    target.methodRb = Utils.findRequiredViewAsType(source, R.id.method_rb, "field 'methodRb'", RadioButton.class);
    target.methodName = Utils.findRequiredViewAsType(source, R.id.method_name_text, "field 'methodName'", TextView.class);
    target.abridgeName = Utils.findRequiredViewAsType(source, R.id.method_abridge_name_text, "field 'abridgeName'", TextView.class);
  }

  @Override
  public void unbind() {
    MethodChoiceAdapter.ViewHolder target = this.target;
    // The target is nulled before the fields, so any later call fails fast instead of touching a
    // released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chooseRl = null;
    target.methodRb = null;
    target.methodName = null;
    target.abridgeName = null;
  }
}
