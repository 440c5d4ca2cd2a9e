/*
 * Receives the result of one NetworkHelper post: either a parsed, non-empty JSON object or an
 * error message.
 */
package com.elroza.carapp.update;

import org.json.JSONObject;

public interface ResponseCallback
{
    public void onSuccess(JSONObject jsonObject);

    public void onError(String msg);
}
