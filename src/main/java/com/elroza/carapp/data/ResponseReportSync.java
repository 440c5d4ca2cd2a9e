package com.elroza.carapp.data;

/**
 * 任务同步响应
 */
public class ResponseReportSync {

    private int code;
    private String msg;
    private ResponseDataReportList data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ResponseDataReportList getData() {
        return data;
    }
}
