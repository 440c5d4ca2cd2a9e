package com.elroza.carapp.data;

/**
 * 保险公司同步
 */
public class RequestDataInsuranceCompany extends RequestData {

    private String identity; // 身份识别

    public RequestDataInsuranceCompany(String identity) {
        this.identity = identity;
    }
}
