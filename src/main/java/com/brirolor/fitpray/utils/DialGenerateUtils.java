package com.brirolor.fitpray.utils;

/**
 * 表盘背景/二维码图片的压缩数据 (手表的背景格式): 宽、高 (各 2 字节, 低字节在前),
 * 其后为 RGB565 像素的行程编码, 每段 3 字节: 个数 (1..255)、像素低字节、像素高字节.
 * <p>
 * 用法: getPicLen 压缩并记住结果, 返回其长度; getPicData 取出记住的数据 (每个 int 一个字节);
 * getBinBuffer 转为要推送的字节数组.
 */
public class DialGenerateUtils {

    public static final DialGenerateUtils INSTANCE = new DialGenerateUtils();

    /**
     * 最近一次 getPicLen 的压缩结果
     */
    private int[] picData = new int[0];

    private DialGenerateUtils() {
    }

    /**
     * @param pixels ARGB 像素, 逐行
     * @return 压缩后的长度 (字节)
     */
    public synchronized int getPicLen(int[] pixels, int width, int height) {
        int count = Math.min(pixels.length, width * height);
        int[] out = new int[4 + 3 * count];
        out[0] = width & 0xFF;
        out[1] = width >> 8 & 0xFF;
        out[2] = height & 0xFF;
        out[3] = height >> 8 & 0xFF;
        int len = 4;
        int i = 0;
        while (i < count) {
            int pixel = rgb565(pixels[i]);
            int run = 1;
            while (i + run < count && run < 255 && rgb565(pixels[i + run]) == pixel) {
                run++;
            }
            out[len++] = run;
            out[len++] = pixel & 0xFF;
            out[len++] = pixel >> 8 & 0xFF;
            i += run;
        }
        picData = new int[len];
        System.arraycopy(out, 0, picData, 0, len);
        return len;
    }

    /**
     * 把最近一次的压缩数据复制到 data (至多 len 个)
     */
    public synchronized void getPicData(int[] data, int len) {
        System.arraycopy(picData, 0, data, 0, Math.min(len, Math.min(data.length, picData.length)));
    }

    public byte[] getBinBuffer(int[] data) {
        byte[] buffer = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            buffer[i] = (byte) data[i];
        }
        return buffer;
    }

    private static int rgb565(int argb) {
        return ((argb >> 8) & 0xF800) | ((argb >> 5) & 0x07E0) | ((argb >> 3) & 0x001F);
    }
}
