package com.elroza.carapp.dao.message;

import a.a.a.g;

/**
 * Column properties of entity Message.
 */
public class MessageDao$Properties {
    /**
     * Ordinals 0 to 6 must match the column order in MessageDao.createTable. The fourth argument
     * is true only for Id, the _id primary key.
     */
    public final static g Id = new g(0, Long.class, "id", true, "_id");
    public final static g MsgId = new g(1, String.class, "msgId", false, "MSG_ID");
    public final static g Title = new g(2, String.class, "title", false, "TITLE");
    public final static g Date = new g(3, String.class, "date", false, "DATE");
    public final static g Content = new g(4, String.class, "content", false, "CONTENT");
    public final static g Task_detail_id = new g(5, String.class, "task_detail_id", false, "TASK_DETAIL_ID");
    public final static g IsRead = new g(6, boolean.class, "isRead", false, "IS_READ");
}
