package com.brirolor.fitpray.base.fragment;

import android.view.View;

import butterknife.Unbinder;

/**
 * BaseStatusBarFragment binds no view of its own. The tab fragments' bindings extend this one and
 * call super.unbind() last.
 */
public class BaseStatusBarFragment_ViewBinding implements Unbinder {
  private BaseStatusBarFragment target;

  public BaseStatusBarFragment_ViewBinding(BaseStatusBarFragment target, View source) {
    this.target = target;
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
