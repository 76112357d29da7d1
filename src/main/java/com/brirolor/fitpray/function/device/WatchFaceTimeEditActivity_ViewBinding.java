/*
 * Connects the watch face time editor's image, drag, progress and cover views to the activity's
 * fields by id. It also attaches debounced click handlers to the save, back and colour-edit
 * images, and all three forward to the activity's single onClick. The clickable views are kept in
 * this object's own fields, so unbind can detach their listeners after clearing the activity's
 * fields. unbind may run only once.
 */
package com.brirolor.fitpray.function.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.view.CoverView;
import com.brirolor.fitpray.view.DialDownloadProgress;
import com.brirolor.fitpray.view.DragView;

public class WatchFaceTimeEditActivity_ViewBinding implements Unbinder {
  private WatchFaceTimeEditActivity target;

  /**
   * Held only so unbind can remove the click listener from this view.
   */
  private View saveImgView;

  private View backImgView;

  private View editColorImgView;

  public WatchFaceTimeEditActivity_ViewBinding(WatchFaceTimeEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners capture it.
   */
  public WatchFaceTimeEditActivity_ViewBinding(final WatchFaceTimeEditActivity target,
      View source) {
    this.target = target;

    target.idImg = Utils.findRequiredViewAsType(source, R.id.watch_face_time_edit_id_img, "field 'idImg'", ImageView.class);
    target.previewImg = Utils.findRequiredViewAsType(source, R.id.watch_face_time_edit_preview_img, "field 'previewImg'", ImageView.class);
    target.dragView = Utils.findRequiredViewAsType(source, R.id.watch_face_time_edit_time_area_view, "field 'dragView'", DragView.class);
    target.timeAboveImg = Utils.findRequiredViewAsType(source, R.id.watch_face_time_edit_time_above_img, "field 'timeAboveImg'", ImageView.class);
    target.timeBelowImg = Utils.findRequiredViewAsType(source, R.id.watch_face_time_edit_time_below_img, "field 'timeBelowImg'", ImageView.class);
    View view;
    // The view is first found as a plain View, so the same reference can receive the listener and
    // be stored here. It is then cast to ImageView for the activity's field. The message names
    // both the field and onClick, so a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.watch_face_time_edit_save_img, "field 'saveImg' and method 'onClick'");
    target.saveImg = Utils.castView(view, R.id.watch_face_time_edit_save_img, "field 'saveImg'", ImageView.class);
    saveImgView = view;
    // The debouncing listener ignores further clicks until the main looper runs the re-enable it
    // posts after a click. A fast double tap on save therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick receives the clicked view, which is how the activity tells the three buttons
        // apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.watch_face_time_edit_back_img, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.watch_face_time_edit_back_img, "field 'backImg'", ImageView.class);
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.timeImg = Utils.findRequiredViewAsType(source, R.id.watch_face_time_edit_time_img, "field 'timeImg'", ImageView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.watch_face_time_edit_progress, "field 'progressView'", DialDownloadProgress.class);
    target.progressTv = Utils.findRequiredViewAsType(source, R.id.watch_face_time_edit_progress_tv, "field 'progressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.watch_face_time_edit_color_img, "field 'editColorImg' and method 'onClick'");
    target.editColorImg = Utils.castView(view, R.id.watch_face_time_edit_color_img, "field 'editColorImg'", ImageView.class);
    editColorImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.coverView = Utils.findRequiredViewAsType(source, R.id.watch_face_time_edit_preview_container_rl, "field 'coverView'", CoverView.class);
  }

  @Override
  public void unbind() {
    WatchFaceTimeEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idImg = null;
    target.previewImg = null;
    target.dragView = null;
    target.timeAboveImg = null;
    target.timeBelowImg = null;
    target.saveImg = null;
    target.backImg = null;
    target.timeImg = null;
    target.progressView = null;
    target.progressTv = null;
    target.editColorImg = null;
    target.coverView = null;

    // The listeners are removed because each one captures the activity. Otherwise a view that
    // outlives the activity would keep it reachable.
    saveImgView.setOnClickListener(null);
    saveImgView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
    editColorImgView.setOnClickListener(null);
    editColorImgView = null;
  }
}
