// Stand-in for ycpermission.runchinaup.core.callback.PermissionCallback (ycpermission is not served on Maven
// Central): told that every asked permission is held, or which were granted and which denied.
package ycpermission.runchinaup.core.callback;

import java.util.List;

public interface PermissionCallback {

    void onGetAllPermission();

    void onPermissionsGranted(int requestCode, List<String> perms);

    void onPermissionsDenied(int requestCode, List<String> perms);
}
