// Stand-in for PictureSelector's com.luck.picture.lib.style.SelectMainStyle (PictureSelector is not served on Maven
// Central): the status bar's colour (0, unset, by default) and whether its icons are dark.
package com.luck.picture.lib.style;

public class SelectMainStyle {

    private int statusBarColor;
    private boolean isDarkStatusBarBlack;

    public int getStatusBarColor() {
        return statusBarColor;
    }

    public boolean isDarkStatusBarBlack() {
        return isDarkStatusBarBlack;
    }
}
