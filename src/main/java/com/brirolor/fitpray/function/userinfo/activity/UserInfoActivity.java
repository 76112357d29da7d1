/*
 * Shows and edits the user's profile (avatar, nickname, sex, birthday, height, weight and
 * language), starting either from fixed defaults for a new registration or from the bean cached in
 * preferences and then refreshed from the server. init picks the path, initView fills the views
 * from userInfoBean, and each row's click opens a picker whose confirm writes both the bean and
 * the matching TextView. The title bar's confirm button runs verifyUserInfo and then
 * uploadUserInfo, which posts the encoded, signed fields, caches the bean, writes user-info
 * commands through NotifyWriteUtils and finishes.
 */
package com.brirolor.fitpray.function.userinfo.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.Constants;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.BasePictureActivity;
import com.brirolor.fitpray.base.title.TitleBar;
import com.brirolor.fitpray.ble.utils.CommandUtils;
import com.brirolor.fitpray.ble.utils.NotifyWriteUtils;
import com.brirolor.fitpray.function.device.bean.LanguageDTO;
import com.brirolor.fitpray.function.home.activity.MainActivity;
import com.brirolor.fitpray.function.userinfo.update.UpdateInfoUtils;
import com.brirolor.fitpray.network.NetWorkManager;
import com.brirolor.fitpray.network.bean.UserInfoBean;
import com.brirolor.fitpray.network.exception.ApiException;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.brirolor.fitpray.utils.ChooserUtils;
import com.brirolor.fitpray.utils.DateUtil;
import com.brirolor.fitpray.utils.JsonUtils;
import com.brirolor.fitpray.utils.PhoneDeviceUtil;
import com.brirolor.fitpray.utils.SignUtils;
import com.brirolor.fitpray.utils.StringUtils;
import com.brirolor.fitpray.utils.Utils;
import com.brirolor.fitpray.view.CycleWheel;
import com.brirolor.fitpray.view.RulerWheel;
import com.brirolor.fitpray.view.dialog.BottomDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.ys.module.dialog.EditDialogUtils;
import com.ys.module.log.LogUtils;
import com.ys.module.select.UnLimitDatePicker;
import com.ys.module.toast.ToastTool;
import com.ys.module.utils.DateUtils;
import com.ys.module.utils.ImageUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import me.panpf.sketch.SketchImageView;

public class UserInfoActivity extends BasePictureActivity {


    @BindView(R.id.tb_title)
    TitleBar titleBar;
    @BindView(R.id.user_info_avatar_img)
    SketchImageView headImg;

    @BindView(R.id.user_info_nick_Tv)
    TextView nickTv;
    @BindView(R.id.user_info_sex_tv)
    TextView sexTv;
    @BindView(R.id.user_info_birthday_tv)
    TextView birthdayTv;
    @BindView(R.id.user_info_height_tv)
    TextView heightTv;
    @BindView(R.id.user_info_weight_tv)
    TextView weightTv;
    @BindView(R.id.user_info_unit_cb)
    CheckBox unitCb;
    @BindView(R.id.user_info_temperature_unit_cb)
    CheckBox temperatureUnitCb;

    /**
     * Single working copy of the profile: every picker edits it in place, and it is what gets
     * validated, uploaded and cached on confirm.
     */
    private UserInfoBean userInfoBean;
    /**
     * Reused for the sex chooser; cleared and refilled on each open so it always holds exactly the
     * two entries, man at index 0 and woman at index 1.
     */
    private List<String> itemDatas = new ArrayList<>();
    /**
     * Height choices as strings, 50 to 240 cm inclusive (191 entries); a stature is found in it by
     * indexOf on its string form.
     */
    private List<String> cmHeight = new ArrayList<>();
    /**
     * Height choices 20 to 94 inches (75 entries, the loop bound is exclusive).
     */
    private List<String> inHeight = new ArrayList<>();

    private static final int SELECT_WEIGHT_CODE = 1002;
    private static final int SELECT_HEIGHT_CODE = 1003;
    private static final int SELECT_SEX_CODE = 1004;

    /**
     * Unit flags for this screen; both stay true on the registration path and are read from
     * AppConfig otherwise. On confirm they become institution and temp_unit, 1 for metric or
     * Celsius and 2 for the other.
     */
    private boolean isMetric = true;
    private boolean isCelsius = true;
    /**
     * Set from the intent extra; hides the title bar's back control and, after a successful
     * upload, opens MainActivity before finishing.
     */
    private boolean isRegister=false;


