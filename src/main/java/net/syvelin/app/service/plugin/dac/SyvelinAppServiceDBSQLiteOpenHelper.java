/*
 * Creates and migrates the SQLite database that holds the upload queue. onCreate builds the base
 * table, and onUpgrade adds the failed-response column when the database starts at version 3 or
 * lower.
 */
package net.syvelin.app.service.plugin.dac;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import net.syvelin.app.service.plugin.dac.uploadQueue.UploadQueueTaskConstants;

public class SyvelinAppServiceDBSQLiteOpenHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "SyvelinAppService";

    private static final int DATABASE_Version = 5;

    public SyvelinAppServiceDBSQLiteOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_Version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(UploadQueueTaskConstants.COMMAND_CREATE_TABLE);
        // The create statement has no failed-response column, so upgrades are replayed from 0 to
        // add it; 0 <= 3, so the ALTER runs.
        onUpgrade(db, 0, DATABASE_Version);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion <= 3) {
            db.execSQL(UploadQueueTaskConstants.ALTER_TABLE_ADD_COLUMN_LAST_FAILED_HTTP_RESPONSE);
        }
    }
}
