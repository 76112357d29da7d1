/*
 * Sends a friend invitation to an account that is typed in or filled in from a scanned QR code.
 * The title bar's scan icon checks camera permission: if it is granted, okPermissions opens
 * ScanCodeActivity; otherwise requestPermission asks for it. onActivityResult copies mas_uid from
 * the scanned link into the text field. invite then posts that account behind a loading dialog,
 * closes the page on success and shows a toast on failure.
 */
package com.brirolor.fitpray.function.healthcare.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.brirolor.fitpray.Constants;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.BaseActivity;
import com.brirolor.fitpray.base.title.TitleBar;
import com.brirolor.fitpray.function.device.ScanCodeActivity;
import com.brirolor.fitpray.network.NetWorkManager;
import com.brirolor.fitpray.network.exception.ApiException;
import com.brirolor.fitpray.utils.SignUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.ys.module.toast.ToastTool;

import java.util.Map;

/**
 * 邀请亲友: 输入对方账号 (或扫对方亲友关护二维码) 发出邀请, 对方在成员管理中同意后成为亲友
 */
public class InviteFriendActivity extends BaseActivity {

    /**
     * Tags the scan request so that onActivityResult ignores results from other requests.
     */
    private static final int REQUEST_SCAN_QRCODE = 1001;

    private EditText accountEt;
    /**
     * Created once in init and shown only while the invite request runs.
     */
    private QMUITipDialog mTipDialog;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_invite_friend;
    }

    @Override
    protected void init() {
        view.setBackgroundResource(R.color.white);
        TitleBar titleBar = findViewById(R.id.tb_title);
        titleBar.setTitle(R.string.health_care_invite_title, ContextCompat.getColor(this, R.color.title_textColor_light));
        titleBar.setTitleBg(R.color.white);
        titleBar.setLeftImage(R.mipmap.icon_back_green);
        titleBar.setRightImage(R.mipmap.icon_device_scan_light);
        titleBar.setmRightImageCallback(v -> {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                okPermissions();
            } else {
                requestPermission(new String[]{Manifest.permission.CAMERA});
            }
        });

        accountEt = findViewById(R.id.invite_friend_account_et);
        findViewById(R.id.invite_friend_send_btn).setOnClickListener(v -> invite());
        mTipDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
    }

    @Override
    public void okPermissions() {
        // Starts the scanner for a result under REQUEST_SCAN_QRCODE.
        showActivityForResult(ScanCodeActivity.class, REQUEST_SCAN_QRCODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, cancelled scans and missing data leave the field unchanged.
        if (requestCode != REQUEST_SCAN_QRCODE || resultCode != RESULT_OK || data == null) {
            return;
        }
        // 亲友关护二维码是账号的链接, 账号在 mas_uid 参数里
        String scanResult = data.getStringExtra("scanResult");
        // A null result becomes an empty string, which yields no uid and leads to the wrong-code
        // toast.
        Uri uri = Uri.parse(scanResult == null ? "" : scanResult);
        // Non-hierarchical strings such as "abc:def" are skipped, because getQueryParameter throws
        // on opaque URIs.
        String uid = uri.isHierarchical() ? uri.getQueryParameter("mas_uid") : null;
        // A link ending in ?mas_uid=123 fills the field with 123; a link without the parameter
        // shows the wrong-code toast.
        if (TextUtils.isEmpty(uid)) {
            ToastTool.showNormalLong(this, getString(R.string.text_wrong_qrcode));
            return;
        }
        // The scan only fills the field; the user still has to press send.
        accountEt.setText(uid);
    }

    private void invite() {
        // Surrounding spaces are trimmed, so an entry of only spaces counts as empty.
        String uid = accountEt.getText().toString().trim();
        if (TextUtils.isEmpty(uid)) {
            ToastTool.showNormalShort(this, R.string.health_care_invite_account_hint);
            return;
        }
        mTipDialog.show();
        Map<String, Object> friendMap = Constants.getPubQueryMap();
        friendMap.put("friend_uid", uid);
        friendMap.put("sign", SignUtils.getSign(friendMap, true));
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().postInviteFriend(friendMap),
                (bean) -> {
                    mTipDialog.dismiss();
                    ToastTool.showNormalShort(this, R.string.health_care_invite_sent);
                    // The page closes only after the request succeeds.
                    finish();
                },
                (e) -> {
                    mTipDialog.dismiss();
                    // The dialog is dismissed first, then each error is cast to ApiException to
                    // pick the message.
                    ApiException responeThrowable = (ApiException) e;
                    if (responeThrowable.getCode().equals(ApiException.NETWORK_ERROR)) {
                        ToastTool.showNormalLong(this, R.string.net_error);
                    } else {
                        ToastTool.showNormalLong(this, responeThrowable.getDisplayMessage());
                    }
                });
    }
}
