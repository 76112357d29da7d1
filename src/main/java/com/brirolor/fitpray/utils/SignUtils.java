/*
 * Builds request signatures. The parameters are sorted by name into a "k=v&" string, the secret is
 * appended, and the MD5 hex of the result is upper-cased. The login variant first writes the
 * current authcode into the caller's map, so the authcode is both signed and sent.
 */
package com.brirolor.fitpray.utils;

import com.brirolor.fitpray.AppConfig;

import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * 请求签名: 参数按名排序拼成 "k1=v1&k2=v2&...&key=secret", 取 md5 (大写).
 * 登录后的接口 (isLogin) 先把 authcode 放进参数, 一起签名、一起提交.
 */
public class SignUtils {

    //Constants.getPubQueryMap() 的 appid 对应的签名密钥
    private static final String APP_SECRET = "YOUR_APP_SECRET";

    public static String getSign(Map<String, ? super String> params, boolean isLogin) {
        return getSign(params, isLogin, APP_SECRET);
    }

    public static String getSign(Map<String, ? super String> params, boolean isLogin, String secret) {
        if (isLogin) {
            String authcode = AppConfig.getInstance().getLoginInfo().getAuthcode();
            // This writes into the caller's map, so the authcode is sent as well as signed; a
            // missing authcode becomes an empty value.
            params.put("authcode", authcode == null ? "" : authcode);
        }
        return sign(params, secret);
    }

    /**
     * 不含 sign 本身, 值为 null 的参数按空串计
     */
    private static String sign(Map<String, ?> params, String secret) {
        StringBuilder builder = new StringBuilder();
        // TreeMap orders keys by String.compareTo, so uppercase letters sort before lowercase. For
        // example, {b=2, a=1} with secret s yields "a=1&b=2&key=s".
        for (Map.Entry<String, ?> entry : new TreeMap<>(params).entrySet()) {
            if ("sign".equals(entry.getKey())) {
                continue;
            }
            builder.append(entry.getKey()).append('=')
                    .append(entry.getValue() == null ? "" : entry.getValue()).append('&');
        }
        builder.append("key=").append(secret);
        return StringUtils.md5Encode32(builder.toString()).toUpperCase(Locale.ENGLISH);
    }
}
