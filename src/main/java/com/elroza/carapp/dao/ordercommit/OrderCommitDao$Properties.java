package com.elroza.carapp.dao.ordercommit;

import a.a.a.g;

/**
 * Column properties of entity OrderCommit.
 */
public class OrderCommitDao$Properties {
    /**
     * Ordinals 0 to 3 follow the column order in OrderCommitDao.createTable. Only Id passes true,
     * for the _id key.
     */
    public final static g Id = new g(0, Long.class, "id", true, "_id");
    public final static g Task_detail_id = new g(1, String.class, "task_detail_id", false, "TASK_DETAIL_ID");
    public final static g State_from = new g(2, String.class, "state_from", false, "STATE_FROM");
    public final static g State_to = new g(3, String.class, "state_to", false, "STATE_TO");
}
