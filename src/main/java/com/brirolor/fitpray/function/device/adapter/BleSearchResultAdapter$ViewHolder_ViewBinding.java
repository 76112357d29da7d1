/*
 * Fills a search result row holder's name, address and icon fields from views inside the row, and
 * sets them to null on unbind. There is no decor-view constructor, so the source must be the
 * inflated row passed in.
 */
package com.brirolor.fitpray.function.device.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirolor.fitpray.R;

public class BleSearchResultAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BleSearchResultAdapter.ViewHolder target;

  public BleSearchResultAdapter$ViewHolder_ViewBinding(BleSearchResultAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.item_ble_search_name_tv, "field 'nameTv'", TextView.class);
    target.macTv = Utils.findRequiredViewAsType(source, R.id.item_ble_search_mac_tv, "field 'macTv'", TextView.class);
    target.deviceImg = Utils.findRequiredViewAsType(source, R.id.item_ble_search_device_img, "field 'deviceImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    BleSearchResultAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.macTv = null;
    target.deviceImg = null;
  }
}
