package com.rscja.deviceapi;

import android.content.Context;

import com.rscja.CWDeviceInfo;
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
import com.rscja.deviceapi.interfaces.IRFIDWithUHFA8NetWork;
import com.rscja.deviceapi.interfaces.IUHFInventoryCallback;
import com.rscja.deviceapi.interfaces.IUpgradeProgress;
import com.rscja.team.qcom.deviceapi.y;

import java.util.ArrayList;
import java.util.List;

/**
 * UHF NET模块处理类
 *
 */
@Deprecated
public class RFIDWithUHFA8NetWork implements IRFIDWithUHFA8NetWork {
    /**
     * Stays null unless the constructor picks the team-2 implementation; every method below
     * dereferences it without a check, so on any other team each call throws NullPointerException.
     */
    private IRFIDWithUHFA8NetWork reader = null;
    /**
     * Log tag; nothing in this class reads it.
     */
    private String TAG = "RFIDWithUHFNetworkA4";

    /**
     * The implementation is chosen once, here, from the device team; nothing can replace it later.
     */
    public RFIDWithUHFA8NetWork() {
        // Only team 2 has an implementation; other teams leave the reader unset
        if (CWDeviceInfo.getDeviceInfo().getTeam() == 2) {
            // The concrete reader comes from the qcom team package; all calls in this class are
            // forwarded to this one instance.
            reader = new y();
            return;
        }
        // This second lookup's result is discarded, so it has no effect on reader, which stays
        // null on this path.
        CWDeviceInfo.getDeviceInfo().getTeam();
    }

    /**
     * 块写入
     *
     * @param epc            条码号
     * @param memBank        存储区数值
     * @param ptr
     * @param cnt
     * @param passWord
     * @param enPtr
     * @param len
     * @param psdLen
     * @param result
     * @return 是否成功
     */
    @Override
    public boolean blockWriteData(String epc, int memBank, int ptr, int cnt, String passWord, int enPtr, int len, int psdLen, String result) {
        // Forwarded unchanged; the wrapper checks no argument, so validation of lengths and
        // offsets, and failure reporting, happen in the reader.
        return reader.blockWriteData(epc, memBank, ptr, cnt, passWord, enPtr, len, psdLen, result);
    }

    /**
     * 关闭Wifi
     */
    @Override
    public boolean closeWifi() {
        return reader.closeWifi();
    }

    /**
     * 关闭蜂鸣器
     */
    @Override
    public boolean disableBeep() {
        return reader.disableBeep();
    }


    /**
     * 开启蜂鸣器
     */
    @Override
    public boolean enableBeep() {
        return reader.enableBeep();
    }

    /**
     * 标签擦除
     *
     * @param memBank  存储区
     * @param ptr      数据区起始地址
     * @param cnt      操作的字长
     * @param passWord 存取密码
     * @return 是否成功
     */
    @Override
    public boolean eraseData(String epc, int memBank, int ptr, int cnt, String passWord, int enPtr, int len, int psdLen) {
        // Same forwarding as blockWriteData: ptr and cnt pass through unchecked, and the boolean
        // comes straight from the reader.
        return reader.eraseData(epc, memBank, ptr, cnt, passWord, enPtr, len, psdLen);
    }

    @Override
    public boolean factoryReset() {
        // Returns the reader's result unchanged; nothing in this wrapper is reset along with the
        // device.
        return reader.factoryReset();
    }

    /**
     * 释放RFID
     */
    @Override
    public synchronized boolean free() {
        // Synchronized on this wrapper, like init, so free and init never overlap through the same
        // wrapper; other methods take no lock, so they can still run during either.
        return reader.free();
    }

    /**
     * 生成锁标签
     *
     * @param lockRegions
     * @param pwd
     * @return
     */
    @Override
    public String generateLockCode(ArrayList<Integer> lockRegions, int pwd) {
        // Builds the lock code without touching a tag; the result is what lockMem-style calls take
        // as input.
        return reader.generateLockCode(lockRegions, pwd);
    }

    /**
     * Get the current state of the connected antenna port
     *
     * @return
     */
    @Override
    public List<AntennaState> getANT() {
        return reader.getANT();
    }

    /**
     * 返回Android设备的硬件版本号
     */
    @Override
    public String getAndroidDeviceHardwareVersion() {
        return reader.getAndroidDeviceHardwareVersion();
    }

