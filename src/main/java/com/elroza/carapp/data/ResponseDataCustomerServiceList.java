/*
 * Holds the list of CustomerService entries returned for a customer-service sync.
 */
package com.elroza.carapp.data;

import com.elroza.carapp.dao.customerservice.CustomerService;

import java.util.List;

/**
 * 客服同步 响应
 */
public class ResponseDataCustomerServiceList {

    /**
     * The capitalized field name is used as-is as the JSON key under Gson's default naming.
     */
    private List<CustomerService> CustomService;

    public ResponseDataCustomerServiceList(List<CustomerService> customService) {
        CustomService = customService;
    }

    public List<CustomerService> getCustomService() {
        return CustomService;
    }

    public void setCustomService(List<CustomerService> customService) {
        CustomService = customService;
    }
}
