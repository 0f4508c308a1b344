/*
 * Provides the shared lifecycle plumbing for UHF reader classes: a background handler thread that
 * hands connection-status messages to the registered callback, and broadcast receivers that react
 * to the screen turning off and to power-off broadcasts from other instances. Subclasses implement
 * init, getConnectStatus, isInventorying and stopInventory. They call registerUhfPowerOffReceiver,
 * which also registers the screen receiver when monitoring is on, and sendBroadcastCloseUHF;
 * free() undoes the registrations. On screen-off, isScreen_off is set before free() runs so the
 * receivers stay registered, and ACTION_USER_PRESENT can re-run init if the reader was connected.
 * Optional features default to unsupported results.
 */
package com.rscja.deviceapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import com.rscja.deviceapi.entity.FastInventoryEntity;
import com.rscja.deviceapi.entity.InventoryModeEntity;
import com.rscja.deviceapi.entity.InventoryParameter;
import com.rscja.deviceapi.entity.LowBatteryEntity;
import com.rscja.deviceapi.entity.UHFTAGInfo;
import com.rscja.deviceapi.exception.LowBatteryException;
import com.rscja.deviceapi.interfaces.ConnectionStatus;
import com.rscja.deviceapi.interfaces.ConnectionStatusCallback;
import com.rscja.deviceapi.interfaces.OnLowBatteryListener;
import com.rscja.utility.StringUtility;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public abstract class UhfBase {
    private static final String TAG = StringUtility.b + UhfBase.class.getSimpleName();

    /**
     * The same action string is sent by sendBroadcastCloseUHF and matched by PowerOffReceiver;
     * instances tell their own broadcasts apart from others' by apiId.
     */
    private String UHF_POWER_OFF = "com.rscja.deviceapi.action.UHF_POWER_OFF";
    private HandlerThread myHandlerThread = null;

    protected Handler handler = null;
    /**
     * This is the only Message.what value the handler acts on; messages with any other value are
     * ignored.
     */
    protected final int MSG_CONNECTION_STATUS = 1;

    /**
     * 连接状态回调
     */
    protected  ConnectionStatusCallback statusCallback = null;

    private PowerOffReceiver powerOffReceiver = null;
    private ScreenReceiver screenReceiver = null;
    /**
     * registerScreenReceiver does nothing while this is false, so the screen receiver is
     * registered only when it is true.
     */
    private boolean isMonitorScreen = false;
    protected Context context = null;
    /**
     * ScreenReceiver sets this to true just before calling free() on screen-off so the receivers
     * are kept; free() resets it to false afterwards.
     */
    private boolean isScreen_off = false;
    /**
     * The boot-relative time at construction identifies this instance in power-off broadcasts, so
     * an instance can skip the broadcast it sent itself.
     */
    private long apiId = SystemClock.elapsedRealtime();

    protected List<UHFTAGInfo> uhftagInfoList = new ArrayList<UHFTAGInfo>();

    protected InventoryParameter inventoryParameter = null;

    public UhfBase()
    {
        if (myHandlerThread==null){
            myHandlerThread = new HandlerThread("UhfBase-handler-thread");
            myHandlerThread.start();
            // The handler runs on the dedicated thread, so statusCallback is called off the
            // poster's thread. The callback is read at delivery time, so a null callback drops the
            // message.
            handler = new Handler(myHandlerThread.getLooper()){
                public void handleMessage(Message msg) {
                    if (msg.what == MSG_CONNECTION_STATUS) {
                        if (statusCallback != null) {
                            // Posted messages must carry a ConnectionStatusEntity in obj; any
                            // other type makes this cast throw.
                            ConnectionStatusEntity temp = (ConnectionStatusEntity)msg.obj;
                            statusCallback.getStatus(temp.connectionStatus, temp.device);
                        }
                    }
                }
            };
        }
    }

    /**
     * 初始化
     *
     * @param context 上下文
     * @return true 打开成功
     */
    public abstract boolean init(Context context);

    /**
     * 释放资源
     *
     * @return true 释放成功
     */
    public boolean free() {
        Log.d(TAG,"free() isScreen_off="+isScreen_off);
        // On the screen-off path the receivers stay registered, so the screen receiver can still
        // see the user unlock and the power-off receiver keeps listening.
        if(!isScreen_off){
            unregisterUhfPowerOffReceiver(context);
            unregisterScreenReceiver(context);
        }
        isScreen_off = false;

        return true;
    }

    /**
     * 恢复出厂设置
     *
     * @return true 恢复成功
     */
    public boolean factoryReset() {
        // The default reports failure; a subclass must override this to support a reset.
        return false;
    }

    /**
     * 获取连接状态
     *
     * @return 连接状态
     */
    public abstract ConnectionStatus getConnectStatus();

    /**
     * UHF当前是否正在盘点
     *
     * @return true 是
     */
    public abstract boolean isInventorying();

    /**
     * 停止盘点
     *
     * @return true 停止成功
     */
    public abstract boolean stopInventory();

    /**
     * 读取TCP服务状态值
     *
     * @return TCP服务状态值。0：未开启； 1：已开启
     */
    public String readTcpServiceState(){
        String str = "0";

        try {
            // SystemProperties is reached by reflection; any failure, such as a missing class or
            // method, is caught, and the default "0" is returned.
            Class<?> mClass = Class.forName("android.os.SystemProperties");
            Method mMethod = mClass.getDeclaredMethod("get", new Class[]{String.class});
            str = (String)mMethod.invoke((Object)null, new Object[]{"sys.uhf.service.enable"});
            Log.e(TAG, "strState=" +str);

        } catch (Exception e) {
            Log.e(TAG, "readTcpServiceState Exception=" +e.toString());
        }

        return str;
    }

    /**
     * 注册监听屏幕亮灭的广播
     *
     * @param context
     */
    protected void registerScreenReceiver(Context context) {
        Log.d(TAG,"registerScreenReceiver()="+context+"  screenReceiver="+screenReceiver+"  isMonitorScreen="+isMonitorScreen);
        // Once screenReceiver is non-null, repeat calls register nothing, so the receiver is
        // registered at most once until it is unregistered.
        if(isMonitorScreen){
            if (context != null && screenReceiver == null) {
                screenReceiver = new ScreenReceiver();
                IntentFilter filter = new IntentFilter();
                filter.addAction(Intent.ACTION_SCREEN_ON);
                filter.addAction(Intent.ACTION_SCREEN_OFF);
                filter.addAction(Intent.ACTION_USER_PRESENT);
                // From API 34 the platform requires an explicit export flag when registering a
                // receiver at runtime.
                if (Build.VERSION.SDK_INT >= 34) {
                    context.registerReceiver(screenReceiver, filter, Context.RECEIVER_EXPORTED);
                } else {
                    context.registerReceiver(screenReceiver, filter);
                }
            }
        }
    }

    /**
     * 注册UHF电源断开的广播
     *
     * @param context
     */
    protected void registerUhfPowerOffReceiver(Context context) {
        Log.d(TAG,"registerUhfPowerOffReceiver() context="+context+"  powerOffReceiver="+powerOffReceiver);
        if (context != null && powerOffReceiver == null) {
            powerOffReceiver = new PowerOffReceiver();
            if (Build.VERSION.SDK_INT >= 34) {
                // The receiver is exported so power-off broadcasts sent by instances in other apps
                // reach it.
                context.registerReceiver(powerOffReceiver, new IntentFilter(UHF_POWER_OFF), Context.RECEIVER_EXPORTED);
            } else {
                context.registerReceiver(powerOffReceiver, new IntentFilter(UHF_POWER_OFF));
            }
        }
        // This runs whether or not the power-off receiver was just registered; the screen
        // registration has its own guards.
        registerScreenReceiver(context);
    }

    /**
     * 发送广播关闭UHF电源
     *
     * @param context
     */
    protected void sendBroadcastCloseUHF(Context context) {
        String strState = "0";
        if(context!=null){
            // If the TCP service property reads "1", the service is first asked to disable itself,
            // and the caller waits 2 s before the power-off broadcast goes out.
            strState = readTcpServiceState();
            if("1".equals(strState)){
                Intent intent = new Intent();
                intent.setAction("com.cw.reader.TcpServiceDisable");
                intent.setPackage("cn.cw.uhf.tcpserver");
                context.sendBroadcast(intent);
                try {
                    // This blocks the calling thread; an interrupt only ends the wait early.
                    Thread.sleep(2000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        if (context != null) {
            Log.v(TAG, "sendBroadcast apiId=" +apiId);
            Intent intent = new Intent(UHF_POWER_OFF);
            // The extra carries this instance's apiId, so its own PowerOffReceiver ignores the
            // broadcast while every other instance calls free().
            intent.putExtra("apiId", apiId);
            context.sendBroadcast(intent);
            // The calling thread is blocked for another 200 ms after sending.
            SystemClock.sleep(200);
        }
    }

    /**
     * 解除屏幕亮灭的监听广播
     *
     * @param context
     */
    protected void unregisterScreenReceiver(Context context) {
        Log.d(TAG, "unregisterScreenReceiver()=" + context + "  screenReceiver=" + screenReceiver);
        if (context != null && screenReceiver != null) {
            // Setting the field to null afterwards makes a second call a no-op and lets the
            // register method create a new receiver.
            context.unregisterReceiver(screenReceiver);
            screenReceiver = null;
        }
    }

    /**
     * 解除UHF电源断开的监听广播
     *
     * @param context
     */
    protected void unregisterUhfPowerOffReceiver(Context context) {
        Log.d(TAG, "unregisterUhfPowerOffReceiver() context=" + context + "  powerOffReceiver=" + powerOffReceiver);
        if (context != null && powerOffReceiver != null) {
            context.unregisterReceiver(powerOffReceiver);
            powerOffReceiver = null;
        }
    }

    /**
     * Releases this instance when another instance announces it is powering off the UHF module.
     */
    class PowerOffReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent != null) {
                if (intent.getAction().equals(UHF_POWER_OFF)) {

                    long onReceiveId = intent.getLongExtra("apiId", -1);

                    // For example, if instance A (apiId 5000) sends and instance B (apiId 7000)
                    // listens, A's receiver sees 5000 == 5000 and returns, while B sees 5000 !=
                    // 7000 and frees. A missing extra yields -1, which never equals an
                    // elapsedRealtime value, so it always frees.
                    if(onReceiveId==apiId){
                        Log.v(TAG, "BroadcastReceiver UHF_POWER_OFF222  return , context.getPackageName=" + context.getPackageName());
                        return;
                    }
                    Log.v(TAG, "BroadcastReceiver UHF_POWER_OFF free() ,context.getPackageName=" + context.getPackageName()+"  self.apiId="+apiId+"  onReceiveId="+onReceiveId);
                    // isScreen_off is normally false here, so free() unregisters both receivers,
                    // including this one.
                    free();
                }
            }
        }
    }

    /**
     * Releases the reader when the screen turns off and re-initialises it after the user unlocks,
     * if it was connected before.
     */
    class ScreenReceiver extends BroadcastReceiver {
        /**
         * This starts as DISCONNECTED, so an unlock with no earlier screen-off never calls init.
         */
        private ConnectionStatus connectionStatus = ConnectionStatus.DISCONNECTED;
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "ScreenReceiver action=" + intent.getAction());
            if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                // The status is read before free() so it reflects the state before release.
                connectionStatus = getConnectStatus();
                Log.d(TAG, "ScreenReceiver ACTION_SCREEN_OFF  connectionStatus="+connectionStatus);
                isScreen_off = true;
                free();
                Log.d(TAG, "ScreenReceiver free end");
            } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {

                Log.d(TAG, "ScreenReceiver ACTION_SCREEN_ON");
            }else if(Intent.ACTION_USER_PRESENT.equals(intent.getAction())){
                Log.d(TAG, "ScreenReceiver ACTION_USER_PRESENT connectionStatus="+connectionStatus);
                if(connectionStatus==ConnectionStatus.CONNECTED){
                    // Re-initialisation uses the outer class's stored context rather than the
                    // broadcast's context. connectionStatus is not reset, so every later unlock
                    // repeats init until the next screen-off updates it.
                    init(UhfBase.this.context);
                }
            }
        }
    }

    /**
     * Pairs a status with its device object as the payload of MSG_CONNECTION_STATUS messages; the
     * handler reads the fields directly.
     */
    public class ConnectionStatusEntity {
        private ConnectionStatus connectionStatus;
        private Object device;
        public ConnectionStatusEntity(ConnectionStatus connectionStatus,Object device){
            this.connectionStatus = connectionStatus;
            this.device = device;
        }
        public ConnectionStatus getConnectionStatus() {
            return connectionStatus;
        }
        public Object getDevice() {
            return device;
        }
        public void setConnectionStatus(ConnectionStatus connectionStatus) {
            this.connectionStatus = connectionStatus;
        }
        public void setDevice(Object device) {
            this.device = device;
        }
    }

    /**
     * Integer result codes: 0 and -1 are generic success and failure, small positive values are
     * tag and protocol errors, and values from 0xFC up are reader-module communication errors.
     */
    public class ErrorCode{
        /** 0  成功 */
        public static final int ERRCODE_SUCCESS = 0;
        /** -1 通用错误 */
        public static final int ERRCODE_FAILURE = -1;

        // Protocol and tag specific errors

        /** No tags found error */
        public static final int ERROR_NO_TAG = 0x01;
        /** Insufficient privileges error */
        public static final int ERROR_INSUFFICIENT_PRIVILEGES = 0x02;
        /** Memory overrun error */
        public static final int ERROR_MEMORY_OVERRUN = 0x03;
        /** Memory locked error */
        public static final int ERROR_MEMORY_LOCK = 0x04;
        /** Tag did not reply */
        public static final int ERROR_TAG_NO_REPLY = 0x05;
        /** Password is incorrect */
        public static final int ERROR_PASSWORD_IS_INCORRECT = 0x06;
        /** ResponseBuffer Overflow.*/
        public static final int ERROR_RESPONSE_BUFFER_OVERFLOW = 0x07;
        /** Tag does not have sufficient power error */
        public static final int ERROR_NO_ENOUGH_POWER_ON_TAG = 0x0B;

        // Error codes interfacing with the reader module

        /** Sending failed */
        public static final int ERROR_SEND_FAIL = 0xFC;
        /** Receive failed */
        public static final int ERROR_RECV_FAIL = 0xFD;
        /** Operation failed */
        public static final int ERROR_OPERATION_FAILED = 0xFF;
    }

    /**
     * 获取快速盘点模式
     *
     * @return 快速盘点模式
     */
    public FastInventoryEntity getFastInventoryMode(){
        // The default null means fast inventory mode is not supported.
        return null;
    }

    /**
     * 设置快速盘点模式
     *
     * @param mode 快速盘点模式
     * @return true 设置成功
     */
    public boolean setFastInventoryMode(FastInventoryEntity mode){
        // The default false means the mode cannot be set on this class.
        return false;
    }

    /**
     * 设置EPC+TID+User盘点模式
     * @param mode
     * @return true 设置成功
     */
    public boolean setEPCAndTIDUserMode(InventoryModeEntity mode){
        // The default false means this class does not support the EPC+TID+User mode.
        return false;
    }

    /**
     * 设置低电告警监听
     * @param context 上下文
     * @param lowBatteryEntity 低电的当前配置
     * @param listener 监听回调
     * @throws LowBatteryException
     */
    public void setOnLowBatteryListener(Context context, LowBatteryEntity lowBatteryEntity, OnLowBatteryListener listener) throws LowBatteryException {
        // This always throws; only an override can support low-battery monitoring.
        throw new LowBatteryException("Not supported on this device!");
    }

}
