/*
 * Runs a temperature-tag inventory over the UART reader and turns each reported tag into an
 * UartTemperatureData with a computed temperature. inventoryTemperatureTag registers
 * UartInventoryCallback with the base class and hands the power value to the inherited
 * UHFInventoryTempTag. Each reported tag is split and decoded in UartInventoryCallback with the
 * same field layout and formula as the Bluetooth variant, then passed to the caller's
 * InventoryTemperatureTagCallback set through setCallback.
 */
package com.rscja.custom;

import com.rscja.deviceapi.entity.UHFTAGInfo;
import com.rscja.deviceapi.exception.ConfigurationException;
import com.rscja.deviceapi.interfaces.ConnectionStatus;
import com.rscja.deviceapi.interfaces.IUHFInventoryCallback;
import com.rscja.team.qcom.deviceapi.UartUHFAPI;
import com.rscja.team.qcom.utility.LogUtility_qcom;
import com.rscja.utility.StringUtility;

import java.util.Locale;

public class UHFUartTemperatureTag extends UartUHFAPI {

    private String logTag = UHFUartTemperatureTag.class.getSimpleName();

    private static UHFUartTemperatureTag instance;
    private UartInventoryCallback inventoryCallback = new UartInventoryCallback();
    /**
     * Caller's listener, read on every tag by the adapter, so replacing it affects later tags
     * without re-registering.
     */
    private InventoryTemperatureTagCallback callback = null;


    @Override
    public synchronized boolean stopInventory() {
        return super.stopInventory();
    }

    protected UHFUartTemperatureTag() throws ConfigurationException {

    }


    /**
     * Creates the instance once under the class lock; if the constructor throws
     * ConfigurationException the error is printed, null is returned and the next call tries again.
     */
    public static UHFUartTemperatureTag getInstance() {
        if (instance == null) {
            synchronized (UHFUartTemperatureTag.class) {
                if (instance == null) {
                    try {
                        instance = new UHFUartTemperatureTag();
                    } catch (ConfigurationException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return instance;
    }

    /**
     * 温度标签盘点
     */
    public synchronized boolean inventoryTemperatureTag(int power) {
        LogUtility_qcom.myLogDebug(logTag, "inventoryTemperatureTag! power=" + power);
        // Only the DISCONNECTED status is rejected; any other status lets the inventory proceed.
        if (getConnectStatus() == ConnectionStatus.DISCONNECTED) {
            return false;
        }
        if (isInventorying()) {
            LogUtility_qcom.myLogErr(logTag, "正在盘点中!");
            return false;
        }
        // The adapter is registered before the inventory starts so the first tags already reach
        // it.
        super.setInventoryCallback(inventoryCallback);
        // The power value goes to the inherited UHFInventoryTempTag unchanged, without the scaling
        // the Bluetooth variant applies.
        return UHFInventoryTempTag(power);
    }


    public synchronized void setCallback(InventoryTemperatureTagCallback callback) {
        this.callback=  callback;
    }

    /**
     * Decodes each reported tag and forwards it; no tag is dropped here, and decoding exceptions
     * are not caught, so they reach the caller of this callback.
     */
    private class UartInventoryCallback implements IUHFInventoryCallback {

        @Override
        public void callback(UHFTAGInfo uhftagInfo) {
            if (callback != null) {
                UartTemperatureData temperatureData = new UartTemperatureData();
                // Type is always 1; userPart2 holds the reader's RSSI string, while rssi gets
                // characters 16 to 19 of the combined TID and user hex.
                temperatureData.setType(1);
                temperatureData.setEpc(uhftagInfo.getEPC());
                temperatureData.setUserPart2(uhftagInfo.getRssi());
                String tag=uhftagInfo.getTid() + uhftagInfo.getUser();
                // Only a 28-character TID plus user string is decoded; other lengths are forwarded
                // with temperature left at 0 and the split fields null.
                if(tag.length()==28){
                    temperatureData.setTid(tag.substring(0, 16));
                    temperatureData.setRssi(tag.substring(16, 20));
                    temperatureData.setUserPart1(tag.substring(20, 24));
                    temperatureData.setCalibration(tag.substring(24, 28));
                    byte[] ts = StringUtility.hexString2Bytes(temperatureData.getTid());
                    // Bytes 2 to 7 of the TID form a 48-bit big-endian value, from which temp
                    // (bits 36 to 47), RawMin (bits 25 to 35), the TimeDiff field (bits 13 to 24)
                    // and RawMax (bits 2 to 12) are taken.
                    long value = ((long) (ts[2] & 0xFF) << 40) | ((long) (ts[3] & 0xFF) << 32) | ((long) (ts[4] & 0xFF) << 24) | ((long) (ts[5] & 0xFF) << 16) | ((long) (ts[6] & 0xFF) << 8) | ((long) (ts[7] & 0xFF));
                    int temp = (int) ((value >> 36) & (0xFFF));

                    int RawMin = (int) ((value >> 25) & (0x7FF));
                    int RawMax = (int) ((value >> 2) & (0x7FF));

                    byte[] cs = StringUtility.hexString2Bytes(temperatureData.getCalibration());
                    // Calibration hex read as an unsigned 16-bit big-endian number.
                    int RawCal = ((cs[0] & 0xFF) << 8) | (cs[1] & 0xFF);

                    int TimeDiff = (int) (((value >> 13) & (0xFFF))) - temp;

                    // E.g. RawMax-RawMin=200, TimeDiff=100, RawCal-temp=50 and RawMin=900 give
                    // (200/100*50+900-800)/10 = 20.00, formatted with Locale.US so Float.valueOf
                    // parses the dot.
                    temperatureData.setTemperature(Float.valueOf(String.format(Locale.US, "%.2f", ((float) (RawMax - RawMin) / TimeDiff * (RawCal - temp) + RawMin - 800) / 10)));
                }

                callback.callback(temperatureData);
            }
        }
    }



    /**
     * 温度tag数据类
     */
    public static class UartTemperatureData {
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

        void callback(UartTemperatureData temperatureData);
    }

}
