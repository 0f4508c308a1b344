// Stand-in for Capacitor (the host that loads the plugins): only what the plugins use.
package com.getcapacitor;

import org.json.JSONArray;

public class JSArray extends JSONArray {
    public JSArray() {
        super();
    }
}
