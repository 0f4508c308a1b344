/*
 * Runs ML Kit barcode detection on each camera frame CameraX hands to it and reports results two
 * ways. The full list goes to the consumer given at construction. Barcodes that have bounding
 * boxes are wrapped as RelativeBarcodeInfo and pushed to the overlay view. The overlay is cleared
 * as soon as a detection settles, whether it succeeds, fails or is cancelled. Each path closes the
 * ImageProxy, which CameraX needs before it delivers further frames.
 */
package net.syvelin.camera.plugin.services;

import android.annotation.SuppressLint;
import android.media.Image;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.core.util.Consumer;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.util.ArrayList;
import java.util.List;

public class BarcodeImageAnalyzer implements ImageAnalysis.Analyzer {
    private final OverlayView overlayView;
    private final BarcodeScanner scanner;
    private final Consumer<List<Barcode>> onBarcodesRecognized;

    public BarcodeImageAnalyzer(OverlayView overlayView, Consumer<List<Barcode>> onBarcodesRecognized) {
        this.overlayView = overlayView;
        this.onBarcodesRecognized = onBarcodesRecognized;
        // Detection is not limited to any particular barcode format.
        BarcodeScannerOptions options = new BarcodeScannerOptions.Builder()
                .setBarcodeFormats(Barcode.FORMAT_ALL_FORMATS)
                .build();
        this.scanner = BarcodeScanning.getClient(options);
    }

    @SuppressLint("UnsafeOptInUsageError")
    @Override
    public void analyze(@NonNull ImageProxy imageProxy) {
        Image image = imageProxy.getImage();
        // A frame without an image is closed and skipped.
        if (image == null) { imageProxy.close(); return; }

        // The frame's rotation degrees let ML Kit read the image upright.
        InputImage inputImage = InputImage.fromMediaImage(image, imageProxy.getImageInfo().getRotationDegrees());
        Task<List<Barcode>> barcodeTask = scanner.process(inputImage);
        barcodeTask.addOnSuccessListener(barcodes -> {
                    // Clears first so boxes from the previous frame disappear even when this frame
                    // finds no barcodes.
                    this.clearCanvas();

                    if (barcodes.size() == 0) {
                        imageProxy.close();
                        return;
                    }

                    // The consumer gets every detected barcode, including ones without a bounding
                    // box that the overlay loop skips.
                    this.onBarcodesRecognized.accept(barcodes);

                    List<RelativeBarcodeInfo> barcodeInfoList = new ArrayList<>(barcodes.size());
                    for (Barcode barcode: barcodes) {
                        if (barcode.getBoundingBox() == null) continue;
                        // The imageProxy is handed over while still open; it is closed only after
                        // the overlay update below.
                        barcodeInfoList.add(new RelativeBarcodeInfo(barcode, imageProxy));
                    }

                    this.overlayView.setBarcodes(barcodeInfoList);
                    imageProxy.close();
                })
                .addOnFailureListener(err -> {
                    this.clearCanvas();
                    imageProxy.close();
                })
                .addOnCanceledListener(() -> {
                    this.clearCanvas();
                    imageProxy.close();
                });
    }

    private void clearCanvas() {
        this.overlayView.setBarcodes(new ArrayList<>(0));
    }
}
