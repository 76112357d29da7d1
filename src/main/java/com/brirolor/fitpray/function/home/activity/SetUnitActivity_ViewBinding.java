/*
 * Binds seven views of a SetUnitActivity (a title bar, two radio groups and four radio buttons) to
 * its fields, and clears them again. The views are looked up by id under a root view.
 * Utils.findRequiredViewAsType fails when a view is missing or has another type, and its message
 * names the field. unbind clears the fields and may run once per binding.
 */
package com.brirolor.fitpray.function.home.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.title.TitleBar;

public class SetUnitActivity_ViewBinding implements Unbinder {
  private SetUnitActivity target;

  /**
   * Uses the activity's window decor view as the root, so every id is searched across the whole
   * window.
   */
  public SetUnitActivity_ViewBinding(SetUnitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetUnitActivity_ViewBinding(SetUnitActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'titleBar'", TitleBar.class);
    target.unitSystemRg = Utils.findRequiredViewAsType(source, R.id.unit_system_rg, "field 'unitSystemRg'", RadioGroup.class);
    target.temperatureUnitRg = Utils.findRequiredViewAsType(source, R.id.temperature_unit_rg, "field 'temperatureUnitRg'", RadioGroup.class);
    target.metricRb = Utils.findRequiredViewAsType(source, R.id.unit_metric_rb, "field 'metricRb'", RadioButton.class);
    target.imperialRb = Utils.findRequiredViewAsType(source, R.id.unit_imperial_rb, "field 'imperialRb'", RadioButton.class);
    target.celsiusRb = Utils.findRequiredViewAsType(source, R.id.unit_celsius_rb, "field 'celsiusRb'", RadioButton.class);
    target.fahrenheitRb = Utils.findRequiredViewAsType(source, R.id.unit_fahrenheit_rb, "field 'fahrenheitRb'", RadioButton.class);
  }

  @Override
  public void unbind() {
    SetUnitActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.unitSystemRg = null;
    target.temperatureUnitRg = null;
    target.metricRb = null;
    target.imperialRb = null;
    target.celsiusRb = null;
    target.fahrenheitRb = null;
  }
}
