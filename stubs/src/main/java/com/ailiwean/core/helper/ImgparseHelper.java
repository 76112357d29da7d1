// Stand-in for ailiwean's QR kit com.ailiwean.core.helper.ImgparseHelper (the kit is not served on Maven Central):
// reads a QR code (or another barcode) from a picture; hands on to zxing core's MultiFormatReader.
package com.ailiwean.core.helper;

import android.graphics.Bitmap;

import com.ailiwean.core.zxing.core.Result;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

public final class ImgparseHelper {

    public static final ImgparseHelper INSTANCE = new ImgparseHelper();

    private ImgparseHelper() {
    }

    /** The code's text, or null when the picture is null or holds no readable code. */
    public Result parseBitmap(Bitmap bitmap) {
        if (bitmap == null) return null;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            com.google.zxing.Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))), hints);
            return new Result(result.getText());
        } catch (ReaderException e) {
            return null;
        }
    }
}
