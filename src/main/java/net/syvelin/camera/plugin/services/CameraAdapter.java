/*
 * Wraps CameraX for a back-camera screen: startCamera asynchronously gets the process camera
 * provider and binds a preview, a still-capture use case and, when an analyzer was given, a
 * frame-analysis use case to a lifecycle. The bound Camera and ImageCapture are kept in fields
 * that takePhoto and the flash and torch toggles read, so those calls act only after a successful
 * start and fall back to defaults otherwise. takePhoto captures into memory, gives flash, sound
 * and vibration feedback, rotates the JPEG upright if needed and writes it to the app cache,
 * reporting the file URI and a success flag through callbacks.
 */
package net.syvelin.camera.plugin.services;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.AudioManager;
import android.media.Image;
import android.media.MediaActionSound;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.AspectRatio;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.core.TorchState;
import androidx.camera.core.UseCase;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import net.syvelin.camera.plugin.activities.CameraActivity;

public class CameraAdapter {

    /**
     * Single thread on which the analyzer receives frames; null when no analyzer was given, and
     * stopped by shutdown().
     */
    @Nullable private final ExecutorService imageAnalyzerExecutor;
    @Nullable private final ImageAnalysis imageAnalysis;
    @Nullable private final View flashOverlay;

    /**
     * Set after a successful bind and reset to null when binding fails; the torch methods treat
     * null as no camera.
     */
    private Camera camera;
    /**
     * Rebuilt on each startCamera; while null, takePhoto reports false and toggleFlashlightMode
     * returns Off.
     */
    private ImageCapture imageCapture;
    /**
     * Used to post the flash overlay onto the UI thread from the capture callback thread.
     */
    private CameraActivity parent;

    public CameraAdapter() {
        this(null, null);
    }

    public CameraAdapter(@Nullable CameraActivity parent, @Nullable ImageAnalysis.Analyzer analyzer) {
        this(parent, analyzer, null);
    }

    public CameraAdapter(@Nullable CameraActivity parent, @Nullable ImageAnalysis.Analyzer analyzer, @Nullable View flashOverlay) {
        this.parent = parent;
        this.flashOverlay = flashOverlay;
        if (analyzer == null) {
            this.imageAnalyzerExecutor = null;
            this.imageAnalysis = null;
        } else {
            this.imageAnalyzerExecutor = Executors.newSingleThreadExecutor();
            // Analysis frames target a 16:9 aspect ratio.
            this.imageAnalysis = new ImageAnalysis.Builder()
                            .setTargetAspectRatio(AspectRatio.RATIO_16_9)
                            .build();
            this.imageAnalysis.setAnalyzer(this.imageAnalyzerExecutor, analyzer);
        }
    }

    /**
     * Returns at once; errors from getting the provider or from binding go to onCameraStartError,
     * and success has no callback.
     */
    public void startCamera(Context context, LifecycleOwner provider, PreviewView previewView,
                            Consumer<Exception> onCameraStartError) {
        final ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(context);
        // The listener runs on the main executor, where CameraX binding must happen.
        cameraProviderFuture.addListener(() -> {
            Preview preview = new Preview.Builder().build();
            preview.setSurfaceProvider(previewView.getSurfaceProvider());

            ProcessCameraProvider cameraProvider;

            try {
                cameraProvider = cameraProviderFuture.get();
            } catch (ExecutionException | InterruptedException e) {
                onCameraStartError.accept(e);
                return;
            }

            // Releases use cases bound before, such as by an earlier startCamera, so binding
            // starts from an empty set.
            cameraProvider.unbindAll();
            this.imageCapture = new ImageCapture.Builder().build();
            // Flash starts in auto, the first state of the cycle in toggleFlashlightMode.
            this.imageCapture.setFlashMode(ImageCapture.FLASH_MODE_AUTO);

            // Preview and capture are always bound; analysis joins them as a third use case only
            // when configured.
            List<UseCase> useCases = new ArrayList<UseCase>(3) {{
                        add(preview);
                        add(imageCapture);
            }};
            if (imageAnalysis != null) useCases.add(imageAnalysis);

            try {
                camera = cameraProvider.bindToLifecycle(provider, CameraSelector.DEFAULT_BACK_CAMERA, useCases.toArray(new UseCase[0]));
            } catch (Exception e) {
                // Clearing both fields keeps the other methods from using a half-started camera.
                imageCapture = null;
                camera = null;
                onCameraStartError.accept(e);
            }
        }, ContextCompat.getMainExecutor(context));
    }

