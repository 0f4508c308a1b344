/*
 * Holds camera settings as public enum and boolean fields; setDefault selects the rear camera,
 * normal capture and auto focus.
 */
package com.fendelin.autoid.sdk.scan.scanparams.scanParams;

public class Camera {

    public enum CameraType {
        REAR,
        FRONT,
    }

    public CameraType cameraType;

    public enum CaptureMode {
        NORMAL,
        HIGH_RESOLUTION,
        WIDE_AREA,
        WIDE_AREA_HIGH_SPEED,
    }

    public CaptureMode captureMode;

    public enum Focus {
        AUTO,
        NEAR,
        MIDDLE,
        FAR,
    }

    public Focus focus;
    /**
     * setDefault sets this to true; on a new object it is false until then, as every Java boolean
     * field starts out.
     */
    public boolean cameraAccessOtherThanScanner;

    public void setDefault() {
        this.cameraType = CameraType.REAR;
        this.captureMode = CaptureMode.NORMAL;
        this.focus = Focus.AUTO;
        this.cameraAccessOtherThanScanner = true;
    }
}
