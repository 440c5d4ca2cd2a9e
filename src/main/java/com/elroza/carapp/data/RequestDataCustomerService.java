/*
 * Payload asking for customer-service data, sending the caller's identity and a last-modify time
 * as plain strings; the JSON keys match the field names.
 */
package com.elroza.carapp.data;

/**
 * 客服同步
 */

public class RequestDataCustomerService extends RequestData {

    private String identity; // 身份识别
    /**
     * No format is checked here; a null value is still sent, as JSON null.
     */
    private String lastModifyTime;

    public RequestDataCustomerService(String identity, String lastModifyTime) {
        this.identity = identity;
        this.lastModifyTime = lastModifyTime;
    }

    public String getIdentity() {
        return identity;
    }

    public String getLastModifyTime() {
        return lastModifyTime;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setLastModifyTime(String lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }
}
