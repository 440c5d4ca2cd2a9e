/*
 * Plain mutable holder for one ORDER_COMMIT row, a Long id and three nullable strings, which
 * OrderCommitDao fills through the all-fields constructor or the setters and reads through the
 * getters.
 */
package com.elroza.carapp.dao.ordercommit;

/**
 * Entity mapped to table ORDER_COMMIT.
 */

public class OrderCommit {

    /**
     * Null until the row is inserted; OrderCommitDao then sets it to the generated rowid.
     */
    private Long id;
    private String task_detail_id;
    private String state_from;
    private String state_to;

    public OrderCommit() {
    }

    /**
     * Only the key is set; the three string fields stay null.
     */
    public OrderCommit(Long id) {
        this.id = id;
    }

    /**
     * Argument order follows the column order that OrderCommitDao.readOrderCommit reads.
     */
    public OrderCommit(Long id, String task_detail_id, String state_from, String state_to) {
        this.id = id;
        this.task_detail_id = task_detail_id;
        this.state_from = state_from;
        this.state_to = state_to;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTask_detail_id() {
        return task_detail_id;
    }

    public void setTask_detail_id(String task_detail_id) {
        this.task_detail_id = task_detail_id;
    }

    public String getState_from() {
        return state_from;
    }

    public void setState_from(String state_from) {
        this.state_from = state_from;
    }

    public String getState_to() {
        return state_to;
    }

    public void setState_to(String state_to) {
        this.state_to = state_to;
    }

}
