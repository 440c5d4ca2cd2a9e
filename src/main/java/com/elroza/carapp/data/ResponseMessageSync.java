package com.elroza.carapp.data;

/**
 * 消息同步响应
 */
public class ResponseMessageSync {

    private int code;
    private String msg;
    private ResponseDataMessageList data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ResponseDataMessageList getData() {
        return data;
    }
}
