/*
 * Connects the NFC description screen's four view fields to views in its layout, and clears them
 * again. When only the activity is passed, the lookups search the window's decor view. A missing
 * view, or one of the wrong type, makes the lookup throw. unbind drops the target before clearing
 * the fields, so a second call throws IllegalStateException instead of clearing twice.
 */
package com.brirolor.fitpray.function.device;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.title.TitleBar;

public class NfcDescriptionActivity_ViewBinding implements Unbinder {
  private NfcDescriptionActivity target;

  public NfcDescriptionActivity_ViewBinding(NfcDescriptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NfcDescriptionActivity_ViewBinding(NfcDescriptionActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'titleBar'", TitleBar.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.nfc_description_img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.nfc_description_img2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.nfc_description_img3, "field 'img3'", ImageView.class);
  }

  @Override
  public void unbind() {
    NfcDescriptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
  }
}
