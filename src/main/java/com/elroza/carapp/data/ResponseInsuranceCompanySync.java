package com.elroza.carapp.data;

import com.elroza.carapp.dao.insurancecompany.InsuranceCompany;
import java.util.List;

/**
 * 保险公司同步响应: data 就是公司列表
 */
public class ResponseInsuranceCompanySync {

    private int code;
    private String msg;
    private List<InsuranceCompany> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<InsuranceCompany> getData() {
        return data;
    }
}
