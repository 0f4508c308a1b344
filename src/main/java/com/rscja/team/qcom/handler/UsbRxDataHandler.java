/*
 * Dispatches parsed frames from a USB reader by command code. Codes 131 and 236 go straight into
 * the inherited cmdQueue, and 230 posts its key code to a main-thread Handler that calls the key
 * callback. Code 229 with first payload byte 0x02 is parsed by BarcodeParser and delivered to the
 * barcode callback when one is set. Every other frame goes through purgeExpired and addCmd,
 * including 229 frames that fail those checks.
 */
package com.rscja.team.qcom.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;

import com.rscja.deviceapi.entity.BarcodeResult;
import com.rscja.deviceapi.interfaces.BarcodeDecodeCallback;
import com.rscja.deviceapi.interfaces.KeyEventCallback;
import com.rscja.team.qcom.deviceapi.BarcodeParser;
import com.rscja.team.qcom.utility.LogUtility_qcom;
import com.rscja.utility.StringUtility;

public class UsbRxDataHandler extends DataHandleBase {
    String logTag = "UHFRxUsbDataHandle";
    private BarcodeParser parser = new BarcodeParser();
    private KeyEventCallback keyEventCallback = null;
    private BarcodeDecodeCallback barcodeDecodeCallback = null;

    @Override
    public boolean acceptCmd(CmdInfo cmd) {
        // The switch has only a default branch, so every command is accepted.
        switch (cmd.cmd) {
            default:
                return true;
        }
    }

    /**
     * Runs on the main looper so key callbacks reach the UI thread. It reads keyEventCallback when
     * the message is handled, so a callback cleared after posting receives nothing.
     */
    private Handler keyHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(android.os.Message msg) {

            switch (msg.what) {
                case 0:
                    if (LogUtility_qcom.isDebug()) {
                        LogUtility_qcom.myLogDebug(logTag, "handleMessage KeyEventCallback=" + keyEventCallback + "  msg.arg1=" + msg.arg1);
                    }
                    if (keyEventCallback != null) {

                        // key code 4 is delivered as key up
                        if (msg.arg1 == KeyEvent.KEYCODE_BACK)
                        {
                            keyEventCallback.onKeyUp(msg.arg1);
                        } else {
                            keyEventCallback.onKeyDown(msg.arg1);
                        }
                    }

                    break;

                default:
                    break;
            }
        }

        ;
    };

    /**
     * 处理数据
     */
    @Override
    public void handleCmd(CmdInfo info) {
        switch (info.cmd) {
            case 131:
            case 236:
                if (LogUtility_qcom.isDebug()) {
                    LogUtility_qcom.myLogDebug(logTag, "addCmdList 标签数据");
                }
                cmdQueue.offer(info);
                if (LogUtility_qcom.isDebug()) {
                    LogUtility_qcom.myLogDebug(logTag, "addCmdList 增加解析后的标签数据 data=" + StringUtility.bytesHexString(info.payload));
                }
                break;

            case 230:
                if (LogUtility_qcom.isDebug()) {
                    LogUtility_qcom.myLogDebug(logTag, "KeyEventCallback =" + keyEventCallback);
                }
                if (this.keyEventCallback != null) {
                    Message message = keyHandler.obtainMessage();
                    message.what = 0;
                    // The key code is the first payload byte widened to a signed int, so 0x84
                    // arrives as -124.
                    message.arg1 = info.payload[0];
                    keyHandler.sendMessage(message);
                }
                break;

            case 229:
                if (info.payload != null && info.payload.length > 0 && info.payload[0] == 0x02) {
                    // With a callback set, the frame is consumed here even when the parser returns
                    // null, in which case nothing is delivered.
                    if (this.barcodeDecodeCallback != null) {
                        byte[] barcode = this.parser.parseBarcodeData(info.payload);
                        if (this.barcodeDecodeCallback != null && barcode != null) {
                            // Both build flags are fixed at false here.
                            BarcodeResult bcr = BarcodeResult.build(barcode, false, false);
                            this.barcodeDecodeCallback.onDecodeComplete(bcr);
                        }
                        break;
                    }
                }
                // otherwise handled as an ordinary command

            default:
                if (LogUtility_qcom.isDebug()) {
                    LogUtility_qcom.myLogDebug(logTag, "addCmdList 其他命令数据数据");
                }
                // purgeExpired runs before addCmd for every frame on this path.
                purgeExpired();
                addCmd(info);
                if (LogUtility_qcom.isDebug()) {
                    LogUtility_qcom.myLogDebug(logTag, "addCmdList 增加解析后的命令数据 data=" + StringUtility.bytesHexString(info.frame));
                }
                break;
        }
    }

    /**
     * 注册按键监听
     */
    public void setKeyEventCallback(KeyEventCallback callback) {
        if (LogUtility_qcom.isDebug()) {
            LogUtility_qcom.myLogDebug(logTag, "setKeyEventCallback =" + callback);
        }
        this.keyEventCallback = callback;
    }

    /**
     * 注册扫描回调函数
     */
    public void setBarcodeDecodeCallback(BarcodeDecodeCallback barcodeDecodeCallback) {
        this.barcodeDecodeCallback = barcodeDecodeCallback;
    }

}
