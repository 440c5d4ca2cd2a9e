/*
 * Handles the reply to a push registration request. Code 0 stores regSend=true in the
 * appPreferences file and stops the service. A missing or non-zero code, or a transport error,
 * logs the message and stops the service without saving the flag.
 */
package com.elroza.carapp.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.elroza.carapp.update.ResponseCallback;

import org.json.JSONObject;

import logging.core.AppLogger;

class SendPushRegResponseHandler implements ResponseCallback {
    final SendPushReg sendPushReg;

    SendPushRegResponseHandler(SendPushReg sendPushReg) {
        this.sendPushReg = sendPushReg;
    }

    @Override
    public void onError(String error) {
        AppLogger.error("SendPushReg send onFailure " + error);
        sendPushReg.stopSelf();
    }

    @Override
    public void onSuccess(JSONObject json) {
        // A reply without a code defaults to -1, which counts as a failure.
        int code = json.optInt("code", -1);
        if (code == 0) {
            AppLogger.info("SendPushReg send success " + json.toString());
            SharedPreferences settings = sendPushReg.getSharedPreferences("appPreferences", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putBoolean("regSend", true);
            // apply writes to disk asynchronously, so the stopSelf that follows does not wait for
            // the write.
            editor.apply();
            sendPushReg.stopSelf();
        } else {
            String error = json.optString("msg");
            this.onError(error);
        }
    }
}
