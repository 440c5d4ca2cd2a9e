/*
 * Uploads photos in state 1 one at a time on a background HandlerThread. onStartCommand queues
 * message 1, which UploadHandlerCallback turns into a call to processUploads. That picks the first
 * pending photo, and uploadPhoto posts its file. sendPhotoToServer posts the photo's JSON record.
 * Handler messages 10 and 30 drive the next steps, and the static uploading flag stops a second
 * batch from starting while one is in progress.
 */
package com.elroza.carapp.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.util.Log;

import logging.core.AppLogger;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.elroza.carapp.app.ThisApp;
import com.elroza.carapp.dao.DaoManager;
import com.elroza.carapp.dao.photo.Photo;
import com.elroza.carapp.dao.photo.PhotoDao;
import com.elroza.carapp.data.Request;
import com.elroza.carapp.data.RequestDataPutPhoto;
import com.elroza.carapp.update.NetworkHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;
import com.elroza.carapp.app.Settings;

public class UploadService extends Service {
	private HandlerThread handlerThread;
	Handler handler;
	boolean destroyed;
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		AppLogger.log("UploadService onCreate this=" + this);
		destroyed = false;
		handlerThread = new HandlerThread("UploadService");
		handlerThread.start();
		// Messages are handled on the worker thread's looper, so the queries and posts they
		// trigger run off the main thread.
		handler = new Handler(handlerThread.getLooper(), new UploadHandlerCallback(this));
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		AppLogger.log("UploadService this=" + this + " start id=" + startId + " intent=" + intent);
		handler.sendEmptyMessage(1);
		// START_STICKY asks the system to recreate the service if it is killed; each start only
		// queues message 1.
		return START_STICKY;
	}
	
	@Override
	public void onDestroy() {
		destroyed = true;
		// Quitting the thread drops any messages still queued, so pending steps end with the
		// service.
		handlerThread.quit();
		AppLogger.log("UploadService onDestroy this=" + this);
		super.onDestroy();
	}
	
	final void processUploads() {
		AppLogger.log("upload serviceAction");
		// The check before the lock avoids locking when idle. The repeated check inside the lock
		// decides whether this call starts a batch.
		if (!uploading && hasPendingPhotos() && NetworkHelper.isNetworkAvailable(this)) {
			AppLogger.log("UploadService Network online startUpload");
			synchronized(this) {
				if (uploading) {
					AppLogger.log("UploadService unload is running, go back");
				} else {
					// The flag is set before the query, so a concurrent call that reaches the lock
					// afterwards sees uploading true and returns.
					uploading = true;
					List<Photo> photos = DaoManager.photoDao.queryBuilder().where(
							PhotoDao.Properties.State.eq(1)).list();
					if (photos != null && photos.size() > 0) {
						uploadPhoto(photos.get(0));
					} else {
						// A pending photo existed at the pre-check but none is found now; message
						// 10 is queued for the handler.
						handler.sendEmptyMessage(10);
					}
				}
			}
		}
		// The service stops only when no upload is in progress. This covers offline, no pending
		// photos, or another batch having just finished.
		if (!uploading) {
			AppLogger.log("UploadService stop self");
			stopSelf();
		}
	}
	
	final void uploadPhoto(Photo photo) {
		if (!NetworkHelper.isNetworkAvailable(this)) {
			handler.sendEmptyMessage(30);
		} else {
			File photoFile = new File(ThisApp.photoSaveFolder, photo.getFilename());
			if (photoFile.exists() && photoFile.isFile()) {
				AsyncHttpClient client = new AsyncHttpClient();
				client.setUserAgent(ThisApp.appContext.getPackageName());
				client.setTimeout(120000);
				// Zero retries with a 120000 ms timeout means the client does not repeat a failed
				// post by itself.
				client.setMaxRetriesAndTimeout(0, 120000);
				RequestParams params = new RequestParams();
				params.put("filename", photo.getFilename());
				params.put("directory", photo.getDirectory());
				try {
					params.put("data", photoFile, "image/jpeg", photo.getFilename());
				} catch (FileNotFoundException e) {
					//文件存在已在上面确认
				}
				AppLogger.log("uploadPhoto " + photo.toString());
				client.post(ThisApp.appContext,
						Settings.SERVER + "/carappphoto/photo_upload.php", params, new PhotoUploadResponseHandler(this, photo));
			} else {
				Log.e("uploadPhoto", "file not exist " + ThisApp.photoSaveFolder + "/" + photo.getFilename());
				// A record whose file is gone is deleted, then message 10 is queued, as when no
				// photo is found.
				DaoManager.photoDao.delete(photo);
				handler.sendEmptyMessage(10);
			}
		}
	}
	
	final void sendPhotoToServer(Photo photo) {
		if (!NetworkHelper.isNetworkAvailable(this)) {
			AppLogger.log("sendJsonToServer network offline order=" + photo.getFilename());
			handler.sendEmptyMessage(30);
		} else {
			//提取用户账号
			SharedPreferences prefs = getSharedPreferences(
					"appPreferences", Context.MODE_PRIVATE);
			// A missing account falls back to "0" rather than stopping, unlike the sync services,
			// which stop on an empty account.
			String userId = prefs.getString("account", "0");
			String cmd;
			// Task ids starting with TaskTempPrefix select tempOrderPush; every other id selects
			// taskUploadFile.
			if(photo.getTask_detail_id().startsWith("TaskTempPrefix")){
				cmd = "tempOrderPush";
			} else {
				cmd = "taskUploadFile";
			}
			RequestDataPutPhoto reqData = new RequestDataPutPhoto(userId,photo);
			Request request = new Request(cmd, reqData);
			// Receivers of this service's action get the msgType and msgBody extras before the
			// request is posted.
			broadcastMessage("sendJsonToServer", "服务端正在保存照片'" + photo.getFilename() + "'");
			NetworkHelper.postWithOptions(
					request.toString(), Settings.SERVER + "/cwom/api/cmd", true, 30000, new PhotoJsonResponseHandler(this, photo));
		}
	}
	
	final void broadcastMessage(String type, String msg) {
		Intent intent = new Intent("com.elroza.carapp.service.UploadService");
		intent.setPackage(this.getPackageName());
		intent.putExtra("msgType", type);
		intent.putExtra("msgBody", msg);
		this.sendBroadcast(intent);
	}
	
	/**
	 * Static, so it is shared by every instance and keeps its value when the service is destroyed
	 * and recreated in the same process.
	 */
	static boolean uploading = false;
	
	static public boolean hasPendingPhotos() {
		// Counts the same state 1 rows that processUploads later lists, so the two agree on what
		// is pending.
		return DaoManager.photoDao.queryBuilder().where(
				PhotoDao.Properties.State.eq(1)).count() > 0;
	}
}
