/*
 * Lets greenDAO store Information entities in SQLite. createTable and dropTable manage the table,
 * bindValues copies an entity's fields into a prepared statement, readKey and the two readEntity
 * methods turn a cursor row back into fields, and updateKeyAfterInsert hands the new row id back
 * to the entity. All of these rely on one column order, _id first and DATE last, which the
 * Properties ordinals share, so adding or moving a column means changing every one of them
 * together. Every column except _id is nullable TEXT, so any String field may be null.
 */
package com.elroza.carapp.dao.information;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Maps Information to the INFORMATION table, keyed by the Long id in column _id.
 */
public class InformationDao extends AbstractDao<Information, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "INFORMATION";

    /** Ordinals follow the column order of createTable; ordinal 0 is the key _id. */
    public static class Properties {
        /**
         * The fourth argument marks the primary key, and the fifth is the SQL column name that
         * queries built from these properties use.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property NewsId = new Property(1, String.class, "newsId", false, "NEWS_ID");
        public static final Property Directory = new Property(2, String.class, "directory", false, "DIRECTORY");
        public static final Property Title = new Property(3, String.class, "title", false, "TITLE");
        public static final Property Type = new Property(4, String.class, "type", false, "TYPE");
        public static final Property HomePage = new Property(5, String.class, "homePage", false, "HOME_PAGE");
        public static final Property Thumbnail = new Property(6, String.class, "thumbnail", false, "THUMBNAIL");
        public static final Property ThumbnailMd5 = new Property(7, String.class, "thumbnailMd5", false, "THUMBNAIL_MD5");
        public static final Property Download = new Property(8, String.class, "download", false, "DOWNLOAD");
        public static final Property FileMd5 = new Property(9, String.class, "fileMd5", false, "FILE_MD5");
        public static final Property Date = new Property(10, String.class, "date", false, "DATE");
    }

    public InformationDao(DaoConfig config, InformationDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS 'INFORMATION' (...),
        // which does nothing on an existing table. With false, SQLite fails if the table is
        // already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT makes SQLite pick ids larger than any used before, so the ids of deleted
        // rows are not handed out again.
        db.execSQL("CREATE TABLE " + constraint + "'INFORMATION' (" +
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'NEWS_ID' TEXT," + // 1: newsId
                "'DIRECTORY' TEXT," + // 2: directory
                "'TITLE' TEXT," + // 3: title
                "'TYPE' TEXT," + // 4: type
                "'HOME_PAGE' TEXT," + // 5: homePage
                "'THUMBNAIL' TEXT," + // 6: thumbnail
                "'THUMBNAIL_MD5' TEXT," + // 7: thumbnailMd5
                "'DOWNLOAD' TEXT," + // 8: download
                "'FILE_MD5' TEXT," + // 9: fileMd5
                "'DATE' TEXT );"); // 10: date
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing table is an SQLite error.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'INFORMATION'");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Information entity) {
        // Resets every parameter to NULL first, so the null fields skipped below are written as
        // NULL instead of carrying over a value bound for an earlier entity on the same statement.
        stmt.clearBindings();

        // Statement parameters are 1-based, so ordinal n binds at n + 1. A null id leaves
        // parameter 1 NULL, and SQLite then assigns the next _id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String newsId = entity.getNewsId();
        if (newsId != null) {
            stmt.bindString(2, newsId);
        }

        String directory = entity.getDirectory();
        if (directory != null) {
            stmt.bindString(3, directory);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(5, type);
        }

        String homePage = entity.getHomePage();
        if (homePage != null) {
            stmt.bindString(6, homePage);
        }

        String thumbnail = entity.getThumbnail();
        if (thumbnail != null) {
            stmt.bindString(7, thumbnail);
        }

        String thumbnailMd5 = entity.getThumbnailMd5();
        if (thumbnailMd5 != null) {
            stmt.bindString(8, thumbnailMd5);
        }

        String download = entity.getDownload();
        if (download != null) {
            stmt.bindString(9, download);
        }

        String fileMd5 = entity.getFileMd5();
        if (fileMd5 != null) {
            stmt.bindString(10, fileMd5);
        }

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(11, date);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, and the key is the first of
        // them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Information readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal; for example, date is read at offset +
        // 10. The isNull check keeps a NULL id as null, since Cursor.getLong would return 0.
        return new Information( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // newsId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // directory
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // type
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // homePage
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // thumbnail
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // thumbnailMd5
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // download
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // fileMd5
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // date
        );
    }

    @Override
    protected void readEntity(Cursor cursor, Information entity, int offset) {
        // Makes the same reads as the constructor form but fills an entity the caller already
        // holds, overwriting every field including the id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNewsId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDirectory(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHomePage(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setThumbnail(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setThumbnailMd5(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDownload(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFileMd5(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDate(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }

    @Override
    protected Long updateKeyAfterInsert(Information entity, long rowId) {
        // Writes the row id that SQLite assigned back into the entity, so later updates and
        // deletes can find its row by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Information entity) {
        // A null entity, or one not yet inserted, yields a null key.
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Lets greenDAO update existing rows of this table, not only insert and read them.
        return true;
    }
}
