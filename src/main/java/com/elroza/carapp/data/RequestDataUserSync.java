/*
 * Payload that sends a whole UserData profile with the identity; every non-transient UserData
 * field is written as a nested JSON object.
 */
package com.elroza.carapp.data;

/**
 * 用户资料更新
 */

public class RequestDataUserSync extends RequestData {

    private String identity;
    private UserData user;

    public RequestDataUserSync(String identity, UserData user) {
        this.identity = identity;
        this.user = user;
    }

    public String getIdentity() {
        return identity;
    }

    public UserData getUser() {
        return user;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setUser(UserData user) {
        this.user = user;
    }
}
