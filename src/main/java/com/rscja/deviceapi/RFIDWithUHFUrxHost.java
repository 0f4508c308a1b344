/*
 * Routes every IUHFURx call for a UHF reader to one of three transports (serial port,
 * USB-to-serial or network), chosen at run time and held in iuhfuRx. A selector, meaning setUart,
 * setUsbDevice, setIPAndPort or one of the transport-specific init overloads, frees and drops the
 * other transports and makes its own transport current. It then re-applies the connection-status
 * and inventory callbacks stored in this object. Every other method runs under the instance lock
 * and forwards to the current transport, returning false, null or -1 when none has been chosen.
 * The nested ManageMultipleDevice keeps its own separate set of network readers keyed by IP.
 */
package com.rscja.deviceapi;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.rscja.deviceapi.entity.AntennaConnectState;
import com.rscja.deviceapi.entity.AntennaPowerEntity;
import com.rscja.deviceapi.entity.AntennaState;
import com.rscja.deviceapi.entity.FastInventoryEntity;
import com.rscja.deviceapi.entity.Gen2Entity;
import com.rscja.deviceapi.entity.InventoryModeEntity;
import com.rscja.deviceapi.entity.InventoryParameter;
import com.rscja.deviceapi.entity.ReaderIPEntity;
import com.rscja.deviceapi.entity.UHFTAGInfo;
import com.rscja.deviceapi.enums.AntennaEnum;
import com.rscja.deviceapi.interfaces.ConnectionStatus;
import com.rscja.deviceapi.interfaces.ConnectionStatusCallback;
import com.rscja.deviceapi.interfaces.IUHFInventoryCallback;
import com.rscja.deviceapi.interfaces.IUHFURx;
import com.rscja.team.qcom.utility.LogUtility_qcom;
import com.rscja.utility.StringUtility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class RFIDWithUHFUrxHost implements IUHFURx {
    private static final String TAG = "RFIDWithUHFUrxHost";
    public final static String ACTION_USB_PERMISSION = "com.rscja.USB_PERMISSION";

    /**
     * Private, so getInstance is the only way to get the object, and every caller in the process
     * shares one transport choice and one pair of stored callbacks.
     */
    private RFIDWithUHFUrxHost() {
    }

    /**
     * Created lazily by getInstance and never reset, so the chosen transport and the callbacks
     * last for the life of the process.
     */
    private static RFIDWithUHFUrxHost instance = null;
    /**
     * This is the transport every forwarding method uses. It is null until a selector or
     * transport-specific init runs. free() does not clear it, so a later init(Context) reopens the
     * same transport.
     */
    private IUHFURx iuhfuRx = null;
    /**
     * At most one of these three fields is non-null after any selector returns, because each
     * selector frees and nulls the other two before installing its own.
     */
    private RFIDWithUHFUrxNetwork rfidWithUHFUrxNetwork = null;
    private RFIDWithUHFUrxUart rfidWithUHFUrxUart = null;
    private RFIDWithUHFUrxUsbToUart rfidWithUHFUrxUsbToUart = null;
    /**
     * Each forwarding method reads this twice, once for the null check and once for the call; all
     * callers hold the instance lock, so a selector cannot swap the transport between the two
     * reads.
     */
    private IUHFURx getIUHFURx() {
        return iuhfuRx;
    }

    /**
     * Double-checked creation: the unlocked test skips the lock once the object exists, and the
     * second test inside the lock stops two threads that both saw null from building two objects.
     */
    public static RFIDWithUHFUrxHost getInstance() {
        if (instance == null) {
            synchronized (RFIDWithUHFUrxHost.class) {
                if (instance == null) {
                    instance = new RFIDWithUHFUrxHost();
                }
            }
        }
        return instance;
    }

    // 使用USB时调用
    public synchronized void setUsbDevice(UsbDevice device) {
        if (rfidWithUHFUrxUart != null) {
            rfidWithUHFUrxUart.free();
            rfidWithUHFUrxUart = null;
        }
        if (rfidWithUHFUrxNetwork != null) {
            rfidWithUHFUrxNetwork.free();
            rfidWithUHFUrxNetwork = null;
        }
        if (rfidWithUHFUrxUsbToUart == null) {
            rfidWithUHFUrxUsbToUart = RFIDWithUHFUrxUsbToUart.getInstance();
        }
        iuhfuRx = rfidWithUHFUrxUsbToUart;
        rfidWithUHFUrxUsbToUart.setUsbDevice(device);
        // Re-applies the callbacks stored earlier by the two setters, so listeners registered
        // before any transport was chosen, or on a previous transport, keep receiving events; if
        // none were stored, null is passed down.
        iuhfuRx.setConnectionStatusCallback(btStatusCallback);
        iuhfuRx.setInventoryCallback(inventoryCallback);
    }

    // 使用串口时调用
    // UartName:uhf对应的串口号
    public synchronized void setUart(String UartName) {
        if (rfidWithUHFUrxUsbToUart != null) {
            rfidWithUHFUrxUsbToUart.free();
            rfidWithUHFUrxUsbToUart = null;
        }
        if (rfidWithUHFUrxNetwork != null) {
            rfidWithUHFUrxNetwork.free();
            rfidWithUHFUrxNetwork = null;
        }
        if (rfidWithUHFUrxUart == null) {
            rfidWithUHFUrxUart = RFIDWithUHFUrxUart.getInstance();
        }
        iuhfuRx = rfidWithUHFUrxUart;
        rfidWithUHFUrxUart.setUart(UartName);
        iuhfuRx.setConnectionStatusCallback(btStatusCallback);
        iuhfuRx.setInventoryCallback(inventoryCallback);
    }

    // 使用网络时调用,目标IP和端口
    public synchronized void setIPAndPort(String ip, int port) {
        if (rfidWithUHFUrxUart != null) {
            rfidWithUHFUrxUart.free();
            rfidWithUHFUrxUart = null;
        }
        if (rfidWithUHFUrxUsbToUart != null) {
            rfidWithUHFUrxUsbToUart.free();
            rfidWithUHFUrxUsbToUart = null;
        }
        if (rfidWithUHFUrxNetwork == null) {
            rfidWithUHFUrxNetwork = new RFIDWithUHFUrxNetwork();
        }
        iuhfuRx = rfidWithUHFUrxNetwork;
        rfidWithUHFUrxNetwork.setIPAndPort(ip, port);
        iuhfuRx.setConnectionStatusCallback(btStatusCallback);
        iuhfuRx.setInventoryCallback(inventoryCallback);
    }

    /**
     * 初始化
     *
     * @see com.rscja.deviceapi.interfaces.IUHFURx#init(android.content.Context)
     */
    @Override
    public synchronized boolean init(Context ctx) {
        if (getIUHFURx() != null) {
            return getIUHFURx().init(ctx);
        } else {
            return false;
        }
    }

    /**
     * Lists every USB device the system reports, not only readers, in the order the HashMap
     * iterates them, and logs each name. A null context returns null, and nothing attached gives
     * an empty list. Each call builds a new list that the caller owns.
     */
    public synchronized List<UsbDevice> getUsbDeviceList(Context context) {
        if (context == null)
            return null;
        UsbManager manager = (UsbManager) context
                .getSystemService(Context.USB_SERVICE);

        HashMap<String, UsbDevice> deviceList = manager.getDeviceList();
        Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();
        List<UsbDevice> _UsbDeviceList = new ArrayList<UsbDevice>();
        while (deviceIterator.hasNext()) {
            UsbDevice device = deviceIterator.next();
            _UsbDeviceList.add(device);
            LogUtility_qcom.myLogInfo(TAG, "getDeviceList getDeviceName=" + device
                    .getDeviceName());
        }
        return _UsbDeviceList;
    }

    /**
     * Selects the network transport and connects in one step, then returns the network init
     * result. The stored callbacks are attached only after init returns, so a freshly created
     * network object has no callback from this class while it is connecting.
     */
    public synchronized boolean init(String ip, int port) {
        if (rfidWithUHFUrxUart != null) {
            rfidWithUHFUrxUart.free();
            rfidWithUHFUrxUart = null;
        }
        if (rfidWithUHFUrxUsbToUart != null) {
            rfidWithUHFUrxUsbToUart.free();
            rfidWithUHFUrxUsbToUart = null;
        }
        if (rfidWithUHFUrxNetwork == null) {
            rfidWithUHFUrxNetwork = new RFIDWithUHFUrxNetwork();
        }
        iuhfuRx = rfidWithUHFUrxNetwork;
        boolean res = rfidWithUHFUrxNetwork.init(ip, port);
        iuhfuRx.setConnectionStatusCallback(btStatusCallback);
        iuhfuRx.setInventoryCallback(inventoryCallback);
        return res;
    }

    /**
     * Same as init(ip, port), except that isReboot is handed to the network transport's
     * three-argument init; its result is returned unchanged.
     */
    public synchronized boolean init(String ip, int port, boolean isReboot) {
        if (rfidWithUHFUrxUart != null) {
            rfidWithUHFUrxUart.free();
            rfidWithUHFUrxUart = null;
        }
        if (rfidWithUHFUrxUsbToUart != null) {
            rfidWithUHFUrxUsbToUart.free();
            rfidWithUHFUrxUsbToUart = null;
        }
        if (rfidWithUHFUrxNetwork == null) {
            rfidWithUHFUrxNetwork = new RFIDWithUHFUrxNetwork();
        }
        iuhfuRx = rfidWithUHFUrxNetwork;
        boolean res = rfidWithUHFUrxNetwork.init(ip, port, isReboot);
        iuhfuRx.setConnectionStatusCallback(btStatusCallback);
        iuhfuRx.setInventoryCallback(inventoryCallback);
        return res;
    }

    /**
     * Selects USB-to-serial and connects it with the given device and context in one step. Unlike
     * the network overloads it returns nothing, so the caller learns the outcome only from
     * getConnectStatus or the connection-status callback.
     */
    public synchronized void init(UsbDevice usbDevice, Context ctx) {
        if (rfidWithUHFUrxUart != null) {
            rfidWithUHFUrxUart.free();
            rfidWithUHFUrxUart = null;
        }
        if (rfidWithUHFUrxNetwork != null) {
            rfidWithUHFUrxNetwork.free();
            rfidWithUHFUrxNetwork = null;
        }
        if (rfidWithUHFUrxUsbToUart == null) {
            rfidWithUHFUrxUsbToUart = RFIDWithUHFUrxUsbToUart.getInstance();
        }
        iuhfuRx = rfidWithUHFUrxUsbToUart;
        rfidWithUHFUrxUsbToUart.init(usbDevice, ctx);
        iuhfuRx.setConnectionStatusCallback(btStatusCallback);
        iuhfuRx.setInventoryCallback(inventoryCallback);
    }

    /**
     * Kept so that each selector can hand them to the transport it installs. Only the two setters
     * below write them.
     */
    private ConnectionStatusCallback btStatusCallback = null;
    private IUHFInventoryCallback inventoryCallback = null;

    /**
     * 释放
     *
     * @see com.rscja.deviceapi.interfaces.IUHFURx#free()
     */
    @Override
    public synchronized boolean free() {
        if (getIUHFURx() != null) {
            return getIUHFURx().free();
        } else {
            return false;
        }
    }

    /**
     * 设置连接状态监控器
     *
     * @see com.rscja.deviceapi.interfaces.IUHFURx#setConnectionStatusCallback(ConnectionStatusCallback)
     */
    @Override
    public synchronized void setConnectionStatusCallback(
            ConnectionStatusCallback<Object> btStatusCallback) {
        if (getIUHFURx() != null) {
            getIUHFURx().setConnectionStatusCallback(btStatusCallback);
        }
        // Stored even when no transport is selected yet, so a callback registered first reaches
        // whatever transport a later selector installs; passing null clears it for later selectors
        // as well.
        this.btStatusCallback = btStatusCallback;

    }

    /**
     * 设置盘点监听器
     *
     * @param callback
     * @see com.rscja.deviceapi.interfaces.IUHFURx#setInventoryCallback(IUHFInventoryCallback)
     */
    @Override
    public synchronized void setInventoryCallback(IUHFInventoryCallback callback) {
        if (getIUHFURx() != null) {
            getIUHFURx().setInventoryCallback(callback);
        }
        // Stored for the same reason as btStatusCallback: each selector re-applies it to the
        // transport it installs.
        this.inventoryCallback = callback;
    }

    /**
     * 设置工作模式
     *
     * @param workMode 工作模式
     * @see com.rscja.deviceapi.interfaces.IUHFURx#setWorkMode(int)
     */
    @Override
    public synchronized boolean setWorkMode(int workMode) {
        // Same pattern as every forwarding method below: the null check and the call both run
        // under the instance lock, and a missing transport yields a fallback value instead of a
        // NullPointerException.
        if (getIUHFURx() != null) {
            return getIUHFURx().setWorkMode(workMode);
        } else {
            return false;
        }
    }

    /**
     * 获取工作模式
     *
     * @see com.rscja.deviceapi.interfaces.IUHFURx#getWorkMode()
     */
    @Override
    public synchronized int getWorkMode() {
        // -1 means no transport is selected. The other int getters (frequency mode, CW,
        // temperature, single-antenna power, error code, RF link and protocol) use the same -1
        // fallback.
        if (getIUHFURx() != null) {
            return getIUHFURx().getWorkMode();
        } else {
            return -1;
        }
    }

    /**
     * 获取连接状态
     *
     * @see com.rscja.deviceapi.interfaces.IUHFURx#getConnectStatus()
     */
    @Override
    public synchronized ConnectionStatus getConnectStatus() {
        // Returns null, not a disconnected status, when no transport is selected, so callers must
        // null-check before comparing the result.
        if (getIUHFURx() != null) {
            return getIUHFURx().getConnectStatus();
        } else {
            return null;
        }
    }

    /**
     * 设置频率
     *
     * @param freHop 频率
     * @see com.rscja.deviceapi.interfaces.IUHFURx#setFreHop(float)
     */
    @Override
    public synchronized boolean setFreHop(float freHop) {
        // The float goes to the transport as given; this class checks no range.
        if (getIUHFURx() != null) {
            return getIUHFURx().setFreHop(freHop);
        } else {
            return false;
        }
    }

    /**
     * 设置协议
     *
     * @param protocol 协议值
     * @see com.rscja.deviceapi.interfaces.IUHFURx#setProtocol(int)
     */
    @Override
    public synchronized boolean setProtocol(int protocol) {
        // Protocol, RF link and frequency mode values are forwarded as raw ints; their meaning and
        // valid range are decided by the transport.
        if (getIUHFURx() != null) {
            return getIUHFURx().setProtocol(protocol);
        } else {
            return false;
        }
    }

    /**
     * 设置RF链接配置
     *
     * @param rfLink RF链接配置值
     * @see com.rscja.deviceapi.interfaces.IUHFURx#setRFLink(int)
     */
    @Override
    public synchronized boolean setRFLink(int rfLink) {
        if (getIUHFURx() != null) {
            return getIUHFURx().setRFLink(rfLink);
        } else {
            return false;
        }
    }

    /**
     * 设置EPC模式
     *
     * @see com.rscja.deviceapi.interfaces.IUHFURx#setEPCMode()
     */
    @Override
    public synchronized boolean setEPCMode() {
        // The three inventory-content modes (EPC, EPC+TID, EPC+TID+User) each go straight to the
        // transport; this class keeps no record of which mode is active.
        if (getIUHFURx() != null) {
            return getIUHFURx().setEPCMode();
        } else {
            return false;
        }
    }

    /**
     * 设置EPC+TID模式
     *
     * @see com.rscja.deviceapi.interfaces.IUHFURx#setEPCAndTIDMode()
     */
    @Override
    public synchronized boolean setEPCAndTIDMode() {
        if (getIUHFURx() != null) {
            return getIUHFURx().setEPCAndTIDMode();
        } else {
            return false;
        }
    }

    /**
     * 设置EPC+TID+User模式
     *
     * @param startAddress user起始地址
     * @param len          长度
     * @see com.rscja.deviceapi.interfaces.IUHFURx#setEPCAndTIDUserMode(int, int)
     */
    @Override
    public synchronized boolean setEPCAndTIDUserMode(int startAddress, int len) {
        // startAddress and len are forwarded unchecked; the InventoryModeEntity overload further
        // down sets the same mode through an entity instead.
        if (getIUHFURx() != null) {
            return getIUHFURx().setEPCAndTIDUserMode(startAddress, len);
        } else {
            return false;
        }
    }

    /**
     * 开始盘存标签
     *
     * @see com.rscja.deviceapi.interfaces.IUHFURx#startInventoryTag()
     */
    @Override
    public synchronized boolean startInventoryTag() {
        // Returns the transport's result; stopInventory ends the run and isInventorying reports
        // it, both through the same delegate.
        if (getIUHFURx() != null) {
            return getIUHFURx().startInventoryTag();
        } else {
            return false;
        }
    }

    /**
     * 结束盘存
     *
     * @see com.rscja.deviceapi.interfaces.IUHFURx#stopInventory()
     */
    @Override
    public synchronized boolean stopInventory() {
        // Takes the same lock as every other method, so it waits until any call in progress on
        // another thread returns.
        if (getIUHFURx() != null) {
            return getIUHFURx().stopInventory();
        } else {
            return false;
        }
    }

    /**
     * 获取天线状态
     *
     * @see com.rscja.deviceapi.interfaces.IUHFURx#getANT()
     */
    @Override
    public synchronized List<AntennaState> getANT() {
        // Returns the transport's list as it is, or null when no transport is selected.
        if (getIUHFURx() != null) {
            return getIUHFURx().getANT();
        } else {
            return null;
        }
    }

    /**
     * 设置天线状态
     *
     * @param ant 天线状态
     * @see com.rscja.deviceapi.interfaces.IUHFURx#setANT(List)
     */
    @Override
    public synchronized boolean setANT(List<AntennaState> ant) {
        if (getIUHFURx() != null) {
            return getIUHFURx().setANT(ant);
        } else {
            return false;
        }
    }

    /**
     * 获取目标IP
     */
    @Override
    public synchronized ReaderIPEntity getDestIP() {
        // Network-oriented getters such as this one still go to whichever transport is current; a
        // null result can mean no transport is selected.
        if (getIUHFURx() != null) {
            return getIUHFURx().getDestIP();
        } else {
            return null;
        }
    }

    /**
     * 设置目标IP
     *
     * @param entity
     */
    @Override
    public synchronized boolean setDestIP(ReaderIPEntity entity) {
        if (getIUHFURx() != null) {
            return getIUHFURx().setDestIP(entity);
        } else {
            return false;
        }
    }

    /**
     * 设置Gen2参数
     *
     * @param gen2
     * @see com.rscja.deviceapi.interfaces.IUHFURx#setGen2(Gen2Entity)
     */
    @Override
    public synchronized boolean setGen2(Gen2Entity gen2) {
        // The Gen2 entity is passed through, and getGen2 returns the transport's object or null.
        if (getIUHFURx() != null) {
            return getIUHFURx().setGen2(gen2);
        } else {
            return false;
        }
    }

    /**
     * 获取Gen2参数
     *
     * @see com.rscja.deviceapi.interfaces.IUHFURx#getGen2()
     */
    @Override
    public synchronized Gen2Entity getGen2() {
        if (getIUHFURx() != null) {
            return getIUHFURx().getGen2();
        } else {
            return null;
        }
    }

    /**
     * 设置频率模式
     *
     * @see com.rscja.deviceapi.interfaces.IUHFURx#setFrequencyMode(int)
     */
    @Override
    public synchronized boolean setFrequencyMode(int freMode) {
        if (getIUHFURx() != null) {
            return getIUHFURx().setFrequencyMode(freMode);
        } else {
            return false;
        }
    }

    /**
     * 获取频率模式
     *
     * @see com.rscja.deviceapi.interfaces.IUHFURx#getFrequencyMode()
     */
    @Override
    public synchronized int getFrequencyMode() {
        if (getIUHFURx() != null) {
            return getIUHFURx().getFrequencyMode();
        } else {
            return -1;
        }
    }

    /**
     * 设置载波
     *
     * @param flag 载波设置值
     * @see com.rscja.deviceapi.interfaces.IUHFURx#setCW(int)
     */
    @Override
    public synchronized boolean setCW(int flag) {
        // setCW and getCW forward the flag as an int; getCW falls back to -1.
        if (getIUHFURx() != null) {
            return getIUHFURx().setCW(flag);
        } else {
            return false;
        }
    }

    /**
     * 获取载波状态
     *
     * @see com.rscja.deviceapi.interfaces.IUHFURx#getCW()
     */
    @Override
    public synchronized int getCW() {
        if (getIUHFURx() != null) {
            return getIUHFURx().getCW();
        } else {
            return -1;
        }
    }

    /**
     * 获取模块版本号
     *
     * @see com.rscja.deviceapi.interfaces.IUHFURx#getVersion()
     */
    @Override
    public synchronized String getVersion() {
        // A null version means either that no transport is selected or that the transport returned
        // null; the two look the same here.
        if (getIUHFURx() != null) {
            return getIUHFURx().getVersion();
        } else {
            return null;
        }
    }

    /**
     * 设置快速ID模式
     *
     * @param isOn 是否以快速ID模式读取标签
     * @see com.rscja.deviceapi.interfaces.IUHFURx#setFastID(boolean)
     */
    @Override
    public synchronized boolean setFastID(boolean isOn) {
        if (getIUHFURx() != null) {
            return getIUHFURx().setFastID(isOn);
        } else {
            return false;
        }
    }

    /**
     * 连续盘存时获取一次标签
     *
     * @return 返回null没有读取到
     * @see com.rscja.deviceapi.interfaces.IUHFURx#readTagFromBuffer()
     */
    @Override
    public synchronized UHFTAGInfo readTagFromBuffer() {
        // Each poll takes the instance lock, so a tight polling loop competes with calls such as
        // stopInventory. With no transport selected it also returns null, which looks the same as
        // no tag read.
        if (getIUHFURx() != null) {
            return getIUHFURx().readTagFromBuffer();
        } else {
            return null;
        }
    }

    /**
     * enableBeep, disableBeep and isEnableBeep all fall back to false, so isEnableBeep gives the
     * same answer for a disabled beeper as for a missing transport.
     */
    @Override
    public synchronized boolean enableBeep() {
        if (getIUHFURx() != null) {
            return getIUHFURx().enableBeep();
        } else {
            return false;
        }
    }

    @Override
    public synchronized boolean disableBeep() {
        if (getIUHFURx() != null) {
            return getIUHFURx().disableBeep();
        } else {
            return false;
        }
    }

    @Override
    public synchronized boolean isEnableBeep() {
        if (getIUHFURx() != null) {
            return getIUHFURx().isEnableBeep();
        } else {
            return false;
        }
    }

    /**
     * 单次盘存标签
     *
     * @return UHFTAGInfo 标签信息
     * @see com.rscja.deviceapi.interfaces.IUHFURx#inventorySingleTag()
     */
    @Override
    public synchronized UHFTAGInfo inventorySingleTag() {
        // Because every method shares the instance lock, a slow single read here holds up every
        // other call on this object until it returns.
        if (getIUHFURx() != null) {
            return getIUHFURx().inventorySingleTag();
        } else {
            return null;
        }
    }

    /**
     * 判断是否正在盘存
     *
     * @see com.rscja.deviceapi.interfaces.IUHFURx#isInventorying()
     */
    @Override
    public synchronized boolean isInventorying() {
        if (getIUHFURx() != null) {
            return getIUHFURx().isInventorying();
        } else {
            return false;
        }
    }

    /**
     * 设置继电器状态
     *
     * @param mode 继电器状态
     * @see com.rscja.deviceapi.interfaces.IUHFURx#setRelayStatus(byte)
     */
    @Override
    public synchronized boolean setRelayStatus(byte mode) {
        // The relay byte is forwarded unchanged; the matching getInputStatus returns the
        // transport's byte array or null.
        if (getIUHFURx() != null) {
            return getIUHFURx().setRelayStatus(mode);
        } else {
            return false;
        }
    }

    /**
     * 获取输入状态
     *
     * @see com.rscja.deviceapi.interfaces.IUHFURx#getInputStatus()
     */
    @Override
    public synchronized byte[] getInputStatus() {
        if (getIUHFURx() != null) {
            return getIUHFURx().getInputStatus();
        } else {
            return null;
        }
    }

    /**
     * 设置TagFocus功能
     *
     * @param enable true 开启 ，false 关闭
     * @see com.rscja.deviceapi.interfaces.IUHFURx#setTagFocus(boolean)
     */
    @Override
    public synchronized boolean setTagFocus(boolean enable) {
        if (getIUHFURx() != null) {
            return getIUHFURx().setTagFocus(enable);
        } else {
            return false;
        }
    }

    /**
     * 进入升级模式
     */
    @Override
    public synchronized boolean uhfJump2Boot() {
        // The method names and docs lay out an upgrade sequence: jump to boot, uhfStartUpdate,
        // uhfUpdating for each block, then uhfStopUpdate. This class does not enforce that order,
        // and the lock covers only single calls, so another thread's call can fall between steps.
        if (getIUHFURx() != null) {
            return getIUHFURx().uhfJump2Boot();
        } else {
            return false;
        }
    }

    /**
     * 进入STM32升级模式
     */
    @Deprecated
    @Override
    public synchronized boolean uhfJump2BootSTM32() {
        // Deprecated, but it still forwards like the others; uhfJump2Boot(int) at the end of the
        // class is the variant that takes a hardware version.
        if (getIUHFURx() != null) {
            return getIUHFURx().uhfJump2BootSTM32();
        } else {
            return false;
        }
    }

    /**
     * 开始发送升级数据
     */
    @Override
    public synchronized boolean uhfStartUpdate() {
        if (getIUHFURx() != null) {
            return getIUHFURx().uhfStartUpdate();
        } else {
            return false;
        }
    }

    /**
     * 发送升级文件数据
     *
     * @param datas 发送的数据
     */
    @Override
    public synchronized boolean uhfUpdating(byte[] datas) {
        // datas goes to the transport as-is; no length check or copy is made here.
        if (getIUHFURx() != null) {
            return getIUHFURx().uhfUpdating(datas);
        } else {
            return false;
        }
    }

    /**
     * 停止发送升级数据
     */
    @Override
    public synchronized boolean uhfStopUpdate() {
        if (getIUHFURx() != null) {
            return getIUHFURx().uhfStopUpdate();
        } else {
            return false;
        }
    }

    /**
     * 读取模块温度
     *
     * @see IUHFURx#getTemperature()
     */
    @Override
    public synchronized int getTemperature() {
        if (getIUHFURx() != null) {
            return getIUHFURx().getTemperature();
        } else {
            return -1;
        }
    }

    /**
     * 获取天线功率
     *
     * @param ant 天线
     * @see IUHFURx#getAntennaPower(AntennaEnum)
     */
    @Override
    public synchronized int getAntennaPower(AntennaEnum ant) {
        // The single-antenna read falls back to -1, while the no-argument overload below returns
        // null for the whole list.
        if (getIUHFURx() != null) {
            return getIUHFURx().getAntennaPower(ant);
        } else {
            return -1;
        }
    }

    /**
     * 设置天线功率
     *
     * @param ant   天线
     * @param power 功率
     * @see IUHFURx#setAntennaPower(AntennaEnum, int)
     */
    @Override
    public synchronized boolean setAntennaPower(AntennaEnum ant, int power) {
        // The power value is forwarded unchecked for the given antenna.
        if (getIUHFURx() != null) {
            return getIUHFURx().setAntennaPower(ant, power);
        } else {
            return false;
        }
    }

    /**
     * 获取全部天线功率
     *
     * @see com.rscja.deviceapi.interfaces.IUHFURx#getAntennaPower()
     */
    @Override
    public synchronized List<AntennaPowerEntity> getAntennaPower() {
        if (getIUHFURx() != null) {
            return getIUHFURx().getAntennaPower();
        } else {
            return null;
        }
    }

    /**
     * 获取错误代码
     *
     * @see IUHFURx#getErrCode()
     */
    @Override
    public synchronized int getErrCode() {
        // Without a transport it returns -1 rather than a code from the reader.
        if (getIUHFURx() != null) {
            return getIUHFURx().getErrCode();
        } else {
            return -1;
        }
    }

    /**
     * 获取STM32固件版本号
     *
     * @return 版本号字符串
     */
    @Override
    public synchronized String getSTM32Version() {
        if (getIUHFURx() != null) {
            return getIUHFURx().getSTM32Version();
        } else {
            return null;
        }
    }


    /**
     * 设置Select 过滤条件
     *
     * @param bank      过滤的存储区
     * @param startAddr 起始地址
     * @param length    参与过滤的数据长度
     * @param data      掩码数据
     */
    @Override
    public synchronized boolean setFilter(int bank, int startAddr, int length, String data) {
        // bank, startAddr and length are passed through as given; the filtered read, write, erase,
        // lock and kill methods below take their own filter fields per call.
        if (getIUHFURx() != null) {
            return getIUHFURx().setFilter(bank, startAddr, length, data);
        } else {
            return false;
        }
    }

    /**
     * 获取天线连接状态
     */
    @Override
    public synchronized List<AntennaConnectState> getAntennaConnectState() {
        if (getIUHFURx() != null) {
            return getIUHFURx().getAntennaConnectState();
        } else {
            return null;
        }
    }


    /**
     * 获取读写器IP
     */
    @Override
    public synchronized ReaderIPEntity getUhfReaderIP() {
        // getUhfReaderIP and setUhfReaderIP forward the entity; the getter returns null when no
        // transport is selected.
        if (getIUHFURx() != null) {
            return getIUHFURx().getUhfReaderIP();
        } else {
            return null;
        }
    }

    /**
     * 设置读写器IP
     *
     * @param entity
     */
    @Override
    public synchronized boolean setUhfReaderIP(ReaderIPEntity entity) {
        if (getIUHFURx() != null) {
            return getIUHFURx().setUhfReaderIP(entity);
        } else {
            return false;
        }
    }

    /**
     * 获取RF链接配置
     */
    @Override
    public synchronized int getRFLink() {
        if (getIUHFURx() != null) {
            return getIUHFURx().getRFLink();
        } else {
            return -1;
        }
    }

    /**
     * 获取协议
     */
    @Override
    public synchronized int getProtocol() {
        if (getIUHFURx() != null) {
            return getIUHFURx().getProtocol();
        } else {
            return -1;
        }
    }

    /**
     * 读取标签数据
     *
     * @param accessPassword 密码，十六进制字符串格式
     * @param memoryBank     存储区
     * @param address        存储区的起始地址
     * @param dataLen        读取的数据的长度
     */
    @Override
    public synchronized String readData(String accessPassword, int memoryBank,
                                        int address, int dataLen) {
        // Password and address arguments go to the transport untouched; null is returned when no
        // transport is selected.
        if (getIUHFURx() != null) {
            return getIUHFURx().readData(accessPassword, memoryBank, address, dataLen);
        } else {
            return null;
        }
    }

    /**
     * 匹配过滤条件，并读取标签数据
     *
     * @param accessPassword 密码，十六进制字符串格式
     * @param filterBank     过滤的存储区
     * @param filterPtr      过滤的起始地址
     * @param filterCnt      过滤的数据长度
     * @param filterData     过滤的数据
     * @param memoryBank     读取的存储区
     * @param address        读取的起始地址
     * @param dataLen        读取的数据的长度
     */
    @Override
    public synchronized String readData(String accessPassword, int filterBank, int filterPtr, int filterCnt,
                                        String filterData, int memoryBank, int address, int dataLen) {
        // Filter and target fields are forwarded in the order the transport overload declares
        // them; several are adjacent ints, so a swapped argument still compiles.
        if (getIUHFURx() != null) {
            return getIUHFURx().readData(accessPassword, filterBank, filterPtr, filterCnt, filterData, memoryBank, address, dataLen);
        } else {
            return null;
        }
    }


    /**
     * 写标签数据
     *
     * @param accessPassword 访问密码
     * @param memoryBank     存储区
     * @param address        存储区的起始地址
     * @param dataLen        数据的长度
     * @param data           需要写入的数据
     */
    @Override
    public synchronized boolean writeData(String accessPassword,
                                          int memoryBank, int address, int dataLen, String data) {
        // The write result comes straight from the transport; false also covers the case where no
        // transport is selected.
        if (getIUHFURx() != null) {
            return getIUHFURx().writeData(accessPassword, memoryBank, address, dataLen, data);
        } else {
            return false;
        }
    }

    /**
     * 匹配过滤条件，并写标签数据
     *
     * @param accessPassword 访问密码
     * @param filterBank     过滤的存储区
     * @param filterPtr      过滤的起始地址
     * @param filterCnt      过滤的数据长度
     * @param filterData     过滤的数据
     * @param memoryBank     写入的存储区
     * @param address        写入的起始地址
     * @param dataLen        数据的长度
     * @param data           需要写入的数据
     */
    @Override
    public synchronized boolean writeData(String accessPassword, int filterBank, int filterPtr, int filterCnt,
                                          String filterData, int memoryBank, int address, int dataLen, String data) {
        if (getIUHFURx() != null) {
            return getIUHFURx().writeData(accessPassword, filterBank, filterPtr, filterCnt, filterData, memoryBank, address, dataLen, data);
        } else {
            return false;
        }
    }

    /**
     * 匹配过滤条件，写数据到EPC区
     *
     * @param accessPassword 访问密码
     * @param filterBank     过滤的存储区
     * @param filterPtr      过滤的起始地址
     * @param filterCnt      过滤的数据长度
     * @param filterData     过滤的数据
     * @param data           需要写入的数据
     */
    @Override
    public synchronized boolean writeDataToEpc(String accessPassword, int filterBank, int filterPtr, int filterCnt,
                                               String filterData, String data) {
        // The two EPC writers differ only in whether filter fields are sent; both fall back to
        // false.
        if (getIUHFURx() != null) {
            return getIUHFURx().writeDataToEpc(accessPassword, filterBank, filterPtr, filterCnt, filterData, data);
        } else {
            return false;
        }
    }

    /**
     * 写数据到EPC区
     *
     * @param accessPassword 访问密码
     * @param data           需要写入的数据
     */
    @Override
    public synchronized boolean writeDataToEpc(String accessPassword, String data) {
        if (getIUHFURx() != null) {
            return getIUHFURx().writeDataToEpc(accessPassword, data);
        } else {
            return false;
        }
    }


    /**
     * 匹配过滤条件，并擦除标签数据
     *
     * @param accessPassword 访问密码
     * @param filterBank     过滤的存储区
     * @param filterPtr      过滤的起始地址
     * @param filterCnt      过滤的数据长度
     * @param filterData     过滤的数据
     * @param memoryBank     擦除的存储区
     * @param address        擦除的起始地址
     * @param dataLen        擦除的数据的长度
     */
    @Override
    public synchronized boolean eraseData(String accessPassword, int filterBank, int filterPtr, int filterCnt,
                                          String filterData, int memoryBank, int address, int dataLen) {
        // Erase with a filter; the four-argument eraseData overload further down takes a password,
        // flagOption, address and len instead.
        if (getIUHFURx() != null) {
            return getIUHFURx().eraseData(accessPassword, filterBank, filterPtr, filterCnt, filterData, memoryBank, address, dataLen);
        } else {
            return false;
        }
    }

    /**
     * 生成锁定码
     */
    @Override
    public synchronized String generateLockCode(ArrayList<Integer> lock, int act) {
        // Even building a lock code needs a selected transport, because the delegate does the
        // work; without one it returns null.
        if (getIUHFURx() != null) {
            return getIUHFURx().generateLockCode(lock, act);
        } else {
            return null;
        }
    }

    /**
     * 匹配过滤条件，并锁定标签
     *
     * @param accessPassword 访问密码
     * @param filterBank     过滤的存储区
     * @param filterPtr      过滤的起始地址
     * @param filterCnt      过滤的数据长度
     * @param filterData     过滤的数据
     * @param lockCode       锁定码
     */
    @Override
    public synchronized boolean lockMem(String accessPassword, int filterBank, int filterPtr, int filterCnt,
                                        String filterData, String lockCode) {
        // The lock code is usually the string from generateLockCode above and is forwarded as
        // given.
        if (getIUHFURx() != null) {
            return getIUHFURx().lockMem(accessPassword, filterBank, filterPtr, filterCnt, filterData, lockCode);
        } else {
            return false;
        }
    }

    /**
     * 锁定标签
     *
     * @param accessPassword 访问密码
     * @param lockCode       锁定码
     */
    @Override
    public synchronized boolean lockMem(String accessPassword, String lockCode) {
        if (getIUHFURx() != null) {
            return getIUHFURx().lockMem(accessPassword, lockCode);
        } else {
            return false;
        }
    }

    /**
     * 恢复出厂默认值
     */
    @Override
    public synchronized boolean factoryReset() {
        // Forwarded like the rest; this class keeps no settings of its own to restore, apart from
        // the stored callbacks, which stay in place.
        if (getIUHFURx() != null) {
            return getIUHFURx().factoryReset();
        } else {
            return false;
        }
    }

    /**
     * 销毁标签
     *
     * @param accessPassword 密码，十六进制字符串格式
     */
    @Override
    public synchronized boolean killTag(String accessPassword) {
        // killTag with only a password and the filtered overload below both return the transport's
        // result, or false without a transport.
        if (getIUHFURx() != null) {
            return getIUHFURx().killTag(accessPassword);
        } else {
            return false;
        }
    }

    /**
     * 匹配过滤条件，并销毁标签
     *
     * @param accessPassword 访问密码
     * @param filterBank     过滤的存储区
     * @param filterPtr      过滤的起始地址
     * @param filterCnt      过滤的数据长度
     * @param filterData     过滤的数据
     */
    @Override
    public synchronized boolean killTag(String accessPassword, int filterBank, int filterPtr, int filterCnt, String filterData) {
        if (getIUHFURx() != null) {
            return getIUHFURx().killTag(accessPassword, filterBank, filterPtr, filterCnt, filterData);
        } else {
            return false;
        }
    }

    /**
     * 设置触发工作模式参数
     *
     * @param isSwitchSaveMode 工作方式
     * @param duration         读卡时间
     * @param time             在触发位置停留的时间
     * @param isUartShow       是否通信口输出标签信息
     */
    @Override
    public synchronized boolean setTriggerWorkModePara(int isSwitchSaveMode, int duration, int time, int isUartShow) {
        // The four ints are forwarded in their given order; getTriggerWorkModePara returns the
        // transport's array or null.
        if (getIUHFURx() != null) {
            return getIUHFURx().setTriggerWorkModePara(isSwitchSaveMode, duration, time, isUartShow);
        } else {
            return false;
        }
    }

    @Override
    public synchronized int[] getTriggerWorkModePara() {
        if (getIUHFURx() != null) {
            return getIUHFURx().getTriggerWorkModePara();
        } else {
            return null;
        }
    }

    @Override
    public synchronized boolean uhfBlockPermalock(String accessPassword, int filterBank, int filterPtr, int filterCnt,
                                                  String filterData, int readLock, int memoryBank, int startBlock,
                                                  int blockRange, byte[] mask) {
        // Every block-permalock field, including the mask array, is passed through with no check
        // here.
        if (getIUHFURx() != null) {
            return getIUHFURx().uhfBlockPermalock(accessPassword, filterBank, filterPtr, filterCnt, filterData, readLock, memoryBank, startBlock, blockRange, mask);
        } else {
            return false;
        }
    }

    @Override
    public synchronized boolean blockWriteData(String accessPassword, int filterBank, int filterPtr, int filterCnt,
                                               String filterData, int memoryBank, int address, int dataLen, String data) {
        // Block write takes the same filter-and-target fields as writeData and forwards them in
        // the same order.
        if (getIUHFURx() != null) {
            return getIUHFURx().blockWriteData(accessPassword, filterBank, filterPtr, filterCnt, filterData, memoryBank, address, dataLen, data);
        } else {
            return false;
        }
    }

    @Override
    public synchronized boolean eraseData(String password, int flagOption, int address, int len) {
        if (getIUHFURx() != null) {
            return getIUHFURx().eraseData(password, flagOption, address, len);
        } else {
            return false;
        }
    }

    @Override
    public synchronized boolean setFastInventoryMode(FastInventoryEntity entity) {
        // The fast-inventory entity is set and read through the transport; the getter returns null
        // without one.
        if (getIUHFURx() != null) {
            return getIUHFURx().setFastInventoryMode(entity);
        } else {
            return false;
        }
    }

    @Override
    public synchronized FastInventoryEntity getFastInventoryMode() {
        if (getIUHFURx() != null) {
            return getIUHFURx().getFastInventoryMode();
        } else {
            return null;
        }
    }

    @Override
    public synchronized boolean startInventoryTag(InventoryParameter parameter) {
        // Parameterised start of inventory; like the no-argument form, it returns false when no
        // transport is selected.
        if (getIUHFURx() != null) {
            return getIUHFURx().startInventoryTag(parameter);
        } else {
            return false;
        }
    }

    @Override
    public synchronized boolean setEPCAndTIDUserMode(InventoryModeEntity entity) {
        if (getIUHFURx() != null) {
            return getIUHFURx().setEPCAndTIDUserMode(entity);
        } else {
            return false;
        }
    }

    @Override
    public synchronized InventoryModeEntity getEPCAndTIDUserMode() {
        // Returns the transport's InventoryModeEntity, or null when no transport is selected.
        if (getIUHFURx() != null) {
            return getIUHFURx().getEPCAndTIDUserMode();
        } else {
            return null;
        }
    }

    @Override
    public synchronized boolean uhfJump2Boot(int hardwareVersion) {
        // The hardware version is forwarded unchanged.
        if (getIUHFURx() != null) {
            return getIUHFURx().uhfJump2Boot(hardwareVersion);
        } else {
            return false;
        }
    }

    /**
     * 管理多台绑定设备
     */
    public static class ManageMultipleDevice {
        /**
         * Readers are keyed by IP string, and each value is its own network transport, separate
         * from the outer singleton's, so the outer selectors never touch these readers.
         */
        private HashMap<String, IUHFURx> mDeviceMap;
        /**
         * The context given to each reader's init by connectAll; it is kept for the life of the
         * manager.
         */
        private Context mContext;

        /**
         * Starts empty; no reader connects until connectAll.
         */
        public ManageMultipleDevice(Context context) {
            mDeviceMap = new HashMap<String, IUHFURx>();
            mContext = context;
        }

        /**
         * 添加设备
         *
         * @param ip
         * @param port
         * @return true
         */
        public synchronized boolean addDevice(String ip, int port) {
            // The duplicate check runs before address validation. Both failures throw
            // RuntimeException rather than returning false, so a normal return is always true.
            if (mDeviceMap.containsKey(ip)) {
                throw new RuntimeException("device already exists!");
            }
            if (!StringUtility.isIP(ip)) {
                throw new RuntimeException("Invalid ip address:" + ip);
            }

            // The reader only receives its address here. It is not connected until connectAll, or
            // init on the object that getDevice returns.
            RFIDWithUHFUrxNetwork device = new RFIDWithUHFUrxNetwork();
            device.setIPAndPort(ip, port);

            // Entries are keyed by ip alone, so port is not part of the identity. A later add with
            // the same ip is rejected above.
            mDeviceMap.put(ip, device);
            return true;
        }

        /**
         * 删除设备
         *
         * @param ip
         */
        public synchronized boolean removeDevice(String ip) {
            // Returns false for an unknown ip without throwing; a known reader is freed before it
            // is dropped.
            boolean status;
            if (!mDeviceMap.containsKey(ip)) {
                return false;
            }

            mDeviceMap.get(ip).free();
            // Only non-null transports are ever stored, so remove returns one here and status is
            // true whenever the key existed.
            status = mDeviceMap.remove(ip) != null;
            return status;
        }

        /**
         * 删除所有设备
         */
        public synchronized boolean removeAllDevice() {
            // Frees every reader first and clears the map after the loop, because removing entries
            // inside the keySet loop would throw ConcurrentModificationException.
            for (String key : mDeviceMap.keySet()) {
                mDeviceMap.get(key).free();
            }
            mDeviceMap.clear();
            return true;
        }

        /**
         * 获取已添加的某台设备
         *
         * @param ip
         */
        public synchronized IUHFURx getDevice(String ip) {
            // Returns null for an unknown ip. The result is the stored reader itself, so calls on
            // it act on the device in the map.
            return mDeviceMap.get(ip);
        }

        /**
         * 判断是否存在该设备
         *
         * @param ip
         * @return true 存在该设备 ，false 不存在该设备
         */
        public synchronized boolean isDeviceExist(String ip) {
            // Same answer as getDevice(ip) != null, since no null values are stored.
            return mDeviceMap.containsKey(ip) ? true : false;
        }

        /**
         * 获取已添加的设备数
         */
        public synchronized int getDeviceCount() {
            // Counts added readers whether or not they are connected.
            return mDeviceMap.size();
        }

        /**
         * 连接全部设备
         */
        public synchronized void connectAll() {
            // Each init result is ignored, so a reader that fails to connect is not reported here;
            // check that reader's getConnectStatus or its callback.
            for (String key : mDeviceMap.keySet()) {
                mDeviceMap.get(key).init(mContext);
            }
        }

        /**
         * 断开全部设备
         */
        public synchronized void disconnectAll() {
            // Unlike removeAllDevice, the entries stay in the map, so connectAll can reconnect
            // them later.
            for (String key : mDeviceMap.keySet()) {
                mDeviceMap.get(key).free();
            }
        }

        /**
         * 设置全部设备的连接状态回调
         *
         * @param callback
         */
        public synchronized void setConnectionStatusCallbackAll(ConnectionStatusCallback callback) {
            // One callback is shared by every reader. Only readers already added receive it,
            // because the manager stores no callback, so a device added later needs its own call.
            for (String key : mDeviceMap.keySet()) {
                mDeviceMap.get(key).setConnectionStatusCallback(callback);
            }
        }

        /**
         * 设置全部设备盘库回调
         *
         * @param callback
         */
        public synchronized void setInventoryCallbackAll(IUHFInventoryCallback callback) {
            // Same rule as setConnectionStatusCallbackAll: readers added afterwards do not get
            // this inventory callback.
            for (String key : mDeviceMap.keySet()) {
                mDeviceMap.get(key).setInventoryCallback(callback);
            }
        }
    }

}
