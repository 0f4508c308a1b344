/*
 * Writes a block of screen data to a tag through the device's UHFWriteScreenBlock call, as a
 * lazily created singleton reader. The short overload selects no tag, using bank 1, offset 0,
 * count 0 and filter data "00". The long overload checks that the app password and value are hex
 * and that the filter data covers count bits. It then converts every hex string to bytes and sends
 * them with a fixed 0x03 argument. Only a device result of 0 counts as success.
 */
package com.rscja.team.qcom.custom;

import com.rscja.custom.interfaces.IUHFUartFoxconn;
import com.rscja.deviceapi.exception.ConfigurationException;
import com.rscja.team.qcom.deviceapi.QcomUhfReader;
import com.rscja.utility.StringUtility;

/**
 * 手机使用串口时的实现
 */
public class QcomFoxconnUartApi  extends QcomUhfReader implements IUHFUartFoxconn {

    private static QcomFoxconnUartApi instance;

    /**
     * Returns null when the constructor throws; the next call tries again.
     */
    public static synchronized QcomFoxconnUartApi getInstance() {
        if(instance == null) {
            synchronized(QcomFoxconnUartApi.class) {
                if(instance == null) {
                    try {
                        instance = new QcomFoxconnUartApi();
                    } catch (ConfigurationException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return instance;
    }

    private QcomFoxconnUartApi() throws ConfigurationException {

    }


    /**
     * 写屏幕块数据
     * @param strAppPwd App Pwd
     * @param affectStartAddr 影响开始地址
     * @param affectBlocks 影响块数
     * @param value 值
     * @return 执行结果
     */
    @Override
    public boolean writeScreenBlockData(String strAppPwd, int affectStartAddr, int affectBlocks, String value){
        // Because count is 0, the long overload skips the filter-data length check and sends "00".
        return writeScreenBlockData(strAppPwd, 1, 0, 0, "00", affectStartAddr, affectBlocks, value);
    }

    /**
     * 写屏幕块数据
     * @param strAppPwd App Pwd
     * @param bank 对标签bank操作
     * @param offset 偏移位置
     * @param count 数据长度，单位bit
     * @param createPwd 十六进制数据
     * @param affectStartAddr 影响开始地址
     * @param affectBlocks 影响块数
     * @param value 值
     * @return 执行结果
     */
    @Override
    public boolean writeScreenBlockData(String strAppPwd, int bank, int offset, int count, String createPwd,
                                        int affectStartAddr, int affectBlocks, String value) {
        // Both the app password and the value must be non-empty hex strings; otherwise nothing is
        // sent.
        if (StringUtility.isEmpty(strAppPwd) || !StringUtility.isHexNumberRex(strAppPwd) || StringUtility.isEmpty(value) ||
                !StringUtility.isHexNumberRex(value)) {
            return false;
        }

        if (count > 0) {
            if (StringUtility.isEmpty(createPwd)) {
                return false;
            }

            // Converts bits to bytes, rounding up. For example, count 12 gives 1 + 1 = 2 bytes, so
            // createPwd needs at least 4 hex digits.
            int length = count / 8 + (count % 8 == 0 ? 0 : 1);


            // Spaces are removed before counting, so "12 34" counts as 2 bytes.
            if (createPwd.replace(" ", "").length() / 2 < length) {
                return false;
            }
        } else {
            // Any count of 0 or less, negative ones included, disables selection: count becomes 0
            // and the caller's createPwd is ignored.
            createPwd = "00";
            count = 0;
        }

        byte[] app_pwd_byte_array = StringUtility.hexString2Bytes(strAppPwd);
        byte[] pwd_byte_array = StringUtility.hexString2Bytes(createPwd);
        byte[] data = StringUtility.hexString2Bytes(value);

        int r= getDeviceAPI().UHFWriteScreenBlock(
                app_pwd_byte_array,
                (byte)bank,
                offset,
                count,
                pwd_byte_array,
                (byte)0x03,
                affectStartAddr, affectBlocks, data);
        // Any nonzero device code becomes a plain false, so the code itself is not returned.
        if(r==0) {
            return true;
        }else{
            return false;
        }

    }


}
