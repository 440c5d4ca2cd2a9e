/*
 * Payload for a task-state update: it names one task detail by id and sends the state it is
 * leaving and the state it moves to, along with the caller's identity.
 */
package com.elroza.carapp.data;

/**
 * 任务状态更新
 */
public class RequestDataOrderCommit extends RequestData {

    private String identity;
    /**
     * The underscore names are the JSON keys, since Gson writes field names as they are; renaming
     * a field changes the request body.
     */
    private String task_detail_id;
    private String state_from;
    private String state_to;

    public RequestDataOrderCommit(String identity, String task_detail_id, String state_from, String state_to) {
        this.identity = identity;
        this.task_detail_id = task_detail_id;
        this.state_from = state_from;
        this.state_to = state_to;
    }

    public String getIdentity() {
        return identity;
    }

    public String getState_from() {
        return state_from;
    }

    public String getState_to() {
        return state_to;
    }

    public String getTask_detail_id() {
        return task_detail_id;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setState_from(String state_from) {
        this.state_from = state_from;
    }

    public void setState_to(String state_to) {
        this.state_to = state_to;
    }

    public void setTask_detail_id(String task_detail_id) {
        this.task_detail_id = task_detail_id;
    }
}