    @Override
    public int getAntennaPower(AntennaEnum antennaEnum) {
        // Reads one antenna; getAntennaPower with no arguments returns all antennas as a list.
        return reader.getAntennaPower(antennaEnum);
    }

    /**
     * 查询同频干扰
     *
     * @return
     */
    @Override
    public int getCW() {
        // Returned as a raw int from the reader; this wrapper does not interpret it.
        return reader.getCW();
    }

    @Override
    public ConnectionStatus getConnectStatus() {
        return reader.getConnectStatus();
    }

    /**
     * Get csn.
     *
     * @return csn
     */
    @Override
    public String getCsn() {
        return reader.getCsn();
    }

    /**
     * get reading EPCTID model information
     *
     * @return
     */
    @Override
    public InventoryModeEntity getEPCAndTIDUserMode() {
        return reader.getEPCAndTIDUserMode();
    }

    /**
     * Get Ethernet IP configuration
     *
     * @return
     */
    @Override
    public String getEthernetIpConfig() {
        return reader.getEthernetIpConfig();
    }

    /**
     * Get Ethernet mac
     *
     * @return
     */
    @Override
    public String getEthernetMac() {
        return reader.getEthernetMac();
    }

    @Override
    public FastInventoryEntity getFastInventoryMode() {
        return reader.getFastInventoryMode();
    }

    /**
     * acquisition frequency
     *
     * @return
     */
    @Override
    public int getFrequencyMode() {
        return reader.getFrequencyMode();
    }

    @Override
    public Gen2Entity getGen2() {
        return reader.getGen2();
    }

    /**
     * To obtain the RF protocol
     *
     * @return
     */
    @Override
    public int getProtocol() {
        return reader.getProtocol();
    }

    @Override
    public int getRFLink() {
        return reader.getRFLink();
    }

    @Override
    public ReaderIPEntity getReaderCurrentIp() {
        return reader.getReaderCurrentIp();
    }

    /**
     * Gets the integer value of the temperature
     *
     * @return
     */
    @Override
    public int getTemperature() {
        // Returned as a raw int from the reader; the unit is not converted here.
        return reader.getTemperature();
    }

    @Override
    public String getUHFServiceVersion() {
        return reader.getUHFServiceVersion();
    }

    /**
     * get version information
     *
     * @return
     */
    @Override
    public String getVersion() {
        return reader.getVersion();
    }

    /**
     * Obtain WiFi information
     *
     * @return
     */
    @Override
    public String getWifiInfo() {
        return reader.getWifiInfo();
    }

    /**
     * WIFI configuration information was obtained
     *
     * @return
     */
    @Override
    public String getWifiIpConfig() {
        return reader.getWifiIpConfig();
    }

    /**
     * 初始化RFID
     */
    @Override
    public synchronized boolean init(Context context) {
        // Must succeed before the tag, network and GPIO calls; this wrapper does not track whether
        // init ran, it only serialises init against free.
        return reader.init(context);
    }

    @Override
    public List<GPIStateEntity> inputStatus() {
        return reader.inputStatus();
    }

    /**
     * 识别标签
     *
     * @return
     */
    @Override
    public UHFTAGInfo inventorySingleTag() {
        return reader.inventorySingleTag();
    }

    @Override
    public boolean isEnableBeep() {
        return reader.isEnableBeep();
    }

    /**
     * Determine whether the module is in the ISO18000-6C tag inventory state
     */
    @Override
    public boolean isInventorying() {
        return reader.isInventorying();
    }

    /**
     * 灭活标签
     *
     * @param epc
     * @return
     */
    @Override
    public boolean killTag(String epc) {
        return reader.killTag(epc);
    }

    /**
     * 标签锁定
     *
     * @param epc
     * @param lockBank
     * @param ptr
     * @param cnt
     * @param pwd
     * @param enPtr
     * @return
     */
    @Override
    public boolean lockMem(String epc, int lockBank, int ptr, int cnt, String pwd, String enPtr) {
        // enPtr is a String here, unlike the int enPtr in the block write and erase calls.
        return reader.lockMem(epc, lockBank, ptr, cnt, pwd, enPtr);
    }

