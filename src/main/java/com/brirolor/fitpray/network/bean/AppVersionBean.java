/*
 * Read-only holder of the latest version details, filled by Gson from the server response. Field
 * names match the JSON keys, hence the underscores.
 */
package com.brirolor.fitpray.network.bean;

/**
 * App 的最新版本: 版本号 (与 versionCode 比较)、版本名、更新说明、下载地址
 */
public class AppVersionBean {
    /**
     * Stays 0 if the response omits it.
     */
    private int version_code;
    private String version_name;
    private String content;
    private String url;

    public int getVersion_code() {
        return version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
