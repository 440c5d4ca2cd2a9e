package com.elroza.carapp.data;

/**
 * 洗车修车店同步
 */
public class RequestDataShopSync extends RequestData {

    private String identity; // 身份识别

    public RequestDataShopSync(String identity) {
        this.identity = identity;
    }
}
