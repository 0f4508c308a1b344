// Stand-in for what is in front of the devices during a run: the run's input (or a test) sets it, and the
// device stand-ins (scan engines, companion services) read it, e.g. the barcode a scanner sees.
package standin;

import org.json.JSONObject;

public final class Presented {
    private static JSONObject settings = new JSONObject();

    private Presented() {
    }

    /** Replaces the keys given, keeps the others. */
    public static synchronized void set(JSONObject values) throws org.json.JSONException {
        for (java.util.Iterator<String> keys = values.keys(); keys.hasNext(); ) {
            String key = keys.next();
            settings.put(key, values.opt(key));
        }
    }

    public static synchronized JSONObject get(String key) {
        return settings.optJSONObject(key);
    }

    public static synchronized String getString(String key, String fallback) {
        return settings.optString(key, fallback);
    }

    public static synchronized void clear() {
        settings = new JSONObject();
    }
}
