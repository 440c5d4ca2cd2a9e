/*
 * Lets greenDAO store Photo entities in SQLite's PHOTO table. bindValues writes an entity into an
 * insert or update statement, readKey and readEntity read a cursor row back, updateKeyAfterInsert
 * copies the new row id into the entity, and createTable and dropTable manage the table. Nullable
 * object fields and NOT NULL primitive fields are handled differently in each direction. All of
 * these methods depend on the fifteen-column order they share with Properties and the Photo
 * constructor.
 */
package com.elroza.carapp.dao.photo;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Maps Photo to the PHOTO table, keyed by the Long id in column _id.
 */
public class PhotoDao extends AbstractDao<Photo, Long> {

    /**
     * Must match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "PHOTO";

    /** Ordinals follow the column order of createTable; ordinal 0 is the key _id. */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Task_detail_id = new Property(1, String.class, "task_detail_id", false, "TASK_DETAIL_ID");
        public static final Property User = new Property(2, String.class, "user", false, "USER");
        public static final Property Date = new Property(3, String.class, "date", false, "DATE");
        public static final Property Filename = new Property(4, String.class, "filename", false, "FILENAME");
        public static final Property Directory = new Property(5, String.class, "directory", false, "DIRECTORY");
        /**
         * The primitive Java types here line up with the NOT NULL columns type, size, selected and
         * state.
         */
        public static final Property Type = new Property(6, int.class, "type", false, "TYPE");
        public static final Property Size = new Property(7, int.class, "size", false, "SIZE");
        public static final Property Remark = new Property(8, String.class, "remark", false, "REMARK");
        /**
         * The boolean is kept in an INTEGER column that holds 1 or 0.
         */
        public static final Property Selected = new Property(9, boolean.class, "selected", false, "SELECTED");
        public static final Property Latitude = new Property(10, Double.class, "latitude", false, "LATITUDE");
        public static final Property Longitude = new Property(11, Double.class, "longitude", false, "LONGITUDE");
        public static final Property Address = new Property(12, String.class, "address", false, "ADDRESS");
        public static final Property GpsTime = new Property(13, String.class, "gpsTime", false, "GPS_TIME");
        public static final Property State = new Property(14, int.class, "state", false, "STATE");
    }

    public PhotoDao(DaoConfig config, PhotoDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the call does nothing on an existing table; with false, SQLite
        // fails.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT keeps SQLite from reusing the ids of deleted photos. NOT NULL marks the
        // columns backed by Java primitives, which always have a value to bind.
        db.execSQL("CREATE TABLE " + constraint + "'PHOTO' (" +
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'TASK_DETAIL_ID' TEXT," + // 1: task_detail_id
                "'USER' TEXT," + // 2: user
                "'DATE' TEXT," + // 3: date
                "'FILENAME' TEXT," + // 4: filename
                "'DIRECTORY' TEXT," + // 5: directory
                "'TYPE' INTEGER NOT NULL," + // 6: type
                "'SIZE' INTEGER NOT NULL," + // 7: size
                "'REMARK' TEXT," + // 8: remark
                "'SELECTED' INTEGER NOT NULL," + // 9: selected
                "'LATITUDE' REAL," + // 10: latitude
                "'LONGITUDE' REAL," + // 11: longitude
                "'ADDRESS' TEXT," + // 12: address
                "'GPS_TIME' TEXT," + // 13: gpsTime
                "'STATE' INTEGER NOT NULL );"); // 14: state
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without IF EXISTS, dropping an absent table raises an SQLite error.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'PHOTO'");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Photo entity) {
        // Resets every parameter to NULL so that skipped null fields are stored as NULL, not as
        // values left from an entity bound earlier on this statement.
        stmt.clearBindings();

        // Parameters are 1-based, so ordinal n binds at n + 1; for example, state, at ordinal 14,
        // binds at 15. A null id lets SQLite assign the next _id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String task_detail_id = entity.getTask_detail_id();
        if (task_detail_id != null) {
            stmt.bindString(2, task_detail_id);
        }

        String user = entity.getUser();
        if (user != null) {
            stmt.bindString(3, user);
        }

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(4, date);
        }

        String filename = entity.getFilename();
        if (filename != null) {
            stmt.bindString(5, filename);
        }

        String directory = entity.getDirectory();
        if (directory != null) {
            stmt.bindString(6, directory);
        }
        // type and size are primitives and cannot be null, so they are bound every time, which the
        // NOT NULL columns require.
        stmt.bindLong(7, entity.getType());
        stmt.bindLong(8, entity.getSize());

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(9, remark);
        }
        // Stored as 1 for true and 0 for false.
        stmt.bindLong(10, entity.getSelected() ? 1L : 0L);

        // For a photo without a location fix, latitude is null, so parameter 11 stays NULL and
        // readEntity later returns null rather than 0.0.
        Double latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindDouble(11, latitude);
        }

        Double longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindDouble(12, longitude);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(13, address);
        }

        String gpsTime = entity.getGpsTime();
        if (gpsTime != null) {
            stmt.bindString(14, gpsTime);
        }
        // state is bound every time, like the other primitives.
        stmt.bindLong(15, entity.getState());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, which starts at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Photo readEntity(Cursor cursor, int offset) {
        // Object columns are checked with isNull because the Cursor getters return 0 or 0.0 for
        // NULL, while the NOT NULL primitive columns are read directly. Column offset + 9 becomes
        // true for any nonzero value.
        return new Photo( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // task_detail_id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // user
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // date
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // filename
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // directory
                cursor.getInt(offset + 6), // type
                cursor.getInt(offset + 7), // size
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // remark
                cursor.getShort(offset + 9) != 0, // selected
                cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10), // latitude
                cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11), // longitude
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // address
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // gpsTime
                cursor.getInt(offset + 14) // state
        );
    }

    @Override
    protected void readEntity(Cursor cursor, Photo entity, int offset) {
        // Refills an existing entity from the same column positions, overwriting every field
        // including id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTask_detail_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUser(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFilename(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDirectory(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setType(cursor.getInt(offset + 6));
        entity.setSize(cursor.getInt(offset + 7));
        entity.setRemark(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSelected(cursor.getShort(offset + 9) != 0);
        entity.setLatitude(cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10));
        entity.setLongitude(cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11));
        entity.setAddress(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setGpsTime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setState(cursor.getInt(offset + 14));
    }

    @Override
    protected Long updateKeyAfterInsert(Photo entity, long rowId) {
        // Copies the assigned row id into the photo so it can be updated or deleted by key
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Photo entity) {
        // Null for a null entity or one that was never inserted.
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Allows greenDAO to update stored photos in place, not only insert and read them.
        return true;
    }
}
