/*
 * Routes every reader operation to one of two back ends, a network one or a serial-port one,
 * behind a single process-wide instance obtained from getInstance. Callers first pick a transport
 * with setUart or setIPAndPort. That call frees and drops the other back end, makes the chosen one
 * the current delegate, and pushes the four cached listeners onto it. Every other method locks the
 * instance and forwards to the delegate; when no transport has been picked it instead returns a
 * fixed placeholder (false, 0, -1, an empty string, null or an empty list). Listener setters both
 * forward and cache, so a listener registered before a transport is chosen, or before a switch,
 * stays attached.
 */
package com.rscja.deviceapi;

import android.content.Context;

import com.rscja.deviceapi.entity.AntennaPowerEntity;
import com.rscja.deviceapi.entity.AntennaState;
import com.rscja.deviceapi.entity.FastInventoryEntity;
import com.rscja.deviceapi.entity.GPIStateEntity;
import com.rscja.deviceapi.entity.GPOEntity;
import com.rscja.deviceapi.entity.Gen2Entity;
import com.rscja.deviceapi.entity.InventoryModeEntity;
import com.rscja.deviceapi.entity.ReaderIPEntity;
import com.rscja.deviceapi.entity.UHFTAGInfo;
import com.rscja.deviceapi.entity.WifiConfig;
import com.rscja.deviceapi.enums.AntennaEnum;
import com.rscja.deviceapi.interfaces.ConnectionStatus;
import com.rscja.deviceapi.interfaces.ConnectionStatusCallback;
import com.rscja.deviceapi.interfaces.IGPIStateCallback;
import com.rscja.deviceapi.interfaces.IUHFA4;
import com.rscja.deviceapi.interfaces.IUHFInventoryCallback;
import com.rscja.deviceapi.interfaces.IUpgradeProgress;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every public method except getInstance locks this single instance, so only one reader command
 * runs at a time. A slow call such as a tag read or a data read with a timeout delays every other
 * call, stopInventory included, until it returns.
 */
public class RFIDWithUHFA4Host implements IUHFA4 {
    /**
     * Created lazily on the first getInstance call; the private constructor makes this the only
     * place an instance comes from.
     */
    private static RFIDWithUHFA4Host rfidWithUHFA4Host = null;

    /**
     * At most one of these two fields is non-null, because each transport setter frees and nulls
     * the other before filling its own; both are null until a transport is first chosen.
     */
    private RFIDWithUHFA4NetWork rfidWithUHFA4NetWork = null;
    private RFIDWithUHFA4RS232 rfidWithUHFA4RS232 = null;
    private String uart = null;
    private String ip = null;
    /**
     * Current delegate used by every forwarding method; null until setUart or setIPAndPort runs,
     * which is why each method tests it first. It always refers to the same object as whichever
     * field above was set last.
     */
    private IUHFA4 iuhfa4 = null;
    /**
     * Listeners are cached so they can be pushed onto a new delegate after a transport switch; any
     * of them may still be null, and null is passed on as is.
     */
    private ConnectionStatusCallback btStatusCallback = null;
    private IUHFInventoryCallback inventoryCallback = null;
    private IUpgradeProgress iUpgradeProgress = null;
    private IGPIStateCallback uhfGPIOStateCallback = null;

    /**
     * All forwarding methods reach the delegate through here while holding the instance lock, so
     * the value cannot change between their null check and the call that follows it.
     */
    private IUHFA4 getIUHFA4() {
        return iuhfa4;
    }

    private RFIDWithUHFA4Host() {
    }

    /**
     * Double-checked creation: the outer test skips locking once the instance exists, and the
     * inner test under the class lock stops two threads that both saw null from each creating an
     * instance.
     */
    public static RFIDWithUHFA4Host getInstance() {
        if (rfidWithUHFA4Host == null) {
            synchronized (RFIDWithUHFA4Host.class) {
                if (rfidWithUHFA4Host == null) {
                    rfidWithUHFA4Host = new RFIDWithUHFA4Host();
                }
            }
        }
        return rfidWithUHFA4Host;
    }

