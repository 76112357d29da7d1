/*
 * Fills the home screen's summary cards, one per Integer type in the data list: 0 heart rate, 1
 * sleep, 2 sport, 3 blood pressure and 4 blood oxygen. refreshData loads the latest reading of
 * each kind from shared preferences into fields and then rebinds all cards. convert reads those
 * fields and writes an icon, a background, a title, a short date and a value whose unit suffix is
 * drawn at 12sp. Until refreshData runs, the fields are null and every card shows its placeholder
 * text.
 */
package com.brirolor.fitpray.function.home.fragment.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirolor.database.bean.SportDataBean;
import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.ble.bean.BoLastBean;
import com.brirolor.fitpray.ble.bean.BpLastBean;
import com.brirolor.fitpray.ble.bean.HeartRateLastBean;
import com.brirolor.fitpray.ble.bean.SleepLastBean;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.brirolor.fitpray.utils.Utils;
import com.brirolor.sportmodule.utils.SportSpUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

public class HomeBottomTabAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    /**
     * One 12sp size span shared by all cards; a span object marks a single range per Spannable, so
     * each card's text gets it once.
     */
    private AbsoluteSizeSpan sizeSpan;
    private HeartRateLastBean heartRateBean;
    private SportDataBean sportDataBean;
    private BpLastBean lastBpBean;
    private BoLastBean lastBoBean;
    private SleepLastBean sleepLastBean;

    public HomeBottomTabAdapter(Context context, int layoutResId, @Nullable List<Integer> data) {
        super(layoutResId, data);
        sizeSpan = new AbsoluteSizeSpan(QMUIDisplayHelper.sp2px(context, 12));

    }


    @Override
    protected void convert(BaseViewHolder holder, Integer type) {
        TextView descriptionTv = holder.getView(R.id.item_home_tab_description_tv);
        TextView lastDateTv = holder.getView(R.id.item_home_tab_last_date_tv);
        TextView valueTv = holder.getView(R.id.item_home_tab_value_tv);
        ImageView icon = holder.getView(R.id.item_home_tab_icon_img);
        ImageView bg = holder.getView(R.id.item_home_tab_bg_img);
        // Type values outside 0 to 4 match no case and leave the row's views unset.
        switch (type) {
            case 0://心率
                icon.setImageResource(R.mipmap.icon_home_recycler_hr);
                bg.setImageResource(R.mipmap.bg_home_recycler_hr);
                descriptionTv.setText(R.string.home_tab_hr);
                String value;
                if (heartRateBean != null) {
                    // Keeps what follows the first '-' in the date, so a year-month-day string
                    // shows as month-day; with no '-', indexOf returns -1 and the whole string is
                    // kept.
                    lastDateTv.setText(heartRateBean.getDate().substring(heartRateBean.getDate().indexOf("-") + 1));
                    value = String.valueOf(heartRateBean.getHr());
                } else {
                    lastDateTv.setText("--");
                    value = "--";
                }
                SpannableString spannable = new SpannableString(value + "BPM");
                // Shrinks only the three unit letters: a heart rate of 72 gives "72BPM" with the
                // span over indexes 2 to 5.
                spannable.setSpan(sizeSpan, value.length(), value.length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                valueTv.setText(spannable);
                break;
            case 1://睡眠
                icon.setImageResource(R.mipmap.icon_home_recycler_sleep);
                bg.setImageResource(R.mipmap.bg_home_recycler_sleep);
                descriptionTv.setText(R.string.home_tab_sleep);
                String sleepH, sleepM;
                // A stored sleep time of 0 is treated the same as no record.
                if (sleepLastBean != null && sleepLastBean.getSleepTime() != 0) {
                    lastDateTv.setText(sleepLastBean.getDate().substring(sleepLastBean.getDate().indexOf("-") + 1));
                    // The total is split by 60: a value of 450 gives "7" and "30", shown as
                    // "7H30M".
                    sleepH = String.valueOf(sleepLastBean.getSleepTime() / 60);
                    sleepM = String.valueOf(sleepLastBean.getSleepTime() % 60);
                } else {
                    lastDateTv.setText("--");
                    sleepH = "0";
                    sleepM = "0";
                }

                String formatStr = sleepH + "H" + sleepM + "M";
                SpannableString spannableSleep = new SpannableString(formatStr);
                // Shrinks the "H" that follows the hours, for example index 1 in "7H30M".
                spannableSleep.setSpan(sizeSpan, sleepH.length(), sleepH.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Setting the shared sizeSpan again would move it away from "H", so a second span
                // instance shrinks the final "M".
                spannableSleep.setSpan(new AbsoluteSizeSpan(QMUIDisplayHelper.sp2px(getContext(), 12)), formatStr.length() - 1, formatStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                valueTv.setText(spannableSleep);
                break;
            case 2://运动

                icon.setImageResource(R.mipmap.icon_home_recycler_sports_record);
                bg.setImageResource(R.mipmap.bg_home_recycler_sports_record);
                descriptionTv.setText(R.string.sport_title);
                String distanceUnit;
                // The unit label is chosen from AppConfig's metric setting even when no sport
                // record exists.
                if (AppConfig.getInstance().isMetric()) {
                    distanceUnit = getContext().getString(R.string.unit_distance);
                } else {
                    distanceUnit = getContext().getString(R.string.unit_miles);
                }
                char separator = '-';
                String distanceValue;
                if (sportDataBean != null) {
                    lastDateTv.setText(sportDataBean.getDate().substring(sportDataBean.getDate().indexOf(separator) + 1));
                    // The stored distance is divided by 1000 and, for imperial, multiplied by
                    // 0.621; a stored 10000 shows "10.00" in metric and "6.21" in imperial with
                    // the "0.00" pattern.
                    double distance = sportDataBean.getDistance() / 1000.0;
                    if (AppConfig.getInstance().isMetric()) {
                        distance = sportDataBean.getDistance() / 1000.0;
                    } else {
                        distance = distance * 0.621;
                    }
                    distanceValue = Utils.getDecimalFormat("0.00").format(distance);
                } else {
                    lastDateTv.setText("--");
                    distanceValue = "--";
                }
                SpannableString spannableStr = new SpannableString(distanceValue + distanceUnit);
                // The size span covers the whole unit string, whose length depends on the
                // localized resource.
                spannableStr.setSpan(sizeSpan, distanceValue.length(), distanceValue.length() + distanceUnit.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                valueTv.setText(spannableStr);
                break;
            case 3://血压
                icon.setImageResource(R.mipmap.icon_home_recycler_bp);
                bg.setImageResource(R.mipmap.bg_home_recycler_bp);
                descriptionTv.setText(R.string.home_tab_blood);
                String bpValue;
                String mmhg = getContext().getString(R.string.unit_mmhg);
                if (lastBpBean != null) {
                    lastDateTv.setText(lastBpBean.getDate().substring(lastBpBean.getDate().indexOf("-") + 1));
                    // Joins getBpH and getBpL with a slash, so 120 and 80 give "120/80" before the
                    // unit text.
                    bpValue = lastBpBean.getBpH() + "/" + lastBpBean.getBpL();
                } else {
                    lastDateTv.setText("--");
                    bpValue = "--/--";
                }
                SpannableString spannableBp = new SpannableString(bpValue + mmhg);
                spannableBp.setSpan(sizeSpan, bpValue.length(), bpValue.length() + mmhg.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                valueTv.setText(spannableBp);
                break;
            case 4://血氧
                icon.setImageResource(R.mipmap.icon_home_recycler_bo);
                bg.setImageResource(R.mipmap.bg_home_recycler_bo);
                descriptionTv.setText(R.string.ox_text);
                String boValue;
                if (lastBoBean != null) {
                    lastDateTv.setText(lastBoBean.getDate().substring(lastBoBean.getDate().indexOf("-") + 1));
                    boValue = String.valueOf(lastBoBean.getBo());
                } else {
                    lastDateTv.setText("--");
                    boValue = "--";
                }
                SpannableString boSpan = new SpannableString(boValue + "%");
                // Only the trailing percent sign is shrunk.
                boSpan.setSpan(sizeSpan, boValue.length(), boValue.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                valueTv.setText(boSpan);
                break;
        }
    }

    /**
     * This is the only place the reading fields are loaded, so cards show placeholders until it
     * runs; it reloads all five readings and rebinds every row.
     */
    public void refreshData() {
        queryData();
        notifyDataSetChanged();
    }

    private void queryData() {
        // convert treats any null result as no reading and shows its placeholder.
        heartRateBean = SpUtils.getShareData("last_heart_rate", HeartRateLastBean.class);
        sleepLastBean = SpUtils.getShareData("last_sleep_data", SleepLastBean.class);
        // The sport record comes from the sport module's own preference store, not from SpUtils.
        sportDataBean = SportSpUtils.getShareData("share_name_last_sport_data", SportDataBean.class);
        lastBpBean = SpUtils.getShareData("last_blood_pressure", BpLastBean.class);
        lastBoBean = SpUtils.getShareData("last_blood_oxygen", BoLastBean.class);
    }
}
