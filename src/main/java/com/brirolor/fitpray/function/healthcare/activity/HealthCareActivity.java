/*
 * Shows a map with a horizontal strip holding the signed-in user and their friends, above a bottom
 * sheet that shows the chosen person's daily health figures and last known position. init wires up
 * the strip, the title pop-up menu and the sheet, then starts location and loads the user's own
 * daily data; onResume reloads the friend list and restarts location updates. Tapping the header
 * or a friend calls getDailyData, and its reply is drawn only if its uid still equals
 * requestedDailyUid, so late replies for an earlier choice are dropped. Location fixes keep one
 * marker for the device and setPositionData keeps one for the chosen person; the navigation button
 * passes both to an external map app, and onPause stops updates and posts the last device
 * position.
 */
package com.brirolor.fitpray.function.healthcare.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.Constants;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.BaseActivity;
import com.brirolor.fitpray.base.title.TitleBar;
import com.brirolor.fitpray.function.healthcare.adapter.FriendRecyclerAdapter;
import com.brirolor.fitpray.function.healthcare.bean.FriendDailyDataBean;
import com.brirolor.fitpray.function.healthcare.bean.FriendInfoBean;
import com.brirolor.fitpray.network.NetWorkManager;
import com.brirolor.fitpray.network.bean.UserInfoBean;
import com.brirolor.fitpray.network.exception.ApiException;
import com.brirolor.fitpray.network.request.RequestUtils;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.brirolor.fitpray.utils.SignUtils;
import com.brirolor.fitpray.utils.StringUtils;
import com.brirolor.fitpray.utils.Utils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.map.geolocation.TencentLocationUtils;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.ys.module.dialog.EditDialogUtils;
import com.ys.module.log.LogUtils;
import com.ys.module.toast.ToastTool;
import com.ys.module.utils.DateUtils;
import com.ys.module.view.MarqueeTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class HealthCareActivity extends BaseActivity {

    @BindView(R.id.tb_title)
    TitleBar titleBar;
    @BindView(R.id.health_care_scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.health_care_map_view)
    MapView mMapView;
    @BindView(R.id.health_care_friend_recycler)
    RecyclerView friendRecycler;

    /**
     * The detail card for the chosen person: setDailyUserInfo or setSelfDailyShow fill the
     * identity part, and setDailyDataShow or clearDailyData fill the figures.
     */
    @BindView(R.id.health_care_friend_remark_img)
    ImageView dailyRemarkImg;
    @BindView(R.id.health_care_friend_data_date_tv)
    TextView dataDateTv;
    @BindView(R.id.health_care_set_show_data_tv)
    TextView setAccessTv;
    @BindView(R.id.health_care_friend_avatar_img)
    QMUIRadiusImageView2 dailyAvatarImg;
    @BindView(R.id.health_care_friend_account_tv)
    TextView dailyAccountTv;
    @BindView(R.id.health_care_friend_name_tv)
    TextView dailyNickNameTv;
    @BindView(R.id.health_care_friend_build_day_tv)
    MarqueeTextView dailyBuildDayTv;
    @BindView(R.id.health_care_friend_position_tv)
    TextView dailyPositionTv;
    @BindView(R.id.health_care_friend_step_tv)
    TextView dailyStepTv;
    @BindView(R.id.health_care_friend_distance_tv)
    TextView dailyDistanceTv;
    @BindView(R.id.health_care_friend_distance_unit_tv)
    TextView dailyDistanceUnitTv;
    @BindView(R.id.health_care_friend_burned_tv)
    TextView dailyBurnedTv;
    @BindView(R.id.health_care_friend_hr_value_tv)
    TextView dailyHrValueTv;
    @BindView(R.id.health_care_friend_sleep_value_tv)
    TextView dailySleepValueTv;
    @BindView(R.id.health_care_friend_bp_value_tv)
    TextView dailyBpValueTv;
    @BindView(R.id.health_care_friend_bo_value_tv)
    TextView dailyBoValueTv;
    @BindView(R.id.health_care_navigation_img)
    ImageView navigationImg;

    /**
     * Root of the header item. Its background is swapped between the checked and normal drawables
     * to mark whether the user is selected, because the adapter's checked index only tracks
     * friends.
     */
    LinearLayout selfContainer;
    private TencentMap tencentMap;
    /**
     * Marker icon for the device, decoded in getLocation before location updates start, so it
     * exists by the time the listener uses it.
     */
    private Bitmap myPositionBitmap;
    private Bitmap friendPositionBitmap;
    /**
     * There is at most one marker of each kind, because every new fix or position removes the old
     * marker before adding a new one. A null myPositionMarker means there is no fix yet; it blocks
     * navigation and makes the location button request a fix.
     */
    private Marker myPositionMarker;
    private Marker friendPositionMarker;
    private FriendRecyclerAdapter friendRecyclerAdapter;
    /**
     * Set on a friend tap or after a friend reload, and used by the access settings screen and the
     * remark edit; setSelfChecked does not clear it.
     */
    private FriendInfoBean selectedFriendInfo;
    private QMUITipDialog mTipDialog;
    private TencentLocationManager mLocationClient = null;
    private TencentLocationRequest mLocationOption;
    private PopupWindow morePop;
    /**
     * Controls the NestedScrollView as a bottom sheet over the map.
     */
    BottomSheetBehavior<NestedScrollView> bottomSheetBehavior;
    /**
     * Filled by the post in init once the title bar has been laid out; it stays 0 until then.
     */
    private int bottomSheetMaxHeight;
    /**
     * Keeps the sheet height at bottomSheetMaxHeight from being applied more than once.
     */
    private boolean isSetBottomSheetHeight = false;
    /**
     * True when the next good fix should centre the camera and post the position. It starts true,
     * the listener clears it, and the location button sets it again when there is no marker yet.
     */
    private boolean isMoveCamera = true;
    /**
     * Address from the latest good fix, sent with the marker position in onPause.
     */
    private String selfPosition = "";
    /**
     * The user's own daily record from the latest reply for their uid, so setSelfChecked can
     * redraw it without a new request.
     */
    private FriendDailyDataBean selfDailyDataBean;
    /**
     * Uid of the most recent getDailyData call; replies for any other uid are ignored.
     */
    private String requestedDailyUid;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_health_care;
    }

    @Override
    protected void init() {
        // Lays content under the status bar with dark status icons, and only on API 23 or higher,
        // where the light status bar flag exists.
        View decorView = getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        titleBar.setTitle(R.string.text_health_care, ContextCompat.getColor(this, R.color.title_textColor_light));
        titleBar.setLeftImage(R.mipmap.icon_back_green);
        titleBar.setRightImage(R.mipmap.icon_health_care_title_more);
        titleBar.setTitleBg(R.color.white);
        view.setBackgroundResource(R.color.white);

        // The single map instance through which all markers and camera moves go.
        tencentMap = mMapView.getMap();

        // Posted so that it runs after the title bar has been laid out and getBottom is real. For
        // example, a 2000 px screen with the title bottom at 200 px and 10 dp = 30 px at density 3
        // gives a height of 1770 px.
        titleBar.post(() -> {
            int bottomHeight = titleBar.getBottom();
            int screenHeight = getResources().getDisplayMetrics().heightPixels;
            bottomSheetMaxHeight = screenHeight - bottomHeight - QMUIDisplayHelper.dp2px(HealthCareActivity.this, 10);
        });
        bottomSheetBehavior = BottomSheetBehavior.from(nestedScrollView);
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // The height is applied on the first state change rather than in init, because
                // bottomSheetMaxHeight is only known after the posted measurement; the flag stops
                // it being set again on every later change.
                if (!isSetBottomSheetHeight) {
                    isSetBottomSheetHeight = true;
                    ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
                    layoutParams.height = bottomSheetMaxHeight;
                    bottomSheet.setLayoutParams(layoutParams);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });


        // Only the unit label is set here. setDailyDataShow checks the same isMetric flag to
        // convert the value, so the two always agree.
        if (AppConfig.getInstance().isMetric()) {
            dailyDistanceUnitTv.setText(R.string.text_km);
        } else {
            dailyDistanceUnitTv.setText(R.string.text_miles);
        }

        //初始化右侧更多按钮点击事件
        final View promptView = getLayoutInflater().inflate(R.layout.layout_health_care_title_pop, null);
        setMoreClick(promptView);
        morePop = new PopupWindow(promptView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置PopupWindow弹出窗体的背景
        morePop.setBackgroundDrawable(ContextCompat.getDrawable(HealthCareActivity.this, R.drawable.trans_bg));
        // Drops the menu below the right icon, shifted 20 dp. It is focusable so it takes key
        // input, and the isShowing check stops a second show while it is open.
        titleBar.setmRightImageCallback(v -> {
            if (!morePop.isShowing()) {

                // 以下拉的方式显示，并且可以设置显示的位置
                morePop.setOutsideTouchable(false);
                morePop.setFocusable(true);
                morePop.showAsDropDown(v, QMUIDisplayHelper.dp2px(HealthCareActivity.this, 20), 0);
            }
        });


        // Friends share one item layout. A spare copy of it, padded 16 dp at the end, is added as
        // a footer that opens the invite screen.
        friendRecyclerAdapter = new FriendRecyclerAdapter(R.layout.item_health_care_friend);
        View friendFooterView = getLayoutInflater().inflate(R.layout.item_health_care_friend, null);
        friendFooterView.setPaddingRelative(0, 0, QMUIDisplayHelper.dp2px(HealthCareActivity.this, 16), 0);
        friendFooterView.setOnClickListener((v) -> {
            LogUtils.i("friendFooterView ====================== friendFooterView");
            showActivity(InviteFriendActivity.class);
        });
        // Index -1 adds the footer after any existing footers, so it sits at the far end of the
        // horizontal list.
        friendRecyclerAdapter.addFooterView(friendFooterView, -1, LinearLayout.HORIZONTAL);

        // The header is the user's own item at adapter position 0. Friend data indices are
        // therefore one less than their adapter positions, which modifyFriendRemark relies on.
        View headerView = getLayoutInflater().inflate(R.layout.item_health_care_friend, null);
        initHeaderView(headerView);

        selfContainer = headerView.findViewById(R.id.item_health_care_friend_container_ll);
        headerView.setOnClickListener((v) -> {
            setSelfChecked();
        });

        friendRecyclerAdapter.addHeaderView(headerView, 0, LinearLayout.HORIZONTAL);
        // The position here is used as a data index: the header highlight is cleared, this friend
        // is marked as checked, and the card is reset before today's data for the friend is
        // fetched.
        friendRecyclerAdapter.setOnItemClickListener((adapter, v, position) -> {
            selfContainer.setBackground(ContextCompat.getDrawable(HealthCareActivity.this, R.drawable.shape_health_care_normal_bg));

            friendRecyclerAdapter.setCheckedIndex(position);
            friendRecyclerAdapter.notifyDataSetChanged();
            selectedFriendInfo = friendRecyclerAdapter.getData().get(position);
            setDailyUserInfo(selectedFriendInfo);
            getDailyData(selectedFriendInfo.getFriendUid());

        });
        friendRecycler.setLayoutManager(new LinearLayoutManager(HealthCareActivity.this, LinearLayoutManager.HORIZONTAL, false));
        friendRecycler.setAdapter(friendRecyclerAdapter);

        // Must be created before the getDailyData call just below, because getDailyData shows it
        // straight away.
        mTipDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
        // May return without starting anything if fine location has not been granted; onResume and
        // the location button try again.
        getLocation();
        // Loads the user's own data first, which matches the checked highlight that initHeaderView
        // put on the header.
        getDailyData(AppConfig.getInstance().getLoginInfo().getUid());
    }

    /**
     * Requests today's daily record for one uid and draws it on the card, showing the loading
     * dialog unless it is already up so that overlapping calls share one dialog.
     */
    private void getDailyData(String friendUid) {
        if (!mTipDialog.isShowing())
            mTipDialog.show();

        Map<String, Object> friendMap = Constants.getPubQueryMap();
        // Recorded before the request so that the latest call wins. For example, tap friend A and
        // then B: if A's reply arrives last, A does not equal B and it is skipped.
        requestedDailyUid = friendUid;
        friendMap.put("friend_uid", friendUid);
        friendMap.put("day_date", DateUtils.YYYY_MM_DD_DATA.format(new Date()));
        // The sign is computed after every other entry, so it covers them all; an entry added
        // after this line would not be part of it.
        friendMap.put("sign", SignUtils.getSign(friendMap, true));
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().getFriendDailyData(friendMap),
                (bean) -> {
                    mTipDialog.dismiss();
                    // The user's own record is cached even when another person is now selected, so
                    // that setSelfChecked can redraw it later.
                    if (friendUid.equals(AppConfig.getInstance().getLoginInfo().getUid())) {
                        selfDailyDataBean = bean;
                    }

                    // Only the result for the person currently selected is drawn.
                    if (!friendUid.equals(requestedDailyUid))
                        return;

                    setDailyDataShow(bean);

                    // With no location part, a toast is shown. With a location but a null latitude
                    // or longitude, the figures stay drawn and the position text stays as cleared.
                    if (bean.getGuardLocus() != null) {

                        if (bean.getGuardLocus().getLat() == null || bean.getGuardLocus().getLon() == null)
                            return;

                        // Whether the record is the user's or a friend's, its stored position goes
                        // into friendPositionMarker and the camera centres on it.
                        setPositionData(bean.getGuardLocus().getLat(), bean.getGuardLocus().getLon());

                        if (!TextUtils.isEmpty(bean.getGuardLocus().getPosition())) {

                            // For the user's own record only the address is shown; a friend's line
                            // also gets a distance and an age.
                            if (friendUid.equals(AppConfig.getInstance().getLoginInfo().getUid())) {
                                dailyPositionTv.setText(bean.getGuardLocus().getPosition());

                            } else {
                                String positionText = "";

                                // The distance is added only when the device has a fix.
                                // distanceBetween returns metres from the device marker to the
                                // friend.
                                if (myPositionMarker != null) {
                                    double distance = TencentLocationUtils.distanceBetween(myPositionMarker.getPosition().getLatitude(), myPositionMarker.getPosition().getLongitude(),
                                            bean.getGuardLocus().getLat(), bean.getGuardLocus().getLon());

                                    // Above 1000 m the distance is shown in km.
                                    if (distance > 1000) {

                                        // For example, 2500 m gives 2.5 in the kilometre string,
                                        // while 800 m stays in the metre string.
                                        positionText = StringUtils.formatStr(getString(R.string.health_care_distance_from_you_km), distance / 1000);
                                    } else {
                                        positionText = StringUtils.formatStr(getString(R.string.health_care_distance_from_you_m), distance);
                                    }

                                }
                                positionText += bean.getGuardLocus().getPosition() + ", ";


                                // The age is in seconds: below 3600 it is divided by 60 and shown
                                // as minutes, otherwise it is divided by 3600 and shown as hours.
                                // For example, 1800 gives 30 minutes.
                                if (bean.getGuardLocus().getTimeAgo() != null) {
                                    if (bean.getGuardLocus().getTimeAgo() < 3600) {
                                        positionText += bean.getGuardLocus().getTimeAgo() / 60 + getString(R.string.text_minute_ago);
                                    } else {
                                        positionText += bean.getGuardLocus().getTimeAgo() / 3600 + getString(R.string.text_hour_ago);
                                    }
                                }
                                dailyPositionTv.setText(positionText);
                            }
                        }
                    } else {
                        ToastTool.showNormalShort(HealthCareActivity.this, getString(R.string.text_no_position_info));
                    }
                },
                (e) -> {
                    mTipDialog.dismiss();
                    // Any failure is treated as an ApiException: a network error gets a fixed
                    // message, and anything else shows the server's display message.
                    ApiException responeThrowable = (ApiException) e;
                    if (responeThrowable.getCode().equals(ApiException.NETWORK_ERROR)) {
                        ToastTool.showNormalLong(HealthCareActivity.this, R.string.net_error);
                    } else {
                        ToastTool.showNormalLong(HealthCareActivity.this, responeThrowable.getDisplayMessage());
                    }
                }
        );
    }
    /**
     * Puts the chosen person's marker at the given coordinates, replacing any earlier one, and
     * centres the camera there.
     */
    private void setPositionData(double lat, double lon) {
        LatLng latLng = new LatLng(lat, lon);
        // 初始化起点Marker图标
        if (friendPositionBitmap == null)
            friendPositionBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_sport_start);
        // 移除旧的好友位置Marker
        if (friendPositionMarker != null) {
            friendPositionMarker.remove();
        }
        friendPositionMarker = tencentMap.addMarker(new MarkerOptions(latLng).icon(BitmapDescriptorFactory.fromBitmap(friendPositionBitmap)));

        // Zoom 18 with no tilt or bearing; the same camera setup is used for the device position
        // elsewhere.
        tencentMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 18f, 0f, 0f)));
    }
    /**
     * Fills the card's identity part for a friend and shows the friend-only controls, then clears
     * the figures so the previous person's values are not shown while the new request is pending.
     */
    private void setDailyUserInfo(FriendInfoBean bean) {
        dailyRemarkImg.setVisibility(View.VISIBLE);
        dailyBuildDayTv.setVisibility(View.VISIBLE);
        setAccessTv.setVisibility(View.VISIBLE);
        navigationImg.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(bean.getFriendPic())) {
            // A non-empty picture URL is loaded with Glide; otherwise the default head image is
            // used.
            Glide.with(this).load(bean.getFriendPic()).into(dailyAvatarImg);
        } else {
            dailyAvatarImg.setImageResource(R.mipmap.ico_head_def);
        }
        dailyNickNameTv.setText(bean.getFriendRemark());
        dailyAccountTv.setText(getString(R.string.account_number_text) + ":" + bean.getFriendUid() );
        // The build-day count sits between two localized strings, for example member prefix, 120,
        // then the day suffix.
        dailyBuildDayTv.setText(getString(R.string.text_member_build) + bean.getBuildDay() + getString(R.string.text_day));

        clearDailyData();
    }

    /**
     * Draws the figures from one daily record. Each figure falls back to "--" when its section or
     * value is null, and the date label always shows today's date rather than a date taken from
     * the record.
     */
    private void setDailyDataShow(FriendDailyDataBean bean) {
        dataDateTv.setText(DateUtils.YYYY_MM_DD_DATA.format(new Date()));
        String step = "--";
        String burned = "--";
        String distance = "--";
        String hrValue = "--";
        String bpValue = "--";
        String boValue = "--";
        Integer sleepTotal = null;

        if (bean.getHealthStep() != null) {
            step = bean.getHealthStep().getStepTotal() != null ? String.valueOf(bean.getHealthStep().getStepTotal()) : "--";
            // Calories are divided by 1000 and given two decimals; for example, 123456 gives
            // 123.456 before formatting with %.2f.
            burned = bean.getHealthStep().getCalorieTotal() != null ? StringUtils.formatStr("%.2f", ((double) bean.getHealthStep().getCalorieTotal() / 1000)) : "--";
            if (bean.getHealthStep().getDistanceTotal() != null) {
                // Distance is divided by 1000 and, when the unit is not metric, multiplied by
                // 0.621. For example, 5000 gives 5.0, and 3.105 in the non-metric case, before
                // formatting with %.2f.
                double ditanceValue = ((double) bean.getHealthStep().getDistanceTotal() / 1000);
                if (!AppConfig.getInstance().isMetric()) {
                    ditanceValue = ditanceValue * 0.621;
                }
                distance = StringUtils.formatStr("%.2f", ditanceValue);
            }

        }

        dailyStepTv.setText(step);
        dailyBurnedTv.setText(burned);
        dailyDistanceTv.setText(distance);


        // The heart rate unit is always appended, so a missing value reads as "--" followed by the
        // unit.
        hrValue = (bean.getHealthHeartrate() != null && bean.getHealthHeartrate().getBpm() != null) ? String.valueOf(bean.getHealthHeartrate().getBpm()) : "--";
        dailyHrValueTv.setText(hrValue + getString(R.string.unit_hr));


        if (bean.getHealthSomnus() != null && bean.getHealthSomnus().getSubtotal() != null) {
            sleepTotal = bean.getHealthSomnus().getSubtotal();
        }
        if (sleepTotal == null) {
            dailySleepValueTv.setText("--" + getString(R.string.hour) + "--" + getString(R.string.minute));
        } else {
            // Sleep is a count of minutes split into hours and the remainder; for example, 450
            // gives 7 hours and 30 minutes.
            dailySleepValueTv.setText(sleepTotal / 60 + getString(R.string.hour) + sleepTotal % 60 + getString(R.string.minute));
        }

        // Needs both values and puts systolic first, for example 120/80; if either value is
        // missing the whole text is "--".
        bpValue = (bean.getHealthPressure() != null && bean.getHealthPressure().getDiastolic() != null && bean.getHealthPressure().getSystolic() != null) ? bean.getHealthPressure().getSystolic() + "/" + bean.getHealthPressure().getDiastolic() : "--";
        dailyBpValueTv.setText(bpValue + getString(R.string.unit_mmhg));

        boValue = (bean.getHealthOxigraph() != null && bean.getHealthOxigraph().getSpo() != null) ? String.valueOf(bean.getHealthOxigraph().getSpo()) : "--";
        dailyBoValueTv.setText(boValue + "%");
    }

    /**
     * Wires the three pop-up entries; each one opens its screen and then closes the pop-up if it
     * is still showing.
     */
    private void setMoreClick(View promptView) {
        promptView.findViewById(R.id.health_care_pop_member_management).setOnClickListener(v -> {//成员管理
            showActivity(MemberManagementActivity.class);
            if (morePop.isShowing()) {
                morePop.dismiss();
            }
        });

        promptView.findViewById(R.id.health_care_pop_qr_code).setOnClickListener(v -> {//二维码
            showActivity(HealthCareQrCodeActivity.class);
            if (morePop.isShowing()) {
                morePop.dismiss();
            }
        });
        promptView.findViewById(R.id.health_care_pop_explanation).setOnClickListener(v -> {//功能说明
            showActivity(FunctionExplanationActivity.class);
            if (morePop.isShowing()) {
                morePop.dismiss();
            }
        });
    }

    /**
     * Fills the header with the stored local avatar file (or the default image) and the stored
     * nickname, marks it as checked because the user is selected first, and then fills the card
     * for the user.
     */
    private void initHeaderView(View headerView) {
        String avatarPath = (String) SpUtils.getData("key_user_head_path", "");
        QMUIRadiusImageView2 avatarImg = headerView.findViewById(R.id.item_health_care_friend_avatar_img);
        if (!TextUtils.isEmpty(avatarPath)) {
            Glide.with(this).load(new File(avatarPath)).into(avatarImg);
        } else {
            avatarImg.setImageResource(R.mipmap.ico_head_def);
        }

        // If no user info is stored, the nickname keeps the layout's default text.
        UserInfoBean userInfo = SpUtils.getShareData("key_user_info", UserInfoBean.class);
        if (userInfo != null) {
            TextView nickNameTv = headerView.findViewById(R.id.item_health_care_friend_nickname_tv);
            nickNameTv.setText(userInfo.getNickname());
        }

        headerView.findViewById(R.id.item_health_care_friend_container_ll).setBackground(ContextCompat.getDrawable(this, R.drawable.shape_health_care_checked_bg));

        setSelfDailyShow();
    }

    /**
     * Switches the card to the user: the remark, build-day and access controls are removed, the
     * navigation icon turns invisible but keeps its space, and the identity fields are filled from
     * stored data before the figures are cleared.
     */
    private void setSelfDailyShow() {
        dailyRemarkImg.setVisibility(View.GONE);
        dailyBuildDayTv.setVisibility(View.GONE);
        setAccessTv.setVisibility(View.GONE);
        navigationImg.setVisibility(View.INVISIBLE);

        String avatarPath = (String) SpUtils.getData("key_user_head_path", "");
        if (!TextUtils.isEmpty(avatarPath)) {
            Glide.with(this).load(new File(avatarPath)).into(dailyAvatarImg);
        } else {
            dailyAvatarImg.setImageResource(R.mipmap.ico_head_def);
        }

        UserInfoBean userInfo = SpUtils.getShareData("key_user_info", UserInfoBean.class);
        if (userInfo != null) {
            dailyNickNameTv.setText(userInfo.getNickname());
        }

        // The account line uses the login uid, which is the same uid getDailyData compares with to
        // spot the user's own record.
        dailyAccountTv.setText(getString(R.string.account_number_text) + ":" + AppConfig.getInstance().getLoginInfo().getUid());

        clearDailyData();
    }

    /**
     * Starts repeating location updates. It returns without doing anything if fine location is not
     * granted, leaving mLocationClient null so that onResume and the location button call it again
     * later.
     */
    private void getLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            return;
        }

        // 初始化我的位置Marker图标
        myPositionBitmap =
                BitmapFactory.decodeResource(getResources(), R.mipmap.icon_sport_location);

        mLocationClient = TencentLocationManager.getInstance(getApplicationContext());
        mLocationOption = TencentLocationRequest.create();

        // Updates arrive every 10000 ms, that is every 10 seconds, while they are not removed.
        mLocationOption.setInterval(10000);
        // 设置定位的类别
        mLocationOption.setRequestLevel(3);
        mLocationOption.setAllowGPS(true);
        // 设置定位时可使用室内定位功能
        mLocationOption.setIndoorLocationMode(true);
        // 启动定位
        mLocationClient.requestLocationUpdates(mLocationOption, mLocationListener);


    }


    /**
     * On each good fix it replaces the device marker and stores the address. Only when
     * isMoveCamera is set does it centre the camera and post the position with the current time in
     * seconds, so that happens once per request for a fix.
     */
    private final TencentLocationListener mLocationListener = new TencentLocationListener() {
        @Override
        public void onLocationChanged(TencentLocation location, int error, String reason) {
            if (location != null && error == TencentLocation.ERROR_OK) {
                LatLng myPresentLatLng = new LatLng(location.getLatitude(), location.getLongitude());


                if (myPositionMarker != null)
                    myPositionMarker.remove();
                myPositionMarker = tencentMap.addMarker(new MarkerOptions(myPresentLatLng).icon(BitmapDescriptorFactory.fromBitmap(myPositionBitmap)));

                selfPosition = location.getAddress();

                if (isMoveCamera) {
                    isMoveCamera = false;
                    //设置初始位置
                    tencentMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                            new LatLng(location.getLatitude(), location.getLongitude()), 18f, 0f, 0f)));
                    RequestUtils.postSelfPosition(System.currentTimeMillis() / 1000, myPresentLatLng.getLatitude(), myPresentLatLng.getLongitude(), location.getAddress());
                }

            } else {
                // Errors are only logged; the previous marker, if any, stays on the map.
                LogUtils.e("location Error, ErrCode:" + error + ", errInfo:" + reason);
            }
        }

        @Override
        public void onStatusUpdate(String name, int status, String desc) {
        }

    };

    /**
     * Resets every figure to the same "--" forms that setDailyDataShow uses for missing values,
     * and empties the position line.
     */
    private void clearDailyData() {
        dailyPositionTv.setText("");
        dailyStepTv.setText("--");
        dailyBurnedTv.setText("--");
        dailyDistanceTv.setText("--");
        dailyHrValueTv.setText("--" + getString(R.string.unit_hr));
        dailySleepValueTv.setText("--" + getString(R.string.hour) + "--" + getString(R.string.minute));
        dailyBpValueTv.setText("--" + getString(R.string.unit_mmhg));
        dailyBoValueTv.setText("--%");

    }


    /**
     * Handles the card's remark icon, access setting text, location icon and navigation icon.
     */
    @OnClick({R.id.health_care_friend_remark_img, R.id.health_care_set_show_data_tv, R.id.health_care_location_img, R.id.health_care_navigation_img})
    public void onClick(View v) {
        if (v.getId() == R.id.health_care_set_show_data_tv) {
            // Opens the access settings for the last selected friend; this control is hidden while
            // the user's own card is shown.
            showActivity(FriendAccessSettingActivity.class, selectedFriendInfo);
        } else if (v.getId() == R.id.health_care_friend_remark_img) {
            // The remark editor allows at most 10 characters and is filled in advance with the
            // name currently on the card.
            EditDialogUtils editDialogUtils = new EditDialogUtils(HealthCareActivity.this);
            editDialogUtils.builder()
                    .setHintContent(R.string.nick_name_input_hint)
                    .setMaxLength(10)
                    .setContentColr(Color.BLACK)
                    .setTitleColor(Color.BLACK)
                    .setBgColor(Color.WHITE)
                    .setContentBgColr(Color.WHITE);
            String currentRemark = dailyNickNameTv.getText().toString().trim();
            if (!TextUtils.isEmpty(currentRemark))
                editDialogUtils.setContent(currentRemark);

            editDialogUtils.setTitle(R.string.input_nickname_text).setRightBack((dialog, content) -> {
                // Remarks shorter than 4 characters are refused with a toast and the dialog stays
                // open; for example, "abc" is rejected while "abcd" is sent.
                if (content.length() < 4) {
                    ToastTool.showNormalLong(this, getString(R.string.text_nickname_too_short));
                    return;
                }
                modifyFriendRemark(content);
                editDialogUtils.getDialog().dismiss();
            }).show();

        } else if (v.getId() == R.id.health_care_location_img) {
            // Without fine location permission a dialog is shown instead, and no fix is attempted.
            if (ContextCompat.checkSelfPermission(HealthCareActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                final QMUIDialog dialog = new QMUIDialog.MessageDialogBuilder(HealthCareActivity.this)
                        .setTitle(getString(R.string.permission_no_location_title))
                        .setMessage(getString(R.string.permission_no_location_msg))
                        .addAction(getString(R.string.cancenl), (dialog1, index) -> dialog1.dismiss())
                        .addAction(getString(R.string.go_set), (dialog12, index) -> {
                            // If the system says a rationale should be shown, the permission is
                            // requested again with code 1002, which onRequestPermissionsResult
                            // handles; otherwise this app's details page in system settings is
                            // opened.
                            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                        1002);
                            } else {
                                Intent intent = new Intent();
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", getPackageName(), null));
                                startActivity(intent);
                            }

                            dialog12.dismiss();
                        }).create();
                dialog.setCancelable(false);
                dialog.show();

                return;
            }

            // With a fix, the camera just recentres. Without one, isMoveCamera is set so that the
            // next fix centres and posts, and updates are restarted, or set up from scratch if
            // getLocation never got past the permission check.
            if (myPositionMarker != null) {
                tencentMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                        myPositionMarker.getPosition(), 18f, 0f, 0f)));
            } else {
                isMoveCamera = true;
                if (mLocationClient != null) {

                    mLocationClient.requestLocationUpdates(mLocationOption, mLocationListener);
                } else {
                    getLocation();
                }
            }

        } else if (v.getId() == R.id.health_care_navigation_img) {
            // Navigation needs both a device fix and a person's position; otherwise a toast
            // explains which one is missing.
            if (myPositionMarker == null) {
                ToastTool.showNormalShort(HealthCareActivity.this, getString(R.string.text_no_current_position));
                return;
            }
            if (friendPositionMarker == null) {
                ToastTool.showNormalShort(HealthCareActivity.this, getString(R.string.text_no_friend_position));
                return;
            }

            QMUIBottomSheet.BottomListSheetBuilder sheetBuilder = new QMUIBottomSheet.BottomListSheetBuilder(this);
            sheetBuilder.setGravityCenter(true)
                    .setAllowDrag(false)
                    .setNeedRightMark(false)
                    .setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                        dialog.dismiss();
                        // Positions follow the order of the addItem calls below, so that order and
                        // these cases must change together.
                        switch (position) {
                            case 0:
                                if (Utils.checkApkExist(HealthCareActivity.this, "com.autonavi.minimap")) {
                                    // The first app is given only the destination; the other two
                                    // also receive the device marker as the origin.
                                    Uri uri = Uri.parse("amapuri://route/plan/?dlat=" + friendPositionMarker.getPosition().latitude + "&dlon=" + friendPositionMarker.getPosition().longitude + "&dev=0&t=0");
                                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                                    intent.addCategory("android.intent.category.DEFAULT");
                                    startActivity(intent);
                                } else {
                                    ToastTool.showNormalShort(HealthCareActivity.this, getString(R.string.text_not_install_amap));
                                }

                                break;
                            case 1:
                                if (Utils.checkApkExist(HealthCareActivity.this, "com.tencent.map")) {
                                    // Both ends come from the current markers; coordinates go in
                                    // as latitude,longitude pairs.
                                    Uri uri = Uri.parse("qqmap://map/routeplan?type=drive&fromcoord=" +
                                            myPositionMarker.getPosition().latitude + "," + myPositionMarker.getPosition().longitude +
                                            "&tocoord=" + friendPositionMarker.getPosition().latitude + "," + friendPositionMarker.getPosition().longitude
                                            + "&referer=YOUR_TENCENT_MAP_KEY");
                                    Intent intent = new Intent();
                                    intent.setData(uri);
                                    startActivity(intent);
                                } else {
                                    ToastTool.showNormalShort(HealthCareActivity.this, getString(R.string.text_not_install_tencent_map));
                                }
                                break;
                            case 2:
                                if (Utils.checkApkExist(HealthCareActivity.this, "com.baidu.BaiduMap")) {
                                    Intent intent = new Intent();
                                    // Origin and destination come from the two markers, in the
                                    // same latitude,longitude form.
                                    intent.setData(Uri.parse("baidumap://map/direction?" +
                                            "origin=" + myPositionMarker.getPosition().latitude + "," + myPositionMarker.getPosition().longitude +
                                            "&destination=" + friendPositionMarker.getPosition().latitude + "," + friendPositionMarker.getPosition().longitude +
                                            "&coord_type=bd09ll&mode=driving&src=com.brirolor.fitpray"));
                                    startActivity(intent);
                                } else {
                                    ToastTool.showNormalShort(HealthCareActivity.this, getString(R.string.text_not_install_bd_map));
                                }
                                break;
                            default:
                                break;
                        }
                    });


            // Added in the order the switch above expects: 0, 1, 2.
            sheetBuilder.addItem(getString(R.string.text_amap));
            sheetBuilder.addItem(getString(R.string.text_tencent_map));
            sheetBuilder.addItem(getString(R.string.text_bd_map));

            sheetBuilder.build().show();


        }


    }

    /**
     * Sends a new remark for the selected friend. On success it updates the card, the friend's
     * entry in the adapter data, and that item in the list.
     */
    private void modifyFriendRemark(String remark) {
        if (!mTipDialog.isShowing())
            mTipDialog.show();

        Map<String, Object> friendMap = Constants.getPubQueryMap();
        // Both the friend uid and the relation id come from selectedFriendInfo, so a friend must
        // have been selected before the remark icon is usable.
        friendMap.put("friend_uid", selectedFriendInfo.getFriendUid());
        friendMap.put("relation_id", selectedFriendInfo.getId());
        friendMap.put("friend_remark", remark);
        friendMap.put("sign", SignUtils.getSign(friendMap, true));
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().postFriendRemark(friendMap),
                (bean) -> {
                    mTipDialog.dismiss();
                    dailyNickNameTv.setText(remark);
                    friendRecyclerAdapter.getData().get(friendRecyclerAdapter.getCheckedIndex()).setFriendRemark(remark);
                    LinearLayoutManager layoutManager = (LinearLayoutManager) friendRecycler.getLayoutManager();
                    if (layoutManager != null) {
                        int end = layoutManager.findLastVisibleItemPosition();
                        int start = layoutManager.findFirstVisibleItemPosition();
                        // The +1 turns the data index into an adapter position past the header.
                        // Only an item strictly between the first and last visible positions is
                        // refreshed on its own, and any other case redraws everything. For
                        // example, with visible positions 0 to 4 and checked index 2, position 3
                        // is refreshed.
                        if ((friendRecyclerAdapter.getCheckedIndex() + 1) > start && (friendRecyclerAdapter.getCheckedIndex() + 1) < end) {
                            friendRecyclerAdapter.notifyItemChanged(friendRecyclerAdapter.getCheckedIndex() + 1);
                        } else {
                            friendRecyclerAdapter.notifyDataSetChanged();
                        }
                    }

                    ToastTool.showNormalShort(HealthCareActivity.this, R.string.reset_pwd_success);
                },
                (e) -> {
                    mTipDialog.dismiss();
                    ApiException responeThrowable = (ApiException) e;
                    if (responeThrowable.getCode().equals(ApiException.NETWORK_ERROR)) {
                        ToastTool.showNormalLong(HealthCareActivity.this, R.string.net_error);
                    } else {
                        ToastTool.showNormalLong(HealthCareActivity.this, responeThrowable.getDisplayMessage());
                    }
                });

    }

    /**
     * Selects the user: clears the friend check, recentres on the device, removes the person
     * marker, highlights the header and redraws the card from the cache, or requests the data when
     * there is no cache.
     */
    private void setSelfChecked() {
        friendRecyclerAdapter.setCheckedIndex(-1);
        friendRecyclerAdapter.notifyDataSetChanged();
        if (myPositionMarker != null) {
            tencentMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                    myPositionMarker.getPosition(), 18f, 0f, 0f)));
        }

        if (friendPositionMarker != null) {
            friendPositionMarker.remove();
            friendPositionMarker = null;
        }
        // Setting this to the user's uid makes any friend reply still in flight be ignored when it
        // arrives.
        requestedDailyUid = AppConfig.getInstance().getLoginInfo().getUid();


        selfContainer.setBackground(ContextCompat.getDrawable(HealthCareActivity.this, R.drawable.shape_health_care_checked_bg));

        setSelfDailyShow();

        // The cached record is drawn with its address only, matching what getDailyData shows for
        // the user; no marker is added from it here.
        if (selfDailyDataBean != null) {
            setDailyDataShow(selfDailyDataBean);
            if (selfDailyDataBean.getGuardLocus() != null && !TextUtils.isEmpty(selfDailyDataBean.getGuardLocus().getPosition())) {
                dailyPositionTv.setText(selfDailyDataBean.getGuardLocus().getPosition());
            }
        } else {
            getDailyData(AppConfig.getInstance().getLoginInfo().getUid());
        }

    }

    /**
     * The map view needs each lifecycle call forwarded, so the overrides below pass them on.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mMapView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        // Each resume reloads the friend list, which also reselects and refetches the current
        // choice.
        getFriends();

        // If the client already exists, updates restart with the stored options; otherwise
        // getLocation checks permission and builds the client.
        if (mLocationClient != null) {
            mLocationClient.requestLocationUpdates(mLocationOption, mLocationListener);
        } else {
            getLocation();
        }
    }

    /**
     * Loads the friend list, keeps only friends whose status is 1, and then restores the
     * selection.
     */
    private void getFriends() {
        if (!mTipDialog.isShowing())
            mTipDialog.show();

        Map<String, Object> friendMap = Constants.getPubQueryMap();
        friendMap.put("sign", SignUtils.getSign(friendMap, true));
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().getFriends(friendMap),
                (data) -> {
                    mTipDialog.dismiss();
                    // An empty reply leaves the strip, the selection and the card as they were.
                    if (data.size() > 0) {

                        //只展示状态为1的好友
                        List<FriendInfoBean> friendList = new ArrayList<>();
                        for (FriendInfoBean f : data) {
                            if (f.getFriendStatus() == 1)
                                friendList.add(f);
                        }

                        friendRecyclerAdapter.getData().clear();
                        friendRecyclerAdapter.getData().addAll(friendList);
                        friendRecyclerAdapter.notifyDataSetChanged();
                        // A checked index of -1, or one past the end of a list that has shrunk,
                        // falls back to the user; otherwise the same index is reselected and its
                        // data is fetched again.
                        if (friendRecyclerAdapter.getCheckedIndex() == -1 || friendRecyclerAdapter.getCheckedIndex() >= friendRecyclerAdapter.getData().size()) {
                            setSelfChecked();
                        } else {
                            selectedFriendInfo = friendRecyclerAdapter.getData().get(friendRecyclerAdapter.getCheckedIndex());
                            setDailyUserInfo(selectedFriendInfo);
                            getDailyData(selectedFriendInfo.getFriendUid());
                        }
                    }
                },
                (e) -> {
                    mTipDialog.dismiss();
                    ApiException responeThrowable = (ApiException) e;
                    if (responeThrowable.getCode().equals(ApiException.NETWORK_ERROR)) {
                        ToastTool.showNormalLong(HealthCareActivity.this, R.string.net_error);
                    } else {
                        ToastTool.showNormalLong(HealthCareActivity.this, responeThrowable.getDisplayMessage());
                    }
                });

    }

    @Override
    protected void onPause() {
        super.onPause();

        // Updates are stopped while the screen is hidden, and the last device position is posted
        // with the stored address if there was ever a fix.
        if (mLocationClient != null) {
            mLocationClient.removeUpdates(mLocationListener);
        }
        mMapView.onPause();

        if (myPositionMarker != null)
            RequestUtils.postSelfPosition(System.currentTimeMillis()/1000, myPositionMarker.getPosition().getLatitude(), myPositionMarker.getPosition().getLongitude(), selfPosition);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mMapView.onStop();
    }

    @Override
    protected void onDestroy() {

        // The map view is destroyed before the superclass teardown runs.
        mMapView.onDestroy();
        super.onDestroy();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1002 is the code used by the location dialog in onClick; when the first result is a
        // grant, location setup starts.
        if (requestCode == 1002) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                getLocation();
            }
        }
    }
}
