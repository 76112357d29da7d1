/*
 * Settings screen with two switches, one for call reminders and one for showing incoming-call
 * details. Each switch stays checked only while its Android permissions are granted. Turning one
 * on without them unchecks it, shows a bottom dialog and requests the permissions;
 * onRequestPermissionsResult then re-checks them and sets the AppConfig flag. Call details need
 * READ_CALL_LOG and CALL_PHONE first (request 2), then READ_CONTACTS (request 3). onResume clears
 * a switch and its flag whenever a permission is gone, which also covers coming back from the app
 * settings page.
 */
package com.brirolor.fitpray.function.setting.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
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
import com.brirolor.fitpray.aider.PushAiderHelper;
import com.brirolor.fitpray.base.activity.BaseActivity;
import com.brirolor.fitpray.base.title.TitleBar;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.brirolor.fitpray.view.dialog.MsgBottomDialog;

public class CallReminderActivity extends BaseActivity {

    @BindView(R.id.call_reminder_open_cb)
    CheckBox openCb;

    @BindView(R.id.call_reminder_show_contact_cb)
    CheckBox showContactCb;

    @BindView(R.id.tb_title)
    TitleBar titleBar;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_call_reminder;
    }

    @Override
    protected void init() {
        // The light status bar flag exists only from API 23, so older devices keep the default
        // status bar styling.
        View decor = getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= 23) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // The title bar always uses the light colors and the grey back arrow, because this screen
        // reads no skin setting.
        titleBar.setTitle(R.string.tv_call_remind, ContextCompat.getColor(this, R.color.title_textColor_light));
        titleBar.setLeftImage(R.mipmap.icon_left_arrow_grey);
        titleBar.setTitleBg(R.color.bg_page_main_light);
        // Both switches start from the stored preferences and default to off when a key was never
        // written; onResume runs after this and may still force them off.
        boolean isOpenCallReminder = (boolean) SpUtils.getData("key_call_reminder",false);
        openCb.setChecked(isOpenCallReminder);


        boolean isShowIncomingInfo = (boolean) SpUtils.getData("key_show_incoming_call_info",false);
        showContactCb.setChecked(isShowIncomingInfo);


        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {  // 拨打电话
            String phone = "";  // 电话号码
            callPhone(phone);
        }
    }

    /**
     * Starts a direct call to phoneNum through a tel: URI with ACTION_CALL; a null or empty number
     * returns without starting anything.
     */
    public void callPhone(String phoneNum) {  // 拨打电话
        if (TextUtils.isEmpty(phoneNum)) {
            return;
        }

        Intent intent = new Intent(Intent.ACTION_CALL);

        Uri data = Uri.parse("tel:" + phoneNum);

        intent.setData(data);

        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is checked on every resume, so a permission withdrawn in system settings turns the
        // reminder switch and its AppConfig flag off.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED){
            openCb.setChecked(false);
            AppConfig.getInstance().setPushCallReminder(false);
        }

        // Call details need all three permissions, and losing any one of them turns that switch
        // and its flag off.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED){
            showContactCb.setChecked(false);
            AppConfig.getInstance().setPushIncomingInfo(false);
        }
    }

    /**
     * A CheckBox has already toggled itself when its click arrives, so isChecked gives the state
     * the user asked for. An on-request made without the permission unchecks the box and waits for
     * the permission result.
     */
    @OnClick({R.id.call_reminder_open_cb,R.id.call_reminder_show_contact_cb})
    public void onClick(View v) {
        if (v.getId() == R.id.call_reminder_open_cb) {//开启来电提醒
            if (openCb.isChecked()) {//是否打开
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED){
                    // The permission is already held, so the switch and flag go on at once without
                    // asking.
                    openCb.setChecked(true);
                    AppConfig.getInstance().setPushCallReminder(true);
                    // Registers the call listener now (at start it is registered only when the
                    // permission was already granted).
                    PushAiderHelper.getAiderHelper().start(getApplication());
                }else {
                    //申请READ_PHONE_STATE权限
                    openCb.setChecked(false);
                    // The Allow button only brings up the system prompt; the box was unchecked
                    // just above, so Deny leaves the switch off.
                    MsgBottomDialog.Builder builder = new MsgBottomDialog.Builder(this);
                    builder.setTitle(getString(R.string.dialog_title_permission))
                            .setMsg(getString(R.string.permission_no_phone_state_msg))
                            .setDes(getString(R.string.dialog_des_permission))
                            .setOnCancelClickListener(getString(R.string.text_deny), null)
                            .setOnConfirmClickListener(getString(R.string.text_allow), ((dialog) -> {
                                // After "don't ask again" the request is denied at once, and the
                                // result handler sends the user to app settings. The result of
                                // that is picked up in onResume.
                                // Request code 1 is matched in onRequestPermissionsResult.
                                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE},1);

                            }))
                            .build()
                            .show();

                }

            }else {
                // Turning the reminder off needs no permission and takes effect at once.
                openCb.setChecked(false);
                AppConfig.getInstance().setPushCallReminder(false);
            }

        } else if(v.getId() == R.id.call_reminder_show_contact_cb){//是否显示来电信息
            if (showContactCb.isChecked()) {//是否打开展示电话来电信息
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED){
                    // All three permissions are held, so the details switch and flag go on
                    // directly.
                    showContactCb.setChecked(true);
                    AppConfig.getInstance().setPushIncomingInfo(true);

                }else {
                    //申请READ_CALL_LOG,CALL_PHONE权限
                    showContactCb.setChecked(false);
                    // Call log and phone are asked for first. When both are held, only contacts
                    // can be missing here, so the code goes straight to the contacts step.
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED ||
                            ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED){
                        MsgBottomDialog.Builder builder = new MsgBottomDialog.Builder(this);
                        builder.setTitle(getString(R.string.dialog_title_permission))
                                .setMsg(getString(R.string.permission_no_call_log_msg))
                                .setDes(getString(R.string.dialog_des_permission))
                                .setOnCancelClickListener(getString(R.string.text_deny), (dialog) -> {})
                                .setOnConfirmClickListener(getString(R.string.text_allow), ((dialog) -> {
                                    // Request code 2. Its result handler moves on to the
                                    // contacts step, or to app settings after "don't ask again".
                                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CALL_LOG,Manifest.permission.CALL_PHONE},2);
                                }))
                                .build()
                                .show();
                    }else {
                        //申请READ_CONTACTS权限
                        checkContactPermission();
                    }

                }
            }else {
                // Switching call details off likewise needs no permission check.
                showContactCb.setChecked(false);
                AppConfig.getInstance().setPushIncomingInfo(false);
            }
        }
    }


    /**
     * Decides by querying the current permission state rather than by reading grantResults.
     * Request codes: 1 is phone state, 2 is call log plus phone, 3 is contacts.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {//READ_PHONE_STATE
            // The grant is confirmed, so the reminder switch and flag go on and the call listener
            // helper starts, as in onClick.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED){
                openCb.setChecked(true);
                AppConfig.getInstance().setPushCallReminder(true);
                PushAiderHelper.getAiderHelper().start(getApplication());
            } else if (grantResults.length > 0 && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)) {
                // Reached only when grantResults is non-empty and no rationale would be shown,
                // which the system reports after a permanent refusal. An empty result, as from an
                // interrupted request, changes nothing.
                goSetPermission();
            }
        } else if (requestCode == 2) {//READ_CALL_LOG
            // Both permissions must be held before moving on; the details switch is turned on only
            // later, by the contacts result.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED){

                //申请READ_CONTACTS权限
                checkContactPermission();

                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {  // 拨打电话
                    String phone = "";  // 电话号码
                    callPhone(phone);
                }
            } else if (grantResults.length > 0 && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CALL_LOG)
                    && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
                // Settings open only when the system would show a rationale for neither of the two
                // permissions.
                goSetPermission();
            }

        } else if (requestCode == 3) {//READ_CONTACTS
            // Contacts is the last of the three permissions, so granting it turns the details
            // switch and its flag on.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED){
                showContactCb.setChecked(true);
                AppConfig.getInstance().setPushIncomingInfo(true);
            } else if (grantResults.length > 0 && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CONTACTS)) {
                goSetPermission();
            }
        }
    }

    /**
     * 检查是否有通讯录权限
     */
    private void checkContactPermission(){
        // Does nothing when READ_CONTACTS is already held. Otherwise the Allow button issues
        // request 3, which onRequestPermissionsResult handles.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            MsgBottomDialog.Builder builder = new MsgBottomDialog.Builder(this);
            builder.setTitle(getString(R.string.dialog_title_permission))
                    .setMsg(getString(R.string.permission_no_contact_push_msg))
                    .setDes(getString(R.string.dialog_des_permission))
                    .setOnCancelClickListener(getString(R.string.text_deny), null)
                    .setOnConfirmClickListener(getString(R.string.text_allow), ((dialog) -> {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS},3);

                    }))
                    .build()
                    .show();
        }
    }

    /**
     * 跳到应用详情界面
     */
    private void goSetPermission(){
        // FLAG_ACTIVITY_NEW_TASK starts the settings page in its own task, and the package: URI
        // built from this app's package name selects this app's detail page.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }
}
