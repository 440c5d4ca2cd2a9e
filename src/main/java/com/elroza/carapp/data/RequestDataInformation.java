/*
 * Payload carrying the caller's identity and an informations string to the server inside a
 * Request; the class does no checking of either value.
 */
package com.elroza.carapp.data;

/**
 * 轮播广告
 */
public class RequestDataInformation extends RequestData {

    private String identity; // 身份识别
    /**
     * Sent under the JSON key informations, spelled as the field is.
     */
    private String informations;

    public RequestDataInformation(String identity, String informations) {
        this.identity = identity;
        this.informations = informations;
    }

    public String getIdentity() {
        return identity;
    }

    public String getInformations() {
        return informations;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setInformations(String informations) {
        this.informations = informations;
    }
}
