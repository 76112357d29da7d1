/*
 * Connects PrayerSetActivity's fields to the views of its layout and sends taps on five views to
 * the activity's one onClick. The constructor looks up each view and throws if one is missing or
 * of the wrong type. unbind later clears the activity's fields and removes the listeners, and may
 * run only once.
 */
package com.brirolor.fitpray.function.prayer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.enjoytoday.shadow.ShadowLayout;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.title.TitleBar;

/**
 * Binds the views of PrayerSetActivity and routes the method, reminder, 12/24-hour and Hijri taps
 * to onClick; unbind releases them again.
 */
public class PrayerSetActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how unbind detects a second call.
   */
  private PrayerSetActivity target;

  /**
   * Kept, like the other four view fields, only so unbind can remove its click listener.
   */
  private View algorithmView;

  private View time12View;

  private View time24View;

  private View remindSetView;

  /**
   * The calendar row is bound only for its click and has no field on the activity, so this is the
   * only reference the binding holds to it.
   */
  private View moslemCalendarView;

  public PrayerSetActivity_ViewBinding(PrayerSetActivity target) {
    // The decor view is the root, so any id in the activity layout resolves.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source must contain every id looked up below; the one-argument constructor passes the window's
   * decor view.
   */
  public PrayerSetActivity_ViewBinding(final PrayerSetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from source or the view is not a
    // TitleBar; the quoted text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'titleBar'", TitleBar.class);
    // A view bound both to a field and to onClick is looked up once with findRequiredView, then
    // cast to the field's type with castView.
    view = Utils.findRequiredView(source, R.id.pray_algorithm_rl, "field 'algorithmRl' and method 'onClick'");
    target.algorithmRl = Utils.castView(view, R.id.pray_algorithm_rl, "field 'algorithmRl'", ShadowLayout.class);
    algorithmView = view;
    // The debouncing listener drops a repeated tap that arrives before the first has been handled,
    // so one tap opens one screen or popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.algorithmTypeTv = Utils.findRequiredViewAsType(source, R.id.algorithm_type_tv, "field 'algorithmTypeTv'", TextView.class);
    target.refreshIv = Utils.findRequiredViewAsType(source, R.id.refresh_iv, "field 'refreshIv'", ImageView.class);
    target.device_name_tv = Utils.findRequiredViewAsType(source, R.id.device_name_tv, "field 'device_name_tv'", TextView.class);
    target.device_mac_tv = Utils.findRequiredViewAsType(source, R.id.device_mac_tv, "field 'device_mac_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_time_12_tv, "field 'time12Tv' and method 'onClick'");
    target.time12Tv = Utils.castView(view, R.id.setting_time_12_tv, "field 'time12Tv'", TextView.class);
    time12View = view;
    // Each clickable view gets its own debounced listener, and all of them forward to the same
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_time_24_tv, "field 'time24Tv' and method 'onClick'");
    target.time24Tv = Utils.castView(view, R.id.setting_time_24_tv, "field 'time24Tv'", TextView.class);
    time24View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.praySetLl = Utils.findRequiredViewAsType(source, R.id.pray_set_ll, "field 'praySetLl'", LinearLayout.class);
    target.moslemCalendarTv = Utils.findRequiredViewAsType(source, R.id.moslem_calendar_tv, "field 'moslemCalendarTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pray_remind_set_rl, "field 'remindSetRl' and method 'onClick'");
    target.remindSetRl = Utils.castView(view, R.id.pray_remind_set_rl, "field 'remindSetRl'", ShadowLayout.class);
    remindSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the method is bound here, so the view is not cast and no activity field is set.
    view = Utils.findRequiredView(source, R.id.pray_moslem_calendar_rl, "method 'onClick'");
    moslemCalendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrayerSetActivity target = this.target;
    // A second unbind throws. target is cleared before the views so the check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are set to null so the activity stops holding the views after unbinding.
    target.titleBar = null;
    target.algorithmRl = null;
    target.algorithmTypeTv = null;
    target.refreshIv = null;
    target.device_name_tv = null;
    target.device_mac_tv = null;
    target.time12Tv = null;
    target.time24Tv = null;
    target.praySetLl = null;
    target.moslemCalendarTv = null;
    target.remindSetRl = null;

    // Listeners are removed so the views no longer reference the activity.
    algorithmView.setOnClickListener(null);
    algorithmView = null;
    time12View.setOnClickListener(null);
    time12View = null;
    time24View.setOnClickListener(null);
    time24View = null;
    remindSetView.setOnClickListener(null);
    remindSetView = null;
    moslemCalendarView.setOnClickListener(null);
    moslemCalendarView = null;
  }
}
