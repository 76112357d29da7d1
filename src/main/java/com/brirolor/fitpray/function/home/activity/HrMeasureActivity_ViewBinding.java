/*
 * Connects HrMeasureActivity's seven view fields to the views with matching ids in its layout, and
 * clears them again on unbind. The one-argument constructor searches the window's decor view; the
 * two-argument one searches the root it is given.
 */
package com.brirolor.fitpray.function.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.title.TitleBar;
import com.brirolor.fitpray.view.MeasureView;

public class HrMeasureActivity_ViewBinding implements Unbinder {
    private HrMeasureActivity target;

    public HrMeasureActivity_ViewBinding(HrMeasureActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HrMeasureActivity_ViewBinding(HrMeasureActivity target, View source) {
        this.target = target;

        // Each required lookup throws an exception naming the field if the id is missing or the
        // view has the wrong type, so the layout and the fields must stay in step.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'titleBar'", TitleBar.class);
        target.startBtn = Utils.findRequiredViewAsType(source, R.id.measure_hr_start_btn, "field 'startBtn'", Button.class);
        target.resultTv = Utils.findRequiredViewAsType(source, R.id.home_hr_measure_result_tv, "field 'resultTv'", TextView.class);
        target.historyLl = Utils.findRequiredViewAsType(source, R.id.measure_hr_history_ll, "field 'historyLl'", LinearLayout.class);
        target.historyRecycler = Utils.findRequiredViewAsType(source, R.id.measure_hr_history_recycler, "field 'historyRecycler'", RecyclerView.class);
        target.measureView = Utils.findRequiredViewAsType(source, R.id.measure_hr_anim_view, "field 'measureView'", MeasureView.class);
        target.noDataTv = Utils.findRequiredViewAsType(source, R.id.measure_hr_no_data_tv, "field 'noDataTv'", TextView.class);
    }

    @Override
    public void unbind() {
        HrMeasureActivity target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls every bound field so the activity no longer holds references to its views.
        target.titleBar = null;
        target.startBtn = null;
        target.resultTv = null;
        target.historyLl = null;
        target.historyRecycler = null;
        target.measureView = null;
        target.noDataTv = null;
    }
}
