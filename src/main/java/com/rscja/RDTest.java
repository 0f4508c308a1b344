/*
 * Holds a global raw-data flag and one static listener that receives raw byte arrays.
 */
package com.rscja;

public class RDTest {
    public static boolean rawDataEnabled = false;

    public static IRawData rawDataListener;

    public static void setRawDataListener(IRawData listener) {
        rawDataListener = listener;
    }

    public interface IRawData {
        void onData(byte[] data);
    }

}
