// Stand-in for SiFli's picture converter com.sifli.ezip.sifliEzipUtil (SiFli's SDK is not served on Maven Central):
// pngToEzip returns the picture's bytes unchanged, as the watch stand-in needs no eZIP compression; jpgToPng
// re-encodes a JPEG file as PNG over BitmapFactory and Bitmap.
package com.sifli.ezip;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class sifliEzipUtil {

    public static byte[] pngToEzip(byte[] png, String colorFormat, int alpha, int boardType) {
        return png;
    }

    public static void jpgToPng(String jpgPath, String pngPath) {
        Bitmap bitmap = BitmapFactory.decodeFile(jpgPath);
        if (bitmap == null) return;
        File out = new File(pngPath);
        if (out.getParentFile() != null) out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        } catch (IOException ignored) {
        }
    }
}
