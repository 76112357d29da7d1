/*
 * Looks up the title bar and the permission RecyclerView under a root view and stores them in a
 * PermissionActivity's fields. unbind clears both fields and the stored target, and a second
 * unbind call throws.
 */
package com.brirolor.fitpray.function.setting.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.title.TitleBar;

public class PermissionActivity_ViewBinding implements Unbinder {
    private PermissionActivity target;

    @UiThread
    public PermissionActivity_ViewBinding(PermissionActivity target) {
        // The decor view serves as the lookup root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PermissionActivity_ViewBinding(PermissionActivity target, View source) {
        this.target = target;

        // Throws if the id is absent or the view has another type, with the field description in
        // the message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'titleBar'", TitleBar.class);
        target.permissionRecyclerview = Utils.findRequiredViewAsType(source, R.id.permission_recyclerview, "field 'permissionRecyclerview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PermissionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.permissionRecyclerview = null;
    }
}
