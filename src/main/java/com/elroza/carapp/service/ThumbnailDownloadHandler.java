/*
 * Receives one thumbnail download for an Information item and writes it into the file given at
 * construction. On success it logs the server and local MD5 values and broadcasts
 * ACTION_THUMBNAIL_SYNC. On failure it only logs, with no broadcast.
 */
package com.elroza.carapp.service;

import android.content.Intent;

import logging.core.AppLogger;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.elroza.carapp.dao.information.Information;
import com.elroza.carapp.update.CommonUtil;

import java.io.File;

import org.apache.http.Header;

class ThumbnailDownloadHandler extends FileAsyncHttpResponseHandler {
	final DownloadThumbnail thumbnail;
	final Information information;
	
	ThumbnailDownloadHandler(DownloadThumbnail thumbnail, File file, Information information) {
		super(file);
		this.thumbnail = thumbnail;
		this.information = information;
	}
	
	@Override
	public void onProgress(int bytesWritten, int totalSize) {
	}
	
	@Override
	public void onSuccess(int statusCode, Header[] headers, File file) {
		// The two MD5 values are written to the log only. The file is kept and the broadcast is
		// sent whatever they are.
		AppLogger.log("download thumbnail onSuccess http://203.0.113.10/cwom" + information.getThumbnail() 
				+ " server md5=" + information.getThumbnailMd5() 
				+ " download md5=" + CommonUtil.getFileMd5(file.getPath()) + " local=" + file.getPath());
		Intent intent = new Intent("ACTION_THUMBNAIL_SYNC");
		intent.setPackage(thumbnail.getPackageName());
		thumbnail.sendBroadcast(intent);
	}
	
	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable thro, File file) {
		AppLogger.log("download thumbnail onFailure http://203.0.113.10/cwom" + information.getThumbnail() 
				+ " local=" + file.getPath());
	}
}
