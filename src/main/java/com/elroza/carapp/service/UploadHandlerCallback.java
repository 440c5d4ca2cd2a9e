/*
 * Drives the upload service's one-step-at-a-time queue from handler messages posted by the upload
 * and send callbacks. A message either retries a failed step after five seconds, moves an uploaded
 * photo on to its data send, or clears UploadService.uploading. If the flag is clear afterwards,
 * processUploads starts the next item. Once the service is marked destroyed, any message clears
 * the flag, broadcasts serviceStop and stops the service instead.
 */
package com.elroza.carapp.service;

import android.os.Handler;
import android.os.Message;

import com.elroza.carapp.dao.photo.Photo;

import logging.core.AppLogger;

class UploadHandlerCallback implements Handler.Callback {
    final UploadService uploadService;

    UploadHandlerCallback(UploadService uploadService) {
        this.uploadService = uploadService;
    }

    @Override
    public boolean handleMessage(Message message) {
        // Checked first so that no upload or send starts on a destroyed service.
        if (uploadService.destroyed) {
            AppLogger.info("UploadService stop isServiceStop=true");
            uploadService.broadcastMessage("serviceStop", "服务停止");
            UploadService.uploading = false;
            uploadService.stopSelf();
            return true;
        }
        switch (message.what) {
            // the current step is over, processUploads() picks up the next one below
            case 10:
            case 21:
            case 30:
                UploadService.uploading = false;
                break;
            // photo upload failed, retry after a pause
            case 12:
                try {
                    // The sleep blocks the handler's thread for five seconds before the retry.
                    Thread.sleep(5000);
                } catch (InterruptedException ex) {
                    AppLogger.error("handleMessage Thread.sleep error" + ex.getMessage());
                }
                uploadService.uploadPhoto((Photo) message.obj);
                break;
            // photo uploaded, send its data
            case 11:
                uploadService.sendPhotoToServer((Photo) message.obj);
                break;
            // sending the photo data failed, retry after a pause
            case 22:
                try {
                    Thread.sleep(5000);
                } catch (InterruptedException ex) {
                    AppLogger.error("handleMessage Thread.sleep error" + ex.getMessage());
                }
                uploadService.sendPhotoToServer((Photo) message.obj);
                break;
            default:
                break;
        }
        // Checked again because the service may have been destroyed during the step above. Cases
        // 11, 12 and 22 leave uploading unchanged, so processUploads runs only if the flag is
        // already false.
        if (uploadService.destroyed) {
            AppLogger.info("service stop isServiceStop=true");
            uploadService.broadcastMessage("serviceStop", "服务停止");
            UploadService.uploading = false;
            uploadService.stopSelf();
        } else if (!UploadService.uploading)
            uploadService.processUploads();
        return true;
    }
}
