/*
 * Routes decoded frames by command byte. 0x83 frames go to the bounded cmdQueue, and 0xE6 frames
 * become key events on the main thread. 0xF1 frames whose first payload byte is 10 go to the
 * registered RxWifi handler, and all other frames are cached for the base-class lookup methods.
 * Until setKeyCallback or setWifiRx is called, key and Wi-Fi frames are neither delivered nor
 * cached.
 */
package com.rscja.team.qcom.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.rscja.deviceapi.RxWifi;
import com.rscja.deviceapi.interfaces.KeyEventCallback;
import com.rscja.team.qcom.deviceapi.UrAxDevice;
import com.rscja.team.qcom.utility.LogUtility_qcom;
import com.rscja.utility.StringUtility;

public class UrAxDataHandle extends DataHandleBase {
    private String logTag = "UHFUrAxDataHandle";
    private UrAxDevice deviceApi = null;
    private KeyEventCallback keyCallback = null;
    private RxWifi wifiRx = null;


    /**
     * Bound to the main looper so key callbacks run on the UI thread; key code 4 is reported as
     * key-up and any other code as key-down.
     */
    private Handler myHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if (keyCallback != null) {
                    if (msg.arg1 == 4) {
                        keyCallback.onKeyUp(msg.arg1);
                    } else {
                        keyCallback.onKeyDown(msg.arg1);
                    }
                }
            }
        }
    };


    @Override
    public boolean acceptCmd(CmdInfo cmdInfo) {
        // 0x83 frames get rebuilt frame bytes only in debug mode; otherwise their frame stays
        // null.
        if (cmdInfo.cmd == 0x83) {
            if (LogUtility_qcom.isDebug()) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public void setWifiRx(RxWifi wifiRx) {
        this.wifiRx = wifiRx;
    }

    public void setKeyCallback(KeyEventCallback keyCallback) {
        this.keyCallback = keyCallback;
    }

    @Override
    public void handleCmd(CmdInfo cmdInfo) {
        if (cmdInfo.cmd == 0x83) {
            if (LogUtility_qcom.isDebug()) {
                LogUtility_qcom.myLogDebug(logTag, "addCmdList 标签数据");
            }
            cmdQueue.offer(cmdInfo); // 标签数据, add 的话队列满了会出现 java.lang.IllegalStateException: Queue full.
            if (LogUtility_qcom.isDebug()) {
                LogUtility_qcom.myLogDebug(logTag, "addCmdList 增加解析后的标签数据 data=" + StringUtility.bytes2HexString(cmdInfo.payload));
            }

        } else if (cmdInfo.cmd == 0xE6) {
            if (keyCallback != null) {
                Message msg = myHandler.obtainMessage();
                msg.what = 0;
                // The payload byte is signed, so values above 127 arrive as negative key codes.
                msg.arg1 = cmdInfo.payload[0];
                myHandler.sendMessage(msg);
            }
        }else if (cmdInfo.cmd == 0xF1&&cmdInfo.payload!=null && cmdInfo.payload.length > 0 && (cmdInfo.payload[0] & 0xFF) == 10) {

            if (wifiRx != null) {
                Message msg = new Message();
                msg.what = 99;
                msg.obj = cmdInfo.payload;
                wifiRx.mHandler.sendMessage(msg);
            }

        } else {
            if (LogUtility_qcom.isDebug()) {
                LogUtility_qcom.myLogDebug(logTag, "addCmdList 其他命令数据数据");
            }
            // Purging before each add keeps stale replies out of the waitFor results.
            purgeExpired();
            addCmd(cmdInfo);
            if (LogUtility_qcom.isDebug()) {
                LogUtility_qcom.myLogDebug(logTag, "addCmdList 增加解析后的命令数据 data=" + StringUtility.bytes2HexString(cmdInfo.frame));
            }
        }
    }
}
