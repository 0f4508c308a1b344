package com.rscja.team.qcom.custom;

import android.util.Log;

import com.rscja.custom.UHFTemperatureTagsAPI;
import com.rscja.custom.UHFTemperatureTagsAPI.TagState;
import com.rscja.custom.interfaces.IUHFProtocolParseBLE;
import com.rscja.custom.interfaces.IUHFTemperatureTagsAPI;
import com.rscja.deviceapi.entity.UHFTAGInfo;
import com.rscja.deviceapi.interfaces.IUHFInventoryCallback;
import com.rscja.team.qcom.deviceapi.BaseUHFAPI;
import com.rscja.team.qcom.deviceapi.ProtocolFactory;
import com.rscja.team.qcom.handler.CmdInfo;
import com.rscja.utility.StringUtility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UHFTemperatureTagsBLEAPI extends BaseUHFAPI implements IUHFTemperatureTagsAPI {


    private String TAG = "TemperatureAPI";

    private static UHFTemperatureTagsBLEAPI single = null;

    /**
     * 模块协议处理方式
     */
    protected IUHFProtocolParseBLE uhfProtocolParse = null;

    private UHFTemperatureTagsAPI.IUHFInventoryTempCallback iuhfInventoryTempCallback;

    private UHFTemperatureTagsBLEAPI() {
        uhfProtocolParse = ProtocolFactory.getInstance();
    }

    public static synchronized UHFTemperatureTagsBLEAPI getInstance() {
        if (single == null) {
            synchronized (UHFTemperatureTagsBLEAPI.class) {
                if (single == null) {
                    single = new UHFTemperatureTagsBLEAPI();
                }
            }
        }
        return single;
    }


    /**
     * 检查标签状态
     *
     * @return 返回标签状态列表
     */
    @Override
    public List<TagState> checkTagState() {
        return checkTagState(1, 0, 0, "00");
    }


    /**
     * 初始化寄存器文件
     *
     * @param regAdress  操作数据起始地址
     */
    @Override
    public boolean initRegFile(int memBank, int regAdress, int fileId, String password) {
        if (fileId > 0) {
            if (StringUtility.isEmpty(password)) {
                return false;
            }
            int adrLenValid = (int) (fileId / 8) + (fileId % 8 == 0 ? 0 : 1);
            String adrLen = password.replace(" ", "");
            if ((adrLen.length() / 2) < adrLenValid) {
                return false;
            }
        } else {
            fileId = 0;
            password = "00";
        }

        Log.e(TAG, "initRegFile bank: " + (char) memBank);
        byte[] accessPassword = StringUtility.hexStringToBytes(password);

        byte[] temp = uhfProtocolParse.initRegFileRequest((char) memBank, regAdress, fileId, accessPassword);

        CmdInfo data = sendAndReceive(temp, TimeOut);
        Log.e(TAG, "data： " + data);
        if (data != null) {
            return uhfProtocolParse.initRegFileResponse(data.frame);
        }
        return false;
    }

    /**
     * 读标签多组温度
     *
     * @param tsampling 间隔时间
     * @param count     多少组
     * @return 多组温度结果，失败返回null
     */
    @Override
    public UHFTemperatureTagsAPI.MultipleTemperatureInfo readMultipleTemperature(int memBank, int regAdress, int fileId, String password,
                                     int tsampling, int count) {
        if (fileId > 0) {
            if (StringUtility.isEmpty(password)) {
                return null;
            }
            int adrLenValid = (int) (fileId / 8) + (fileId % 8 == 0 ? 0 : 1);
            String adrLen = password.replace(" ", "");
            if ((adrLen.length() / 2) < adrLenValid) {
                return null;
            }
        } else {
            fileId = 0;
            password = "00";
        }
        byte[] accessPassword = StringUtility.hexStringToBytes(password);
        //接收返回结果的数组
        int[] isLimit = new int[1];
        int[] count_bk = new int[1];
        float[] serArry = new float[50];
        CmdInfo ci = sendAndReceive(uhfProtocolParse.readMultipleTemperatureRequest(
                memBank, regAdress, fileId, accessPassword, tsampling, count),
                TimeOut);
        if (ci != null) {
            int result = uhfProtocolParse.readMultipleTemperatureResponse(ci.frame, isLimit, count_bk, serArry);
            if (result == 0) {
                float[] newSerArry = Arrays.copyOf(serArry, count_bk[0]);
                UHFTemperatureTagsAPI.MultipleTemperatureInfo entity = new UHFTemperatureTagsAPI.MultipleTemperatureInfo();
                entity.setCount(count_bk[0]);
                entity.setLimitFlag(isLimit[0]);
                entity.setTemperatures(newSerArry);
                return entity;
            }
        }
        return null;
    }

    @Override
    public UHFTemperatureTagsAPI.MultipleTemperatureInfo readMultipleTemperature(int tsampling, int count) {
        return readMultipleTemperature(0, 0, 0, null, tsampling, count);
    }

    /**
     * 读标签的温度
     *
     * @return 是否成功
     */
    @Override
    public boolean readTagTemp(int memBank, int offset, int length, String accessPassword, float[] temp) {
        if (length > 0) {
            if (StringUtility.isEmpty(accessPassword)) {
                return false;
            }
            int adrLenValid = (int) (length / 8) + (length % 8 == 0 ? 0 : 1);
            String adrLen = accessPassword.replace(" ", "");
            if ((adrLen.length() / 2) < adrLenValid) {
                return false;
            }
        } else {
            length = 0;
            accessPassword = "00";
        }
        if (temp == null || temp.length == 0) {
            temp = new float[10];
        }
        byte[] tmpBt = StringUtility.hexStringToBytes(accessPassword);
        CmdInfo data = sendAndReceive(uhfProtocolParse.readTagTempRequest((char) memBank, offset, length, tmpBt), TimeOut);
        if (data != null) {
            return uhfProtocolParse.readTagTempResponse(data.frame, temp);
        }
        return false;
    }

    /**
     * 读标签电压
     *
     * @param vol 电压值输出
     * @return 是否成功
     */
    @Override
    public boolean readTagVoltage(int memBank, int offset, int length, String accessPassword, float[] vol) {
        if (length > 0) {
            if (StringUtility.isEmpty(accessPassword)) {
                return false;
            }
            int adrLenValid = (int) (length / 8) + (length % 8 == 0 ? 0 : 1);
            String adrLen = accessPassword.replace(" ", "");
            if ((adrLen.length() / 2) < adrLenValid) {
                return false;
            }
        } else {
            length = 0;
            accessPassword = "00";
        }

        byte[] tmpBt = StringUtility.hexStringToBytes(accessPassword);

        CmdInfo data = sendAndReceive(uhfProtocolParse.readTagVoltageRequest(memBank, offset, length, tmpBt), TimeOut);

        if (data != null) {
            return uhfProtocolParse.readTagVoltageResponse(data.frame, vol);
        }
        return false;
    }

    @Override
    public boolean readTagVoltage(float[] vol) {
        return readTagVoltage(0, 0, 0, null, vol);
    }

    /**
     * 设置输出数据格式为EPC+温度
     */
    @Override
    public boolean setEPCAndTemperatureMode() {
        CmdInfo data = sendAndReceive(uhfProtocolParse.setEPCAndTemperatureModeRequest('\u0003',0, 0,0), TimeOut);
        if (data != null) {
            return uhfProtocolParse.setEPCAndTemperatureModeResponse(data.frame);
        }
        return false;
    }


    /**
     * 设置EPC温度同时输出回调
     *
     * @param uhfInventoryTempCallback
     */
    @Override
    public void setInventoryCallback(UHFTemperatureTagsAPI.IUHFInventoryTempCallback uhfInventoryTempCallback) {
        this.iuhfInventoryTempCallback = uhfInventoryTempCallback;
        setInventoryCallback(new IUHFInventoryCallback() {
            @Override
            public void callback(UHFTAGInfo uhftagInfo) {
                if (iuhfInventoryTempCallback != null && uhftagInfo != null) {
                    UHFTemperatureTagsAPI.TemperatureTagInfo entity = new UHFTemperatureTagsAPI.TemperatureTagInfo();
                    entity.setTagInfo(uhftagInfo);
                    String userString = uhftagInfo.getUser();
                    if (userString == null || userString.length() == 0) {
                        Log.e(TAG, "温度无效");
                        entity.setValid(false);
                        iuhfInventoryTempCallback.callback(entity);
                        return;
                    }
                    byte[] userData = StringUtility.hexString2Bytes(userString);
                    // 前两个字节的低10位为温度
                    int result1 = (userData[0] & 0xff) | ((userData[1] & 0x03) << 8);
                    entity.setValid(true);
                    float fnum = convert10BitFloat(result1);
                    entity.setTemperature(fnum);

                    int result2 = (userData[2] & 0xff) | ((userData[3] & 0x7F) << 8);
                    entity.setUserValue(result2);
                    //处理后的真实数据赋值给entity
                    //把userString设置空
                    uhftagInfo.setUser(null);
                    iuhfInventoryTempCallback.callback(entity);
                }
            }
        });
    }

    /**
     * 开始记录温度等
     *
     * @param llimit 下限
     * @param hlimit 上限
     * @param tint   间隔时间
     * @param count  数量
     */
    @Override
    public boolean startLogging(float llimit, float hlimit, int tint, int count) {
        return startLogging(0x01, 0x00, 0x00, "00", llimit, hlimit, tint, count);
    }

    @Override
    public boolean startLogging(int memBank, int offset, int length, String accessPassword,
                                float llimit, float hlimit, int tint, int count) {
        if (length > 0) {
            if (StringUtility.isEmpty(accessPassword)) {
                return false;
            }
            int adrLenValid = (int) (length / 8) + (length % 8 == 0 ? 0 : 1);
            String adrLen = accessPassword.replace(" ", "");
            if ((adrLen.length() / 2) < adrLenValid) {
                return false;
            }
        } else {
            length = 0;
            accessPassword = "00";
        }
        byte[] tmpBt = StringUtility.hexStringToBytes(accessPassword);
        CmdInfo data = sendAndReceive(uhfProtocolParse.startLoggingRequest(
                memBank, offset, length, tmpBt, llimit, hlimit, tint, count), TimeOut);
        if (data != null) {
            return uhfProtocolParse.startLoggingResponse(data.frame);
        }
        return false;
    }

    /**
     * 停止记录温度等（此重载未实现，始终返回false）
     *
     * @param epc EPC掩码
     */
    @Override
    public boolean stopLogging(String epc) {
        return false;
    }

    @Override
    public boolean stopLogging(int memBank, int offset, int length, String accessPassword, String epc) {
        if (StringUtility.isEmpty(epc) || !StringUtility.isHexNumberRex(epc)) {
            return false;
        }
        if (length > 0) {
            if (StringUtility.isEmpty(accessPassword)) {
                return false;
            }
            int adrLenValid = (int) (length / 8) + (length % 8 == 0 ? 0 : 1);
            String adrLen = accessPassword.replace(" ", "");
            if ((adrLen.length() / 2) < adrLenValid) {
                return false;
            }
        } else {
            length = 0;
            accessPassword = "00";
        }
        byte[] tmpBt = StringUtility.hexStringToBytes(accessPassword);
        byte[] epcData = StringUtility.hexStringToBytes(epc);
        CmdInfo data = sendAndReceive(uhfProtocolParse.stopLoggingRequest(
                memBank, offset, length, tmpBt, epcData), TimeOut);
        if (data != null) {
            return uhfProtocolParse.stopLoggingResponse(data.frame);
        }
        return false;
    }


    /**
     * 检查标签状态
     *
     * @return 返回标签状态列表
     */
    @Override
    public List<TagState> checkTagState(int memBank, int offset, int length, String accessPassword) {
        if (length > 0) {
            if (StringUtility.isEmpty(accessPassword)) {
                return null;
            }
            int adrLenValid = (int) (length / 8) + (length % 8 == 0 ? 0 : 1);
            String adrLen = accessPassword.replace(" ", "");
            if ((adrLen.length() / 2) < adrLenValid) {
                return null;
            }
        } else {
            length = 0;
            accessPassword = "00";
        }

        byte[] tmpBt = StringUtility.hexStringToBytes(accessPassword);
        CmdInfo data = sendAndReceive(uhfProtocolParse.checkTagStateRequest(
                memBank, offset, length, tmpBt), TimeOut);
        if (data == null) {
            return null;
        }
        int value = uhfProtocolParse.checkTagStateResponse(data.frame);
        if (value <= 0) {
            return null;
        }
        ArrayList<TagState> list = new ArrayList<TagState>();

        if ((value & 0x100) == 0x100) {
            list.add(TagState.BATTERY_VOLTAGE_HIGH);
        }

        if ((value & 0x200) == 0x200) {
            list.add(TagState.LIGHT_INTENSITY_HIGH);
        }

        if ((value & 0x800) == 0x800) {
            list.add(TagState.TEMPERATURE_PROCESS_INTERRUPTED);
        }

        if ((value & 0x1000) == 0x1000) {
            list.add(TagState.MEASURING_TEMPERATURE);
        }

        if (list.size() == 0) {
            return null;
        }
        return list;
    }

    private float convert10BitFloat(int binary) {
        float binaryInt = (byte) (binary >> 2);
        float binaryFloat = (float) ((binary & 0x3) * 0.25);

        float result = binaryInt + binaryFloat;
        return result;
    }

}
