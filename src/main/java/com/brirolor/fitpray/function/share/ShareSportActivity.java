/*
 * Builds a shareable sports card from intent extras and stored user data, then lets the user share
 * a snapshot of it. init reads the distance, calorie, step, average and date extras. For the
 * step-history variant it relabels rows and hides one. It fills in the name, id and optional
 * avatar from shared preferences, and draws a QR code combined with the scaled app logo.
 * onViewClicked either saves a capture of the card area to the media store and opens a share
 * chooser, or closes the screen.
 */
package com.brirolor.fitpray.function.share;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ailiwean.core.helper.QRCodeEncoder;
import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.BaseActivity;
import com.brirolor.fitpray.network.bean.UserInfoBean;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.brirolor.fitpray.utils.ScreenshotsUtils;
import com.brirolor.fitpray.utils.StringUtils;
import com.ys.module.toast.ToastTool;
import com.ys.module.utils.ImageUtils;

import me.panpf.sketch.SketchImageView;

public class ShareSportActivity extends BaseActivity {

  @BindView(R.id.sport_history_share_container_ll) RelativeLayout shareInfoRl;
  @BindView(R.id.sport_statistics_total_run_ll) LinearLayout stepAndAverLL;
  @BindView(R.id.distance_and_kcal_ll) LinearLayout distanceAndKcalLL;
  @BindView(R.id.user_info_avatar_img) SketchImageView userAvatarImg;
  @BindView(R.id.aver_or_step) TextView averOrStep;
  @BindView(R.id.user_name) TextView userName;
  @BindView(R.id.user_id) TextView userId;
  @BindView(R.id.share_date_tv) TextView shareDateTv;
  @BindView(R.id.average_steps_num_tv) TextView averageStepsTv;
  @BindView(R.id.sport_statistics_total_step_tv) TextView totalStepTv;
  @BindView(R.id.sport_statistics_aver_pace_tv) TextView averPaceTv;
  @BindView(R.id.sport_statistics_total_distance_tv) TextView totalDistanceTv;
  @BindView(R.id.sport_statistics_total_burned_tv) TextView totalBurnedTv;
  @BindView(R.id.distance_tv) TextView distanceTv;
  @BindView(R.id.burned_kcal_tv) TextView burnedKcalTv;
  @BindView(R.id.qr_code_share) ImageView QRCode;
  @BindView(R.id.distance_unit_tv) TextView distanceUnitTv;

  private UserInfoBean userInfoBean;
  /**
   * Every branch below treats any value other than 1 as sport history.
   */
  private int shareType = 0; //0：运动历史，1：计步历史
  private double distance = 0, calorie = 0;
  private int step = 0, average = 0;
  private String date;

