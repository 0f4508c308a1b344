/*
 * Carries a recognized barcode to a listener through an in-app broadcast. sendBroadcast converts
 * the ML Kit Barcode into a BarcodeResultDTO and stores it as a JSON string extra. onReceive
 * parses that string back and passes the DTO to the consumer given at construction. Sender and
 * receiver share the same action and extra key.
 */
package net.syvelin.camera.plugin.broadcast.receivers;

import android.content.Context;
import android.content.Intent;

import androidx.core.util.Consumer;

import com.google.mlkit.vision.barcode.common.Barcode;

import net.syvelin.camera.plugin.dtos.BarcodeResultDTO;
import net.syvelin.camera.plugin.helpers.JSONHelper;

public class BarcodeRecognizedBroadcastReceiver extends RegistrableBroadcastReceiver {
    private static final String INTENT_ACTION = "net.syvelin.camera.plugin.BarcodeRecognized";
    private static final String PARAM_BARCODE_RESULT = "barcodeResult";

    private final Consumer<BarcodeResultDTO> onNewBarcodeScanned;

    public BarcodeRecognizedBroadcastReceiver(Consumer<BarcodeResultDTO> onNewBarcodeScanned) {
        this.onNewBarcodeScanned = onNewBarcodeScanned;
    }

    public static void sendBroadcast(Context packageContext, Barcode barcode) {
        sendBroadcast(packageContext, INTENT_ACTION, i -> {
            i.putExtra(PARAM_BARCODE_RESULT, JSONHelper.serialize(new BarcodeResultDTO(barcode)));
        });
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String bytes = intent.getStringExtra(PARAM_BARCODE_RESULT);
        // An intent without the extra is ignored, and the consumer is not called.
        if (bytes == null) return;

        BarcodeResultDTO dto = JSONHelper.deserialize(bytes, BarcodeResultDTO.class);
        this.onNewBarcodeScanned.accept(dto);
    }

    @Override
    public String getIntentAction() {
        return INTENT_ACTION;
    }
}
