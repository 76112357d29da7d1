/*
 * Binds DialDetailActivity's views by id onto its fields; every lookup is required, so a missing
 * view or a wrong type fails at bind time. Both the get button and the progress text send clicks
 * through debouncing listeners to the same click method, so that method has to tell them apart by
 * the view it receives. unbind nulls every field, detaches both listeners and throws on a second
 * call.
 */
package com.brirolor.fitpray.function.device;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.title.TitleBar;
import com.brirolor.fitpray.view.CoverView;
import com.brirolor.fitpray.view.DialDownloadProgress;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

public class DialDetailActivity_ViewBinding implements Unbinder {
  private DialDetailActivity target;

  /**
   * The two clickable views are kept here so unbind can detach their listeners after the target is
   * released.
   */
  private View getBtnView;

  private View progressTvView;

  @UiThread
  public DialDetailActivity_ViewBinding(DialDetailActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the window can be
    // bound.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialDetailActivity_ViewBinding(final DialDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'titleBar'", TitleBar.class);
    target.titleLl = Utils.findRequiredViewAsType(source, R.id.dial_detail_title, "field 'titleLl'", LinearLayout.class);
    target.coverView = Utils.findRequiredViewAsType(source, R.id.dial_detail_progress_cover_view, "field 'coverView'", CoverView.class);
    target.detailIdRl = Utils.findRequiredViewAsType(source, R.id.dial_detail_id_rl, "field 'detailIdRl'", RelativeLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.dial_detail_title_tv, "field 'titleTv'", TextView.class);
    target.dialSizeTv = Utils.findRequiredViewAsType(source, R.id.dial_detail_size_tv, "field 'dialSizeTv'", TextView.class);
    target.previewImg = Utils.findRequiredViewAsType(source, R.id.dial_detail_preview_img, "field 'previewImg'", ImageView.class);
    // The message names the field and the method, so a failed lookup shows which binding broke.
    view = Utils.findRequiredView(source, R.id.dial_detail_get_btn, "field 'getBtn' and method 'click'");
    target.getBtn = Utils.castView(view, R.id.dial_detail_get_btn, "field 'getBtn'", Button.class);
    getBtnView = view;
    // Debouncing ignores a quick second tap, so one tap triggers click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.marketPriceTv = Utils.findRequiredViewAsType(source, R.id.dial_detail_market_price_tv, "field 'marketPriceTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.dial_detail_price_tv, "field 'priceTv'", TextView.class);
    target.priceDesTv = Utils.findRequiredViewAsType(source, R.id.dial_detail_price_des_tv, "field 'priceDesTv'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.dial_detail_empty_view, "field 'emptyView'", QMUIEmptyView.class);
    target.downloadProgress = Utils.findRequiredViewAsType(source, R.id.dial_detail_download_progress, "field 'downloadProgress'", DialDownloadProgress.class);
    // Same method as the get button; click receives this view and has to check it.
    view = Utils.findRequiredView(source, R.id.dial_detail_progress_tv, "field 'progressTv' and method 'click'");
    target.progressTv = Utils.castView(view, R.id.dial_detail_progress_tv, "field 'progressTv'", TextView.class);
    progressTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.idImg = Utils.findRequiredViewAsType(source, R.id.dial_detail_id_img, "field 'idImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialDetailActivity target = this.target;
    // Throws on a second unbind, since target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity stops holding views once unbound; they must not be used
    // afterwards.
    target.titleBar = null;
    target.titleLl = null;
    target.coverView = null;
    target.detailIdRl = null;
    target.titleTv = null;
    target.dialSizeTv = null;
    target.previewImg = null;
    target.getBtn = null;
    target.marketPriceTv = null;
    target.priceTv = null;
    target.priceDesTv = null;
    target.emptyView = null;
    target.downloadProgress = null;
    target.progressTv = null;
    target.idImg = null;

    // Removing both listeners drops the view-to-activity references held by the anonymous
    // listeners.
    getBtnView.setOnClickListener(null);
    getBtnView = null;
    progressTvView.setOnClickListener(null);
    progressTvView = null;
  }
}
