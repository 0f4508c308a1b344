package com.rscja.deviceapi.interfaces;

import com.rscja.deviceapi.entity.BarcodeResult;

/**
 * 扫描控制器返回条码解码数据；
 * This interface represents a callback for the barcode decoding result.
 *
 */

public interface BarcodeDecodeCallback {
    /**
     * return decoding result
     * @param result
     */
    public void onDecodeComplete(BarcodeResult result);


}
