/*
 * Binds BleScanActivity's annotated view fields from a root view and wires the refresh text to its
 * onClick. Every lookup is required, so a missing id or wrong view type fails during construction
 * rather than later. unbind clears the fields and the click listener; it works only once.
 */
package com.brirolor.fitpray.function.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.title.TitleBar;

public class BleScanActivity_ViewBinding implements Unbinder {
  private BleScanActivity target;

  private View refreshTvView;

  public BleScanActivity_ViewBinding(BleScanActivity target) {
    // With the activity alone, the lookup root is its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BleScanActivity_ViewBinding(final BleScanActivity target, View source) {
    this.target = target;

    View view;
    target.titleLl = Utils.findRequiredViewAsType(source, R.id.ble_search_title, "field 'titleLl'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'titleBar'", TitleBar.class);
    target.resultList = Utils.findRequiredViewAsType(source, R.id.ble_search_result_list, "field 'resultList'", ListView.class);
    target.resultTv = Utils.findRequiredViewAsType(source, R.id.ble_search_result_tv, "field 'resultTv'", TextView.class);
    // The refresh view is kept in a field so unbind can remove its click listener later.
    view = Utils.findRequiredView(source, R.id.ble_search_refresh_tv, "field 'refreshTv' and method 'onClick'");
    target.refreshTv = Utils.castView(view, R.id.ble_search_refresh_tv, "field 'refreshTv'", TextView.class);
    refreshTvView = view;
    // A debouncing listener drops clicks that arrive too close together before calling the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.searchBgImg = Utils.findRequiredViewAsType(source, R.id.ble_scan_search_bg_img, "field 'searchBgImg'", ImageView.class);
    target.resultImg1 = Utils.findRequiredViewAsType(source, R.id.ble_scan_result_img1, "field 'resultImg1'", ImageView.class);
    target.resultImg2 = Utils.findRequiredViewAsType(source, R.id.ble_scan_result_img2, "field 'resultImg2'", ImageView.class);
    target.resultImg3 = Utils.findRequiredViewAsType(source, R.id.ble_scan_result_img3, "field 'resultImg3'", ImageView.class);
    target.scanQrCodeLl = Utils.findRequiredViewAsType(source, R.id.ble_scan_qrcode_ll, "field 'scanQrCodeLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BleScanActivity target = this.target;
    // A second unbind throws, because the target reference was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLl = null;
    target.titleBar = null;
    target.resultList = null;
    target.resultTv = null;
    target.refreshTv = null;
    target.searchBgImg = null;
    target.resultImg1 = null;
    target.resultImg2 = null;
    target.resultImg3 = null;
    target.scanQrCodeLl = null;

    refreshTvView.setOnClickListener(null);
    refreshTvView = null;
  }
}
