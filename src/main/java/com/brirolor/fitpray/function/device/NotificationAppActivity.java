/*
 * Lets the user choose which apps are selected for notification reminders, on three tabs: common
 * apps, personally installed apps and system apps. Each tab is a ListView on a pre-built ViewPager
 * page. Toggling a row adds or removes package names in the shared collection returned by
 * AppConfig's getNotificationAppPackageName, and onDestroy writes that collection to preferences
 * as JSON. The common list is built at once from a configured package array plus device-supported
 * extras. The installed packages are filtered on a background thread, sorted by name, and pushed
 * to the other two adapters on the UI thread. init must create the adapters before getAppList
 * fills them.
 */
package com.brirolor.fitpray.function.device;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.BaseActivity;
import com.brirolor.fitpray.base.title.TitleBar;
import com.brirolor.fitpray.event.DeviceFunEvent;
import com.brirolor.fitpray.function.device.adapter.NotificationAppAdapter;
import com.brirolor.fitpray.function.device.bean.NotificationAppBean;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.brirolor.fitpray.utils.Utils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabIndicator;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.ys.module.log.LogUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class NotificationAppActivity extends BaseActivity {

    @BindView(R.id.tb_title)
    TitleBar tb_title;
    @BindView(R.id.notification_app_tabSegment)
    QMUITabSegment mTabSegment;
    @BindView(R.id.notification_app_vp)
    ViewPager mViewPager;

    /**
     * The three pre-inflated pages, in the same order as the three tabs; the pager adapter shows
     * these instances and never inflates new ones.
     */
    private final List<View> mPagers = new ArrayList<>();
    /**
     * Backing lists for the three tabs. Each tab's click listener indexes its list by row
     * position, so a list must stay in the order it was handed to its adapter.
     */
    private final List<NotificationAppBean> mCommonAppList = new ArrayList<>();
    private final List<NotificationAppBean> mPersonalAppList = new ArrayList<>();
    private final List<NotificationAppBean> mSystemAppList = new ArrayList<>();

    /**
     * Loading dialog shown while installed packages are read; it is dismissed on completion or on
     * error.
     */
    private QMUITipDialog mTipDialog;
    /**
     * Subscription for the installed-package scan, disposed in onDestroy so the scan stops adding
     * to the lists once the screen is gone.
     */
    private Disposable mAppListDisposable;
    private NotificationAppAdapter mCommonAdapter, mPersonalAdapter, mSystemAdapter;
    /**
     * Package names kept off the personal and system tabs altogether, matched exactly against each
     * installed package name.
     */
    private final String[] exclusionArr = new String[]{"android", "com.android.phone", "com.android.providers.downloads", "com.android.bluetooth",
            "com.mediatek.bluetooth", "com.htc.music", "com.lge.music", "com.sec.android.app.music", "com.sonyericsson.music", "com.ijinshan.mguard",
            "com.android.music", "com.android.dialer", "com.android.server.telecom", "com.google.android.music", "com.oppo.music", "com.lge.music"};

    /**
     * Read once in beforeContent and reused by init; 0 selects the dark theme and resources, any
     * other value the light ones.
     */
    private int skinType = 0;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_notification_app;
    }

    @Override
    protected void beforeContent() {
        super.beforeContent();
        skinType = AppConfig.getInstance().getSkinType();
        if (skinType == 0) {
            setTheme(R.style.NoTitleTheme_Dark);
        } else {
            setTheme(R.style.NoTitleTheme_Light);
            View decorView = getWindow().getDecorView();
            // The light-status-bar flag needs API 23, so older devices only get the light theme.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                decorView.setSystemUiVisibility(option);
            }
        }
    }

    @Override
    protected void init() {
        // The title colour follows the stored skin value: white on the dark skin, the light title
        // colour otherwise.
        tb_title.setTitle(R.string.tv_message_remind, skinType == 0 ? Color.WHITE : ContextCompat.getColor(this, R.color.title_textColor_light));
        tb_title.setLeftImage(R.mipmap.icon_back_green);
        tb_title.setTitleBg(R.color.trans);
        view.setBackgroundResource(skinType == 0 ? R.color.bg_page_main : R.color.bg_page_main_light);

        // The pages and adapters must exist before the tabs are linked to the pager, and before
        // getAppList calls updateData. Swapping these calls would reach null adapters.
        initViewpager();
        initTabSegment();

        getAppList();
    }

    /**
     * The installed-package work is queued onto a new thread and fills the personal and system
     * lists later. The common list is built synchronously below, so the common tab is filled
     * first.
     */
    private void getAppList() {
        // The dialog stays up until the scan completes or fails; the common list does not wait for
        // it.
        mTipDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
        mTipDialog.show();
        // This is an exact match against the common package names, so only the common apps
        // themselves are kept off the personal and system tabs.
        List<String> commonAppsText = Arrays.asList(AppConfig.getInstance().getCommonAppArr());
        List<String> exclusionList = Arrays.asList(exclusionArr);
        // getInstalledPackages runs on the calling thread. observeOn moves only the per-package
        // work (icon and label lookups, list adds) and the completion sort onto a new thread.
        mAppListDisposable = Observable.fromIterable(getPackageManager().getInstalledPackages(0))
                .observeOn(Schedulers.newThread())
                .subscribe(info -> {
                    if (info!= null){
                        // Excluded packages get no bean at all, not even an unselected one.
                        if (exclusionList.contains(info.packageName)) {
                            return;
                        }
                        NotificationAppBean appBean = new NotificationAppBean();
                        appBean.setIcon(getPackageManager().getApplicationIcon(info.applicationInfo));
                        String appName = getPackageManager().getApplicationLabel(info.applicationInfo).toString();
                        appBean.setAppName(appName);
                        appBean.setPackageName(info.packageName);
                        // A row starts checked when the shared collection already holds its
                        // package name, so earlier choices reappear.
                        appBean.setSelect(AppConfig.getInstance().getNotificationAppPackageName().contains(info.packageName));
                        //常用app不放入后面两个页面
                        if (!commonAppsText.contains(info.packageName)) {
                            // Utils.isSystemApp decides between the system tab and the personal
                            // tab for each package not in the common array.
                            if (Utils.isSystemApp(info.applicationInfo)) {
                                LogUtils.e("system: " + appName + info.packageName);
                                mSystemAppList.add(appBean);
                            } else {
                                mPersonalAppList.add(appBean);
                            }
                        }
                    }
                }, throwable -> {
                    // On error the dialog is closed, but neither the personal nor the system
                    // adapter is given data.
                    mTipDialog.dismiss();
                    throwable.printStackTrace();
                }, () -> {
                    // Sorts case-insensitively by label. For example, "calendar" and "Camera"
                    // compare as "calendar" and "camera"; l comes before m, so "calendar" is
                    // listed first.
                    Comparator<NotificationAppBean> byAppName = (bean1, bean2) ->
                            bean1.getAppName().compareToIgnoreCase(bean2.getAppName());
                    if (mPersonalAppList != null){
                        Collections.sort(mPersonalAppList, byAppName);
                    }
                    if (mSystemAppList != null){
                        Collections.sort(mSystemAppList, byAppName);
                    }
                    // The dialog and the adapters are touched only on the UI thread, after both
                    // lists are sorted.
                    runOnUiThread(() -> {
                        mTipDialog.dismiss();
                        mPersonalAdapter.updateData(mPersonalAppList);
                        mSystemAdapter.updateData(mSystemAppList);
                    });
                });

        //添加常用列表
        for (String packageName : AppConfig.getInstance().getCommonAppArr()) {
            NotificationAppBean appBean = new NotificationAppBean();
            String appName = "";
            Drawable drawable = null;
            switch (packageName) {
                case "com.android.mms":
                    appName = getString(R.string.tv_sms_remind);
                    drawable = ContextCompat.getDrawable(this, R.mipmap.icon_sms);
                    break;
                case "com.tencent.mobileqq":
                    appName = getString(R.string.tv_qq_remind);
                    drawable = ContextCompat.getDrawable(this, R.mipmap.icon_qq);
                    break;
                case "com.facebook.katana":
                    appName = getString(R.string.tv_facebook_remind);
                    drawable = ContextCompat.getDrawable(this, R.mipmap.icon_facebook);
                    break;
                case "com.whatsapp":
                    appName = getString(R.string.tv_whatsapp_remind);
                    drawable = ContextCompat.getDrawable(this, R.mipmap.icon_whatsapp);
                    break;
                case "com.twitter.android":
                    appName = getString(R.string.tv_twitter_remind);
                    drawable = ContextCompat.getDrawable(this, R.mipmap.icon_twitter);
                    break;
                case "com.tencent.mm":
                    appName = getString(R.string.tv_wechat_remind);
                    drawable = ContextCompat.getDrawable(this, R.mipmap.icon_wechat);
                    break;
                case "com.skype.raider":
                    appName = getString(R.string.tv_skype_remind);
                    drawable = ContextCompat.getDrawable(this, R.mipmap.icon_skype);
                    break;
                case "jp.naver.line.android":
                    appName = getString(R.string.tv_line_remind);
                    drawable = ContextCompat.getDrawable(this, R.mipmap.icon_line);
                    break;
                case "com.instagram.android":
                    appName = getString(R.string.tv_instagram_remind);
                    drawable = ContextCompat.getDrawable(this, R.mipmap.icon_instagram);
                    break;
            }
            // A package name in the common array that has no case above leaves drawable null, so
            // it gets no row.
            if (drawable != null) {
                appBean.setIcon(drawable);
                appBean.setAppName(appName);
                appBean.setPackageName(packageName);
                appBean.setSelect(AppConfig.getInstance().getNotificationAppPackageName().contains(packageName));
                mCommonAppList.add(appBean);
            }
        }
        // Device-supported extras are appended after the configured common apps, and only when the
        // device function reports BLE notification support.
        if (AppConfig.getInstance().getDeviceFun() != null && AppConfig.getInstance().getDeviceFun().isSupportBleNotification()) {
            newNotificationApp();
        }
        // The common list goes to its adapter right away on the calling thread, before the scan's
        // completion updates the other two tabs.
        mCommonAdapter.updateData(mCommonAppList);
    }

    /**
     * Appends one common row for each app that the device function reports as supported, in the
     * fixed order below. Each row's checked state comes from the device function's matching push
     * flag, not from the saved package collection.
     */
    private void newNotificationApp() {
        DeviceFunEvent deviceFun = AppConfig.getInstance().getDeviceFun();
        if (deviceFun == null) {
            return;
        }
        if (deviceFun.isSupportKaKaoTalk())
            AddList(ContextCompat.getDrawable(this, R.mipmap.icon_kakaotalk), getString(R.string.tv_kakaotalk_remind), "com.kakao.talk", deviceFun.isPushKaKaoTalk());
        if (deviceFun.isSupportYouTube())
            AddList(ContextCompat.getDrawable(this, R.mipmap.icon_notification_youtube), "YouTube", "com.google.android.youtube", deviceFun.isPushYouTube());
        if (deviceFun.isSupportMessenger())
            AddList(ContextCompat.getDrawable(this, R.mipmap.icon_notification_messenger), "Messenger", "com.facebook.orca", deviceFun.isPushMessenger());
        if (deviceFun.isSupportGmail())
            AddList(ContextCompat.getDrawable(this, R.mipmap.icon_notification_gmail), "Gmail", "com.google.android.gm", deviceFun.isPushGmail());
        if (deviceFun.isSupportSnapchat())
            AddList(ContextCompat.getDrawable(this, R.mipmap.icon_notification_snapchat), "Snapchat", "com.snapchat.android", deviceFun.isPushSnapchat());
        if (deviceFun.isSupportTikTok())
            AddList(ContextCompat.getDrawable(this, R.mipmap.icon_notification_tiktok), "TikTok", "com.zhiliaoapp.musically", deviceFun.isPushTikTok());
        if (deviceFun.isSupportPinterest())
            AddList(ContextCompat.getDrawable(this, R.mipmap.icon_notification_pinterest), "Pinterest", "com.pinterest", deviceFun.isPushPinterest());
        if (deviceFun.isSupportGooglechat())
            AddList(ContextCompat.getDrawable(this, R.mipmap.icon_notification_googlechat), "Google Chat", "com.google.android.apps.dynamite", deviceFun.isPushGooglechat());
        if (deviceFun.isSupportLinkedin())
            AddList(ContextCompat.getDrawable(this, R.mipmap.icon_notification_linkedin), "LinkedIn", "com.linkedin.android", deviceFun.isPushLinkedin());
        if (deviceFun.isSupportTumblr())
            AddList(ContextCompat.getDrawable(this, R.mipmap.icon_notification_tumblr), "Tumblr", "com.tumblr", deviceFun.isPushTumblr());
        if (deviceFun.isSupportFlickr())
            AddList(ContextCompat.getDrawable(this, R.mipmap.icon_notification_flickr), "Flickr", "com.flickr.android", deviceFun.isPushFlickr());
        if (deviceFun.isSupportVk())
            AddList(ContextCompat.getDrawable(this, R.mipmap.icon_notification_vkontakte), "VK", "com.vkontakte.android", deviceFun.isPushVk());
        if (deviceFun.isSupportZalo())
            AddList(ContextCompat.getDrawable(this, R.mipmap.icon_zalo), getString(R.string.tv_zalo_remind), "com.zing.zalo", deviceFun.isPushZalo());
        if (deviceFun.isSupportDingTalk())
            AddList(ContextCompat.getDrawable(this, R.mipmap.icon_notification_dingtalk), "钉钉", "com.alibaba.android.rimet", deviceFun.isPushDingTalk());
        if (deviceFun.isSupportWeiBo())
            AddList(ContextCompat.getDrawable(this, R.mipmap.icon_notification_weibo), "微博", "com.sina.weibo", deviceFun.isPushWeiBo());
        if (deviceFun.isSupportAlipay())
            AddList(ContextCompat.getDrawable(this, R.mipmap.icon_notification_alipay), "支付宝", "com.eg.android.AlipayGphone", deviceFun.isPushAlipay());
        if (deviceFun.isSupportTeams())
            AddList(ContextCompat.getDrawable(this, R.mipmap.icon_notification_teams), "Microsoft Teams", "com.microsoft.teams", deviceFun.isPushTeams());
        if (deviceFun.isSupportTelegram())
            AddList(ContextCompat.getDrawable(this, R.mipmap.icon_notification_telegram), "Telegram", "org.telegram.messenger", deviceFun.isPushTelegram());
        if (deviceFun.isSupportOutLook())
            AddList(ContextCompat.getDrawable(this, R.mipmap.icon_notification_outlook), "Microsoft Outlook", "com.microsoft.office.outlook", deviceFun.isPushOutLook());
        if (deviceFun.isSupportOther())
            AddList(ContextCompat.getDrawable(this, R.mipmap.icon_notification_other), "其他", "", deviceFun.isPushOther());
    }

    /**
     * Builds one bean from the given values and appends it to the common list only; it does not
     * change the saved package collection.
     */
    private void AddList(Drawable drawable, String appName, String packageName, boolean isSelect) {
        NotificationAppBean appBean = new NotificationAppBean();
        appBean.setIcon(drawable);
        appBean.setAppName(appName);
        appBean.setPackageName(packageName);
        appBean.setSelect(isSelect);
        mCommonAppList.add(appBean);
    }


    @Override
    protected void onDestroy() {
        // Saves the shared selection collection under the "notification_app_list" key; this is
        // what keeps the toggles made on any tab.
        SpUtils.saveJsonData("notification_app_list", AppConfig.getInstance().getNotificationAppPackageName());
        // The disposable is null until getAppList has subscribed.
        if (mAppListDisposable != null) {
            mAppListDisposable.dispose();
        }
        super.onDestroy();
    }

    private void initViewpager() {
        // Each tab inflates the same layout separately, so the three ListViews and their adapters
        // are independent.
        View commonView = getLayoutInflater().inflate(R.layout.view_notification_app, null);
        View personalView = getLayoutInflater().inflate(R.layout.view_notification_app, null);
        View systemView = getLayoutInflater().inflate(R.layout.view_notification_app, null);

        mPagers.add(commonView);
        mPagers.add(personalView);
        mPagers.add(systemView);

        ListView commonList = commonView.findViewById(R.id.notification_app_lv);
        mCommonAdapter = new NotificationAppAdapter(this);
        commonList.setAdapter(mCommonAdapter);
        // Toggling a common row updates its bean and the shared collection. Some entries bring
        // companion packages that are added and removed with them; for example, selecting
        // "com.android.mms" adds three names: itself, "com.android.mms.service" and
        // "com.samsung.android.messaging".
        mCommonAdapter.setOnButtonClickListener((position, isSelect) -> {
            mCommonAppList.get(position).setSelect(isSelect);
            String packageName = mCommonAppList.get(position).getPackageName();
            if (isSelect) {
                AppConfig.getInstance().getNotificationAppPackageName().add(packageName);
                switch (packageName) {
                    case "com.android.mms":
                        AppConfig.getInstance().getNotificationAppPackageName().add("com.android.mms.service");
                        AppConfig.getInstance().getNotificationAppPackageName().add("com.samsung.android.messaging");
                        break;
                    case "com.skype.raider":
                        AppConfig.getInstance().getNotificationAppPackageName().add("com.skype.rover");
                        break;
                    case "com.tencent.mobileqq":
                        AppConfig.getInstance().getNotificationAppPackageName().add("com.tencent.timTIM");
                        AppConfig.getInstance().getNotificationAppPackageName().add("com.tencent.qqlite");
                        break;
                    case "com.facebook.katana":
                        AppConfig.getInstance().getNotificationAppPackageName().add("com.facebook.orca");
                        break;
                }
            } else {
                // Removal mirrors the adds above, so deselecting also takes the companion names
                // out again.
                AppConfig.getInstance().getNotificationAppPackageName().remove(mCommonAppList.get(position).getPackageName());
                switch (packageName) {
                    case "com.android.mms":
                        AppConfig.getInstance().getNotificationAppPackageName().remove("com.android.mms.service");
                        AppConfig.getInstance().getNotificationAppPackageName().remove("com.samsung.android.messaging");
                        break;
                    case "com.skype.raider":
                        AppConfig.getInstance().getNotificationAppPackageName().remove("com.skype.rover");
                        break;
                    case "com.tencent.mobileqq":
                        AppConfig.getInstance().getNotificationAppPackageName().remove("com.tencent.timTIM");
                        AppConfig.getInstance().getNotificationAppPackageName().remove("com.tencent.qqlite");
                        break;
                    case "com.facebook.katana":
                        AppConfig.getInstance().getNotificationAppPackageName().remove("com.facebook.orca");
                        break;
                }
            }
        });

        ListView personalList = personalView.findViewById(R.id.notification_app_lv);
        mPersonalAdapter = new NotificationAppAdapter(this);
        personalList.setAdapter(mPersonalAdapter);
        // Personal and system rows map one to one: only the row's own package name is added or
        // removed.
        mPersonalAdapter.setOnButtonClickListener((position, isSelect) -> {
            mPersonalAppList.get(position).setSelect(isSelect);
            if (isSelect) {
                AppConfig.getInstance().getNotificationAppPackageName().add(mPersonalAppList.get(position).getPackageName());
            } else {
                AppConfig.getInstance().getNotificationAppPackageName().remove(mPersonalAppList.get(position).getPackageName());
            }
        });

        ListView systemList = systemView.findViewById(R.id.notification_app_lv);
        mSystemAdapter = new NotificationAppAdapter(this);
        systemList.setAdapter(mSystemAdapter);
        mSystemAdapter.setOnButtonClickListener((position, isSelect) -> {
            mSystemAppList.get(position).setSelect(isSelect);
            if (isSelect) {
                AppConfig.getInstance().getNotificationAppPackageName().add(mSystemAppList.get(position).getPackageName());
            } else {
                AppConfig.getInstance().getNotificationAppPackageName().remove(mSystemAppList.get(position).getPackageName());
            }
        });

        // Serves the three stored pages. instantiateItem attaches the stored view and returns it
        // as the page key, destroyItem detaches it, and isViewFromObject matches by identity, so
        // the same view instance is reused each time a page returns.
        PagerAdapter adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return mPagers.size();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = mPagers.get(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        };
        mViewPager.setAdapter(adapter);
    }

    private void initTabSegment() {
        QMUITabBuilder builder = mTabSegment.tabBuilder();
        // Tabs are added in the same order as mPagers, so tab index i selects page i.
        QMUITab commonTab = builder.setText(getString(R.string.notification_common_app)).build(this);
        QMUITab personalTab = builder.setText(getString(R.string.notification_personal_app)).build(this);
        QMUITab systemTab = builder.setText(getString(R.string.notification_system_app)).build(this);
        mTabSegment.addTab(commonTab);
        mTabSegment.addTab(personalTab);
        mTabSegment.addTab(systemTab);
        mTabSegment.setIndicator(new QMUITabIndicator(QMUIDisplayHelper.dp2px(this, 2), false, true));

        // Passing false keeps the three tabs added above rather than taking titles from the pager
        // adapter, which defines no page titles.
        mTabSegment.setupWithViewPager(mViewPager, false);
        // Fixed mode spreads the three tabs across the full width instead of scrolling them.
        mTabSegment.setMode(QMUITabSegment.MODE_FIXED);
        // All four callbacks are empty; page switching comes from the pager link set up above.
        mTabSegment.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
            }

            @Override
            public void onTabUnselected(int index) {
            }

            @Override
            public void onTabReselected(int index) {
            }

            @Override
            public void onDoubleTap(int index) {
            }
        });
    }
}
