/*
 * Connects the device screen's layout to DeviceFragment by looking up each view by id, storing it
 * in the fragment's fields, and attaching click handlers. Each of the twelve clickable views sends
 * its taps to the fragment's one onClick method, which gets the tapped view and can branch on its
 * id. The base class binds its own views first. unbind reverses everything: it clears the fragment
 * fields, detaches every click handler and then lets the base class clear its part. A binding can
 * be unbound only once.
 */
package com.brirolor.fitpray.function.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.enjoytoday.shadow.ShadowLayout;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.fragment.BaseStatusBarFragment_ViewBinding;

public class DeviceFragment_ViewBinding extends BaseStatusBarFragment_ViewBinding {
  /**
   * Held until unbind, which uses null here to detect a second call.
   */
  private DeviceFragment target;

  /**
   * These fields keep each clickable view so unbind can detach its listener. For views bound only
   * for their click method, they are the only reference the binding has.
   */
  private View bindRlView;
  private View addRlView;
  private View profileSlView;
  private View notificationRlView;
  private View healthSettingRlView;
  private View keepAliveRlView;
  private View unbindTvView;
  private View hourSystemLlView;
  private View wearingLlView;
  private View scanImgView;
  private View otaTestRlView;
  private View dialTestRlView;

  public DeviceFragment_ViewBinding(final DeviceFragment target, View source) {
    // Runs first, so the base status-bar views are bound before any of this fragment's views.
    super(target, source);

    this.target = target;

    // Each lookup fails with an IllegalStateException that names the field if the layout has no
    // view with that id.
    target.functionRecycler = Utils.findRequiredViewAsType(source, R.id.fragment_device_function_recycler, "field 'functionRecycler'", RecyclerView.class);
    target.bindTextLl = Utils.findRequiredViewAsType(source, R.id.fragment_device_bind_text_ll, "field 'bindTextLl'", LinearLayout.class);
    target.deviceInfoLl = Utils.findRequiredViewAsType(source, R.id.fragment_device_info_ll, "field 'deviceInfoLl'", LinearLayout.class);
    target.deviceNameMacTv = Utils.findRequiredViewAsType(source, R.id.fragment_device_name_mac_tv, "field 'deviceNameMacTv'", TextView.class);
    target.deviceStatesImg = Utils.findRequiredViewAsType(source, R.id.fragment_device_states_img, "field 'deviceStatesImg'", ImageView.class);
    target.deviceStatesTv = Utils.findRequiredViewAsType(source, R.id.fragment_device_states_tv, "field 'deviceStatesTv'", TextView.class);
    target.batteryImg = Utils.findRequiredViewAsType(source, R.id.fragment_device_battery_img, "field 'batteryImg'", ImageView.class);
    View view;
    // Views that are both a field and a click source are looked up once as a plain View, then cast
    // to the field's type, and that cast fails if the layout uses a different class.
    view = Utils.findRequiredView(source, R.id.fragment_device_bind_rl, "field 'bindRl' and method 'onClick'");
    target.bindRl = Utils.castView(view, R.id.fragment_device_bind_rl, "field 'bindRl'", RelativeLayout.class);
    bindRlView = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a quick double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.hourSystemImg = Utils.findRequiredViewAsType(source, R.id.fragment_device_hour_system_img, "field 'hourSystemImg'", ImageView.class);
    target.wearingImg = Utils.findRequiredViewAsType(source, R.id.fragment_device_wearing_img, "field 'wearingImg'", ImageView.class);
    target.deviceInfoImg = Utils.findRequiredViewAsType(source, R.id.fragment_device_info_img, "field 'deviceInfoImg'", ImageView.class);
    target.wearingTv = Utils.findRequiredViewAsType(source, R.id.fragment_device_wearing_tv, "field 'wearingTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_device_disconnect_add_rl, "field 'addRl' and method 'onClick'");
    // This id is bound as a ShadowLayout, so the layout must declare that class for this id.
    target.addRl = Utils.castView(view, R.id.fragment_device_disconnect_add_rl, "field 'addRl'", ShadowLayout.class);
    addRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_device_profile_ll, "field 'profileSl' and method 'onClick'");
    // Despite the _ll suffix in the id, the view must be a ShadowLayout for the cast to succeed.
    target.profileSl = Utils.castView(view, R.id.fragment_device_profile_ll, "field 'profileSl'", ShadowLayout.class);
    profileSlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.hourSystemTv = Utils.findRequiredViewAsType(source, R.id.fragment_device_hour_system_tv, "field 'hourSystemTv'", TextView.class);
    target.profileImg = Utils.findRequiredViewAsType(source, R.id.fragment_device_profile_img, "field 'profileImg'", ImageView.class);
    target.profileTv = Utils.findRequiredViewAsType(source, R.id.fragment_device_profile_tv, "field 'profileTv'", TextView.class);
    target.eventReminderRl = Utils.findRequiredViewAsType(source, R.id.fragment_device_event_reminder_rl, "field 'eventReminderRl'", RelativeLayout.class);
    // From here on the views have no fragment field and exist in the binding only for their click
    // handler.
    view = Utils.findRequiredView(source, R.id.fragment_device_notification_rl, "method 'onClick'");
    notificationRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_device_health_setting_rl, "method 'onClick'");
    healthSettingRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_device_keep_alive_rl, "method 'onClick'");
    keepAliveRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_device_unbind_tv, "method 'onClick'");
    unbindTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_device_hour_system_ll, "method 'onClick'");
    hourSystemLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_device_wearing_ll, "method 'onClick'");
    wearingLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Uses the same shared handler, so the fragment tells this view apart by its id.
    view = Utils.findRequiredView(source, R.id.fragment_device_scan_img, "method 'onClick'");
    scanImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_device_ota_test_rl, "method 'onClick'");
    otaTestRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last of the twelve click bindings; a new clickable view needs its own holder field, a
    // listener here and a matching release in unbind.
    view = Utils.findRequiredView(source, R.id.fragment_device_dial_test_rl, "method 'onClick'");
    dialTestRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceFragment target = this.target;
    // Clearing target first means a repeated unbind fails here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the views stored on the fragment are cleared here; the click-only views were never
    // assigned to it.
    target.functionRecycler = null;
    target.bindTextLl = null;
    target.deviceInfoLl = null;
    target.deviceNameMacTv = null;
    target.deviceStatesImg = null;
    target.deviceStatesTv = null;
    target.batteryImg = null;
    target.bindRl = null;
    target.hourSystemImg = null;
    target.wearingImg = null;
    target.deviceInfoImg = null;
    target.wearingTv = null;
    target.addRl = null;
    target.profileSl = null;
    target.hourSystemTv = null;
    target.profileImg = null;
    target.profileTv = null;
    target.eventReminderRl = null;

    // Detaching each listener drops the view's reference to the anonymous handler, which holds the
    // fragment.
    bindRlView.setOnClickListener(null);
    bindRlView = null;
    addRlView.setOnClickListener(null);
    addRlView = null;
    profileSlView.setOnClickListener(null);
    profileSlView = null;
    notificationRlView.setOnClickListener(null);
    notificationRlView = null;
    healthSettingRlView.setOnClickListener(null);
    healthSettingRlView = null;
    keepAliveRlView.setOnClickListener(null);
    keepAliveRlView = null;
    unbindTvView.setOnClickListener(null);
    unbindTvView = null;
    hourSystemLlView.setOnClickListener(null);
    hourSystemLlView = null;
    wearingLlView.setOnClickListener(null);
    wearingLlView = null;
    scanImgView.setOnClickListener(null);
    scanImgView = null;
    otaTestRlView.setOnClickListener(null);
    otaTestRlView = null;
    dialTestRlView.setOnClickListener(null);
    dialTestRlView = null;

    // Called last, so the base class clears its own bindings after this fragment's bindings are
    // released.
    super.unbind();
  }
}