    /**
     * Open WiFi
     */
    @Override
    public boolean openWifi() {
        return reader.openWifi();
    }

    @Override
    public boolean output3Off() {
        return reader.output3Off();
    }

    @Override
    public boolean output3On() {
        return reader.output3On();
    }

    @Override
    public boolean output4Off() {
        return reader.output4Off();
    }

    @Override
    public boolean output4On() {
        return reader.output4On();
    }

    /**
     * Set GPO outputs on or off
     */
    @Override
    public void outputOnAndOff(List<GPOEntity> gpoEntities) {
        // No return value, so a failed GPO switch cannot be detected through this call.
        reader.outputOnAndOff(gpoEntities);
    }

    /**
     * 读取标签
     *
     * @param accessPwd
     * @param epcBank
     * @param address
     * @param dataLen
     * @return
     */
    @Override
    public String readData(String accessPwd, int epcBank, int address, int dataLen) {
        return reader.readData(accessPwd, epcBank, address, dataLen);
    }

    /**
     * 单步模式时，从缓存取出一次识别到的标签UHFrTagInfo对象，如果缓存没有新的标签，则该方法会阻塞调用直到识别到标签或者调用了stopInventory().
     *
     * @return
     */
    @Override
    @Deprecated
    public UHFTAGInfo readTagFromBuffer() {
        // Per its doc this can block until a tag is read or stopInventory is called; call
        // stopInventory from another thread to release it.
        return reader.readTagFromBuffer();
    }

    @Override
    public void readyUpgradeUHFService() {
        reader.readyUpgradeUHFService();
    }

    /**
     * 重启设备
     *
     * @return
     */
    @Override
    public boolean rebootDevice() {
        // Rebooting the device will likely drop the network link; getConnectStatus reports the
        // state afterwards.
        return reader.rebootDevice();
    }

    /**
     * Set the connected antenna port
     *
     * @param antennaStates
     * @return
     */
    @Override
    public boolean setANT(List<AntennaState> antennaStates) {
        // Passes the list as given; an empty list or null is neither rejected nor replaced here.
        return reader.setANT(antennaStates);
    }

    /**
     * 设置某根天线的功率，注意天线功率至少要设置一根
     *
     * @return
     */
    @Override
    public boolean setAntennaPower(AntennaEnum antenna, int value) {
        // Per its doc at least one antenna must keep a power setting; this wrapper does not
        // enforce that.
        return reader.setAntennaPower(antenna, value);
    }

    /**
     * 关闭灯光、声音提醒
     */
    @Override
    public void setBuzzerOff() {
        reader.setBuzzerOff();
    }

    @Override
    public void setBuzzerOn(int onMs) {
        // onMs is forwarded unchanged; a zero or negative value is not checked here.
        reader.setBuzzerOn(onMs);
    }

    /**
     * 设置同频干扰
     *
     * @param cw
     * @return 如果成功，则返回true。失败返回false
     */
    @Override
    public boolean setCW(int cw) {
        return reader.setCW(cw);
    }

    @Override
    public void setConnectionStatusCallback(ConnectionStatusCallback<Object> connectionStatusCallback) {
        reader.setConnectionStatusCallback(connectionStatusCallback);
    }

    /**
     * Set csn.
     *
     * @param pwd csn
     * @return
     */
    @Override
    public boolean setCsn(String pwd) {
        return reader.setCsn(pwd);
    }

    /**
     * Set the EPCTID model of reading
     *
     * @return
     */
    @Override
    public boolean setEPCAndTIDMode() {
        return reader.setEPCAndTIDMode();
    }

    /**
     * Set reading EPCTID model information (this method is not recommended to be called)
     *
     * @param memoryBank memory area
     * @param startAddr  start address
     * @return
     */
    @Override
    public boolean setEPCAndTIDUserMode(int memoryBank, int startAddr) {
        return reader.setEPCAndTIDUserMode(memoryBank, startAddr);
    }

    @Override
    public boolean setEPCAndTIDUserMode(InventoryModeEntity inventoryModeEntity) {
        // Unlike its siblings this overload never reaches the reader and always returns false,
        // whatever entity is passed, including null.
        return false;
    }

    /**
     * Set EPC mode
     *
     * @return
     */
    @Override
    public boolean setEPCMode() {
        return reader.setEPCMode();
    }

