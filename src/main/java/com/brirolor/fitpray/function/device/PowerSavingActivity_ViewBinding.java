/*
 * Connects the activity's annotated title bar and switch fields to the views with those ids, and
 * clears the fields again on unbind. A lookup fails at once if an id is absent or its view has
 * another type.
 */
package com.brirolor.fitpray.function.device;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.title.TitleBar;

public class PowerSavingActivity_ViewBinding implements Unbinder {
  private PowerSavingActivity target;

  public PowerSavingActivity_ViewBinding(PowerSavingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PowerSavingActivity_ViewBinding(PowerSavingActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'titleBar'", TitleBar.class);
    target.switchCb = Utils.findRequiredViewAsType(source, R.id.power_saving_switch_cb, "field 'switchCb'", CheckBox.class);
  }

  @Override
  public void unbind() {
    PowerSavingActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.switchCb = null;
  }
}
