/*
 * Payload for a call request, pairing the caller's identity with the called number; Gson writes
 * both fields under their field names.
 */
package com.elroza.carapp.data;

/**
 * 呼叫
 */

public class RequestDataCall extends RequestData {

    private String called; // 被叫用户对应号码
    private String identity; // 身份识别

    /**
     * Arguments come identity first, unlike the field order.
     */
    public RequestDataCall(String identity, String called) {
        this.called = called;
        this.identity = identity;
    }

    public String getCalled() {
        return called;
    }

    public String getIdentity() {
        return identity;
    }

    public void setCalled(String called) {
        this.called = called;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }
}
