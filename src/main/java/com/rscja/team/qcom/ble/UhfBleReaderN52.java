/*
 * Runs UHF tag inventory over a Bluetooth link using indexed read requests, so each reply can be
 * matched to the request that caused it. startInventoryTag sends the start command, resets the
 * request index and, when a callback is set, starts InventoryThread, which calls
 * readTagFromBufferList repeatedly and passes every tag to the callback. readTagFromBufferList has
 * three paths: in fast RSSI mode it only takes a queued reply, in buffered mode it only takes
 * queued 0xE3 replies, and otherwise it sends a request tagged with sendIndex, collects replies
 * for 300 ms and advances the index once the matching reply arrives or after three tries. The
 * public static mode flags are shared by every instance and read by UhfBleReaderN51.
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
import com.rscja.team.qcom.deviceapi.UhfBleProtocol;
import com.rscja.team.qcom.deviceapi.CommandBuilder;
import com.rscja.team.qcom.handler.DataHandleBase.CmdInfo;
import com.rscja.team.qcom.utility.LogUtility_qcom;
import com.rscja.utility.StringUtility;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 持续盘点时，循环发送带索引的盘点指令给模块，根据接收数据中的索引判断是否切换到下一个索引。
 */
public class UhfBleReaderN52 extends BaseUhfBleReader implements IUhfBle, ConnectionStatusCallback {
    private final String logTag="RFIDWithUHFBLEN52";
    /**
     * Leftover tags from the last batch, handed out one at a time by readTagFromBuffer; cleared
     * when the inventory thread is started.
     */
    private List<UHFTAGInfo> tagBuffer=null;
    protected final int timeoutMs=1000;
    protected IBluetoothData bluetoothData =null;
    private IUHFInventoryCallback inventoryCallback=null;
    private CommandBuilder protocol;
    /**
     * Per-instance switch to the buffered path; set when a reply arrives as 0xE3 while
     * bufferedMode is on, and cleared on disconnect.
     */
    private boolean bufferedFlag=false;
    /**
     * sendIndex is the index carried by the current read request, kept in 1..maxSendIndex;
     * sendCount counts requests sent with that index.
     */
    protected int sendIndex=0, sendCount=0;
    /**
     * Static and public, so every reader sees the same values; fastMode and rssiMode together
     * select the fast path, and bufferedMode allows the switch to buffered reading.
     */
    public static boolean fastMode=false, rssiMode=false, bufferedMode=false;

    private int[] indexHistory = new int[100];
    protected boolean inventorying=false;
    private InventoryThread inventoryThread=null;
    private int maxRetries=5;
    /**
     * Bounded queue that startInventoryThread empties.
     */
    private LinkedBlockingQueue<List<UHFTAGInfo>> tagQueue = new LinkedBlockingQueue<List<UHFTAGInfo>>(10 * 1024);
    InventoryModeEntity inventoryModeEntity;
    /**
     * Highest index used before sendIndex wraps back to 1.
     */
    private int maxSendIndex = 10000;

    public UhfBleReaderN52(){
        protocol=new CommandBuilder();
    }

    /**
     * Signals the thread to end and drops it so a later start creates a new one.
     */
    private void stopInventoryThread() {
        if (inventoryThread != null) {
            inventoryThread.requestStop();
            inventoryThread = null;
        }
    }

    @Override
    public void getStatus(ConnectionStatus status, Object arg) {
        LogUtility_qcom.myLogDebug(logTag, "getStatus  status=" + status);
        // A disconnect clears the inventory flag, the buffered switch and the shared fastMode, and
        // ends the thread.
        if( status == ConnectionStatus.DISCONNECTED){
            inventorying=false;
            bufferedFlag=false;
            fastMode=false;
            stopInventoryThread();
        }
    }
    @Override
    public boolean isInventorying() {
        return inventorying;
    }

