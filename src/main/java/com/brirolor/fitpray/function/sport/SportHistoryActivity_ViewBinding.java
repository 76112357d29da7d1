/*
 * Binds a SportHistoryActivity to its layout for ButterKnife. It looks up the title text and three
 * image views into the activity's fields. Clicks on those images and on the back image go to the
 * activity's onClick, which switches on the view id. Each clickable view is kept in a field so
 * that unbind, called once, can detach its listener.
 */
package com.brirolor.fitpray.function.sport;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirolor.fitpray.R;
import com.ys.module.view.MarqueeTextView;

public class SportHistoryActivity_ViewBinding implements Unbinder {
    private SportHistoryActivity target;
    private View view7f09035f;
    private View view7f09035b;
    private View view7f09035d;
    private View view7f09035a;

    public SportHistoryActivity_ViewBinding(SportHistoryActivity target) {
        // The decor view as root lets the lookup reach any view in the window.
        this(target, target.getWindow().getDecorView());
    }

    public SportHistoryActivity_ViewBinding(final SportHistoryActivity target, View source) {
        this.target = target;

        View view;
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.health_history_title_tv, "field 'titleTv'", MarqueeTextView.class);
        // The toggle, calendar and share images act both as fields and as click sources, so each
        // is found once and then cast; the description names both uses in the error thrown when
        // the id is absent.
        view = Utils.findRequiredView(source, R.id.health_history_toggle_img, "field 'historyToggleImg' and method 'onClick'");
        target.historyToggleImg = Utils.castView(view, R.id.health_history_toggle_img, "field 'historyToggleImg'", ImageView.class);
        view7f09035f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.health_history_calendar_img, "field 'calendarImg' and method 'onClick'");
        target.calendarImg = Utils.castView(view, R.id.health_history_calendar_img, "field 'calendarImg'", ImageView.class);
        view7f09035b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.health_history_measure_img, "field 'shareImg' and method 'onClick'");
        target.shareImg = Utils.castView(view, R.id.health_history_measure_img, "field 'shareImg'", ImageView.class);
        view7f09035d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back image gets a listener but no field, since the activity only reacts to its
        // click.
        view = Utils.findRequiredView(source, R.id.health_history_back_img, "method 'onClick'");
        view7f09035a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SportHistoryActivity target = this.target;
        // A second unbind fails here because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.historyToggleImg = null;
        target.calendarImg = null;
        target.shareImg = null;

        // Detaching the listeners drops the views' references to the activity.
        view7f09035f.setOnClickListener(null);
        view7f09035f = null;
        view7f09035b.setOnClickListener(null);
        view7f09035b = null;
        view7f09035d.setOnClickListener(null);
        view7f09035d = null;
        view7f09035a.setOnClickListener(null);
        view7f09035a = null;
    }
}
