/*
 * Renders into new ARGB_8888 bitmaps and leaves the input bitmaps unchanged. One method copies a
 * view onto a white background at its current size. The other draws a QR code, then draws a logo
 * over it, scaled about the code's centre.
 */
package com.brirolor.fitpray.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

/**
 * 截图：页面中一块区域，二维码中间加 logo
 */
public class ScreenshotsUtils {

    /**
     * 把 view 画到一张同样大小的图上（背景白色）
     */
    public static Bitmap getAreaBitmap(Activity activity, View view) {
        // Each side is at least 1 px because Bitmap.createBitmap rejects a zero size, which a view
        // has before its first layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 在二维码中间画 logo，logo 缩放到二维码宽度的 1/5
     */
    public static Bitmap addLogoToQRCode(Bitmap qrCode, Bitmap logo) {
        if (qrCode == null) {
            return null;
        }
        if (logo == null) {
            return qrCode;
        }
        int qrWidth = qrCode.getWidth();
        int qrHeight = qrCode.getHeight();
        float scale = qrWidth / 5f / logo.getWidth();
        Bitmap result = Bitmap.createBitmap(qrWidth, qrHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(qrCode, 0, 0, null);
        canvas.scale(scale, scale, qrWidth / 2f, qrHeight / 2f);
        // The logo is placed centred at its own size, and the scale about the centre then shrinks
        // it to a fifth of the width. For example, a 500 px code and a 200 px logo give scale 0.5,
        // and the box from 150 to 350 becomes 200 to 300.
        canvas.drawBitmap(logo, (qrWidth - logo.getWidth()) / 2f, (qrHeight - logo.getHeight()) / 2f, null);
        return result;
    }
}
