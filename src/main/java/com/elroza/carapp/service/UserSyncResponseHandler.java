/*
 * Parses the user sync reply, saves the returned user data, broadcasts ACTION_USER_SYNC to this
 * package and stops the sync service. A negative code or a transport error goes through onError,
 * which logs and stops. A reply with no data or no user only stops the service. A reply that fails
 * to parse is logged and then stops it.
 */
package com.elroza.carapp.service;

import android.content.Intent;

import com.google.gson.JsonSyntaxException;
import com.google.gson.GsonBuilder;
import com.elroza.carapp.data.ResponseUserSync;
import com.elroza.carapp.data.UserData;
import com.elroza.carapp.update.ResponseCallback;

import org.json.JSONObject;

import logging.core.AppLogger;

class UserSyncResponseHandler implements ResponseCallback {
    final UserSync userSync;

    UserSyncResponseHandler(UserSync userSync) {
        this.userSync = userSync;
    }

    @Override
    public void onError(String error) {
        AppLogger.error("UserSync onFailure " + error);
        userSync.stopSelf();
    }

    @Override
    public void onSuccess(JSONObject json) {
        try {
            ResponseUserSync responseUserSync = new GsonBuilder().serializeNulls().create().fromJson(json.toString(), ResponseUserSync.class);
            // Only negative codes are errors. onError already stops the service, so the return
            // avoids a second stopSelf.
            if (responseUserSync.getCode() < 0) {
                this.onError(responseUserSync.getMsg());
                return;
            }
            if (responseUserSync.getData() != null) {
                UserData userData = responseUserSync.getData().getUser();
                if (userData != null) {
                    AppLogger.info("UserSync save " + userData.toString());
                    UserData.save(userData);
                    Intent intent = new Intent("ACTION_USER_SYNC");
                    intent.setPackage(userSync.getPackageName());
                    // The broadcast is sent only when a user object was present and saved.
                    userSync.sendBroadcast(intent);
                }
            }
        } catch (JsonSyntaxException e) {
            AppLogger.error("UserSync JsonSyntaxException " + e.getMessage());
        } catch (Exception e) {
            AppLogger.error("UserSync Exception " + e.getMessage());
        }
        // Runs on every path except the negative-code return, so each reply stops the service
        // once.
        userSync.stopSelf();
    }
}
