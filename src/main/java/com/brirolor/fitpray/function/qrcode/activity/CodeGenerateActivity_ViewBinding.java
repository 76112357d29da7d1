/*
 * Connects CodeGenerateActivity to its layout. The constructor looks up titleBar and qrImg by id,
 * failing if a view is missing, and gives each of the three buttons a debouncing listener that
 * forwards to onClick. The view7f09015f, view7f09015e and view7f090160 fields keep those buttons
 * so unbind can remove their listeners. unbind nulls the activity's views and works once; a second
 * call throws IllegalStateException.
 */
package com.brirolor.fitpray.function.qrcode.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.title.TitleBar;

public class CodeGenerateActivity_ViewBinding implements Unbinder {
  private CodeGenerateActivity target;

  private View view7f09015f;

  private View view7f09015e;

  private View view7f090160;

  public CodeGenerateActivity_ViewBinding(CodeGenerateActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public CodeGenerateActivity_ViewBinding(final CodeGenerateActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'titleBar'", TitleBar.class);
    target.qrImg = Utils.findRequiredViewAsType(source, R.id.code_generate_qr_img, "field 'qrImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.code_generate_select_btn, "method 'onClick'");
    view7f09015f = view;
    // The debouncing listener drops clicks that follow one another too quickly, so a double tap
    // does not send two BLE requests from onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.code_generate_reset_btn, "method 'onClick'");
    view7f09015e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.code_generate_sync_btn, "method 'onClick'");
    view7f090160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CodeGenerateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.qrImg = null;

    view7f09015f.setOnClickListener(null);
    view7f09015f = null;
    view7f09015e.setOnClickListener(null);
    view7f09015e = null;
    view7f090160.setOnClickListener(null);
    view7f090160 = null;
  }
}
