/*
 * Base SQLiteOpenHelper for the report database at schema version 5, creating the table when the
 * database file is new and leaving onUpgrade to subclasses.
 */
package com.elroza.carapp.dao.report;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public abstract class ReportOpenHelper
extends SQLiteOpenHelper {
    public ReportOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory) {
        super(context, name, cursorFactory, 5);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        Log.i("greenDAO", "Creating tables for schema version 5");
        // Without IF NOT EXISTS, this CREATE fails if the table is already present, which relies
        // on onCreate running only for a new database.
        ReportDaoMaster.createTable(database, false);
    }
}
