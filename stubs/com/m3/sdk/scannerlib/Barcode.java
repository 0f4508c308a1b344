// Stand-in for the M3 scanner library (com.m3.sdk.scannerlib.Barcode): switches the device's built-in
// scanner on or off. The device's scanner is one for all callers; its state is kept here and each switch
// is printed, so a run shows it.
package com.m3.sdk.scannerlib;

import android.content.Context;

public class Barcode {
    private static Boolean scannerOn;

    public Barcode(Context context) {
    }

    public void setScanner(boolean enable) {
        scannerOn = enable;
        System.out.println("  M3 scanner " + (enable ? "on" : "off"));
    }

    /** The device scanner's state: null until something switched it. */
    public static Boolean isScannerOn() {
        return scannerOn;
    }
}
