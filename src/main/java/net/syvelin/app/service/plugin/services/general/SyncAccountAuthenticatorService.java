package net.syvelin.app.service.plugin.services.general;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Hands the system the authenticator of the sync account (manifest: android.accounts.AccountAuthenticator).
 */
public class SyncAccountAuthenticatorService extends Service {
    private SyncAccountAuthenticator authenticator;

    @Override
    public void onCreate() {
        authenticator = new SyncAccountAuthenticator(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return authenticator.getIBinder();
    }
}
