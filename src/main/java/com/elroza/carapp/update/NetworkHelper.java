/*
 * Sends a string as the form field "data" in an HTTP POST and hands the outcome to a
 * ResponseCallback through SendResponseHandler. By default the string is DES-encrypted and the
 * timeout is 10 seconds. The handler decrypts the reply only when the request was encrypted.
 * isNetworkAvailable separately reports whether a connected network exists.
 */
package com.elroza.carapp.update;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import logging.core.AppLogger;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.elroza.carapp.app.ThisApp;
import com.elroza.carapp.app.Settings;

public class NetworkHelper
{
    public static void post(String dataSend, String url, ResponseCallback responseCallback)
    {

        NetworkHelper.postWithOptions(dataSend, url, true, 10000, responseCallback);
    }

    public static void postWithOptions(String dataSend, String url, boolean isEncrypt, int timeout, ResponseCallback responseCallback)
    {
        // responseCallback itself must not be null, since the error paths here and the handler all
        // call it.
        if (dataSend == null || url == null)
        {
            responseCallback.onError("发送的数据为空");
            return;
        }

        AppLogger.log("NetworkInterface post " + "dataSend=" + dataSend);

        AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
        asyncHttpClient.setUserAgent(ThisApp.appContext.getPackageName());
        asyncHttpClient.setTimeout(timeout);
        // With zero retries, a timed-out request is reported once through onFailure instead of
        // being sent again.
        asyncHttpClient.setMaxRetriesAndTimeout(0, timeout);

        if (isEncrypt)
        {
            try
            {
                // Encryption happens after the log line, so the log shows the plain text.
                dataSend = DesCipher.encrypt(dataSend, Settings.DES_KEY);
            } catch (Exception e)
            {
                responseCallback.onError("发送时加密失败,取消发送");
                return;
            }
        }

        RequestParams requestParams = new RequestParams();
        requestParams.put("data", dataSend);
        // The same isEncrypt flag goes to the handler, so the reply is decoded the same way the
        // request was encoded.
        asyncHttpClient.post(ThisApp.appContext, url, requestParams, new SendResponseHandler(responseCallback, isEncrypt));
    }

    public static boolean isNetworkAvailable(Context context)
    {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        return (info != null && info.isConnected());
    }
}
