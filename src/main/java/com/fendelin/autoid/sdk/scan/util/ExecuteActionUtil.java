package com.fendelin.autoid.sdk.scan.util;

import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.fendelin.autoid.sdk.notification.Notification;
import com.fendelin.autoid.sdk.scan.IScanManagerService;

import java.util.Arrays;

/**
 * Sends buzzer and LED actions to the scan service as an action ID plus a comma-joined parameter
 * string.
 */
public class ExecuteActionUtil {
    public static final int ACTION_ID_BUZZER = 0;
    public static final int ACTION_ID_CANCEL_BUZZER = 1;
    public static final int ACTION_ID_LED = 2;
    public static final int ACTION_ID_CANCEL_LED = 3;

    private static final String TAG = "ExecuteActionUtil";
    private IScanManagerService mService;

    private static final int MaxPeriod = 5000;
    private static final int MinTone = 1;
    private static final int MaxTone = 16;
    private static final int MinRepeat = 1;
    private static final int MaxRepeat = 10;

    /**
     * Joins the values with commas, for example {10,100,100,2} becomes "10,100,100,2". The order
     * of the values must match what the service expects.
     */
    private static String convertParams(Integer[] params) {
        return TextUtils.join(",", params);
    }

    public void setService(IScanManagerService service) {
        this.mService = service;
    }

    /**
     * Emit a beep <br/>
     * @param soundTone  Buzzer tone(1-16). <br/>
     * @param onPeriod   buzzer on time.(0-5000)[ms] <br/>
     * @param offPeriod  buzzer off time. (0-5000)[ms] <br/>
     * @param repeatCount Number of repeats. (1-10) <br/>
     * @return true is set, false is not set.
     */
    public boolean startBuzzer(int soundTone, int onPeriod, int offPeriod, int repeatCount) {
        // The tone must be between 1 and 16 inclusive.
        if (!isValidTone(soundTone)) {
            return false;
        }

        if (!isValidPattern(onPeriod, offPeriod, repeatCount)) {
            return false;
        }

        // The order is tone, on, off, repeat.
        Integer[] params = new Integer[] {soundTone, onPeriod, offPeriod, repeatCount};
        try {
            Log.d(TAG, "startBuzzer : " + Arrays.toString(params));
            // The call is asynchronous and a RemoteException is swallowed, so true only means the
            // arguments passed validation.
            mService.executeActionAsync(ACTION_ID_BUZZER, convertParams(params));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Both periods must be 0 to 5000 ms and the repeat count 1 to 10, all bounds inclusive.
     */
    private static boolean isValidPattern(int onPeriod, int offPeriod, int repeatCount) {
        if (!isValidPeriod(onPeriod)) {
            return false;
        }

        if (!isValidPeriod(offPeriod)) {
            return false;
        }

        if (repeatCount < MinRepeat || MaxRepeat < repeatCount) {
            return false;
        }

        return true;
    }

    /**
     *  Stop the buzzer
     */
    public void stopBuzzer() {
        try {
            Log.d(TAG, "stopBuzzer");
            // Cancel actions send an empty parameter string.
            mService.executeActionAsync(ACTION_ID_CANCEL_BUZZER, "");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * LED Firing<br/>
     * @param color Turn on LED Selection <br/>
     * @param lightTime Time to Turn on LED <br/>
     * @param lightInterval Light off time (Only valid if multiple times lit) <br/>
     * @param lightTimes Number of times to turn on the LED <br/>
     */
    public boolean startLed(Notification.Led color,
                         int lightTime,
                         int lightInterval,
                         int lightTimes) {
        // The pattern is checked before the color, and either failure returns false.
        if (!isValidPattern(lightTime, lightInterval, lightTimes)) {
            return false;
        }

        if (color == null) {
            return false;
        }

        // The LED color is sent as its enum ordinal, so reordering Notification.Led changes what
        // the service receives.
        Integer[] params = new Integer[] {color.ordinal(), lightTime, lightInterval, lightTimes};
        try {
            Log.d(TAG, "startLed : " + Arrays.toString(params));
            mService.executeActionAsync(ACTION_ID_LED, convertParams(params));
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * LED Off
     */
    public void stopLed() {
        try {
            Log.d(TAG, "stopLed");
            mService.executeActionAsync(ACTION_ID_CANCEL_LED, "");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    private static boolean isValidPeriod(int value) {
        if (value < 0 || MaxPeriod < value) {
            return false;
        }

        return true;
    }

    private static boolean isValidTone(int value) {
        if (value < MinTone || MaxTone < value) {
            return false;
        }

        return true;
    }
}
