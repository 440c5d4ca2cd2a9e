/*
 * Handles the server's reply to sending one photo's data. A code of 0 sets the photo's state to 2,
 * saves it, broadcasts success and posts message 21 to the upload service's handler. An error, or
 * any other code, broadcasts the failure and posts message 22 so the send is retried.
 */
package com.elroza.carapp.service;

import com.elroza.carapp.dao.DaoManager;
import com.elroza.carapp.dao.photo.Photo;
import com.elroza.carapp.update.ResponseCallback;

import org.json.JSONObject;

import logging.core.AppLogger;

class PhotoJsonResponseHandler implements ResponseCallback {
    final UploadService uploadService;
    final Photo photo;

    PhotoJsonResponseHandler(UploadService uploadService, Photo photo) {
        this.uploadService = uploadService;
        this.photo = photo;
    }

    @Override
    public void onError(String error) {
        AppLogger.error("sendJsonToServer error, photo=" + photo.getFilename() + " " + error);
        uploadService.broadcastMessage("sendJsonError", "发送失败等待重试 " + error);
        // Message 22 makes UploadHandlerCallback wait five seconds, then call sendPhotoToServer
        // again with the same photo.
        uploadService.handler.sendMessage(uploadService.handler.obtainMessage(22, photo));
    }

    @Override
    public void onSuccess(JSONObject json) {
        // A reply without a code defaults to -1, so it takes the error path.
        int code = json.optInt("code", -1);
        if (code == 0) {
            AppLogger.info("sendJsonToServer server return " + code + ", photo=" + photo.getFilename());
            photo.setState(2);
            DaoManager.photoDao.update(photo);
            uploadService.broadcastMessage("sendJsonSuccess", photo.getFilename());
            uploadService.handler.sendMessage(uploadService.handler.obtainMessage(21, photo));
        } else {
            String error = json.optString("msg");
            this.onError(error);
        }
    }
}
