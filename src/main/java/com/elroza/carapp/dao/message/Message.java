/*
 * A plain data holder for one message, with a getter and a setter for each field and no logic of
 * its own.
 */
package com.elroza.carapp.dao.message;

/**
 * One notification message; msgId is the server's id, isRead is kept only on the phone.
 */
public class Message {

    private Long id;
    private String msgId;
    private String title;
    private String date;
    private String content;
    /**
     * Kept as the raw String given; this class neither parses nor checks it.
     */
    private String task_detail_id;
    /**
     * A primitive, so it is false until set and can never be null.
     */
    private boolean isRead;

    /**
     * Leaves the object fields null and isRead false.
     */
    public Message() {
    }

    /**
     * Copies each argument into the field of the same name, in declaration order.
     */
    public Message(Long id, String msgId, String title, String date, String content, String task_detail_id, boolean isRead) {
        this.id = id;
        this.msgId = msgId;
        this.title = title;
        this.date = date;
        this.content = content;
        this.task_detail_id = task_detail_id;
        this.isRead = isRead;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTask_detail_id() {
        return task_detail_id;
    }

    public void setTask_detail_id(String task_detail_id) {
        this.task_detail_id = task_detail_id;
    }

    /**
     * Returns the primitive flag directly, so a message never has an unknown read state.
     */
    public boolean getIsRead() {
        return isRead;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }
}
