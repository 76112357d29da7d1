// Stand-in for PictureSelector's com.luck.picture.lib.style.TitleBarStyle (PictureSelector is not served on Maven
// Central): the title bar's text colour, 0 (unset) by default.
package com.luck.picture.lib.style;

public class TitleBarStyle {

    private int titleTextColor;

    public int getTitleTextColor() {
        return titleTextColor;
    }
}
