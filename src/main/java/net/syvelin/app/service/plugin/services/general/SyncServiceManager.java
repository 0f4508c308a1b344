package net.syvelin.app.service.plugin.services.general;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import net.syvelin.app.service.plugin.R;

/**
 * Methods for dealing with the sync adapter.
 */
public class SyncServiceManager {
    /**
     * This method triggers the upload queue sync
     */
    public static void triggerUploadQueueOnce(final Context context) {
        triggerUploadQueue(context, true);
    }

    public static void initializeRepeatingUploadQueue(final Context context) {
        triggerUploadQueue(context, false);
    }

    /**
     * Both paths share one account and the content authority from resources, so a one-off sync and
     * the periodic sync target the same adapter.
     */
    private static void triggerUploadQueue(final Context context, boolean doOnce) {
        final Account account = SyncServiceManager.CreateUploadQueueSyncAccount(context);
        if (account == null)
            return;

        String authority = context.getResources().getString(R.string.syvelin_app_service_content_authority);
        Bundle bundle = new Bundle();
        // Manual plus expedited asks the sync framework to run this request promptly instead of
        // waiting for its own batching.
        if (doOnce) {
            bundle.putBoolean(
                    ContentResolver.SYNC_EXTRAS_MANUAL, true);
            bundle.putBoolean(
                    ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
            ContentResolver.requestSync(
                    account,
                    authority,
                    bundle);
        } else {
            // The period is in seconds, so 1 asks for every second; the platform enforces its own
            // minimum interval, so the real rate is lower.
            ContentResolver.addPeriodicSync(
                    account,
                    authority,
                    bundle,
                    1);
        }
    }

    /**
     * Reuses the first account of the upload queue account type, and only creates the upload
     * queue account when none exists. Returns null when creation fails, and callers then skip
     * the sync.
     */
    private static Account CreateUploadQueueSyncAccount(Context context) {
        AccountManager accountManager =
                (AccountManager) context.getSystemService(
                        Context.ACCOUNT_SERVICE);
        Account[] accounts = accountManager.getAccountsByType(
                context.getResources().getString(R.string.syvelin_app_service_account_type));
        if (accounts.length != 0) {
            return accounts[0];
        }

        Account newAccount = new Account(
                context.getResources().getString(R.string.syvelin_app_service_upload_queue_account_name),
                context.getResources().getString(R.string.syvelin_app_service_account_type));
        if (accountManager.addAccountExplicitly(newAccount, null, null)) {
            return newAccount;
        }

        Log.w("net.syvelin.app.service.plugin", "Account could not be created!");
        return null;
    }
}
