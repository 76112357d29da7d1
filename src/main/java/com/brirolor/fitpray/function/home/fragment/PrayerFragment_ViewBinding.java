/*
 * Connects a PrayerFragment to its views: after the base class binds its own views, the
 * constructor looks up a radio group, three radio buttons and a view pager by id in the source
 * view and stores them in the fragment's fields. ButterKnife's required lookups throw if an id is
 * absent or if the view has a different type. unbind nulls those fields and then lets the base
 * class unbind.
 */
package com.brirolor.fitpray.function.home.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.fragment.BaseStatusBarFragment_ViewBinding;

public class PrayerFragment_ViewBinding extends BaseStatusBarFragment_ViewBinding {
  private PrayerFragment target;

  @UiThread
  public PrayerFragment_ViewBinding(PrayerFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rgPrayer = Utils.findRequiredViewAsType(source, R.id.rg_prayer, "field 'rgPrayer'", RadioGroup.class);
    target.rb_prayer = Utils.findRequiredViewAsType(source, R.id.rb_prayer, "field 'rb_prayer'", RadioButton.class);
    target.rb_towards = Utils.findRequiredViewAsType(source, R.id.rb_towards, "field 'rb_towards'", RadioButton.class);
    target.rb_koran = Utils.findRequiredViewAsType(source, R.id.rb_koran, "field 'rb_koran'", RadioButton.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PrayerFragment target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgPrayer = null;
    target.rb_prayer = null;
    target.rb_towards = null;
    target.rb_koran = null;
    target.viewPager = null;

    super.unbind();
  }
}
