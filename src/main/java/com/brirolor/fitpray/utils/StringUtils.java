/*
 * Small string helpers for requests and display: random digit nonces, MD5 hex, Base64 of UTF-8
 * text, email and number checks, and English-locale formatting and truncation.
 */
package com.brirolor.fitpray.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtils {

    private static final Pattern EMAIL_PATTERN = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    /**
     * 请求用的随机数（nonce），8 位数字
     */
    public static String getRandomNum() {
        // Digits are drawn independently, so leading zeros are kept and the result always has 8
        // characters.
        Random random = new Random();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            builder.append(random.nextInt(10));
        }
        return builder.toString();
    }

    /**
     * 32 位小写 md5
     */
    public static String md5Encode32(String str) {
        return md5Encode32(str.getBytes(StandardCharsets.UTF_8));
    }

    public static String md5Encode32(byte[] bytes) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(bytes);
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff makes negative bytes unsigned and %02x pads each to two digits, so the
                // 16-byte digest yields 32 characters.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // Callers get an empty string instead of an exception if MD5 is unavailable.
            return "";
        }
    }

    /**
     * 上传用户信息时对每个字段编码（Base64）
     */
    public static String encodeInfo(String info) {
        // NO_WRAP keeps the whole output on one line.
        return Base64.encodeToString(info.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * 解码服务器下发的编码内容（Base64）
     */
    public static byte[] decodeInfoToBytes(String info) {
        return Base64.decode(info, Base64.DEFAULT);
    }

    public static boolean isEmail(String email) {
        return !TextUtils.isEmpty(email) && EMAIL_PATTERN.matcher(email).matches();
    }

    public static boolean isEmpty(String str) {
        // Unlike TextUtils.isEmpty, whitespace-only text counts as empty here.
        return str == null || str.trim().length() == 0;
    }

    /**
     * 格式化字符串，数字统一用英文格式
     */
    public static String formatStr(String format, Object... args) {
        return String.format(Locale.ENGLISH, format, args);
    }

    /**
     * 毫秒转 mm:ss
     */
    public static String formatTime(long millis) {
        long seconds = millis / 1000;
        // 125000 ms gives 125 s and "02:05". Minutes are not capped at 59, so one hour shows
        // "60:00".
        return formatStr("%02d:%02d", seconds / 60, seconds % 60);
    }

    public static boolean isDouble(String str) {
        try {
            // Catching Exception covers both NumberFormatException and the NullPointerException
            // thrown for null.
            Double.parseDouble(str);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 保留最多 num 位小数（截断）
     */
    public static String removeDecimal(String value, int num) {
        int index = value.indexOf(".");
        // The value comes back unchanged if it has no point or already has num or fewer decimals.
        if (index < 0 || value.length() - index - 1 <= num) {
            return value;
        }
        // For "3.14159" with num 2, the cut is at 1 + 2 + 1 = 4, giving "3.14". With num 0 the
        // point is dropped too, giving "3".
        return num == 0 ? value.substring(0, index) : value.substring(0, index + num + 1);
    }
}