    /**
     * onCompleted gets false when no capture use case is bound, the frame has no image or setup
     * throws, and true after the save attempt even if writing failed, in which case onFileSaved is
     * skipped.
     */
    public void takePhoto(Context context, Consumer<Uri> onFileSaved, Consumer<Boolean> onCompleted) {
        try {
            if (imageCapture == null) {
                onCompleted.accept(false);
                return;
            }

            // The capture callback runs on this background executor, not the main thread, which is
            // why showBlackout posts its UI work.
            final Executor executor = Executors.newSingleThreadExecutor();
            imageCapture.takePicture(executor, new ImageCapture.OnImageCapturedCallback() {
                @Override
                public void onCaptureSuccess(@NonNull ImageProxy imageProxy) {
                    showBlackout();

                    File newImageFile;
                    byte[] bytes;
                    final int rotation;
                    try {
                        final Image image = imageProxy.getImage();
                        if (image == null) {
                            onCompleted.accept(false);
                            return;
                        }

                        playUIFeedback(context);

                        try {
                            newImageFile = createNewImageFile(context);
                            if (newImageFile == null) return;
                            // In-memory captures hold the encoded JPEG in the first plane; the
                            // bytes are copied because the buffer is invalid once the image is
                            // closed.
                            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
                            bytes = new byte[buffer.remaining()];
                            buffer.get(bytes);
                        } finally {
                            image.close();
                        }

                        // Read before the proxy is closed; it is the clockwise angle that makes
                        // the image upright.
                        rotation = imageProxy.getImageInfo().getRotationDegrees();
                    } finally {
                        imageProxy.close();
                    }

                    // Rotating and writing happen after the frame is released, so slow encoding
                    // does not hold camera buffers.
                    Uri newImageUri = convertImage(rotation, bytes, newImageFile);

                    if (newImageUri != null) onFileSaved.accept(newImageUri);
                    onCompleted.accept(true);
                }
            });
        } catch (Exception e) {
            onCompleted.accept(false);
        }
    }

    /**
     * Shows the overlay for 250 ms, or does nothing without one; posted to the UI thread because
     * capture callbacks run in the background.
     */
    private void showBlackout() {
        if (flashOverlay == null) return;
        parent.runOnUiThread(() -> {
            flashOverlay.setVisibility(View.VISIBLE);
            flashOverlay.postDelayed(() -> {
                flashOverlay.setVisibility(View.GONE);
            }, 250);
        });
    }

    /**
     * Returns the file URI, or null on an I/O error. With rotation 0 the JPEG bytes are written
     * unchanged; otherwise they are decoded, rotated and re-encoded, so a 4000x3000 capture with
     * rotation 90 is stored as an upright 3000x4000 JPEG.
     */
    private Uri convertImage(int rotation, byte[] bytes, File newImageFile) {
        if (rotation != 0) {
            Bitmap bitmap = rotateBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length), rotation);

            try (final ByteArrayOutputStream baos = new ByteArrayOutputStream()) {
                // Quality 100 keeps the loss from re-encoding as small as JPEG allows; the rotated
                // bitmap is recycled to free its pixels at once.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                bytes = baos.toByteArray();
                bitmap.recycle();
            } catch (IOException e) {
                return null;
            }
        }

        try (FileOutputStream fos = new FileOutputStream(newImageFile)) {
            fos.write(bytes);
        } catch (IOException e) {
            return null;
        }

        return Uri.fromFile(newImageFile);
    }

    /**
     * Stops only the analysis thread; the camera use cases stay tied to the lifecycle owner passed
     * to startCamera.
     */
    public void shutdown() {
        if (imageAnalyzerExecutor != null) {
            imageAnalyzerExecutor.shutdown();
        }
    }

    /**
     * Cycles Auto to On to Off and back to Auto and returns the new mode; any mode other than auto
     * or on goes to auto. Before a successful start it changes nothing and returns Off.
     */
    @NonNull
    public EFlashlightMode toggleFlashlightMode() {
        if (imageCapture == null) return EFlashlightMode.Off;

        switch (imageCapture.getFlashMode()) {
            case ImageCapture.FLASH_MODE_AUTO:
                imageCapture.setFlashMode(ImageCapture.FLASH_MODE_ON);
                return EFlashlightMode.On;
            case ImageCapture.FLASH_MODE_ON:
                imageCapture.setFlashMode(ImageCapture.FLASH_MODE_OFF);
                return EFlashlightMode.Off;
            default:
                imageCapture.setFlashMode(ImageCapture.FLASH_MODE_AUTO);
                return EFlashlightMode.Auto;
        }
    }

    /**
     * No camera or a torch state not yet known both count as disabled.
     */
    public boolean isTorchDisabled() {
        if (this.camera == null) return true;
        final Integer state = this.camera.getCameraInfo().getTorchState().getValue();
        if (state == null) return true;
        return state != TorchState.ON;
    }

    /**
     * Enables the torch when isTorchDisabled is true and disables it otherwise, so an unknown
     * state turns it on.
     */
    public void toggleTorch() {
        if (this.camera == null) return;
        this.camera.getCameraControl().enableTorch(isTorchDisabled());
    }

    private Bitmap rotateBitmap(Bitmap bitmap, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // createBitmap sizes the result to the rotated bounds, and filtering smooths the resampled
        // pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Returns an empty file under the app cache directory, or null if the directory or file cannot
     * be created.
     */
    private File createNewImageFile(Context context) {
        File storageDir = context.getCacheDir();
        final File imageDir = new File(storageDir + "/syvelin/camera/photos");
        if (!imageDir.exists()) if(!imageDir.mkdirs()) return null;

        // Names carry the current time in milliseconds; a name already taken in the same
        // millisecond is returned as it is, and convertImage overwrites its contents.
        File imageFile = new File(imageDir, "Image_" + System.currentTimeMillis()  + ".jpg");
        if (!imageFile.exists()){
            try {
                if(!imageFile.createNewFile()) return null;
            } catch (IOException e) {
                return null;
            }
        }

        return imageFile;
    }

    /**
     * The shutter sound plays only in normal ringer mode, so silent and vibrate modes stay quiet;
     * the 300 ms vibration happens in every mode, through VibrationEffect on Android 10 and later.
     */
    private void playUIFeedback(Context context) {
        final AudioManager audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            new MediaActionSound().play(MediaActionSound.SHUTTER_CLICK);
        }

        Vibrator vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            vibrator.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(300);
        }
    }
}