    // 1 = network, 2 = serial port, 0 = not connected
    public int getConnectionType() {
        // Locks the same monitor as the synchronized methods, so it never observes a half-finished
        // transport switch. The answer reflects which back-end object is held, not whether the
        // link is up, and free() does not clear these fields. Example: setUart then setIPAndPort
        // leaves the serial field null and the network field set, giving 1.
        synchronized (this) {
            if (rfidWithUHFA4NetWork != null) {
                return 1;
            } else if (rfidWithUHFA4RS232 != null) {
                return 2;
            } else {
                return 0;
            }
        }
    }

    /**
     * Switches to the serial back end for device path dev. Any network back end is freed and
     * discarded, but an existing serial back end is reused rather than replaced, so repeated calls
     * reconfigure the same object.
     */
    public synchronized void setUart(String dev) {
        ip = null;
        if (rfidWithUHFA4NetWork != null) {
            rfidWithUHFA4NetWork.free();
            rfidWithUHFA4NetWork = null;
        }
        if (rfidWithUHFA4RS232 == null) {
            rfidWithUHFA4RS232 = RFIDWithUHFA4RS232.getInstance();
        }
        // The delegate is assigned before the listeners are pushed, so getIUHFA4() below already
        // returns the serial back end.
        iuhfa4 = rfidWithUHFA4RS232;
        rfidWithUHFA4RS232.setUart(dev);
        // Re-applies listeners that may have been set while the network back end was active or
        // before any transport existed; without these four calls they would stay only on the old
        // back end.
        getIUHFA4().setConnectionStatusCallback(btStatusCallback);
        getIUHFA4().setInventoryCallback(inventoryCallback);
        getIUHFA4().setGPIStateCallback(uhfGPIOStateCallback);
        getIUHFA4().setUpgradeProgress(iUpgradeProgress);
    }

    /**
     * Mirror of setUart for the network back end. The serial back end is freed and dropped, and a
     * network back end is created only when none is held, so a second call with another address
     * reconfigures the existing one.
     */
    public synchronized void setIPAndPort(String address, int port) {
        uart = null;
        if (rfidWithUHFA4RS232 != null) {
            rfidWithUHFA4RS232.free();
            rfidWithUHFA4RS232 = null;
        }
        if (rfidWithUHFA4NetWork == null) {
            rfidWithUHFA4NetWork = new RFIDWithUHFA4NetWork();
        }
        // Assigned before the listeners are forwarded, for the same reason as in setUart.
        iuhfa4 = rfidWithUHFA4NetWork;
        rfidWithUHFA4NetWork.setIPAndPort(address, port);
        getIUHFA4().setConnectionStatusCallback(btStatusCallback);
        getIUHFA4().setInventoryCallback(inventoryCallback);
        getIUHFA4().setGPIStateCallback(uhfGPIOStateCallback);
        getIUHFA4().setUpgradeProgress(iUpgradeProgress);
    }

    @Override
    public synchronized void setGPIStateCallback(IGPIStateCallback iGPIStateCallback) {
        if (getIUHFA4() != null) {
            getIUHFA4().setGPIStateCallback(iGPIStateCallback);
        }
        uhfGPIOStateCallback = iGPIStateCallback;
    }

    @Override
    public synchronized void setGPIStateReverse(boolean reversal) {
        if (getIUHFA4() != null) {
            getIUHFA4().setGPIStateReverse(reversal);
        }
    }

    @Override
    public synchronized boolean output1Off() {
        if (getIUHFA4() != null) {
            return getIUHFA4().output1Off();
        } else {
            return false;
        }
    }

    @Override
    public synchronized boolean output1On() {
        if (getIUHFA4() != null) {
            return getIUHFA4().output1On();
        } else {
            return false;
        }
    }

    @Override
    public synchronized boolean output2Off() {
        if (getIUHFA4() != null) {
            return getIUHFA4().output2Off();
        } else {
            return false;
        }
    }

    @Override
    public synchronized boolean output2On() {
        if (getIUHFA4() != null) {
            return getIUHFA4().output2On();
        } else {
            return false;
        }
    }

