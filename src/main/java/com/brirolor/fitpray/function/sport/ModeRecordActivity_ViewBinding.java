/*
 * Connects a ModeRecordActivity to its views as a ButterKnife Unbinder. The constructor looks up
 * nine required views by id into the activity's fields. It also routes clicks on three layout
 * views to the activity's single onClick and keeps those three views in fields. unbind may run
 * only once after construction; it clears every field set here and removes the click listeners.
 */
package com.brirolor.fitpray.function.sport;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.title.TitleBar;

public class ModeRecordActivity_ViewBinding implements Unbinder {
    private ModeRecordActivity target;
    /**
     * Kept only so unbind can remove the click listener set on it; views that get no listener are
     * not held here.
     */
    private View view7f09054c;
    private View view7f09054f;
    private View view7f090553;

    public ModeRecordActivity_ViewBinding(ModeRecordActivity target) {
        // Uses the window's decor view as the search root, so a view anywhere in the activity's
        // window can be found by id.
        this(target, target.getWindow().getDecorView());
    }

    public ModeRecordActivity_ViewBinding(final ModeRecordActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view has another type, naming the field in
        // the message, so a layout that drops one of these ids fails at bind time instead of
        // leaving a null field.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'titleBar'", TitleBar.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.mode_record_list_view, "field 'listView'", ListView.class);
        target.totalTimesTv = Utils.findRequiredViewAsType(source, R.id.mode_record_total_times_tv, "field 'totalTimesTv'", TextView.class);
        target.selectRl = Utils.findRequiredViewAsType(source, R.id.mode_record_select_rl, "field 'selectRl'", RelativeLayout.class);
        target.selectLv = Utils.findRequiredViewAsType(source, R.id.mode_record_select_lv, "field 'selectLv'", ListView.class);
        target.selectDateTv = Utils.findRequiredViewAsType(source, R.id.mode_record_select_date_tv, "field 'selectDateTv'", TextView.class);
        target.selectModeTv = Utils.findRequiredViewAsType(source, R.id.mode_record_select_mode_tv, "field 'selectModeTv'", TextView.class);
        target.selectDateImg = Utils.findRequiredViewAsType(source, R.id.mode_record_select_date_img, "field 'selectDateImg'", ImageView.class);
        target.selectModeImg = Utils.findRequiredViewAsType(source, R.id.mode_record_select_mode_img, "field 'selectModeImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.mode_record_root_rl, "method 'onClick'");
        view7f09054c = view;
        // The debouncing listener ignores further clicks until a task it posts to the main thread
        // re-enables it, then passes the view to onClick, which tells the three sources apart by
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mode_record_select_date_ll, "method 'onClick'");
        view7f09054f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mode_record_select_mode_ll, "method 'onClick'");
        view7f090553 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ModeRecordActivity target = this.target;
        // Clearing target first makes a second call throw here instead of touching fields already
        // set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.listView = null;
        target.totalTimesTv = null;
        target.selectRl = null;
        target.selectLv = null;
        target.selectDateTv = null;
        target.selectModeTv = null;
        target.selectDateImg = null;
        target.selectModeImg = null;

        // Each listener refers to the activity, so detaching it stops these views from keeping the
        // activity reachable.
        view7f09054c.setOnClickListener(null);
        view7f09054c = null;
        view7f09054f.setOnClickListener(null);
        view7f09054f = null;
        view7f090553.setOnClickListener(null);
        view7f090553 = null;
    }
}
