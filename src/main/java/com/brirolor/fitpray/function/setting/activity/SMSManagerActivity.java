/*
 * Lets the user switch an SMS option on or off with one checkbox. The checkbox starts from the
 * key_show_sms_info preference, and each change goes to AppConfig.setPushSMS. The option stays on
 * only while READ_SMS, RECEIVE_SMS and SEND_SMS are all granted. onResume switches it off when any
 * of them is missing. Turning it on without them shows a dialog that requests them or opens the
 * app's settings page. onRequestPermissionsResult turns the option on once all three are granted.
 */
package com.brirolor.fitpray.function.setting.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.SmsManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.BaseActivity;
import com.brirolor.fitpray.base.title.TitleBar;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.brirolor.fitpray.view.dialog.MsgBottomDialog;

public class SMSManagerActivity extends BaseActivity{
    @BindView(R.id.tb_title)
    TitleBar titleBar;
    @BindView(R.id.call_reminder_show_contact_cb)
    CheckBox showContactCb;
    /**
     * Per-instance flag, false until this screen first requests the SMS permissions and lost if
     * the activity is recreated. shouldShowRequestPermissionRationale is false both before any
     * request and after a permanent denial, and this flag tells the two cases apart.
     */
    private boolean smsPermissionRequested = false;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_sms_manager;
    }

    @Override
    protected void init() {
        //将时间栏和状态栏颜色设为透明
        View decorView = getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);//设置状态栏字体为黑色
        }
        titleBar.setTitle(R.string.tv_sms_permission,ContextCompat.getColor(this,R.color.title_textColor_light));
        titleBar.setLeftImage(R.mipmap.icon_left_arrow_grey);
        titleBar.setTitleBg(R.color.bg_page_main_light);
        // Defaults to false when the preference was never saved; onResume may still force the box
        // off if permissions are missing.
        boolean showSMS = (Boolean) SpUtils.getData("key_show_sms_info",false);
        showContactCb.setChecked(showSMS);
        if (ActivityCompat.checkSelfPermission(this,Manifest.permission.SEND_SMS) == PackageManager.PERMISSION_GRANTED){
            sendSMS("",getString(R.string.missed_calls));
        }
    }

    /**
     * Sends only when both the number and the message are non-empty, and otherwise does nothing.
     * The null service center and intents mean the default SMS center is used and no sent or
     * delivery callbacks arrive.
     */
    private void sendSMS(String phoneNumber, String message) {
        //获取短信管理器
        if (!TextUtils.isEmpty(phoneNumber) && !TextUtils.isEmpty(message)){
            SmsManager smsManager = SmsManager.getDefault();
            smsManager.sendTextMessage(phoneNumber, null, message, null, null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so revoking any one of the three permissions in
        // settings unchecks the box and disables the push setting.
        if (ActivityCompat.checkSelfPermission(this,Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this,Manifest.permission.RECEIVE_SMS) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this,Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED
                ){
            showContactCb.setChecked(false);
            AppConfig.getInstance().setPushSMS(false);
        }
    }

    @OnClick({R.id.call_reminder_show_contact_cb})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.call_reminder_show_contact_cb:
                // A CheckBox toggles itself before its click listener runs, so isChecked here
                // already shows the state the user asked for.
                if (showContactCb.isChecked()) {
                    //打开
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED
                            && ActivityCompat.checkSelfPermission(this, Manifest.permission.RECEIVE_SMS) == PackageManager.PERMISSION_GRANTED
                            && ActivityCompat.checkSelfPermission(this, Manifest.permission.SEND_SMS) == PackageManager.PERMISSION_GRANTED
                    ) {
                        //已有权限，打开
                        showContactCb.setChecked(true);
                        AppConfig.getInstance().setPushSMS(true);
                    } else {
                        //没有权限
                        showContactCb.setChecked(false);
                        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED
                                || ActivityCompat.checkSelfPermission(this, Manifest.permission.RECEIVE_SMS) != PackageManager.PERMISSION_GRANTED
                                || ActivityCompat.checkSelfPermission(this, Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED
                        ) {
                            // The box was reset to unchecked just above. It becomes checked again
                            // only in onRequestPermissionsResult, once all three permissions are
                            // granted.
                            new MsgBottomDialog.Builder(this)
                                    .setTitle(getString(R.string.dialog_title_permission))
                                    .setMsg(getString(R.string.permission_no_sms_msg))
                                    .setDes(getString(R.string.dialog_des_permission))
                                    .setOnCancelClickListener(getString(R.string.text_deny), null)
                                    .setOnConfirmClickListener(getString(R.string.text_allow), dialog -> {
                                        // The system request is shown when this screen has not
                                        // asked yet, or when it may still ask for all three
                                        // permissions. Otherwise the settings page opens. Example:
                                        // on the first tap the flag is false, so the request goes
                                        // out. If SEND_SMS is then refused with "don't ask again",
                                        // its rationale is false on the next tap, and the settings
                                        // page opens.
                                        if (!smsPermissionRequested
                                                || (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_SMS)
                                                && ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECEIVE_SMS)
                                                && ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.SEND_SMS))) {
                                            smsPermissionRequested = true;
                                            // Request code 2 is the value
                                            // onRequestPermissionsResult checks for.
                                            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_SMS,Manifest.permission.RECEIVE_SMS,Manifest.permission.SEND_SMS}, 2);
                                        } else {
                                            //去设置页面开启权限
                                            goSetPermission();
                                        }
                                    }).build().show();
                        }
                    }
                } else {
                    //关闭
                    showContactCb.setChecked(false);
                    // Turning the option off needs no permission check.
                    AppConfig.getInstance().setPushSMS(false);
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The current grant state is checked instead of grantResults, so the order of the results
        // does not matter and a partial grant leaves the option off.
        if (requestCode == 2){
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(this, Manifest.permission.RECEIVE_SMS) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(this, Manifest.permission.SEND_SMS) == PackageManager.PERMISSION_GRANTED
            ){
                showContactCb.setChecked(true);
                AppConfig.getInstance().setPushSMS(true);
                if (ActivityCompat.checkSelfPermission(this,Manifest.permission.SEND_SMS) == PackageManager.PERMISSION_GRANTED){
                    sendSMS("",getString(R.string.missed_calls));
                }
            }
        }
    }

    /**
     * Opens the system details page for this package in a new task, where the user can grant the
     * SMS permissions by hand.
     */
    private void goSetPermission() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }
}
