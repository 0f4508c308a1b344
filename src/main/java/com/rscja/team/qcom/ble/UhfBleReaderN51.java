/*
 * Runs continuous UHF tag inventory over a Bluetooth link and delivers tags either by polling or
 * through a background thread. startInventoryTag sends the start command, marks the reader as
 * inventorying and, when a callback is set, starts InventoryThread, which calls
 * readTagFromBufferList repeatedly and hands each tag to the callback. readTagFromBufferList
 * either sends a read-tag request and waits for the reply, or, once the module is found to be in
 * buffered mode, takes the next queued reply. stopInventory sends the stop command and clears the
 * inventorying flag; the thread keeps draining for about two seconds and only ends on a disconnect
 * or a location call.
 */
package com.rscja.team.qcom.ble;

import android.content.Context;
import android.os.SystemClock;

import com.rscja.deviceapi.entity.InventoryModeEntity;
import com.rscja.deviceapi.entity.InventoryParameter;
import com.rscja.deviceapi.entity.TagInfoRule;
import com.rscja.deviceapi.entity.UHFTAGInfo;
import com.rscja.deviceapi.interfaces.ConnectionStatus;
import com.rscja.deviceapi.interfaces.ConnectionStatusCallback;
import com.rscja.deviceapi.interfaces.IBluetoothData;
import com.rscja.deviceapi.interfaces.IUHFInventoryCallback;
import com.rscja.deviceapi.interfaces.IUHFLocationCallback;
import com.rscja.deviceapi.interfaces.IUHFRadarLocationCallback;
import com.rscja.deviceapi.interfaces.IUhfBle;
import com.rscja.team.qcom.deviceapi.CommandBuilder;
import com.rscja.team.qcom.handler.DataHandleBase.CmdInfo;
import com.rscja.team.qcom.utility.LogUtility_qcom;
import com.rscja.utility.StringUtility;

import java.util.List;

/**
 * 持续盘点
 */
public class UhfBleReaderN51 extends BaseUhfBleReader implements IUhfBle, ConnectionStatusCallback {
    /**
     * Static, so every instance shares the link set last through setBluetoothData; it must be set
     * before any send or read call.
     */
    protected static IBluetoothData bluetoothData;
    private final String logTag="RFIDWithUHFBLEN51";
    /**
     * Tags left over from the last batch; readTagFromBuffer hands them out one by one before
     * fetching a new batch, and startInventoryTag clears it.
     */
    protected List<UHFTAGInfo> tagBuffer=null;
    /**
     * How long, in milliseconds, readTagFromBufferList waits for a reply to one read-tag request.
     */
    protected final int timeoutMs=400;
    protected CommandBuilder protocol2;
    InventoryModeEntity inventoryModeEntity;

    protected final int maxWaitMs =1000;
    /**
     * Set by startInventoryTag and cleared by stopInventory; InventoryThread reads it to choose
     * between fast polling and draining then idling.
     */
    protected boolean inventorying;
    private IUHFInventoryCallback inventoryCallback=null;
    private InventoryThread inventoryThread = null;
    /**
     * Once true, readTagFromBufferList stops sending read requests and only consumes replies the
     * module pushes; it turns on when a reply arrives as command 0xE3 while
     * UhfBleReaderN52.bufferedMode is set, and is cleared on disconnect.
     */
    private boolean bufferedMode=false;

    public UhfBleReaderN51(){
        protocol2 = new CommandBuilder();
        inventorying=false;
    }
    /**
     * Asks the running thread to leave its loop and forgets it, so the next startInventoryThread
     * creates a fresh one.
     */
    private synchronized void stopInventoryThread() {
        if (inventoryThread != null) {
            inventoryThread.requestStop();
            inventoryThread = null;
        }

    }

    /**
     * On disconnect the buffered-mode detection is reset, so the next session detects it again,
     * and the inventory thread is stopped.
     */
    @Override
    public void getStatus(ConnectionStatus status, Object arg) {
        if(status==ConnectionStatus.CONNECTED){

        }else if(status==ConnectionStatus.DISCONNECTED){
            bufferedMode=false;
            stopInventoryThread();
        }
    }


    @Override
    public boolean isInventorying(){
        return inventorying;
    }

    @Override
    public synchronized UHFTAGInfo readTagFromBuffer() {
        if (tagBuffer != null && tagBuffer.size()>0) {
            UHFTAGInfo data = tagBuffer.get(0);
            tagBuffer.remove(0);
            return data;
        } else {
            tagBuffer = readTagFromBufferList();
            if (tagBuffer != null && tagBuffer.size()>0) {
                UHFTAGInfo data = tagBuffer.get(0);
                tagBuffer.remove(0);
                return data;
            }
        }

        return null;
    }