    @Override
    public synchronized boolean output3Off() {
        if (getIUHFA4() != null) {
            return getIUHFA4().output3Off();
        } else {
            return false;
        }
    }

    @Override
    public synchronized boolean output3On() {
        if (getIUHFA4() != null) {
            return getIUHFA4().output3On();
        } else {
            return false;
        }
    }

    @Override
    public synchronized boolean output4Off() {
        if (getIUHFA4() != null) {
            return getIUHFA4().output4Off();
        } else {
            return false;
        }
    }

    @Override
    public synchronized boolean output4On() {
        if (getIUHFA4() != null) {
            return getIUHFA4().output4On();
        } else {
            return false;
        }
    }

    @Override
    public synchronized boolean outputWgData1On() {
        if (getIUHFA4() != null) {
            return getIUHFA4().outputWgData1On();
        } else {
            return false;
        }
    }

    @Override
    public synchronized boolean outputWgData1Off() {
        if (getIUHFA4() != null) {
            return getIUHFA4().outputWgData1Off();
        } else {
            return false;
        }
    }

    @Override
    public synchronized boolean outputWgData0On() {
        if (getIUHFA4() != null) {
            return getIUHFA4().outputWgData0On();
        } else {
            return false;
        }
    }

    @Override
    public synchronized boolean outputWgData0Off() {
        if (getIUHFA4() != null) {
            return getIUHFA4().outputWgData0Off();
        } else {
            return false;
        }
    }

    @Override
    public synchronized List<GPIStateEntity> inputStatus() {
        if (getIUHFA4() != null) {
            return getIUHFA4().inputStatus();
        } else {
            return Collections.emptyList();
        }
    }

    @Override
    public synchronized void outputOnAndOff(List<GPOEntity> list) {
        if (getIUHFA4() != null) {
            getIUHFA4().outputOnAndOff(list);
        }
    }

    @Override
    public synchronized boolean init(Context ct) {
        if (getIUHFA4() != null) {
            return getIUHFA4().init(ct);
        } else {
            return false;
        }
    }

    @Override
    public synchronized boolean free() {
        if (getIUHFA4() != null) {
            return getIUHFA4().free();
        } else {
            return false;
        }
    }

    @Override
    public synchronized boolean rebootDevice() {
        if (getIUHFA4() != null) {
            return getIUHFA4().rebootDevice();
        } else {
            return false;
        }
    }

    @Override
    public synchronized boolean factoryReset() {
        if (getIUHFA4() != null) {
            return getIUHFA4().factoryReset();
        } else {
            return false;
        }
    }

    /**
     * Picks the back end by the delegate's runtime type and calls through the matching typed
     * field, which is the same object because the transport setters assign both together. Returns
     * null when no transport is chosen.
     */
    public synchronized String getEthernetMac() {
        if (getIUHFA4() != null) {
            if (getIUHFA4() instanceof RFIDWithUHFA4NetWork) {
                return rfidWithUHFA4NetWork.getEthernetMac();
            } else if (getIUHFA4() instanceof RFIDWithUHFA4RS232) {
                return rfidWithUHFA4RS232.getEthernetMac();
            }
        }
        return null;
    }

    @Override
    public synchronized boolean setAntennaPower(AntennaEnum antennaEnum, int dBm) {
        if (getIUHFA4() != null) {
            return getIUHFA4().setAntennaPower(antennaEnum, dBm);
        } else {
            return false;
        }
    }

    @Override
    public synchronized int getAntennaPower(AntennaEnum antennaEnum) {
        if (getIUHFA4() != null) {
            return getIUHFA4().getAntennaPower(antennaEnum);
        } else {
            return 0;
        }
    }

    @Override
    public synchronized boolean setANT(List<AntennaState> list) {
        if (getIUHFA4() != null) {
            return getIUHFA4().setANT(list);
        } else {
            return false;
        }
    }


    @Override
    public synchronized List<AntennaState> getANT() {
        if (getIUHFA4() != null) {
            return getIUHFA4().getANT();
        } else {
            return Collections.emptyList();
        }
    }


    @Override
    public synchronized String getEthernetIpConfig() {
        if (getIUHFA4() != null) {
            return getIUHFA4().getEthernetIpConfig();
        } else {
            return "";
        }
    }

