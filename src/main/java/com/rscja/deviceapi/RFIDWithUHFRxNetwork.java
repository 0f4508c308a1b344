/*
 * A single shared reader object that forwards each IUHFRx operation to one network reader
 * implementation created in its private constructor, plus a nested manager that keeps one such
 * implementation per IP address. Nearly every method passes its arguments straight through and
 * returns the implementation's result unchanged. connect and setIPAndPort exist only on the
 * concrete implementation and reach it through a cast. Many methods are synchronized on the
 * singleton, so those calls run one at a time, while the unsynchronized ones can overlap with
 * them. ManageMultipleDevice builds its own implementations and never touches the singleton's.
 */
package com.rscja.deviceapi;

import android.content.Context;

import com.rscja.deviceapi.entity.BarcodeResult;
import com.rscja.deviceapi.entity.FastInventoryEntity;
import com.rscja.deviceapi.entity.Gen2Entity;
import com.rscja.deviceapi.entity.InventoryModeEntity;
import com.rscja.deviceapi.entity.InventoryParameter;
import com.rscja.deviceapi.entity.UHFTAGInfo;
import com.rscja.deviceapi.interfaces.ConnectionStatus;
import com.rscja.deviceapi.interfaces.ConnectionStatusCallback;
import com.rscja.deviceapi.interfaces.ITagLocate;
import com.rscja.deviceapi.interfaces.IUHFInventoryCallback;
import com.rscja.deviceapi.interfaces.IUHFLocationCallback;
import com.rscja.deviceapi.interfaces.IUHFRadarLocationCallback;
import com.rscja.deviceapi.interfaces.IUHFRx;
import com.rscja.deviceapi.interfaces.KeyEventCallback;
import com.rscja.team.qcom.deviceapi.UHFRxNetworkImpl;
import com.rscja.utility.StringUtility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RFIDWithUHFRxNetwork extends UhfBase implements IUHFRx {
    /**
     * Created eagerly when the class is loaded, so the private constructor runs once and
     * getInstance always returns this same object.
     */
    private static RFIDWithUHFRxNetwork rfidWithUHFRxNetwork = new RFIDWithUHFRxNetwork();
    /**
     * Declared as the interface, but connect and setIPAndPort cast it to UHFRxNetworkImpl, so the
     * constructor must keep assigning that class or those two methods throw ClassCastException.
     */
    private IUHFRx iuhfurx = null;

    private RFIDWithUHFRxNetwork() {
        iuhfurx = new UHFRxNetworkImpl();
    }

    /**
     * Returns the shared instance; every caller in the process drives the same underlying reader
     * connection.
     */
    public static RFIDWithUHFRxNetwork getInstance() {
        return rfidWithUHFRxNetwork;
    }

    /**
     * Not synchronized, so it can run while a synchronized call such as inventorySingleTag holds
     * the singleton's lock.
     */
    @Override
    public boolean blinkOfLed(int onTime, int offTime, int loopCount) {
        return this.iuhfurx.blinkOfLed(onTime, offTime, loopCount);
    }

    @Override
    public boolean blockWriteData(String strAccessPassword, int filterBank, int filterStartAddr, int dataLen, String pc, int accessBank, int accessOffset, int accessCount, String data) {
        return this.iuhfurx.blockWriteData(strAccessPassword, filterBank, filterStartAddr, dataLen, pc, accessBank, accessOffset, accessCount, data);
    }

    @Override
    public boolean closeLed() {
        return this.iuhfurx.closeLed();
    }

    /**
     * Network-only operation that is not part of IUHFRx, hence the cast; synchronized so it cannot
     * interleave with other synchronized calls such as startInventoryTag.
     */
    public synchronized boolean connect(String ip, int port) {
        return ((UHFRxNetworkImpl) iuhfurx).connect(ip, port);
    }

    @Override
    public boolean deleteAllTagToFlash() {
        return this.iuhfurx.deleteAllTagToFlash();
    }

    /**
     * Not synchronized, so a disconnect can be issued while a synchronized call holds the lock,
     * for example to end a connection during a long operation.
     */
    @Override
    public void disconnect() {
        this.iuhfurx.disconnect();
    }

    @Override
    public boolean eraseData(String strAccessPassword, int filterBank, int filterStartAddr, int dataLen, String pc, int accessBank, int accessOffset, int accessCount) {
        return this.iuhfurx.eraseData(strAccessPassword, filterBank, filterStartAddr, dataLen, pc, accessBank, accessOffset, accessCount);
    }

    /**
     * Synchronized like the other state-changing configuration calls; the lock is the singleton
     * itself, shared with every other synchronized method here.
     */
    @Override
    public synchronized boolean factoryReset() {
        return this.iuhfurx.factoryReset();

    }

    @Override
    public synchronized boolean free() {
        return this.iuhfurx.free();
    }

    @Override
    public String generateLockCode(ArrayList<Integer> arrayList, int i) {
        return this.iuhfurx.generateLockCode(arrayList, i);
    }

    @Override
    public int getAllTagTotalFromFlash() {
        return this.iuhfurx.getAllTagTotalFromFlash();
    }

    @Override
    public int getBarcodeTypeInSSIID() {
        return this.iuhfurx.getBarcodeTypeInSSIID();
    }

    @Override
    public int getBattery() {
        return this.iuhfurx.getBattery();
    }

    @Override
    public int getBeep() {
        return this.iuhfurx.getBeep();
    }

    @Override
    public synchronized int getCW() {
        return this.iuhfurx.getCW();
    }

    @Override
    public ConnectionStatus getConnectStatus() {
        return this.iuhfurx.getConnectStatus();
    }

    @Override
    public InventoryModeEntity getEPCAndTIDUserMode() {
        return this.iuhfurx.getEPCAndTIDUserMode();
    }

    @Override
    public String getEx10SDKFirmware() {
        return this.iuhfurx.getEx10SDKFirmware();
    }

    @Override
    public int getFastID() {
        return this.iuhfurx.getFastID();
    }

    @Override
    public FastInventoryEntity getFastInventoryMode() {
        return this.iuhfurx.getFastInventoryMode();
    }

    @Override
    public synchronized int getFrequencyMode() {
        return this.iuhfurx.getFrequencyMode();
    }

    @Override
    public Gen2Entity getGen2() {
        return this.iuhfurx.getGen2();
    }

    @Override
    public int getNewTagTotalFromFlash() {
        return this.iuhfurx.getNewTagTotalFromFlash();
    }

    /**
     * Raw byte arrays go to the implementation unchanged; their layout is defined there, not here.
     */
    @Override
    public byte[] getParameter(byte[] bArr) {
        return this.iuhfurx.getParameter(bArr);
    }

    @Override
    public int getPower() {
        return this.iuhfurx.getPower();
    }

    @Override
    public synchronized int getProtocol() {
        return this.iuhfurx.getProtocol();
    }

    @Override
    public synchronized int getRFLink() {
        return this.iuhfurx.getRFLink();
    }

    @Override
    public int getReaderAwaitSleepTime() {
        return this.iuhfurx.getReaderAwaitSleepTime();
    }

    @Override
    public RxWifi getRxWifi() {
        return this.iuhfurx.getRxWifi();
    }

    @Override
    public String getSTM32Version() {
        return this.iuhfurx.getSTM32Version();
    }

    @Override
    public List<UHFTAGInfo> getTagDataFromFlash() {
        return this.iuhfurx.getTagDataFromFlash();
    }

    @Override
    public ITagLocate getTagLocate(Context context) {
        return this.iuhfurx.getTagLocate(context);
    }

    @Override
    public int getTagfocus() {
        return this.iuhfurx.getTagfocus();
    }

    @Override
    public synchronized int getTemperature() {
        return iuhfurx.getTemperature();
    }

    @Override
    public synchronized String getVersion() {
        return this.iuhfurx.getVersion();
    }

    /**
     * Receives an Android Context; the nested manager calls init with its stored context before
     * connecting each device, which suggests the same order for the singleton.
     */
    @Override
    public boolean init(Context context) {
        return iuhfurx.init(context);
    }

    /**
     * Synchronized, so a single-tag read cannot overlap startInventoryTag or stopInventory on this
     * object; the overload taking an InventoryParameter further down is not synchronized.
     */
    @Override
    public synchronized UHFTAGInfo inventorySingleTag() {
        return iuhfurx.inventorySingleTag();
    }

    @Override
    public boolean isInventorying() {
        return iuhfurx.isInventorying();
    }

    @Override
    public boolean isSupportRssi() {
        return iuhfurx.isSupportRssi();
    }

    /**
     * Forwards to the five-argument overload below with filter bank 0, start 0, length 0 and data
     * "00"; the lock taken here stays held during that call, though the overload itself is
     * unsynchronized.
     */
    @Override
    public synchronized boolean killTag(String accessPassword) {
        return killTag(accessPassword, 0,0,0,"00");
    }

    @Override
    public synchronized boolean lockMem(String accessPassword, String lockData) {
        return iuhfurx.lockMem(accessPassword, lockData);
    }

    @Override
    public boolean openLed() {
        return this.iuhfurx.openLed();
    }

    @Override
    public String readData(String strAccessPassword, int accessBank, int accessOffset, int accessCount) {
        return this.iuhfurx.readData(strAccessPassword, accessBank, accessOffset, accessCount);
    }

    /**
     * Deprecated but still forwarded; it shares the singleton lock with the inventory start and
     * stop methods.
     */
    @Override
    @Deprecated
    public synchronized UHFTAGInfo readTagFromBuffer() {
        return iuhfurx.readTagFromBuffer();
    }

    /**
     * Deprecated list variant; unlike the single-tag version it is not synchronized.
     */
    @Override
    @Deprecated
    public List<UHFTAGInfo> readTagFromBufferList() {
        return iuhfurx.readTagFromBufferList();
    }

    @Override
    public String scanBarcode() {
        return iuhfurx.scanBarcode();
    }

    @Override
    public byte[] scanBarcodeToBytes() {
        return this.iuhfurx.scanBarcodeToBytes();
    }

    @Override
    public boolean setBarcodeTypeInSSIID(boolean isAppend) {
        return this.iuhfurx.setBarcodeTypeInSSIID(isAppend);
    }

    @Override
    public synchronized boolean setBeep(boolean isOpen) {

        return this.iuhfurx.setBeep(isOpen);
    }

    /**
     * Not synchronized, while getCW is; a read and a write of this value can therefore overlap.
     */
    @Override
    public boolean setCW(int i) {
        return this.iuhfurx.setCW(i);
    }

    @Override
    public void setConnectionStatusCallback(ConnectionStatusCallback<Object> callback) {
        this.iuhfurx.setConnectionStatusCallback(callback);
    }

    @Override
    public boolean setDynamicDistance(int i) {
        return this.iuhfurx.setDynamicDistance(i);
    }

    @Override
    public synchronized boolean setEPCAndTIDMode() {
        return iuhfurx.setEPCAndTIDMode();
    }

    @Override
    public synchronized boolean setEPCAndTIDUserMode(int startWordAddr, int wordCount) {
        return iuhfurx.setEPCAndTIDUserMode(startWordAddr, wordCount);
    }

    @Override
    public synchronized boolean setEPCMode() {
        return iuhfurx.setEPCMode();
    }

    @Override
    public synchronized boolean setFastID(boolean isOpen) {
        return iuhfurx.setFastID(isOpen);
    }

    @Override
    public boolean setFastInventoryMode(FastInventoryEntity fastInventoryEntity) {
        return iuhfurx.setFastInventoryMode(fastInventoryEntity);
    }

    @Override
    public boolean setFilter(int bank, int startAddress, int length, String content) {
        return iuhfurx.setFilter(bank, startAddress, length, content);
    }

    @Override
    public synchronized boolean setFreHop(float freHop) {
        return iuhfurx.setFreHop(freHop);
    }

    public synchronized boolean setFrequencyMode(byte frequencyMode) {
        return iuhfurx.setFrequencyMode(frequencyMode);
    }

    @Override
    public boolean setGen2(Gen2Entity gen2Entity) {
        return iuhfurx.setGen2(gen2Entity);
    }

    /**
     * Stores the address on the concrete implementation through a cast, the same way addDevice
     * configures each managed device.
     */
    public synchronized void setIPAndPort(String ip, int port) {
        ((UHFRxNetworkImpl) iuhfurx).setIPAndPort(ip, port);
    }

    /**
     * The callback object is handed over as is; which thread invokes it is decided by the
     * implementation.
     */
    @Override
    public void setInventoryCallback(IUHFInventoryCallback uhfCallbackInterface) {
        iuhfurx.setInventoryCallback(uhfCallbackInterface);
    }

    @Override
    public void setKeyEventCallback(KeyEventCallback keyEventCallback) {
        this.iuhfurx.setKeyEventCallback(keyEventCallback);
    }

    @Override
    public boolean setParameter(byte[] bArr, byte[] bArr2) {
        return this.iuhfurx.setParameter(bArr, bArr2);
    }

    @Override
    public boolean setPower(int power) {
        return iuhfurx.setPower(power);
    }

    @Override
    public synchronized boolean setProtocol(int protocol) {
        return iuhfurx.setProtocol(protocol);
    }

    @Override
    public synchronized boolean setRFLink(int rfLink) {
        return iuhfurx.setRFLink(rfLink);
    }

    @Override
    public boolean setReaderAwaitSleepTime(int i) {
        return this.iuhfurx.setReaderAwaitSleepTime(i);
    }

    @Override
    public synchronized boolean setTagFocus(boolean isOpen) {
        return iuhfurx.setTagFocus(isOpen);
    }

    /**
     * Synchronized together with stopInventory and both startInventoryTag overloads, so starting
     * and stopping cannot interleave on this object.
     */
    @Override
    public synchronized boolean startInventoryTag() {
        return iuhfurx.startInventoryTag();
    }

    /**
     * Location and radar location are not synchronized, so they are not serialized against
     * inventory calls made through this class.
     */
    @Override
    public boolean startLocation(Context context, String tagUii, int startAddress, int dataCmp, IUHFLocationCallback locationCallback) {
        return iuhfurx.startLocation(context, tagUii, startAddress, dataCmp, locationCallback);
    }

    @Override
    public boolean startRadarLocation(Context context, String tagUii, int startAddress, int dataCmp, IUHFRadarLocationCallback locationCallback) {
        return iuhfurx.startRadarLocation(context, tagUii, startAddress, dataCmp, locationCallback);
    }

    @Override
    public BarcodeResult startScanBarcode() {
        return iuhfurx.startScanBarcode();
    }

    @Override
    public synchronized boolean stopInventory() {
        return iuhfurx.stopInventory();
    }

    @Override
    public boolean stopLocation() {
        return iuhfurx.stopLocation();
    }

    @Override
    public boolean stopRadarLocation() {
        return iuhfurx.stopRadarLocation();
    }

    @Override
    public boolean stopScanBarcode() {
        return this.iuhfurx.stopScanBarcode();
    }

    @Override
    public boolean triggerBeep(int i) {
        return this.iuhfurx.triggerBeep(i);
    }

    @Override
    public boolean uhfBlockPermalock(String str, int mb, int offset, int len, String filterData, int filterMb, int bitAddress, int maskLen, int setProtect, byte[] mask) {
        return this.iuhfurx.uhfBlockPermalock(str, mb, offset, len, filterData, filterMb, bitAddress, maskLen, setProtect, mask);
    }

    @Override
    public boolean uhfJump2Boot(int i) {
        return this.iuhfurx.uhfJump2Boot(i);
    }

    /**
     * The update calls uhfStartUpdate, uhfUpdating and uhfStopUpdate are all synchronized, so no
     * other synchronized call can run in between any two of them, though unsynchronized calls
     * still can.
     */
    @Override
    public synchronized boolean uhfStartUpdate() {
        return iuhfurx.uhfStartUpdate();
    }

    @Override
    public synchronized boolean uhfStopUpdate() {
        return iuhfurx.uhfStopUpdate();
    }

    @Override
    public synchronized boolean uhfUpdating(byte[] addr) {
        return iuhfurx.uhfUpdating(addr);
    }

    @Override
    public boolean writeData(String accessPassword, int mb, int startAddress, int wordCount, String writeData) {
        return iuhfurx.writeData(accessPassword, mb, startAddress, wordCount, writeData);
    }

    @Override
    public boolean writeDataToEpc(String accessPassword, int mb, int startAddress, int wordCount, String filterData, String writeData) {
        return iuhfurx.writeDataToEpc(accessPassword, mb, startAddress, wordCount, filterData, writeData);
    }

    /**
     * Four-argument eraseData with no filter; the eight-argument version above also takes filter
     * bank, start, length and PC values.
     */
    @Override
    public boolean eraseData(String accessPassword, int accessBank, int accessOffset, int accessCount) {
        return iuhfurx.eraseData(accessPassword, accessBank, accessOffset, accessCount);
    }

    @Override
    public UHFTAGInfo inventorySingleTag(InventoryParameter inventoryParameter) {
        return iuhfurx.inventorySingleTag(inventoryParameter);
    }

    @Override
    public boolean killTag(String accessPassword, int filterBank, int filterStartAddr, int filterDataLen, String epc) {
        return iuhfurx.killTag(accessPassword, filterBank, filterStartAddr, filterDataLen, epc);
    }

    @Override
    public boolean lockMem(String accessPassword, int filterBank, int filterStartAddr, int filterDataLen, String epc, String lockData) {
        return iuhfurx.lockMem(accessPassword, filterBank, filterStartAddr, filterDataLen, epc, lockData);
    }

    @Override
    public String readData(String strAccessPassword, int accessBank, int accessOffset, int accessCount, String epc, int filterBank, int filterOffset, int filterCount) {
        return iuhfurx.readData(strAccessPassword, accessBank, accessOffset, accessCount, epc, filterBank, filterOffset, filterCount);
    }

    @Override
    public synchronized boolean setFrequencyMode(int frequencyMode) {
        return iuhfurx.setFrequencyMode(frequencyMode);
    }

    @Override
    public synchronized boolean startInventoryTag(InventoryParameter inventoryParameter) {
        return iuhfurx.startInventoryTag(inventoryParameter);
    }

    @Override
    public boolean uhfJump2Boot() {
        return iuhfurx.uhfJump2Boot();
    }

    @Override
    public boolean writeData(String accessPassword, int accessMB, int accessSA, int accessLen, String data, int filterBank, int filterOffset, int filterCount, String epc) {
        return iuhfurx.writeData(accessPassword, accessMB, accessSA, accessLen, data, filterBank, filterOffset, filterCount, epc);
    }

    @Override
    public boolean writeDataToEpc(String password, String data) {
        return iuhfurx.writeDataToEpc(password, data);
    }

    /**
     * Keeps a separate implementation per reader, keyed by the IP string alone, so two readers on
     * one IP with different ports cannot both be added. All methods synchronize on the manager
     * instance, which guards the HashMap against concurrent changes through these methods.
     */
    public static class ManageMultipleDevice {
        /**
         * Maps IP string to its reader; HashMap iteration order is unspecified, so the bulk
         * methods visit devices in no fixed order.
         */
        private HashMap<String, IUHFRx> mDeviceMap;
        /**
         * Context passed to each device's init in connectAll; held for the manager's lifetime.
         */
        private Context mContext;

        public ManageMultipleDevice(Context context) {
            mDeviceMap = new HashMap<>();
            mContext = context;
        }

        /**
         * The duplicate check runs before IP validation, and both failures throw RuntimeException
         * instead of returning false, so the method returns true whenever it returns at all.
         * Adding the same valid IP twice throws "device already exists!" on the second call.
         */
        public synchronized boolean addDevice(String ip, int port) {
            if (mDeviceMap.containsKey(ip)) {
                throw new RuntimeException("device already exists!");
            }
            if (!StringUtility.isIP(ip)) {
                throw new RuntimeException("Invalid ip address:" + ip);
            }
            // A fresh implementation gets its address here but is not initialized or connected
            // until connectAll runs.
            IUHFRx iuhfRx = new UHFRxNetworkImpl();
            ((UHFRxNetworkImpl) iuhfRx).setIPAndPort(ip, port);
            mDeviceMap.put(ip, iuhfRx);
            return true;
        }

        /**
         * For each device, init runs before connectToReader; the results of both are ignored, so a
         * failed connection is not reported here and must be checked per device, for example
         * through getConnectStatus.
         */
        public synchronized void connectAll() {
            for (String ip : mDeviceMap.keySet()) {
                mDeviceMap.get(ip).init(mContext);
                ((UHFRxNetworkImpl) mDeviceMap.get(ip)).connectToReader();
            }
        }

        /**
         * Disconnects but keeps every entry in the map, so connectAll can be called again later;
         * use removeAllDevice to free and drop them.
         */
        public synchronized void disconnectAll() {
            for (String ip : mDeviceMap.keySet()) {
                mDeviceMap.get(ip).disconnect();
            }
        }

        /**
         * Returns null for an IP that was never added or has been removed, as HashMap.get does.
         */
        public synchronized IUHFRx getDevice(String ip) {
            return mDeviceMap.get(ip);
        }

        public synchronized int getDeviceCount() {
            return mDeviceMap.size();
        }

        public synchronized boolean isDeviceExist(String ip) {
            return mDeviceMap.containsKey(ip);
        }

        /**
         * Frees each device, then clears the map; the return value is always true, even when the
         * map was already empty.
         */
        public synchronized boolean removeAllDevice() {
            for (String ip : mDeviceMap.keySet()) {
                mDeviceMap.get(ip).free();
            }
            mDeviceMap.clear();
            return true;
        }

        /**
         * Returns false for an unknown IP without freeing anything; for a known IP the device is
         * freed before its entry is removed.
         */
        public synchronized boolean removeDevice(String ip) {
            if (!mDeviceMap.containsKey(ip)) {
                return false;
            }
            mDeviceMap.get(ip).free();
            // remove returns the previous value, which is non-null here because the key was just
            // found and stored values come from addDevice.
            if (mDeviceMap.remove(ip) != null) {
                return true;
            }
            return false;
        }

        /**
         * The same callback instance is registered on each current device, so one listener serves
         * all of them; devices added later are not covered until this is called again.
         */
        public synchronized void setConnectionStatusCallbackAll(ConnectionStatusCallback callback) {
            for (String ip : mDeviceMap.keySet()) {
                mDeviceMap.get(ip).setConnectionStatusCallback(callback);
            }
        }

        /**
         * As with the connection callback, one inventory listener is shared by all current
         * devices, and devices added afterwards need this call repeated.
         */
        public synchronized void setInventoryCallbackAll(IUHFInventoryCallback callback) {
            for (String ip : mDeviceMap.keySet()) {
                mDeviceMap.get(ip).setInventoryCallback(callback);
            }
        }
    }
}
