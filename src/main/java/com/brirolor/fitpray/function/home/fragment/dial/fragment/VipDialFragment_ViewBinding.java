/*
 * Assigns the VIP dial fragment's recycler and empty views from the inflated layout, throwing if
 * either is missing or of the wrong type, and nulls them on unbind.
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

public class VipDialFragment_ViewBinding implements Unbinder {
  private VipDialFragment target;

  @UiThread
  public VipDialFragment_ViewBinding(VipDialFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dial_category_recycler, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.dial_category_empty_view, "field 'emptyView'", QMUIEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipDialFragment target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
  }
}
