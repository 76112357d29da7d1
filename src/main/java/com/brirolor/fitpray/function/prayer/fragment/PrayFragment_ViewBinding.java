/*
 * The constructor copies nine views from source into the fragment's fields, and unbind sets the
 * same nine back to null. Because no listeners are attached here, this object keeps no view
 * references of its own; the fragment reference is its only state. The constructor needs an
 * inflated layout holding every id, and unbind may run only once.
 */
package com.brirolor.fitpray.function.prayer.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirolor.fitpray.R;

/**
 * Binds the prayer-time page's list, header texts and countdown texts into PrayFragment. It has
 * no click handlers: the fragment sets its own listeners in init.
 */
public class PrayFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind sets it to null, so a second unbind call can be detected.
   */
  private PrayFragment target;

  @UiThread
  public PrayFragment_ViewBinding(PrayFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view is of another class, so the
    // layout must contain all nine ids.
    target.prayerTimeList = Utils.findRequiredViewAsType(source, R.id.prayer_time_rv, "field 'prayerTimeList'", ListView.class);
    target.prayerSetTv = Utils.findRequiredViewAsType(source, R.id.prayer_set_tv, "field 'prayerSetTv'", TextView.class);
    target.cityName = Utils.findRequiredViewAsType(source, R.id.city_name_tv, "field 'cityName'", TextView.class);
    target.pray_ll = Utils.findRequiredViewAsType(source, R.id.pray_ll, "field 'pray_ll'", LinearLayout.class);
    target.ritualTv = Utils.findRequiredViewAsType(source, R.id.ritual_tv, "field 'ritualTv'", TextView.class);
    target.nowTimeTv = Utils.findRequiredViewAsType(source, R.id.now_time_tv, "field 'nowTimeTv'", TextView.class);
    target.differenceTime = Utils.findRequiredViewAsType(source, R.id.difference_time_text, "field 'differenceTime'", TextView.class);
    target.gregorianText = Utils.findRequiredViewAsType(source, R.id.gregorian_text, "field 'gregorianText'", TextView.class);
    target.hijriText = Utils.findRequiredViewAsType(source, R.id.hijri_text, "field 'hijriText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrayFragment target = this.target;
    // A second unbind throws, so each binding must be released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared in the same order they were bound. A field added to the constructor
    // needs a matching line here, or the view outlives its layout.
    target.prayerTimeList = null;
    target.prayerSetTv = null;
    target.cityName = null;
    target.pray_ll = null;
    target.ritualTv = null;
    target.nowTimeTv = null;
    target.differenceTime = null;
    target.gregorianText = null;
    target.hijriText = null;
  }
}
