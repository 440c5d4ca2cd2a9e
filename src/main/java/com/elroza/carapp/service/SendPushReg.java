/*
 * Registers the device's push id with the server under the stored account. onCreate posts a
 * putPushId request when both account and regId exist in appPreferences, and stops the service
 * otherwise. SendPushRegResponseHandler receives the reply. The static helpers use the regSend
 * flag to decide whether a send is still owed, and start the service when one is.
 */
package com.elroza.carapp.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.text.TextUtils;

import logging.core.AppLogger;
import com.elroza.carapp.data.Request;
import com.elroza.carapp.data.RequestDataPush;
import com.elroza.carapp.update.NetworkHelper;
import com.elroza.carapp.app.Settings;

public class SendPushReg extends Service{

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		AppLogger.log("SendPushReg onCreate");
		registerPush();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The request is sent only from onCreate, so further start commands while the service is
		// alive do not send it again.
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onDestroy() {
		AppLogger.log("SendPushReg onDestroy");
		super.onDestroy();
	}

	private void registerPush(){
		SharedPreferences sp = getSharedPreferences("appPreferences", Context.MODE_PRIVATE);
		String account = sp.getString("account", null);
		String regId = sp.getString("regId", null);
		// If either value is missing the service ends at once without a request, because the
		// request needs both.
		if (TextUtils.isEmpty(account) || TextUtils.isEmpty(regId)) {
			AppLogger.log("SendPushReg account regId is empty");
			stopSelf();
		} else {
			RequestDataPush reqData = new RequestDataPush(account, regId);
			Request request = new Request("putPushId", reqData);
			NetworkHelper.post(
					request.toString(), Settings.SERVER + "/cwom/api/cmd", new SendPushRegResponseHandler(this));
		}
	}
	
	/**
	 * For example, account and regId present with regSend absent gives true; a stored regSend of
	 * true gives false.
	 */
	public static boolean needsResend(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				"appPreferences", Context.MODE_PRIVATE);
		String account = sp.getString("account", null);
		String regId = sp.getString("regId", null);
		boolean regSend = sp.getBoolean("regSend", false);
		return !TextUtils.isEmpty(account) 
				&& !TextUtils.isEmpty(regId) 
				&& !regSend;
	}
	
	public static void scheduleResend(Context context) {
		AppLogger.log("SendPushReg setResend");
		SharedPreferences sp = context.getSharedPreferences(
				"appPreferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		String regId = sp.getString("regId", null);
		// The push SDK is asked only when no regId is stored, and its answer is saved only if
		// non-empty.
		if(TextUtils.isEmpty(regId)){
			//本地未保存regId时从推送SDK获取
			regId = cn.jpush.android.api.JPushInterface.getRegistrationID(context);
			if(!TextUtils.isEmpty(regId)){
				editor.putString("regId", regId);
				AppLogger.log("SendPushReg setResend save regId=" + regId);
			}
		}
		// Removing regSend makes needsResend true again whenever account and regId are present,
		// which forces a fresh send.
		editor.remove("regSend");
		editor.apply();
		// apply has already updated the in-memory preferences, so this check sees the new values
		// before they reach disk.
		if (SendPushReg.needsResend(context)) {
			context.startService(new Intent(context, SendPushReg.class));
		}
	}
}
