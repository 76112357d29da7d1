/*
 * Constructing the object starts the check, so callers keep no reference and call nothing else.
 * The request map is the public query map signed with SignUtils, and the reply arrives through
 * NetWorkManager.toSubscribe. Both callbacks check that the activity is not finishing before
 * showing a toast or the dialog, because the reply can arrive after the page has closed.
 */
package com.brirolor.fitpray.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.brirolor.fitpray.Constants;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.network.NetWorkManager;
import com.brirolor.fitpray.network.bean.AppVersionBean;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.ys.module.toast.ToastTool;

import java.util.Map;

/**
 * App 版本检查：创建即向后台查询最新版本，比本机 versionCode 新时弹窗，点"更新"用浏览器打开下载地址。
 * isShowTips 为 true（用户手动检查）时，已是最新版本或请求失败也给出提示。
 */
public class AppUpdateUtils {

    private final Activity activity;
    private final boolean isShowTips;

    public AppUpdateUtils(Activity activity, boolean isShowTips) {
        this.activity = activity;
        this.isShowTips = isShowTips;
        checkVersion();
    }

    private void checkVersion() {
        Map<String, String> params = Constants.getPubQueryMap();
        // sign is added after the other parameters, as the Request interface expects.
        params.put("sign", SignUtils.getSign(params, false));
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().getAppVersion(params), bean -> {
            if (activity.isFinishing()) {
                return;
            }
            // Integer version codes are compared. With a local 12 and a server 13 the dialog
            // opens. A server value of 12 or lower shows the newest-version toast only when
            // isShowTips is set.
            if (bean.getVersion_code() > getVersionCode()) {
                showUpdateDialog(bean);
            } else if (isShowTips) {
                ToastTool.showNormalShort(activity, R.string.app_newest_version);
            }
        }, error -> {
            if (isShowTips && !activity.isFinishing()) {
                ToastTool.showNormalShort(activity, R.string.net_error);
            }
        });
    }

    private int getVersionCode() {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package is not found the local code is 0, so any server version above 0
            // offers the update.
            return 0;
        }
    }

    private void showUpdateDialog(AppVersionBean bean) {
        new QMUIDialog.MessageDialogBuilder(activity)
                .setTitle(activity.getString(R.string.app_new_version_title, bean.getVersion_name()))
                .setMessage(bean.getContent())
                .addAction(R.string.cancenl, (dialog, index) -> dialog.dismiss())
                .addAction(R.string.text_update, (dialog, index) -> {
                    dialog.dismiss();
                    // The URL from the reply is opened with a VIEW intent, leaving the download to
                    // whichever app handles that link.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getUrl())));
                })
                .create()
                .show();
    }
}
