package com.elroza.carapp.data;

/**
 * 注册
 */
public class RequestDataRegister extends RequestData {

    private String identity; // 手机号
    private String password; // 密码
    private String verificationCode; // 短信验证码

    public RequestDataRegister(String identity, String password, String verificationCode) {
        this.identity = identity;
        this.password = password;
        this.verificationCode = verificationCode;
    }
}
