/*
 * Translates app language codes into the device's numeric language ids and back, and checks an id
 * against the device's support bitmask. getLanguageCode and getLanguage mirror each other, except
 * that "cs" and "cz" share one id, which maps back to "cz". Unknown codes become 0 going in and
 * "en" coming out.
 */
package com.brirolor.fitpray.ble.utils;

import com.brirolor.fitpray.AppConfig;

import java.util.Locale;

/**
 * 对应设备上的语言缩写
 */
public class DeviceLanguageUtils {
    /**
     * code must not be null, because a switch on a null String throws NullPointerException;
     * anything unmatched returns 0.
     */
    public static int getLanguageCode(String code){
        switch (code){
            case "zh":
                // The choice between 1 and 2 depends on the default locale's country (TW or HK
                // gives 2), not on the argument.
                return Locale.getDefault().getCountry().equals("TW") || Locale.getDefault().getCountry().equals("HK") ? 2 : 1;
            case "fr":
                return 3;
            case "es":
                return 4;
            case "pl":
                return 5;
            case "pt":
                return 6;
            case "it":
                return 7;
            case "de":
                return 8;
            case "nl":
                return 9;
            case "tr":
                return 10;
            case "ru":
                return 11;
            case "cs":
            case "cz":
                return 12;
            case "fa":
                return 13;
            case "hu":
                return 14;
            case "el":
                return 15;
            case "ar":
                return 16;
            case "tl":
                return 17;
            case "ms":
                return 18;
            case "in":
                return 19;
            case "vi":
                return 20;
            case "th":
                return 21;
            case "my":
                return 22;
            case "hi":
                return 23;
            case "ja":
                return 25;
            case "ko":
                return 24;
            case "sv":
                return 26;
            case "da":
                return 30;
            case "fi":
                return 31;
            case "iw":
                return 27;
            case "bn":
                return 28;
            case "ro":
                return 29;
            case "uk":
                return 32;
            default:
                return 0;
        }
    }


    public static boolean isSupportLanguage(int code){
        byte[] devLanguages = AppConfig.getInstance().getDeviceSettingInfo().getDeviceSupportLanguageBytes();
        // Uses the same MSB-first layout as BleUtils.getLanguage: code 11 checks byte 1, bit 7 - 3
        // = 4, and an id beyond the array is reported unsupported.
        int index = code / 8;
        int position = code % 8;
        return index < devLanguages.length && ((devLanguages[index] >> (7 - position)) & 0x01) == 1;
    }

    //对应设备语言包下标
    public static String getLanguage(int code){
        // The inverse of getLanguageCode: id 2 maps to "zh-", id 12 to "cz", and 0 or any unknown
        // id to "en".
        switch (code){
            case 1:
                return "zh";
            case 2:
                return "zh-";
            case 3:
                return "fr";
            case 4:
                return "es";
            case 5:
                return "pl";
            case 6:
                return "pt";
            case 7:
                return "it";
            case 8:
                return "de";
            case 9:
                return "nl";
            case 10:
                return "tr";
            case 11:
                return "ru";
            case 12:
                return "cz";
            case 13:
                return "fa";
            case 14:
                return "hu";
            case 15:
                return "el";
            case 16:
                return "ar";
            case 17:
                return "tl";
            case 18:
                return "ms";
            case 19:
                return "in";
            case 20:
                return "vi";
            case 21:
                return "th";
            case 22:
                return "my";
            case 23:
                return "hi";
            case 24:
                return "ko";
            case 25:
                return "ja";
            case 26:
                return "sv";
            case 27:
                return "iw";
            case 28:
                return "bn";
            case 29:
                return "ro";
            case 30:
                return "da";
            case 31:
                return "fi";
            case 32:
                return "uk";
            default:
                return "en";
        }
    }
}
