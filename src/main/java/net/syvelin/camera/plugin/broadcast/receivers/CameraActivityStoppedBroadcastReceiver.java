/*
 * Relays a bare stop notice. sendBroadcast emits a package-scoped intent with no extras, and each
 * registered instance runs its Runnable when the intent arrives.
 */
package net.syvelin.camera.plugin.broadcast.receivers;

import android.content.Context;
import android.content.Intent;

public class CameraActivityStoppedBroadcastReceiver extends RegistrableBroadcastReceiver {
    private static final String INTENT_ACTION = "net.syvelin.camera.plugin.CameraActivityStopped";

    private final Runnable onStopped;

    public CameraActivityStoppedBroadcastReceiver(Runnable onStopped) {
        this.onStopped = onStopped;
    }

    public static void sendBroadcast(Context packageContext) {
        sendBroadcast(packageContext, INTENT_ACTION);
    }

    @Override
    public String getIntentAction() {
        return INTENT_ACTION;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Runs for every intent that matches the registered action; nothing in the intent is
        // checked.
        onStopped.run();
    }
}
