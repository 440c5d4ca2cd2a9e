package com.elroza.carapp.data;

/**
 * 客服同步响应
 */
public class ResponseCustomerService {

    private int code;
    private String msg;
    private ResponseDataCustomerServiceList data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ResponseDataCustomerServiceList getData() {
        return data;
    }
}
