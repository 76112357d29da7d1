// Stand-in for PictureSelector's com.luck.picture.lib.utils.StyleUtils (PictureSelector is not served on Maven
// Central): a style value counts as set when it is not 0.
package com.luck.picture.lib.utils;

public class StyleUtils {

    public static boolean checkStyleValidity(int value) {
        return value != 0;
    }
}
