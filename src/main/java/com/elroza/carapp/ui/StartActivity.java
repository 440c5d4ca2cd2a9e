/*
 * Launch screen that starts the background services and asks the media scanner to index the photo
 * folder. It then opens MainActivity when a stored account and password exist, or LoginActivity
 * otherwise. It finishes itself in both cases, so Back never returns to it.
 */
package com.elroza.carapp.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.elroza.carapp.R;
import com.elroza.carapp.app.ThisApp;
import com.elroza.carapp.receiver.ActiveReceiver;
import com.elroza.carapp.service.SendPushReg;

import java.io.File;

/**
 * 程序启动界面，判断具体启动哪个 Activity
 */
public class StartActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        ActiveReceiver.startServices(this);
        sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_DIR", Uri.fromFile(new File(ThisApp.photoSaveFolder))));
        SharedPreferences prefs = getSharedPreferences("appPreferences", MODE_PRIVATE);
        // The sentinel default tells a missing account apart from a stored one.
        String account = prefs.getString("account", "DefaultAccountNoneX");
        String pd = prefs.getString("pd", "");
        // Login is required when the account is missing or empty, or when no sealed password is
        // stored.
        if (TextUtils.isEmpty(account) || account.contentEquals("DefaultAccountNoneX") || pd.length() == 0) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
        } else {
            // Repeats the push-registration and sync starts that LoginResponseHandler runs after a
            // fresh login.
            SendPushReg.scheduleResend(this);
            ActiveReceiver.startSyncServices(this);
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
