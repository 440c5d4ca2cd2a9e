package com.elroza.carapp.data;

/**
 * 一条通知消息, 与服务器的 message 列表项同名
 */
public class ResponseDataMessageItem {

    private String msgId;
    private String title;
    private String date;
    private String content;
    private String task_detail_id;

    public String getMsgId() {
        return msgId;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getContent() {
        return content;
    }

    public String getTask_detail_id() {
        return task_detail_id;
    }
}
