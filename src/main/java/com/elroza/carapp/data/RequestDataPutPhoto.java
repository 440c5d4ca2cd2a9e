/*
 * Payload for a photo upload: identity plus a Photo that Gson writes as a nested object.
 */
package com.elroza.carapp.data;

import com.elroza.carapp.dao.photo.Photo;

/**
 * 上传图片
 */

public class RequestDataPutPhoto extends RequestData {

    private String identity; // 身份识别，IMEI 号

    private Photo photo; // 照片对象

    /**
     * Keeps the given Photo reference; changes made to it before serializing appear in the
     * request.
     */
    public RequestDataPutPhoto(String identity, Photo photo) {
        this.identity = identity;
        this.photo = photo;
    }

    public String getIdentity() {
        return identity;
    }

    public Photo getPhoto() {
        return photo;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setPhoto(Photo photo) {
        this.photo = photo;
    }
}
