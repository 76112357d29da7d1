/*
 * Binds the activity's view fields by resource id and passes taps on the get button to its click
 * method. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches the given root. unbind clears every field and the button listener, and a second call
 * throws.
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

public class OwnerDialDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private OwnerDialDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View getBtnView;

  @UiThread
  public OwnerDialDetailActivity_ViewBinding(OwnerDialDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OwnerDialDetailActivity_ViewBinding(final OwnerDialDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so the layout and the fields must match.
    target.titleLl = Utils.findRequiredViewAsType(source, R.id.dial_detail_title, "field 'titleLl'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'titleBar'", TitleBar.class);
    target.previewImg = Utils.findRequiredViewAsType(source, R.id.dial_detail_preview_img, "field 'previewImg'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.dial_detail_title_tv, "field 'titleTv'", TextView.class);
    target.priceDesTv = Utils.findRequiredViewAsType(source, R.id.dial_detail_price_des_tv, "field 'priceDesTv'", TextView.class);
    target.marketPriceTv = Utils.findRequiredViewAsType(source, R.id.dial_detail_market_price_tv, "field 'marketPriceTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.dial_detail_price_tv, "field 'priceTv'", TextView.class);
    target.progressTv = Utils.findRequiredViewAsType(source, R.id.dial_detail_progress_tv, "field 'progressTv'", TextView.class);
    target.downloadProgress = Utils.findRequiredViewAsType(source, R.id.dial_detail_download_progress, "field 'downloadProgress'", DialDownloadProgress.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.dial_detail_empty_view, "field 'emptyView'", QMUIEmptyView.class);
    target.idImg = Utils.findRequiredViewAsType(source, R.id.dial_detail_id_img, "field 'idImg'", ImageView.class);
    // Found as a plain View first so one reference serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.dial_detail_get_btn, "field 'getBtn' and method 'click'");
    target.getBtn = Utils.castView(view, R.id.dial_detail_get_btn, "field 'getBtn'", Button.class);
    getBtnView = view;
    // DebouncingOnClickListener ignores rapid repeated taps before passing one on to click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.dialSizeTv = Utils.findRequiredViewAsType(source, R.id.dial_detail_size_tv, "field 'dialSizeTv'", TextView.class);
    target.detailIdRl = Utils.findRequiredViewAsType(source, R.id.dial_detail_id_rl, "field 'detailIdRl'", RelativeLayout.class);
    target.coverView = Utils.findRequiredViewAsType(source, R.id.dial_detail_progress_cover_view, "field 'coverView'", CoverView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OwnerDialDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLl = null;
    target.titleBar = null;
    target.previewImg = null;
    target.titleTv = null;
    target.priceDesTv = null;
    target.marketPriceTv = null;
    target.priceTv = null;
    target.progressTv = null;
    target.downloadProgress = null;
    target.emptyView = null;
    target.idImg = null;
    target.getBtn = null;
    target.dialSizeTv = null;
    target.detailIdRl = null;
    target.coverView = null;

    // Detaches the listener so the view no longer holds the activity.
    getBtnView.setOnClickListener(null);
    getBtnView = null;
  }
}
