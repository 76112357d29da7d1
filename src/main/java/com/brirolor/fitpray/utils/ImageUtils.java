/*
 * Raw pixel bytes of a bitmap and a tint by color value.
 */
package com.brirolor.fitpray.utils;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.widget.ImageView;

import java.nio.ByteBuffer;

/**
 * 图片数据与着色
 */
public class ImageUtils {

    /**
     * 位图的原始像素数据 (ARGB_8888 时每像素 R、G、B、A 四字节)
     */
    public static byte[] getRawImageData(Bitmap bitmap) {
        if (bitmap.getConfig() != Bitmap.Config.ARGB_8888) {
            // Other pixel configs are first copied to ARGB_8888 so the bytes are always 4 per
            // pixel.
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        }
        // getByteCount covers row stride times height, so the array matches what
        // copyPixelsToBuffer writes.
        ByteBuffer buffer = ByteBuffer.allocate(bitmap.getByteCount());
        bitmap.copyPixelsToBuffer(buffer);
        return buffer.array();
    }

    /**
     * @param color 颜色值
     */
    public static void changeImageTint(ImageView imageView, int color) {
        imageView.setImageTintList(ColorStateList.valueOf(color));
    }
}
