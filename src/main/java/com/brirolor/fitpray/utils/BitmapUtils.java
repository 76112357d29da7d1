/*
 * Turns Android bitmaps into JPEG or PNG files, ARGB pixel arrays, little-endian RGB565 bytes and
 * the three parts of an uncompressed 24-bit BMP. Every encode goes through toBytes, which
 * compresses into memory so a size can be checked before anything is written, and every save goes
 * through write, which creates the folder first. The BMP builders return their parts separately; a
 * caller joins file header, info header and pixel data in that order, and with no palette the
 * pixel offset is 14 + 40 = 54. A static field holds the last converted 565 background between the
 * set and get calls.
 */
package com.brirolor.fitpray.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 表盘/二维码图片处理: 缩放、压缩、保存, 像素数据与 BMP 数据
 */
public class BitmapUtils {

    /**
     * 最近一次转换好的 565/PAR 表盘背景数据 (OTAUtils 推送时读取)
     */
    private static byte[] bmp565Bytes;

    /**
     * Returns the stored array itself, not a copy, and null until setBmp565Bytes has been called.
     */
    public static byte[] getBmp565Bytes() {
        return bmp565Bytes;
    }

    public static void setBmp565Bytes(byte[] bytes) {
        bmp565Bytes = bytes;
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        // Passing true applies bilinear filtering, which smooths the result when the image is
        // shrunk.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * 以 JPEG 质量 quality 重新编码再解码
     */
    public static Bitmap compressImage(Bitmap bitmap, int quality) {
        // JPEG has no alpha, so transparent areas come back opaque; decodeByteArray returns null
        // if the bytes cannot be decoded.
        byte[] jpg = toBytes(bitmap, Bitmap.CompressFormat.JPEG, quality);
        return BitmapFactory.decodeByteArray(jpg, 0, jpg.length);
    }

    /**
     * 同 compressImage, 解码为 ARGB_8888 (PAR 转换需要每像素 4 字节)
     */
    public static Bitmap compressImage2(Bitmap bitmap, int quality) {
        byte[] jpg = toBytes(bitmap, Bitmap.CompressFormat.JPEG, quality);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        return BitmapFactory.decodeByteArray(jpg, 0, jpg.length, options);
    }

    /**
     * 保存为 dir/name.jpg
     */
    public static void saveBitmap(Bitmap bitmap, String dir, String name, int quality) {
        write(toBytes(bitmap, Bitmap.CompressFormat.JPEG, quality), dir, name + ".jpg");
    }

    /**
     * 保存为 dir/name.png
     */
    public static void saveBitmapPng(Bitmap bitmap, String dir, String name, int quality) {
        // PNG is lossless, so Bitmap.compress ignores quality here.
        write(toBytes(bitmap, Bitmap.CompressFormat.PNG, quality), dir, name + ".png");
    }

    /**
     * 保存为 dir/name.jpg, 质量从 100 每次降 5, 直到不大于 maxSize 字节 (最低 5)
     */
    public static void compressAndSaveImage(Bitmap bitmap, String dir, String name, long maxSize) {
        int quality = 100;
        byte[] jpg = toBytes(bitmap, Bitmap.CompressFormat.JPEG, quality);
        // Tries qualities 100, 95, … down to 5, which is at most 20 encodes; if even quality 5
        // exceeds maxSize, those bytes are written anyway.
        while (jpg.length > maxSize && quality > 5) {
            quality -= 5;
            jpg = toBytes(bitmap, Bitmap.CompressFormat.JPEG, quality);
        }
        write(jpg, dir, name + ".jpg");
    }

    /**
     * ARGB 像素, 逐行
     */
    public static int[] getPicturePixel(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        // A stride equal to width packs the rows back to back, so pixel (x, y) is at index y *
        // width + x.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return pixels;
    }

    /**
     * RGB565 像素, 每像素 2 字节, 低字节在前
     */
    public static byte[] get565PicturePixel(Bitmap bitmap) {
        int[] pixels = getPicturePixel(bitmap);
        byte[] data = new byte[pixels.length * 2];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            // Keeps the top 5, 6 and 5 bits of R, G and B and drops alpha, e.g. 0xFF123456 gives
            // 0x1000 | 0x01A0 | 0x000A = 0x11AA, stored as 0xAA then 0x11.
            int rgb565 = ((p >> 8) & 0xF800) | ((p >> 5) & 0x07E0) | ((p >> 3) & 0x001F);
            data[i * 2] = (byte) rgb565;
            data[i * 2 + 1] = (byte) (rgb565 >> 8);
        }
        return data;
    }

    /**
     * BMP 24 位像素数据: 自下而上逐行, BGR, 每行补齐到 4 字节
     */
    public static byte[] addBMP_RGB_888(int[] pixels, int width, int height) {
        // Rounds each row up to a multiple of 4 bytes, e.g. width 3 is 9 bytes and becomes 12; the
        // padding bytes stay zero from the new array.
        int rowSize = (width * 3 + 3) / 4 * 4;
        byte[] data = new byte[rowSize * height];
        for (int y = 0; y < height; y++) {
            // BMP rows run bottom-up, so source row 0 is written as the last row.
            int row = (height - 1 - y) * rowSize;
            for (int x = 0; x < width; x++) {
                int p = pixels[y * width + x];
                // The low byte of an ARGB int is blue, so this writes B, G, R; alpha is dropped.
                data[row + x * 3] = (byte) p;
                data[row + x * 3 + 1] = (byte) (p >> 8);
                data[row + x * 3 + 2] = (byte) (p >> 16);
            }
        }
        return data;
    }

    /**
     * BMP 文件头 (14 字节)
     */
    public static byte[] addBMPImageHeader(int fileSize, int offset) {
        byte[] header = new byte[14];
        // The reserved bytes 6 to 9 stay zero.
        header[0] = 'B';
        header[1] = 'M';
        putInt(header, 2, fileSize);
        putInt(header, 10, offset);
        return header;
    }

    /**
     * BMP 信息头 (40 字节), 24 位, 不压缩
     */
    public static byte[] addBMPImageInfosHeader(int width, int height, int dataLength) {
        byte[] info = new byte[40];
        putInt(info, 0, 40);
        // A positive height marks bottom-up rows, which matches addBMP_RGB_888; compression (bytes
        // 16 to 19) stays 0, meaning uncompressed.
        putInt(info, 4, width);
        putInt(info, 8, height);
        info[12] = 1;
        info[14] = 24;
        putInt(info, 20, dataLength);
        return info;
    }

    private static void putInt(byte[] bytes, int at, int value) {
        for (int i = 0; i < 4; i++) {
            // Little-endian, e.g. 54 is written as 36 00 00 00 in hex.
            bytes[at + i] = (byte) (value >> (8 * i));
        }
    }

    private static byte[] toBytes(Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(format, quality, out);
        return out.toByteArray();
    }

    private static void write(byte[] bytes, String dir, String fileName) {
        File folder = new File(dir);
        if (!folder.exists()) {
            // If the folder still cannot be made, opening the file throws and the exception is
            // only printed, so the caller gets no error.
            folder.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(new File(folder, fileName))) {
            out.write(bytes);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
