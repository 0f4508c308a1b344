/*
 * Sends each scanner setting or action to one of two IScanner implementations, a legacy utility
 * and a newer action-based utility, behind a single lazily created instance. The constructor
 * starts with the new implementation on SDK 28 and above and with the legacy one below that. Most
 * methods first call checkScannerVersion, which can switch the active delegate to the new
 * implementation after reading a scanner version from system settings. A few methods always go
 * straight to the new implementation and never trigger that check.
 */
package com.rscja.team.qcom.scanner;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.rscja.deviceapi.entity.ScannerParameterEntity;
import com.rscja.scanner.IScanner;
import com.rscja.scanner.OnUhfWorkStateListener;

public class ScannerUtil implements IScanner {

    /**
     * Created on the first getInstance call and shared afterwards, so the chosen delegate and the
     * check flag are the same for every caller.
     */
    private static ScannerUtil instance;

    String TAG = "DeviceAPI_ScannerUtil";

    private IScanner defaultScanner = null;//旧版本
    private IScanner newScanner = null;//新版本（7.0及之后）
    /**
     * Only the constructor and setScanner70 assign this field, and setScanner70 only assigns
     * newScanner, so once it points at the new implementation it never goes back to the legacy
     * one.
     */
    private IScanner scanner = null;//新旧版本统一，对外操作实际使用的Scanner实例
    /**
     * Cleared after the first settings read that had a non-null context, whatever that read found,
     * so the system settings are consulted at most once per process.
     */
    private boolean needVersionCheck = true;

    private ScannerUtil() {
        defaultScanner = LegacyScannerUtility.getInstance();
        newScanner = ActionScannerUtility.getInstance();

        // At SDK 28 or above the new delegate is chosen at once, and checkScannerVersion then
        // returns at its first test. Below 28 the legacy delegate stays until a version check or a
        // setScanner70 call replaces it.
        if (isSdkAtLeast28()) {
            //安卓9.0，直接设置新版
            scanner = newScanner;
        } else {
            //安卓9.0以下，延迟判断具体版本
            scanner = defaultScanner;
        }
    }

    /**
     * Uses double-checked locking on the class, so later calls return the existing instance
     * without taking the lock.
     */
    public static ScannerUtil getInstance() {
        if (instance == null) {
            synchronized (ScannerUtil.class) {
                if (instance == null) {
                    instance = new ScannerUtil();
                }
            }
        }
        return instance;
    }

    private static boolean isSdkAtLeast28() {
        boolean updated = Build.VERSION.SDK_INT >= 28;
        return updated;
    }

    /**
     * Public, so callers can force the new delegate. Once it has run, every version check returns
     * immediately.
     */
    public void setScanner70() {
        Log.d(TAG,"setScanner70");
        scanner = newScanner;
    }

    /**
     * This is the pattern for the delegating methods: the check runs first, so the first call that
     * has a context may switch the delegate before this very call is forwarded.
     */
    @Override
    public void close(Context context) {
        checkScannerVersion(context);
        scanner.close(context);
    }

    @Override
    public void disableFunction(Context paramContext, int function) {
        checkScannerVersion(paramContext);
        scanner.disableFunction(paramContext, function);
    }

    @Override
    public void enableAuxiliaryLight(Context context, boolean enbl) {
        checkScannerVersion(context);
        scanner.enableAuxiliaryLight(context, enbl);
    }

    @Override
    public void enableBarcodeNotRepeat(Context context, boolean enbl) {
        checkScannerVersion(context);
        scanner.enableBarcodeNotRepeat(context, enbl);
    }

    /**
     * Always goes to the new implementation, even while the legacy delegate is active, and does
     * not run the version check.
     */
    @Override
    public void enableBlockScankey(Context pContext, boolean enable) {
        newScanner.enableBlockScankey(pContext,enable);
    }

    @Override
    public void enableEnter(Context context, boolean enable) {
        checkScannerVersion(context);
        scanner.enableEnter(context, enable);
    }

    @Override
    public void enableFunction(Context context, int type) {
        checkScannerVersion(context);
        scanner.enableFunction(context,type);
    }

    @Override
    public void enablePlayFailureSound(Context context, boolean enbl) {
        checkScannerVersion(context);
        scanner.enablePlayFailureSound(context,enbl);
    }

