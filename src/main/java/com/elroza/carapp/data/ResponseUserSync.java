package com.elroza.carapp.data;

/**
 * 用户同步响应: data.user 是服务器上的用户资料
 */
public class ResponseUserSync {

    private int code;
    private String msg;
    private RequestDataUserSync data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public RequestDataUserSync getData() {
        return data;
    }
}
