/*
 * Column names and SQL statements for the upload queue table. The open helper runs the create and
 * alter statements, and the data access class reads and writes these columns by name.
 */
package net.syvelin.app.service.plugin.dac.uploadQueue;

public class UploadQueueTaskConstants {
	public static final String TABLE_NAME = "UploadQueue";

	public static final String COLUMN_ID = "UploadTaskID";
	public static final String COLUMN_REQUEST_DTO = "RequestDTO";
	public static final String COLUMN_INSERT_TIMESTAMP_MILLISECONDS = "InsertTimeStamp";

	public static final String COLUMN_ERROR_COUNT = "ERROR_COUNT";
	public static final String COLUMN_LAST_ERROR_TIMESTAMP = "LAST_ERROR_TIMESTAMP";

	public static final String COLUMN_TAG = "Tag";

	/**
	 * Qualified with the class name because the column constant is declared further down; both are
	 * compile-time constants, so the concatenated value is complete despite the order.
	 */
	public static final String ALTER_TABLE_ADD_COLUMN_LAST_FAILED_HTTP_RESPONSE = "ALTER TABLE UploadQueue ADD COLUMN " + UploadQueueTaskConstants.COLUMN_LAST_FAILED_HTTP_RESPONSE + " TEXT;";

	/**
	 * Holds every column except the failed-response one, which only the ALTER statement above
	 * adds.
	 */
	public static final String COMMAND_CREATE_TABLE =
			"CREATE TABLE " + TABLE_NAME
					+ " (" + COLUMN_ID + " TEXT NOT NULL PRIMARY KEY UNIQUE, "
					+ COLUMN_REQUEST_DTO + " TEXT NOT NULL, "
					+ COLUMN_ERROR_COUNT + " INT NOT NULL, "
					+ COLUMN_INSERT_TIMESTAMP_MILLISECONDS + " INT NOT NULL, "
					+ COLUMN_LAST_ERROR_TIMESTAMP + " INT NULL, "
					+ COLUMN_TAG + " TEXT NULL"
					+ " );";

	public static final String COLUMN_LAST_FAILED_HTTP_RESPONSE = "LastFailedHttpResponse";
}
