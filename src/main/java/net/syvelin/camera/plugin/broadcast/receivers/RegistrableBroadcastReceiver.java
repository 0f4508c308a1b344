/*
 * Gives the receivers a shared send and register path keyed on the action each subclass returns
 * from getIntentAction. Sending builds an intent with that action, limits it to the sender's own
 * package, lets an optional callback add extras, and then broadcasts. Registering listens for that
 * action as a non-exported receiver. unregister should be called on a context where this instance
 * was registered.
 */
package net.syvelin.camera.plugin.broadcast.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;
import androidx.core.util.Consumer;

public abstract class RegistrableBroadcastReceiver extends BroadcastReceiver {
    protected static void sendBroadcast(Context packageContext, String action) {
        sendBroadcast(packageContext, action, null);
    }

    protected static void sendBroadcast(Context packageContext, String action, Consumer<Intent> f) {
        Intent intent = createBroadcastIntent(action);
        intent.setPackage(packageContext.getPackageName());
        if (null != f) {
            f.accept(intent);
        }
        packageContext.sendBroadcast(intent);
    }

    protected static Intent createBroadcastIntent(String action) {
        return new Intent(action);
    }

    public void register(Context context) {
        IntentFilter filter = new IntentFilter(getIntentAction());
        int flags = ContextCompat.RECEIVER_NOT_EXPORTED;
        ContextCompat.registerReceiver(context, this, filter, flags);
    }

    public void unregister(Context context) {
        context.unregisterReceiver(this);
    }

    public abstract String getIntentAction();
}
