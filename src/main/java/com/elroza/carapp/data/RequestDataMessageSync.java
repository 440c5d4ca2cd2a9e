/*
 * Payload for a message sync, sending an identity and a date string; Gson uses the field names
 * identity and date as JSON keys.
 */
package com.elroza.carapp.data;

/**
 * 消息同步请求类
 */
public class RequestDataMessageSync extends RequestData {

    private String identity; // IMEI号
    /**
     * Passed through as given, without parsing.
     */
    private String date;

    public RequestDataMessageSync(String identity, String date) {
        this.identity = identity;
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public String getIdentity() {
        return identity;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }
}
