/*
 * Sends the locally stored user data to the server in a userSync request, keyed by the account in
 * appPreferences, as soon as the service is created. With no network or an empty account, it stops
 * without sending. Otherwise UserSyncResponseHandler receives the reply.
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
import com.elroza.carapp.data.RequestDataUserSync;
import com.elroza.carapp.data.UserData;
import com.elroza.carapp.update.NetworkHelper;
import com.elroza.carapp.app.Settings;

public class UserSync extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		AppLogger.log("UserSync onCreate");
		syncUser();
	}

	@Override
	public void onDestroy() {
		AppLogger.log("UserSync onDestroy");
		super.onDestroy();
	}
	
	private void syncUser() {
		// The network is checked before preferences are read, so an offline device does no other
		// work.
		if (!NetworkHelper.isNetworkAvailable(this)) {
			stopSelf();
		} else {
			SharedPreferences prefs = getSharedPreferences(
					"appPreferences", Context.MODE_PRIVATE);
			String account = prefs.getString("account", null);
			if (TextUtils.isEmpty(account)) {
				AppLogger.d("UserSync sync account is empty");
				stopSelf();
			} else {
				// UserData.read supplies the payload, and it runs only after both the network and
				// account checks pass.
				UserData userData = UserData.read();
				RequestDataUserSync reqData = new RequestDataUserSync(account, userData);
				Request request = new Request("userSync", reqData);
				NetworkHelper.postWithOptions(
						request.toString(), Settings.SERVER + "/cwom/api/cmd", true, 20000, new UserSyncResponseHandler(this));
			}
		}
	}
}
