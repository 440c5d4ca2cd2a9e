/*
 * Handles the server reply to a registration request. Both outcomes dismiss the loading dialog if
 * it is still showing. On code 0 the account and the sealed password are saved to the
 * appPreferences file and the registration screen finishes. Any other reply is turned into a
 * failure toast through onError, adding the server's msg when there is one.
 */
package com.elroza.carapp.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.elroza.carapp.data.PrefsCipher;
import com.elroza.carapp.update.ResponseCallback;

import org.json.JSONObject;

class RegisterCallback implements ResponseCallback {
    final RegisterActivity activity;
    final LoadingDialog progressDialog;
    final String account;
    final String password;

    RegisterCallback(RegisterActivity activity, LoadingDialog progressDialog, String user, String pwd) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.account = user;
        this.password = pwd;
    }

    @Override
    public void onError(String reason) {
        // isShowing makes dismissal idempotent, which matters because onSuccess dismisses the
        // dialog and then may call onError.
        if (this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        Toast.makeText(this.activity, reason, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(JSONObject response) {
        if (this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        // A missing or non-numeric code falls back to -1 and is handled as a failure.
        int code = response.optInt("code", -1);
        if (code == 0) {
            Toast.makeText(this.activity, "注册成功", Toast.LENGTH_LONG).show();
            // remember the new credentials for the login screen
            SharedPreferences.Editor editor = this.activity.getSharedPreferences("appPreferences", Context.MODE_PRIVATE).edit();
            editor.putString("account", this.account);
            // The password is kept only in the form returned by PrefsCipher.seal, under the key
            // pd.
            editor.putString("pd", PrefsCipher.seal(this.password));
            // apply writes in the background, so finish does not wait for the disk.
            editor.apply();
            this.activity.finish();
            return;
        }
        String msg = response.optString("msg");
        // optString returns an empty string when msg is absent, which selects the plain failure
        // text.
        if (msg.length() > 0) {
            onError("注册失败:" + msg);
        } else {
            onError("注册失败");
        }
    }
}
