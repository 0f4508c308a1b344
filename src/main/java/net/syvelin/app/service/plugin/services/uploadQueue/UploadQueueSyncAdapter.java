/*
 * Exposes the upload queue to the Android sync framework. onPerformSync runs on the framework's
 * sync thread and performs one QueueExecutor pass. Any error is logged, and syncResult is left
 * unchanged.
 */
package net.syvelin.app.service.plugin.services.uploadQueue;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;
import android.util.Log;

public class UploadQueueSyncAdapter extends AbstractThreadedSyncAdapter {
    ContentResolver contentResolver;

    /**
     * Set up the sync adapter
     */
    public UploadQueueSyncAdapter(Context context, boolean autoInitialize) {
        // Parallel syncs are off by default, so the framework runs one sync at a time.
        this(context, autoInitialize, false);
    }

    /**
     * Set up the sync adapter, optionally allowing parallel syncs
     */
    public UploadQueueSyncAdapter(
            Context context,
            boolean autoInitialize,
            boolean allowParallelSyncs) {
        super(context, autoInitialize, allowParallelSyncs);

        /*
         * Get the content resolver from the incoming Context
         */
        contentResolver = context.getContentResolver();
    }

    @Override
    public void onPerformSync(Account account, Bundle extras, String authority,
                              ContentProviderClient provider, SyncResult syncResult) {
        Log.d("net.syvelin.app.service.plugin", "UploadQueueSyncAdapter.onPerformSync");

        // The executor takes the adapter's context and is closed after the pass, whether it
        // succeeds or throws.
        try (var queueExecutor = new QueueExecutor(getContext())) {
            queueExecutor.executeUploadTasks();
        } catch (Exception e) {
            Log.e("net.syvelin.app.service.plugin", "Error while syncing items", e);
        }
    }
}
