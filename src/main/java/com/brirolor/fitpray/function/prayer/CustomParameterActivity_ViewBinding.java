/*
 * Connects CustomParameterActivity's fifteen view fields to the views in its layout and clears
 * them again in unbind(). A lookup throws when a required ID is missing or the view has another
 * class, so binding must happen after the layout is set. Unlike the algorithm info binding, this
 * one attaches no listeners, and unbind() does not remove the click and checked-change listeners
 * that CustomParameterActivity.init sets on these views.
 */
package com.brirolor.fitpray.function.prayer;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.title.TitleBar;

public class CustomParameterActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; it becomes null after unbind(), which makes a second unbind() throw.
   */
  private CustomParameterActivity target;

  public CustomParameterActivity_ViewBinding(CustomParameterActivity target) {
    // Searches from the window's decor view so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public CustomParameterActivity_ViewBinding(CustomParameterActivity target, View source) {
    this.target = target;

    // Each field is filled only if a view with that ID exists and is of the stated type; otherwise
    // the quoted text names the field in the exception.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'titleBar'", TitleBar.class);
    target.fajr_edit = Utils.findRequiredViewAsType(source, R.id.fajr_edit, "field 'fajr_edit'", EditText.class);
    target.maghrib_edit = Utils.findRequiredViewAsType(source, R.id.maghrib_edit, "field 'maghrib_edit'", EditText.class);
    target.isha_edit = Utils.findRequiredViewAsType(source, R.id.isha_edit, "field 'isha_edit'", EditText.class);
    target.maghrib_rg = Utils.findRequiredViewAsType(source, R.id.maghrib_rg, "field 'maghrib_rg'", RadioGroup.class);
    target.isha_rg = Utils.findRequiredViewAsType(source, R.id.isha_rg, "field 'isha_rg'", RadioGroup.class);
    target.maghrib_degrees_rb = Utils.findRequiredViewAsType(source, R.id.maghrib_degrees_rb, "field 'maghrib_degrees_rb'", RadioButton.class);
    target.maghrib_minutes_rb = Utils.findRequiredViewAsType(source, R.id.maghrib_minutes_rb, "field 'maghrib_minutes_rb'", RadioButton.class);
    target.isha_degrees_rb = Utils.findRequiredViewAsType(source, R.id.isha_degrees_rb, "field 'isha_degrees_rb'", RadioButton.class);
    target.isha_minutes_rb = Utils.findRequiredViewAsType(source, R.id.isha_minutes_rb, "field 'isha_minutes_rb'", RadioButton.class);
    target.midnight_rg = Utils.findRequiredViewAsType(source, R.id.midnight_rg, "field 'midnight_rg'", RadioGroup.class);
    target.stahdard_rb = Utils.findRequiredViewAsType(source, R.id.stahdard_rb, "field 'stahdard_rb'", RadioButton.class);
    target.jafari_rb = Utils.findRequiredViewAsType(source, R.id.jafari_rb, "field 'jafari_rb'", RadioButton.class);
    target.saveLl = Utils.findRequiredViewAsType(source, R.id.save_ll, "field 'saveLl'", LinearLayout.class);
    target.custom_parameter_rl = Utils.findRequiredViewAsType(source, R.id.custom_parameter_rl, "field 'custom_parameter_rl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CustomParameterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's references are cleared; the views themselves and any listeners on them
    // are left as they are.
    target.titleBar = null;
    target.fajr_edit = null;
    target.maghrib_edit = null;
    target.isha_edit = null;
    target.maghrib_rg = null;
    target.isha_rg = null;
    target.maghrib_degrees_rb = null;
    target.maghrib_minutes_rb = null;
    target.isha_degrees_rb = null;
    target.isha_minutes_rb = null;
    target.midnight_rg = null;
    target.stahdard_rb = null;
    target.jafari_rb = null;
    target.saveLl = null;
    target.custom_parameter_rl = null;
  }
}
