package com.rscja.deviceapi.interfaces;

import com.rscja.deviceapi.BleDevice;
import com.rscja.deviceapi.entity.Gen2Entity;
import com.rscja.deviceapi.entity.InventoryModeEntity;
import com.rscja.deviceapi.entity.UHFTAGInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Blocking calls here report failure through a false, null or int value, not through exceptions,
 * as their return types show. The interface leaves it to implementations to require a connected
 * state.
 */
public interface IBleDevice {

    /**
     * 设置连接状态监听回调，监听操作后的连接状态
     * @param connectionStatusCallback 回调
     */
    void setConnectionStatusCallback(ConnectionStatusCallback<Object> connectionStatusCallback);

    /**
     * 蓝牙 开始连接设备
     * @param callback 连接返回回调
     */
    void connect(ConnectionStatusCallback<Object> callback);

    /**
     * 蓝牙 开始连接设备
     */
    void connect();

    /**
     * 蓝牙 开始断开连接
     */
    void disconnect();

    /**
     * 获取连接设备状态
     * @return
     */
    public ConnectionStatus getConnectStatus();

    /**
     * 获取蓝牙设备信息
     * @return 蓝牙设备信息
     */
    BleDevice.BleDeviceInfo getBleDeviceInfo();

    /**
     * 获取蓝牙硬件版本
     * @return 蓝牙硬件版本
     */
    String getBleHardwareVersion();

    /***
     * 获取蓝牙固件版本信息
     * @return
     */
    HashMap<String,String> getBluetoothVersion();

    /**
     * 蓝牙同步获取设备电量
     * @return 当前电量
     */
    public int getBattery();

    //**********************************************************************************************
    //  + 设置蓝牙标签盘点事件
    //**********************************************************************************************

    /**
     * 蓝牙 是否正在连续盘点标签
     *
     * @return ture:在盘点，false:未在盘点
     */
    boolean isInventorying();

    /**
     * 设置盘点的回调
     *
     * @param inventoryCallback 回调
     */
    void setInventoryCallback(IUHFInventoryCallback inventoryCallback);

    /**
     * 蓝牙 单次盘点标签
     *
     * @return UHFTAGInfo
     */
    UHFTAGInfo inventorySingleTag();

    /**
     * 蓝牙 开始连续盘点标签
     *
     * @return true:设置成功,false:设置失败
     */
    boolean startInventoryTag();

    /**
     * 蓝牙 结束连续盘点标签
     *
     * @return true:设置成功,false:设置失败
     */
    boolean stopInventory();


    //**********************************************************************************************
    //  + 设置蓝牙标签寻标签任务Event
    //**********************************************************************************************

    /**
     * 蓝牙 开始寻标签
     *
     * @param epc               EPC值
     * @param memBank           内存区
     * @param ptr               偏移量
     * @param iuhfLocationCallback 寻标签的回调
     * @return true:设置成功,false:设置失败
     */
    boolean startLocation(String epc, int memBank, int ptr, IUHFLocationCallback iuhfLocationCallback);

    /**
     * 蓝牙 结束寻标签
     *
     * @return true:设置成功,false:设置失败
     */
    boolean stopLocation();

    //**********************************************************************************************
    //  + 标签普通操作模块Event
    //**********************************************************************************************

    /**
     * 蓝牙 根据EPC的方式写标签
     *
     * @param epc            EPC数据
     * @param newEpcPassword  新EPC数据
     *
     * @return true:设置成功,false:设置失败
     */
    boolean writeDataToEpc(String epc, String newEpcPassword);

    /**
     * 蓝牙 根据EPC的方式写标签
     *
     * @param epc            EPC数据
     * @param newEpcPassword  新EPC数据
     *
     * @return true:设置成功,false:设置失败
     */
    boolean writeDataToEpc(String epc, int epcBankAccessPwdAddr, int epcBankAccessPwdCount, int setEpcLenth, String newEpcPassword, String accessPassword);

