/*
 * Renders sport summary pages, one per Integer item. Each page shows a total-distance title and
 * value, and forwards four button taps to an OnPagerViewClickListener. updateData sums
 * SportDataBean distances by sport mode into four formatted strings and then redraws. convert
 * reads those strings through setViews and chooses one by the page's Integer. The unit follows
 * AppConfig's metric setting, which is read both when summing and when binding, so after that
 * setting changes, updateData must run again to keep numbers and labels in step.
 */
package com.brirolor.fitpray.function.home.fragment.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirolor.database.bean.SportDataBean;
import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.utils.Utils;

import java.util.List;

public class SportVpAdapter extends BaseQuickAdapter<Integer,BaseViewHolder> {

    /**
     * Formatted distance strings read at bind time. They show "0.00" until updateData runs.
     */
    private String       walkingDistance = "0.00";

    private String       runDistance = "0.00";
    private String       cyclingDistance = "0.00";
    private String       indoorDistance = "0.00";


    private OnPagerViewClickListener onPagerViewClickListener;



    public SportVpAdapter(int layoutResId, List<Integer> data) {
        super(layoutResId,  data);
    }

    /**
     * The click listeners are reattached on every bind, and taps made while no listener is set are
     * ignored.
     */
    @Override
    protected void convert(BaseViewHolder helper, Integer item) {


        setViews(helper,item);

        helper.getView(R.id.fragment_sport_record_ll_light).setOnClickListener(v -> {
            if (SportVpAdapter.this.onPagerViewClickListener != null) {
                SportVpAdapter.this.onPagerViewClickListener.onModeRecordClick();
            }
        });
        helper.getView(R.id.fragment_sport_mode_img).setOnClickListener(v -> {
            if (SportVpAdapter.this.onPagerViewClickListener != null) {
                SportVpAdapter.this.onPagerViewClickListener.onStartSportClick();
            }
        });

        helper.getView(R.id.fragment_sport_target_set_img).setOnClickListener(v -> {
            if (SportVpAdapter.this.onPagerViewClickListener != null) {
                SportVpAdapter.this.onPagerViewClickListener.onSportTargetClick();
            }
        });
        helper.getView(R.id.fragment_sport_setting_img).setOnClickListener(v -> {
            if (SportVpAdapter.this.onPagerViewClickListener != null) {
                SportVpAdapter.this.onPagerViewClickListener.onSportSettingClick();
            }
        });
    }

    /**
     * Adds each bean's distance to one of four totals according to sport mode 0 to 3. Beans with
     * any other mode are skipped.
     */
    public void updateData(List<SportDataBean> list){
        Double walking =0.0;
        Double run =0.0;
        Double cycling =0.0;
        Double indoor =0.0;
        for (SportDataBean bean:list) {
            Double distance =  bean.getDistance();
            switch (bean.getSportMode()) {
                case 0:
                    walking+=distance;
                        break;
                case 1:
                    run +=distance;
                    break;
                case 2:
                    cycling +=distance;
                    break;
                case 3:
                    indoor +=distance;
                    break;
            }

        }
        // Each total is divided by 1000 and, when the setting is not metric, multiplied by 0.621,
        // then formatted with two decimals. For example, a walking total of 2500 gives "2.50" in
        // metric. Otherwise it gives 2.5 × 0.621 = 1.5525, shown as about "1.55".
        walkingDistance = Utils.getDecimalFormat("0.00")
                .format(AppConfig.getInstance().isMetric() ? (walking / 1000)
                        : (walking / 1000) * 0.621);

        runDistance = Utils.getDecimalFormat("0.00")
                .format(AppConfig.getInstance().isMetric() ? (run / 1000)
                       : (run / 1000) * 0.621);
        cyclingDistance = Utils.getDecimalFormat("0.00")
                .format(AppConfig.getInstance().isMetric() ? (cycling / 1000)
                        : (cycling / 1000) * 0.621);
        indoorDistance = Utils.getDecimalFormat("0.00")
                .format(AppConfig.getInstance().isMetric() ? (indoor / 1000)
                        : (indoor / 1000) * 0.621);
        // Redraws every page so that setViews picks up the new strings.
        notifyDataSetChanged();
    }

    public void setOnPagerViewClick(OnPagerViewClickListener onPagerViewClick) {
        this.onPagerViewClickListener = onPagerViewClick;
    }

    /**
     * The metric setting picks the distance unit string, and otherwise the miles string is used.
     */
    private void setViews(BaseViewHolder helper,Integer item) {
        TextView tvUnit = helper.getView(R.id.fragment_sport_record_unit_tv);
        if (AppConfig.getInstance().isMetric() == true) {
            tvUnit.setText(R.string.unit_distance);
        } else {
            tvUnit.setText(R.string.unit_miles);
        }
        TextView tvDistance = helper.getView(R.id.fragment_sport_record_distance_tv_light);
        TextView tvTotal = helper.getView(R.id.fragment_sport_total_tv);


        // Page 0 shows walking, 1 outdoor running, 2 indoor running and 3 cycling. The title joins
        // the grand-total text, the sport name and a km or miles suffix. Any other item leaves the
        // title and distance as the recycled view last had them.
        switch (item) {
            case 0:

                tvTotal.setText(  new StringBuilder().append(getContext().getString(R.string.text_grand_total)).append(getContext().getString(R.string.text_walking))
                        .append(AppConfig.getInstance().isMetric() ? getContext().getString(R.string.text_km)
                                : getContext().getString(R.string.text_miles)).toString());
                tvDistance.setText(walkingDistance);
                break;
            case 1:

                tvTotal.setText(  new StringBuilder().append(getContext().getString(R.string.text_grand_total)).append(getContext().getString(R.string.text_outdoor_running))
                        .append(AppConfig.getInstance().isMetric() ? getContext().getString(R.string.text_km)
                                : getContext().getString(R.string.text_miles)).toString());
                tvDistance.setText(runDistance);
                break;
            case 2:

                tvTotal.setText(  new StringBuilder().append(getContext().getString(R.string.text_grand_total)).append(getContext().getString(R.string.text_indoor_running))
                        .append(AppConfig.getInstance().isMetric() ? getContext().getString(R.string.text_km)
                                : getContext().getString(R.string.text_miles)).toString());
                tvDistance.setText(indoorDistance);
                break;
                case 3:
                    tvTotal.setText(  new StringBuilder().append(getContext().getString(R.string.text_grand_total)).append(getContext().getString(R.string.text_cycling))
                            .append(AppConfig.getInstance().isMetric() ? getContext().getString(R.string.text_km)
                                    : getContext().getString(R.string.text_miles)).toString());
                    tvDistance.setText(cyclingDistance);
                break;
        }
    }
    /**
     * Callbacks for a page's record area, start-sport image, target image and settings image.
     */
    public  interface  OnPagerViewClickListener{
        void onModeRecordClick();
        void onSportTargetClick();
        void onStartSportClick();
        void onSportSettingClick();
    }
}
