/*
 * Binds DeviceOtaActivity's views by id onto its fields, failing at bind time if a required view
 * is missing or has the wrong type. Clicks on the update button go through a debouncing listener
 * to onClick. unbind undoes this: it nulls the fields, detaches the click listener and throws if
 * called a second time.
 */
package com.brirolor.fitpray.function.device;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.title.TitleBar;
import com.brirolor.fitpray.view.OtaProgressView;

public class DeviceOtaActivity_ViewBinding implements Unbinder {
  private DeviceOtaActivity target;

  /**
   * Kept so unbind can detach the click listener after the target's fields are nulled.
   */
  private View startBtnView;


  public DeviceOtaActivity_ViewBinding(DeviceOtaActivity target) {
    // Uses the window's decor view as the root, so every view in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceOtaActivity_ViewBinding(final DeviceOtaActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'titleBar'", TitleBar.class);
    target.otaDesTv = Utils.findRequiredViewAsType(source, R.id.device_ota_des_tv, "field 'otaDesTv'", TextView.class);
    target.otaStatesImg = Utils.findRequiredViewAsType(source, R.id.device_ota_states_img, "field 'otaStatesImg'", ImageView.class);
    target.otaTipsTv = Utils.findRequiredViewAsType(source, R.id.device_ota_tips_tv, "field 'otaTipsTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.device_ota_update_btn, "field 'startBtn' and method 'onClick'");
    target.startBtn = Utils.castView(view, R.id.device_ota_update_btn, "field 'startBtn'", Button.class);
    startBtnView = view;
    // The debouncing listener drops a click that follows another too quickly, so one tap starts
    // the update once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.otaProgressView = Utils.findRequiredViewAsType(source, R.id.device_ota_progress, "field 'otaProgressView'", OtaProgressView.class);
  }

  @Override
  public void unbind() {
    DeviceOtaActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.otaDesTv = null;
    target.otaStatesImg = null;
    target.otaTipsTv = null;
    target.startBtn = null;
    target.otaProgressView = null;

    // Detaching the listener removes the anonymous class's reference to the activity from the
    // view.
    startBtnView.setOnClickListener(null);
    startBtnView = null;
  }
}
