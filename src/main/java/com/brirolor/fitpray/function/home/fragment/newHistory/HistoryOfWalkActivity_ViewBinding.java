/*
 * The one-argument constructor takes the window's decor view as the root and hands over to the
 * two-argument one, which does all the lookups in one pass. unbind clears exactly the same fields
 * and then marks the binding as used. The activity's content has to be in place before either
 * constructor runs, because every lookup is required.
 */
package com.brirolor.fitpray.function.home.fragment.newHistory;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.title.TitleBar;
import com.brirolor.fitpray.view.TextFollowingProgressBar;
import com.ys.module.view.ListViewForScrollView;

/**
 * Assigns the 25 bound fields of the walk history screen from its layout. A missing id or a view
 * of the wrong type throws at bind time.
 */
public class HistoryOfWalkActivity_ViewBinding implements Unbinder {
    private HistoryOfWalkActivity target;

    public HistoryOfWalkActivity_ViewBinding(HistoryOfWalkActivity target) {
        // The decor view holds the whole window, so views anywhere in the activity's content can
        // be found from it.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every field is found with a required lookup, so the first failing id stops the binding with
     * an exception naming that field, and the fields before it stay assigned.
     */
    public HistoryOfWalkActivity_ViewBinding(HistoryOfWalkActivity target, View source) {
        this.target = target;

        // The title bar is bound as the project's TitleBar type, so the tb_title view in the
        // layout has to be that class.
        target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.sport_statistics_vp, "field 'viewPager'", ViewPager.class);
        target.indicatorRg = Utils.findRequiredViewAsType(source, R.id.sport_statistics_indicator_rg, "field 'indicatorRg'", RadioGroup.class);
        // The layout groups, such as the data-source row and the hourly list container, are bound
        // as their exact layout classes, so swapping a container type in the layout breaks the
        // cast.
        target.stepDataSourceRl = Utils.findRequiredViewAsType(source, R.id.step_data_source_rl, "field 'stepDataSourceRl'", RelativeLayout.class);
        target.distanceTv = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'distanceTv'", TextView.class);
        target.burnedKcalTv = Utils.findRequiredViewAsType(source, R.id.burned_kcal_tv, "field 'burnedKcalTv'", TextView.class);
        target.walkHourListLL = Utils.findRequiredViewAsType(source, R.id.walk_hour_list_ll, "field 'walkHourListLL'", LinearLayout.class);
        target.totalStepTv = Utils.findRequiredViewAsType(source, R.id.sport_statistics_total_step_tv, "field 'totalStepTv'", TextView.class);
        target.totalDistanceTv = Utils.findRequiredViewAsType(source, R.id.sport_statistics_total_distance_tv, "field 'totalDistanceTv'", TextView.class);
        target.totalBurnedTv = Utils.findRequiredViewAsType(source, R.id.sport_statistics_total_burned_tv, "field 'totalBurnedTv'", TextView.class);
        // Each of the four summary text views gets its own id, and all of them must be present
        // even when the screen hides some of them.
        target.averPaceTv = Utils.findRequiredViewAsType(source, R.id.sport_statistics_aver_pace_tv, "field 'averPaceTv'", TextView.class);
        target.sportStatisticeTotalRunLL = Utils.findRequiredViewAsType(source, R.id.sport_statistics_total_run_ll, "field 'sportStatisticeTotalRunLL'", LinearLayout.class);
        target.dateHistoryRl = Utils.findRequiredViewAsType(source, R.id.date_history_rl, "field 'dateHistoryRl'", RelativeLayout.class);
        target.dateHistoryTv = Utils.findRequiredViewAsType(source, R.id.date_history_tv, "field 'dateHistoryTv'", TextView.class);
        target.arrowHistoryUpImg = Utils.findRequiredViewAsType(source, R.id.arrow_history_up_img, "field 'arrowHistoryUpImg'", ImageView.class);
        // Both history lists are bound as ListViewForScrollView, so the layout has to use that
        // class for these ids.
        target.historyDayView = Utils.findRequiredViewAsType(source, R.id.history_day_view, "field 'historyDayView'", ListViewForScrollView.class);
        target.networkHistoryRl = Utils.findRequiredViewAsType(source, R.id.network_history_rl, "field 'networkHistoryRl'", RelativeLayout.class);
        target.stepListView = Utils.findRequiredViewAsType(source, R.id.history_step_list_view, "field 'stepListView'", ListViewForScrollView.class);
        target.targetWalkTv = Utils.findRequiredViewAsType(source, R.id.target_walk_tv, "field 'targetWalkTv'", TextView.class);
        // The progress view is bound as TextFollowingProgressBar, so the layout has to use that
        // class for this id.
        target.targetProgress = Utils.findRequiredViewAsType(source, R.id.target_walk_progress, "field 'targetProgress'", TextFollowingProgressBar.class);
        target.stepNumberTv = Utils.findRequiredViewAsType(source, R.id.step_number_tv, "field 'stepNumberTv'", TextView.class);
        target.targetNumWalkTv = Utils.findRequiredViewAsType(source, R.id.target_number_walk_tv, "field 'targetNumWalkTv'", TextView.class);
        target.stepProgressBarll = Utils.findRequiredViewAsType(source, R.id.step_progressbar_ll, "field 'stepProgressBarll'", LinearLayout.class);
        // lineView is looked up without a type, so any View subclass is accepted for this id.
        target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
        target.bleDeviceNameTv = Utils.findRequiredViewAsType(source, R.id.ble_device_name_tv, "field 'bleDeviceNameTv'", TextView.class);
    }

    @Override
    public void unbind() {
        HistoryOfWalkActivity target = this.target;
        // unbind can run only once; a second call throws because target has already been set to
        // null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields so that a repeat call hits the check above.
        this.target = null;

        // Every field assigned in the constructor is nulled here, so each field added there needs
        // a matching line in this method.
        target.tbTitle = null;
        target.viewPager = null;
        target.indicatorRg = null;
        target.stepDataSourceRl = null;
        target.distanceTv = null;
        target.burnedKcalTv = null;
        target.walkHourListLL = null;
        target.totalStepTv = null;
        target.totalDistanceTv = null;
        target.totalBurnedTv = null;
        target.averPaceTv = null;
        target.sportStatisticeTotalRunLL = null;
        target.dateHistoryRl = null;
        target.dateHistoryTv = null;
        target.arrowHistoryUpImg = null;
        target.historyDayView = null;
        target.networkHistoryRl = null;
        target.stepListView = null;
        target.targetWalkTv = null;
        target.targetProgress = null;
        target.stepNumberTv = null;
        target.targetNumWalkTv = null;
        target.stepProgressBarll = null;
        target.lineView = null;
        target.bleDeviceNameTv = null;
    }
}