    /**
     * 蓝牙 写数据到标签,
     *
     * @param epc            EPC数据
     * @param fromBank       写入的区域
     * @param ptr            写入的偏移地址
     * @param cnt            写入的数据长度
     * @param data           写入的数据
     *
     * @return true:设置成功,false:设置失败
     */
    boolean writeData(String epc, int fromBank, int ptr, int cnt, String data);

    /**
     * 蓝牙 写数据到标签,
     *
     * @param epc              EPC数据
     * @param fromBank         写入的区域
     * @param ptr              写入的偏移地址
     * @param cnt              写入的数据长度
     * @param data             写入的数据
     * @param accessPwdBank    访问密码保存区
     * @param accessPwdAddr    访问密码的地址
     * @param accessPwdCount   访问密码的长度
     * @param accessPwd        访问密码的值
     * @return true:设置成功,false:设置失败
     */
    boolean writeData(String epc, int fromBank, int ptr, int cnt, String data, int accessPwdBank, int accessPwdAddr, int accessPwdCount, String accessPwd);

    /**
     * 蓝牙 擦除标签数据
     *
     * @param accessPassword 标签的访问密码
     * @param bank           存储区域
     * @param ptr            起始地址
     * @param cnt            字数
     * @return true:设置成功,false:设置失败
     */
    boolean eraseData(String accessPassword, int bank, int ptr, int cnt);

    /**
     * 蓝牙 擦除标签数据
     *
     * @param accessPassword 标签的访问密码
     * @param bank           存储区域
     * @param ptr            起始地址
     * @param cnt            字数
     * @param filterData     过滤数据
     * @param filterBank     过滤区域
     * @param filterPtr      过滤起始地址
     * @param filterCnt      过滤数据长度
     * @return true:设置成功,false:设置失败
     */
    boolean eraseData(String accessPassword, int bank, int ptr, int cnt, String filterData, int filterBank, int filterPtr, int filterCnt);

    /**
     * 蓝牙 锁定标签
     *
     * @param accessPassword 标签的访问密码
     * @param maskEPC        标签的EPC号
     *
     * @return true:设置成功,false:设置失败
     */
    boolean lockMem(String accessPassword, String maskEPC);

    /**
     * 蓝牙 锁定标签
     * @param memBank            密码所属内存区
     * @param lockType           锁定类型
     * @param accessPassword     密码
     * @return
     */
    boolean lockMem(String epc, int memBank, int lockType, int accessPassword, String accessPasswordBank, String accessPwdBankPwd);

    /**
     * 蓝牙 销毁标签
     *
     * @param killPassword 标签的销毁密码
     *
     * @return true:设置成功,false:设置失败
     */
    boolean killTag(String killPassword);

    /**
     * Overload with a tag filter; the filter bank, pointer and count follow the same bank and
     * offset conventions as the other filtered calls.
     */
    boolean killTag(String killPwd, int filterBank, int filterPtr, int filterCnt, String filterData);


    /**
     * 蓝牙 读取标签数据
     *
     * @param accessPassword 标签的访问密码
     * @param bank           存储区域
     * @param ptr            读取的起始地址
     * @param cnt            读取的字数
     *
     * @return 读取到的数据
     */
    String readData(String accessPassword, int bank, int ptr, int cnt);

    /**
     * 蓝牙 读取标签数据
     *
     * @param epc              EPC数据
     * @param bank             存储区域
     * @param ptr              读取的起始地址
     * @param cnt              读取的字数
     * @return 读取到的数据
     */
    String readData(String epc, int bank, int ptr, int cnt, String accessPwdStr1, int accessPwdBank, int accessPwdAddr, int accessPwdCount);


    /**
     * 蓝牙 生成锁的命令
     *
     * @param opList             锁的操作列表
     * @param accessPasswordType 锁的访问密码
     *
     * @return 锁的命令
     */
    String generateLockCode(ArrayList<Integer> opList, int accessPasswordType);

    //**********************************************************************************************
    //  + 手持机操作Event
    //**********************************************************************************************