    @Override
    public List<UHFTAGInfo> readTagFromBufferList() {
        byte[] b=null;
        CmdInfo cmdInfo=null;
        int sleep=20;
        // Request/response path: send one read request, then poll the reply queue every 20 ms
        // until a reply arrives or 400 ms pass, about 20 polls when nothing comes back.
        if(!bufferedMode) {
            byte[] msg = protocol2.getReadTagSendData();
            bluetoothData.send(msg);
            long start = SystemClock.uptimeMillis();
            while ((SystemClock.uptimeMillis() - start) < timeoutMs) {
                    cmdInfo = bluetoothData.getTagCmd();
                    if (cmdInfo != null) {
                        b = cmdInfo.payload;
                        if(cmdInfo.cmd==0xE3 && UhfBleReaderN52.bufferedMode) {
                            //盘点指令走了批量模式，表示模块是批量模式，这里需要将判断修正有批量模式
                            bufferedMode=true;
                        }
                        break;
                    }
                SystemClock.sleep(sleep);
            }
        }else{
            // Buffered path: no request is sent; only a reply already queued is taken, so the call
            // returns at once.
            cmdInfo = bluetoothData.getTagCmd();
            if (cmdInfo != null) {
                b = cmdInfo.payload;
            }
        }
        List<UHFTAGInfo> list=null;
        // A payload shorter than five bytes is treated as carrying no tag data.
        if (b != null && b.length >= 5) {
            if(bufferedMode) {
                // In buffered mode any reply other than 0xE3 yields null.
                if(cmdInfo.cmd==0xE3){
                    list = protocol2.parseTagData(cmdInfo,new TagInfoRule().setInventoryParameter(inventoryParameter).setInventoryModeEntity(inventoryModeEntity).setBLEDevice(true));
                }
            } else if(bluetoothData.isSupportRssi()){
                list = protocol2.parseTagData(cmdInfo,new TagInfoRule().setInventoryParameter(inventoryParameter).setInventoryModeEntity(inventoryModeEntity).setBLEDevice(true));
            }else{
                list = protocol2.parseReadTagData_EPC(b);
            }

            if (LogUtility_qcom.isDebug()) {
                LogUtility_qcom.myLogDebug(logTag, "readTagFromBufferList list.size=" + (list == null ? 0 : list.size()) + " 原始数据=" + StringUtility.bytesHexString(b, b.length));
            }

            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    // Each tag records which Bluetooth device it came from under the "address"
                    // key.
                    list.get(i).setExtraData("address", bluetoothData.getBluetoothDeviceAddress());
                }
            }
        }

        return list;
    }

    @Override
    public List<UHFTAGInfo> readTagFromBufferList_EpcTidUser() {
        return readTagFromBufferList();
    }

    @Override
    public void setInventoryCallback(IUHFInventoryCallback callback) {
        LogUtility_qcom.myLogV(logTag, "setInventoryCallback inventoryCallback=" + callback);
        inventoryCallback = callback;
    }

    @Override
    public boolean startInventoryTag(InventoryParameter inventoryParameter) {
        LogUtility_qcom.myLogDebug(logTag, "startInventoryTag isInventorying=" + isInventorying());

        if (isInventorying()) {
            return true;
        }
        // Two option bytes for the start command; they stay zero unless extra result data is
        // requested.
        byte[] epcNeeds = new byte[2];
        this.inventoryParameter = inventoryParameter;
        if(inventoryParameter!=null && inventoryParameter.getResultData()!=null) {
            if (inventoryParameter.getResultData().isNeedFrequencyPoint()) {
                epcNeeds[0] = (byte) 0xff;
                epcNeeds[1] = (byte) 0xfe;
            }

            // Checked after the frequency-point option, so asking for both sends 0xFF 0xFF, the
            // phase setting.
            if (inventoryParameter.getResultData().isNeedPhase()) {
                epcNeeds[0] = (byte) 0xff;
                epcNeeds[1] = (byte) 0xff;
            }
        }

        // Drops tags from an earlier session so readTagFromBuffer cannot return them.
        tagBuffer = null;

        byte[] b = protocol2.getStartInventorySendData(epcNeeds);
        try {
            // Tries the send twice, 200 ms apart; only a second failure returns false and leaves
            // inventorying off.
            for (int i = 0; i < 2; i++) {
                if (!bluetoothData.send(b)) {
                    if (i == 1) {
                        LogUtility_qcom.myLogDebug(logTag, "startInventoryTag fail!");
                        inventorying = false;
                        return false;
                    }
                    Thread.sleep(200);
                }else{
                    break;
                }
            }
            // Gives the module 100 ms after a successful send before polling begins; an interrupt
            // during any of these sleeps is only printed and the start still reports success.
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        inventorying = true;
        startInventoryThread();
        LogUtility_qcom.myLogDebug(logTag, "startInventoryTag success!");
        return true;
    }

    /**
     * Does nothing without a callback. An existing thread is woken so it stops its current wait
     * and polls at once; otherwise a new one is started.
     */
    protected synchronized void startInventoryThread() {
        LogUtility_qcom.myLogDebug(logTag, "startInventoryThread  inventoryCallback=" + inventoryCallback);
        if (inventoryCallback != null) {
            if (inventoryThread != null) {
                inventoryThread.wakeUp();
            }
            if (inventoryThread == null) {
                inventoryThread = new InventoryThread();
                inventoryThread.start();
            }
        }
    }

    @Override
    public synchronized boolean startLocation(Context context, String syscode, int countPerLed, int freq, IUHFLocationCallback callback) {
        stopInventoryThread();
        return true;
    }

    @Override
    public boolean startRadarLocation(Context context, String epc, int countPerLed, int freq, IUHFRadarLocationCallback callback) {
        stopInventoryThread();
        return true;
    }

    class InventoryThread extends Thread {
        boolean stopped = false;
        Object lock = new Object();

        /**
         * Time of the last tag, or of the last empty poll while inventorying; polling continues
         * until two seconds after it, so replies still queued after stopInventory are drained.
         */
        long lastTagTime = SystemClock.elapsedRealtime();

        public void wakeUp() {
            synchronized (lock) {
                lock.notifyAll();
            }
        }

        public void requestStop() {
            stopped = true;
            wakeUp();
        }

        @Override
        public void run() {
            LogUtility_qcom.myLogDebug(logTag, "start InventoryThread!");
            while (!stopped) {
                // Example: stopInventory at time T leaves lastTagTime near T, so polling goes on
                // until about T+2000 ms, longer if tags keep arriving.
                if (isInventorying() || (SystemClock.elapsedRealtime() - lastTagTime) <= 2000) {
                    List<UHFTAGInfo> list = readTagFromBufferList();
                    if (list == null || list.isEmpty()) {
                        try {
                            synchronized (lock) {
                                // While inventorying, an empty poll refreshes lastTagTime and
                                // retries after 10 ms; after a stop, empty polls are 200 ms apart.
                                if (isInventorying()) {
                                    lastTagTime = SystemClock.elapsedRealtime();
                                    lock.wait(10);
                                } else {
                                    lock.wait(200);
                                }
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        continue;
                    }
                    lastTagTime = SystemClock.elapsedRealtime();
                    if (inventoryCallback != null) {
                        for (UHFTAGInfo temp : list) {
                            inventoryCallback.callback(temp);
                        }
                    }
                } else {
                    // Outside the drain window the thread idles in 100 ms waits until inventory
                    // runs again or it is woken.
                    synchronized (lock) {
                        try {
                            lock.wait(100);
                        } catch (InterruptedException e) {
                        }
                    }
                }
            }
            LogUtility_qcom.myLogDebug(logTag, "end InventoryThread!");

        }
    }

    @Override
    public boolean stopInventory() {
        int count=0;
        while (count<5) {
            byte[] result = protocol2.getStopInventorySendData();
            if (bluetoothData.sendAndReceive(result, 300) != null) {
                SystemClock.sleep(100);
                break;
            } else if(!inventorying){
                break;
            }
            count++;
        }
        inventorying = false;
        return true;
    }

    @Override
    public boolean startInventoryTag() {
        return startInventoryTag(null);
    }

    /**
     * Writes the shared static link, so it changes the link for every instance.
     */
    public void setBluetoothData(IBluetoothData bluetoothData) {
        UhfBleReaderN51.bluetoothData = bluetoothData;
    }
    /**
     * Mode used when building the tag parsing rule in readTagFromBufferList.
     */
    public void setInventoryModeEntity2(InventoryModeEntity inventoryModeEntity) {
        this.inventoryModeEntity = inventoryModeEntity;
    }

}
