/*
 * Account deletion screen. It shows the signed-in user's ID and, after a confirmation dialog,
 * posts a signed delete request. On success it clears stored device info, disconnects Bluetooth,
 * broadcasts the no-login action and closes; on failure it shows a network or server message.
 * beforeContent reads the stored skin type, and init styles the title bar from it.
 */
package com.brirolor.fitpray.function.setting.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.Constants;
import com.brirolor.fitpray.MyApp;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.BaseActivity;
import com.brirolor.fitpray.base.title.TitleBar;
import com.brirolor.fitpray.ble.MBleManager;
import com.brirolor.fitpray.network.NetWorkManager;
import com.brirolor.fitpray.network.bean.UserInfoBean;
import com.brirolor.fitpray.network.exception.ApiException;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.brirolor.fitpray.utils.SignUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.ys.module.toast.ToastTool;

import java.util.Map;

public class CancelAccountActivity extends BaseActivity {

    @BindView(R.id.tb_title)
    TitleBar tb_title;

    @BindView(R.id.cancel_account_id_tv)
    TextView idTv;

    private QMUITipDialog mTipDialog;

    /**
     * 0 selects the dark scheme; any other value selects the light one.
     */
    private int skinType = 0;

    private QMUIDialog confirmDialog;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_cancel_account;
    }

    @Override
    protected void beforeContent() {
        super.beforeContent();
        // setTheme has effect only before the layout is inflated, so the skin is applied here
        // rather than in init.
        skinType = AppConfig.getInstance().getSkinType();
        if (skinType == 0) {
            setTheme(R.style.NoTitleTheme_Dark);
        } else {
            setTheme(R.style.NoTitleTheme_Light);
            View decor = getWindow().getDecorView();
            if (Build.VERSION.SDK_INT >= 23) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    @Override
    protected void init() {
        tb_title.setTitle(R.string.text_cancel_account, skinType == 0 ? Color.WHITE : ContextCompat.getColor(this, R.color.title_textColor_light));
        tb_title.setTitleBg(skinType == 0 ? R.color.bg_page_main : R.color.bg_page_main_light);
        tb_title.setLeftImage(R.mipmap.icon_back_green);
        view.setBackgroundResource(skinType == 0 ? R.color.bg_page_main : R.color.bg_page_main_light);
        UserInfoBean userInfoBean = SpUtils.getShareData("key_user_info", UserInfoBean.class);
        // Prefers the uid from the stored user info; without it, the code falls back to the
        // separately stored user id.
        if (userInfoBean != null && userInfoBean.getUid() != null) {
            idTv.setText("ID: " + userInfoBean.getUid());
        } else {
            String uid = String.valueOf(SpUtils.getData("key_user_id", ""));
            idTv.setText("ID: " + uid);
        }
        // One loading dialog is reused for each request. It is not cancelable, so the user cannot
        // dismiss it while the request runs.
        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        mTipDialog.setCancelable(false);
    }

    @OnClick({R.id.cancel_account_submit_btn})
    public void onClick(View v) {
        if (v.getId() == R.id.cancel_account_submit_btn) {
            // The dialog is built once and reused, and the isShowing check keeps a second tap from
            // opening it again.
            if (confirmDialog == null) {
                confirmDialog = new QMUIDialog
                        .MessageDialogBuilder(this)
                        .setTitle(R.string.hint_text)
                        .setMessage(R.string.confirm_delete_account)
                        .addAction(R.string.cancenl, (dialog, index) -> dialog.dismiss())
                        .addAction(R.string.text_confirm, (dialog, index) -> deleteAccount())
                        .create();
            }
            if (!confirmDialog.isShowing()) {
                confirmDialog.show();
            }
        }
    }

    /**
     * 删除账号
     */
    private void deleteAccount(){
        mTipDialog.show();
        // The signature is computed over the public query parameters before "sign" itself is
        // added, so it does not cover its own value.
        Map params = Constants.getPubQueryMap();
        String sign = SignUtils.getSign(params, true);
        params.put("sign", sign);
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().postMemberDelete(params), (response) -> {
            mTipDialog.dismiss();
            confirmDialog.dismiss();
            // Clears the stored device info and drops the Bluetooth link before announcing logout
            // through the broadcast.
            SpUtils.clearShareData("DEVICE_INFO");
            //断开
            MBleManager.getInstance().disconnect();
            Intent intent = new Intent("com.brirolor.fitpray.no_login");
            MyApp.getApplication().sendBroadcast(intent);
            finish();
        }, (throwable) -> {
            mTipDialog.dismiss();
            // Failures are read as ApiException: a network error gets the generic message, and
            // anything else gets the server's display text.
            ApiException exception = (ApiException) throwable;
            if (exception.getCode().equals(ApiException.NETWORK_ERROR)){
                ToastTool.showNormalLong(this, R.string.net_error);
            }else {
                ToastTool.showNormalLong(this, exception.getDisplayMessage());
            }
        });
    }

}
