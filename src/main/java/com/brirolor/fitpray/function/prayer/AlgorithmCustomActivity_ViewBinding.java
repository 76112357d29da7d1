/*
 * Connects AlgorithmCustomActivity to its layout in ButterKnife style. The constructor looks up
 * five views into the activity's fields and gives five rows click listeners that all call onClick.
 * unbind clears those fields and listeners and may run only once.
 */
package com.brirolor.fitpray.function.prayer;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirolor.fitpray.R;

public class AlgorithmCustomActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a second unbind call be detected.
   */
  private AlgorithmCustomActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View viewCustomRl;

  private View viewAsrRl;

  private View viewDhuhrRl;

  private View viewAdjustmentRl;

  private View viewSaveLl;

  public AlgorithmCustomActivity_ViewBinding(AlgorithmCustomActivity target) {
    // When given only the activity, it uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public AlgorithmCustomActivity_ViewBinding(final AlgorithmCustomActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or has the wrong type, and the quoted
    // text names the field in that error.
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.customRl = Utils.findRequiredViewAsType(source, R.id.algorithm_custom_rl, "field 'customRl'", RelativeLayout.class);
    target.asrSetText = Utils.findRequiredViewAsType(source, R.id.asr_set_text, "field 'asrSetText'", TextView.class);
    target.dhuhrSetText = Utils.findRequiredViewAsType(source, R.id.dhuhr_set_text, "field 'dhuhrSetText'", TextView.class);
    target.adjustmentSetText = Utils.findRequiredViewAsType(source, R.id.adjustment_set_text, "field 'adjustmentSetText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.custom_rl, "method 'onClick'");
    viewCustomRl = view;
    // The debouncing listener ignores clicks that follow too closely. All five rows go to the same
    // onClick, which dispatches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.asr_rl, "method 'onClick'");
    viewAsrRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dhuhr_rl, "method 'onClick'");
    viewDhuhrRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.adjustment_rl, "method 'onClick'");
    viewAdjustmentRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_ll, "method 'onClick'");
    viewSaveLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AlgorithmCustomActivity target = this.target;
    // A second call fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.customRl = null;
    target.asrSetText = null;
    target.dhuhrSetText = null;
    target.adjustmentSetText = null;

    // Detaching the listeners drops their references to the activity.
    viewCustomRl.setOnClickListener(null);
    viewCustomRl = null;
    viewAsrRl.setOnClickListener(null);
    viewAsrRl = null;
    viewDhuhrRl.setOnClickListener(null);
    viewDhuhrRl = null;
    viewAdjustmentRl.setOnClickListener(null);
    viewAdjustmentRl = null;
    viewSaveLl.setOnClickListener(null);
    viewSaveLl = null;
  }
}
