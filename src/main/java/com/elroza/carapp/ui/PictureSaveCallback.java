/*
 * Saves a captured JPEG and records it. The preview is restarted first and the step hint moves on.
 * The bytes are then written under ThisApp.photoSaveFolder with a name built from the account and
 * the capture time. A Photo row is inserted, the media scanner is notified, and the task's Report
 * row is created if none exists. The activity is then told to stop capturing, refresh its photos
 * and start services. A failed write stops capture and skips every database step.
 */
package com.elroza.carapp.ui;

import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.view.View;

import com.elroza.carapp.R;
import com.elroza.carapp.app.ThisApp;
import com.elroza.carapp.dao.DaoManager;
import com.elroza.carapp.dao.photo.Photo;
import com.elroza.carapp.dao.report.Report;
import com.elroza.carapp.dao.report.ReportDao;
import com.elroza.carapp.receiver.ActiveReceiver;

import logging.core.AppLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class PictureSaveCallback implements Camera.PictureCallback {
    final SelfHelpReportActivity activity;

    PictureSaveCallback(SelfHelpReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        // takePicture halts the preview, so it is restarted here. An IOException is only logged
        // and the image is still saved.
        try {
            camera.reconnect();
            camera.startPreview();
        } catch (IOException e) {
            AppLogger.d("onPictureTaken camera.reconnect IOException " + e.getMessage());
        }
        // a photo moves the hint to the next step; at the last step it hides the hint as the hint
        // button does and the step stays, so Next and Previous never read past the last step text
        if (this.activity.step < this.activity.stepImageIds.length - 1) {
            this.activity.step++;
            this.activity.tipText.setText(this.activity.stepTexts[this.activity.step]);
            this.activity.tipImage.setImageResource(this.activity.stepImageIds[this.activity.step]);
        } else {
            this.activity.tipLayout.setVisibility(View.GONE);
            this.activity.btnStepHint.setText(this.activity.getString(R.string.openStepHint));
            this.activity.btnPrevStep.setVisibility(View.GONE);
        }
        // This is checked after the increment, so reaching the last step hides Next at once. For
        // example, with 4 step images a photo taken at step 2 moves to step 3 and Next disappears.
        if (this.activity.step == this.activity.stepImageIds.length - 1) {
            this.activity.btnNextStep.setVisibility(View.GONE);
        }
        AppLogger.log("takePicture onPictureTaken " + data.length + " step=" + this.activity.step);
        Date time = new Date();
        // The millisecond timestamp keeps file names distinct for one account unless two captures
        // land in the same millisecond.
        SimpleDateFormat fileNameFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.ENGLISH);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        String photoName = this.activity.account + "_" + fileNameFormat.format(time) + ".jpg";
        File localFile = new File(ThisApp.photoSaveFolder, photoName);
        // The result of mkdirs is not checked. If the folder is still missing, the
        // FileOutputStream constructor throws a FileNotFoundException, which the catch below
        // handles as a failed save.
        if (!localFile.getParentFile().exists()) {
            localFile.getParentFile().mkdirs();
        }
        try {
            FileOutputStream fos = new FileOutputStream(localFile);
            fos.write(data);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            AppLogger.d("onPictureTaken FileOutputStream localFile=" + localFile.getPath() + " " + e.getMessage());
            // On a failed write, capture is stopped and no Photo or Report row is created.
            this.activity.stopTakePhoto();
            return;
        }
        // Only the file name is stored; readers such as ReportCursorAdapter rebuild the path from
        // ThisApp.photoSaveFolder. Date and file name both come from the same Date, so they agree.
        Photo photo = new Photo(null, this.activity.taskId, this.activity.account, dateFormat.format(time), photoName, this.activity.photoDirectory, 0, 614400, null, false, 0.0, 0.0, null, null, 0);
        DaoManager.photoDao.insert(photo);
        AppLogger.log("takePicture " + photo.toString());
        // The scan broadcast makes the new file visible to gallery apps.
        this.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(localFile)));
        // the first photo of a task also creates its report record
        if (DaoManager.reportDao.queryBuilder().where(ReportDao.Properties.Task_detail_id.eq(this.activity.taskId)).count() == 0) {
            // The state text equals STATUS_LABELS[2], so the new report shows on that tab of the
            // progress list.
            Report report = new Report(null, this.activity.taskId, dateFormat.format(time), "未审核", null, this.activity.account, null, dateFormat.format(time), null, null, null, null);
            DaoManager.reportDao.insert(report);
        }
        // stopTakePhoto and showPhotos run only after the rows exist, so the refreshed photo list
        // already includes the new photo.
        this.activity.stopTakePhoto();
        this.activity.showPhotos();
        ActiveReceiver.startServices(this.activity);
    }
}
