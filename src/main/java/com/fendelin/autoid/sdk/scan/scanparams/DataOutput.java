package com.fendelin.autoid.sdk.scan.scanparams;

import com.fendelin.autoid.sdk.scan.scanparams.dataoutput.Collection;
import com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput;
import com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput;

/**
 * Where the service sends decoded data: keystrokes, intents, and how collected codes are joined.
 */
public class DataOutput {
    /** Keystroke output */
    public final KeyStrokeOutput keyStrokeOutput;
    /** Order and separation of collected codes */
    public final Collection collection;
    /** Intent output */
    public final IntentOutput intentOutput;

    public DataOutput() {
        keyStrokeOutput = new KeyStrokeOutput();
        collection = new Collection();
        intentOutput = new IntentOutput();
    }

    /**
     * Sets all options to their defaults.
     */
    public void setDefault() {
        keyStrokeOutput.setDefault();
        collection.setDefault();
        intentOutput.setDefault();
    }
}
