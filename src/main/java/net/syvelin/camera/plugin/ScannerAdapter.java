/*
 * Operations CameraPlugin forwards to a device-specific backend: start barcode scanning or image
 * capture with parameters, stop either one, and report status.
 */
package net.syvelin.camera.plugin;

import net.syvelin.camera.plugin.dtos.GetScannerStatusResponseDTO;
import net.syvelin.camera.plugin.dtos.StartImageCaptureDTO;
import net.syvelin.camera.plugin.dtos.StartScanningParamsDTO;

public interface ScannerAdapter {
    void startScanner(StartScanningParamsDTO params);
    void startCamera(StartImageCaptureDTO params);
    void stopScanner();
    void stopCamera();
    GetScannerStatusResponseDTO getScannerStatus();
}
