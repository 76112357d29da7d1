/*
 * Shows four swipeable sport pages in a ViewPager2 with a row of tabs kept in step with it, and
 * fills each page from every stored sport record in the sport data manager. Tab taps move the
 * pager, and the pager's page-change callback calls setTab, so the highlighted tab follows the
 * page whether it was swiped or set in code. Actions that need a sport mode convert the current
 * page index through PAGE_MODE before putting it in the "sportMode" extra. The fragment listens to
 * SportEndHelper from init until onDestroy and reloads the records whenever a sport ends.
 */
package com.brirolor.fitpray.function.home.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirolor.database.manager.DataManagerFactory;
import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.fragment.BaseStatusBarFragment;
import com.brirolor.fitpray.function.home.activity.SportModeActivity;
import com.brirolor.fitpray.function.home.fragment.adapter.SportVpAdapter;
import com.brirolor.fitpray.function.sport.ModeRecordActivity;
import com.brirolor.fitpray.function.sport.SportHistoryActivity;
import com.brirolor.fitpray.function.sport.SportSettingActivity;
import com.brirolor.sportmodule.SportActivity;
import com.brirolor.sportmodule.observer.SportEndHelper;
import com.brirolor.sportmodule.utils.SportUtils;
import com.ys.module.toast.ToastTool;

import java.util.Arrays;

/**
 * 运动页（分页版）：走路、跑步、室内、骑行四页，每页显示这种运动的累计里程，可开始运动、设目标、
 * 看历史和设置。页序号与运动模式不同：第 2 页是室内（3），第 3 页是骑行（2）。
 */
public class SportFragment extends BaseStatusBarFragment implements SportEndHelper.SportEndListener {

    @BindView(R.id.sport_tap_ll)
    LinearLayout sportTapLL;
    @BindView(R.id.fragment_sport_walking_title_tv)
    TextView walkingTitleTv;
    @BindView(R.id.fragment_sport_run_title_tv)
    TextView runTitleTv;
    @BindView(R.id.fragment_sport_cycling_title_tv)
    TextView cyclingTitleTv;
    @BindView(R.id.fragment_sport_indoor_title_tv)
    TextView indoorTitleTv;
    @BindView(R.id.fragment_sport_view_pager)
    ViewPager2 viewPager;
    @BindView(R.id.fragment_sport_walking_title_rbtn)
    RadioButton walkingRbtn;
    @BindView(R.id.fragment_sport_run_title_rbtn)
    RadioButton runRbtn;
    @BindView(R.id.fragment_sport_indoor_title_rbtn)
    RadioButton indoorRbtn;
    @BindView(R.id.fragment_sport_cycling_title_rbtn)
    RadioButton cyclingRbtn;

