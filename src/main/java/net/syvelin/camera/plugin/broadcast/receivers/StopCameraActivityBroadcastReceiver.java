/*
 * Asks the camera activity to stop. sendBroadcast emits the action twice, and each registered
 * instance runs its Runnable on every matching intent.
 */
package net.syvelin.camera.plugin.broadcast.receivers;

import android.content.Context;
import android.content.Intent;

public class StopCameraActivityBroadcastReceiver extends RegistrableBroadcastReceiver {
    private static final String INTENT_ACTION = "net.syvelin.camera.plugin.StopCameraActivity";

    private final Runnable onStop;

    public StopCameraActivityBroadcastReceiver(Runnable onStop) {
        this.onStop = onStop;
    }

    public static void sendBroadcast(Context packageContext) {
        // Sent once without and once with the package set
        packageContext.sendBroadcast(createBroadcastIntent(INTENT_ACTION));
        // Both copies carry the same action, so a receiver registered for it can get both and run
        // onStop twice.
        sendBroadcast(packageContext, INTENT_ACTION);
    }

    @Override
    public String getIntentAction() {
        return INTENT_ACTION;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.onStop.run();
    }
}
