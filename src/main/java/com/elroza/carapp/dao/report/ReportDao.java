package com.elroza.carapp.dao.report;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Maps Report to the REPORT table, keyed by the Long id in column _id.
 */
public class ReportDao extends AbstractDao<Report, Long> {

    public static final String TABLENAME = "REPORT";

    /** Ordinals follow the column order of createTable; ordinal 0 is the key _id. */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Task_detail_id = new Property(1, String.class, "task_detail_id", false, "TASK_DETAIL_ID");
        public static final Property LastModifyTime = new Property(2, String.class, "lastModifyTime", false, "LAST_MODIFY_TIME");
        public static final Property State = new Property(3, String.class, "state", false, "STATE");
        public static final Property PlateNumber = new Property(4, String.class, "plateNumber", false, "PLATE_NUMBER");
        public static final Property Phone = new Property(5, String.class, "phone", false, "PHONE");
        public static final Property Driver = new Property(6, String.class, "driver", false, "DRIVER");
        public static final Property Date = new Property(7, String.class, "date", false, "DATE");
        public static final Property Company = new Property(8, String.class, "company", false, "COMPANY");
        public static final Property Address = new Property(9, String.class, "address", false, "ADDRESS");
        public static final Property Description = new Property(10, String.class, "description", false, "DESCRIPTION");
        public static final Property Notes = new Property(11, String.class, "notes", false, "NOTES");
    }

    public ReportDao(DaoConfig config, ReportDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'REPORT' (" +
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'TASK_DETAIL_ID' TEXT," + // 1: task_detail_id
                "'LAST_MODIFY_TIME' TEXT," + // 2: lastModifyTime
                "'STATE' TEXT," + // 3: state
                "'PLATE_NUMBER' TEXT," + // 4: plateNumber
                "'PHONE' TEXT," + // 5: phone
                "'DRIVER' TEXT," + // 6: driver
                "'DATE' TEXT," + // 7: date
                "'COMPANY' TEXT," + // 8: company
                "'ADDRESS' TEXT," + // 9: address
                "'DESCRIPTION' TEXT," + // 10: description
                "'NOTES' TEXT );"); // 11: notes
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'REPORT'");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Report entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String task_detail_id = entity.getTask_detail_id();
        if (task_detail_id != null) {
            stmt.bindString(2, task_detail_id);
        }

        String lastModifyTime = entity.getLastModifyTime();
        if (lastModifyTime != null) {
            stmt.bindString(3, lastModifyTime);
        }

        String state = entity.getState();
        if (state != null) {
            stmt.bindString(4, state);
        }

        String plateNumber = entity.getPlateNumber();
        if (plateNumber != null) {
            stmt.bindString(5, plateNumber);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(6, phone);
        }

        String driver = entity.getDriver();
        if (driver != null) {
            stmt.bindString(7, driver);
        }

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(8, date);
        }

        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(9, company);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(10, address);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(11, description);
        }

        String notes = entity.getNotes();
        if (notes != null) {
            stmt.bindString(12, notes);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Report readEntity(Cursor cursor, int offset) {
        return new Report( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // task_detail_id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // lastModifyTime
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // state
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // plateNumber
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // phone
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // driver
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // date
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // company
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // address
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // description
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // notes
        );
    }

    @Override
    protected void readEntity(Cursor cursor, Report entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTask_detail_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLastModifyTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setState(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPlateNumber(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPhone(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDriver(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDate(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCompany(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAddress(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDescription(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setNotes(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
    }

    @Override
    protected Long updateKeyAfterInsert(Report entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Report entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
