/*
 * Binds PreviewDialFragment's list and empty view by resource id and clears both on unbind. No
 * click handlers are wired here.
 */
package com.brirolor.fitpray.function.home.fragment.dial.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirolor.fitpray.R;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

public class PreviewDialFragment_ViewBinding implements Unbinder {
  private PreviewDialFragment target;

  @UiThread
  public PreviewDialFragment_ViewBinding(PreviewDialFragment target, View source) {
    this.target = target;

    // Lookups fail when a required id is missing or has the wrong view type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dial_category_recycler, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.dial_category_empty_view, "field 'emptyView'", QMUIEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewDialFragment target = this.target;
    // Unbinding twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
  }
}
