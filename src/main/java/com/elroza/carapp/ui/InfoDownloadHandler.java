/*
 * Download callback for an information item on the detail screen, writing the file into the cache
 * directory given to the constructor. On success, the file's MD5 is checked against the item's
 * expected value and then the activity's loadWebView is called. Any failure, including an MD5
 * mismatch, dismisses the loading dialog, logs the download, shows a toast and closes the
 * activity.
 */
package com.elroza.carapp.ui;

import android.widget.Toast;

import com.elroza.carapp.dao.information.Information;
import com.elroza.carapp.update.CommonUtil;

import java.io.File;
import java.io.IOException;

import org.apache.http.Header;

import logging.core.AppLogger;

final class InfoDownloadHandler extends com.loopj.android.http.FileAsyncHttpResponseHandler {
	final LatestInformationDetailActivity activity;
	final LoadingDialog loadingDialog;
	final Information information;

	InfoDownloadHandler(LatestInformationDetailActivity activity,
			File cacheDir, LoadingDialog loadingDialog, Information information) {
		// The base handler saves the response body as a file under this directory.
		super(cacheDir);
		this.activity = activity;
		this.loadingDialog = loadingDialog;
		this.information = information;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, File file) {
		// The dialog is dismissed before the MD5 check, so both outcomes leave it closed.
		loadingDialog.dismiss();
		AppLogger.info("loadWebView download onSuccess " + file.getPath());
		// A package whose MD5 does not match fails here: loadWebView would only download it again.
		if (!information.getFileMd5().contentEquals(CommonUtil.getFileMd5(file.getPath()))) {
			onFailure(statusCode, headers, new IOException("MD5 mismatch"), file);
			return;
		}
		activity.loadWebView(information);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
		loadingDialog.dismiss();
		AppLogger.error("loadWebView download onFailure "
				+ information.getDownload() + " " + file.getPath()
				+ " " + throwable.getMessage());
		Toast.makeText(activity, "下载资讯失败", Toast.LENGTH_LONG).show();
		activity.finish();
	}

	/**
	 * Progress updates are ignored; the loading dialog stays as it is until success or failure.
	 */
	@Override
	public void onProgress(int bytesWritten, int totalSize) {
	}
}
