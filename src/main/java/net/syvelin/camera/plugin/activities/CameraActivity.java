/*
 * Runs a full-screen camera in one of two modes, photo capture or barcode scanning, chosen by
 * which JSON-serialized DTO the start intent carries. onCreate reads the DTO, builds a
 * CameraAdapter (with a barcode analyzer only in scanner mode), wires the capture and flashlight
 * buttons, and applies the toolbar title and theme colors. Results leave the activity as
 * broadcasts: captured image URIs, newly seen barcodes, and a notice each time the activity stops.
 * The camera starts at once if the CAMERA permission is already held, otherwise only after
 * onRequestPermissionsResult reports it granted. onDestroy undoes the setup by unregistering the
 * stop receiver, clearing the plugin's current-activity reference and shutting the adapter down.
 */
package net.syvelin.camera.plugin.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.mlkit.vision.barcode.common.Barcode;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.syvelin.camera.plugin.CameraPlugin;
import net.syvelin.camera.plugin.R;
import net.syvelin.camera.plugin.broadcast.receivers.BarcodeRecognizedBroadcastReceiver;
import net.syvelin.camera.plugin.broadcast.receivers.CameraActivityStoppedBroadcastReceiver;
import net.syvelin.camera.plugin.broadcast.receivers.ImageCapturedBroadcastReceiver;
import net.syvelin.camera.plugin.broadcast.receivers.RegistrableBroadcastReceiver;
import net.syvelin.camera.plugin.broadcast.receivers.StopCameraActivityBroadcastReceiver;
import net.syvelin.camera.plugin.dtos.ImageResultDTO;
import net.syvelin.camera.plugin.dtos.LocalImageDTO;
import net.syvelin.camera.plugin.dtos.OverlayDTO;
import net.syvelin.camera.plugin.dtos.StartCameraActivityParamsDTO;
import net.syvelin.camera.plugin.dtos.StartImageCaptureDTO;
import net.syvelin.camera.plugin.dtos.StartScanningParamsDTO;
import net.syvelin.camera.plugin.helpers.JSONHelper;
import net.syvelin.camera.plugin.services.BarcodeImageAnalyzer;
import net.syvelin.camera.plugin.services.CameraAdapter;
import net.syvelin.camera.plugin.services.EFlashlightMode;
import net.syvelin.camera.plugin.services.OverlayView;

public class CameraActivity extends AppCompatActivity {
    /**
     * Request code that onRequestPermissionsResult matches to recognise the answer to the camera
     * permission request.
     */
    private final static int MY_PERMISSIONS_REQUEST_ID = 313031640;
    /**
     * Intent extra keys for the two modes. onCreate checks the camera key first, so if both are
     * present camera mode wins.
     */
    private static final String PARAM_START_SCANNER = "startScannerDTO";
    private static final String PARAM_START_CAMERA = "startCameraDTO";

    RegistrableBroadcastReceiver onStopReceiver;
    private CameraAdapter cameraAdapter;
    private TextView overlayLabelView;
    /**
     * Barcodes already broadcast, keyed by display value. Each distinct value is reported at most
     * once for the life of the activity, even if it is detected in many frames.
     */
    Map<String, Barcode> recognizedBarcodes = new HashMap<>();

    public static Intent buildStartIntent(Context context, StartScanningParamsDTO dto) {
        Intent intent = new Intent(context, CameraActivity.class);
        intent.putExtra(PARAM_START_SCANNER, net.syvelin.camera.plugin.helpers.JSONHelper.serialize(dto));
        return intent;
    }

