/*
 * Runs GpsService's handler messages. Message 1 broadcasts a wait notice, then blocks five
 * seconds. Message 0 broadcasts the final location, clears GpsService.isRunning and starts
 * UploadService. After either message, ensureRunning is called if isRunning is false.
 */
package com.elroza.carapp.service;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import logging.core.AppLogger;
import com.baidu.location.BDLocation;

class GpsMessageCallback implements Handler.Callback {
	final GpsService service;
	
	GpsMessageCallback(GpsService service) {
		this.service = service;
	}
	
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			Intent intent = new Intent("com.elroza.carapp.service.GpsService");
			intent.setPackage(service.getPackageName());
			intent.putExtra("GPS_WAIT", true);
			service.sendBroadcast(intent);
			AppLogger.log("GpsService serviceAction gps wait start");
			//等待5秒钟
			try {
				// The sleep blocks this handler's thread, so any queued message waits until it
				// ends.
				Thread.sleep(1000 * 5);
			} catch (InterruptedException e) {
				AppLogger.log("GpsService Thread sleep InterruptedException");
			}
			AppLogger.log("GpsService serviceAction gps wait end");
			break;
		case 0:
			intent = new Intent("com.elroza.carapp.service.GpsService");
			intent.setPackage(service.getPackageName());
			intent.putExtra("GPS_END", (BDLocation) msg.obj);
			service.sendBroadcast(intent);
			GpsService.isRunning = false;
			//启动上传
			service.startService(new Intent(service, UploadService.class));
			break;
		}
		// After message 0 this is always true, because isRunning was cleared just above.
		if (!GpsService.isRunning) {
			service.ensureRunning();
		}
		return true;
	}
}
