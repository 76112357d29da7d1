// Stand-in for ycpermission.runchinaup.core.YCPermissionRequester (ycpermission is not served on Maven Central):
// asks for the permissions of a RequestPermissionInfo (first explaining them in a dialog when Android says so),
// reports the answer to a PermissionCallback, and for permissions denied for good offers the app's settings
// screen; hands on to ContextCompat/ActivityCompat and AlertDialog.
package ycpermission.runchinaup.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import ycpermission.runchinaup.core.callback.PermissionCallback;

public class YCPermissionRequester {

    private static final int REQUEST_CODE = 0x5943;

    private final RequestPermissionInfo permissionInfo;

    public YCPermissionRequester(RequestPermissionInfo permissionInfo) {
        this.permissionInfo = permissionInfo;
    }

    public RequestPermissionInfo getPermissionInfo() {
        return permissionInfo;
    }

    public void requestPermission(Activity activity, PermissionCallback callback) {
        List<String> denied = new ArrayList<>();
        boolean explain = false;
        for (String permission : permissionInfo.getPermissionArr()) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
                explain |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
        }
        if (denied.isEmpty()) {
            callback.onGetAllPermission();
            return;
        }
        String[] asked = denied.toArray(new String[0]);
        if (explain && permissionInfo.getPermissionMessage() != null) {
            new AlertDialog.Builder(activity)
                    .setTitle(permissionInfo.getPermissionTitle())
                    .setMessage(permissionInfo.getPermissionMessage())
                    .setPositiveButton(permissionInfo.getPermissionSureText(),
                            (dialog, which) -> ActivityCompat.requestPermissions(activity, asked, REQUEST_CODE))
                    .setNegativeButton(permissionInfo.getPermissionCancelText(),
                            (dialog, which) -> callback.onPermissionsDenied(REQUEST_CODE, denied))
                    .show();
        } else {
            ActivityCompat.requestPermissions(activity, asked, REQUEST_CODE);
        }
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults,
                                           PermissionCallback callback) {
        if (requestCode != REQUEST_CODE) return;
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        }
        if (!granted.isEmpty()) callback.onPermissionsGranted(requestCode, granted);
        if (denied.isEmpty()) {
            callback.onGetAllPermission();
        } else {
            callback.onPermissionsDenied(requestCode, denied);
        }
    }

    /** When a denied permission may no longer be asked for, offers the app's settings screen to grant it. */
    public void checkDeniedPermissionsNeverAskAgain(Activity activity, List<String> deniedPerms) {
        for (String permission : deniedPerms) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                new AlertDialog.Builder(activity)
                        .setTitle(permissionInfo.getPermissionTitle())
                        .setMessage(permissionInfo.getAgainPermissionMessage())
                        .setPositiveButton(permissionInfo.getAgainPermissionSureText(), (dialog, which) ->
                                activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.fromParts("package", activity.getPackageName(), null))))
                        .setNegativeButton(permissionInfo.getAgainPermissionCancelText(), null)
                        .show();
                return;
            }
        }
    }
}
