/*
 * Turns the HTTP result of uploading one photo file into a handler message for the upload service.
 * A body of exactly "0" posts message 11, so the photo's data is sent next. Any other body, or a
 * transport failure, broadcasts an upload error and posts message 12 to retry the upload.
 */
package com.elroza.carapp.service;

import com.elroza.carapp.dao.photo.Photo;

import org.apache.http.Header;

import logging.core.AppLogger;

class PhotoUploadResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final UploadService uploadService;
    final Photo photo;

    PhotoUploadResponseHandler(UploadService uploadService, Photo photo) {
        this.uploadService = uploadService;
        this.photo = photo;
    }

    /**
     * Progress is ignored, so nothing is reported while bytes are written.
     */
    @Override
    public void onProgress(int bytesWritten, int totalSize) {
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] response) {
        // A null or empty body becomes "-1", which never equals "0", so it counts as a failed
        // upload.
        String body = "-1";
        if (response != null && response.length > 0) {
            body = new String(response);
        }
        AppLogger.info("uploadPhoto onSuccess status=" + statusCode + " " + body + " " + photo.getFilename() + " " + photo.getDirectory());
        if (body.contentEquals("0")) {
            uploadService.handler.sendMessage(uploadService.handler.obtainMessage(11, photo));
        } else {
            uploadService.broadcastMessage("uploadError", "上传'" + photo.getFilename() + "'照片失败等待重试");
            uploadService.handler.sendMessage(uploadService.handler.obtainMessage(12, photo));
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable error) {
        AppLogger.error("uploadPhoto onFailure status=" + statusCode + " " + error.getMessage());
        uploadService.broadcastMessage("uploadError", "上传'" + photo.getFilename() + "'照片失败等待重试");
        uploadService.handler.sendMessage(uploadService.handler.obtainMessage(12, photo));
    }
}
