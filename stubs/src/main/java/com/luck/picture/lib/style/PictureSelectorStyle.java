// Stand-in for PictureSelector's com.luck.picture.lib.style.PictureSelectorStyle (PictureSelector is not served on
// Maven Central): the picker's style, made of a main style and a title bar style, both unset by default.
package com.luck.picture.lib.style;

public class PictureSelectorStyle {

    private final SelectMainStyle selectMainStyle = new SelectMainStyle();
    private final TitleBarStyle titleBarStyle = new TitleBarStyle();

    public SelectMainStyle getSelectMainStyle() {
        return selectMainStyle;
    }

    public TitleBarStyle getTitleBarStyle() {
        return titleBarStyle;
    }
}