    @Override
    public synchronized boolean setEthernetIpDynamicAssign() {
        if (getIUHFA4() != null) {
            return getIUHFA4().setEthernetIpDynamicAssign();
        } else {
            return false;
        }
    }


    @Override
    public synchronized boolean setEthernetConfigInfo(ReaderIPEntity info) {
        if (getIUHFA4() != null) {
            return getIUHFA4().setEthernetConfigInfo(info);
        } else {
            return false;
        }
    }

    @Override
    public synchronized String getWifiIpConfig() {
        if (getIUHFA4() != null) {
            return getIUHFA4().getWifiIpConfig();
        } else {
            return "";
        }
    }


    @Override
    public synchronized String getWifiInfo() {
        if (getIUHFA4() != null) {
            return getIUHFA4().getWifiInfo();
        } else {
            return "";
        }
    }


    @Override
    public synchronized boolean closeWifi() {
        if (getIUHFA4() != null) {
            return getIUHFA4().closeWifi();
        } else {
            return false;
        }
    }


    @Override
    public synchronized boolean setWifiConfigInfo(WifiConfig info) {
        if (getIUHFA4() != null) {
            return getIUHFA4().setWifiConfigInfo(info);
        } else {
            return false;
        }
    }


    @Override
    public synchronized boolean openWifi() {
        if (getIUHFA4() != null) {
            return getIUHFA4().openWifi();
        } else {
            return false;
        }
    }

    @Override
    public synchronized ReaderIPEntity getReaderCurrentIp() {
        if (getIUHFA4() != null) {
            return getIUHFA4().getReaderCurrentIp();
        } else {
            return null;
        }
    }

    @Override
    public synchronized void setConnectionStatusCallback(ConnectionStatusCallback connectionStatusCallback) {
        if (getIUHFA4() != null) {
            getIUHFA4().setConnectionStatusCallback(connectionStatusCallback);
        }
        btStatusCallback = connectionStatusCallback;
    }

    @Override
    public synchronized boolean setEPCAndTIDMode() {
        if (getIUHFA4() != null) {
            return getIUHFA4().setEPCAndTIDMode();
        } else {
            return false;
        }
    }

    @Override
    public synchronized boolean setEPCAndTIDUserMode(int userPtr, int userLen) {
        if (getIUHFA4() != null) {
            return getIUHFA4().setEPCAndTIDUserMode(userPtr, userLen);
        } else {
            return false;
        }
    }

    @Override
    public synchronized boolean setEPCAndTIDUserMode(InventoryModeEntity entity) {
        if (getIUHFA4() != null) {
            return getIUHFA4().setEPCAndTIDUserMode(entity);
        } else {
            return false;
        }
    }

    @Override
    public synchronized InventoryModeEntity getEPCAndTIDUserMode() {
        if (getIUHFA4() != null) {
            return getIUHFA4().getEPCAndTIDUserMode();
        } else {
            return null;
        }
    }

    @Override
    public synchronized boolean setFastInventoryMode(FastInventoryEntity entity) {
        if (getIUHFA4() != null) {
            return getIUHFA4().setFastInventoryMode(entity);
        } else {
            return false;
        }
    }

    @Override
    public synchronized FastInventoryEntity getFastInventoryMode() {
        if (getIUHFA4() != null) {
            return getIUHFA4().getFastInventoryMode();
        } else {
            return null;
        }
    }

    @Override
    public synchronized boolean setTagFocus(boolean on) {
        if (getIUHFA4() != null) {
            return getIUHFA4().setTagFocus(on);
        } else {
            return false;
        }
    }

    @Override
    public synchronized boolean setProtocol(int protocol) {
        if (getIUHFA4() != null) {
            return getIUHFA4().setProtocol(protocol);
        } else {
            return false;
        }
    }

    @Override
    public synchronized int getProtocol() {
        if (getIUHFA4() != null) {
            return getIUHFA4().getProtocol();
        } else {
            return -1;
        }
    }

