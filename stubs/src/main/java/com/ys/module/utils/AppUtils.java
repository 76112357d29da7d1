// Stand-in for com.ys.module.utils.AppUtils (a private helper library that no registry serves):
// the app's version name, read from the PackageManager.
package com.ys.module.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {

    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
