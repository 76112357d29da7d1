/*
 * Butter Knife view binding for GenerateBlankFragment. The constructor finds both views in source
 * by id and assigns them to the fragment's fields, throwing if a view is missing or has the wrong
 * type. unbind nulls those fields and may be called only once.
 */
package com.brirolor.fitpray.function.device.nfc.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirolor.fitpray.R;

public class GenerateBlankFragment_ViewBinding implements Unbinder {
  private GenerateBlankFragment target;

  public GenerateBlankFragment_ViewBinding(GenerateBlankFragment target, View source) {
    this.target = target;

    target.gifImg = Utils.findRequiredViewAsType(source, R.id.generate_blank_gif_img, "field 'gifImg'", ImageView.class);
    target.generatingTv = Utils.findRequiredViewAsType(source, R.id.generate_blank_tv, "field 'generatingTv'", TextView.class);
  }

  @Override
  public void unbind() {
    GenerateBlankFragment target = this.target;
    // A second unbind finds target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gifImg = null;
    target.generatingTv = null;
  }
}