    @Override
    public synchronized boolean setFilter(int bank, int ptr, int len, String data) {
        if (getIUHFA4() != null) {
            return getIUHFA4().setFilter(bank, ptr, len, data);
        } else {
            return false;
        }
    }

    @Override
    public synchronized UHFTAGInfo inventorySingleTag() {
        if (getIUHFA4() != null) {
            return getIUHFA4().inventorySingleTag();
        } else {
            return null;
        }
    }

    @Override
    public synchronized boolean startInventoryTag() {
        if (getIUHFA4() != null) {
            return getIUHFA4().startInventoryTag();
        } else {
            return false;
        }
    }

    @Override
    public synchronized boolean stopInventory() {
        if (getIUHFA4() != null) {
            return getIUHFA4().stopInventory();
        } else {
            return false;
        }
    }

    @Override
    public synchronized boolean isInventorying() {
        if (getIUHFA4() != null) {
            return getIUHFA4().isInventorying();
        } else {
            return false;
        }
    }

    @Override
    public synchronized String readData(String pwd, int mem, int startAddress, int length) {
        if (getIUHFA4() != null) {
            return getIUHFA4().readData(pwd, mem, startAddress, length);
        } else {
            return "";
        }
    }

    @Override
    public synchronized String readData(String pwd, int mem, int startAddr, int readCnt, String data, int psdMem, int count, int timeout) {
        if (getIUHFA4() != null) {
            return getIUHFA4().readData(pwd, mem, startAddr, readCnt, data, psdMem, count, timeout);
        } else {
            return "";
        }
    }

    @Override
    public synchronized boolean eraseData(String psd, int mem, int startAddr, int len) {
        if (getIUHFA4() != null) {
            return getIUHFA4().eraseData(psd, mem, startAddr, len);
        } else {
            return false;
        }
    }

    @Override
    public synchronized boolean eraseData(String psd, int mem, int startAddr, int len, String data, int psdMem, int count, int length) {
        if (getIUHFA4() != null) {
            return getIUHFA4().eraseData(psd, mem, startAddr, len, data, psdMem, count, length);
        } else {
            return false;
        }
    }

    @Override
    public synchronized boolean lockMem(String psd, String lockCode) {
        if (getIUHFA4() != null) {
            return getIUHFA4().lockMem(psd, lockCode);
        } else {
            return false;
        }
    }

    @Override
    public synchronized boolean lockMem(String psd, int mem, int startAddr, int len, String data, String lockCode) {
        if (getIUHFA4() != null) {
            return getIUHFA4().lockMem(psd, mem, startAddr, len, data, lockCode);
        } else {
            return false;
        }
    }

    @Override
    public synchronized boolean killTag(String psd, int mem, int startAddr, int len, String epc) {
        if (getIUHFA4() != null) {
            return getIUHFA4().killTag(psd, mem, startAddr, len, epc);
        } else {
            return false;
        }
    }

    @Override
    public synchronized boolean killTag(String psd) {
        if (getIUHFA4() != null) {
            return getIUHFA4().killTag(psd);
        } else {
            return false;
        }
    }

    @Override
    public synchronized boolean writeDataToEpc(String psd, int mem, int startAddr, int len, String data, String epc) {
        if (getIUHFA4() != null) {
            return getIUHFA4().writeDataToEpc(psd, mem, startAddr, len, data, epc);
        } else {
            return false;
        }
    }

    @Override
    public synchronized boolean writeDataToEpc(String psd, String epc) {
        if (getIUHFA4() != null) {
            return getIUHFA4().writeDataToEpc(psd, epc);
        } else {
            return false;
        }
    }

    @Override
    public synchronized boolean writeData(String psd, int mem, int startAddr, int len, String data) {
        if (getIUHFA4() != null) {
            return getIUHFA4().writeData(psd, mem, startAddr, len, data);
        } else {
            return false;
        }
    }

    @Override
    public synchronized boolean writeData(String psd, int mem, int startAddr, int len, String data, int psdMem, int writeCnt, int length, String epc) {
        if (getIUHFA4() != null) {
            return getIUHFA4().writeData(psd, mem, startAddr, len, data, psdMem, writeCnt, length, epc);
        } else {
            return false;
        }
    }

