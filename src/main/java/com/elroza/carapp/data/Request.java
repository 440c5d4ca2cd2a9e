/*
 * Wraps one command and its RequestData payload in a JSON envelope that also carries a fixed
 * device tag and the app version code; toString is the serializer, and Gson writes the payload by
 * its runtime subclass.
 */
package com.elroza.carapp.data;

import com.google.gson.GsonBuilder;
import com.elroza.carapp.app.ThisApp;

/**
 * 通用请求 JSON 格式
 * 方便 命令，数据分离
 */
public class Request {
    private String device = "android";
    /**
     * Captured from ThisApp once, when the request is constructed.
     */
    private int version = ThisApp.versionCode;
    private String command; // 命令码
    private RequestData data; // 数据

    public Request(String command, RequestData data) {
        this.command = command;
        this.data = data;
    }

    public String getCommand() {
        return command;
    }

    public RequestData getData() {
        return data;
    }

    public String getDevice() {
        return device;
    }

    public int getVersion() {
        return version;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setData(RequestData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // This returns the object as Gson JSON, not a debug string.
        return new GsonBuilder().serializeNulls().create().toJson(this);
    }
}
