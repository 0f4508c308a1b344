package com.rscja.utility;

import com.rscja.CWDeviceInfo;
import com.rscja.team.qcom.deviceapi.DeviceAPI;

import java.util.Arrays;

/**
 * Reorders raw fingerprint pixels before handing them to the device API for saving.
 */
public class FingerprintPictureUtility {
    /**
     * save the picture with its pixel rows in inverted order, only on P80, C66, C71 and C72 models
     * @param path the path of the picture to save
     * @param pic the buffer of the picture, pixels only
     * @return true if succeed otherwise false
     * */
    public boolean convertToRed(String path, byte[] pic) {
        // Only the listed models are handled; any other model returns false without touching the
        // buffer.
        if (!(CWDeviceInfo.getDeviceInfo().getModel().contains("P80") || CWDeviceInfo.getDeviceInfo().getModel().contains("C66")
                || CWDeviceInfo.getDeviceInfo().getModel().contains("C71") || CWDeviceInfo.getDeviceInfo().getModel().contains("C72"))) {
            return false;
        }
        // Assumes one byte per pixel, 256 by 360, so pic must hold at least 92160 bytes; a shorter
        // pic raises an exception in the copy below.
        int scanWidth = 256;
        int scanHeight = 360;
        int size = pic.length;
        int index = 0;
        byte[] targetImage = new byte[size];
        // Copies rows from last to first, flipping the image vertically: row 359 becomes row 0.
        for (int i = scanHeight - 1; i >= 0; i--) {
            byte[] tmp = Arrays.copyOfRange(pic, 256 * i, 256 * i + 256);
            for (byte b : tmp) {
                targetImage[index++] = b;
            }
        }
        // The native call reports success as 0; any other code maps to false.
        return  (DeviceAPI.getInstance().Save24bitFingerprintPicture(path, scanWidth, scanHeight, targetImage, size))==0;
    }
}
