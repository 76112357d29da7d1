/*
 * Binds the activity's tb_title from its decor view, or a given root view, when constructed, and
 * clears the field on unbind. The lookup is required, so the layout must contain R.id.tb_title.
 * Nulling target on the first unbind makes a second call throw IllegalStateException.
 */
package com.brirolor.fitpray.base.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.title.TitleBar;

public class BaseTitleWithSkinActivity_ViewBinding implements Unbinder {
  private BaseTitleWithSkinActivity target;

  @UiThread
  public BaseTitleWithSkinActivity_ViewBinding(BaseTitleWithSkinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseTitleWithSkinActivity_ViewBinding(BaseTitleWithSkinActivity target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the view is missing or of
    // the wrong type.
    target.tb_title = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tb_title'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseTitleWithSkinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb_title = null;
  }
}
