/*
 * Posts a repairWash request for the stored account as soon as the service is created, and hands
 * the reply to ShopSyncResponseHandler. With no network or no account, the service stops at once
 * without sending.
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
import com.elroza.carapp.data.RequestDataShopSync;
import com.elroza.carapp.update.NetworkHelper;
import com.elroza.carapp.app.Settings;

public class ShopSync extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		AppLogger.log("ShopSync onCreate");
		syncShop();
	}

	@Override
	public void onDestroy() {
		AppLogger.log("ShopSync onDestroy");
		super.onDestroy();
	}

	private void syncShop() {
		// The network check comes first, so an offline device never reads preferences or builds a
		// request.
		if (!NetworkHelper.isNetworkAvailable(this)) {
			stopSelf();
		} else {
			SharedPreferences prefs = getSharedPreferences(
					"appPreferences", Context.MODE_PRIVATE);
			String userId = prefs.getString("account", null);
			// The account preference is sent as the user id. An empty one ends the service here,
			// and no handler is ever called.
			if (TextUtils.isEmpty(userId)) {
				AppLogger.d("ShopSync sync account is empty");
				stopSelf();
			} else {
				RequestDataShopSync reqData = new RequestDataShopSync(userId);
				Request request = new Request("repairWash", reqData);
				NetworkHelper.postWithOptions(
						request.toString(), Settings.SERVER + "/cwom/api/cmd", true, 180000, new ShopSyncResponseHandler(this));
			}
		}
	}
}