    public static Intent buildStartIntent(Context context, StartImageCaptureDTO dto) {
        Intent intent = new Intent(context, CameraActivity.class);
        intent.putExtra(PARAM_START_CAMERA, net.syvelin.camera.plugin.helpers.JSONHelper.serialize(dto));
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Makes this instance reachable through the plugin while it exists; onDestroy sets it back
        // to null.
        CameraPlugin.setCurrentCameraActivity(this);

        setContentView(R.layout.barcode_capture);
        this.overlayLabelView = (TextView) findViewById(R.id.camera_overlay_label);

        // Lets another component close this screen by broadcast. The receiver is unregistered in
        // onDestroy.
        this.onStopReceiver = new StopCameraActivityBroadcastReceiver(() -> {
            this.finish();
        });
        this.onStopReceiver.register(this);

        StartCameraActivityParamsDTO params = null;

        FloatingActionButton imageCaptureButton = findViewById(R.id.barcode_capture_image_capture_button);
        // Starts with no click handler; only camera mode attaches one below.
        imageCaptureButton.setOnClickListener(null);

        View flashOverlayView = findViewById(R.id.flashOverlay);

        String startCameraDtoString = getIntent().getStringExtra(PARAM_START_CAMERA);
        String startScannerDtoString = getIntent().getStringExtra(PARAM_START_SCANNER);
        // If neither extra is present, no adapter is created, params stays null, and startCamera
        // does nothing.
        if (startCameraDtoString != null) {
            //Camera Mode
            var startCameraDto = net.syvelin.camera.plugin.helpers.JSONHelper.deserialize(startCameraDtoString, StartImageCaptureDTO.class);
            params = startCameraDto;

            // Camera mode passes no analyzer, so frames are only previewed and captured, not
            // scanned.
            cameraAdapter = new CameraAdapter(this, null, flashOverlayView);

            this.updateOverlayView(startCameraDto.overlay);

            imageCaptureButton.setVisibility(View.VISIBLE);
            imageCaptureButton.setOnClickListener(v -> {
                // Disabled so a second tap cannot start another capture while one is running. It
                // is re-enabled only by the error callback; after a successful capture it stays
                // disabled.
                imageCaptureButton.setEnabled(false);
                cameraAdapter.takePhoto(this, uri -> {
                    var localImage = new LocalImageDTO();
                    localImage.uri = uri.toString();
                    var imageResult = new ImageResultDTO();
                    imageResult.localImage = localImage;
                    ImageCapturedBroadcastReceiver.sendBroadcast(this, imageResult);
                }, ex -> {
                    // The enable call is posted to the UI thread because view state must be
                    // changed there.
                    runOnUiThread(() -> {
                        imageCaptureButton.setEnabled(true);
                    });
                });
            });
        } else if (startScannerDtoString != null) {
            //Scanner mode
            imageCaptureButton.setVisibility(View.GONE);

            var startScannerDto = JSONHelper.deserialize(startScannerDtoString, StartScanningParamsDTO.class);
            params = startScannerDto;

            OverlayView overlayView = (OverlayView) findViewById(R.id.barcode_capture_overlay_view);
            overlayView.setRenderBarcodeTexts(startScannerDto.renderBarcodeTexts);

            // Every batch the analyzer reports is filtered against recognizedBarcodes. For
            // example, batches [A, B] and then [B, C] broadcast A, B and then only C.
            BarcodeImageAnalyzer analyzer = new BarcodeImageAnalyzer(overlayView,
                    barcodes -> barcodes.forEach(barcode -> {
                        if (!recognizedBarcodes.containsKey(barcode.getDisplayValue())) {
                            BarcodeRecognizedBroadcastReceiver.sendBroadcast(this, barcode);
                            recognizedBarcodes.put(barcode.getDisplayValue(), barcode);
                        }
                    })
            );

            cameraAdapter = new CameraAdapter(this, analyzer, flashOverlayView);
        }


        // Ask for the camera permission first if it has not been granted yet
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED) {
            // Defers startCamera until the user answers; onRequestPermissionsResult then starts
            // the camera or closes the screen.
            ActivityCompat.requestPermissions(
                    this, new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_ID
            );
        } else {
            startCamera();
        }

