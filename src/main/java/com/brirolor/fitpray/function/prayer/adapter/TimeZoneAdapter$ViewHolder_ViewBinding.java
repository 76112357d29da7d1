/*
 * Binds the three views of a city time-zone row onto TimeZoneAdapter.ViewHolder by id and class,
 * and unbind nulls them again and may be called only once.
 */
package com.brirolor.fitpray.function.prayer.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirolor.fitpray.R;

public class TimeZoneAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TimeZoneAdapter.ViewHolder target;

  @UiThread
  public TimeZoneAdapter$ViewHolder_ViewBinding(TimeZoneAdapter.ViewHolder target, View source) {
    this.target = target;

    target.selectCityRl = Utils.findRequiredViewAsType(source, R.id.select_city_rl, "field 'selectCityRl'", RelativeLayout.class);
    target.city_name_tv = Utils.findRequiredViewAsType(source, R.id.city_name_tv, "field 'city_name_tv'", TextView.class);
    // The view with id select_city_tv is stored in the field named methodName, which getView fills
    // with the UTC text.
    target.methodName = Utils.findRequiredViewAsType(source, R.id.select_city_tv, "field 'methodName'", TextView.class);
  }

  @Override
  public void unbind() {
    TimeZoneAdapter.ViewHolder target = this.target;
    // Guards against a second unbind after the target has been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectCityRl = null;
    target.city_name_tv = null;
    target.methodName = null;
  }
}