    /**
     * Sport mode for each page index, read as PAGE_MODE[viewPager.getCurrentItem()]; for example
     * the third page (index 2) sends mode 3.
     */
    private static final int[] PAGE_MODE = {0, 1, 3, 2};
    private SportVpAdapter adapter;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_sport;
    }

    @Override
    protected void init() {
        // Registered before the first data load so a sport ending later reaches onSportEnd;
        // onDestroy removes it so the singleton does not keep calling into a destroyed fragment.
        SportEndHelper.getInstance().registerListener(this);
        // One page per list entry, four in all, the same count as the tab arrays in setTab and the
        // entries of PAGE_MODE.
        adapter = new SportVpAdapter(R.layout.item_sport_mode_page, Arrays.asList(0, 1, 2, 3));
        adapter.setOnPagerViewClick(new SportVpAdapter.OnPagerViewClickListener() {
            @Override
            public void onModeRecordClick() {
                showActivity(SportHistoryActivity.class, viewPager.getCurrentItem());
            }

            @Override
            public void onSportTargetClick() {
                // 目标在运动模式页设置
                Intent intent = new Intent(mActivity, SportModeActivity.class);
                intent.putExtra("sportMode", PAGE_MODE[viewPager.getCurrentItem()]);
                startActivity(intent);
            }

            @Override
            public void onStartSportClick() {
                startSport();
            }

            @Override
            public void onSportSettingClick() {
                showActivity(SportSettingActivity.class);
            }
        });
        viewPager.setAdapter(adapter);
        // Both swipes and the setCurrentItem calls in onViewClicked end here, so tab state is
        // updated in one place.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                setTab(position);
            }
        });
        adapter.updateData(DataManagerFactory.getInstance().getSportDataManager().queryAll());
        // Highlights the first tab to match the pager's starting page 0.
        setTab(0);
    }

    /**
     * Checks the button and colours the title at index page, and unchecks and greys the other
     * three; the arrays follow page order (walking, run, indoor, cycling), not mode order, so page
     * 2 highlights indoor.
     */
    private void setTab(int page) {
        RadioButton[] buttons = {walkingRbtn, runRbtn, indoorRbtn, cyclingRbtn};
        TextView[] titles = {walkingTitleTv, runTitleTv, indoorTitleTv, cyclingTitleTv};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setChecked(i == page);
            titles[i].setTextColor(ContextCompat.getColor(mActivity, i == page ? R.color.colorPrimary : R.color.color_gray_14));
        }
    }

    /**
     * 有定位（和 Android 10 起的运动识别）权限且 GPS 打开时开始运动
     */
    private void startSport() {
        // Fine location is always required; activity recognition is required only from Android 10
        // (API 29), and on older versions the short-circuit skips that check.
        boolean granted = ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_GRANTED);
        if (!granted) {
            // The message is chosen by the same version test as the permission check.
            ToastTool.showNormalShort(mActivity, Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? R.string.permission_no_sport_msg : R.string.permission_no_location_msg);
        } else if (!SportUtils.isLocationOn(mActivity)) {
            ToastTool.showNormalShort(mActivity, R.string.sport_open_gps_msg);
        } else {
            Intent intent = new Intent(mActivity, SportActivity.class);
            // Example: on the cycling page (index 3) this sends mode 2.
            intent.putExtra("sportMode", PAGE_MODE[viewPager.getCurrentItem()]);
            intent.putExtra("startUnit", AppConfig.getInstance().isMetric());
            startActivity(intent);
        }
    }

    @Override
    public void onSportEnd() {
        // Reloads all records instead of adding the finished one, so page totals are read from
        // storage each time.
        adapter.updateData(DataManagerFactory.getInstance().getSportDataManager().queryAll());
    }

    @OnClick({R.id.fragment_sport_walking_title_rl, R.id.fragment_sport_run_title_rl, R.id.fragment_sport_cycling_title_rl,
            R.id.fragment_sport_indoor_title_rl, R.id.fragment_sport_title_rl, R.id.fragment_sport_record_img})
    public void onViewClicked(View view) {
        // Tab rows only change the pager and leave highlighting to the page-change callback;
        // indoor is page 2 and cycling page 3, as in setTab's arrays.
        switch (view.getId()) {
            case R.id.fragment_sport_walking_title_rl:
                viewPager.setCurrentItem(0);
                break;
            case R.id.fragment_sport_run_title_rl:
                viewPager.setCurrentItem(1);
                break;
            case R.id.fragment_sport_indoor_title_rl:
                viewPager.setCurrentItem(2);
                break;
            case R.id.fragment_sport_cycling_title_rl:
                viewPager.setCurrentItem(3);
                break;
            case R.id.fragment_sport_title_rl:
                // 标题收起或展开四个运动标签
                sportTapLL.setVisibility(sportTapLL.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.fragment_sport_record_img:
                Intent intent = new Intent(mActivity, ModeRecordActivity.class);
                intent.putExtra("sportMode", PAGE_MODE[viewPager.getCurrentItem()]);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so no sport-end callback reaches this fragment's
        // adapter afterwards.
        SportEndHelper.getInstance().unRegisterListener(this);
        super.onDestroy();
    }
}
