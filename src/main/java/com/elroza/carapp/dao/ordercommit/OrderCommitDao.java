/*
 * Maps OrderCommit objects to rows of the ORDER_COMMIT SQLite table. createTable and dropTable
 * manage the table, and bindValues copies an entity into a prepared insert or update statement.
 * The read methods build or refill an entity from a cursor row starting at a given column offset.
 * Every column except _id is nullable TEXT, and the generated _id is written back into the entity
 * after insert.
 */
package com.elroza.carapp.dao.ordercommit;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "ORDER_COMMIT".
 */
public class OrderCommitDao extends AbstractDao<OrderCommit, Long> {

    /**
     * Same name that createTable and dropTable quote in their SQL.
     */
    public static final String TABLENAME = "ORDER_COMMIT";

    /**
     * Column properties of entity OrderCommit.
     */
    public static class Properties {
        /**
         * Ordinal 0 with pk true marks _id as the key; each ordinal equals the column's position
         * after the row offset.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Task_detail_id = new Property(1, String.class, "task_detail_id", false, "TASK_DETAIL_ID");
        public final static Property State_from = new Property(2, String.class, "state_from", false, "STATE_FROM");
        public final static Property State_to = new Property(3, String.class, "state_to", false, "STATE_TO");
    }

    /**
     * config carries the column metadata and identity scope that OrderCommitDaoSession prepared on
     * its own cloned copy.
     */
    public OrderCommitDao(DaoConfig config, OrderCommitDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true an existing ORDER_COMMIT table is kept instead of the CREATE
        // raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are read at 0-based cursor offsets and bound at 1-based indexes. Adding a column
        // means updating bindValues, readOrderCommit and OrderCommitDao.Properties together.
        db.execSQL("CREATE TABLE " + constraint + "'ORDER_COMMIT' (" +
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'TASK_DETAIL_ID' TEXT," + // 1: task_detail_id
                "'STATE_FROM' TEXT," + // 2: state_from
                "'STATE_TO' TEXT);"); // 3: state_to
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there throws an SQLiteException.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ORDER_COMMIT'";
        db.execSQL(sql);
    }

    protected void bindValues(SQLiteStatement stmt, OrderCommit entity) {
        // Null fields below are skipped, so clearing first makes them NULL rather than leftovers
        // from the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // An unbound null id inserts NULL into _id, so SQLite assigns the next AUTOINCREMENT
        // rowid.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String task_detail_id = entity.getTask_detail_id();
        if (task_detail_id != null) {
            stmt.bindString(2, task_detail_id);
        }
 
        String state_from = entity.getState_from();
        if (state_from != null) {
            stmt.bindString(3, state_from);
        }
 
        String state_to = entity.getState_to();
        if (state_to != null) {
            stmt.bindString(4, state_to);
        }
    }


    public Long readKeyFromCursor(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; a NULL _id gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return readKeyFromCursor(cursor, offset);
    }
    
    public OrderCommit readOrderCommit(Cursor cursor, int offset) {
        // Each column is read at offset plus its position, and NULL becomes null, e.g. with offset
        // 0 the STATE_TO value comes from column 3.
        OrderCommit entity = new OrderCommit( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // task_detail_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // state_from
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // state_to
        );
        return entity;
    }

    @Override
    public OrderCommit readEntity(Cursor cursor, int offset) {
        // Delegates to readOrderCommit so the column layout is defined in one place.
        return readOrderCommit(cursor, offset);
    }
    
    protected Long updateOrderCommitKey(OrderCommit entity, long rowId) {
        // Stores the rowid SQLite returned, so the caller's object carries its new key, e.g. rowid
        // 7 leaves getId() returning 7.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long updateKeyAfterInsert(OrderCommit entity, long rowId) {
        return updateOrderCommitKey(entity, rowId);
    }
    
    public Long getOrderCommitKey(OrderCommit entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public Long getKey(OrderCommit entity) {
        return getOrderCommitKey(entity);
    }
    

    @Override
    protected void readEntity(Cursor cursor, OrderCommit entity, int offset) {
        // Refills an existing object in place with the same offsets as readOrderCommit,
        // overwriting all four fields including the id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTask_detail_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setState_from(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setState_to(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Reports to AbstractDao that OrderCommit rows may be updated in place.
        return true;
    }
}
