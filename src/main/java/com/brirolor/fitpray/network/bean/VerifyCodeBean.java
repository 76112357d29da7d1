/*
 * Holds the client_id returned by Request.getMailCode.
 */
package com.brirolor.fitpray.network.bean;

/**
 * 发送邮箱验证码的返回, client_id 随注册/绑定一起提交
 */
public class VerifyCodeBean {
    private String client_id;

    public String getClient_id() {
        return client_id;
    }
}
