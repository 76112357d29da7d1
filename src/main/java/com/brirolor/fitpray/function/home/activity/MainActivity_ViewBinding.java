/*
 * Binds MainActivity's container, tab group and prayer tab fields, routes clicks on five tab
 * buttons to MainActivity.onClick, and undoes both on unbind. Clicks pass through debouncing
 * listeners. The binding keeps its own reference to each clicked view so that unbind can detach
 * the listeners it set.
 */
package com.brirolor.fitpray.function.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirolor.fitpray.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    /**
     * Views that carry a click listener, kept here so unbind can remove each listener; only the
     * prayer tab is also stored on the activity.
     */
    private View view7f090513;
    private View view7f090511;
    private View view7f090510;
    private View view7f09050f;
    private View view7f090512;

    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        target.containerLl = Utils.findRequiredViewAsType(source, R.id.main_container_ll, "field 'containerLl'", LinearLayout.class);
        target.tabRg = Utils.findRequiredViewAsType(source, R.id.main_tab_rg, "field 'tabRg'", RadioGroup.class);
        View view;
        // The prayer tab is both a field and a click source, so it is found once and then cast to
        // RadioButton.
        view = Utils.findRequiredView(source, R.id.main_tab_prayer_rbtn, "field 'prayerRtn' and method 'onClick'");
        target.prayerRtn = Utils.castView(view, R.id.main_tab_prayer_rbtn, "field 'prayerRtn'", RadioButton.class);
        view7f090513 = view;
        // The debouncing listener drops rapid repeat clicks before they reach onClick; all five
        // tabs share that one handler, which receives the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The remaining tabs are looked up only to attach their click listener and are not
        // assigned to activity fields.
        view = Utils.findRequiredView(source, R.id.main_tab_health_rbtn, "method 'onClick'");
        view7f090511 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.main_tab_dial_rbtn, "method 'onClick'");
        view7f090510 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.main_tab_device_rbtn, "method 'onClick'");
        view7f09050f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.main_tab_my_rbtn, "method 'onClick'");
        view7f090512 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.containerLl = null;
        target.tabRg = null;
        target.prayerRtn = null;

        // Clearing each listener removes the view's reference to the anonymous listener, which
        // captures the activity.
        view7f090513.setOnClickListener(null);
        view7f090513 = null;
        view7f090511.setOnClickListener(null);
        view7f090511 = null;
        view7f090510.setOnClickListener(null);
        view7f090510 = null;
        view7f09050f.setOnClickListener(null);
        view7f09050f = null;
        view7f090512.setOnClickListener(null);
        view7f090512 = null;
    }
}
