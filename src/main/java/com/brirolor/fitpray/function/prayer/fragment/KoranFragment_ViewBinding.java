/*
 * Each view is looked up in source, cast, and stored straight into the fragment's fields; the
 * clickable ones are also kept here so their listeners can be removed later. The constructor needs
 * the inflated layout that holds these ids. unbind is its counterpart: it clears the fragment's
 * fields first, then the listeners. The fragment and this binder share those fields, so a field
 * renamed or retyped in the fragment must be changed here too.
 */
package com.brirolor.fitpray.function.prayer.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirolor.fitpray.R;

/**
 * Binds the Koran player's list, seek bar, buttons and texts into KoranFragment and routes the
 * play, next, previous, order, edit and add taps to onClick.
 */
public class KoranFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private KoranFragment target;

  /**
   * This and the five fields below exist only so unbind can clear the click listeners set in the
   * constructor.
   */
  private View playView;

  private View nextView;

  private View beforeView;

  private View sequenceView;

  private View editView;

  private View addView;

  @UiThread
  public KoranFragment_ViewBinding(final KoranFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error that Butter Knife raises when the id is missing
    // from source or the view has another type.
    target.rcv_koran = Utils.findRequiredViewAsType(source, R.id.rcv_koran, "field 'rcv_koran'", RecyclerView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    // A clickable view is found once as a plain View and then cast for the field, so the same
    // instance gets both the field and the listener.
    view = Utils.findRequiredView(source, R.id.ivPlay, "field 'ivPlay' and method 'onClick'");
    target.ivPlay = Utils.castView(view, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
    playView = view;
    // The debounced listener lets a rapid double tap reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field keeps the spelling tvStartTIme while the layout id is tvStartTime; renaming either
    // side means changing this line.
    target.tvStartTIme = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTIme'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // Next, previous and order all call the same onClick, which must tell them apart by the view
    // it is given.
    view = Utils.findRequiredView(source, R.id.ivNext, "field 'ivNext' and method 'onClick'");
    target.ivNext = Utils.castView(view, R.id.ivNext, "field 'ivNext'", ImageView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBefore, "field 'ivBefore' and method 'onClick'");
    target.ivBefore = Utils.castView(view, R.id.ivBefore, "field 'ivBefore'", ImageView.class);
    beforeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSequence, "field 'ivSequence' and method 'onClick'");
    target.ivSequence = Utils.castView(view, R.id.ivSequence, "field 'ivSequence'", ImageView.class);
    sequenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_add is bound as a TextView, unlike the image buttons above, and likewise forwards its tap
    // to onClick.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onClick'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The edit text has no field in the fragment; it is looked up only to attach the listener, so
    // unbind just clears its listener.
    view = Utils.findRequiredView(source, R.id.tvEdit, "method 'onClick'");
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KoranFragment target = this.target;
    // A second unbind throws, so each binding must be released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields by the fragment sees null instead of a view from the
    // destroyed layout.
    target.rcv_koran = null;
    target.seekBar = null;
    target.ivPlay = null;
    target.tvStartTIme = null;
    target.tvEndTime = null;
    target.tvName = null;
    target.ivNext = null;
    target.ivBefore = null;
    target.ivSequence = null;
    target.tv_add = null;

    // The listeners are removed so the views no longer reference the fragment.
    playView.setOnClickListener(null);
    playView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    beforeView.setOnClickListener(null);
    beforeView = null;
    sequenceView.setOnClickListener(null);
    sequenceView = null;
    addView.setOnClickListener(null);
    addView = null;
    editView.setOnClickListener(null);
    editView = null;
  }
}
