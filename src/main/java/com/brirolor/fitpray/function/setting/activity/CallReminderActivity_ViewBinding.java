/*
 * Connects CallReminderActivity to its layout. It fills titleBar and the two CheckBox fields from
 * the given root view and sends clicks on either box to the activity's onClick. unbind may run
 * only once; it nulls those fields and detaches the listeners.
 */
package com.brirolor.fitpray.function.setting.activity;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.title.TitleBar;

public class CallReminderActivity_ViewBinding implements Unbinder {

    private CallReminderActivity target;
    /**
     * The raw views are kept so unbind can remove their click listeners; the activity holds the
     * same views typed as CheckBox.
     */
    private View openCbView;

    private View showContactCbView;

    public CallReminderActivity_ViewBinding(CallReminderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CallReminderActivity_ViewBinding(final CallReminderActivity target, View source) {
        this.target = target;
        target.titleBar = Utils.findRequiredViewAsType(source,R.id.tb_title,"field 'titleBar'",TitleBar.class);
        openCbView = Utils.findRequiredView(
                source, R.id.call_reminder_open_cb, "field 'openCb' and method 'onClick'");
        // castView checks that the found view is a CheckBox and fails with the quoted field name
        // otherwise.
        target.openCb = Utils.castView(openCbView, R.id.call_reminder_open_cb, "field 'openCb'", CheckBox.class);
        // The listener runs after the CheckBox has toggled itself, and onClick relies on reading
        // that new state.
        openCbView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        showContactCbView = Utils.findRequiredView(
                source, R.id.call_reminder_show_contact_cb, "field 'showContactCb' and method 'onClick'");
        target.showContactCb = Utils.castView(showContactCbView, R.id.call_reminder_show_contact_cb, "field 'showContactCb'", CheckBox.class);
        showContactCbView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    @Override
    public void unbind() {
        CallReminderActivity target = this.target;
        // Guards against a second unbind, when the view fields would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.openCb = null;
        target.showContactCb = null;

        openCbView.setOnClickListener(null);
        openCbView = null;

        showContactCbView.setOnClickListener(null);
        showContactCbView = null;
    }
}