    /**
     * 手持机  触发扫码扫描（触发手持机上的扫码）
     *
     * @return 扫码结果
     */
    String scanBarcode();

    /**
     * 手持机  触发扫码扫描（触发手持机上的扫码）
     *
     * @return 扫码结果
     * 备注：字节流
     */
    byte[] scanBarcodeToBytes();

    /**
     * 手持机  获取UHF固件版本
     *
     * @return 固件版本
     */
    String getUhfSoftwareVersion();

    /**
     * 手持机  获取主板版本信息
     *
     * @return 主板版本
     */
    String getMainboardVersion();

    /**
     * 手持机  设置蓝牙名称
     *
     * @param btName 蓝牙名称
     *
     * @return true:设置成功,false:设置失败
     */
    boolean setRemoteBluetoothName(String btName);

    /**
     * 蓝牙  设置天线功率
     *
     * @param iPower 功率
     *
     * @return true:设置成功,false:设置失败
     */
    boolean setPower(int iPower);

    /**
     * 蓝牙  获取天线功率
     *
     * @return iPower 功率
     */
    int getPower();

    /**
     * 手持机  设置模块链路
     *
     * @param iLinkMode 链路模式
     *
     * @return true:设置成功,false:设置失败
     */
    boolean setRFLink(int iLinkMode);

    /**
     * 蓝牙和手持机  设置模块工作频率
     *
     * @param iHoptablel 模块工作的频点
     *
     * @return
     */
    boolean setFreHop(float iHoptablel);

    /**
     * 蓝牙和手持机  设置TagFocus模式
     *
     * @return
     */
    boolean setTagFocus(boolean isFocus);

    /**
     * 蓝牙和手持机  获取TagFocus模式状态
     *
     * @return
     */
    int getTagfocus();

    /**
     * 蓝牙和手持机  设置FastID模式
     *
     * @return
     */
    boolean setFastID(boolean isFastID);

    /**
     * 蓝牙和手持机  获取FastID模式状态
     *
     * @return
     */
    int getFastID();

    /**
     * 蓝牙和手持机  设置CW
     * @param intTime CW值
     *
     * @return
     */
    boolean setCW(int intTime);

    /**
     * 蓝牙和手持机  获取CW
     *
     * @return
     */
    int getCW();

    /**
     * 手持机  设置模块工作频率模式
     *
     * @param iFreMode 频率模式
     *
     * @return
     */
    boolean setFrequencyMode(int iFreMode);

    /***
     * 手持机  获取模块工作频率模式
     * @return
     */
    int getFrequencyMode();

    /**
     * 手持机  设置标签过滤
     *
     * @return
     */
    boolean setFilter(int iEncodeSectrue, int iLength, int bank, String data);

    /**
     * 手持机  获取模块温度
     *
     * @return 温度
     */
    int getTemperature();

    /**
     * 手持机  获取协议
     *
     * @return 协议
     */
    int getProtocol();

    /**
     * 手持机  获取模块链路
     *
     * @return 模块链路
     */
    int getRFLink();

    /**
     * 手持机  获取蜂鸣器状态
     *
     * @return 蜂鸣器状态
     */
    int getBeep();

    /**
     * 手持机  设置蜂鸣器开关
     *
     * @param enable  true：打开，false：关闭
     * @return 成功或失败
     */
    boolean setBeep(boolean enable);
    /**
     * 手持机  设置蜂鸣器开关
     *
     * @return 成功或失败
     */
    boolean setBeep(boolean success, boolean fail);

    /**
     * 手持机  触发蜂鸣器
     *
     * @return 成功或失败
     */
    boolean triggerBeep(int beepTime);

    /**
     * 手持机  设置协议模式
     *
     * @return 成功或失败
     */
    boolean setProtocol(int iMode);

    /**
     * 手持机  设置Gen2参数
     * @param gen2Entity Gen2参数
     * @return 成功或失败
     */
    boolean setGen2(Gen2Entity gen2Entity);

    /**
     * 手持机  读取Gen2参数
     *
     * @return Gen2参数
     */
    Gen2Entity getGen2();

