/*
 * Binds MyDialFragment's annotated views by resource id and routes clicks on the mall button to
 * its onClick. unbind clears every bound field and the click listener, and it may be called only
 * once. Binding must happen after the fragment's layout exists, because each lookup fails when a
 * required view is missing or has the wrong type.
 */
package com.brirolor.fitpray.function.home.fragment.dial.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.view.CoverView;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public class MyDialFragment_ViewBinding implements Unbinder {
  private MyDialFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View toMallView;

  @UiThread
  public MyDialFragment_ViewBinding(final MyDialFragment target, View source) {
    this.target = target;

    // Each required lookup fails when the id is absent or the view is not the expected type, and
    // the error names the field.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_dial_refresh_view, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.idImg = Utils.findRequiredViewAsType(source, R.id.my_dial_id_img, "field 'idImg'", ImageView.class);
    target.previewImg = Utils.findRequiredViewAsType(source, R.id.my_dial_preview_img, "field 'previewImg'", QMUIRadiusImageView2.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_dial_empty_view, "field 'emptyView'", QMUIEmptyView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.my_dial_recycler, "field 'recyclerView'", RecyclerView.class);
    target.coverView = Utils.findRequiredViewAsType(source, R.id.my_dial_preview_container_rl, "field 'coverView'", CoverView.class);

    View view;
    view = Utils.findRequiredView(source, R.id.my_dial_to_mall, "method 'onClick'");
    toMallView = view;
    // ButterKnife's debouncing listener ignores rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDialFragment target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.idImg = null;
    target.previewImg = null;
    target.emptyView = null;
    target.recyclerView = null;
    target.coverView = null;

    // Removing the listener drops the view's reference to the fragment.
    toMallView.setOnClickListener(null);
    toMallView = null;
  }
}
