/*
 * Routes each parsed Bluetooth frame by command code. Codes 225, 227 and 131 go straight into the
 * inherited cmdQueue, and 227 is acknowledged to the reader in buffered mode. Code 230 posts its
 * key code to a main-thread Handler that calls the key callback, and 229 with barcode bytes
 * becomes a BarcodeResult for the decode callback. A 241 frame starting with 0x0A goes to the
 * handler held by BleReaderConfig.rxWifi. Other frames pass through purgeExpired and addCmd, and
 * 240/255 frames are also recorded while RDTest.rawDataEnabled is set.
 */
package com.rscja.team.qcom.handler;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;

import com.rscja.RDTest;
import com.rscja.deviceapi.BluetoothReader;
import com.rscja.deviceapi.entity.BarcodeResult;
import com.rscja.deviceapi.interfaces.IBluetoothReader;
import com.rscja.deviceapi.interfaces.KeyEventCallback;
import com.rscja.team.qcom.ble.UhfBleReaderN52;
import com.rscja.team.qcom.deviceapi.BleReaderConfig;
import com.rscja.team.qcom.deviceapi.CommandBuilder;
import com.rscja.team.qcom.utility.LogUtility_qcom;
import com.rscja.utility.FileUtility;
import com.rscja.utility.StringUtility;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

/**
 * 蓝牙数据包处理考虑
 */
public class BleRxDataHandler extends DataHandleBase {
    String logTag = "UHFRxBLEDataHandle";
    /**
     * Used only to build the acknowledgement frames sent for buffered 227 data.
     */
    private CommandBuilder cmdBuilder = new CommandBuilder();
    private IBluetoothReader reader = null;
    private KeyEventCallback keyEventCallback = null;
    private BluetoothReader.DecodeCallback decodeCallback = null;

    public BleRxDataHandler(IBluetoothReader reader, KeyEventCallback keyEventCallback) {
        this.reader = reader;
        this.keyEventCallback = keyEventCallback;
    }

    /**
     * The switch has only a default branch, so every command is accepted.
     */
    @Override
    public boolean acceptCmd(CmdInfo cmd) {
        switch (cmd.cmd) {
            default:
                return true;
        }
    }

    public void setDecodeCallback(BluetoothReader.DecodeCallback decodeCallback) {
        this.decodeCallback = decodeCallback;
    }

    public void setKeyEventCallback(KeyEventCallback keyEventCallback) {
        this.keyEventCallback = keyEventCallback;
    }

    /**
     * Bound to the main looper so key callbacks run on the UI thread; it reads keyEventCallback
     * when the message is handled, not when it is posted.
     */
    private Handler keyHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(android.os.Message msg) {

            switch (msg.what) {
                case 0:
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
            case 225:
            case 227:
            case 131:
                // Code 131 sets the static fastMode flag to true; nothing in this class sets it
                // back.
                if (info.cmd == 131) {
                    UhfBleReaderN52.fastMode = true;
                }
                if (LogUtility_qcom.isDebug()) {
                    LogUtility_qcom.myLogDebug(logTag, "addCmdList 标签数据");
                }

                // In buffered mode each 227 frame is acknowledged by echoing payload bytes 1 and
                // 2, e.g. {x, 0x00, 0x05} sends an ack built from {0x00, 0x05}; payloads of two
                // bytes or fewer get no ack.
                if (info.cmd == 227 && UhfBleReaderN52.bufferedMode) {
                    if (info.payload != null && info.payload.length > 2) {
                        byte[] Number = new byte[]{info.payload[1], info.payload[2]};
                        reader.sendData(cmdBuilder.buildAckCmd(Number));
                    }
                }

                // Tag frames skip purgeExpired and addCmd and return, so they never reach the
                // generic path after the switch.
                cmdQueue.offer(info);
                if (LogUtility_qcom.isDebug()) {
                    LogUtility_qcom.myLogDebug(logTag, "addCmdList 增加解析后的标签数据 data=" + StringUtility.bytesHexString(info.frame));
                }
                return;

            case 230:
                if (this.keyEventCallback != null) {

                    Message message = keyHandler.obtainMessage();
                    message.what = 0;
                    // The first payload byte widens to a signed int, so a byte above 0x7F arrives
                    // as a negative key code, e.g. 0x84 becomes -124.
                    message.arg1 = info.payload[0];
                    keyHandler.sendMessage(message);

                }

                return;

            case 229:
                if (this.decodeCallback != null) {
                    // With a decode callback set, a null payload, one of a byte or less, or a
                    // first byte other than 2 is passed to addCmd. So is a three-byte payload
                    // whose second byte is 2 or 0. Anything else is decoded, e.g. {2, 0x41, 0x42,
                    // 0x43} passes {0x41, 0x42, 0x43} to BarcodeResult.build.
                    if (info.payload == null || (info.payload != null && (info.payload.length <= 1 || info.payload[0] != 2))) {
                        addCmd(info);
                        break;
                    } else if (info.payload.length == 3 && (info.payload[1] == 2 || info.payload[1] == 0)) {
                        addCmd(info);
                        break;
                    } else {
                        BarcodeResult result = BarcodeResult.build(Arrays.copyOfRange(info.payload, 1, info.payload.length),
                                BleReaderConfig.isBarcodeDataContainCodeID == 1, BleReaderConfig.isBarcodeDataContainSSIID == 1);
                        this.decodeCallback.onDecodeComplete(result);
                        return;
                    }
                } else {
                    addCmd(info);
                    break;
                }

            default:
                break;
        }

        // After the switch, every frame except the ones that returned above (tags, keys, handled
        // barcodes) arrives here, so 229 replies may be queued twice by addCmd.
        if (info.cmd == 241) {
            // Masking with 0xFF compares the byte as unsigned; on a match the payload travels as
            // msg.obj with what 99 and the frame is not queued.
            if (info.payload != null && info.payload.length > 0 && (info.payload[0] & 0xFF) == 0x0A) {
                android.os.Message msg = new android.os.Message();
                msg.what = 99;
                msg.obj = info.payload;
                BleReaderConfig.rxWifi.mHandler.sendMessage(msg);
                return;
            }
        }

        if (LogUtility_qcom.isDebug()) {
            LogUtility_qcom.myLogDebug(logTag, "addCmdList 其他命令数据数据");
        }
        purgeExpired();
        addCmd(info);
        if (LogUtility_qcom.isDebug()) {
            LogUtility_qcom.myLogDebug(logTag, "addCmdList 增加解析后的命令数据 data=" + StringUtility.bytesHexString(info.frame));
        }
        if (RDTest.rawDataEnabled) {
            // Recording needs all of these: the static raw-data switch, command 240 with arg 255,
            // and a payload longer than two bytes.
            if (info.cmd == 240 && info.arg == 255) {
                if (info.payload != null && info.payload.length > 2) {
                    @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date curDate = new Date(System.currentTimeMillis());
                    String time = simpleDateFormat.format(curDate);


                    // The first payload byte is dropped and the rest is decoded with the platform
                    // default charset.
                    byte[] raw = Arrays.copyOfRange(info.payload, 1, info.payload.length);
                    String s = new String(raw);
                    String data = time + "   " + s;
                    Log.d(logTag, "data=" + data);
                    FileUtility.WriteFile(new File("/sdcard/bleDeviceLog.txt"), data.getBytes(), true);
                    // The static listener is read once into a local so it cannot change between
                    // the null check and the call.
                    RDTest.IRawData listener = RDTest.rawDataListener;
                    if (listener != null) {
                        listener.onData(raw);
                    }
                }
            }
        }
    }

}
