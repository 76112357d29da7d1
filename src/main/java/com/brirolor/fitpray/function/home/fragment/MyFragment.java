/*
 * Shows the signed-in user's profile card and step level, and sends taps on its rows to the
 * matching settings screens. initView fills the profile text from shared preferences.
 * onLevelUpdate combines a saved list of levels with the user's stored all-time step total to fill
 * the level card. Both run on every resume and whenever the fragment is shown again. onLevelUpdate
 * is also the LevelUpdateHelper callback, registered in init and removed in onDestroy. Device
 * pairing goes through startSearch, which opens the scan screen only when the band is neither
 * connected nor connecting.
 */
package com.brirolor.fitpray.function.home.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.brirolor.database.bean.health.AllHistoryStepBean;
import com.brirolor.database.manager.DataManagerFactory;
import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.fragment.BaseStatusBarFragment;
import com.brirolor.fitpray.ble.MBleManager;
import com.brirolor.fitpray.enums.DataStorageType;
import com.brirolor.fitpray.function.contact.ContactActivity;
import com.brirolor.fitpray.function.device.BleScanActivity;
import com.brirolor.fitpray.function.healthcare.activity.HealthCareActivity;
import com.brirolor.fitpray.function.home.activity.DataStorageActivity;
import com.brirolor.fitpray.function.home.activity.SetUnitActivity;
import com.brirolor.fitpray.function.setting.activity.CallReminderActivity;
import com.brirolor.fitpray.function.setting.activity.FeedbackActivity;
import com.brirolor.fitpray.function.setting.activity.PermissionActivity;
import com.brirolor.fitpray.function.setting.activity.SMSManagerActivity;
import com.brirolor.fitpray.function.setting.activity.SettingActivity;
import com.brirolor.fitpray.function.userinfo.activity.LoginSafeActivity;
import com.brirolor.fitpray.function.userinfo.activity.MyQrCodeActivity;
import com.brirolor.fitpray.function.userinfo.activity.UserInfoActivity;
import com.brirolor.fitpray.network.bean.LevelInfoBean;
import com.brirolor.fitpray.network.bean.UserInfoBean;
import com.brirolor.fitpray.observerModule.LevelUpdateHelper;
import com.brirolor.fitpray.service.UpdateLevelDataService;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.brirolor.fitpray.view.LevelProgressView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.ys.module.toast.ToastTool;
import com.ys.module.utils.ImageUtils;
import com.ys.module.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import me.panpf.sketch.SketchImageView;

public class MyFragment extends BaseStatusBarFragment implements LevelUpdateHelper.LevelUpdateListener {


