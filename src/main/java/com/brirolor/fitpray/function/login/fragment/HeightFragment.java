/*
 * Ends the sign-up flow by collecting a height on a ruler and uploading the whole profile. It
 * fills a UserInfoBean from the arguments the earlier steps passed along: nickname, sex, birthday,
 * weight and unit system. The unit value picks the centimetre or inch ruler, and the ruler's
 * callback keeps the bean's stature up to date. On confirm, uploadUserInfo sends every field,
 * encoded and signed. On success it saves the bean locally, refreshes the user info, opens
 * DataStorageActivity and closes the current activity; on failure it shows an error toast.
 */
package com.brirolor.fitpray.function.login.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import butterknife.BindView;

import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.Constants;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.fragment.BaseFragment;
import com.brirolor.fitpray.function.home.activity.DataStorageActivity;
import com.brirolor.fitpray.function.userinfo.update.UpdateInfoUtils;
import com.brirolor.fitpray.network.NetWorkManager;
import com.brirolor.fitpray.network.bean.UserInfoBean;
import com.brirolor.fitpray.network.exception.ApiException;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.brirolor.fitpray.utils.JsonUtils;
import com.brirolor.fitpray.utils.SignUtils;
import com.brirolor.fitpray.utils.StringUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.ys.module.log.LogUtils;
import com.ys.module.toast.ToastTool;

import java.util.Map;

import yanzhikai.ruler.BooheeRuler;
import yanzhikai.ruler.KgNumberLayout;
import yanzhikai.ruler.RulerCallback;
import yanzhikai.ruler.Utils.RulerStringUtil;

