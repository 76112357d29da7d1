/*
 * Connects the OK button of a PermissionStetementActivity to its onClick through a debouncing
 * listener, and keeps the button so unbind can detach the listener. No fields of the activity are
 * bound. unbind clears only the target and the listener, and throws on a second call.
 */
package com.brirolor.fitpray.function.setting.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirolor.fitpray.R;

public class PermissionStetementActivity_ViewBinding implements Unbinder {
    private PermissionStetementActivity target;

    private View view7f090908;

    @UiThread
    public PermissionStetementActivity_ViewBinding(PermissionStetementActivity target) {
        // The decor view is the lookup root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PermissionStetementActivity_ViewBinding(final PermissionStetementActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tvOk, "method 'onClick'");
        view7f090908 = view;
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
        // The target field is tested and cleared directly, since no activity fields need nulling
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view7f090908.setOnClickListener(null);
        view7f090908 = null;
    }
}
