/*
 * Runs a temperature-tag inventory over the Bluetooth readers and turns each reported tag into a
 * TemperatureData with a computed temperature. The constructor swaps in Ble51Inventory and
 * Ble52Inventory, whose startInventoryTag checks the shared temperatureEnabled flag and powerData
 * bytes to choose between the temperature command and the standard start command.
 * inventoryTemperatureTag fills those fields, sets the flag, registers TagInventoryCallback and
 * starts the inventory, and stopInventory clears the flag again. Each tag the reader reports goes
 * through TagInventoryCallback, which splits the TID and user hex into fields, decodes bit fields
 * and hands the result to the caller's InventoryTemperatureTagCallback.
 */
package com.rscja.custom;

import com.rscja.deviceapi.entity.UHFTAGInfo;
import com.rscja.deviceapi.interfaces.ConnectionStatus;
import com.rscja.deviceapi.interfaces.IUHFInventoryCallback;
import com.rscja.team.qcom.ble.UhfBleReaderN51;
import com.rscja.team.qcom.ble.UhfBleReaderN52;
import com.rscja.team.qcom.deviceapi.BaseUHFAPI;
import com.rscja.team.qcom.utility.LogUtility_qcom;
import com.rscja.utility.StringUtility;

import java.util.Locale;

public class UHFTemperatureTag extends BaseUHFAPI{

    private String logTag = UHFTemperatureTag.class.getSimpleName();

    private static UHFTemperatureTag instance;
    /**
     * Single adapter registered with the reader; it forwards decoded tags to the current value of
     * callback, so setCallback can change the target without re-registering.
     */
    private TagInventoryCallback inventoryCallback = new TagInventoryCallback();
    private InventoryTemperatureTagCallback callback = null;
    /**
     * Read by both inner reader classes when starting an inventory; true only between a successful
     * inventoryTemperatureTag setup and the next stopInventory.
     */
    private boolean temperatureEnabled=false;


    /**
     * Clearing the flag first means a later plain startInventoryTag on the same readers sends the
     * standard start command instead of the temperature one.
     */
    @Override
    public synchronized boolean stopInventory() {
        temperatureEnabled=false;
        return super.stopInventory();
    }

    /**
     * Replaces the inherited reader fields with the inner subclasses so that starting an inventory
     * goes through the temperature-aware startInventoryTag overrides; uhfBle starts out as the N51
     * reader.
     */
    private UHFTemperatureTag() {
        rfidWithUHFBLEN52_qcom = new Ble52Inventory();
        uhfBle = rfidWithUHFBLEN51_qcom = new Ble51Inventory();
    }


    /**
     * Lazily creates the single instance, checking again inside the class lock so two threads
     * racing here build only one object.
     */
    public static UHFTemperatureTag getInstance() {
        if (instance == null) {
            synchronized (UHFTemperatureTag.class) {
                if (instance == null) {
                    instance = new UHFTemperatureTag();
                }
            }
        }
        return instance;
    }

    /**
     * Two-byte big-endian power value sent with the temperature inventory command; written by
     * inventoryTemperatureTag before the inventory starts.
     */
    private byte[] powerData=new byte[2];
    /**
     * 温度标签盘点
     */
    public synchronized boolean inventoryTemperatureTag(int power) {
        // Returns false when not connected or already inventorying; otherwise checks the link and
        // board version with retries before starting.
        LogUtility_qcom.myLogDebug(logTag, "inventoryTemperatureTag! power=" + power);
        if (connectionStatus != ConnectionStatus.CONNECTED) {
            return false;
        }
        if (isInventorying()) {
            LogUtility_qcom.myLogErr(logTag, "正在盘点中!");
            return false;
        }
        // Up to three adapterBle attempts; after the first success, up to three
        // getMainboardVersion attempts, and if all of those fail it returns false without trying
        // adapterBle again.
        int count = 3;
        for (int i = 0; i < count; i++) {
            if (connectionStatus != ConnectionStatus.CONNECTED) {
                return false;
            }
            if (adapterBle()) {
                for (int j = 0; j < count; j++) {
                    if (connectionStatus != ConnectionStatus.CONNECTED) {
                        return false;
                    }
                    if (getMainboardVersion()) {
                        // Power is scaled by 100 and split high byte first, e.g. 20 becomes 2000 =
                        // 0x07D0, giving powerData {0x07, 0xD0}.
                        power*=100;
                        powerData[0]=(byte) ((power>>8)&0xff);
                        powerData[1]=(byte) (power&0xff);
                        // The flag must be set before startInventoryTag runs, because that method
                        // reads it to pick the command.
                        temperatureEnabled=true;
                        uhfBle.setInventoryCallback(inventoryCallback);
                        return uhfBle.startInventoryTag();
                    }
                }
                LogUtility_qcom.myLogErr(logTag, "获取主板版本失败!");
                return false;
            }
        }
        LogUtility_qcom.myLogErr(logTag, "获取蓝牙版本失败!");
        return false;
    }


