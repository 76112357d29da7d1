/*
 * Connects BoMeasureActivity's seven annotated view fields to views in a layout by resource id,
 * and releases them again. The one-argument constructor searches the window's decor view, while
 * the two-argument one searches the given root. If a view is missing or has the wrong type,
 * findRequiredViewAsType fails with the field's name in its message.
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

public class BoMeasureActivity_ViewBinding implements Unbinder {
    private BoMeasureActivity target;

    public BoMeasureActivity_ViewBinding(BoMeasureActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BoMeasureActivity_ViewBinding(BoMeasureActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'titleBar'", TitleBar.class);
        target.startBtn = Utils.findRequiredViewAsType(source, R.id.measure_bo_start_btn, "field 'startBtn'", Button.class);
        target.resultTv = Utils.findRequiredViewAsType(source, R.id.home_bo_measure_result_tv, "field 'resultTv'", TextView.class);
        target.measureView = Utils.findRequiredViewAsType(source, R.id.measure_bo_anim_view, "field 'measureView'", MeasureView.class);
        target.historyLl = Utils.findRequiredViewAsType(source, R.id.measure_bo_history_ll, "field 'historyLl'", LinearLayout.class);
        target.historyRecycler = Utils.findRequiredViewAsType(source, R.id.measure_bo_history_recycler, "field 'historyRecycler'", RecyclerView.class);
        target.noDataTv = Utils.findRequiredViewAsType(source, R.id.measure_bo_no_data_tv, "field 'noDataTv'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is cleared first, so a second unbind call finds it null and throws
        // IllegalStateException. After that, every view field is set to null so the activity no
        // longer holds its views.
        BoMeasureActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.startBtn = null;
        target.resultTv = null;
        target.measureView = null;
        target.historyLl = null;
        target.historyRecycler = null;
        target.noDataTv = null;
    }
}
