/*
 * Looks up MyDialPreviewActivity's five views and its back-button click by id, and removes them
 * again on unbind. The back button gets a DebouncingOnClickListener that forwards to
 * target.onClick, so quick repeated taps collapse into one call.
 */
package com.brirolor.fitpray.function.home.fragment.dial.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirolor.fitpray.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public class MyDialPreviewActivity_ViewBinding implements Unbinder {
  private MyDialPreviewActivity target;

  /**
   * Keeps the back-button view so unbind can remove its click listener.
   */
  private View view7f0901ee;

  public MyDialPreviewActivity_ViewBinding(MyDialPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the click listener can capture it.
   */
  public MyDialPreviewActivity_ViewBinding(final MyDialPreviewActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.dial_preview_title_tv, "field 'titleTv'", TextView.class);
    target.idImg = Utils.findRequiredViewAsType(source, R.id.dial_preview_id_img, "field 'idImg'", ImageView.class);
    target.previewImg = Utils.findRequiredViewAsType(source, R.id.dial_preview_img, "field 'previewImg'", QMUIRadiusImageView2.class);
    target.previewRecycler = Utils.findRequiredViewAsType(source, R.id.dial_preview_recycler, "field 'previewRecycler'", RecyclerView.class);
    target.arrowImg = Utils.findRequiredViewAsType(source, R.id.dial_preview_select_arrow_img, "field 'arrowImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.dial_preview_back_img, "method 'onClick'");
    view7f0901ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Works once only, because target is cleared here and a second call throws.
   */
  @Override
  public void unbind() {
    MyDialPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.idImg = null;
    target.previewImg = null;
    target.previewRecycler = null;
    target.arrowImg = null;

    // Removing the listener drops the back button's reference to the activity.
    view7f0901ee.setOnClickListener(null);
    view7f0901ee = null;
  }
}
