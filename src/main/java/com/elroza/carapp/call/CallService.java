/*
 * Android service that hosts the CallManager singleton. It sets the manager up on create,
 * refreshes registration on each start command, and on destroy tears the manager down and then
 * asks for the service to be started again.
 */
package com.elroza.carapp.call;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import logging.core.AppLogger;

public class CallService extends Service {

	public IBinder onBind(Intent intent) {
		return null;
	}

	public void onCreate() {
		super.onCreate();
		AppLogger.info("CallService onCreate");
		// Android runs onCreate before onStartCommand, so this call with the service as context
		// happens before the no-argument getInstance below.
		CallManager.getInstance(this);
	}

	public void onDestroy() {
		CallManager.destroy();
		AppLogger.info("CallService onDestroy");
		// restart the service so calls stay reachable
		Intent intent = new Intent(this, CallService.class);
		startService(intent);
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		AppLogger.info("CallService onStartCommand");
		CallManager.getInstance().refreshRegister();
		// START_STICKY asks the system to recreate the service after killing it; onStartCommand
		// may then receive a null intent, which this method does not read.
		return START_STICKY;
	}
}
