/*
 * Adapts a keyboard-emulation 2D scanning service to the BarcodeDecoder interface. open() tells
 * the service, through BarcodeUtility, to send results as a broadcast with a fixed action and
 * extra, applies default settings, and then registers ScanResultReceiver. That receiver turns each
 * broadcast into a BarcodeEntity and passes it to the callback set by setDecodeCallback.
 * startScan, stopScan, setParameter and setTimeOut forward to BarcodeUtility using the Context
 * that open stored, so they belong between open and close. One shared instance holds that Context
 * and the receiver, and close unregisters the receiver and drops the Context.
 */
package com.rscja.team.mtk.barcode.keyboard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.SystemClock;

import com.rscja.barcode.BarcodeDecoder;
import com.rscja.barcode.BarcodeUtility;
import com.rscja.deviceapi.entity.BarcodeEntity;
import com.rscja.team.qcom.utility.LogUtility_qcom;

public class KeyboardEmulator2DDecoder extends BarcodeDecoder {
    private static String LOG_TAG = "KeyboardEmulator2DDecoder";
    private static boolean enabled = true;
    /**
     * The same action is passed to setScanResultBroadcast in open and used as the receiver's
     * filter; if the two differ, no results arrive.
     */
    private static final String SCAN_RESULT_ACTION = "com.scanner.broadcast";
    /**
     * This is the extra key the service is told to put the decoded text under, and the old-format
     * branch of the receiver reads the text from it.
     */
    private static final String DATA_EXTRA = "data";
    /**
     * The instance is created eagerly and the constructor is private, so every caller shares one
     * Context, receiver and callback.
     */
    private static KeyboardEmulator2DDecoder INSTANCE = new KeyboardEmulator2DDecoder();
    private BarcodeUtility barcodeUtility = BarcodeUtility.getInstance();
    private Context context = null;
    /**
     * This is non-null only while registered; register and unregister use it as the flag that
     * prevents a second registration.
     */
    private BroadcastReceiver scanReceiver = null;
    private DecodeCallback decodeCallback = null;
    /**
     * It is an inner class, so it reads the outer decodeCallback each time a broadcast is
     * delivered.
     */
    class ScanResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast that arrives while no callback is set is dropped, not queued.
            if (decodeCallback != null) {
                BarcodeEntity barcodeEntity = new BarcodeEntity();
                // These defaults mark fields that are absent: a result code of -2, and -1 for
                // symbology and decode time.
                int resultCode = -2;
                int code = -1;
                String data = null;
                byte[] bytes = null;
                String name = null;
                int decode_time = -1;
                // If resultStatus is present, the new extra names are read; if it is absent, the
                // old keys are used instead.
                String scan_state = intent.getStringExtra("resultStatus"); // 新版本的新添加的参数，标识解码结果，可以取这个值
                if (scan_state != null) {
                    LogUtility_qcom.myLogDebug(LOG_TAG, "ResultDataBroadcastReceiver ==>  new ");

                    resultCode = intent.getIntExtra("barcodeResultCode", -2);
                    data = intent.getStringExtra("barcodeStringData");
                    bytes = intent.getByteArrayExtra("barcodeByteData");
                    decode_time = intent.getIntExtra("barcodeDecodeTime", -1);
                    // Only the new format carries a symbology code; the old format leaves it at
                    // -1.
                    code = intent.getIntExtra("barcodeCode", -1);
                    name = intent.getStringExtra("barcodeNAME");
                }else{
                    LogUtility_qcom.myLogDebug(LOG_TAG, "ResultDataBroadcastReceiver ==>  old ");
                    scan_state = intent.getStringExtra("SCAN_STATE");
                    data = intent.getStringExtra(DATA_EXTRA);
                    bytes = intent.getByteArrayExtra("dataBytes");
                    decode_time = intent.getIntExtra("DecodeTime", -1);
                    name = intent.getStringExtra("CODE_TYPE");
                    // The old format has no result code, so 1 is set whenever text is present and
                    // -2 is kept otherwise.
                    if (data != null){
                        resultCode = 1;
                    }
                }

                // When only text arrives, the bytes are taken from it with the default charset.
                // For example, "123" with no byte extra gives {0x31,0x32,0x33}; an empty string
                // leaves bytes null.
                bytes = (bytes == null && data !=null && data.length() > 0) ? data.getBytes():bytes;
                barcodeEntity.setBarcodeBytesData(bytes);
                barcodeEntity.setBarcodeSymbology(code);
                barcodeEntity.setBarcodeData(data);
                barcodeEntity.setBarcodeName(name);
                barcodeEntity.setDecodeTime(decode_time);
                barcodeEntity.setResultCode(resultCode);
                // The check skips building six log strings when debug logging is off.
                if (LogUtility_qcom.isDebug()){
                    LogUtility_qcom.myLogDebug(LOG_TAG,"ResultDataBroadcastReceiver ==>  getBarcodeCode =" + barcodeEntity.getBarcodeSymbology());
                    LogUtility_qcom.myLogDebug(LOG_TAG,"ResultDataBroadcastReceiver ==>  getBarcodeData =" + barcodeEntity.getBarcodeData());
                    LogUtility_qcom.myLogDebug(LOG_TAG,"ResultDataBroadcastReceiver ==>  getBarcodeName =" + barcodeEntity.getBarcodeName());
                    LogUtility_qcom.myLogDebug(LOG_TAG,"ResultDataBroadcastReceiver ==>  getDecodeTime =" + barcodeEntity.getDecodeTime());
                    LogUtility_qcom.myLogDebug(LOG_TAG,"ResultDataBroadcastReceiver ==>  getResultCode =" + barcodeEntity.getResultCode());
                    LogUtility_qcom.myLogDebug(LOG_TAG,"ResultDataBroadcastReceiver ==>  getBarcodeBytesData =" + barcodeEntity.getBarcodeBytesData());
                }
                // Only a "cancel" state suppresses delivery. Any other state, including null, is
                // delivered, so failed scans reach the callback carrying their result code.
                if(!"cancel".equals(scan_state)){
                    decodeCallback.onDecodeComplete(barcodeEntity);
                }
            }
        }
    }

    private KeyboardEmulator2DDecoder() {
    }

    public static KeyboardEmulator2DDecoder getInstance() {
        return INSTANCE;
    }

    /**
     * The static flag is only read and written here; nothing else in this class checks it.
     */
    public static boolean getEnabled() {
        return enabled;
    }

    /**
     * Does nothing if already registered or if no Context is set; open calls it as its last step.
     */
    private void registerScanReceiver() {
        if (scanReceiver == null && context != null) {
            scanReceiver = new ScanResultReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(SCAN_RESULT_ACTION);
            // On API 34 and above, a runtime receiver must declare an export flag; EXPORTED allows
            // broadcasts from another app, such as the scanning service, to be delivered.
            if (Build.VERSION.SDK_INT >= 34) {
                // 适配Android14（API 34）+
                context.registerReceiver(scanReceiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                context.registerReceiver(scanReceiver, filter);
            }
        }
    }

    /**
     * The reference is cleared after unregistering so that a later open can register again.
     */
    private void unregisterScanReceiver() {
        if (scanReceiver != null && context != null) {
            context.unregisterReceiver(scanReceiver);
            scanReceiver = null;
        }
    }


    // 关闭扫描模块
    @Override
    public synchronized void close() {
        // The receiver is unregistered first, because both that step and BarcodeUtility.close need
        // the Context, which is cleared only at the end.
        LogUtility_qcom.myLogInfo(LOG_TAG, "close()");
        unregisterScanReceiver();
        barcodeUtility.close(context, BarcodeUtility.ModuleType.BARCODE_2D);
        setOpen(false);
        if (this.context != null) {
            this.context = null;
        }
    }

    // 初始化扫描模块
    @Override
    public synchronized boolean open(Context c) {
        LogUtility_qcom.myLogInfo(LOG_TAG, "open()");
        if (c == null) {
            return false;
        }
        // For a different Context, the receiver registered on the old one is removed so the final
        // registerScanReceiver uses the new one. With the same Context, the existing receiver is
        // kept.
        if (this.context != c) {
            unregisterScanReceiver();
        }
        this.context = c;

        // 扫码结果的广播
        barcodeUtility.setScanResultBroadcast(context, SCAN_RESULT_ACTION, DATA_EXTRA);
        barcodeUtility.openKeyboardHelper(context);

        // These calls block the calling thread for 100 ms here and 900 ms below, so open takes at
        // least one second.
        SystemClock.sleep(100);
        barcodeUtility.open(context, BarcodeUtility.ModuleType.BARCODE_2D);

        // 默认值设置
        barcodeUtility.setScanFailureBroadcast(context, true);  //未识别到条码时是否广播数据
        barcodeUtility.setReleaseScan(context, false);
        barcodeUtility.enablePlaySuccessSound(context, false); // 解码完成后是否开启声音提示
        barcodeUtility.enablePlayFailureSound(context, false);  // 未识别到条码时是否发出提示音
        barcodeUtility.enableVibrate(context, false);  // 解码完成后是否开启马达振动
        barcodeUtility.setOutputMode(context, 2);   // 设置输出方式
        barcodeUtility.enableEnter(context, false); // 结果末尾是否添加回车
        barcodeUtility.enableTAB(context, false);   // 结果末尾是否添加TAB
        barcodeUtility.setBarcodeEncodingFormat(context, 0);    // 字符编码格式
        barcodeUtility.setPrefix(context, ""); // 在返回的条码数据中添加前缀或后缀
        barcodeUtility.setSuffix(context, "");
        barcodeUtility.interceptTrimLeft(context, 0);   // 设置解码后剪切条码数据
        barcodeUtility.interceptTrimRight(context, 0);  // 设置解码后剪切条码数据
        barcodeUtility.filterCharacter(context, ""); // 设置解码后要过滤的字符。
        barcodeUtility.enableContinuousScan(context, false); // 设置是否连续扫描
        SystemClock.sleep(900);
        // Once c is non-null, open always returns true; the results of the BarcodeUtility calls
        // are not checked.
        setOpen(true);
        registerScanReceiver();
        return true;
    }

    // 设置解码回调函数，在解码时进行回调
    @Override
    public void setDecodeCallback(DecodeCallback callback) {
        // This method is not synchronized. The receiver reads the field on each broadcast, so a
        // new or null callback takes effect from the next result.
        decodeCallback = callback;
    }

    // 设置扫描引擎的参数
    @Override
    public synchronized boolean setParameter(int paramNum, int paramVal) {
        LogUtility_qcom.myLogDebug(LOG_TAG, "setParameter() paramNum=" + paramNum + "  paramVal=" + paramVal);
        // The value is forwarded without checks, and the method always returns true.
        barcodeUtility.setParam_zebra(context, paramNum, paramVal);
        return true;
    }


    // 设置扫描超时，timeOut的范围是1～10
    @Override
    public void setTimeOut(int timeOut) {
        LogUtility_qcom.myLogDebug(LOG_TAG, "setTimeOut timeOut=" + timeOut);
        // Out-of-range values such as 0 or 11 throw before anything is sent to the service.
        if(timeOut < 1 || timeOut > 10) throw new IllegalArgumentException("invalid argument!");
        barcodeUtility.setScanOutTime(context, timeOut);
    }

    // 开始扫描
    @Override
    public synchronized boolean startScan() {
        LogUtility_qcom.myLogDebug(LOG_TAG, "startScan()");
        // This always returns true; the decoded result arrives later, asynchronously, through the
        // receiver.
        barcodeUtility.startScan(context, BarcodeUtility.ModuleType.BARCODE_2D);
        return true;
    }

    // 结束扫描
    @Override
    public synchronized void stopScan() {
        LogUtility_qcom.myLogDebug(LOG_TAG, "stopScan()");
        barcodeUtility.stopScan(context, BarcodeUtility.ModuleType.BARCODE_2D);
    }

    /**
     * The flag is static, so the change applies to the single shared instance.
     */
    public static void setEnabled(boolean enabled) {
        KeyboardEmulator2DDecoder.enabled = enabled;
    }

}
