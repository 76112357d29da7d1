/*
 * Screen for one sport mode. It shows the summed distance of the stored records for that mode,
 * lets the user pick a distance, time or energy target in a popup, and starts the sport screen
 * once permissions and location are on. init reads the mode from the intent, sets the title and
 * history index, and sums the records; onSportEnd sums again while the SportEndHelper listener is
 * registered, which ends in onDestroy. The popup's pager pages write wheel values and typed text
 * into shared fields. Confirm copies one value and its type into confirmedTarget and
 * confirmedTargetType, which startSport forwards only when the value is positive.
 */
package com.brirolor.fitpray.function.home.activity;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirolor.database.bean.SportDataBean;
import com.brirolor.database.manager.DataManagerFactory;
import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.BaseActivity;
import com.brirolor.fitpray.base.title.TitleBar;
import com.brirolor.fitpray.function.sport.SportHistoryActivity;
import com.brirolor.fitpray.function.sport.SportSettingActivity;
import com.brirolor.fitpray.utils.Utils;
import com.brirolor.fitpray.view.EnergyTargetRulerWheel;
import com.brirolor.fitpray.view.TargetRulerWheel;
import com.brirolor.fitpray.view.TimeTargetRulerWheel;
import com.brirolor.sportmodule.SportActivity;
import com.brirolor.sportmodule.observer.SportEndHelper;
import com.brirolor.sportmodule.utils.SportUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 运动模式页面：显示总里程、设置目标并开始运动
 */
public class SportModeActivity extends BaseActivity implements SportEndHelper.SportEndListener {

    @BindView(R.id.tb_title)
    TitleBar titleBar;

    /**
     * Anchor view for showAtLocation when the target popup opens.
     */
    @BindView(R.id.title_rl)
    LinearLayout sportTitle;


    @BindView(R.id.fragment_sport_total_tv)
    TextView sportTotalTv;


    @BindView(R.id.fragment_sport_record_unit_tv)
    TextView sportUnitTv;

    //运动总里程
    @BindView(R.id.fragment_sport_record_distance_tv_light)
    TextView sportDistanceTv;


    // 目标设置弹框
    private PopupWindow popupWindow;
    /**
     * Replaced with the pager of each newly inflated popup.
     */
    private ViewPager mViewPager;
    private View alertView;


    //目标类型标签
    private TextView distanceTv, timeTv, energyTv;
    private TextView cancelTv, confirmTv;

    /**
     * Filled once, by the first setTarget call, in the order distance, time, energy; later popups
     * reuse these views, and later setTarget calls read their start values from them.
     */
    private List<View> mPages = new ArrayList<>();
    /**
     * Cleared and refilled each time the popup opens, in the same order as mPages, so
     * dialogIndicator's index matches the page position.
     */
    private List<TextView> mTabView = new ArrayList<>();

    private int sportMode = 0; //此页面所对应的运动模式 默认是走路
    /**
     * The mapping is not the identity: mode 2 gives index 3 and mode 3 gives index 2.
     */
    private int currentPage = 0;//传给运动历史页面的页面索引

    /**
     * Set to 1 when the popup opens, to page position + 1 on a swipe or tab tap, and back to 0 on
     * cancel, confirm or dismiss.
     */
    private int targetType = 0;//目标类型 0.默认 1.距离 2.时长 3.热量

    //为了区分输入框是否显示
    boolean isDistance = false;
    /**
     * Each flag is true while its page shows the edit box instead of the wheel; the edit icons
     * toggle it and the confirm button reads it. Fields keep their values after the popup closes.
     */
    boolean isTime = false;
    boolean isEnergy = false;

    /**
     * Latest wheel values: read from a wheel in setTarget, then updated by each wheel's onChanged.
     */
    private int distance;
    private int time;
    private int energy;

    /**
     * Values parsed from the edit boxes at confirm time.
     */
    private int distanceE;
    private int timeE;
    private int energyE;

    /**
     * Raw edit box text, kept on every change; an empty string counts as no input when confirming.
     */
    private String distanceInput;
    private String timeInput;
    private String energyInput;


