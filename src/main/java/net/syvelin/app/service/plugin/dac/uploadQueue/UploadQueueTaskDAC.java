/*
 * Reads and writes upload queue tasks in the SQLite table, converting between rows and
 * UploadQueueTaskEntity objects. All instances share one static open helper, created by the first
 * constructor call. Each method opens a database, runs one query or write, and closes it through
 * try-with-resources. Rows become entities in toUploadQueueTask by column position, and entities
 * become rows in toContentValues, which stores calendars as epoch milliseconds and DTOs as JSON.
 * Saves go through addOrUpdateUploadQueueTask, which looks the ID up to choose between insert and
 * update.
 */
package net.syvelin.app.service.plugin.dac.uploadQueue;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import net.syvelin.app.service.plugin.dac.SyvelinAppServiceDBSQLiteOpenHelper;
import net.syvelin.app.service.plugin.dtos.general.RequestInfoDTO;
import net.syvelin.app.service.plugin.dtos.http.HttpResponseDTO;
import net.syvelin.scanner.core.util.JSONHelper;

public class UploadQueueTaskDAC implements AutoCloseable {
    /**
     * Created from the context passed to the first constructor call and reused by every later
     * instance, whatever context they receive.
     */
    private static SyvelinAppServiceDBSQLiteOpenHelper _sqLiteOpenHelper;
    private final SyvelinAppServiceDBSQLiteOpenHelper sqLiteOpenHelper;

    /**
     * Order matters: toUploadQueueTask reads cursor positions 0 to 6 in exactly this order, so
     * reordering here means changing those indexes.
     */
    private static final String[] UploadQueueEntityFields = new String[]
            {
                    UploadQueueTaskConstants.COLUMN_ID,
                    UploadQueueTaskConstants.COLUMN_REQUEST_DTO,
                    UploadQueueTaskConstants.COLUMN_INSERT_TIMESTAMP_MILLISECONDS,
                    UploadQueueTaskConstants.COLUMN_ERROR_COUNT,
                    UploadQueueTaskConstants.COLUMN_LAST_ERROR_TIMESTAMP,
                    UploadQueueTaskConstants.COLUMN_TAG,
                    UploadQueueTaskConstants.COLUMN_LAST_FAILED_HTTP_RESPONSE
            };

    public UploadQueueTaskDAC(Context context) {
        if (UploadQueueTaskDAC._sqLiteOpenHelper == null) {
            UploadQueueTaskDAC._sqLiteOpenHelper = new SyvelinAppServiceDBSQLiteOpenHelper(context);
        }
        sqLiteOpenHelper = UploadQueueTaskDAC._sqLiteOpenHelper;
    }

    /**
     * Returns the row whose ID matches, or null when none does; the ID column is the primary key,
     * so the loop returns on its first and only row.
     */
    public UploadQueueTaskEntity findByID(UUID uploadTaskID) {
        try (SQLiteDatabase db = sqLiteOpenHelper.getReadableDatabase();
             Cursor cursor = db.query(UploadQueueTaskConstants.TABLE_NAME,
                     UploadQueueEntityFields,
                     UploadQueueTaskConstants.COLUMN_ID + "= ?",
                     new String[]{uploadTaskID.toString()},
                     null,
                     null,
                     null)
        ) {
            while (cursor.moveToNext()) {
                return toUploadQueueTask(cursor);
            }

            return null;
        }
    }

    public int getQueueEntryCount() {
        try (SQLiteDatabase db = sqLiteOpenHelper.getReadableDatabase();
             Cursor cursor = db.rawQuery("select count(*) from " + UploadQueueTaskConstants.TABLE_NAME, new String[0])) {
            // count(*) yields one row even for an empty table, so the value comes from that row;
            // the 0 below is reached only if no row comes back.
            while (cursor.moveToNext()) {
                return cursor.getInt(0); // return first column value of first row.
            }

            return 0;
        }
    }

