package com.brirolor.fitpray.base.fragment;

/**
 * 主页各个 Tab 的 Fragment 基类（MainActivity 中显示）。
 */
public abstract class BaseStatusBarFragment extends BaseFragment {
}
