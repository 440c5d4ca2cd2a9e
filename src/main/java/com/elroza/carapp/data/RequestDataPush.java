/*
 * Payload that uploads a push registration id with the device identity, so it can be sent as the
 * data of a Request.
 */
package com.elroza.carapp.data;

/**
 * 上传推送 ID
 */
public class RequestDataPush extends RequestData {

    /* 推送属性 */
    private String identity; // IMEI
    /**
     * Written under the key regId.
     */
    private String regId; // 推送Id

    public RequestDataPush(String identity, String regId) {
        this.identity = identity;
        this.regId = regId;
    }


    public String getIdentity() {
        return identity;
    }

    public String getRegId() {
        return regId;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setRegId(String regId) {
        this.regId = regId;
    }
}