    public List<UploadQueueTaskEntity> findAll() {
        // Sorted by error count, then by insert time, both ascending: a task with 0 errors
        // inserted later still comes before a task with 1 error inserted earlier.
        try (SQLiteDatabase db = sqLiteOpenHelper.getReadableDatabase();
             Cursor cursor = db.query(UploadQueueTaskConstants.TABLE_NAME,
                     UploadQueueEntityFields,
                     "1 = 1",
                     new String[0],
                     null,
                     null,
                     UploadQueueTaskConstants.COLUMN_ERROR_COUNT + ", " + UploadQueueTaskConstants.COLUMN_INSERT_TIMESTAMP_MILLISECONDS)
        ) {
            List<UploadQueueTaskEntity> uploadQueue = new ArrayList<>();
            while (cursor.moveToNext()) {
                uploadQueue.add(toUploadQueueTask(cursor));
            }

            return uploadQueue;
        }
    }

    /**
     * Inserts when the ID is absent; otherwise overwrites every column of the stored row with the
     * given entity's values.
     */
    public void addOrUpdateUploadQueueTask(UploadQueueTaskEntity uploadTaskEntity) {
        boolean isForUpdate = false;
        UUID uuid = uploadTaskEntity.getUploadTaskID();

        UploadQueueTaskEntity uploadQueueTask = findByID(uuid);

        if (uploadQueueTask != null) {
            isForUpdate = true;

            // The lookup matched on this ID, so the rebuilt entity carries the caller's values
            // under the same key.
            uploadTaskEntity = new UploadQueueTaskEntity(uploadQueueTask.getUploadTaskID(),
                    uploadTaskEntity.getRequestInfo(),
                    uploadTaskEntity.getInsertTimeStamp(),
                    uploadTaskEntity.getErrorCount(),
                    uploadTaskEntity.getLastErrorTimeStamp(),
                    uploadTaskEntity.getTag(),
                    uploadTaskEntity.getLastFailedHttpResponse());
        }

        try (SQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase()) {

            if (!isForUpdate) {
                db.insert(UploadQueueTaskConstants.TABLE_NAME,
                        null,
                        toContentValues(uploadTaskEntity));
            } else {
                db.update(UploadQueueTaskConstants.TABLE_NAME,
                        toContentValues(uploadTaskEntity),
                        UploadQueueTaskConstants.COLUMN_ID + " = ?",
                        new String[]{uploadTaskEntity.getUploadTaskID().toString()});
            }
        }
    }

    /**
     * Bumps the count and stamps the current time on both the caller's entity and a copy, then
     * saves the copy. For example, an entity at 2 errors ends at 3 both in memory and in the
     * table.
     */
    public void increaseErrorCount(UploadQueueTaskEntity uploadTaskEntity) {
        // The copy is taken before the change and deep-clones the request info, so requestInfo
        // must be non-null; its count and timestamp are set from the caller's entity below.
        UploadQueueTaskEntity uploadTaskEntityForSave = new UploadQueueTaskEntity(uploadTaskEntity);
        uploadTaskEntity.setErrorCount(uploadTaskEntity.getErrorCount() + 1);
        uploadTaskEntity.setLastErrorTimeStamp(Calendar.getInstance());
        uploadTaskEntityForSave.setErrorCount(uploadTaskEntity.getErrorCount());
        uploadTaskEntityForSave.setLastErrorTimeStamp(uploadTaskEntity.getLastErrorTimeStamp());
        addOrUpdateUploadQueueTask(uploadTaskEntityForSave);
    }

    public void deleteItemFromQueue(UUID uuid) {
        try (SQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase()) {
            db.delete(UploadQueueTaskConstants.TABLE_NAME,
                    UploadQueueTaskConstants.COLUMN_ID + "= ?",
                    new String[]{uuid.toString()});
        }
    }

