package com.elroza.carapp.dao.ordercommit;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import a.a.a.g;

/**
 * DAO for table "ORDER_COMMIT".
 */
public class OrderCommitDao extends a.a.a.a_2 {

    public static final String TABLENAME = "ORDER_COMMIT";

    /**
     * Column properties of entity OrderCommit.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 follow the column order in OrderCommitDao.createTable. Only Id passes true,
         * for the _id key.
         */
        public final static g Id = new g(0, Long.class, "id", true, "_id");
        public final static g Task_detail_id = new g(1, String.class, "task_detail_id", false, "TASK_DETAIL_ID");
        public final static g State_from = new g(2, String.class, "state_from", false, "STATE_FROM");
        public final static g State_to = new g(3, String.class, "state_to", false, "STATE_TO");
    }

    public OrderCommitDao(a.a.a.b.a_2 config, OrderCommitDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are read at 0-based cursor offsets and bound at 1-based indexes. Adding a column
        // means updating bindValues, readOrderCommit and OrderCommitDao$Properties together.
        db.execSQL("CREATE TABLE " + constraint + "'ORDER_COMMIT' (" +
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'TASK_DETAIL_ID' TEXT," + // 1: task_detail_id
                "'STATE_FROM' TEXT," + // 2: state_from
                "'STATE_TO' TEXT);"); // 3: state_to
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ORDER_COMMIT'";
        db.execSQL(sql);
    }

    protected void bindValues(SQLiteStatement stmt, OrderCommit entity) {
        // Clearing ensures a null field is stored as NULL and does not inherit a value bound for
        // an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves _id as NULL, so SQLite assigns the next AUTOINCREMENT key.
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

    @Override
    protected void a(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (OrderCommit) entity);
    }

    public Long readKeyFromCursor(Cursor cursor, int offset) {
        // Returns null for a NULL _id. offset is the first column of this entity within the cursor
        // row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Object c(Cursor cursor, int offset) {
        return readKeyFromCursor(cursor, offset);
    }
    
    public OrderCommit readOrderCommit(Cursor cursor, int offset) {
        // Arguments follow columns 0 to 3. Each NULL column becomes a null field.
        OrderCommit entity = new OrderCommit( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // task_detail_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // state_from
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // state_to
        );
        return entity;
    }

    @Override
    public Object d(Cursor cursor, int offset) {
        return readOrderCommit(cursor, offset);
    }
    
    protected Long updateOrderCommitKey(OrderCommit entity, long rowId) {
        // Stores the generated row id in the entity, so later updates and deletes can find it.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Object a(Object entity, long rowId) {
        return updateOrderCommitKey((OrderCommit) entity, rowId);
    }
    
    public Long getOrderCommitKey(OrderCommit entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public Object a(Object entity) {
        return getOrderCommitKey((OrderCommit) entity);
    }
    
}
