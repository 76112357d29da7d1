/*
 * Connects DeviceQrCodeActivity to its layout. The constructor looks up the title bar and five
 * clickable rows in the given root view. A click on any row goes to the activity's single onClick,
 * which tells the rows apart by view id. unbind reverses all of this and may run only once; after
 * it, the activity's titleBar is null.
 */
package com.brirolor.fitpray.function.qrcode.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.title.TitleBar;

public class DeviceQrCodeActivity_ViewBinding implements Unbinder {

    private DeviceQrCodeActivity target;

    /**
     * These row views are kept only so unbind can detach their listeners; the activity itself
     * receives just titleBar.
     */
    private View wechatView;
    private View zfbView;
    private View qqView;
    private View paypalView;
    private View otherView;

    public DeviceQrCodeActivity_ViewBinding(DeviceQrCodeActivity target) {
        // The window's decor view is the search root, so the activity's content must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public DeviceQrCodeActivity_ViewBinding(final DeviceQrCodeActivity target, View source) {
        this.target = target;
        target.titleBar = Utils.findRequiredViewAsType(source,R.id.tb_title,"field 'titleBar'",TitleBar.class);
        // findRequiredView throws if the id is absent from the layout, and the quoted text names
        // the binding in that error.
        wechatView = Utils.findRequiredView(
                source, R.id.device_qr_code_wechat_rl, "method 'onClick'");
        // The debouncing listener drops rapid repeat clicks, so one tap on a row reaches onClick
        // once.
        wechatView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        zfbView = Utils.findRequiredView(
                source, R.id.device_qr_code_zfb_rl, "method 'onClick'");
        zfbView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        qqView = Utils.findRequiredView(
                source, R.id.device_qr_code_qq_rl, "method 'onClick'");
        qqView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        paypalView = Utils.findRequiredView(
                source, R.id.device_qr_code_paypal_rl, "method 'onClick'");
        paypalView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        otherView = Utils.findRequiredView(
                source, R.id.device_qr_code_other_rl, "method 'onClick'");
        otherView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DeviceQrCodeActivity target = this.target;
        // A second unbind fails here instead of touching row views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;

        wechatView.setOnClickListener(null);
        wechatView = null;
        zfbView.setOnClickListener(null);
        zfbView = null;
        qqView.setOnClickListener(null);
        qqView = null;

        paypalView.setOnClickListener(null);
        paypalView = null;

        otherView.setOnClickListener(null);
        otherView = null;

    }
}