    @Override
    public synchronized boolean blockWriteData(String psd, int mem, int startAddr, int len, String data, int psdMem, int writeCnt, int length, String epc) {
        if (getIUHFA4() != null) {
            return getIUHFA4().blockWriteData(psd, mem, startAddr, len, data, psdMem, writeCnt, length, epc);
        } else {
            return false;
        }
    }

    @Override
    public synchronized String getVersion() {
        if (getIUHFA4() != null) {
            return getIUHFA4().getVersion();
        } else {
            return "";
        }
    }

    @Override
    public synchronized String getCsn() {
        if (getIUHFA4() != null) {
            return getIUHFA4().getCsn();
        } else {
            return "";
        }
    }

    @Override
    public synchronized boolean setCsn(String csn) {
        if (getIUHFA4() != null) {
            return getIUHFA4().setCsn(csn);
        } else {
            return false;
        }
    }

    @Override
    public synchronized boolean startUpgradeUHFService() {
        if (getIUHFA4() != null) {
            return getIUHFA4().startUpgradeUHFService();
        } else {
            return false;
        }
    }

    @Override
    public synchronized void readyUpgradeUHFService() {
        if (getIUHFA4() != null) {
            getIUHFA4().readyUpgradeUHFService();
        }
    }

    @Override
    public synchronized boolean setUpgradeUHFServiceData(byte[] data) {
        if (getIUHFA4() != null) {
            return getIUHFA4().setUpgradeUHFServiceData(data);
        } else {
            return false;
        }
    }

    @Override
    public synchronized boolean setUHFServicePort(int com) {
        if (getIUHFA4() != null) {
            return getIUHFA4().setUHFServicePort(com);
        } else {
            return false;
        }
    }

    @Override
    public synchronized void setUpgradeProgress(IUpgradeProgress iUpgradeProgress) {
        if (getIUHFA4() != null) {
            getIUHFA4().setUpgradeProgress(iUpgradeProgress);
        }
        this.iUpgradeProgress = iUpgradeProgress;
    }

    @Override
    public synchronized boolean uhfStartUpdate() {
        if (getIUHFA4() != null) {
            return getIUHFA4().uhfStartUpdate();
        } else {
            return false;
        }
    }

    @Override
    public synchronized boolean uhfStopUpdate() {
        if (getIUHFA4() != null) {
            return getIUHFA4().uhfStopUpdate();
        } else {
            return false;
        }
    }

    @Override
    public synchronized boolean uhfUpdating(byte[] data) {
        if (getIUHFA4() != null) {
            return getIUHFA4().uhfUpdating(data);
        } else {
            return false;
        }
    }

    @Override
    public synchronized boolean uhfBlockPermalock(String password, int memIndex, int startAddr, int writeCnt, String str, int flag, int copies, int timeout, int mask, byte[] data) {
        if (getIUHFA4() != null) {
            return getIUHFA4().uhfBlockPermalock(password, memIndex, startAddr, writeCnt, str, flag, copies, timeout, mask, data);
        } else {
            return false;
        }
    }

    @Override
    public synchronized boolean uhfJump2Boot() {
        if (getIUHFA4() != null) {
            return getIUHFA4().uhfJump2Boot();
        } else {
            return false;
        }
    }

    @Override
    public synchronized boolean uhfJump2Boot(int type) {
        if (getIUHFA4() != null) {
            return getIUHFA4().uhfJump2Boot(type);
        } else {
            return false;
        }
    }

    @Override
    public synchronized void setInventoryCallback(IUHFInventoryCallback calback) {
        if (getIUHFA4() != null) {
            getIUHFA4().setInventoryCallback(calback);
        }
        inventoryCallback = calback;
    }

    @Override
    public synchronized UHFTAGInfo readTagFromBuffer() {
        if (getIUHFA4() != null) {
            return getIUHFA4().readTagFromBuffer();
        } else {
            return null;
        }
    }

    @Override
    public synchronized String generateLockCode(ArrayList<Integer> lockZone, int lockValue) {
        if (getIUHFA4() != null) {
            return getIUHFA4().generateLockCode(lockZone, lockValue);
        } else {
            return "";
        }
    }

