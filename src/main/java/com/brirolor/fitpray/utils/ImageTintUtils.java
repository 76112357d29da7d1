/*
 * Tints ImageView icons from a color resource or a hex string through setImageTintList.
 */
package com.brirolor.fitpray.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

/**
 * 图标着色
 */
public class ImageTintUtils {

    /**
     * @param colorRes 颜色资源
     */
    public static void changeImageTint(Context context, ImageView imageView, int colorRes) {
        imageView.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, colorRes)));
    }

    public static void setImageTint(Context context, ImageView imageView, int colorRes) {
        // Same as changeImageTint.
        changeImageTint(context, imageView, colorRes);
    }

    /**
     * @param hex "RRGGBB" 或 "AARRGGBB", 不带 #
     */
    public static void changeImageTintRGB(ImageView imageView, String hex) {
        // Color.parseColor throws IllegalArgumentException for bad input; "FF0000" is opaque red,
        // and "80FF0000" is the same red at about half opacity.
        imageView.setImageTintList(ColorStateList.valueOf(Color.parseColor("#" + hex)));
    }
}