  @Override protected void init() {
    //设置状态栏颜色为浅色
    View decor = getWindow().getDecorView();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }
    shareType = getIntent().getIntExtra("shareType", 0);//0：运动历史分享，1：计步历史分享
    distance = getIntent().getDoubleExtra("share_distance", 0.0);
    calorie = getIntent().getDoubleExtra("share_calorie", 0.0);
    step = getIntent().getIntExtra("share_step", 0);
    average = getIntent().getIntExtra("share_aver", 0);
    date = getIntent().getStringExtra("share_date");
    // In the step-history variant the step/average row is hidden, and the distance, calorie and
    // big-number labels switch to per-day wording.
    if (shareType == 1) {
      stepAndAverLL.setVisibility(View.GONE);
      distanceTv.setText(getText(R.string.day_distance));
      burnedKcalTv.setText(getText(R.string.day_kcal)+"("+getText(R.string.unit_kcal)+")");
      averOrStep.setText(R.string.day_step);
    }
    // The unit label follows the same metric setting that decides whether the distance below is
    // converted to miles.
    distanceUnitTv.setText("("+getText(AppConfig.getInstance().isMetric()?R.string.unit_distance: R.string.unit_miles)+")");
    //获取用户信息
    userInfoBean = SpUtils.getShareData("key_user_info", UserInfoBean.class);
    //设置头像
      String headPath = (String) SpUtils.getData("key_user_head_path", "");
      // With no stored path, the avatar view keeps whatever image the layout gives it.
      if (!TextUtils.isEmpty(headPath)) {
        ImageUtils.loadHead(headPath,userAvatarImg,R.mipmap.ico_head_def);
      }
    //设置姓名
    userName.setText(userInfoBean.getNickname());
    userId.setText(userInfoBean.getUid());
    //调整logo大小
    Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.share_app_logo);
    int logoWidth = bitmap.getWidth();
    int logoHeight = bitmap.getHeight();
    Matrix matrix = new Matrix();
    // Scales the logo threefold on both axes, so a 40 x 40 px resource becomes 120 x 120 px. The
    // filter flag in createBitmap smooths the enlargement.
    matrix.postScale(3, 3);
    Bitmap logoBitmap =
        Bitmap.createBitmap(bitmap, 0, 0, logoWidth, logoHeight, matrix, true);
    //生成二维码
    Bitmap bitmapQRCode =
        QRCodeEncoder.syncEncodeQRCode("https://www.vendor.example/home/qrcode_jump/index/id/16?mas_uid="+AppConfig.getInstance().getLoginInfo().getUid(), 300,
            Color.BLACK);
    // The QR code is encoded at 300 px in black, with the logged-in user's uid appended as a query
    // parameter. The enlarged logo is then combined with it here.
    Bitmap bitmap1 = ScreenshotsUtils.addLogoToQRCode(bitmapQRCode, logoBitmap);
    QRCode.setImageBitmap(bitmap1);
    //设置数据
    if (shareType != 1){
      averageStepsTv.setText(String.valueOf(average));
    }else {
      averageStepsTv.setText(String.valueOf(step));
    }
    totalStepTv.setText(String.valueOf(step));
    // An exact zero prints as "0" rather than "0.00". The calorie total below follows the same
    // rule.
    if (distance != 0.0d) {
      // Metric distances print as given. Otherwise they are multiplied by 0.621 to convert
      // kilometres to miles, so 10.0 prints as 6.21.
      totalDistanceTv.setText(AppConfig.getInstance().isMetric() ?StringUtils.formatStr("%.2f", distance):StringUtils.formatStr("%.2f", distance*0.621));
    }else {
      totalDistanceTv.setText("0");
    }
    if (calorie != 0.0d) {
      totalBurnedTv.setText(StringUtils.formatStr("%.2f", calorie));
    }else {
      totalBurnedTv.setText("0");
    }
    // The pace field repeats the average extra, the same value used for the sport-history big
    // number.
    averPaceTv.setText(String.valueOf(average));
    shareDateTv.setText(date);
  }

  @Override protected int setLayoutId() {
    return R.layout.history_step_share;
  }

  @OnClick({R.id.share_btn, R.id.share_back_img})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.share_btn://分享

        //创建图片的Uri
        Uri imageUri = null;
        // The card snapshot is saved to the media store so the receiving app can read it through a
        // content Uri. If saving fails, the user is told and the chooser does not open.
        try {
            imageUri =
                Uri.parse(MediaStore.Images.Media.insertImage(this.getContentResolver(), ScreenshotsUtils.getAreaBitmap(this, shareInfoRl),
                    null, null));
        } catch (Exception e) {
          e.printStackTrace();
        }
        if (imageUri == null) {
          ToastTool.showNormalShort(this, R.string.share_image_save_fail);
          break;
        }
        final Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, imageUri);//添加分享内容
        intent.setType("image/*");
        //允许读写uri
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The grant flags let the app picked in the chooser open the content Uri without needing
        // storage permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, getString(R.string.text_share)));
        break;
      case R.id.share_back_img:
        finish();
        break;
    }
  }

  /** 部分截图
   */
  private Bitmap getBitmap(View v) throws Exception {
    View view = getWindow().getDecorView();
    view.setDrawingCacheEnabled(true);
    view.buildDrawingCache();
    // The crop uses v's on-screen position as its origin within the whole-window snapshot. It
    // keeps v's width and a height 20 px greater than v's.
    Bitmap bitmap = view.getDrawingCache();
    if(bitmap != null) {
      int width =v.getWidth();//获取width和height
      int height =v.getHeight();
      int[] position =new int[2];
      v.getLocationOnScreen(position);
      bitmap = Bitmap.createBitmap(bitmap, position[0], position[1], width, height+20);//从bitmap创建bitmap,选取的区域
      v.destroyDrawingCache();
      v.setDrawingCacheEnabled(false);
    }
    return bitmap;
  }
}