    /**
     * Non-cancelable loading dialog shown during both the fetch and the upload; each success and
     * error callback dismisses it.
     */
    private QMUITipDialog mTipDialog;




    @BindView(R.id.tv_setting_language_tv)
    TextView setLanguageTv;

    /**
     * Selectable languages, loaded in init before initView reads it through getLanguage.
     */
    List<LanguageDTO> dtoList = new ArrayList<LanguageDTO>();


    @Override
    protected int setLayoutId() {
        return R.layout.activity_userinfo;
    }

    @Override
    protected void init() {
        //获取DecorView
        View decorView = getWindow().getDecorView();
        // Both flags need API 23 (M); below that the window keeps its default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //两个属性结合
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            //将上面的status改为黑色,同上
            decorView.setSystemUiVisibility(uiOptions);
        }
        view.setBackgroundResource(R.color.bg_page_main_light);
        titleBar.setTitleBold(R.string.text_profile, ContextCompat.getColor(this,R.color.title_textColor_light));
        titleBar.setLeftImage(R.mipmap.icon_back_green);

        titleBar.setTitleBg(R.color.trans);
        titleBar.setRightBtnText(R.string.text_confirm,  ContextCompat.getColor(this,R.color.color_green_19));
        titleBar.setDividerShow();
        // Confirm only uploads when every required field passes; the unit flags are copied onto
        // the bean right before upload, so any height or weight converted in initView is sent with
        // the matching institution.
        titleBar.setRightCallback(view -> {
                    if (verifyUserInfo()) {
                        mTipDialog.show();
                        userInfoBean.setInstitution(isMetric ? 1 : 2);
                        userInfoBean.setTemp_unit(isCelsius ? 1 : 2);
                        uploadUserInfo();
                    }
                }
        );
        dtoList = Utils.getLanguageLsit(UserInfoActivity.this);


        // Built before either branch below, because both branches show it or leave it ready for
        // the confirm button.
        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        mTipDialog.setCancelable(false);

