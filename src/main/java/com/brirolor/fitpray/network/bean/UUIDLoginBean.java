/*
 * Login result shared by postUUIDLogin, postLogin and postRegisterEmail. Only password has a
 * setter, so callers can replace it after parsing.
 */
package com.brirolor.fitpray.network.bean;

/**
 * 登录返回: 用户 id, 登录凭证 authcode; 游客登录还返回账号和密码
 */
public class UUIDLoginBean {
    private String uid;
    private String authcode;
    private String account;
    private String password;

    public String getUid() {
        return uid;
    }

    public String getAuthcode() {
        return authcode;
    }

    public String getAccount() {
        return account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
