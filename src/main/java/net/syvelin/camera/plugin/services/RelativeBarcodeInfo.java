/*
 * Keeps a detected barcode's display text and its bounding box as fractions of the analysed
 * frame's width and height, so the box can be scaled to any view size.
 */
package net.syvelin.camera.plugin.services;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.media.Image;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.camera.core.ImageProxy;

import com.google.mlkit.vision.barcode.common.Barcode;

public class RelativeBarcodeInfo {

    /**
     * The coordinates stay 0 when the frame has no image or the barcode has no bounding box;
     * content is set in every case.
     */
    String content;
    float left;
    float right;
    float top;
    float bottom;

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public RelativeBarcodeInfo(@NonNull Barcode barcode, @NonNull ImageProxy image) {
        this.content = barcode.getDisplayValue();

        @SuppressLint("UnsafeOptInUsageError")
        final Image frameImage = image.getImage();
        if (frameImage == null) return;

        final Rect boundingBox = barcode.getBoundingBox();
        if (boundingBox == null) return;

        float frameWidth = frameImage.getWidth();
        float frameHeight = frameImage.getHeight();

        // Swap the frame dimensions when the image is rotated by 90 or 270 degrees
        if (image.getImageInfo().getRotationDegrees() % 180 == 90) {
            frameWidth = frameImage.getHeight();
            frameHeight = frameImage.getWidth();
        }

        left = boundingBox.left / frameWidth;
        right = boundingBox.right / frameWidth;
        top = boundingBox.top / frameHeight;
        bottom = boundingBox.bottom / frameHeight;
    }

    public String getContent() {
        return content;
    }

    public float getLeft() {
        return left;
    }

    public float getRight() {
        return right;
    }

    public float getTop() {
        return top;
    }

    public float getBottom() {
        return bottom;
    }
}
