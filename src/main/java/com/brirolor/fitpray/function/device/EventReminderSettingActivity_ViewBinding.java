/*
 * Connects EventReminderSettingActivity's annotated fields and onClick to the views of its layout.
 * The constructor looks up each required view, failing with a message naming the field or method
 * when one is absent, assigns four fields and wraps three clickable rows in debouncing listeners
 * that forward to onClick. unbind reverses all of this and may run only once.
 */
package com.brirolor.fitpray.function.device;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.title.TitleBar;

public class EventReminderSettingActivity_ViewBinding implements Unbinder {
  private EventReminderSettingActivity target;

  /**
   * Kept so unbind can detach this row's listener; the next two fields serve the same purpose.
   */
  private View typeRlView;

  private View addTimeImgView;

  private View repeatRlView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   */
  public EventReminderSettingActivity_ViewBinding(EventReminderSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EventReminderSettingActivity_ViewBinding(final EventReminderSettingActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'titleBar'", TitleBar.class);
    target.timeRecycler = Utils.findRequiredViewAsType(source, R.id.reminder_setting_time_recycler, "field 'timeRecycler'", RecyclerView.class);
    target.repeatTv = Utils.findRequiredViewAsType(source, R.id.reminder_setting_repeat_tv, "field 'repeatTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.reminder_setting_type_tv, "field 'typeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reminder_setting_type_rl, "method 'onClick'");
    typeRlView = view;
    // Debouncing drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reminder_setting_add_time_img, "method 'onClick'");
    addTimeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reminder_setting_repeat_rl, "method 'onClick'");
    repeatRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EventReminderSettingActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.timeRecycler = null;
    target.repeatTv = null;
    target.typeTv = null;

    // Clearing the listeners removes the views' path back to the activity.
    typeRlView.setOnClickListener(null);
    typeRlView = null;
    addTimeImgView.setOnClickListener(null);
    addTimeImgView = null;
    repeatRlView.setOnClickListener(null);
    repeatRlView = null;
  }
}