    @Override
    public UHFTAGInfo readTagFromBuffer() {
        if(tagBuffer!=null && tagBuffer.size()>0) {
            UHFTAGInfo data = tagBuffer.get(0);
            tagBuffer.remove(0);
            return data;
        }else{
            tagBuffer=readTagFromBufferList();
            if(tagBuffer!=null && tagBuffer.size()>0){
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
        // Fast path: no request is sent; one queued reply is parsed and returned, null if the
        // queue was empty.
        if(fastMode && rssiMode){
            CmdInfo cmdInfo = bluetoothData.getTagCmd();
            List<UHFTAGInfo> list = parseTags(cmdInfo, false);
            if(list!=null && list.size()>0) {
                // When the first tag is marked invalidTag="true" the batch is treated as not real
                // tags and gets no address.
                if (!"true".equals(list.get(0).getExtraData("invalidTag"))) {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setExtraData("address", bluetoothData.getBluetoothDeviceAddress());
                    }
                }
            }
            return list;
        }
        if(!bufferedFlag) {
            // Keeps the index in range: 0 after a start, or 10001 after the last increment, both
            // become 1.
            if(sendIndex<=0 || sendIndex>maxSendIndex){
                sendIndex=1;
            }
            sendCount++;

            if (LogUtility_qcom.isDebug()) {
                LogUtility_qcom.myLogDebug(logTag, "readTagFromBufferList sendIndex="+sendIndex+" sendCountFlag="+sendCount);
            }
            // The request carries sendIndex so its reply can be told apart from replies to earlier
            // requests.
            byte[] msg = UhfBleProtocol.getInstance().getIndexedReadTagSendData(sendIndex);
            bluetoothData.send(msg);
            long start = SystemClock.uptimeMillis();
            CmdInfo cmdInfo = null;
            boolean flag = false;
            List<UHFTAGInfo> tagList = null;
            // Polls the reply queue every 5 ms for up to 300 ms and gathers tags from every reply
            // in that time, not just the matching one.
            while ((SystemClock.uptimeMillis() - start) < 300) {
                SystemClock.sleep(5);
                cmdInfo = bluetoothData.getTagCmd();
                if (cmdInfo != null) {
                    // A 0xE3 reply while bufferedMode is on shows the module answers in bulk, so
                    // later calls take the buffered path.
                    if (cmdInfo.cmd == 0xE3 && bufferedMode) {
                        bufferedFlag=true;
                    }
                    b = cmdInfo.payload;
                    if (b != null && b.length >= 5){
                        List<UHFTAGInfo> list = parseTags(cmdInfo, bufferedFlag);
                        if(list!=null && list.size()>0) {
                            // Tags from a batch whose first tag is flagged invalidTag="true" are
                            // dropped.
                            if (!"true".equals(list.get(0).getExtraData("invalidTag"))) {
                                if (tagList == null) {
                                    tagList = new ArrayList<UHFTAGInfo>();
                                }
                                tagList.addAll(list);
                            }
                        }
                    }
                    int index = -1;
                    // The first two payload bytes are the reply's index, high byte first: 0x01
                    // 0x2C gives 300.
                    if (b != null && b.length >= 2) {
                        index = (int) (b[0] & 0xFF) << 8;
                        index |= (int) (b[1] & 0xFF);
                        // A reply to another request still contributes its tags but does not end
                        // the wait.
                        if (index != sendIndex) {
                            if(LogUtility_qcom.isDebug()) {
                                LogUtility_qcom.myLogDebug(logTag, "readTagFromBufferList 发送和接收的数据索引不匹配 sendIndex="+sendIndex+" 接收的索引:"+index);
                            }
                            continue;
                        } else if (cmdInfo.timestamp > start) {
                            flag = true;
                            break;
                        } else {
                            if(LogUtility_qcom.isDebug()) {
                                LogUtility_qcom.myLogDebug(logTag, "readTagFromBufferList 上一次的缓存数据!");
                            }
                            flag = true;
                        }
                    }
                }
            }
            // 收到当前索引的应答，或连续发送3次后，切换到下一个索引
            if (flag || sendCount >= 3) {
                // Example: with no matching reply, index 5 is sent on three calls (sendCount 1, 2,
                // 3) and the third call moves on to 6 with the count reset.
                sendIndex++;
                sendCount =0;
            }
            // Null when no usable tags arrived within the 300 ms window.
            return tagList;

        }else{
            // Buffered path: only an already queued reply is read, and only a 0xE3 reply of at
            // least five bytes yields tags; anything else returns null.
            CmdInfo cmdInfo = bluetoothData.getTagCmd();
            if (cmdInfo != null ) {
                b = cmdInfo.payload;
                if (b != null && b.length >= 5){
                    if(cmdInfo.cmd==0xE3){

                        List<UHFTAGInfo> list=parseTags(cmdInfo, bufferedFlag);
                        if(list!=null && list.size()>0){
                            if(!"true".equals(list.get(0).getExtraData("invalidTag"))) {
                                for (int i = 0; i < list.size(); i++) {
                                    list.get(i).setExtraData("address", bluetoothData.getBluetoothDeviceAddress());
                                }
                            }
                        }

                        return list;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Uses the EPC-only parser only when not buffered, the module lacks RSSI support and the
     * command is not 0x83; every other case uses the full rule with the current inventory
     * parameter and mode. Each parsed tag gets the device address; a null reply or payload gives
     * null.
     */
    private List<UHFTAGInfo> parseTags(CmdInfo cmdInfo, boolean bufferedFlag) {
        byte[] b;
        List<UHFTAGInfo> list=null;
        if (cmdInfo != null ) {
            b = cmdInfo.payload;
            if (b != null) {
                if (!bufferedFlag && !bluetoothData.isSupportRssi() && cmdInfo.cmd != 0x83) {
                    list = protocol.parseReadTagData_EPC(b);
                } else {
                    list = protocol.parseTagData(cmdInfo, new TagInfoRule().setInventoryParameter(inventoryParameter).setInventoryModeEntity(inventoryModeEntity).setBLEDevice(true));
                }
                if(LogUtility_qcom.isDebug()) {
                    LogUtility_qcom.myLogDebug(logTag, "readTagFromBufferList list.size=" + (list == null ? 0 : list.size()) + " 原始数据=" + StringUtility.bytesHexString(b, b.length));
                }
                if(list!=null) {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setExtraData("address", bluetoothData.getBluetoothDeviceAddress());
                    }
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
    public boolean sendData(byte[] bytes) {
        return bluetoothData.send(bytes);
    }

    @Override
    public void setInventoryCallback(IUHFInventoryCallback callback) {
        this.inventoryCallback=callback;
    }

    @Override
    public boolean startInventoryTag() {
        return startInventoryTag(null);
    }

    @Override
    public synchronized boolean startLocation(Context context, String epc, int countPerLed, int freq, IUHFLocationCallback callback) {
        stopInventoryThread();
        return true;
    }

    @Override
    public boolean startRadarLocation(Context context, String epc, int countPerLed, int freq, IUHFRadarLocationCallback callback) {
        stopInventoryThread();
        return true;
    }

    @Override
    public synchronized boolean stopInventory() {
        if (!isInventorying() ) {
            LogUtility_qcom.myLogErr(logTag, "stopInventory() isInventorying()=false");
            return true;
        }
        LogUtility_qcom.myLogDebug(logTag, "stopInventory");
        int count=0;
        while ( count<5) {
            byte[] result = protocol.getStopInventorySendData();
            if (bluetoothData.sendAndReceive(result, 300) != null) {
                SystemClock.sleep(100);
                break;
            } else if(!inventorying){
                break;
            }
            count++;
        }
        inventorying = false;
        LogUtility_qcom.myLogDebug(logTag, "stopInventory 准备停止线程!");
        return true;
    }

    /**
     * Clears leftover tags and the queue, then starts a thread only if a callback is set and none
     * is running; an existing thread is not woken.
     */
    public synchronized void startInventoryThread() {
        tagBuffer=null;
        tagQueue.clear();
        if (inventoryCallback != null ) {
            if (inventoryThread == null) {
                inventoryThread = new InventoryThread();
                inventoryThread.start();
            }
        }

    }



    class InventoryThread extends Thread {
        boolean stopped = false;
        Object lock = new Object();

        /**
         * Time of the last tag, or of the last empty poll while inventorying; the loop keeps
         * polling for two seconds after it so replies queued after a stop still reach the
         * callback.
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
                if (isInventorying() || (SystemClock.elapsedRealtime() - lastTagTime) <= 2000) {
                    List<UHFTAGInfo> list = readTagFromBufferList();
                    if (list == null || list.isEmpty()) {
                        try {
                            synchronized (lock) {
                                // While inventorying, an empty poll refreshes lastTagTime and
                                // retries in 10 ms; after a stop, empty polls are 200 ms apart.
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
                    } else {
                        lastTagTime = SystemClock.elapsedRealtime();
                        if (inventoryCallback != null) {
                            for (UHFTAGInfo temp : list) {
                                inventoryCallback.callback(temp);
                            }
                        }
                    }
                }else{
                    // Outside the two-second window the thread idles in 100 ms waits until
                    // inventory is running again.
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


    /**
     * Per-instance link; must be set before any send or read.
     */
    public void setBluetoothData(IBluetoothData bluetoothData) {
        this.bluetoothData = bluetoothData;
    }

    /**
     * Mode passed into the parsing rule used by parseTags.
     */
    public void setInventoryModeEntity3(InventoryModeEntity model) {
        this.inventoryModeEntity = model;
    }

    @Override
    public boolean startInventoryTag(InventoryParameter inventoryParameter) {
        if(isInventorying()){
            return true;
        }
        byte[] epcNeeds = new byte[2];
        this.inventoryParameter = inventoryParameter;
        if(inventoryParameter!=null && inventoryParameter.getResultData()!=null) {
            if (inventoryParameter.getResultData().isNeedFrequencyPoint()) {
                epcNeeds[0] = (byte) 0xff;
                epcNeeds[1] = (byte) 0xfe;
            }

            if (inventoryParameter.getResultData().isNeedPhase()) {
                epcNeeds[0] = (byte) 0xff;
                epcNeeds[1] = (byte) 0xff;
            }
        }
        // Resetting to 0 makes the first read request use index 1 with a fresh retry count.
        sendIndex=0;
        sendCount =0;
        LogUtility_qcom.myLogDebug(logTag, "startInventoryTag being");
        byte[] b = protocol.getStartInventorySendData(epcNeeds);
        try {
            // Two send attempts 200 ms apart; only a second failure returns false. After success
            // it waits 100 ms; an interrupt is only printed and the start still counts as
            // successful.
            for (int i = 0; i < 2; i++) {
                if (!bluetoothData.send(b)) {
                    if (i == 1) {
                        LogUtility_qcom.myLogDebug(logTag, "startInventoryTag fail");
                        inventorying = false;
                        return false;
                    }
                    Thread.sleep(200);
                }else{
                    break;
                }
            }
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        inventorying = true;
        startInventoryThread();

        return true;
    }
}
