/*
 * Lists the current user's sport records and filters them by month and by mode. init reads every
 * record once, keeps only this user's, sorts them newest first, and calls updateList. The two
 * header buttons open a shared drop-down through showSelect. A choice there changes month or
 * sportMode, and updateList then rebuilds both the visible rows and shownRecords, whose index is
 * the row position used by the item click.
 */
package com.brirolor.fitpray.function.sport;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirolor.database.bean.SportDataBean;
import com.brirolor.database.manager.DataManagerFactory;
import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.BaseActivity;
import com.brirolor.fitpray.base.title.TitleBar;
import com.brirolor.fitpray.utils.DateUtil;
import com.brirolor.fitpray.utils.StringUtils;
import com.brirolor.sportmodule.SportActivity;
import com.brirolor.sportmodule.SportSummaryActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntConsumer;

/**
 * 运动记录列表，按月份和运动模式筛选（两个下拉），点一条打开运动总结。
 * 可选 "sportMode"（0 走路 1 跑步 2 骑行 3 室内，默认全部）。
 */
public class ModeRecordActivity extends BaseActivity {

    /**
     * Views are bound by Butter Knife before init runs; each id must exist in
     * activity_mode_record.
     */
    @BindView(R.id.tb_title)
    TitleBar titleBar;
    @BindView(R.id.mode_record_list_view)
    ListView listView;
    @BindView(R.id.mode_record_total_times_tv)
    TextView totalTimesTv;
    @BindView(R.id.mode_record_select_rl)
    RelativeLayout selectRl;
    @BindView(R.id.mode_record_select_lv)
    ListView selectLv;
    @BindView(R.id.mode_record_select_date_tv)
    TextView selectDateTv;
    @BindView(R.id.mode_record_select_mode_tv)
    TextView selectModeTv;
    @BindView(R.id.mode_record_select_date_img)
    ImageView selectDateImg;
    @BindView(R.id.mode_record_select_mode_img)
    ImageView selectModeImg;