    @Override
    public synchronized boolean setEPCMode() {
        if (getIUHFA4() != null) {
            return getIUHFA4().setEPCMode();
        } else {
            return false;
        }
    }

    @Override
    public synchronized boolean setFrequencyMode(int frequencyMode) {
        if (getIUHFA4() != null) {
            return getIUHFA4().setFrequencyMode(frequencyMode);
        } else {
            return false;
        }
    }

    @Override
    public synchronized int getFrequencyMode() {
        if (getIUHFA4() != null) {
            return getIUHFA4().getFrequencyMode();
        } else {
            return -1;
        }
    }

    @Override
    public synchronized int getCW() {
        if (getIUHFA4() != null) {
            return getIUHFA4().getCW();
        } else {
            return -1;
        }
    }

    @Override
    public synchronized boolean setCW(int CW) {
        if (getIUHFA4() != null) {
            return getIUHFA4().setCW(CW);
        } else {
            return false;
        }
    }

    @Override
    public synchronized boolean setFreHop(float startFre) {
        if (getIUHFA4() != null) {
            return getIUHFA4().setFreHop(startFre);
        } else {
            return false;
        }
    }

    @Override
    public synchronized boolean setGen2(Gen2Entity entity) {
        if (getIUHFA4() != null) {
            return getIUHFA4().setGen2(entity);
        } else {
            return false;
        }
    }

    @Override
    public synchronized Gen2Entity getGen2() {
        if (getIUHFA4() != null) {
            return getIUHFA4().getGen2();
        } else {
            return null;
        }
    }

    @Override
    public synchronized boolean setRFLink(int RFLink) {
        if (getIUHFA4() != null) {
            return getIUHFA4().setRFLink(RFLink);
        } else {
            return false;
        }
    }

    @Override
    public synchronized int getRFLink() {
        if (getIUHFA4() != null) {
            return getIUHFA4().getRFLink();
        } else {
            return -1;
        }
    }

    @Override
    public synchronized String getAndroidDeviceHardwareVersion() {
        if (getIUHFA4() != null) {
            return getIUHFA4().getAndroidDeviceHardwareVersion();
        } else {
            return "";
        }
    }

    @Override
    public synchronized boolean setFastID(boolean fast) {
        if (getIUHFA4() != null) {
            return getIUHFA4().setFastID(fast);
        } else {
            return false;
        }
    }

    @Override
    public synchronized ConnectionStatus getConnectStatus() {
        if (getIUHFA4() != null) {
            return getIUHFA4().getConnectStatus();
        } else {
            return null;
        }
    }

    @Override
    public synchronized boolean enableBeep() {
        if (getIUHFA4() != null) {
            return getIUHFA4().enableBeep();
        } else {
            return false;
        }
    }

    @Override
    public synchronized boolean disableBeep() {
        if (getIUHFA4() != null) {
            return getIUHFA4().disableBeep();
        } else {
            return false;
        }
    }

    @Override
    public synchronized boolean isEnableBeep() {
        if (getIUHFA4() != null) {
            return getIUHFA4().isEnableBeep();
        } else {
            return false;
        }
    }

    @Override
    public synchronized List<AntennaPowerEntity> getAntennaPower() {
        if (getIUHFA4() != null) {
            return getIUHFA4().getAntennaPower();
        } else {
            return null;
        }
    }

    @Override
    public synchronized int getTemperature() {
        if (getIUHFA4() != null) {
            return getIUHFA4().getTemperature();
        } else {
            return 0;
        }
    }

    @Override
    public synchronized String getUHFServiceVersion() {
        if (getIUHFA4() != null) {
            return getIUHFA4().getUHFServiceVersion();
        } else {
            return "";
        }
    }

    @Override
    public synchronized void setBuzzerOff() {
        if (getIUHFA4() != null) {
            getIUHFA4().setBuzzerOff();
        }
    }

    @Override
    public synchronized void setBuzzerOn(int time) {
        if (getIUHFA4() != null) {
            getIUHFA4().setBuzzerOn(time);
        }
    }
}