    @Override
    public void enablePlaySuccessSound(Context context, boolean enbl) {
        checkScannerVersion(context);
        scanner.enablePlaySuccessSound(context,enbl);
    }

    @Override
    public void enableScanOnRelease(Context pContext, boolean enable) {
        newScanner.enableScanOnRelease(pContext,enable);
    }

    @Override
    public void enableTAB(Context context, boolean enable) {
        checkScannerVersion(context);
        scanner.enableTAB(context,enable);
    }

    @Override
    public void enableVibrate(Context context, boolean enbl) {
        checkScannerVersion(context);
        scanner.enableVibrate(context,enbl);
    }

    @Override
    public void filterCharacter(Context context, String filter) {
        checkScannerVersion(context);
        scanner.filterCharacter(context,filter);
    }

    @Override
    public void getLastDecImage(Context pContext) {
        newScanner.getLastDecImage(pContext);
    }

    /**
     * The getter always reads from newScanner, but setParam_zebra below goes through the active
     * delegate. Before a switch, the two can reach different implementations.
     */
    @Override
    public int getParam_zebra(Context pContext, int n) {
        return newScanner.getParam_zebra(pContext,n);
    }

    /**
     * Like the other direct calls, this returns whatever the new implementation returns and does
     * not depend on the detected scanner version.
     */
    @Override
    public ScannerParameterEntity getScannerParameter(Context pContext) {
        return newScanner.getScannerParameter(pContext);
    }

    @Override
    public void interceptTrimLeft(Context context, int truncationLength) {
        checkScannerVersion(context);
        scanner.interceptTrimLeft(context,truncationLength);
    }

    @Override
    public void interceptTrimRight(Context context, int truncationLength) {
        checkScannerVersion(context);
        scanner.interceptTrimRight(context,truncationLength);
    }

    /**
     * The UHF-related queries and setters here, setOnUhfWorkStateListener and setUHFMode, all
     * bypass the delegate. setUHFPower, however, goes through the active delegate.
     */
    @Override
    public boolean isUhfWorking(Context pContext) {
        return newScanner.isUhfWorking(pContext);
    }

    @Override
    public void open(Context context) {
        checkScannerVersion(context);
        scanner.open(context);
    }

    @Override
    public void resetScan(Context pContext) {
        checkScannerVersion(pContext);
        scanner.resetScan(pContext);
    }

    @Override
    public void setBarcodeContinuousMode(Context pContext, int intervalTime) {
        newScanner.setBarcodeContinuousMode(pContext,intervalTime);
    }

    @Override
    public void setBarcodeEncodingFormat(Context context, int format) {
        checkScannerVersion(context);
        scanner.setBarcodeEncodingFormat(context,format);
    }

    @Override
    public void setContinuousScan(Context context, boolean enable) {
        checkScannerVersion(context);
        scanner.setContinuousScan(context,enable);
    }

    @Override
    public void setContinuousScanIntervalTime(Context context, int intervalTime) {
        checkScannerVersion(context);
        scanner.setContinuousScanIntervalTime(context,intervalTime);
    }

    @Override
    public void setContinuousScanIntervalTimeRFID(Context context, int intervalTime) {
        checkScannerVersion(context);
        scanner.setContinuousScanIntervalTimeRFID(context,intervalTime);
    }

    @Override
    public void setContinuousScanRFID(Context context, boolean enable) {
        checkScannerVersion(context);
        scanner.setContinuousScanRFID(context,enable);
    }

    @Override
    public void setContinuousScanTimeOut(Context context, int time) {
        checkScannerVersion(context);
        scanner.setContinuousScanTimeOut(context,time);
    }

    @Override
    public void setContinuousScanTimeOutRFID(Context context, int time) {
        checkScannerVersion(context);
        scanner.setContinuousScanTimeOutRFID(context,time);
    }

    @Override
    public void setGroupSeparator(Context context, boolean enable) {
        checkScannerVersion(context);
        scanner.setGroupSeparator(context,enable);
    }

    @Override
    public void setOnUhfWorkStateListener(Context pContext, OnUhfWorkStateListener onUhfWorkStateListener) {
        newScanner.setOnUhfWorkStateListener(pContext,onUhfWorkStateListener);
    }

    @Override
    public void setOutputMode(Context context, int mode) {
        checkScannerVersion(context);
        scanner.setOutputMode(context,mode);
    }