    /**
     * These view fields are set by MyFragment_ViewBinding's constructor and set back to null by
     * its unbind, so they may only be touched between the two.
     */
    @BindView(R.id.fragment_my_avatar_img)
    SketchImageView avatarImg;
    @BindView(R.id.fragment_my_nickname_tv)
    TextView tv_nick_name;
    /**
     * Bound to fragment_my_id_tv; initView writes the user's email into it.
     */
    @BindView(R.id.fragment_my_id_tv)
    TextView emailTv;
    @BindView(R.id.fragment_my_level_tv)
    TextView levelTv;
    @BindView(R.id.fragment_my_experience_tv)
    TextView experienceTv;
    @BindView(R.id.fragment_my_level_progress)
    LevelProgressView levelProgressView;


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_my;
    }

    /**
     * Pairs with the unregister call in onDestroy, so the helper stops calling onLevelUpdate once
     * the fragment is destroyed.
     */
    @Override
    protected void init() {
        LevelUpdateHelper.getInstance().registerListener(this);
    }


    @Override
    public void onResume() {
        // Both this and onHiddenChanged refresh the card. onResume covers returning from another
        // activity, while a fragment switched with show/hide gets onHiddenChanged(false) and no
        // onResume.
        super.onResume();
        initView();
        onLevelUpdate();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only becoming visible triggers a refresh; hiding does nothing.
        if (!hidden) {
            initView();
            onLevelUpdate();
        }
    }

    @Override
    public void onDestroy() {
        LevelUpdateHelper.getInstance().unRegisterListener(this);
        super.onDestroy();
    }

    private void initView() {
        // A null bean means no user info was saved. Then only the nickname is blanked, and the
        // email and avatar keep whatever they showed before.
        UserInfoBean info = SpUtils.getShareData("key_user_info", UserInfoBean.class);
        if (info == null) {
            tv_nick_name.setText("");
            return;
        }
        // An empty nickname leaves the previous text in place instead of blanking it.
        if (!StringUtils.isEmpty(info.getNickname())) {
            tv_nick_name.setText(info.getNickname());
        }

        emailTv.setText(info.getEmail());

        // The path defaults to an empty string, so with no saved picture loadHead is skipped and
        // the avatar stays as the layout or an earlier load left it.
        String headPath = (String) SpUtils.getData("key_user_head_path", "");
        if (!TextUtils.isEmpty(headPath)) {
            ImageUtils.loadHead(headPath, avatarImg, R.mipmap.ico_head_def);
        }
    }

    @OnClick({R.id.fragment_my_info_rl, R.id.fragment_my_permission_management_rl, R.id.fragment_my_about_rl, R.id.fragment_my_health_care_rl,
            R.id.fragment_my_call_reminder_rl, R.id.fragment_my_sms_rl, R.id.fragment_my_feedback_rl, R.id.fragment_my_unit_rl,
            R.id.fragment_my_qr_code_img, R.id.fragment_my_account_safe_rl, R.id.fragment_my_profile_rl})
    public void click(View view) {

        // Info and profile rows share one case and open the same screen. An id with no case falls
        // through and does nothing.
        switch (view.getId()) {
            case R.id.fragment_my_info_rl:
            case R.id.fragment_my_profile_rl:
                showActivity(UserInfoActivity.class);
                break;
            case R.id.fragment_my_permission_management_rl:
                showActivity(PermissionActivity.class);
                break;
            case R.id.fragment_my_about_rl:  //关于,传入是否有新版本
                Intent intent = new Intent(mActivity, SettingActivity.class);
                intent.putExtra("hasNewVersion", mActivity.isHasNewVersion());
                mActivity.startActivity(intent);
                break;
            case R.id.fragment_my_health_care_rl:
                // Health care needs network data storage. With any other storage type a dialog
                // offers to open DataStorageActivity instead, and the return skips opening
                // HealthCareActivity.
                if (AppConfig.getInstance().getDataStorageType() != DataStorageType.NETWORK) {
                    new QMUIDialog.MessageDialogBuilder(mActivity)
                            .setTitle(R.string.hint_text)
                            .setMessage(R.string.msg_health_care_data_storage)
                            .addAction(R.string.cancenl, (dialog, index) -> {
                                dialog.dismiss();
                            })
                            .addAction(R.string.go_set, (dialog, index) -> {
                                showActivity(DataStorageActivity.class);
                                dialog.dismiss();
                            })
                            .create()
                            .show();
                    return;
                }
                showActivity(HealthCareActivity.class);
                break;
            case R.id.fragment_my_call_reminder_rl:
                showActivity(CallReminderActivity.class);
                break;
            case R.id.fragment_my_sms_rl:
                showActivity(SMSManagerActivity.class);
                break;
            case R.id.fragment_my_feedback_rl:
                showActivity(FeedbackActivity.class);
                break;
            case R.id.fragment_my_unit_rl:
                showActivity(SetUnitActivity.class);
                break;
            case R.id.fragment_my_qr_code_img:
                showActivity(MyQrCodeActivity.class);
                break;
            case R.id.fragment_my_account_safe_rl:
                showActivity(LoginSafeActivity.class);
                break;
        }
    }

    private void startScan() {
        int permission = ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION);
        boolean isAuthorize = (permission == PackageManager.PERMISSION_GRANTED);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            int permission2 = ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.BLUETOOTH_SCAN);
            boolean isAuthorizeScan = (permission2 == PackageManager.PERMISSION_GRANTED);
            int permission3 = ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.BLUETOOTH_CONNECT);
            boolean isAuthorizeConnect = (permission3 == PackageManager.PERMISSION_GRANTED);
            isAuthorize = isAuthorize && isAuthorizeScan && isAuthorizeConnect;
        }
        if (isAuthorize) {
            startSearch();
        } else {
            QMUIDialog dialog = new QMUIDialog.MessageDialogBuilder(mActivity)
                    .setTitle(getString(R.string.permission_no_location_title))
                    .setMessage(getString(R.string.permission_no_location_msg))
                    .addAction(getString(R.string.cancenl), (dialog1, index) -> {
                        dialog1.dismiss();
                    })
                    .addAction(getString(R.string.go_set), (dialog1, index) -> {
                        boolean shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.ACCESS_FINE_LOCATION);
                        if (shouldShowRationale) {
                            final List<String> permissionsList = new ArrayList<>();
                            permissionsList.add(Manifest.permission.ACCESS_FINE_LOCATION);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                permissionsList.add(Manifest.permission.BLUETOOTH_SCAN);
                                permissionsList.add(Manifest.permission.BLUETOOTH_CONNECT);
                            }
                            requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), 1001);
                        } else {
                            // 跳转到应用详情页手动开启权限
                            Intent intent = new Intent();
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            Uri uri = Uri.fromParts("package", mActivity.getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        }
                        dialog1.dismiss();
                    })
                    .create();
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 权限不可用
        if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Only the first grant result is checked, so a request counts as granted when its first
        // permission is. Code 1002 resumes device search, 1003 opens the contact screen, and other
        // codes do nothing.
        if (requestCode == 1002) {
            startSearch();
        } else if (requestCode == 1003) {
            showActivity(ContactActivity.class);
        }
    }

    private void startSearch() {
        // A band that is connecting or already connected only gets a toast. Otherwise any running
        // scan is stopped first, so the scan screen never opens while this manager is still
        // scanning.
        if (MBleManager.getInstance().isConnecting()) {
            ToastTool.showNormalShort(getActivity(), getString(R.string.connectting_text));
        } else if (MBleManager.getInstance().isConnect()) {
            ToastTool.showNormalShort(getActivity(), getString(R.string.text_bracelet_connect));
        } else {
            if (MBleManager.getInstance().isScanning()) {
                MBleManager.getInstance().stopScan();
            }
            if (MBleManager.getInstance().isConnecting()) {
                MBleManager.getInstance().disconnect();
            }
            showActivity(BleScanActivity.class);
        }
    }

    @Override
    public void onLevelUpdate() {
        // The loop below expects this list in ascending need_step order, because it picks the
        // first level whose requirement the steps have not yet reached.
        List<LevelInfoBean> beanList = SpUtils.getShareData("sport_level_list", new TypeToken<List<LevelInfoBean>>() {
        }.getType());
        // Total steps are looked up by the logged-in uid, so getLoginInfo() must return non-null
        // here.
        AllHistoryStepBean bean = DataManagerFactory.getInstance().getAllHistoryStepManager().query(AppConfig.getInstance().getLoginInfo().getUid());
        // With no total yet, the service counts the stored steps, saves the total and notifies.
        if (bean == null) {
            mActivity.startService(new Intent(mActivity, UpdateLevelDataService.class));
        }
        // Without the level list, the card can only show the level name stored with the step
        // total. With no total, the method returns and leaves the card as it was.
        if (beanList == null || bean == null) {
            if (bean != null) {
                mActivity.runOnUiThread(() -> levelTv.setText(bean.getLevelName()));
            }
            return;
        }
        // 找到第一个步数未达到的等级
        for (int i = 0; i < beanList.size(); i++) {
            // Example: with need_step values 1000, 5000 and 10000 and 3200 steps, 3200 is not
            // below 1000 but is below 5000. The card then shows the second level's name, 3200/5000
            // and progress 64.
            if (bean.getSteps() < beanList.get(i).getNeed_step()) {
                updateLevelInfo(beanList.get(i).getLevel_name(), bean.getSteps(), beanList.get(i).getNeed_step());
                return;
            }
        }
        // Every level reached: show the highest level as full.
        if (!beanList.isEmpty()) {
            // Steps past the top requirement are not shown: 12000 steps against a top need of
            // 10000 display as 10000/10000. An empty list leaves the card unchanged.
            LevelInfoBean top = beanList.get(beanList.size() - 1);
            updateLevelInfo(top.getLevel_name(), top.getNeed_step(), top.getNeed_step());
        }
    }

    /**
     * While step < needStep, progress falls in 0..99 for non-negative steps; e.g. 2500/5000
     * gives 50, and integer division turns 999/1000 into 99. The highest level, reached, is 100.
     */
    private void updateLevelInfo(String levelName, int step, int needStep) {
        // Every displayed update also starts UpdateLevelDataService. runOnUiThread runs the view
        // changes at once on the main thread and queues them from any other thread. needStep must
        // be positive, since the percentage divides by it.
        mActivity.startService(new Intent(mActivity, UpdateLevelDataService.class));
        mActivity.runOnUiThread(() -> {
            levelTv.setText(levelName);
            experienceTv.setText(step + "/" + needStep);
            levelProgressView.setProgress(step * 100 / needStep);
        });
    }


}
