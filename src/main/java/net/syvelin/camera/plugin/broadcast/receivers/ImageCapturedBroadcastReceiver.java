/*
 * Passes an image capture result between components as a package-scoped broadcast. sendBroadcast
 * serializes the given ImageResultDTO to JSON under one extra key. onReceive deserializes that
 * string and forwards the DTO to the consumer supplied at construction. The JSON keys come from
 * the DTO's annotations, so both ends depend on the same DTO class.
 */
package net.syvelin.camera.plugin.broadcast.receivers;

import android.content.Context;
import android.content.Intent;

import androidx.core.util.Consumer;

import net.syvelin.camera.plugin.dtos.ImageResultDTO;
import net.syvelin.camera.plugin.helpers.JSONHelper;

public class ImageCapturedBroadcastReceiver extends RegistrableBroadcastReceiver {
    private static final String INTENT_ACTION = "net.syvelin.camera.plugin.ImageCaptured";
    private static final String PARAM_IMAGE_RESULT = "imageResult";

    private final Consumer<ImageResultDTO> onImageResult;

    public ImageCapturedBroadcastReceiver(Consumer<ImageResultDTO> onImageResult) {
        this.onImageResult = onImageResult;
    }

    public static void sendBroadcast(Context packageContext, ImageResultDTO dto) {
        sendBroadcast(packageContext, INTENT_ACTION, i -> {
            i.putExtra(PARAM_IMAGE_RESULT, JSONHelper.serialize(dto));
        });
    }

    @Override
    public String getIntentAction() {
        return INTENT_ACTION;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String bytes = intent.getStringExtra(PARAM_IMAGE_RESULT);
        // If the extra is missing, the call ends silently without invoking the consumer.
        if (bytes == null) return;

        ImageResultDTO dto = JSONHelper.deserialize(bytes, ImageResultDTO.class);
        this.onImageResult.accept(dto);
    }


}