    /**
     * -1 全部
     */
    private int sportMode;
    /**
     * yyyy-MM，null 全部
     */
    private String month;
    /**
     * This user's records, loaded once in init. Filtering never reloads them, so records added
     * while the screen is open do not appear.
     */
    private List<SportDataBean> allRecords = new ArrayList<>();
    /**
     * Matches the list adapter row for row. It is cleared and refilled with the rows in
     * updateList, so position n here is the nth visible row.
     */
    private final List<SportDataBean> shownRecords = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mode_record;
    }

    @Override
    protected void init() {
        titleBar.setTitleBold(R.string.sport_record_title, ContextCompat.getColor(this, R.color.colorPrimary));
        titleBar.setLeftImage(R.mipmap.icon_back_green);
        // -1 shows all modes. A caller can open the screen already filtered by passing 0 to 3.
        sportMode = getIntent().getIntExtra("sportMode", -1);
        String uid = AppConfig.getInstance().getLoginInfo().getUid();
        // Records are kept only when their user id equals the logged-in uid; with a null uid the
        // list stays empty.
        for (SportDataBean bean : DataManagerFactory.getInstance().getSportDataManager().queryAll()) {
            if (uid != null && uid.equals(bean.getUserId())) {
                allRecords.add(bean);
            }
        }
        // 最近的在前
        allRecords.sort((a, b) -> Long.compare(b.getStartTime(), a.getStartTime()));
        // The position indexes shownRecords, not allRecords, because the rows are built from the
        // filtered list.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, SportSummaryActivity.class);
            intent.putExtra("selectRecordId", shownRecords.get(position).getId());
            intent.putExtra("isMetric", AppConfig.getInstance().isMetric());
            startActivity(intent);
        });
        updateList();
    }

    /**
     * Any negative mode is labelled as all, the same text used for the first option of the mode
     * drop-down.
     */
    private String getModeText(int mode) {
        return mode < 0 ? getString(R.string.sport_record_all) : SportActivity.getModeName(this, mode);
    }

    private void updateList() {
        // The header texts are refreshed on every rebuild, so they always show the filters the
        // rows were built with.
        selectDateTv.setText(month == null ? getString(R.string.sport_record_all) : month);
        selectModeTv.setText(getModeText(sportMode));
        shownRecords.clear();
        List<String> items = new ArrayList<>();
        boolean isMetric = AppConfig.getInstance().isMetric();
        for (SportDataBean bean : allRecords) {
            // A record is skipped when a mode is set and differs, or when a month is set and the
            // date does not begin with it. For example, with mode 1 and "yyyy-MM", only running
            // records of that month remain.
            if ((sportMode >= 0 && bean.getSportMode() != sportMode) || (month != null && !bean.getDate().startsWith(month))) {
                continue;
            }
            shownRecords.add(bean);
            // Same conversion as the share card: distance / 1000 in kilometres, times 0.621 for
            // miles.
            double distance = isMetric ? bean.getDistance() / 1000 : bean.getDistance() / 1000 * 0.621;
            // One row reads date, start time, mode name, distance with its unit, and the duration
            // as hh:mm:ss from seconds.
            items.add(StringUtils.formatStr("%s %s  %s  %.2f %s  %02d:%02d:%02d", bean.getDate(),
                    DateUtil.HH_mm_ss.format(bean.getStartTime()), SportActivity.getModeName(this, bean.getSportMode()),
                    distance, getString(isMetric ? R.string.text_km : R.string.text_miles),
                    bean.getDuration() / 3600, bean.getDuration() % 3600 / 60, bean.getDuration() % 60));
        }
        // A new adapter replaces the old one, so the rows and shownRecords stay in step.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items));
        // The total counts the filtered rows, not all records.
        totalTimesTv.setText(getString(R.string.sport_record_total_times, shownRecords.size()));
    }

    /**
     * 下拉：选项文字和选中后的处理
     */
    private void showSelect(List<String> options, ImageView arrow, IntConsumer onSelect) {
        // Both arrows are reset first, so only the arrow of the drop-down being opened points up.
        selectDateImg.setRotation(0);
        selectModeImg.setRotation(0);
        arrow.setRotation(180);
        selectLv.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, options));
        // The listener is replaced on each open, so only the latest onSelect runs. The order is to
        // set the filter, close the drop-down, and then rebuild the list.
        selectLv.setOnItemClickListener((parent, view, position, id) -> {
            onSelect.accept(position);
            hideSelect();
            updateList();
        });
        selectRl.setVisibility(View.VISIBLE);
    }

    /**
     * Closing resets both arrows because either drop-down may have been open.
     */
    private void hideSelect() {
        selectRl.setVisibility(View.GONE);
        selectDateImg.setRotation(0);
        selectModeImg.setRotation(0);
    }

    @OnClick({R.id.mode_record_root_rl, R.id.mode_record_select_date_ll, R.id.mode_record_select_mode_ll})
    public void onClick(View view) {
        // The same method handles the dim backdrop and both header buttons, told apart by view id.
        switch (view.getId()) {
            case R.id.mode_record_root_rl:
                // 下拉外的暗色区域
                hideSelect();
                break;
            case R.id.mode_record_select_date_ll:
                // 全部，以及有记录的月份（最近的在前）
                List<String> months = new ArrayList<>();
                months.add(getString(R.string.sport_record_all));
                for (SportDataBean bean : allRecords) {
                    // The first seven characters of a yyyy-MM-dd date give its yyyy-MM month, the
                    // same prefix updateList matches.
                    String m = bean.getDate().substring(0, 7);
                    // contains removes duplicate months. Because allRecords is sorted newest
                    // first, the first time a month is seen sets its place in the list.
                    if (!months.contains(m)) {
                        months.add(m);
                    }
                }
                // Option 0 is all and clears the month; any other position picks that month string
                // from the same list.
                showSelect(months, selectDateImg, position -> month = position == 0 ? null : months.get(position));
                break;
            case R.id.mode_record_select_mode_ll:
                List<String> modes = new ArrayList<>();
                // The loop runs i from -1 to 3, giving five options: all, then modes 0 to 3.
                for (int i = -1; i < 4; i++) {
                    modes.add(getModeText(i));
                }
                // position - 1 maps back to the mode: option 0 gives -1 (all) and option 2 gives
                // mode 1.
                showSelect(modes, selectModeImg, position -> sportMode = position - 1);
                break;
        }
    }
}