        // Runs whatever the permission state is. The toolbar step comes first so that the theme's
        // image tint is already on the flashlight button when configureTorchButton picks its icon.
        configureToolbarAndAppearance(params);
        configureTorchButton(params);
    }

    /**
     * A null overlay leaves the label as it is. A missing or empty label text hides the label with
     * INVISIBLE, which keeps its layout space.
     */
    public void updateOverlayView(OverlayDTO overlay) {
        if (overlay == null) {
            return;
        }

        if (overlay.bottomLabel == null || overlay.bottomLabel.labelText == null || overlay.bottomLabel.labelText.isEmpty()) {
            this.overlayLabelView.setVisibility(View.INVISIBLE);
            return;
        }

        this.overlayLabelView.setText(overlay.bottomLabel.labelText);
        this.overlayLabelView.setVisibility(View.VISIBLE);
    }

    /**
     * In scanner mode the button toggles the continuous torch and shows an on or off icon, with
     * the initial icon set from the adapter's state. In camera mode it cycles the capture flash
     * mode and leaves the layout's initial icon until the first tap.
     */
    private void configureTorchButton(StartCameraActivityParamsDTO startDTO) {
        boolean isScanner = startDTO instanceof StartScanningParamsDTO;
        FloatingActionButton flashlightButton = findViewById(R.id.barcode_capture_flashlight_button);

        if (isScanner) {
            var isDisabled = this.cameraAdapter.isTorchDisabled();
            setDrawableResource(flashlightButton,
                    isDisabled ? R.drawable.baseline_flash_off_24 : R.drawable.baseline_flash_on_24);
        }

        flashlightButton.setOnClickListener(v -> {
            if (!isScanner) {
                var flashlight = this.cameraAdapter.toggleFlashlightMode();

                // On and Off get their own icons; any other mode returned by the adapter shows the
                // auto icon.
                var drawerableId = flashlight == EFlashlightMode.On ? R.drawable.baseline_flash_on_24 :
                        (flashlight == EFlashlightMode.Off ? R.drawable.baseline_flash_off_24 : R.drawable.baseline_flash_auto_24);
                setDrawableResource(flashlightButton, drawerableId);
            }else{
                cameraAdapter.toggleTorch();
                var isDisabled = this.cameraAdapter.isTorchDisabled();
                setDrawableResource(flashlightButton,
                        isDisabled ? R.drawable.baseline_flash_off_24 : R.drawable.baseline_flash_on_24);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSIONS_REQUEST_ID) {
            // Starts the camera only if every entry is granted. An empty grantResults array also
            // counts as granted, because allMatch on an empty stream is true.
            if (Arrays.stream(grantResults).allMatch(p -> p == PackageManager.PERMISSION_GRANTED)) {
                startCamera();
            } else {
                Toast.makeText(this, "Cannot start camera without camera permissions", Toast.LENGTH_SHORT).show();
                this.finish();
            }
        }
    }

    /**
     * Loads the icon and tints it with the button's current image tint, so an icon swap keeps the
     * foreground color applied in configureToolbarAndAppearance. If the drawable cannot be loaded,
     * the button keeps its current icon.
     */
    private void setDrawableResource(FloatingActionButton flashlightButton, int slash_flash) {
        var drawable = ResourcesCompat.getDrawable(this.getResources(), slash_flash, null);
        if (drawable == null) return;

        var tint = flashlightButton.getImageTintList();
        if (tint != null) {
            DrawableCompat.setTint(drawable, tint.getDefaultColor());
        }
        flashlightButton.setImageDrawable(drawable);
    }

    /**
     * Colors are parsed with Color.parseColor, so a theme color string it cannot parse throws
     * IllegalArgumentException during onCreate.
     */
    private void configureToolbarAndAppearance(StartCameraActivityParamsDTO startDTO) {
        var flashlightButton = (FloatingActionButton) findViewById(R.id.barcode_capture_flashlight_button);
        var imageCaptureButton = (FloatingActionButton) findViewById(R.id.barcode_capture_image_capture_button);

        //Configure Toolbar
        var toolbar = (Toolbar) findViewById(R.id.barcode_capture_toolbar);
        if (toolbar != null) {
            toolbar.setVisibility(View.VISIBLE);
            this.setSupportActionBar(toolbar);
            var actionBar = getSupportActionBar();

            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);

                if (startDTO != null) {
                    // A null title hides the action bar entirely; the subtitle below is still set
                    // on the hidden toolbar.
                    if (startDTO.toolbarTitle == null) {
                        actionBar.hide();
                    } else {
                        actionBar.setTitle(startDTO.toolbarTitle);
                        toolbar.setTitle(startDTO.toolbarTitle);
                    }

                    if (startDTO.toolbarSubtitle != null) {
                        toolbar.setSubtitle(startDTO.toolbarSubtitle);
                    }

                    if (startDTO.themes != null && startDTO.themes.primary != null) {
                        if (startDTO.themes.primary.background != null) {
                            var bgColor = startDTO.themes.primary.background;
                            // The single background color is applied to both buttons, the toolbar
                            // and every action bar background slot.
                            var colorState = ColorStateList.valueOf(Color.parseColor(bgColor));
                            imageCaptureButton.setBackgroundTintList(colorState);
                            flashlightButton.setBackgroundTintList(colorState);
                            ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(bgColor));
                            toolbar.setBackground(colorDrawable);
                            toolbar.setBackgroundTintList(colorState);

                            actionBar.setBackgroundDrawable(colorDrawable);
                            actionBar.setStackedBackgroundDrawable(colorDrawable);
                            actionBar.setSplitBackgroundDrawable(colorDrawable);
                        }

                        if (startDTO.themes.primary.foreground != null) {
                            var color = Color.parseColor(startDTO.themes.primary.foreground);
                            var colorState = ColorStateList.valueOf(color);
                            imageCaptureButton.setImageTintList(colorState);
                            flashlightButton.setImageTintList(colorState);
                            toolbar.setTitleTextColor(colorState);
                            toolbar.setSubtitleTextColor(colorState);

                            // Replaces the up indicator with a back arrow tinted in the foreground
                            // color so it matches the title text.
                            Drawable backDrawable = ResourcesCompat.getDrawable(this.getResources(), R.drawable.baseline_arrow_back_24, null);
                            if (backDrawable != null) {
                                DrawableCompat.setTint(backDrawable, color);
                                actionBar.setHomeAsUpIndicator(backDrawable);
                            }
                        }
                    }
                }
                toolbar.requestLayout();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up arrow enabled in configureToolbarAndAppearance closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Sent on every stop, including when the activity only moves to the background, not just
        // when it finishes.
        CameraActivityStoppedBroadcastReceiver.sendBroadcast(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        this.onStopReceiver.unregister(this);
        CameraPlugin.setCurrentCameraActivity(null);
        if (this.cameraAdapter != null) {
            this.cameraAdapter.shutdown();
        }
    }

    private void startCamera() {
        var previewView = (PreviewView) findViewById(R.id.preview_view);

        // Null only when the intent carried neither mode's extra.
        if (this.cameraAdapter != null) {
            this.cameraAdapter.startCamera(this, this, previewView, this::onCameraStartFailed);
        }
    }

    /**
     * Invoked by the adapter when the camera cannot start; the user is told and the screen closes.
     */
    private void onCameraStartFailed(Exception e) {
        Toast.makeText(this, R.string.ip_camera_start_failed, Toast.LENGTH_LONG).show();
        this.finish();
    }
}
