/*
 * Connects PrayerRemindSetActivity to its layout. The constructor finds the five annotated views,
 * assigns them to the activity's fields, and then puts a click listener on each of the four
 * clickable rows that forwards the click to the activity's onClick. unbind reverses this: it
 * clears the fields and the listeners so the views no longer reach the activity.
 */
package com.brirolor.fitpray.function.prayer;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.title.TitleBar;

public class PrayerRemindSetActivity_ViewBinding implements Unbinder {
  private PrayerRemindSetActivity target;

  /**
   * Clickable views are kept so that unbind can remove their listeners.
   */
  private View view7f0905ed;

  private View view7f0905fe;

  private View view7f0905ef;

  private View view7f0906b6;

  public PrayerRemindSetActivity_ViewBinding(PrayerRemindSetActivity target) {
    // With only the activity given, lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PrayerRemindSetActivity_ViewBinding(final PrayerRemindSetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'titleBar'", TitleBar.class);
    target.remindLl = Utils.findRequiredViewAsType(source, R.id.remind_ll, "field 'remindLl'", RelativeLayout.class);
    target.prayBeforeTimeTv = Utils.findRequiredViewAsType(source, R.id.pray_before_time_tv, "field 'prayBeforeTimeTv'", TextView.class);
    target.prayShowHintTv = Utils.findRequiredViewAsType(source, R.id.pray_show_hint_tv, "field 'prayShowHintTv'", TextView.class);
    target.countDownTv = Utils.findRequiredViewAsType(source, R.id.count_down_tv, "field 'countDownTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pray_before_time_rl, "method 'onClick'");
    view7f0905ed = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pray_show_hint_rl, "method 'onClick'");
    view7f0905fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pray_count_down_rl, "method 'onClick'");
    view7f0905ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_ll, "method 'onClick'");
    view7f0906b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrayerRemindSetActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.remindLl = null;
    target.prayBeforeTimeTv = null;
    target.prayShowHintTv = null;
    target.countDownTv = null;

    // Removing the listeners drops the anonymous classes that hold target.
    view7f0905ed.setOnClickListener(null);
    view7f0905ed = null;
    view7f0905fe.setOnClickListener(null);
    view7f0905fe = null;
    view7f0905ef.setOnClickListener(null);
    view7f0905ef = null;
    view7f0906b6.setOnClickListener(null);
    view7f0906b6 = null;
  }
}
