/*
 * Turns the raw HTTP reply of a NetworkHelper post into one call on a ResponseCallback. The body
 * is DES-decrypted or read as UTF-8, parsed as JSON, and passed to onSuccess. An empty body, a
 * decode failure, a JSON failure, an empty object or a transport failure each go to onError
 * instead.
 */
package com.elroza.carapp.update;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import logging.core.AppLogger;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.elroza.carapp.app.Settings;

final class SendResponseHandler extends AsyncHttpResponseHandler
{
    final ResponseCallback callback;
    final boolean encrypted;

    SendResponseHandler(ResponseCallback callback, boolean encrypted)
    {
        this.callback = callback;
        this.encrypted = encrypted;
    }

    public void onProgress(int bytesWritten, int totalSize)
    {
        // Do nothing, could be overriden
    }

    public void onSuccess(int statusCode, Header[] headers, byte[] responseBodyBytes)
    {
        // A successful status with no body is reported as an error, not as success.
        if (responseBodyBytes == null || responseBodyBytes.length == 0)
        {
            AppLogger.d("NetworkInterface " + "post onSuccess" + " statusCode=" + statusCode +
                    " response bytes=null");
            callback.onError("返回数据为空");
            return;
        }

        String responseBody;
        try
        {
            // Follows the flag set by NetworkHelper: an encrypted request expects a Base64 DES
            // reply.
            if (encrypted)
            {
                responseBody = DesCipher.decrypt(responseBodyBytes, Settings.DES_KEY);
            } else
            {
                responseBody = new String(responseBodyBytes, "UTF-8");
            }
        } catch (Exception e)
        {
            AppLogger.d("NetworkInterface " + "send" + " decode failed " + e.getMessage() + " [" +
                    new String(responseBodyBytes) + "]");
            callback.onError("接收时解密失败 [" + new String(responseBodyBytes) + "]");

            return;
        }

        AppLogger.log("NetworkInterface " + "post onSuccess" + " code=" + statusCode + " responseBody=" + responseBody);

        JSONObject response = null;
        try
        {
            response = new JSONObject(responseBody);
        } catch (JSONException e)
        {
            AppLogger.d("NetworkInterface " + "send" + " JSONException " + e.getMessage() + " [" + responseBody + "]" + " [" +
                    new String(responseBodyBytes) + "]");
        } finally
        {
            // The check is in finally, so one callback runs whether parsing threw or not. "{}"
            // parses but has length 0, so it is reported as an error too.
            if (response == null || response.length() <= 0)
            {
                callback.onError("接收时json转换失败 [" + responseBody + "] [" + new String(responseBodyBytes) + "]");
            } else
            {
                callback.onSuccess(response);
            }
        }
    }

    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
    {

        AppLogger.d("NetworkInterface " + "send" + " onFailure " + error.getMessage());
        // Appending "" turns a null message into the text "null", so onError is never passed null.
        callback.onError(error.getMessage() + "");
    }
}
