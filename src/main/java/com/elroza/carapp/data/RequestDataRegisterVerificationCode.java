package com.elroza.carapp.data;

/**
 * 获取注册验证码
 */
public class RequestDataRegisterVerificationCode extends RequestData {

    private String identity; // 手机号

    public RequestDataRegisterVerificationCode(String identity) {
        this.identity = identity;
    }
}
