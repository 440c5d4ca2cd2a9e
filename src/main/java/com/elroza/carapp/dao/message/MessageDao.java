/*
 * Maps Message objects to rows of the MESSAGE SQLite table. createTable and dropTable manage the
 * table. bindValues copies an entity into a prepared insert or update statement, and the read
 * methods build or refill an entity from a cursor row starting at a given column offset. After an
 * insert the generated _id is written back into the entity, and the isRead flag is stored as
 * integer 0 or 1.
 */
package com.elroza.carapp.dao.message;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "MESSAGE".
 */
public class MessageDao extends AbstractDao<Message, Long> {

    /**
     * Same name that createTable and dropTable quote in their SQL.
     */
    public static final String TABLENAME = "MESSAGE";

    /**
     * Column properties of entity Message.
     */
    public static class Properties {
        /**
         * Ordinal 0 with pk true marks _id as the key column; each ordinal equals the column's
         * position after the row offset.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MsgId = new Property(1, String.class, "msgId", false, "MSG_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Date = new Property(3, String.class, "date", false, "DATE");
        public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
        public final static Property Task_detail_id = new Property(5, String.class, "task_detail_id", false, "TASK_DETAIL_ID");
        /**
         * Primitive boolean, so unlike the other fields it is never null, matching the NOT NULL
         * IS_READ column.
         */
        public final static Property IsRead = new Property(6, boolean.class, "isRead", false, "IS_READ");
    }

    /**
     * config carries the column metadata and identity scope that MessageDaoSession prepared on its
     * own cloned copy.
     */
    public MessageDao(DaoConfig config, MessageDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS 'MESSAGE' (...), so an
        // existing table is kept instead of raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must match the 1-based bind indexes in bindValues, the 0-based offsets in
        // readMessage and the ordinals in MessageDao.Properties.
        db.execSQL("CREATE TABLE " + constraint + "'MESSAGE' (" +
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'MSG_ID' TEXT," + // 1: msgId
                "'TITLE' TEXT," + // 2: title
                "'DATE' TEXT," + // 3: date
                "'CONTENT' TEXT," + // 4: content
                "'TASK_DETAIL_ID' TEXT," + // 5: task_detail_id
                "'IS_READ' INTEGER NOT NULL );"); // 6: isRead
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there throws an SQLiteException.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'MESSAGE'";
        db.execSQL(sql);
    }

    protected void bindValues(SQLiteStatement stmt, Message entity) {
        // Null fields below are skipped rather than bound, so clearing first makes them NULL
        // instead of keeping the previous entity's values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Leaving a null id unbound inserts NULL into _id, so SQLite assigns the next
        // AUTOINCREMENT rowid.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String msgId = entity.getMsgId();
        if (msgId != null) {
            stmt.bindString(2, msgId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(4, date);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
 
        String task_detail_id = entity.getTask_detail_id();
        if (task_detail_id != null) {
            stmt.bindString(6, task_detail_id);
        }
        // Always bound: true becomes 1 and false 0, which satisfies the NOT NULL constraint.
        stmt.bindLong(7, entity.getIsRead() ? 1l: 0l);
    }


    public Long readKeyFromCursor(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, for example 0 for a plain
        // table query; a NULL _id gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return readKeyFromCursor(cursor, offset);
    }
    
    public Message readMessage(Cursor cursor, int offset) {
        // Values are passed in column order; isRead is read as a short and any nonzero value
        // counts as true, e.g. 1 gives true and 0 gives false.
        Message entity = new Message( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // msgId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // date
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // content
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // task_detail_id
            cursor.getShort(offset + 6) != 0 // isRead
        );
        return entity;
    }

    @Override
    public Message readEntity(Cursor cursor, int offset) {
        // Delegates to readMessage so the column layout is defined in one place.
        return readMessage(cursor, offset);
    }
    
    protected Long updateMessageKey(Message entity, long rowId) {
        // Stores the rowid SQLite returned for the insert, e.g. an insert that got rowid 42 leaves
        // getId() returning 42.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long updateKeyAfterInsert(Message entity, long rowId) {
        return updateMessageKey(entity, rowId);
    }
    
    public Long getMessageKey(Message entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public Long getKey(Message entity) {
        return getMessageKey(entity);
    }
    

    @Override
    protected void readEntity(Cursor cursor, Message entity, int offset) {
        // Refills an existing object in place with the same offsets as readMessage, overwriting
        // every field including the id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMsgId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTask_detail_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsRead(cursor.getShort(offset + 6) != 0);
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Reports to AbstractDao that Message rows may be updated in place.
        return true;
    }
}
