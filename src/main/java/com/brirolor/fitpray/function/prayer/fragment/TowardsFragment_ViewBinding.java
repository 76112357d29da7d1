/*
 * The constructor fills the fragment's four fields from source, which the fragment then reads in
 * init, in onSensorChanged and when it sets the place. unbind clears them once.
 */
package com.brirolor.fitpray.function.prayer.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirolor.fitpray.R;

/**
 * Binds the qibla page's compass dial, needle and the two texts into TowardsFragment.
 */
public class TowardsFragment_ViewBinding implements Unbinder {
  private TowardsFragment target;

  @UiThread
  public TowardsFragment_ViewBinding(TowardsFragment target, View source) {
    this.target = target;

    // The dial and the needle must both be ImageViews, since the fragment turns them with
    // setRotation.
    target.compassImg = Utils.findRequiredViewAsType(source, R.id.towards_compass_iv, "field 'compassImg'", ImageView.class);
    target.needleImg = Utils.findRequiredViewAsType(source, R.id.towards_needle_iv, "field 'needleImg'", ImageView.class);
    target.angleTv = Utils.findRequiredViewAsType(source, R.id.towards_angle_tv, "field 'angleTv'", TextView.class);
    target.headingTv = Utils.findRequiredViewAsType(source, R.id.towards_heading_tv, "field 'headingTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TowardsFragment target = this.target;
    // target is null only after an earlier unbind, so a repeated call fails here rather than
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are cleared, a sensor callback still arriving would find null views; the
    // fragment unregisters its sensor listener in onPause.
    target.compassImg = null;
    target.needleImg = null;
    target.angleTv = null;
    target.headingTv = null;
  }
}
