/*
 * Lets greenDAO keep InsuranceCompany entities in SQLite. Writes go through bindValues and reads
 * through readEntity or readKey, while updateKeyAfterInsert gives a newly inserted entity its id;
 * createTable and dropTable manage the table itself. The seven columns, _id followed by TITLE
 * through TELEPHONE, must appear in the same order in createTable, Properties, bindValues and both
 * readEntity methods.
 */
package com.elroza.carapp.dao.insurancecompany;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Maps InsuranceCompany to the INSURANCE_COMPANY table, keyed by the Long id in column _id.
 */
public class InsuranceCompanyDao extends AbstractDao<InsuranceCompany, Long> {

    /**
     * Has the same name as the quoted table in createTable and dropTable; keep them in step.
     */
    public static final String TABLENAME = "INSURANCE_COMPANY";

    /** Ordinals follow the column order of createTable; ordinal 0 is the key _id. */
    public static class Properties {
        /**
         * Only Id is flagged as the primary key (the fourth argument); the fifth argument is the
         * column name.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Title = new Property(1, String.class, "title", false, "TITLE");
        public static final Property Slogan = new Property(2, String.class, "slogan", false, "SLOGAN");
        public static final Property EnterpriseTitle = new Property(3, String.class, "enterpriseTitle", false, "ENTERPRISE_TITLE");
        public static final Property EnterpriseContent = new Property(4, String.class, "enterpriseContent", false, "ENTERPRISE_CONTENT");
        public static final Property CompanyTitle = new Property(5, String.class, "companyTitle", false, "COMPANY_TITLE");
        public static final Property Telephone = new Property(6, String.class, "telephone", false, "TELEPHONE");
    }

    public InsuranceCompanyDao(DaoConfig config, InsuranceCompanyDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, a repeated call does nothing; with false, SQLite rejects the call
        // once the table exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every column except _id is nullable TEXT, matching the String fields of
        // InsuranceCompany.
        db.execSQL("CREATE TABLE " + constraint + "'INSURANCE_COMPANY' (" +
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'TITLE' TEXT," + // 1: title
                "'SLOGAN' TEXT," + // 2: slogan
                "'ENTERPRISE_TITLE' TEXT," + // 3: enterpriseTitle
                "'ENTERPRISE_CONTENT' TEXT," + // 4: enterpriseContent
                "'COMPANY_TITLE' TEXT," + // 5: companyTitle
                "'TELEPHONE' TEXT );"); // 6: telephone
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, a missing table becomes an SQLite error.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'INSURANCE_COMPANY'");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, InsuranceCompany entity) {
        // Cleared first so that a null field, which is skipped below, is written as NULL and not
        // as a value left over from an earlier bind.
        stmt.clearBindings();

        // Parameter indexes are ordinal + 1, so telephone, at ordinal 6, is bound at 7. With id
        // null, SQLite assigns a fresh _id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String slogan = entity.getSlogan();
        if (slogan != null) {
            stmt.bindString(3, slogan);
        }

        String enterpriseTitle = entity.getEnterpriseTitle();
        if (enterpriseTitle != null) {
            stmt.bindString(4, enterpriseTitle);
        }

        String enterpriseContent = entity.getEnterpriseContent();
        if (enterpriseContent != null) {
            stmt.bindString(5, enterpriseContent);
        }

        String companyTitle = entity.getCompanyTitle();
        if (companyTitle != null) {
            stmt.bindString(6, companyTitle);
        }

        String telephone = entity.getTelephone();
        if (telephone != null) {
            stmt.bindString(7, telephone);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this entity's columns, which begin at offset; a NULL key
        // gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public InsuranceCompany readEntity(Cursor cursor, int offset) {
        // Passes columns offset + 0 through offset + 6 to the constructor in its argument order.
        // If either order changes and the types still agree, values land in the wrong fields
        // without any error.
        return new InsuranceCompany( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // slogan
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // enterpriseTitle
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // enterpriseContent
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // companyTitle
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // telephone
        );
    }

    @Override
    protected void readEntity(Cursor cursor, InsuranceCompany entity, int offset) {
        // Overwrites every field of the given entity, id included, from the same column positions.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSlogan(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEnterpriseTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEnterpriseContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCompanyTitle(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTelephone(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected Long updateKeyAfterInsert(InsuranceCompany entity, long rowId) {
        // Stores the new row id in the entity so it can later be updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(InsuranceCompany entity) {
        // Returns null for a null entity as well as for one that was never inserted.
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
