/*
 * Merges the server's report list into the local database and then stops the sync service. Each
 * report is matched by task_detail_id and either updated in place or inserted. Each of its photo
 * filenames is either reassigned to that task or added as a new photo row. After the merge,
 * reports whose task id starts with "TaskTempPrefix" and that have no photo left are deleted, and
 * ACTION_REPORT_SYNC is broadcast to this package. A negative code, a parse failure or an
 * exception ends in stopSelf without a broadcast.
 */
package com.elroza.carapp.service;

import android.content.Intent;

import com.google.gson.JsonSyntaxException;
import com.google.gson.GsonBuilder;
import com.elroza.carapp.dao.DaoManager;
import com.elroza.carapp.dao.photo.Photo;
import com.elroza.carapp.dao.photo.PhotoDao;
import com.elroza.carapp.dao.report.Report;
import com.elroza.carapp.dao.report.ReportDao;
import com.elroza.carapp.data.ResponseDataReportItem;
import com.elroza.carapp.data.ResponseReportSync;
import com.elroza.carapp.update.ResponseCallback;

import java.util.List;

import org.json.JSONObject;

import logging.core.AppLogger;

class ReportSyncResponseHandler implements ResponseCallback {
    final ReportSync reportSync;
    final String userId;

    ReportSyncResponseHandler(ReportSync reportSync, String userId) {
        this.reportSync = reportSync;
        this.userId = userId;
    }

    @Override
    public void onError(String error) {
        AppLogger.error("ResponseReportSync onFailure " + error);
        reportSync.stopSelf();
    }

    @Override
    public void onSuccess(JSONObject json) {
        try {
            // The org.json object is printed back to text so Gson can bind it to
            // ResponseReportSync; a reply of the wrong shape surfaces as JsonSyntaxException
            // below.
            ResponseReportSync responseReportSync = new GsonBuilder().serializeNulls().create().fromJson(json.toString(), ResponseReportSync.class);
            // Only a negative code is an error, so zero and positive codes go on to the merge. The
            // return is needed because onError already stops the service.
            if (responseReportSync.getCode() < 0) {
                this.onError(responseReportSync.getMsg());
                return;
            }
            if (responseReportSync.getData() != null) {
                List<ResponseDataReportItem> reports = responseReportSync.getData().getReport();
                // A null or empty list skips the merge, the cleanup and the broadcast.
                if (reports != null && reports.size() > 0) {
                    for (ResponseDataReportItem report : reports) {
                        // The id is left null so that insert assigns one; on update it is replaced
                        // by the existing row's id.
                        Report saveReport = new Report(null, report.getTask_detail_id(), report.getLastModifyTime(),
                                report.getState(), report.getPlateNumber(), report.getPhone(),
                                report.getDriver(), report.getDate(), report.getDepartment(),
                                report.getAddress(), report.getDescription(), report.getNotes());
                        List<Report> existReport = DaoManager.reportDao.queryBuilder().where(ReportDao.Properties.Task_detail_id.eq(report.getTask_detail_id())).list();
                        // Only the first matching row is updated; any other rows with the same
                        // task id are left as they are.
                        if (existReport != null && existReport.size() > 0) {
                            AppLogger.info("reportSync update " + saveReport.getTask_detail_id());
                            saveReport.setId(existReport.get(0).getId());
                            DaoManager.reportDao.update(saveReport);
                        } else {
                            AppLogger.info("reportSync insert " + saveReport.getTask_detail_id());
                            DaoManager.reportDao.insert(saveReport);
                        }
                        // If getPhoto returns null, this loop throws. The generic catch logs it,
                        // reports already written stay saved, and no broadcast is sent.
                        for (String photoFile : report.getPhoto()) {
                            List<Photo> existPhoto = DaoManager.photoDao.queryBuilder().where(PhotoDao.Properties.Filename.eq(photoFile)).list();
                            // An existing photo row keeps everything except its task id, which is
                            // rewritten to this report's. This can leave a report with a
                            // "TaskTempPrefix" id without photos, and the cleanup below then
                            // removes it.
                            if (existPhoto != null && existPhoto.size() > 0) {
                                Photo oldPhoto = existPhoto.get(0);
                                AppLogger.info("reportSync change photo " + photoFile + " taskId " + oldPhoto.getTask_detail_id() + " --> " + report.getTask_detail_id());
                                oldPhoto.setTask_detail_id(report.getTask_detail_id());
                                DaoManager.photoDao.update(oldPhoto);
                            } else {
                                AppLogger.info("reportSync insert photo " + photoFile + " taskId " + report.getTask_detail_id());
                                // New photo rows take the report's last-modify time and the
                                // current user.
                                Photo savePhoto = new Photo(null, report.getTask_detail_id(), userId, report.getLastModifyTime(),
                                        photoFile, null, 0, 1024 * 600, null, false, 1.0, 1.0, null, null, 3);
                                DaoManager.photoDao.insert(savePhoto);
                                AppLogger.info("reportSync insert " + savePhoto.toString());
                            }
                        }
                    }
                    // The cleanup runs after every report is merged, so the photo reassignments
                    // above are already counted when photo rows are checked.
                    List<Report> allReports = DaoManager.reportDao.loadAll();
                    if (allReports != null && allReports.size() > 0) {
                        for (Report r : allReports) {
                            if (r.getTask_detail_id().startsWith("TaskTempPrefix")) {
                                // check if report has photo
                                if (DaoManager.photoDao.queryBuilder().where(PhotoDao.Properties.Task_detail_id.eq(r.getTask_detail_id())).count() == 0) {
                                    AppLogger.info("reportSync delete Report no photo taskId=" + r.getTask_detail_id());
                                    DaoManager.reportDao.delete(r);
                                }
                            }
                        }
                    }
                    // The intent is limited to this app's package, so only its own receivers get
                    // the sync notice.
                    Intent intent = new Intent("ACTION_REPORT_SYNC");
                    intent.setPackage(reportSync.getPackageName());
                    reportSync.sendBroadcast(intent);
                }
            }
        } catch (JsonSyntaxException e) {
            AppLogger.error("ResponseReportSync JsonSyntaxException " + e.getMessage());
        } catch (Exception e) {
            AppLogger.error("ResponseReportSync Exception " + e.getMessage());
        }
        // Reached after success, an empty reply or a caught exception. The negative-code path
        // stops through onError instead, so each reply stops the service once.
        reportSync.stopSelf();
    }
}