    /**
     * 0 means no target. It survives the popup closing, so a later tap on the start button still
     * sends the last confirmed target.
     */
    private int confirmedTarget = 0;
    /**
     * Target type confirmed with confirmedTarget; targetType itself is cleared when the popup closes.
     */
    private int confirmedTargetType = 0;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mode_sport;
    }

    /**
     * Registers for sport-end callbacks before the first sum, so records finished later also
     * refresh the total. A mode outside 0..3 leaves the title empty and currentPage 0.
     */
    @Override
    protected void init() {
        SportEndHelper.getInstance().registerListener(this);

        sportMode = getIntent().getIntExtra("sportMode", 0);
        String title = "";
        switch (sportMode) {
            case 0:
                title = getString(R.string.text_walking);
                sportTotalTv.setText(R.string.text_total_walking_distance);
                currentPage = 0;
                break;
            case 1:
                title = getString(R.string.text_run);
                sportTotalTv.setText(R.string.text_total_run_distance);
                currentPage  = 1;
                break;
            case 2:
                title = getString(R.string.text_cycling);
                sportTotalTv.setText(R.string.text_total_cycling_distance);
                currentPage = 3;
                break;
            case 3:
                title = getString(R.string.text_indoor_running);
                sportTotalTv.setText(R.string.text_total_indoor_distance);
                currentPage  = 2;
                break;
        }
        titleBar.setTitleBold(title, ContextCompat.getColor(this, R.color.colorPrimary));
        titleBar.setLeftImage(R.mipmap.icon_back_green);
        titleBar.setTitleBg(R.color.white);

        // When the list is null or empty the sum is skipped and the distance text keeps its layout
        // value.
        List<SportDataBean> sportList = DataManagerFactory.getInstance().getSportDataManager().queryAll();
        if (sportList != null && sportList.size() > 0) {
            getSportModeData(sportList);
        }
        // Only the unit label follows the metric setting here; getSportModeData converts the
        // number itself.
        sportUnitTv.setText(getString(AppConfig.getInstance().isMetric() ? R.string.unit_distance : R.string.unit_miles));

    }

    /**
     * Re-queries every record and sums again, because a finished session changes the total for
     * this mode.
     */
    @Override
    public void onSportEnd() {
        List<SportDataBean> sportList = DataManagerFactory.getInstance().getSportDataManager().queryAll();
        if (sportList != null && sportList.size() > 0) {
            getSportModeData(sportList);
        }
    }

    @Override
    protected void onDestroy() {
        // SportEndHelper is a shared instance holding this listener, so it is removed before the
        // activity is torn down.
        SportEndHelper.getInstance().unRegisterListener(this);
        super.onDestroy();

    }

    /**
     * Sums the distance of records whose mode equals the field sportMode; the loop's local
     * sportMode shadows it, so the field is read through this. The sum is divided by 1000, and for
     * imperial also multiplied by 0.621, then formatted to two decimals: 8000 gives "8.00" metric
     * or "4.97" imperial.
     */
    private void getSportModeData(List<SportDataBean> data) {
        // Stays 0 when no record matches, which shows as 0.00.
        double totalDistance = 0;
        for (int i = 0; i < data.size(); i++) {
            SportDataBean record = data.get(i);
            double distance = record.getDistance();
            int sportMode = record.getSportMode();
            if (sportMode == this.sportMode) {
                totalDistance = totalDistance + distance;
            }
        }
        //总里程
        sportDistanceTv.setText(Utils.getDecimalFormat("0.00").format(AppConfig.getInstance().isMetric() ? totalDistance / 1000.0 : totalDistance / 1000.0 * 0.621));
    }

    /**
     * One handler for four views, told apart by view id.
     */
    @OnClick({R.id.fragment_sport_setting_img, R.id.fragment_sport_target_set_img, R.id.fragment_sport_record_ll_light, R.id.fragment_sport_mode_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_sport_setting_img: //运动设置
                showActivity(SportSettingActivity.class);
                break;
            case R.id.fragment_sport_target_set_img: //目标设置

                // The popup and its views are inflated anew on each tap; only the pager pages in
                // mPages are reused.
                alertView = LayoutInflater.from(this).inflate(R.layout.dialog_target_set, null);
                popupWindow = new PopupWindow(alertView);
                popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setBackgroundDrawable(new ColorDrawable());
                popupWindow.setFocusable(true);
                popupWindow.setTouchable(true);
                popupWindow.setOutsideTouchable(false);
                // Runs on every dismiss, including cancel and confirm: it restores full window
                // alpha and clears targetType.
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1);
                        targetType = 0;
                    }
                });

                // Dims this window to half opacity while the popup is shown.
                backgroundAlpha(0.5f);

                mViewPager =  alertView.findViewById(R.id.target_viewpager);
                distanceTv = alertView.findViewById(R.id.distance_tv);
                timeTv = alertView.findViewById(R.id.time_tv);
                energyTv = alertView.findViewById(R.id.energy_tv);
                // Drops the tabs of the previous popup so the indicator colours the ones now
                // shown.
                mTabView.clear();
                mTabView.add(distanceTv);
                mTabView.add(timeTv);
                mTabView.add(energyTv);
                cancelTv = alertView.findViewById(R.id.cancel_tv);
                confirmTv = alertView.findViewById(R.id.confirm_tv);


                // The popup opens on the distance page, so distance is the default type before any
                // swipe.
                targetType = 1;
                mViewPager.setCurrentItem(0);
                distanceTv.setOnClickListener(v -> {
                    mViewPager.setCurrentItem(0);
                    targetType = 1;
                });
                timeTv.setOnClickListener(v -> {
                    mViewPager.setCurrentItem(1);
                    targetType = 2;
                });

                energyTv.setOnClickListener(v -> {
                    mViewPager.setCurrentItem(2);
                    targetType = 3;
                });

                //取消
                cancelTv.setOnClickListener(v -> {
                    // confirmedTarget is left untouched, so a target confirmed earlier stays in
                    // force.
                    targetType = 0;
                    popupWindow.dismiss();
                    backgroundAlpha(1);
                });
                // confirmedTargetType is taken from targetType before targetType is reset here and by
                // dismiss, whose listener also sets it to 0.
                confirmTv.setOnClickListener(v -> {
                    // In edit mode the typed text (digits only) is parsed instead of the wheel
                    // value; an empty box falls back to the wheel value.
                    if (targetType == 1) {
                        if (!isDistance || TextUtils.isEmpty(distanceInput)) {
                            confirmedTarget = distance;
                        } else {
                            // For example, typed text "12" gives a distance target of 12;
                            // otherwise the wheel value is used.
                            distanceE = Integer.parseInt(distanceInput);
                            confirmedTarget = distanceE;
                        }
                    } else if (targetType == 2) {
                        if (!isTime || TextUtils.isEmpty(timeInput)) {
                            confirmedTarget = time;
                        } else {
                            timeE = Integer.parseInt(timeInput);
                            confirmedTarget = timeE;
                        }
                    } else if (targetType == 3) {
                        if (!isEnergy || TextUtils.isEmpty(energyInput)) {
                            confirmedTarget = energy;
                        } else {
                            energyE = Integer.parseInt(energyInput);
                            confirmedTarget = energyE;
                        }
                    }
                    confirmedTargetType = targetType;
                    // startSport runs while the popup is still up; the popup is dismissed whether
                    // or not the sport screen actually starts.
                    startSport();
                    targetType = 0;
                    popupWindow.dismiss();
                });

                // The pager must have its adapter and pages before the popup is shown.
                setTarget();
                // Anchored to the title view at the bottom gravity, with a 200 pixel vertical
                // offset.
                popupWindow.showAtLocation(sportTitle, Gravity.BOTTOM, 0, 200);
                break;

            case R.id.fragment_sport_mode_img://点击开始运动按钮
                // Starts with the last confirmed target, or with no target keys when
                // confirmedTarget is 0.
                startSport();
                break;
            case R.id.fragment_sport_record_ll_light:
                //运动历史记录
                Intent intent = new Intent(this, SportHistoryActivity.class);
                // Sent as the "value" extra so the history screen opens on the page for this mode.
                intent.putExtra("value", currentPage);
                startActivity(intent);
                break;
        }
    }

    /**
     * Inflates three page views, wires their edit toggles, text watchers and wheel listeners,
     * reads the starting wheel values, then installs the pager adapter and page listener.
     */
    private void setTarget() {
        View distanceView = getLayoutInflater().inflate(R.layout.dialog_item_distance, null);
        View timeView = getLayoutInflater().inflate(R.layout.dialog_item_time, null);
        View energyView = getLayoutInflater().inflate(R.layout.dialog_item_energr, null);

        // dialog 第一页距离目标设置
        TargetRulerWheel mSelectDistanceRulerWheel = distanceView.findViewById(R.id.select_distance_ruler_view);
        TextView mNumDistanceTextView = distanceView.findViewById(R.id.num_distance_tv);
        TextView mKmTextView = distanceView.findViewById(R.id.km_distance_tv);
        ImageView editTargetView = distanceView.findViewById(R.id.target_edit_img);
        ImageView arrowUpView = distanceView.findViewById(R.id.arrow_mid_up_img);
        EditText editTargetEdit = distanceView.findViewById(R.id.target_edit);

        //单位
        mKmTextView.setText(AppConfig.getInstance().isMetric() ? R.string.text_km : R.string.text_miles);



        TimeTargetRulerWheel setTimeRuler = timeView.findViewById(R.id.select_time_ruler_view);
        TextView mNumTimeTextView = timeView.findViewById(R.id.num_time_tv);
        TextView mMinutesTextView = timeView.findViewById(R.id.minutes_tv);
        ImageView editTimeView = timeView.findViewById(R.id.target_edit_img);
        ImageView arrowTimeUpView = timeView.findViewById(R.id.arrow_mid_up_img);
        EditText editTimeEdit = timeView.findViewById(R.id.target_edit);


        EnergyTargetRulerWheel setEnergyRule = energyView.findViewById(R.id.select_energy_ruler_view);
        TextView mNumEnergyTextView = energyView.findViewById(R.id.num_energy_tv);
        TextView mKcalTextView = energyView.findViewById(R.id.kcal_tv);
        ImageView editEnergyView = energyView.findViewById(R.id.target_edit_img);
        ImageView arrowEnergyUpView = energyView.findViewById(R.id.arrow_mid_up_img);
        EditText editEnergyEdit = energyView.findViewById(R.id.target_edit);

        // Each watcher keeps the box's latest full text in a field; the confirm button parses it
        // only when that page is in edit mode.
        editTargetEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //获取到用户输入的内容
                distanceInput = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        editTimeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                timeInput = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        editEnergyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                energyInput = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Swaps between wheel mode and edit mode: the edit box shows and the wheel, arrow and
        // labels hide, or the reverse, and the icon switches to match.
        editTargetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isDistance) {
                    editTargetEdit.setVisibility(View.VISIBLE);
                    mSelectDistanceRulerWheel.setVisibility(View.GONE);
                    arrowUpView.setVisibility(View.GONE);
                    mKmTextView.setVisibility(View.INVISIBLE);
                    mNumDistanceTextView.setVisibility(View.INVISIBLE);
                    editTargetView.setImageResource(R.mipmap.icon_edit_back);
                    isDistance = true;
                } else {
                    editTargetEdit.setVisibility(View.GONE);
                    mSelectDistanceRulerWheel.setVisibility(View.VISIBLE);
                    arrowUpView.setVisibility(View.VISIBLE);
                    mKmTextView.setVisibility(View.VISIBLE);
                    mNumDistanceTextView.setVisibility(View.VISIBLE);
                    editTargetView.setImageResource(R.mipmap.icon_target_edit);
                    isDistance = false;
                }
            }
        });

        editTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isTime) {
                    editTimeEdit.setVisibility(View.VISIBLE);
                    setTimeRuler.setVisibility(View.GONE);
                    arrowTimeUpView.setVisibility(View.GONE);
                    mMinutesTextView.setVisibility(View.INVISIBLE);
                    mNumTimeTextView.setVisibility(View.INVISIBLE);
                    editTimeView.setImageResource(R.mipmap.icon_edit_back);
                    isTime = true;
                } else {
                    editTimeEdit.setVisibility(View.GONE);
                    setTimeRuler.setVisibility(View.VISIBLE);
                    arrowTimeUpView.setVisibility(View.VISIBLE);
                    mMinutesTextView.setVisibility(View.VISIBLE);
                    mNumTimeTextView.setVisibility(View.VISIBLE);
                    editTimeView.setImageResource(R.mipmap.icon_target_edit);
                    isTime = false;
                }
            }
        });

        editEnergyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isEnergy) {
                    editEnergyEdit.setVisibility(View.VISIBLE);
                    setEnergyRule.setVisibility(View.GONE);
                    arrowEnergyUpView.setVisibility(View.GONE);
                    mKcalTextView.setVisibility(View.INVISIBLE);
                    mNumEnergyTextView.setVisibility(View.INVISIBLE);
                    editEnergyView.setImageResource(R.mipmap.icon_edit_back);
                    isEnergy = true;
                } else {
                    editEnergyEdit.setVisibility(View.GONE);
                    setEnergyRule.setVisibility(View.VISIBLE);
                    arrowEnergyUpView.setVisibility(View.VISIBLE);
                    mKcalTextView.setVisibility(View.VISIBLE);
                    mNumEnergyTextView.setVisibility(View.VISIBLE);
                    editEnergyView.setImageResource(R.mipmap.icon_target_edit);
                    isEnergy = false;
                }
            }
        });

        // Before mPages is filled these are the views just inflated; after that, the first popup's
        // pages supply the values shown.
        distance = ((TargetRulerWheel) (mPages.isEmpty() ? distanceView : mPages.get(0)).findViewById(R.id.select_distance_ruler_view)).getValue();
        time = ((TimeTargetRulerWheel) (mPages.isEmpty() ? timeView : mPages.get(1)).findViewById(R.id.select_time_ruler_view)).getValue();
        energy = ((EnergyTargetRulerWheel) (mPages.isEmpty() ? energyView : mPages.get(2)).findViewById(R.id.select_energy_ruler_view)).getValue();

        mSelectDistanceRulerWheel.setScrollingListener(new TargetRulerWheel.OnWheelScrollListener() {
            @Override
            public void onChanged(TargetRulerWheel wheel, Object oldValue, Object newValue) {
                mNumDistanceTextView.setText(newValue.toString());
                // The wheel's new value arrives as an Object and is stored through its string
                // form.
                distance = Integer.parseInt(newValue.toString());
            }

            @Override
            public void onScrollingStarted(TargetRulerWheel wheel) {

            }

            @Override
            public void onScrollingFinished(TargetRulerWheel wheel) {

            }
        });
        setTimeRuler.setScrollingListener(new TimeTargetRulerWheel.OnWheelScrollListener() {
            @Override
            public void onChanged(TimeTargetRulerWheel wheel, Object oldValue, Object newValue) {
                mNumTimeTextView.setText(newValue.toString());
                time = Integer.parseInt(newValue.toString());

            }

            @Override
            public void onScrollingStarted(TimeTargetRulerWheel wheel) {

            }

            @Override
            public void onScrollingFinished(TimeTargetRulerWheel wheel) {

            }
        });
        setEnergyRule.setScrollingListener(new EnergyTargetRulerWheel.OnWheelScrollListener() {
            @Override
            public void onChanged(EnergyTargetRulerWheel wheel, Object oldValue, Object newValue) {
                mNumEnergyTextView.setText(newValue.toString());
                energy = Integer.parseInt(newValue.toString());
            }

            @Override
            public void onScrollingStarted(EnergyTargetRulerWheel wheel) {

            }

            @Override
            public void onScrollingFinished(EnergyTargetRulerWheel wheel) {

            }
        });


        // Gives the number labels the wheels' current values before any scroll.
        mNumDistanceTextView.setText(String.valueOf(mSelectDistanceRulerWheel.getValue()));
        mNumTimeTextView.setText(String.valueOf(setTimeRuler.getValue()));
        mNumEnergyTextView.setText(String.valueOf(setEnergyRule.getValue()));

        // Filled only on the first call; later calls keep the first three page views.
        if (mPages.size() == 0) {
            mPages.add(distanceView);
            mPages.add(timeView);
            mPages.add(energyView);
        }

        //设置adapter
        PagerAdapter pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return mPages.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // With getCount equal to mPages.size(), the modulo leaves positions 0..2
                // unchanged; position 2 gives index 2.
                int index = position % mPages.size();
                View view = mPages.get(index);
                // 如果View已经在之前添加到了一个父组件，则必须先remove，否则会抛出IllegalStateException。
                ViewPager parent = (ViewPager) view.getParent();
                if (parent != null) {
                    parent.removeView(view);
                }
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        };
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 becomes type 1 (distance), page 2 type 3 (energy), and the matching tab
                // is highlighted.
                targetType = position + 1;
                dialogIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Colours the tab at index with the primary colour and every other tab gray; relies on
     * mTabView having the page order.
     */
    private void dialogIndicator(int index) {
        for (int i = 0; i < mTabView.size(); i++) {
            if (i != index){
                TextView textView = mTabView.get(i);
                textView.setTextColor(ContextCompat.getColor(this, R.color.color_gray_14));

            }else {
                TextView textView = mTabView.get(i);
                textView.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));

            }
        }
    }

    /**
     * 设置弹窗透明度
     *
     * @param bgAlpha 透明度属性，同图像透明度中的alpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // lp.alpha applies to this whole window: 0.5 dims it under the popup, 1 restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 开始运动：先检查权限和GPS，满足后进入运动界面
     */
    private void startSport() {
        // Below Android 10 the activity-recognition check copies the location result, so only
        // location permission decides there.
        boolean hasLocationPermission = PERMISSION_GRANTED == ActivityCompat.checkSelfPermission(SportModeActivity.this, Manifest.permission.ACCESS_FINE_LOCATION);
        // Android 10及以上还需要运动识别权限
        boolean hasActivityRecognitionPermission;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            hasActivityRecognitionPermission = PERMISSION_GRANTED == ActivityCompat.checkSelfPermission(SportModeActivity.this, Manifest.permission.ACTIVITY_RECOGNITION);
        } else {
            hasActivityRecognitionPermission = hasLocationPermission;
        }
        if (hasLocationPermission && hasActivityRecognitionPermission) {
            // With both permissions granted, the location service must also be on before the sport
            // screen opens.
            if (SportUtils.isLocationOn(SportModeActivity.this)) {
                //已打开GPS服务
                Intent intent;
                intent = new Intent(SportModeActivity.this, SportActivity.class);
                intent.putExtra("sportMode", sportMode);
                intent.putExtra("startUnit", AppConfig.getInstance().isMetric());
                // Target keys are sent only for a positive target; otherwise the sport screen gets
                // only the mode and the unit flag.
                if (confirmedTarget>0) {
                    intent.putExtra("targetValue", confirmedTarget);
                    intent.putExtra("targetType", confirmedTargetType);
                }
                startActivity(intent);
            } else {
                //显示dialog提醒打开
                QMUIDialog dialog = new QMUIDialog.MessageDialogBuilder(SportModeActivity.this)
                        .setTitle(getString(R.string.sport_open_gps_title))
                        .setMessage(getString(R.string.sport_open_gps_msg))
                        .addAction(getString(R.string.cancenl), (dialog1, index) -> dialog1.dismiss())
                        .addAction(getString(R.string.go_set), (dialog12, index) -> {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivity(intent);
                            dialog12.dismiss();
                        })
                        .create();
                // Not cancelable, so only the two buttons close the dialog.
                dialog.setCancelable(false);
                dialog.show();
            }
        } else {
            //没有打开系统权限
            QMUIDialog dialog = new QMUIDialog.MessageDialogBuilder(SportModeActivity.this)
                    .setTitle(getString(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? R.string.permission_no_sport : R.string.permission_no_location_title))
                    .setMessage(getString(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? R.string.permission_no_sport_msg : R.string.permission_no_location_msg))
                    .addAction(getString(R.string.cancenl), (dialog1, index) -> dialog1.dismiss())
                    .addAction(getString(R.string.go_set), (dialog12, index) -> {
                        Intent intent = new Intent();
                        // Opens the system details screen for this package, addressed by a
                        // package: URI built from getPackageName().
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);
                        dialog12.dismiss();
                    })
                    .create();
            dialog.setCancelable(false);
            dialog.show();
        }
    }
}
