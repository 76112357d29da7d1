/*
 * Builds a share card from the user's latest record of one sport mode, then shares a screenshot of
 * that card. init fills the card only when such a record exists. share captures the container as
 * it is currently drawn, saves it as a gallery image, and hands that image's URI to a send
 * chooser.
 */
package com.brirolor.fitpray.function.share;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.brirolor.database.bean.SportDataBean;
import com.brirolor.database.manager.DataManagerFactory;
import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.BaseActivity;
import com.brirolor.fitpray.network.bean.UserInfoBean;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.brirolor.fitpray.utils.DateUtil;
import com.brirolor.fitpray.utils.ScreenshotsUtils;
import com.brirolor.fitpray.utils.StringUtils;
import com.brirolor.sportmodule.SportActivity;
import com.brirolor.sportmodule.utils.SportUtils;

import java.util.List;

/**
 * 分享一次运动：这种运动（"sportMode" 0 走路 1 跑步 2 骑行 3 室内）最近的一条记录画成卡片，
 * 点分享把卡片截图交给系统分享。
 */
public class SportSingleShareActivity extends BaseActivity {

    /**
     * The card's root view. init sets it, and share captures exactly this area, so every text must
     * sit inside it to appear in the picture.
     */
    private View shareContainer;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_sport_single_share;
    }

    @Override
    protected void init() {
        // With no extra, mode 0 is used.
        int sportMode = getIntent().getIntExtra("sportMode", 0);
        shareContainer = findViewById(R.id.sport_share_container_ll);
        findViewById(R.id.share_back_img).setOnClickListener(v -> finish());
        findViewById(R.id.share_btn).setOnClickListener(v -> share());
        this.<TextView>findViewById(R.id.sport_share_mode_tv).setText(SportActivity.getModeName(this, sportMode));
        // Without saved user info, the name text keeps its layout default.
        UserInfoBean userInfoBean = SpUtils.getShareData("key_user_info", UserInfoBean.class);
        if (userInfoBean != null) {
            this.<TextView>findViewById(R.id.sport_share_user_name_tv).setText(userInfoBean.getNickname());
        }
        boolean isMetric = AppConfig.getInstance().isMetric();
        this.<TextView>findViewById(R.id.sport_share_distance_unit_tv).setText(isMetric ? R.string.text_km : R.string.text_miles);

        // The date bounds cover every stored date, so the query returns all of this user's records
        // in the mode.
        List<SportDataBean> beans = DataManagerFactory.getInstance().getSportDataManager()
                .queryModeBetweenDate(AppConfig.getInstance().getLoginInfo().getUid(), sportMode, "0000-01-01", "9999-12-31");
        // With no record, the card keeps only the mode, the name and the unit; share still works
        // and sends that.
        if (beans == null || beans.isEmpty()) {
            return;
        }
        // 按日期和开始时间升序，最后一条是最近的
        SportDataBean bean = beans.get(beans.size() - 1);
        // Dividing by 1000 gives the kilometres shown; for miles that figure is multiplied by
        // 0.621, so 10000 shows 10.00 km or 6.21 miles.
        double distance = isMetric ? bean.getDistance() / 1000 : bean.getDistance() / 1000 * 0.621;
        long duration = bean.getDuration();
        this.<TextView>findViewById(R.id.sport_share_date_tv).setText(
                bean.getDate() + " " + DateUtil.HH_mm_ss.format(bean.getStartTime()));
        this.<TextView>findViewById(R.id.sport_share_distance_tv).setText(StringUtils.formatStr("%.2f", distance));
        // Duration is split as seconds: 3725 gives 01:02:05.
        this.<TextView>findViewById(R.id.sport_share_time_tv).setText(
                StringUtils.formatStr("%02d:%02d:%02d", duration / 3600, duration % 3600 / 60, duration % 60));
        // The pace is minutes per shown unit: 3600 s over 10 km gives 6.0, which
        // formatMinuteSecond renders.
        this.<TextView>findViewById(R.id.sport_share_pace_tv).setText(SportUtils.formatMinuteSecond((float) (duration / 60.0 / distance)));
        this.<TextView>findViewById(R.id.sport_share_calorie_tv).setText(String.valueOf(bean.getCalorie()));
    }

    /**
     * The card is rendered to a bitmap and inserted into MediaStore, which returns the new image's
     * content URI.
     */
    private void share() {
        Uri imageUri = null;
        try {
            imageUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(),
                    ScreenshotsUtils.getAreaBitmap(this, shareContainer), null, null));
        } catch (Exception e) {
            // Any exception here, including a null result passed to Uri.parse, leaves imageUri
            // null.
            e.printStackTrace();
        }
        // Without a saved image, no chooser is opened.
        if (imageUri == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
        intent.setType("image/*");
        // Without this grant, the receiving app could not read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // createChooser shows the app picker on every share, even when a default app is set.
        startActivity(Intent.createChooser(intent, getString(R.string.text_share)));
    }
}
