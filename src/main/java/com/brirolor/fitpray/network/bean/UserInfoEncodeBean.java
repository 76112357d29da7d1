/*
 * Result of getUserInfo, holding the profile as an encoded info string that getDecodeInfo turns
 * back into a UserInfoBean.
 */
package com.brirolor.fitpray.network.bean;

import android.text.TextUtils;

import com.brirolor.fitpray.utils.JsonUtils;
import com.brirolor.fitpray.utils.StringUtils;

import java.nio.charset.StandardCharsets;

/**
 * 获取用户资料的返回: info 为用户资料 JSON 经 StringUtils.encodeInfo 同样方式编码后的字符串
 */
public class UserInfoEncodeBean {
    private String info;

    /**
     * @return 解码后的用户资料, info 为空时为 null
     */
    public UserInfoBean getDecodeInfo() {
        if (TextUtils.isEmpty(info)) {
            return null;
        }
        // The decoded bytes are read as UTF-8, and the resulting text is then parsed as JSON into
        // UserInfoBean.
        String json = new String(StringUtils.decodeInfoToBytes(info), StandardCharsets.UTF_8);
        return JsonUtils.fromJson(json, UserInfoBean.class);
    }
}
