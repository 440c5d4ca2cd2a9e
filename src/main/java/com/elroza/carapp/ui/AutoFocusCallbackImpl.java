/*
 * Reacts to the camera's autofocus result for the capture screen. A failed focus is retried: focus
 * is cancelled, a toast is shown, and an AutoFocusTask is posted to the activity's handler. A
 * successful focus claims the activity's takingPhoto flag and then calls capturePhoto.
 */
package com.elroza.carapp.ui;

import android.hardware.Camera;
import android.widget.Toast;

import logging.core.AppLogger;

class AutoFocusCallbackImpl implements Camera.AutoFocusCallback {
    final SelfHelpReportActivity activity;

    AutoFocusCallbackImpl(SelfHelpReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        // The same retry branch also runs when takingPhoto is already set. It posts an
        // AutoFocusTask built from this callback and the camera to run 1200 ms later on the
        // activity's handler.
        if (!success || this.activity.takingPhoto) {
            AppLogger.log("SelfHelpReportActivity onAutoFocus onPictureTaken success=" + success + " isFocusedSuccess=" + this.activity.takingPhoto);
            Toast.makeText(this.activity, "对焦失败，请调整拍照距离或角度", Toast.LENGTH_SHORT).show();
            camera.cancelAutoFocus();
            // retry focusing after a short delay
            this.activity.handler.postDelayed(new AutoFocusTask(this, camera), 1200L);
            return;
        }
        // only the first successful focus may take the picture
        synchronized (this.activity) {
            // The flag is tested and set while holding the activity's monitor. Two success
            // callbacks arriving together cannot both pass this check.
            if (this.activity.takingPhoto) {
                AppLogger.log("SelfHelpReportActivity onAutoFocus already focused, return");
                return;
            }
            this.activity.takingPhoto = true;
        }
        // capturePhoto runs outside the lock, once this callback has set the flag.
        this.activity.capturePhoto(camera);
    }
}
