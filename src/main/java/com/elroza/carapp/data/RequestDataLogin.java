package com.elroza.carapp.data;

/**
 * 登录
 */
public class RequestDataLogin extends RequestData {

    private String identity; // 手机号
    private String password; // 密码

    public RequestDataLogin(String identity, String password) {
        this.identity = identity;
        this.password = password;
    }
}