    /**
     * Set Ethernet IP information
     *
     * @return
     */
    @Override
    public boolean setEthernetConfigInfo(ReaderIPEntity readerIPEntity) {
        return reader.setEthernetConfigInfo(readerIPEntity);
    }

    /**
     * Set Ethernet IP dynamic distribution
     *
     * @return
     */
    @Override
    public boolean setEthernetIpDynamicAssign() {
        return reader.setEthernetIpDynamicAssign();
    }

    @Override
    public boolean setFastID(boolean isOpen) {
        return reader.setFastID(isOpen);
    }

    /**
     * 单步/连续识别模式
     *
     * @param fastInventoryEntity FastInventoryEntity
     * @return
     */
    @Override
    public boolean setFastInventoryMode(FastInventoryEntity fastInventoryEntity) {
        return reader.setFastInventoryMode(fastInventoryEntity);
    }

    @Override
    public boolean setFilter(int savedBank, int startAddr, int dataLen, String data) {
        return reader.setFilter(savedBank, startAddr, dataLen, data);
    }

    @Override
    public boolean setFreHop(float value) {
        // Takes a float, unlike the int region given to setFrequencyMode.
        return reader.setFreHop(value);
    }

    @Override
    public boolean setFrequencyMode(int region) {
        return reader.setFrequencyMode(region);
    }

    @Override
    public void setGPIStateCallback(IGPIStateCallback iGPIStateCallback) {
        reader.setGPIStateCallback(iGPIStateCallback);
    }

    @Override
    public void setGPIStateReverse(boolean isReverse) {
        // Changes how GPI states are reported to the callback from setGPIStateCallback.
        reader.setGPIStateReverse(isReverse);
    }

    /**
     * Set the Gen2 parameters
     *
     * @return
     */
    @Override
    public boolean setGen2(Gen2Entity gen2Entity) {
        return reader.setGen2(gen2Entity);
    }

    @Override
    public void setIPAndPort(String ip, int port) {
        // Returns nothing; whether the address is valid only shows up in later calls such as init
        // or getConnectStatus.
        reader.setIPAndPort(ip, port);
    }

    /**
     * 设置盘点结果回调
     *
     * @param callback
     */
    @Override
    public void setInventoryCallback(IUHFInventoryCallback callback) {
        // Passed through as given; the wrapper keeps no copy, so replacing it later affects only
        // what the reader does with the new one.
        reader.setInventoryCallback(callback);
    }

    /**
     * 设置RF协议
     *
     * @return
     */
    @Override
    public boolean setProtocol(int model) {
        return reader.setProtocol(model);
    }

    @Override
    public boolean setRFLink(int port) {
        return reader.setRFLink(port);
    }


    /**
     * Sets whether to tag focus
     *
     * @return
     */
    @Override
    public boolean setTagFocus(boolean focus) {
        return reader.setTagFocus(focus);
    }

    @Override
    public boolean setUHFServicePort(int port) {
        return reader.setUHFServicePort(port);
    }

    @Override
    public void setUpgradeProgress(IUpgradeProgress iUpgradeProgress) {
        reader.setUpgradeProgress(iUpgradeProgress);
    }

    /**
     * Only hands the bytes to the reader; the upgrade itself happens in startUpgradeUHFService,
     * which per the reader's method order follows readyUpgradeUHFService and this data call.
     */
    @Override
    public boolean setUpgradeUHFServiceData(byte[] apkBuf) {
        return reader.setUpgradeUHFServiceData(apkBuf);
    }

    /**
     * Set wifi configuration information
     *
     * @return
     */
    @Override
    public boolean setWifiConfigInfo(WifiConfig wifiConfig) {
        return reader.setWifiConfigInfo(wifiConfig);
    }

    /**
     * Scan EPC number
     *
     * @return
     */
    @Override
    public boolean startInventoryTag() {
        // Starts continuous inventory; results go to the callback set by setInventoryCallback, so
        // set it first or results are not delivered to this caller.
        return reader.startInventoryTag();
    }

    @Override
    public boolean startUpgradeUHFService() {
        return reader.startUpgradeUHFService();
    }

    /**
     * Stop scanning EPC number
     *
     * @return
     */
    @Override
    public boolean stopInventory() {
        // The call that releases a caller blocked in readTagFromBuffer; it is not synchronized
        // here, so it can run while another thread waits.
        return reader.stopInventory();
    }