    //**********************************************************************************************
    //  + 固件升级Command
    //**********************************************************************************************

    /**
     * [SDK内部参考]蓝牙  进入Boot模式
     *
     * @return true:设置成功,false:设置失败
     */
    boolean uhfJump2Boot(int delarl);

    /**
     * [SDK内部参考]手持机  将设备切换到UHF为Boot模式
     *
     * @return true:设置成功,false:设置失败
     */
    boolean uhfJump2Boot();

    /**
     * [SDK内部参考]手持机  将设备切换到主板为Boot模式
     *
     * @return true:设置成功,false:设置失败
     */
    boolean uhfJumpToMainboardBoot();

    /***
     * [SDK内部参考]手持机  开始升级
     * @return
     */
    boolean uhfStartUpdate();

    /***
     * [SDK内部参考]手持机  升级更新数据
     * @return
     */
    boolean uhfUpdating(final byte[] Package);

    /***
     * [SDK内部参考]手持机  停止升级
     * @return
     */
    boolean uhfStopUpdate();

    /*** [SDK内部参考]获取Flash中新标签的数目 */
    int getNewTagTotalFromFlash();

    /*** [SDK内部参考]获取Flash中所有标签的数目 */
    int getAllTagTotalFromFlash();

    /**[SDK内部参考]获取Flash中的标签数据*/
    List<UHFTAGInfo> getTagDataFromFlash();

    /*** [SDK内部参考]从Flash中删除所有标签*/
    boolean deleteAllTagToFlash();


    //**********************************************************************************************
    //  + 公安部电子车牌Command 公安部标签读写
    //**********************************************************************************************

    /**
     * 蓝牙  块写数据
     *
     * @param hexEpc    EPC值
     * @param memoryBank          存储区
     * @param startAddr           起始block
     * @param writeDataLen        需写入的block长度
     * @param blockData           写入的数据
     * @param passwordAreaBank    密码区域
     * @param passwordStartAddr   密码区起始地址
     * @param passwordLen         密码长度
     * @param password          密码
     * @return true:设置成功,false:设置失败
     */
    boolean blockWriteData(String hexEpc, int memoryBank, int startAddr, int writeDataLen, String blockData, int passwordAreaBank, int passwordStartAddr, int passwordLen, String password);

    /**
     * 蓝牙  块永久锁定
     *
     * @return true:设置成功,false:设置失败
     */
    boolean uhfBlockPermalock(String hexEpc, int dataAreaBank, int dataStartAddr, int dataLen, String mask, int passwordAreaBank, int passwordStartAddr, int passwordLen, int maskLen, byte[] password);

    /***
     * 是否支持RSSI
     * @return ture:支持，false:不支持
     */
    boolean isSupportRssi();

    /***
     * 设置是否支持RSSI
     * @param
     */
    void setSupportRssi(boolean iSupportRssi);

    /***
     * 设置用户参数
     * @param
     */
    boolean setUserSetting(int shutdownType, byte[] setMsg);

    /***
     * 获取用户参数
     * @return 参数数据
     */
    byte[] getUserSetting(int shutdownType);

    /**
     * 设置盘点 EPC + TID + USER 模式
     *
     * @param offset 偏移(单位是字)
     * @param len    长度
     * @return true:设置成功，false：设置失败
     */
    boolean setEPCAndTIDUserMode(int offset, int len);

    /**
     * 获取盘点 EPC + TID + USER
     *
     * @return 盘点 EPC + TID + USER 模式数据
     */
    InventoryModeEntity getEPCAndTIDUserMode();

    /**
     * 设置盘点 EPC + TID模式
     *
     * @return true:成功 false:失败
     */
    boolean setEPCAndTIDMode();

    /**
     * 设置盘点 EPC模式
     *
     * @return true:成功 false:失败
     */
    boolean setEPCMode();


    /**
     * Replaces the key callback; what is done with an earlier registration, or with null, depends
     * on the implementation.
     */
    void setKeyEventCallback(KeyEventCallback keyEventCallback);

}