    /**
     * Routed through the check, so the target depends on the detected version, unlike
     * getParam_zebra.
     */
    @Override
    public void setParam_zebra(Context pContext, int id, int pvalue) {
        checkScannerVersion(pContext);
        scanner.setParam_zebra(pContext,id,pvalue);
    }

    @Override
    public void setPrefix(Context context, String prefix) {
        checkScannerVersion(context);
        scanner.setPrefix(context,prefix);
    }

    @Override
    public void setRFIDEncodingFormat(Context context, int format) {
        checkScannerVersion(context);
        scanner.setRFIDEncodingFormat(context,format);
    }

    @Override
    public void setReleaseScan(Context context, boolean enable) {
        checkScannerVersion(context);
        scanner.setReleaseScan(context,enable);
    }

    @Override
    public void setScanFailureBroadcast(Context context, boolean enable) {
        checkScannerVersion(context);
        scanner.setScanFailureBroadcast(context,enable);
    }

    @Override
    public void setScanKey(Context context, int keyNum, int[] keyCode) {
        checkScannerVersion(context);
        scanner.setScanKey(context,keyNum,keyCode);
    }

    @Override
    public void setScanOutTime(Context context, int time) {
        checkScannerVersion(context);
        scanner.setScanOutTime(context,time);
    }

    @Override
    public void setScanResultBroadcast(Context context, String action, String extraName) {
        checkScannerVersion(context);
        scanner.setScanResultBroadcast(context,action,extraName);
    }

    @Override
    public void setScanResultBroadcastRFID(Context context, String action, String extraName) {
        checkScannerVersion(context);
        scanner.setScanResultBroadcastRFID(context,action,extraName);
    }

    @Override
    public void setSuffix(Context context, String suffix) {
        checkScannerVersion(context);
        scanner.setSuffix(context,suffix);
    }

    @Override
    public void setUHFMode(Context pContext, int mode) {
        newScanner.setUHFMode(pContext,mode);
    }

    @Override
    public void setUHFPower(Context context, int power) {
        checkScannerVersion(context);
        scanner.setUHFPower(context,power);
    }

    @Override
    public void setVirtualScanButton(Context pContext, int time) {
        newScanner.setVirtualScanButton(pContext,time);
    }

    @Override
    public void startScan(Context context, int times) {
        checkScannerVersion(context);
        scanner.startScan(context,times);
    }

    @Override
    public void stopScan(Context context, int times) {
        checkScannerVersion(context);
        scanner.stopScan(context,times);
    }

    /**
     * Decides from the major part of a version name stored in system settings. It only acts while
     * the active delegate is not the new one, the check is still pending, and a context is
     * supplied.
     */
    private void checkScannerVersion(Context pContext) {

        if (scanner != newScanner) {
            Log.d(TAG,"iScanner != newActionUtility");
            String strName = null;
            int  code = 0;
            // A null context skips the check but leaves needVersionCheck set, so a later call that
            // has a context still performs it.
            if(needVersionCheck && pContext != null){
                //需要设置为7.0实例对象
                try {
                    strName = Settings.System.getString(pContext.getContentResolver(), "Scanner_versionName");
                    // The version code is read only for the log message and plays no part in the
                    // decision.
                    code = Settings.System.getInt(pContext.getContentResolver(), "Scanner_versionCode", 0);
                    Log.d(TAG,"strName="+strName+" code="+code);
                    // The part before the first dot is parsed as the major version. For "7.2.1"
                    // the split gives "7", "2", "1", and 7 ≥ 7 switches to the new delegate. For
                    // "6.9" the major version is 6, so the legacy delegate stays. A missing name,
                    // or one without a dot, leaves the delegate unchanged.
                    if(strName != null && strName.contains(".") && strName.length() >= 2){
                        String[] arr = strName.split("\\.");
                        // A non-numeric leading part, such as "v7.0", makes parseInt throw. The
                        // catch block below logs the error and keeps the current delegate.
                        int record = Integer.parseInt(arr[0]);
                        if(record >= 7){
                            setScanner70();
                        }
                    }
                }catch (Exception e){
                    Log.d(TAG,"setScanner ex="+e.toString());
                }
                // Set after the try block, so even a failed read or parse ends all further checks.
                // A scanner updated later in the same process is therefore not picked up unless
                // setScanner70 is called.
                needVersionCheck = false;
            }

        }
    }

}