        isRegister = getIntent().getBooleanExtra("isRegister", false);
        titleBar.setVis(!isRegister);
        // A new account starts from fixed defaults: male, a birthday exactly 20 years before
        // today, 175 and 50 in metric units, and no network fetch.
        if (isRegister) {
            userInfoBean = new UserInfoBean();
            userInfoBean.setSex(1);
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.YEAR, -20);
            userInfoBean.setBirthday(DateUtil.yyyy_MM_dd.format(calendar.getTime()));
            userInfoBean.setStature(175);
            userInfoBean.setWeight(50);
            userInfoBean.setInstitution(1);
            initView();
        } else {
            mTipDialog.show();
            // The cached profile is shown right away in the bean and then replaced by the server
            // copy; an empty cache falls back to an empty bean whose zero fields initView fills
            // with defaults.
            userInfoBean = SpUtils.getShareData("key_user_info", UserInfoBean.class);
            if (userInfoBean == null){
                userInfoBean = new UserInfoBean();
            }
            isMetric = AppConfig.getInstance().isMetric();
            isCelsius = AppConfig.getInstance().isCelsius();
            mTipDialog.show();
            getUserInfo();
        }


        // These lists are only read when the height row is clicked, so filling them after initView
        // has run on the registration path is fine.
        for (int i = 50; i <= 240; i++) {
            cmHeight.add(String.valueOf(i));
        }

        for (int i = 20; i < 95; i++) {
            inHeight.add(String.valueOf(i));
        }

    }


    /**
     * Builds the shared query parameters, signs them and adds the sign last so it covers every
     * other entry. On success a non-null decoded profile replaces the bean, otherwise the cached
     * one is kept; initView then runs either way. On failure only a toast is shown and initView is
     * not called.
     */
    private void getUserInfo() {
        Map<String, String> params = Constants.getPubQueryMap();
        String sign = SignUtils.getSign(params, true);
        params.put("sign", sign);
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().getUserInfo(params), userInfoEncodeBeanBaseResponse -> {
                    mTipDialog.dismiss();
                    UserInfoBean uib = userInfoEncodeBeanBaseResponse.getDecodeInfo();
                    if (uib != null) {
                        userInfoBean = uib;
                    }
                    initView();
                },
                e -> {
                    mTipDialog.dismiss();
                    ToastTool.showNormalLong(UserInfoActivity.this, R.string.contact_synchronize_fail);
                });
    }

    /**
     * Fills every row from userInfoBean and also repairs it: zero sex becomes 1, an empty birthday
     * becomes a date in 2000, and zero or other-unit height and weight are replaced, so later
     * pickers and verifyUserInfo see usable values.
     */
    private void initView() {
        // The avatar path comes from preferences, written by onImageSelect, not from the bean.
        String path = (String) SpUtils.getData("key_user_head_path", "");
        if (!TextUtils.isEmpty(path)) {
            ImageUtils.loadHead(path, headImg, R.mipmap.ico_head_def);
        }
        if (!TextUtils.isEmpty(userInfoBean.getNickname())) {
            nickTv.setText(userInfoBean.getNickname());
        }
        if (userInfoBean.getSex() == 0) {
            sexTv.setText(getString(R.string.text_man));
            userInfoBean.setSex(1);
        } else {
            sexTv.setText(getString(userInfoBean.getSex() == 1 ? R.string.text_man : R.string.text_woman));
        }
        if (!TextUtils.isEmpty(userInfoBean.getBirthday())) {
            birthdayTv.setText(DateUtils.getAge(userInfoBean.getBirthday()));
        } else {
            // The fallback is not zero-padded: on March 7 it yields "2000-3-7".
            Calendar c = Calendar.getInstance();
            int mYear = 2000;
            int mMonth = c.get(Calendar.MONTH) + 1;
            int mDay = c.get(Calendar.DAY_OF_MONTH);
            birthdayTv.setText(DateUtils.getAge(String.format("%d-%d-%d", mYear, mMonth, mDay)));
            userInfoBean.setBirthday(String.format("%d-%d-%d", mYear, mMonth, mDay));
        }
        // Stored values are converted when the saved unit system differs from the current one
        if (userInfoBean.getStature() != 0) {
            // Stored values match when both are metric (institution 1) or both imperial.
            // Otherwise, for example, a stored 66 inches shown in metric becomes round(66 × 2.54)
            // = round(167.64) = 168 cm, and a stored 170 cm shown in inches becomes round(66.93) =
            // 67.
            if (isMetric == (userInfoBean.getInstitution() == 1)) {
                heightTv.setText(userInfoBean.getStature() + (isMetric ? getString(R.string.cm_text) : getString(R.string.unit_inch)));
            } else {
                int height = isMetric ? (int) Math.round(userInfoBean.getStature() * 2.54) : (int) Math.round(userInfoBean.getStature() / 2.54);
                heightTv.setText(height + (isMetric ? getString(R.string.cm_text) : getString(R.string.unit_inch)));
                userInfoBean.setStature(height);
            }
        } else {
            // Zero means unset; 170 cm or 66 inches is written back so the height dialog opens on
            // a value that exists in its list.
            userInfoBean.setStature(isMetric ? 170 : 66);
            heightTv.setText(isMetric ? 170 + getString(R.string.cm_text) : 66 + getString(R.string.unit_inch));
        }

        if (userInfoBean.getWeight() != 0) {
            if (isMetric == (userInfoBean.getInstitution() == 1)) {
                weightTv.setText(userInfoBean.getWeight() + (isMetric ? getString(R.string.kg_text) : getString(R.string.unit_lb)));
            } else {
                // Same conversion with 2.20462: a stored 143 lb shown in kg is round(64.86) = 65,
                // and a stored 65 kg shown in pounds is round(143.30) = 143.
                int weight = isMetric ? (int) Math.round(userInfoBean.getWeight() / 2.20462) : (int) Math.round(userInfoBean.getWeight() * 2.20462);
                weightTv.setText(weight + (isMetric ? getString(R.string.kg_text) : getString(R.string.unit_lb)));
                userInfoBean.setWeight(weight);

            }
        } else {
            userInfoBean.setWeight(isMetric ? 65 : 143);
            weightTv.setText(isMetric ? 65 + getString(R.string.kg_text) : 143 + getString(R.string.unit_lb));
        }


        // getLanguage returns -1 when neither the cached nor the system language is in dtoList.
        int position = getLanguage();
        if (position >= 0) {
            setLanguageTv.setText(dtoList.get(position).getName());
        }
    }

    //获取当前语言
    private int getLanguage() {
        // Scans dtoList in order and returns the first match, or -1 if none.
        int selectPosition = -1;

        String savedLanguage = SpUtils.getString("locale_language", "");
        String coutryCache = SpUtils.getString("locale_country", "");
        String systemLanguage = PhoneDeviceUtil.getSystemLanguage();
        String country = PhoneDeviceUtil.getSystemCountry();

        for (int i = 0; i < dtoList.size(); i++) {
            // A non-empty saved language in preferences takes priority; the system language is
            // compared only when nothing was saved.
            if (savedLanguage != null && !savedLanguage.equals("")) {
                if (savedLanguage.equals(dtoList.get(i).getLanguage())) {
                    selectPosition = i;
                    break;
                }
            } else {
                if (systemLanguage.equals(dtoList.get(i).getLanguage())) {
                    selectPosition = i;
                    break;
                }
            }
        }
        return selectPosition;
    }


    @OnClick({R.id.user_info_sex_rl, R.id.user_info_birthday_rl,
            R.id.user_info_weight_rl, R.id.user_info_height_rl, R.id.user_info_avatar_img, R.id.user_info_nick_iv, R.id.rl_setting_language})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.rl_setting_language:
                showActivity(LanguageSetActivity.class);
                break;
            case R.id.user_info_height_rl:
                // Builds the height dialog each time from the current unit system, choosing the cm
                // or inch list and label.
                View heightView = getLayoutInflater().inflate(R.layout.view_select_height, null);
                // This local heightTv shadows the activity's field of the same name; the dialog
                // code below uses this.heightTv for the profile row.
                TextView heightTv = heightView.findViewById(R.id.select_height_tv);
                TextView unitTv = heightView.findViewById(R.id.select_height_unit_tv);
                unitTv.setTextColor(Color.BLACK);
                RulerWheel rulerWheel = heightView.findViewById(R.id.select_height_ruler_view);
                if (isMetric) {
                    rulerWheel.setData(cmHeight);
                    unitTv.setText(R.string.cm_text);
                } else {
                    rulerWheel.setData(inHeight);
                    unitTv.setText(R.string.unit_inch);
                }
                int heightIndex;
                if (userInfoBean.getStature() == 0) {
                    heightTv.setText(isMetric ? "170" : "66");
                    // indexOf gives -1 when the stature string is not in the list, for example a
                    // value above 240 cm or outside 20 to 94 inches.
                    heightIndex = isMetric ? cmHeight.indexOf("170") : inHeight.indexOf("66");
                } else {
                    heightTv.setText(String.valueOf(userInfoBean.getStature()));
                    heightIndex = isMetric ? cmHeight.indexOf(String.valueOf(userInfoBean.getStature())) : inHeight.indexOf(String.valueOf(userInfoBean.getStature()));
                }
                rulerWheel.setTextColor(Color.BLACK);
                rulerWheel.setValue(heightIndex, isMetric ? 190 : 74);
                rulerWheel.setScrollingListener(new RulerWheel.OnWheelScrollListener() {
                    @Override
                    public void onScrollingStarted(RulerWheel wheel) {
                    }

                    @Override
                    public void onScrollingFinished(RulerWheel wheel) {
                    }

                    @Override
                    public void onChanged(RulerWheel wheel, Object oldValue, Object newValue) {
                        LogUtils.e("RulerWheel oldValue: " + oldValue + " newValue: " + newValue);
                        // The dialog label holds the bare number so it can be parsed on confirm.
                        heightTv.setText(newValue.toString());
                    }
                });

                new BottomDialog.Builder(this)
                        .setContentView(heightView).setTitle(getString(R.string.text_height))
                        .setOnConfirmClickListener(dialog -> {
                            // Unit text is appended only to the profile row, while the number
                            // alone is parsed from the dialog label into the bean.
                            this.heightTv.setText(heightTv.getText().toString() + getString(isMetric ? R.string.cm_text : R.string.unit_inch));
                            userInfoBean.setStature(Integer.parseInt(heightTv.getText().toString()));
                        }).build().show();
                break;
            case R.id.user_info_avatar_img:
                // Index 0 starts the camera and 1 the gallery; the chosen image comes back through
                // onImageSelect.
                ChooserUtils.creatDialogForPhoto(UserInfoActivity.this, index -> {
                    switch (index) {
                        case 0:
                            camera();
                            break;
                        case 1:
                            gallery();
                            break;
                    }
                });
                break;
            case R.id.user_info_birthday_rl:
                pickerDate();
                break;


            case R.id.user_info_nick_iv:

                EditDialogUtils editDialogUtils = new EditDialogUtils(this);
                // The input is capped at 10 characters here, and the callback below rejects fewer
                // than 4, so an accepted nickname has 4 to 10 characters.
                editDialogUtils.builder().setHintContent(R.string.nick_name_input_hint)
                        .setMaxLength(10).setContentColr(Color.BLACK)
                        .setTitleColor(Color.BLACK).setBgColor(Color.WHITE)
                        .setContentBgColr(Color.WHITE);
                String content = nickTv.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    editDialogUtils.setContent(content);
                }
                editDialogUtils.setTitle(R.string.input_nickname_text)
                        .setRightBack((dialog, name) -> {
                            // Returning without dismiss keeps the dialog open after the toast so
                            // the user can fix the name.
                            if (name.length() < 4) {
                                ToastTool.showNormalLong(UserInfoActivity.this, getString(R.string.text_nickname_too_short));
                                return;
                            }
                            nickTv.setText(name);
                            userInfoBean.setNickname(name);
                            editDialogUtils.getDialog().dismiss();
                        }).show();
                break;


            case R.id.user_info_sex_rl:
                itemDatas.clear();
                itemDatas.add(getString(R.string.text_man));
                itemDatas.add(getString(R.string.text_woman));
                String title = getString(R.string.text_sex);
                // Preselection expects sex 0, 1 or 2: 0 and 1 both select man, 2 selects woman.
                // The chooser gets this activity's handler and SELECT_SEX_CODE, and the result
                // arrives in handleMessage.
                ChooserUtils.showSingleDialog(UserInfoActivity.this, title, SELECT_SEX_CODE, handler,
                        userInfoBean.getSex() == 0 ? itemDatas.get(0) : itemDatas.get(userInfoBean.getSex() - 1), itemDatas, 1);
                break;
            case R.id.user_info_weight_rl:
                View weightView = getLayoutInflater().inflate(R.layout.view_select_weight, null);
                CycleWheel weightCycleWheel = weightView.findViewById(R.id.select_weight_wheel);
                weightCycleWheel.setSkinType(AppConfig.getInstance().getSkinType());
                weightCycleWheel.setMetric(isMetric);
                // Zero weight falls back to 50 kg or 110 lb as the starting value.
                int selectWeight = userInfoBean.getWeight() == 0 ?
                        (isMetric ? 50 : 110) : userInfoBean.getWeight();
                // Wheel range is 30 to 200 kg or 66 to 440 lb.
                weightCycleWheel.setValue(isMetric ? 30 : 66, isMetric ? 200 : 440, selectWeight);
                new BottomDialog.Builder(this).setContentView(weightView).setTitle(getString(R.string.text_weight))
                        .setOnConfirmClickListener(dialog -> {
                            weightTv.setText(weightCycleWheel.getCurrValue() + (isMetric ? getString(R.string.kg_text) : getString(R.string.unit_lb)));
                            userInfoBean.setWeight(weightCycleWheel.getCurrValue());
                        }).build().show();

                break;


            default:
                break;
        }
    }

    /**
     * Bound to the main looper, so handleMessage runs on the UI thread and can set the TextViews
     * directly.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            int data;
            // msg.obj carries the selected index; weight and height add the lower bound of their range
            switch (msg.what) {
                case SELECT_WEIGHT_CODE:
                    data = (int) msg.obj;
                    // Example: metric index 20 gives 20 + 30 = 50 kg; in pounds index 20 gives 86
                    // lb.
                    int weight = isMetric ? data + 30 : data + 66;
                    weightTv.setText(weight + (isMetric ? getString(R.string.kg_text) : getString(R.string.unit_lb)));
                    userInfoBean.setWeight(weight);
                    break;
                case SELECT_HEIGHT_CODE:
                    data = (int) msg.obj;
                    // Example: metric index 120 gives 170 cm, matching the position of "170" in
                    // cmHeight.
                    int h = isMetric ? data + 50 : data + 20;
                    heightTv.setText(h + (isMetric ? getString(R.string.cm_text) : getString(R.string.unit_inch)));
                    userInfoBean.setStature(h);
                    break;
                case SELECT_SEX_CODE:
                    data = (int) msg.obj;
                    sexTv.setText(getString(data == 0 ? R.string.text_man : R.string.text_woman));
                    // Chooser index 0 or 1 maps to stored sex 1 (man) or 2 (woman), the same
                    // values the sex preselection reads.
                    userInfoBean.setSex(data + 1);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Every profile field is encoded with StringUtils.encodeInfo before signing, and the sign is
     * added last, so it covers the encoded values but not itself.
     */
    private void uploadUserInfo() {
        LogUtils.e("userinfo == " + JsonUtils.toJson(userInfoBean));
        Map<String, String> params = Constants.getPubQueryMap();
        params.put("birthday", StringUtils.encodeInfo(userInfoBean.getBirthday()));
        params.put("institution", StringUtils.encodeInfo(String.valueOf(userInfoBean.getInstitution())));
        params.put("temp_unit", StringUtils.encodeInfo(String.valueOf(userInfoBean.getTemp_unit())));
        params.put("nickname", StringUtils.encodeInfo(userInfoBean.getNickname()));
        params.put("sex", StringUtils.encodeInfo(String.valueOf(userInfoBean.getSex())));
        params.put("stature", StringUtils.encodeInfo(String.valueOf(userInfoBean.getStature())));
        params.put("weight", StringUtils.encodeInfo(String.valueOf(userInfoBean.getWeight())));
        String sign = SignUtils.getSign(params, true);
        params.put("sign", sign);
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().postUserInfo(params), objectBaseResponse -> {
                    mTipDialog.dismiss();
                    ToastTool.showNormalLong(UserInfoActivity.this, R.string.setting_success_text);
                    // Caching only after the server accepts keeps preferences in step with the
                    // server; the next non-register open reads this copy first.
                    SpUtils.saveJsonData("key_user_info", userInfoBean);
                    UpdateInfoUtils.init().updateUserInfo();
                    if (isRegister) {
                        showActivity(MainActivity.class);
                    }
                    // The user-info command is always written, and the user-name command only when
                    // the device reports name support. finish() closes this screen after that,
                    // including on the registration path.
                    NotifyWriteUtils.getInstance().write(CommandUtils.setUserInfo());
                    if (AppConfig.getInstance().getDeviceFun().isSupportUserName()){
                        NotifyWriteUtils.getInstance().write(CommandUtils.settingUserName());
                    }
                    finish();
                },
                e -> {
                    mTipDialog.dismiss();
                    // The error is cast to ApiException; a network error code gets the generic
                    // network message, any other code shows the server's display message.
                    ApiException exception = (ApiException) e;
                    if (exception.getCode().equals(ApiException.NETWORK_ERROR)) {
                        ToastTool.showNormalLong(this, R.string.net_error);
                    } else {
                        ToastTool.showNormalLong(this, exception.getDisplayMessage());
                    }
                });
    }

    private void pickerDate() {

        // Without a stored birthday the picker opens on the date 20 years before today; the
        // callback stores the pick as yyyy-MM-dd and shows it as an age.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -20);
        String currTime = !TextUtils.isEmpty(userInfoBean.getBirthday()) ? userInfoBean.getBirthday() : DateUtil.yyyy_MM_dd.format(calendar.getTime());

        UnLimitDatePicker unLimitDatePicker = new UnLimitDatePicker(this, currTime, 1, (date, v) -> {
            String time = DateUtil.yyyy_MM_dd.format(date);
            userInfoBean.setBirthday(time);
            birthdayTv.setText(DateUtils.getAge(time));
        });
        unLimitDatePicker.show();

    }

    /**
     * Checks run in order and stop at the first failure with its own toast: nickname of at least 4
     * characters, then sex, birthday, height and weight, each rejected when empty or zero.
     */
    private boolean verifyUserInfo() {
        if (TextUtils.isEmpty(userInfoBean.getNickname())||userInfoBean.getNickname().length() < 4) {
            ToastTool.showNormalLong(this, R.string.nick_name_input_hint);
            return false;
        }
        if (userInfoBean.getSex() == 0) {
            ToastTool.showNormalLong(this, R.string.pls_select_sex);
            return false;
        }

        if (TextUtils.isEmpty(userInfoBean.getBirthday())) {
            ToastTool.showNormalLong(this, R.string.pls_select_birthday);
            return false;
        }

        if (userInfoBean.getStature() == 0) {
            ToastTool.showNormalLong(this, R.string.pls_select_height);
            return false;
        }

        if (userInfoBean.getWeight() == 0) {
            ToastTool.showNormalLong(this, R.string.pls_select_weight);
            return false;
        }

        return true;
    }

    @Override
    protected void onImageSelect(List<LocalMedia> list) {
        // Uses only the first selected item, so the list must hold at least one entry.
        RequestOptions options = RequestOptions.circleCropTransform()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        LocalMedia localMedia = list.get(0);
        Glide.with(this).load(localMedia.getPath()).apply(options).into(headImg);

        // The cropped file's path is stored, while the circle preview loads the uncropped path;
        // initView loads the stored path the next time the screen opens.
        String path = localMedia.getCutPath();
        SpUtils.saveData("key_user_head_path", path);
        UpdateInfoUtils.init().updateUserInfo();
    }

}
