/*
 * Connects EventReminderActivity to its layout: the constructor looks up each required view under
 * a root, fills the activity's view fields and routes six click sources to the activity's onClick.
 * The edit and cancel buttons are both fields and click sources, while the other four views only
 * carry a click handler. unbind reverses all of it, clearing the fields and detaching every
 * listener; target doubles as the marker that bindings are still live.
 */
package com.brirolor.fitpray.function.device;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.title.TitleBar;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

public class EventReminderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private EventReminderActivity target;

  /**
   * These view references are kept only so unbind can detach their listeners.
   */
  private View editBtnView;

  private View editCancelBtnView;

  private View view2;

  private View view3;

  private View view4;

  private View view5;

  /**
   * Uses the window's decor view as root, so ids are found anywhere in the window.
   */
  public EventReminderActivity_ViewBinding(EventReminderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EventReminderActivity_ViewBinding(final EventReminderActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type fails here with a message naming the field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'titleBar'", TitleBar.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.event_reminder_empty_view, "field 'emptyView'", QMUIEmptyView.class);
    target.emptyLl = Utils.findRequiredViewAsType(source, R.id.event_reminder_empty_ll, "field 'emptyLl'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.event_reminder_recycler, "field 'recyclerView'", RecyclerView.class);
    // Looked up once, then cast to Button for the field and given the click listener.
    view = Utils.findRequiredView(source, R.id.event_reminder_edit_btn, "field 'editBtn' and method 'onClick'");
    target.editBtn = Utils.castView(view, R.id.event_reminder_edit_btn, "field 'editBtn'", Button.class);
    editBtnView = view;
    // The debouncing listener ignores quick repeat clicks, so one tap cannot start the setting
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.event_reminder_edit_cancel_btn, "field 'editCancelBtn' and method 'onClick'");
    target.editCancelBtn = Utils.castView(view, R.id.event_reminder_edit_cancel_btn, "field 'editCancelBtn'", Button.class);
    editCancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views have a click handler but no field in the activity.
    view = Utils.findRequiredView(source, R.id.event_reminder_empty_add_ll, "method 'onClick'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.event_reminder_empty_add_sports_rl, "method 'onClick'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.event_reminder_empty_add_breakfast_rl, "method 'onClick'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.event_reminder_add_btn, "method 'onClick'");
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EventReminderActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.emptyView = null;
    target.emptyLl = null;
    target.recyclerView = null;
    target.editBtn = null;
    target.editCancelBtn = null;

    // Detaching listeners stops the views calling back into the activity after unbind.
    editBtnView.setOnClickListener(null);
    editBtnView = null;
    editCancelBtnView.setOnClickListener(null);
    editCancelBtnView = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
  }
}
