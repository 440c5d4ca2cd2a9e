/*
 * Applies an information-sync reply. Received items are upserted, then DownloadThumbnail is
 * started and ACTION_INFORMATION_SYNC is broadcast with reload set to true. Every path (success,
 * negative code or parse failure) also broadcasts ACTION_INFORMATION_SYNC without the extra and
 * stops InformationSync. Receivers therefore always learn that the sync ended.
 */
package com.elroza.carapp.service;

import android.content.Intent;

import logging.core.AppLogger;
import com.google.gson.JsonSyntaxException;
import com.google.gson.GsonBuilder;
import com.elroza.carapp.dao.DaoManager;
import com.elroza.carapp.dao.information.Information;
import com.elroza.carapp.data.ResponseInformationSync;
import com.elroza.carapp.update.ResponseCallback;

import java.util.List;

import org.json.JSONObject;

class InformationSyncCallback implements ResponseCallback {
	final InformationSync sync;
	
	InformationSyncCallback(InformationSync sync) {
		this.sync = sync;
	}

	@Override
	public void onError(String message) {
		AppLogger.d("InformationSync onFailure " + message);
		// The plain broadcast goes out on failure too, so receivers hear that the sync ended even
		// when nothing was stored.
		Intent intent = new Intent("ACTION_INFORMATION_SYNC");
		intent.setPackage(sync.getPackageName());
		sync.sendBroadcast(intent);
		sync.stopSelf();
	}

	@Override
	public void onSuccess(JSONObject response) {
		try {
			ResponseInformationSync informationSync = new GsonBuilder().serializeNulls().create().fromJson(response.toString(), ResponseInformationSync.class);
			if (informationSync.getCode() < 0) {
				onError(informationSync.getMsg());
				// The return skips the closing broadcast below, since onError has already sent it
				// and stopped the service.
				return;
			}
			//更新数据库
			if (informationSync.getData() != null) {
				List<Information> informations = informationSync.getData().getInformations();
				if (informations != null && informations.size() > 0) {
					// Rows are inserted or replaced without a deleteAll first, so items absent
					// from this reply stay stored.
					DaoManager.informationDao.insertOrReplaceInTx(informations, true);
					//启动缩略图下载
					sync.startService(new Intent(sync, DownloadThumbnail.class));
					Intent intent = new Intent("ACTION_INFORMATION_SYNC");
					intent.setPackage(sync.getPackageName());
					// When data was stored, receivers get two broadcasts: this one with reload set
					// to true, then the plain one at the end.
					intent.putExtra("reload", true);
					sync.sendBroadcast(intent);
				}
			}
		} catch (JsonSyntaxException e) {
			AppLogger.d("InformationSync JsonSyntaxException " + e.getMessage());
		} catch (Exception e) {
			AppLogger.d("InformationSync Exception " + e.getMessage());
		}
		Intent intent = new Intent("ACTION_INFORMATION_SYNC");
		intent.setPackage(sync.getPackageName());
		sync.sendBroadcast(intent);
		sync.stopSelf();
	}
}
