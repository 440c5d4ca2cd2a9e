/*
 * Handles the server reply to a login attempt. It holds the typed account and password and the
 * loading dialog. A missing or nonzero code shows a toast. A code of 0 stores the credentials,
 * starts the push and sync work, and replaces the login screen with MainActivity.
 */
package com.elroza.carapp.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.elroza.carapp.call.CallManager;
import com.elroza.carapp.data.PrefsCipher;
import com.elroza.carapp.receiver.ActiveReceiver;
import com.elroza.carapp.service.SendPushReg;
import com.elroza.carapp.update.ResponseCallback;

import org.json.JSONObject;

class LoginResponseHandler implements ResponseCallback
{

    final LoginActivity activity;
    final String account;
    final String password;
    final LoadingDialog dialog;

    LoginResponseHandler(final LoginActivity activity, final String account, final String password, final LoadingDialog dialog)
    {
        super();
        this.activity = activity;
        this.account = account;
        this.password = password;
        this.dialog = dialog;
    }

    @Override
    public void onError(String error) {
        // The dialog is dismissed only while it is showing, so this is harmless if it was already
        // closed.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(JSONObject jo) {
        // A reply without "code" defaults to -1, so it counts as a failure.
        if (jo.optInt("code", -1) != 0) {
            String msg = jo.optString("msg");
            if (msg.length() > 0) {
                // The server text is added after the failure prefix only when it is non-empty.
                onError("登录失败:" + msg);
            } else {
                onError("登录失败");
            }
        } else {
            final SharedPreferences prefs = activity.getSharedPreferences("appPreferences", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = prefs.edit();
            editor.putString("account", account);
            // Only the output of PrefsCipher.seal is stored. StartActivity later treats a
            // non-empty "pd" together with a stored account as logged in.
            editor.putString("pd", PrefsCipher.seal(password));
            editor.apply();
            CallManager.getInstance().addAccount();
            SendPushReg.scheduleResend(activity);
            ActiveReceiver.startSyncServices(activity);
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
            // Finishing the login screen keeps Back from returning to it after a successful login.
            activity.finish();
        }
    }

}