    /**
     * Takes effect for tags reported after this call, since the adapter reads the field on every
     * tag.
     */
    public synchronized void setCallback(InventoryTemperatureTagCallback callback) {
        this.callback=  callback;
    }

    /**
     * Tags are dropped when no callback is set; any exception while decoding is swallowed, so that
     * tag reaches no callback.
     */
    private class TagInventoryCallback implements IUHFInventoryCallback {

        @Override
        public void callback(UHFTAGInfo uhftagInfo) {
            if (callback != null) {
                try {
                    TemperatureData temperatureData = new TemperatureData();
                    // Type is always 1; userPart2 receives the reader's RSSI string, while the
                    // rssi field below gets characters 16 to 19 of the combined hex.
                    temperatureData.setType(1);
                    temperatureData.setEpc(uhftagInfo.getEPC());
                    temperatureData.setUserPart2(uhftagInfo.getRssi());
                    // Decoding needs exactly 28 hex characters of TID plus user data; any other
                    // length still reaches the callback, with only type, epc and userPart2 filled
                    // and temperature left at 0.
                    String tag=uhftagInfo.getTid() + uhftagInfo.getUser();
                    if(tag.length()==28){
                        temperatureData.setTid(tag.substring(0, 16));
                        temperatureData.setRssi(tag.substring(16, 20));
                        temperatureData.setUserPart1(tag.substring(20, 24));
                        temperatureData.setCalibration(tag.substring(24, 28));
                        byte[] ts = StringUtility.hexString2Bytes(temperatureData.getTid());
                        // Bytes 2 to 7 of the 8-byte TID form a 48-bit big-endian value; bytes 0
                        // and 1 are not used.
                        long value = ((long) (ts[2] & 0xFF) << 40) | ((long) (ts[3] & 0xFF) << 32) | ((long) (ts[4] & 0xFF) << 24) | ((long) (ts[5] & 0xFF) << 16) | ((long) (ts[6] & 0xFF) << 8) | ((long) (ts[7] & 0xFF));
                        // Bit fields of that value: temp is bits 36 to 47, RawMin bits 25 to 35,
                        // the field subtracted into TimeDiff bits 13 to 24, and RawMax bits 2 to
                        // 12.
                        int temp = (int) ((value >> 36) & (0xFFF));

                        int RawMin = (int) ((value >> 25) & (0x7FF));
                        int RawMax = (int) ((value >> 2) & (0x7FF));

                        byte[] cs = StringUtility.hexString2Bytes(temperatureData.getCalibration());
                        // RawCal is the four calibration hex characters read as an unsigned 16-bit
                        // big-endian number.
                        int RawCal = ((cs[0] & 0xFF) << 8) | (cs[1] & 0xFF);

                        int TimeDiff = (int) (((value >> 13) & (0xFFF))) - temp;

                        // A zero TimeDiff would make the division below meaningless, so such a tag
                        // is dropped and the callback is not called.
                        if (TimeDiff == 0) return;
                        // Linear interpolation then scaling, e.g. RawMax-RawMin=200, TimeDiff=100,
                        // RawCal-temp=50, RawMin=900 gives 200/100*50+900-800=200, /10 = 20.00;
                        // Locale.US keeps a dot as the decimal separator so Float.valueOf can
                        // parse the rounded text.
                        temperatureData.setTemperature(Float.valueOf(String.format(Locale.US, "%.2f", ((float) (RawMax - RawMin) / TimeDiff * (RawCal - temp) + RawMin - 800) / 10)));
                    }
                    callback.callback(temperatureData);
                }catch (Exception ignored){}

            }
        }
    }



