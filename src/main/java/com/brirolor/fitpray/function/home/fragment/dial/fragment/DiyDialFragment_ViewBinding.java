/*
 * Wires DiyDialFragment to its layout. The constructor looks up fifteen views and stores them in
 * the fragment's fields, then attaches debounced click listeners to five views that all forward to
 * the fragment's single onClick method. The clickable views are kept in this object's own fields
 * so that unbind can detach their listeners. unbind clears every field and listener, and it may be
 * called only once per instance.
 */
package com.brirolor.fitpray.function.home.fragment.dial.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.view.CoverView;
import com.brirolor.fitpray.view.DragView;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.ys.module.view.MarqueeTextView;

public class DiyDialFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private DiyDialFragment target;

  /**
   * Held only so that unbind can remove this view's listener.
   */
  private View view7f0902c2;

  private View view7f0902be;

  private View view7f0902bd;

  private View view7f0902c7;

  private View view7f0902ba;

  public DiyDialFragment_ViewBinding(final DiyDialFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up, saved in its field, then given a listener.
    View view;
    target.idImg = Utils.findRequiredViewAsType(source, R.id.fragment_diy_dial_id_img, "field 'idImg'", ImageView.class);
    target.previewImg = Utils.findRequiredViewAsType(source, R.id.fragment_diy_dial_preview_img, "field 'previewImg'", ImageView.class);
    target.dragView = Utils.findRequiredViewAsType(source, R.id.fragment_diy_dial_time_area_view, "field 'dragView'", DragView.class);
    target.timeAboveImg = Utils.findRequiredViewAsType(source, R.id.fragment_diy_dial_time_above_img, "field 'timeAboveImg'", ImageView.class);
    target.timeBelowImg = Utils.findRequiredViewAsType(source, R.id.fragment_diy_dial_time_below_img, "field 'timeBelowImg'", ImageView.class);
    target.timeImg = Utils.findRequiredViewAsType(source, R.id.fragment_diy_dial_time_img, "field 'timeImg'", ImageView.class);
    target.coverView = Utils.findRequiredViewAsType(source, R.id.fragment_diy_dial_preview_container_rl, "field 'coverView'", CoverView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.diy_dial_empty_view, "field 'emptyView'", QMUIEmptyView.class);
    target.typeSp = Utils.findRequiredViewAsType(source, R.id.fragment_diy_dial_ai_type_sp, "field 'typeSp'", Spinner.class);
    target.desEt = Utils.findRequiredViewAsType(source, R.id.fragment_diy_dial_ai_des_et, "field 'desEt'", EditText.class);
    target.widthEt = Utils.findRequiredViewAsType(source, R.id.fragment_diy_dial_ai_width_et, "field 'widthEt'", EditText.class);
    target.heightEt = Utils.findRequiredViewAsType(source, R.id.fragment_diy_dial_ai_height_et, "field 'heightEt'", EditText.class);
    target.similarEt = Utils.findRequiredViewAsType(source, R.id.fragment_diy_dial_ai_similar_et, "field 'similarEt'", EditText.class);
    target.stepEt = Utils.findRequiredViewAsType(source, R.id.fragment_diy_dial_ai_step_et, "field 'stepEt'", EditText.class);
    // The reset text view is both a field and a click target, so it is found untyped first and
    // then cast.
    view = Utils.findRequiredView(source, R.id.fragment_diy_dial_reset_tv, "field 'fragment_diy_dial_reset_tv' and method 'onClick'");
    target.fragment_diy_dial_reset_tv = Utils.castView(view, R.id.fragment_diy_dial_reset_tv, "field 'fragment_diy_dial_reset_tv'", MarqueeTextView.class);
    view7f0902c2 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The other four click targets have no field in the fragment; they only route to onClick,
    // which receives the clicked view so it can tell them apart.
    view = Utils.findRequiredView(source, R.id.fragment_diy_dial_color_img, "method 'onClick'");
    view7f0902be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_diy_dial_bg_select_tv, "method 'onClick'");
    view7f0902bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_diy_dial_widget_img, "method 'onClick'");
    view7f0902c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_diy_dial_ai_test_tv, "method 'onClick'");
    view7f0902ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DiyDialFragment target = this.target;
    // Calling unbind twice throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the old views once the binding is
    // released.
    target.idImg = null;
    target.previewImg = null;
    target.dragView = null;
    target.timeAboveImg = null;
    target.timeBelowImg = null;
    target.timeImg = null;
    target.coverView = null;
    target.emptyView = null;
    target.typeSp = null;
    target.desEt = null;
    target.widthEt = null;
    target.heightEt = null;
    target.similarEt = null;
    target.stepEt = null;
    target.fragment_diy_dial_reset_tv = null;

    // Listeners are removed before the stored references are dropped, so the views no longer hold
    // the fragment.
    view7f0902c2.setOnClickListener(null);
    view7f0902c2 = null;
    view7f0902be.setOnClickListener(null);
    view7f0902be = null;
    view7f0902bd.setOnClickListener(null);
    view7f0902bd = null;
    view7f0902c7.setOnClickListener(null);
    view7f0902c7 = null;
    view7f0902ba.setOnClickListener(null);
    view7f0902ba = null;
  }
}
