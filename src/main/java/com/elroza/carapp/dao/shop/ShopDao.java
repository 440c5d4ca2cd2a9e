/*
 * Maps Shop entities to the SHOP SQLite table for the greenDAO base class. Column positions are
 * fixed by the Properties ordinals: bindShop writes fields to statement parameters ordinal+1,
 * while readShop and the in-place readEntity read cursor columns offset+ordinal, so all three must
 * keep the same field order. The overrides near the end are what AbstractDao calls, each
 * forwarding to a named helper, and insert feeds the generated row id back into the entity through
 * updateShopKey.
 */
package com.elroza.carapp.dao.shop;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class ShopDao extends AbstractDao<Shop, Long> {
    public static final String TABLENAME = "SHOP";

    /**
     * Ordinals 0 to 11 are the column order of the CREATE TABLE below and the cursor offsets used
     * when reading; adding a column means updating all four places.
     */
    public static class Properties {
        /**
         * Only Id is the primary key, stored in the column named _id rather than ID.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property ShopId = new Property(1, String.class, "shopId", false, "SHOP_ID");
        public static final Property TypeName = new Property(2, String.class, "typeName", false, "TYPE_NAME");
        public static final Property Priority = new Property(3, Integer.class, "priority", false, "PRIORITY");
        public static final Property Name = new Property(4, String.class, "name", false, "NAME");
        public static final Property Address = new Property(5, String.class, "address", false, "ADDRESS");
        public static final Property Longitude = new Property(6, Double.class, "longitude", false, "LONGITUDE");
        public static final Property Latitude = new Property(7, Double.class, "latitude", false, "LATITUDE");
        public static final Property Contacts = new Property(8, String.class, "contacts", false, "CONTACTS");
        public static final Property Phone = new Property(9, String.class, "phone", false, "PHONE");
        public static final Property Description = new Property(10, String.class, "description", false, "DESCRIPTION");
        public static final Property ShopHours = new Property(11, String.class, "shopHours", false, "SHOP_HOURS");
    }

    public ShopDao(DaoConfig config, ShopDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase database, boolean ifNotExists) {
        // The same IF NOT EXISTS prefix is applied to both the table and the index, so a repeated
        // call with true is harmless.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        database.execSQL("CREATE TABLE " + constraint + "'SHOP' (" + "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + "'SHOP_ID' TEXT," + "'TYPE_NAME' TEXT," + "'PRIORITY' INTEGER," + "'NAME' TEXT," + "'ADDRESS' TEXT," + "'LONGITUDE' REAL," + "'LATITUDE' REAL," + "'CONTACTS' TEXT," + "'PHONE' TEXT," + "'DESCRIPTION' TEXT," + "'SHOP_HOURS' TEXT" + ");");
        // The index on SHOP_ID speeds lookups by that text id; it is not declared UNIQUE, so
        // duplicate SHOP_ID values are allowed.
        database.execSQL("CREATE INDEX " + constraint + "IDX_SHOP_SHOP_ID ON SHOP" + " (SHOP_ID);");
    }

    public static void dropTable(SQLiteDatabase database, boolean ifExists) {
        database.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SHOP'");
    }

    protected void bindShop(SQLiteStatement statement, Shop shop) {
        // The statement is reused across rows, so old bindings are cleared first; any parameter
        // skipped below because its field is null is then bound as SQL NULL rather than keeping
        // the previous row's value.
        statement.clearBindings();
        Long id = shop.getId();
        if (id != null) {
            // A null id leaves parameter 1 as NULL, which lets SQLite's AUTOINCREMENT assign the
            // key on insert.
            statement.bindLong(1, id);
        }
        String shopId = shop.getShopId();
        if (shopId != null) {
            statement.bindString(2, shopId);
        }
        String typeName = shop.getTypeName();
        if (typeName != null) {
            statement.bindString(3, typeName);
        }
        Integer priority = shop.getPriority();
        if (priority != null) {
            // Parameter numbers are ordinal+1: priority has ordinal 3 and binds to parameter 4,
            // its Integer widened to a long.
            statement.bindLong(4, priority);
        }
        String name = shop.getName();
        if (name != null) {
            statement.bindString(5, name);
        }
        String address = shop.getAddress();
        if (address != null) {
            statement.bindString(6, address);
        }
        Double longitude = shop.getLongitude();
        if (longitude != null) {
            statement.bindDouble(7, longitude);
        }
        Double latitude = shop.getLatitude();
        if (latitude != null) {
            statement.bindDouble(8, latitude);
        }
        String contacts = shop.getContacts();
        if (contacts != null) {
            statement.bindString(9, contacts);
        }
        String phone = shop.getPhone();
        if (phone != null) {
            statement.bindString(10, phone);
        }
        String description = shop.getDescription();
        if (description != null) {
            statement.bindString(11, description);
        }
        String shopHours = shop.getShopHours();
        if (shopHours != null) {
            statement.bindString(12, shopHours);
        }
    }

    public Shop readShop(Cursor cursor, int offset) {
        // Reads twelve consecutive columns starting at offset, checking isNull first so SQL NULL
        // becomes a Java null instead of 0 or 0.0; with offset 0 this reads columns 0 to 11, with
        // offset 5 columns 5 to 16.
        Shop shop = new Shop(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6), cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7), cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        return shop;
    }

    public Long getShopKey(Shop shop) {
        // A null entity yields a null key rather than throwing.
        if (shop != null) {
            return shop.getId();
        }
        return null;
    }

    // Overrides called by the base DAO; each delegates to one of the methods above.
    @Override
    public Long getKey(Shop entity) {
        return this.getShopKey(entity);
    }

    protected Long updateShopKey(Shop shop, long rowId) {
        // Copies the row id generated by an insert onto the entity so it carries its new primary
        // key.
        shop.setId(rowId);
        return rowId;
    }

    @Override
    protected Long updateKeyAfterInsert(Shop entity, long rowId) {
        return this.updateShopKey(entity, rowId);
    }

    public Long readIdAt(Cursor cursor, int offset) {
        // Column offset+0 is _id; a NULL there returns null instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected void bindValues(SQLiteStatement statement, Shop entity) {
        this.bindShop(statement, entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return this.readIdAt(cursor, offset);
    }

    @Override
    public Shop readEntity(Cursor cursor, int offset) {
        return this.readShop(cursor, offset);
    }

    @Override
    protected void readEntity(Cursor cursor, Shop entity, int offset) {
        // Fills an existing entity rather than building a new one, using the same column order as
        // readShop.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setShopId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTypeName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPriority(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAddress(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLongitude(cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6));
        entity.setLatitude(cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7));
        entity.setContacts(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPhone(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDescription(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setShopHours(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true permits updates of existing rows through this DAO.
        return true;
    }
}
