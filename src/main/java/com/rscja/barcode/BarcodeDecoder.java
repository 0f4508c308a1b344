package com.rscja.barcode;

import android.content.Context;

import com.rscja.deviceapi.entity.BarcodeEntity;

/**
 * A 2D scan engine: open it, set a callback, trigger scans; each decode outcome arrives as a
 * {@link BarcodeEntity} through {@link DecodeCallback}.
 */
public abstract class BarcodeDecoder {
    private boolean open = false;

    /** Called with every decode outcome (success, timeout, failure ...). */
    public interface DecodeCallback {
        void onDecodeComplete(BarcodeEntity barcodeEntity);
    }

    public abstract boolean open(Context context);

    public abstract void close();

    public abstract boolean startScan();

    public abstract void stopScan();

    public abstract void setDecodeCallback(DecodeCallback callback);

    public abstract boolean setParameter(int paramNum, int paramVal);

    /** Scan timeout in seconds. */
    public abstract void setTimeOut(int timeOut);

    public boolean isOpen() {
        return open;
    }

    protected void setOpen(boolean open) {
        this.open = open;
    }
}