    /**
     * 温度tag数据类
     */
    public static class TemperatureData {
        /**
         * 标签类型
         */
        private int type;
        /**
         * 温度
         */
        private float temperature;
        /**
         * epc
         */
        private String epc;

        private String calibration;
        /**
         * tid
         */
        private String tid;

        private String rssi;

        private String userPart1;

        private String userPart2;


        public void setType(int type) {
            this.type = type;
        }
        public void setTemperature(float temperature) {
            this.temperature = temperature;
        }
        public void setEpc(String epc) {
            this.epc = epc;
        }
        public void setTid(String tid) {
            this.tid = tid;
        }
        public void setRssi(String rssi) {
            this.rssi = rssi;
        }
        public void setUserPart1(String userPart1) {
            this.userPart1 = userPart1;
        }
        public void setUserPart2(String userPart2) {
            this.userPart2 = userPart2;
        }
        public void setCalibration(String calibration) {
            this.calibration = calibration;
        }

        public String getRssi() {
            return rssi;
        }

        public String getCalibration() {
            return calibration;
        }

        public String getUserPart1() {
            return userPart1;
        }

        public String getUserPart2() {
            return userPart2;
        }

        public String getEpc() {
            return epc;
        }

        public float getTemperature() {
            return temperature;
        }

        public int getType() {
            return type;
        }

        public String getTid() {
            return tid;
        }
    }


    /**
     * 温度标签盘点回调接口
     */
    public interface InventoryTemperatureTagCallback {

        void callback(TemperatureData temperatureData);
    }



    /**
     * N51 reader whose start command depends on the outer temperatureEnabled flag and powerData.
     */
    public class Ble51Inventory extends UhfBleReaderN51 {

        @Override
        public boolean startInventoryTag() {
            // Returns true without sending anything when an inventory is already running.
            if (isInventorying()) {
                return true;
            }
            LogUtility_qcom.myLogDebug(logTag, "temp51 startInventoryTag being");
            tagBuffer = null;
            // The outer flag decides the command: the temperature variant carries the two power
            // bytes, otherwise the standard start command is sent.
            byte[] startInventoryTagSendData = temperatureEnabled ? protocol.getInventoryTemperatureTagSendData(powerData): protocol.getStartInventoryTagSendData();
            // The command is sent at most twice with a 200 ms pause between tries; two failed
            // sends clear inventorying and return false.
            int failIndex = 1;
            try {
                for (int i = 0; i <= failIndex; i++) {// 发送指令
                    boolean result = bluetoothData.send(startInventoryTagSendData);
                    if (result) {
                        break;
                    } else {
                        if (i == failIndex) {
                            LogUtility_qcom.myLogDebug(logTag, "startInventoryTag fail");
                            inventorying = false;
                            return false;
                        } else {
                            Thread.sleep(200);
                        }
                    }
                }
                // Brief pause after a successful send before the reading thread starts; an
                // interrupt during either sleep is only logged and the inventory still starts.
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Set before startInventoryThread so the thread sees the running state.
            inventorying = true;
            startInventoryThread();
            return true;
        }
    }

    /**
     * N52 reader with the same command choice and send-retry rule as Ble51Inventory, but built
     * through the outer class's uhfProtocolParse.
     */
    public class Ble52Inventory extends UhfBleReaderN52 {

        @Override
        public boolean startInventoryTag() {
            if (isInventorying()) {
                return true;
            }
            // Resets the reader's send counters before each new inventory.
            sendIndex = 0;
            sendCount = 0;
            LogUtility_qcom.myLogDebug(logTag, "temp52 startInventoryTag being");
            // The protocol object is taken from the outer instance, not from this reader, for both
            // the temperature and the standard start command.
            byte[] startInventoryTagSendData = temperatureEnabled ? UHFTemperatureTag.this.uhfProtocolParse.getInventoryTemperatureTagSendData(powerData): UHFTemperatureTag.this.uhfProtocolParse.getStartInventoryTagSendData();

            int failIndex = 1;
            try {
                for (int i = 0; i <= failIndex; i++) {// 发送指令
                    boolean result = bluetoothData.send(startInventoryTagSendData);
                    if (result) {
                        break;
                    } else {
                        if (i == failIndex) {
                            LogUtility_qcom.myLogDebug(logTag, "startInventoryTag fail");
                            inventorying = false;
                            return false;
                        } else {
                            Thread.sleep(200);
                        }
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
}
