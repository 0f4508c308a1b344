/*
 * Adapts CameraX's image-saved callback to a single consumer: a successful save passes the output
 * results on, while a capture error is only logged under TAG and the consumer is not called.
 */
package net.syvelin.camera.plugin.services;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.core.util.Consumer;

public class ImageCaptureHandler implements ImageCapture.OnImageSavedCallback {

    private static final String TAG = "net.syvelin.camera.plugin.ImageCaptureHandler";

    /**
     * Receives the output file results of each successful save.
     */
    private final Consumer<ImageCapture.OutputFileResults> onImageSaved;

    public ImageCaptureHandler(Consumer<ImageCapture.OutputFileResults> onImageSaved) {
        this.onImageSaved = onImageSaved;
    }

    @Override
    public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
        onImageSaved.accept(outputFileResults);
    }

    @Override
    public void onError(@NonNull ImageCaptureException error) {
        Log.e(TAG, "Error while trying to take an image", error);
    }
}
