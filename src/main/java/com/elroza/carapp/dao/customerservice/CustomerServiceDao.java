/*
 * Maps CustomerService objects to the CUSTOMER_SERVICE table for greenDAO. It creates and drops
 * the schema, binds entity fields to statement parameters 1 to 7, and reads them back from cursor
 * columns offset+0 to offset+6. The column order in Properties, in the CREATE statement, in
 * bindValues and in both readEntity methods must stay in step. After an insert, the new row id
 * becomes the entity's key.
 */
package com.elroza.carapp.dao.customerservice;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.Property;

public class CustomerServiceDao extends AbstractDao<CustomerService, Long> {

	public static final String TABLENAME = "CUSTOMER_SERVICE";

    /**
     * Each entry gives ordinal, Java type, field name, primary-key flag and column name; the
     * ordinal equals the column's offset when reading a row.
     */
    public static class Properties {
        public static final Property id = new Property(0, Long.class, "id", true, "_id");
        public static final Property identity = new Property(1, String.class, "identity", false, "IDENTITY");
        public static final Property displayName = new Property(2, String.class, "displayName", false, "DISPLAY_NAME");
        public static final Property priority = new Property(3, Integer.class, "priority", false, "PRIORITY");
        public static final Property begin = new Property(4, String.class, "begin", false, "BEGIN");
        public static final Property end = new Property(5, String.class, "end", false, "END");
        public static final Property lastModifyTime = new Property(6, String.class, "lastModifyTime", false, "LAST_MODIFY_TIME");
    }

	public CustomerServiceDao(DaoConfig config, CustomerServiceDaoSession daoSession) {
		super(config, daoSession);
	}

	/** 创建表 */
	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		// With ifNotExists true, both the table and the index get IF NOT EXISTS, so a repeat call
		// is harmless; with false, a second call throws.
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		db.execSQL("CREATE TABLE "
				+ constraint
				+ "'"
				+ TABLENAME
				+ "' ("
				+ "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," // 0: id
				+ "'IDENTITY' TEXT," // 1: identity
				+ "'DISPLAY_NAME' TEXT," // 2: displayName
				+ "'PRIORITY' INTEGER," // 3: priority
				+ "'BEGIN' TEXT," // 4: begin
				+ "'END' TEXT," // 5: end
				+ "'LAST_MODIFY_TIME' TEXT);"); // 6: lastModifyTime
		// The index names the table literally instead of using TABLENAME, and it is not UNIQUE, so
		// duplicate identities are allowed.
		db.execSQL("CREATE INDEX " + constraint + "IDX_CUSTOMER_SERVICE_IDENTITY ON CUSTOMER_SERVICE"
				+ " (IDENTITY);");
	}

	/** 删除表 */
	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'"
				+ TABLENAME + "'";
		db.execSQL(sql);
	}

	@Override
	protected void bindValues(SQLiteStatement stmt, CustomerService entity) {
		// Clearing first matters because the statement is reused: a skipped null field would
		// otherwise keep the previous entity's value rather than NULL.
		stmt.clearBindings();

		Long id = entity.getId();
		if (id != null) {
			stmt.bindLong(1, id);
		}

		String identity = entity.getIdentity();
		if (identity != null) {
			stmt.bindString(2, identity);
		}

		String displayName = entity.getDisplayName();
		if (displayName != null) {
			stmt.bindString(3, displayName);
		}

		Integer priority = entity.getPriority();
		if (priority != null) {
			// Integer priority is bound as a long and read back with getInt.
			stmt.bindLong(4, priority);
		}
		
		String begin = entity.getBegin();
		if (begin != null) {
			stmt.bindString(5, begin);
		}
		
		String end = entity.getEnd();
		if (end != null) {
			stmt.bindString(6, end);
		}
		
		String lastModifyTime = entity.getLastModifyTime();
		if (lastModifyTime != null) {
			stmt.bindString(7, lastModifyTime);
		}
	}

	@Override
	public Long readKey(Cursor cursor, int offset) {
		return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
	}

	@Override
	public CustomerService readEntity(Cursor cursor, int offset) {
		// offset lets the row start partway along the cursor; for example, offset 3 reads id from
		// column 3 and lastModifyTime from column 9.
		CustomerService entity = new CustomerService( //
				cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
				cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // identity
				cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // displayName
				cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // priority
				cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // begin
				cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // end
				cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // lastModifyTime
		);
		return entity;
	}

	@Override
	protected Long updateKeyAfterInsert(CustomerService entity, long rowId) {
		// For an INTEGER PRIMARY KEY column, the SQLite row id is the _id value, so the entity
		// gets its key in place.
		entity.setId(rowId);
		return rowId;
	}

	@Override
	public Long getKey(CustomerService entity) {
		if (entity != null) {
			return entity.getId();
		} else {
			return null;
		}
	}

	@Override
	protected void readEntity(Cursor cursor, CustomerService entity, int offset) {
		// Refills an existing entity using the same column mapping as the readEntity above.
		entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
		entity.setIdentity(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
		entity.setDisplayName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
		entity.setPriority(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
		entity.setBegin(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
		entity.setEnd(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
		entity.setLastModifyTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
	}

	@Override
	protected boolean isEntityUpdateable() {
		return true;
	}
}
