/*
 * Development open helper that handles any schema version change by dropping the report table and
 * recreating it empty through the inherited onCreate.
 */
package com.elroza.carapp.dao.report;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class ReportDevOpenHelper
extends ReportOpenHelper {
    public ReportDevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory) {
        super(context, name, cursorFactory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
        // Dropping with IF EXISTS and then calling onCreate discards every stored report on each
        // version change; no data is migrated.
        ReportDaoMaster.dropTable(database, true);
        this.onCreate(database);
    }
}
