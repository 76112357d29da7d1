/*
 * Gives every fragment one root view per instance: the first onCreateView inflates the subclass's
 * layout, binds it with ButterKnife and runs init(). Later calls return the same cached view.
 * onAttach stores the host as a BaseActivity, and the showActivity helpers use it as the Intent
 * context. The ButterKnife binding lives until onDestroy, not onDestroyView, so bound fields still
 * point at the kept view while the fragment is off screen.
 */
package com.brirolor.fitpray.base.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brirolor.fitpray.base.activity.BaseActivity;

/**
 * 所有 Fragment 的基类：布局 setLayoutId()，ButterKnife 绑定，init() 每个实例只调用一次。
 */
public abstract class BaseFragment extends Fragment {
    /**
     * 所在的页面
     */
    protected BaseActivity mActivity;
    /**
     * 根布局，创建一次后保留
     */
    protected View view;
    private Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host is not a BaseActivity, so every
        // fragment built on this must sit in one.
        mActivity = (BaseActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation happens once; a cached view may still be attached to the container from the
        // previous view lifecycle, and returning it with a parent would make the fragment's
        // addView throw IllegalStateException, hence the detach branch.
        if (view == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            view = inflater.inflate(setLayoutId(), container, false);
            unbinder = ButterKnife.bind(this, view);
            // init() runs after binding, so subclasses can use their @BindView fields inside it.
            init();
        } else if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    protected abstract int setLayoutId();

    protected abstract void init();

    public void showActivity(Class<?> cls) {
        startActivity(new Intent(mActivity, cls));
    }

    public void showActivity(Class<?> cls, String value) {
        // Both overloads put the extra under the key "value"; the started activity must read it as
        // a String or an int to match the overload used.
        startActivity(new Intent(mActivity, cls).putExtra("value", value));
    }

    public void showActivity(Class<?> cls, int value) {
        startActivity(new Intent(mActivity, cls).putExtra("value", value));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder stays null if onCreateView never ran, for example when the fragment is
        // destroyed before its view is created.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