public class HeightFragment extends BaseFragment {


    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.cm_left_head)
    BooheeRuler cmLeftHead;
    @BindView(R.id.in_left_head)
    BooheeRuler inLeftHead;
    @BindView(R.id.knl_left_head)
    KgNumberLayout knlLeftHead;
    @BindView(R.id.cmnumber_tv)
    TextView cmNumber_tv;
    @BindView(R.id.cm_tv)
    TextView cmTv;

    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;


    private Bundle bundle;
    private String userName;
    private String sex;
    private String birthday;
    private String weight;
    /**
     * 1 selects centimetres and 2 selects inches. The same value is also stored as the temperature
     * unit and decides the global metric and Celsius flags.
     */
    private int institution;
    private String HeightNumber;
    
    private UserInfoBean userInfoBean;
    private QMUITipDialog mTipDialog;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_height;
    }

    @Override
    protected void init() {
        bundle = new Bundle();

        userName = getArguments().getString("userName");
        sex = getArguments().getString("sex");
        birthday = getArguments().getString("birthday");
        weight = getArguments().getString("weight");
        // Bundle.getInt returns 0 when the key is missing. In that case neither ruler gets a
        // callback, but the starting height is still read from the centimetre ruler below.
        institution = getArguments().getInt("institution");

        userInfoBean = new UserInfoBean();
        userInfoBean.setInstitution(institution);
        userInfoBean.setTemp_unit(institution);

        // Only institution 1 turns the metric and Celsius flags on; any other value turns both
        // off.
        AppConfig.getInstance().setMetric(institution == 1);
        AppConfig.getInstance().setCelsius(institution == 1);

        // Integer.valueOf throws on text that is not an integer, so weight and sex must arrive as
        // whole numbers such as "1".
        userInfoBean.setWeight(Integer.valueOf(weight));
        userInfoBean.setBirthday(birthday);
        userInfoBean.setSex(Integer.valueOf(sex));
        userInfoBean.setNickname(userName);

        // The loading dialog cannot be cancelled, so it stays up until one of the upload callbacks
        // dismisses it.
        mTipDialog = new QMUITipDialog.Builder(getActivity()).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
        mTipDialog.setCancelable(false);


        if(institution==1){
            cmTv.setText(getResources().getText(R.string.cm_text));
            cmLeftHead.setVisibility(View.VISIBLE);
            inLeftHead.setVisibility(View.GONE);
            cmLeftHead.setCallback(new RulerCallback() {
                @Override
                public void onScaleChanging(float v) {
                    // The ruler's scale is converted with its factor into text, which is shown on
                    // screen and also parsed into the bean's stature.
                    cmNumber_tv.setText(String.valueOf(RulerStringUtil.resultValueOf(v,cmLeftHead.getFactor())));
                    // The ruler's result must parse as an integer.
                    HeightNumber=RulerStringUtil.resultValueOf(v,cmLeftHead.getFactor());
                    userInfoBean.setStature(Integer.valueOf(HeightNumber));

                }
            });

        } else  if(institution==2){
            // For inches only the unit label and the visible ruler change; the conversion is the
            // same.
            cmTv.setText("in");
            cmLeftHead.setVisibility(View.GONE);
            inLeftHead.setVisibility(View.VISIBLE);
            inLeftHead.setCallback(new RulerCallback() {
                @Override
                public void onScaleChanging(float v) {
                    cmNumber_tv.setText(RulerStringUtil.resultValueOf(v,inLeftHead.getFactor()));
                    HeightNumber=RulerStringUtil.resultValueOf(v,inLeftHead.getFactor());
                    userInfoBean.setStature(Integer.valueOf(HeightNumber));
                }
            });
        }
        // Until the ruler moves, the height is the ruler's starting scale.
        BooheeRuler ruler = institution == 2 ? inLeftHead : cmLeftHead;
        HeightNumber = RulerStringUtil.resultValueOf(ruler.getCurrentScale(), ruler.getFactor());
        cmNumber_tv.setText(HeightNumber);
        // Setting stature here means that confirming without moving the ruler still uploads a
        // height.
        userInfoBean.setStature(Integer.valueOf(HeightNumber));


        backTv.setOnClickListener((v)->{
            NavController controller= Navigation.findNavController(v);
            controller.navigateUp();
        });


        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is shown before the request starts; both the success and the error
                // callbacks close it.
                mTipDialog.show();
                uploadUserInfo();
            }
        });

    }
    
    /**
     * Each bean field is encoded with StringUtils.encodeInfo and added to the shared query map.
     * The sign is added last, because SignUtils.getSign is computed over the entries already in
     * the map.
     */
    private void uploadUserInfo(){
        LogUtils.e("userinfo == "+JsonUtils.toJson(userInfoBean));
        Map pubQueryMap = Constants.getPubQueryMap();
        pubQueryMap.put("birthday", StringUtils.encodeInfo(userInfoBean.getBirthday()));
        pubQueryMap.put("institution", StringUtils.encodeInfo(String.valueOf(userInfoBean.getInstitution())));
        pubQueryMap.put("temp_unit", StringUtils.encodeInfo(String.valueOf(userInfoBean.getTemp_unit())));
        pubQueryMap.put("nickname", StringUtils.encodeInfo(userInfoBean.getNickname()));
        pubQueryMap.put("sex", StringUtils.encodeInfo(String.valueOf(userInfoBean.getSex())));
        pubQueryMap.put("stature", StringUtils.encodeInfo(String.valueOf(userInfoBean.getStature())));
        pubQueryMap.put("weight", StringUtils.encodeInfo(String.valueOf(userInfoBean.getWeight())));
        pubQueryMap.put("sign", SignUtils.getSign(pubQueryMap, true));
    
        // On success the bean is saved as JSON under "key_user_info" before updateUserInfo runs.
        // The next screen is then opened and the current activity finished, so back does not
        // return into the sign-up flow.
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().postUserInfo(pubQueryMap), o -> {
            mTipDialog.dismiss();
            ToastTool.showNormalLong(getActivity(), R.string.setting_success_text);
            SpUtils.saveJsonData("key_user_info", userInfoBean);
            UpdateInfoUtils.init().updateUserInfo();
            showActivity(DataStorageActivity.class,1);
            mActivity.finish();
    
        }, throwable -> {
            mTipDialog.dismiss();
            // The error is treated as an ApiException. A network-error code gets a fixed message,
            // and any other code shows the exception's display message.
            ApiException e = (ApiException) throwable;
            if (e.getCode().equals(ApiException.NETWORK_ERROR))
                ToastTool.showNormalLong(getActivity(), R.string.net_error);
            else {
                ToastTool.showNormalLong(getActivity(), e.getDisplayMessage());
            }
        });
    }
}
