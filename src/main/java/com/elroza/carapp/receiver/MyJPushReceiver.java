/*
 * Handles JPush broadcasts by action. A new registration id is stored and SendPushReg is started
 * to report it. Custom message bodies "1" to "7" start the matching sync or call service, and a
 * tapped notification opens MainActivity. Other actions are only logged. Every broadcast's extras
 * are first turned into one log string by bundleToString.
 */
package com.elroza.carapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import logging.core.AppLogger;

import cn.jpush.android.api.JPushInterface;

import com.elroza.carapp.call.CallService;
import com.elroza.carapp.service.CustomerServiceSync;
import com.elroza.carapp.service.InformationSync;
import com.elroza.carapp.service.MessageSync;
import com.elroza.carapp.service.ReportSync;
import com.elroza.carapp.service.SendPushReg;
import com.elroza.carapp.service.ShopSync;
import com.elroza.carapp.service.UserSync;
import com.elroza.carapp.ui.MainActivity;

/**
 * 自定义接收器
 */
public class MyJPushReceiver extends BroadcastReceiver {

    /**
     * Builds one "\nkey:..., value:..." line per extra. The notification id is read as an int and
     * the connection flag as a boolean because Bundle.getString returns null for values that are
     * not strings. Every other key goes through getString, so any other non-string extra is logged
     * as null.
     */
    private static String bundleToString(Bundle bundle) {
        StringBuilder sb = new StringBuilder();

        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }

        return sb.toString();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        //logger
        AppLogger.debug("[MyJPushReceiver] onReceive - " + intent.getAction() + ", extras: " + bundleToString(bundle));
        // Each action is compared with the constant on the left, so a null action falls through to
        // the unhandled branch instead of throwing.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);

            AppLogger.debug("[MyJPushReceiver] 接收Registration Id : " + regId);

            // store the registration id and mark it as not sent
            SharedPreferences appPreferences = context.getSharedPreferences("appPreferences", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = appPreferences.edit();
            editor.putString("regId", regId);
            editor.remove("regSend");
            // apply writes to disk in the background but updates the in-memory preferences at
            // once. A read of appPreferences made after this line in the same process already sees
            // the new regId and no regSend key, even before the write reaches disk.
            editor.apply();

            // send to server
            Intent intentSend = new Intent(context, SendPushReg.class);
            context.startService(intentSend);
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            String type = bundle.getString(JPushInterface.EXTRA_MESSAGE);
            AppLogger.debug("[MyJPushReceiver] 接收到推送下来的自定义消息: " + type);

            // The message body is the whole type code, and a missing body or any value outside "1"
            // to "7" starts nothing. For example, body "4" starts CustomerServiceSync and body "6"
            // starts CallService.
            if (type != null) {
                if (type.contentEquals("1")) {
                    Intent intentMessage = new Intent(context, MessageSync.class);
                    context.startService(intentMessage);
                } else if (type.contentEquals("2")) {
                    Intent intentReport = new Intent(context, ReportSync.class);
                    context.startService(intentReport);
                } else if (type.contentEquals("3")) {
                    Intent intentUser = new Intent(context, UserSync.class);
                    context.startService(intentUser);
                } else if (type.contentEquals("4")) {
                    Intent intentService = new Intent(context, CustomerServiceSync.class);
                    context.startService(intentService);
                } else if (type.contentEquals("5")) {
                    Intent intentInformation = new Intent(context, InformationSync.class);
                    context.startService(intentInformation);
                } else if (type.contentEquals("6")) {
                    Intent intentCall = new Intent(context, CallService.class);
                    context.startService(intentCall);
                } else if (type.contentEquals("7")) {
                    Intent intentShop = new Intent(context, ShopSync.class);
                    context.startService(intentShop);
                }
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            AppLogger.debug("[MyJPushReceiver] 接收到推送下来的通知");
            // getInt gives 0 when the extra is absent.
            int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            AppLogger.debug("[MyJPushReceiver] 接收到推送下来的通知的ID: " + notifactionId);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            AppLogger.debug("[MyJPushReceiver] 用户点击打开了通知");
            //打开自定义的Activity
            Intent i = new Intent(context, MainActivity.class);
            // All push extras are copied onto the activity intent so MainActivity receives them.
            i.putExtras(bundle);
            // Starting an activity from a receiver's context, which is not an Activity, needs
            // FLAG_ACTIVITY_NEW_TASK; without it startActivity throws.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            AppLogger.debug("[MyJPushReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            // Read from the intent itself, with false when the extra is absent.
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            AppLogger.debug("[MyJPushReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            AppLogger.debug("[MyJPushReceiver] Unhandled intent - " + intent.getAction());
        }
    }
}
