/*
 * Binds the preview screen's view fields from a root view and sends clicks on the arrow and back
 * images to the activity's onClick. The constructor looks up every view first, and unbind later
 * undoes it. The binding keeps its own references to the two clickable views, so unbind can detach
 * their listeners after it has cleared the activity's fields.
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

public class DialPreviewActivity_ViewBinding implements Unbinder {
  private DialPreviewActivity target;

  private View backImgView;

  private View arrowImgView;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set before
   * this runs.
   */
  public DialPreviewActivity_ViewBinding(DialPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws at once if the id is absent from the root or the view has a
   * different type, so a layout change shows up when the screen opens.
   */
  public DialPreviewActivity_ViewBinding(final DialPreviewActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.dial_preview_title_tv, "field 'titleTv'", TextView.class);
    target.idImg = Utils.findRequiredViewAsType(source, R.id.dial_preview_id_img, "field 'idImg'", ImageView.class);
    target.previewImg = Utils.findRequiredViewAsType(source, R.id.dial_preview_img, "field 'previewImg'", QMUIRadiusImageView2.class);
    target.previewRecycler = Utils.findRequiredViewAsType(source, R.id.dial_preview_recycler, "field 'previewRecycler'", RecyclerView.class);
    // The arrow image is both a field and a click target, so it is found once, then cast for the
    // field, and kept in arrowImgView for unbind.
    view = Utils.findRequiredView(source, R.id.dial_preview_select_arrow_img, "field 'arrowImg' and method 'onClick'");
    target.arrowImg = Utils.castView(view, R.id.dial_preview_select_arrow_img, "field 'arrowImg'", ImageView.class);
    arrowImgView = view;
    // The debouncing listener ignores a repeat click that arrives in quick succession, so onClick
    // does not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back image has no field on the activity; only its listener is bound, and backImgView
    // keeps it so the listener can be removed later.
    view = Utils.findRequiredView(source, R.id.dial_preview_back_img, "method 'onClick'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DialPreviewActivity target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.idImg = null;
    target.previewImg = null;
    target.previewRecycler = null;
    target.arrowImg = null;

    // Removing the listeners stops the views from holding the cleared activity through the
    // anonymous listeners.
    arrowImgView.setOnClickListener(null);
    arrowImgView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