    /**
     * The where clause 1 = 1 matches every row, so all queued tasks are removed.
     */
    public void clearWholeQueue() {
        try (SQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase()) {
            db.delete(UploadQueueTaskConstants.TABLE_NAME,
                    "1 = 1",
                    new String[]{});
        }
    }

    @Override
    public void close() throws Exception {
        sqLiteOpenHelper.close();
    }

    /**
     * Stores the ID as a string, calendars as epoch milliseconds, and the request and failed
     * response as JSON. A null last-error time or response becomes SQL NULL, and the insert
     * timestamp must be non-null.
     */
    private ContentValues toContentValues(UploadQueueTaskEntity uploadQueueTask) {
        ContentValues values = new ContentValues();
        values.put(UploadQueueTaskConstants.COLUMN_ID, uploadQueueTask.getUploadTaskID().toString());
        values.put(UploadQueueTaskConstants.COLUMN_REQUEST_DTO, JSONHelper.serialize(uploadQueueTask.getRequestInfo()));
        values.put(UploadQueueTaskConstants.COLUMN_INSERT_TIMESTAMP_MILLISECONDS, uploadQueueTask.getInsertTimeStamp().getTimeInMillis());
        values.put(UploadQueueTaskConstants.COLUMN_ERROR_COUNT, uploadQueueTask.getErrorCount());

        Calendar lastErrorTimeStamp = uploadQueueTask.getLastErrorTimeStamp();
        values.put(UploadQueueTaskConstants.COLUMN_LAST_ERROR_TIMESTAMP, lastErrorTimeStamp != null ? lastErrorTimeStamp.getTimeInMillis() : null);

        values.put(UploadQueueTaskConstants.COLUMN_TAG, uploadQueueTask.getTag());

        HttpResponseDTO lastFailedHttpResponse = uploadQueueTask.getLastFailedHttpResponse();
        values.put(UploadQueueTaskConstants.COLUMN_LAST_FAILED_HTTP_RESPONSE, lastFailedHttpResponse != null ? JSONHelper.serialize(lastFailedHttpResponse) : null);
        return values;
    }

    /**
     * Reads columns by position in UploadQueueEntityFields order. Request JSON that fails to parse
     * yields an empty RequestInfoDTO instead of an exception, while a malformed ID makes
     * UUID.fromString throw.
     */
    private UploadQueueTaskEntity toUploadQueueTask(Cursor cursor) {
        Calendar insertTimeStamp = getTime(cursor, 2);
        RequestInfoDTO requestInfo;

        try {
            requestInfo = JSONHelper.deserialize(cursor.getString(1), RequestInfoDTO.class);
        } catch (Exception ex) {
            requestInfo = new RequestInfoDTO();
        }

        return new UploadQueueTaskEntity(UUID.fromString(cursor.getString(0)),
                requestInfo,
                insertTimeStamp,
                cursor.getInt(3),
                getTime(cursor, 4),
                cursor.getString(5),
                getHttpResponseFromJson(cursor.getString(6)));
    }

    /**
     * Returns null for null, empty or blank text and for JSON that fails to parse, so a bad stored
     * response does not stop a row from loading.
     */
    private HttpResponseDTO getHttpResponseFromJson(String jsonString) {
        if (jsonString != null
                && !jsonString.isEmpty()
                && !jsonString.isBlank()) {
            try {
                return JSONHelper.deserialize(jsonString, HttpResponseDTO.class);
            } catch (Exception ignored) {
            }
        }

        return null;
    }

    /**
     * A NULL column gives null; otherwise the result is a Calendar in the default time zone, set
     * to the stored milliseconds.
     */
    private Calendar getTime(Cursor cursor, int columnIndex) {
        if (cursor.isNull(columnIndex)) {
            return null;
        }

        Calendar result = Calendar.getInstance();
        result.setTimeInMillis(cursor.getLong(columnIndex));

        return result;
    }
}
