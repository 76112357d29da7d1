// Stand-in for com.ys.module.utils.StatusBarUtil (a private helper library that no registry serves):
// the height of the status bar, from the framework's status_bar_height dimension.
package com.ys.module.utils;

import android.content.Context;

public class StatusBarUtil {

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
