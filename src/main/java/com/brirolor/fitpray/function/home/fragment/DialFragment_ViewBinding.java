/*
 * Connects DialFragment to its inflated layout. The constructor looks up each required view by id,
 * casts it to the field's type and stores it on the fragment. It also attaches a debouncing click
 * listener that forwards to onClick for the save text and the four tab rows. The five clicked
 * views are kept here so unbind can detach their listeners. unbind clears the fragment's fields,
 * detaches the listeners and then calls super. unbind works only once, because a second call finds
 * target null and throws.
 */
package com.brirolor.fitpray.function.home.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.fragment.BaseStatusBarFragment_ViewBinding;
import com.brirolor.fitpray.view.NestedViewPager;
import com.ys.module.view.MarqueeTextView;

public class DialFragment_ViewBinding extends BaseStatusBarFragment_ViewBinding {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private DialFragment target;

  /**
   * Held only so unbind can remove the listeners. The mall, my and DIY rows are not fields on the
   * fragment at all.
   */
  private View saveTvClickView;
  private View previewTitleRlClickView;
  private View mallTitleRlClickView;
  private View myTitleRlClickView;
  private View diyTitleRlClickView;

  public DialFragment_ViewBinding(DialFragment target, View source) {
    // The base binding handles the fields and clicks declared by BaseStatusBarFragment before this
    // class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // A missing id or a view of another type makes the lookup throw, so the layout must contain
    // every bound id with a matching class.
    target.mallTitleTv = Utils.findRequiredViewAsType(source, R.id.fragment_dial_mall_title_tv, "field 'mallTitleTv'", MarqueeTextView.class);
    target.myTitleTv = Utils.findRequiredViewAsType(source, R.id.fragment_dial_my_title_tv, "field 'myTitleTv'", MarqueeTextView.class);
    target.diyTitleTv = Utils.findRequiredViewAsType(source, R.id.fragment_dial_diy_title_tv, "field 'diyTitleTv'", MarqueeTextView.class);
    target.previewTitleTv = Utils.findRequiredViewAsType(source, R.id.fragment_dial_preview_title_tv, "field 'previewTitleTv'", MarqueeTextView.class);
    target.mallRBtn = Utils.findRequiredViewAsType(source, R.id.fragment_dial_mall_title_rbtn, "field 'mallRBtn'", RadioButton.class);
    target.myRBtn = Utils.findRequiredViewAsType(source, R.id.fragment_dial_my_title_rbtn, "field 'myRBtn'", RadioButton.class);
    target.diyRBtn = Utils.findRequiredViewAsType(source, R.id.fragment_dial_diy_title_rbtn, "field 'diyRBtn'", RadioButton.class);
    target.previewRBtn = Utils.findRequiredViewAsType(source, R.id.fragment_dial_preview_title_rbtn, "field 'previewRBtn'", RadioButton.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.fragment_dial_view_pager, "field 'viewPager'", NestedViewPager.class);
    // saveTv is both a field and a click source, so it is found once as a plain View, then cast
    // for the field and given a listener.
    view = Utils.findRequiredView(source, R.id.fragment_dial_save_tv, "field 'saveTv' and method 'onClick'");
    target.saveTv = Utils.castView(view, R.id.fragment_dial_save_tv, "field 'saveTv'", TextView.class);
    saveTvClickView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on save leads to one
    // saveChange call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // previewTitleRl is also bound as a field, because the fragment toggles its visibility.
    view = Utils.findRequiredView(source, R.id.fragment_dial_preview_title_rl, "field 'previewTitleRl' and method 'onClick'");
    target.previewTitleRl = Utils.castView(view, R.id.fragment_dial_preview_title_rl, "field 'previewTitleRl'", RelativeLayout.class);
    previewTitleRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The mall, my and DIY rows are wired for clicks only. onClick tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.fragment_dial_mall_title_rl, "method 'onClick'");
    mallTitleRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_dial_my_title_rl, "method 'onClick'");
    myTitleRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_dial_diy_title_rl, "method 'onClick'");
    diyTitleRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DialFragment target = this.target;
    // A second unbind fails fast here instead of clearing an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mallTitleTv = null;
    target.myTitleTv = null;
    target.diyTitleTv = null;
    target.previewTitleTv = null;
    target.mallRBtn = null;
    target.myRBtn = null;
    target.diyRBtn = null;
    target.previewRBtn = null;
    target.viewPager = null;
    target.saveTv = null;
    target.previewTitleRl = null;

    // Removing listeners stops a late click from reaching a fragment whose fields are now null.
    saveTvClickView.setOnClickListener(null);
    saveTvClickView = null;
    previewTitleRlClickView.setOnClickListener(null);
    previewTitleRlClickView = null;
    mallTitleRlClickView.setOnClickListener(null);
    mallTitleRlClickView = null;
    myTitleRlClickView.setOnClickListener(null);
    myTitleRlClickView = null;
    diyTitleRlClickView.setOnClickListener(null);
    diyTitleRlClickView = null;

    // Runs last, so the base class clears its own bindings after this class.
    super.unbind();
  }
}
