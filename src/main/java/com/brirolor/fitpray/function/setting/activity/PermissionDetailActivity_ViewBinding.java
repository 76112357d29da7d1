/*
 * Binds a PermissionDetailActivity to its layout. It fills the title bar, the image and two text
 * fields, and sends clicks from the settings row and the privacy text to the activity's single
 * onClick, which tells them apart by view id. The two clickable views are kept in fields so that
 * unbind can remove their listeners. unbind then clears the activity's fields and the stored
 * target, and throws if called again.
 */
package com.brirolor.fitpray.function.setting.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.title.TitleBar;

public class PermissionDetailActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a non-null value means the bindings are still live.
     */
    private PermissionDetailActivity target;

    private View view7f0905de;

    private View view7f0905e1;

    @UiThread
    public PermissionDetailActivity_ViewBinding(PermissionDetailActivity target) {
        // The decor view is the lookup root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PermissionDetailActivity_ViewBinding(final PermissionDetailActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'titleBar'", TitleBar.class);
        // Each lookup throws if the id is absent or the view has another type, naming the field in
        // the message.
        target.permissionImg = Utils.findRequiredViewAsType(source, R.id.permission_detail_img, "field 'permissionImg'", ImageView.class);
        target.reasonTitleTv = Utils.findRequiredViewAsType(source, R.id.permission_detail_reason_title_tv, "field 'reasonTitleTv'", TextView.class);
        target.reasonDesTv = Utils.findRequiredViewAsType(source, R.id.permission_detail_reason_des_tv, "field 'reasonDesTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.permission_detail_go_setting_ll, "method 'onClick'");
        view7f0905de = view;
        // The debouncing listener ignores a click that follows another too quickly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The same local variable is reused; the previous view is already saved in its own field.
        view = Utils.findRequiredView(source, R.id.permission_detail_read_privacy_tv, "method 'onClick'");
        view7f0905e1 = view;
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
        PermissionDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.permissionImg = null;
        target.reasonTitleTv = null;
        target.reasonDesTv = null;

        // Both listeners are removed so neither view keeps a reference to the activity after
        // unbind.
        view7f0905de.setOnClickListener(null);
        view7f0905de = null;
        view7f0905e1.setOnClickListener(null);
        view7f0905e1 = null;
    }
}