    /**
     * Tag Block Lock
     */
    @Override
    public boolean uhfBlockPermalock(String epc, int memBank, int ptr, int cnt, String passWord, int enPtr, int len, int psdLen, int isLock, byte[] mData) {
        // isLock and mData pass through unchanged; the wrapper gives them no meaning.
        return reader.uhfBlockPermalock(epc, memBank, ptr, cnt, passWord, enPtr, len, psdLen, isLock, mData);
    }

    /**
     * 进入UHF boot模式
     */
    @Override
    public boolean uhfJump2Boot() {
        return reader.uhfJump2Boot();
    }

    @Override
    public boolean uhfJump2Boot(int model) {
        return reader.uhfJump2Boot(model);
    }

    @Override
    public boolean uhfStartUpdate() {
        return reader.uhfStartUpdate();
    }

    @Override
    public boolean uhfStopUpdate() {
        return reader.uhfStopUpdate();
    }

    @Override
    public boolean uhfUpdating(byte[] apkBuf) {
        // Sends one chunk of update data; uhfJump2Boot, uhfStartUpdate, uhfUpdating and
        // uhfStopUpdate are separate calls, and this wrapper does not check their order.
        return reader.uhfUpdating(apkBuf);
    }

    /**
     * @param psd     进行操作时的密码
     * @param epcBank 存储区
     * @param ptr     数据区起始地址
     * @param cnt     操作的字长
     * @param data1   写入的内容
     * @return
     */
    @Override
    public boolean writeData(String psd, int epcBank, int ptr, int cnt, String data1) {
        return reader.writeData(psd, epcBank, ptr, cnt, data1);
    }

    @Override
    public boolean writeData(String epc, int memBank, int ptr, int cnt, String passWord, int enPtr, int len, int psdLen, String result) {
        return reader.writeData(epc, memBank, ptr, cnt, passWord, enPtr, len, psdLen, result);
    }

    /**
     * 写EPC号
     *
     * @param accessPassword
     * @param result         No longer in the EPC area, the tag can write EPC directly without using this
     * @return
     */
    @Override
    public boolean writeDataToEpc(String besWriteEpc, int memBank, int ptr, int wordCnt, String accessPassword, String result) {
        // Writes an EPC with an explicit bank, offset and word count; the two-string overload
        // below only takes old and new EPC values.
        return reader.writeDataToEpc(besWriteEpc, memBank, ptr, wordCnt, accessPassword, result);
    }

    /**
     * 写EPC号 老的接口已经废除，现在调用接口可直接写EPC。
     *
     * @param oldEpcString 老EPC值
     * @param newEpcString 要写到标签中的新EPC值
     * @return
     */
    @Override
    public boolean writeDataToEpc(String oldEpcString, String newEpcString) {
        // Per its doc the old interface is retired and writes the EPC directly; both strings pass
        // through unchanged.
        return reader.writeDataToEpc(oldEpcString, newEpcString);
    }


    /**
     * The short erase form takes no password or mask fields; any default the reader uses for them
     * is not applied here.
     */
    @Override
    public boolean eraseData(String epc, int memBank, int ptr, int cnt) {
        return reader.eraseData(epc, memBank, ptr, cnt);
    }

    @Override
    public List<AntennaPowerEntity> getAntennaPower() {
        return reader.getAntennaPower();
    }

    @Override
    public boolean killTag(String accessPassword, int memBank, int ptr, int cnt, String killPassword) {
        // This overload uses a separate access password and kill password, unlike killTag(String
        // epc).
        return reader.killTag(accessPassword, memBank, ptr, cnt, killPassword);
    }


    @Override
    public boolean lockMem(String epc, String accessPassword) {
        // This two-argument form takes only the EPC and access password and passes them unchanged.
        return reader.lockMem(epc, accessPassword);
    }

    @Override
    public String readData(String epc, int memBank, int ptr, int cnt, String password, int id, int group, int lenMask) {
        // This overload reads by EPC with extra id, group and lenMask fields, whereas the
        // four-argument readData takes only the access password.
        return reader.readData(epc, memBank, ptr, cnt, password, id, group, lenMask);
    }

}
