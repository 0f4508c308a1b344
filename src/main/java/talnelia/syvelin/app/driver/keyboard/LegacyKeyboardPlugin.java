/*
 * Capacitor plugin that, below API level 30, uses KeyboardHeightProvider to fire keyboardDidShow
 * and keyboardDidHide both as window JS events and as plugin listener events. On newer levels,
 * load returns early and no provider is created. The provider is stopped when the plugin is
 * destroyed.
 */
package talnelia.syvelin.app.driver.keyboard;

import android.os.Build;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.annotation.CapacitorPlugin;

@CapacitorPlugin(name = "LegacyKeyboard")
public class LegacyKeyboardPlugin extends Plugin {

    private static final String EVENT_KB_DID_SHOW = "keyboardDidShow";
    private static final String EVENT_KB_DID_HIDE = "keyboardDidHide";

    private KeyboardHeightProvider keyboardHeightProvider;

    public static boolean isRequired() {
        return Build.VERSION.SDK_INT < 30;
    }

    @Override
    public void load() {
        if (!isRequired()) {
            return;
        }
        keyboardHeightProvider = new KeyboardHeightProvider(getActivity());
        keyboardHeightProvider.start(this::onKeyboardHeightChanged);
    }

    @Override
    protected void handleOnDestroy() {
        // The null check covers API levels where load never created a provider.
        if (keyboardHeightProvider != null) {
            keyboardHeightProvider.stop();
            keyboardHeightProvider = null;
        }
        super.handleOnDestroy();
    }

    private void onKeyboardHeightChanged(int keyboardHeightDp) {
        JSObject payload = new JSObject();
        if (keyboardHeightDp > 0) {
            // The height in dp is embedded in a single-quoted object literal; for example, 320
            // becomes "{ 'keyboardHeight': 320 }".
            bridge.triggerWindowJSEvent(EVENT_KB_DID_SHOW, "{ 'keyboardHeight': " + keyboardHeightDp + " }");
            payload.put("keyboardHeight", keyboardHeightDp);
            notifyListeners(EVENT_KB_DID_SHOW, payload);
        } else {
            bridge.triggerWindowJSEvent(EVENT_KB_DID_HIDE);
            // Hide events send an empty payload to listeners.
            notifyListeners(EVENT_KB_DID_HIDE, payload);
        }
    }
}
