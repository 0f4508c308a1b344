package com.rscja.barcode;

import com.rscja.team.mtk.barcode.keyboard.KeyboardEmulator2DDecoder;

/**
 * Hands out the device's 2D decoder: the keyboard-emulator decoder, which drives the system scan
 * app.
 */
public class BarcodeFactory {
    private static final BarcodeFactory INSTANCE = new BarcodeFactory();

    private BarcodeFactory() {
    }

    public static BarcodeFactory getInstance() {
        return INSTANCE;
    }

    public BarcodeDecoder getBarcodeDecoder() {
        return KeyboardEmulator2DDecoder.getInstance();
    }
}
