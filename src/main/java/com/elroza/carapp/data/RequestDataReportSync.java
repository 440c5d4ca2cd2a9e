/*
 * Payload for an order sync: the identity, a last-modify time and a list of task strings, all
 * written as JSON by Request.
 */
package com.elroza.carapp.data;

import java.util.List;

/**
 * 订单同步请求类
 */
public class RequestDataReportSync extends RequestData {

    private String identity; // IMEI号
    private String lastModifyTime;
    /**
     * An empty list is written as [], and a null one as null because Request serializes nulls.
     */
    private List<String> task;

    public RequestDataReportSync(String identity, String lastModifyTime, List<String> task) {
        this.identity = identity;
        this.lastModifyTime = lastModifyTime;
        this.task = task;
    }

    public String getIdentity() {
        return identity;
    }

    public String getLastModifyTime() {
        return lastModifyTime;
    }

    public List<String> getTask() {
        return task;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setLastModifyTime(String lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public void setTask(List<String> task) {
        this.task = task;
    }
}
