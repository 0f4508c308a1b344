/*
 * Implements IM775Authenticate on top of UHFBase. UHFAuthenticate checks an optional tag filter,
 * converts it from hex to bytes, and sends a single authenticate command through getDeviceAPI. It
 * then splits a 22-byte reply into three hex strings, and the no-argument overload runs it with no
 * filter.
 */
package com.rscja.team.mtk.custom;

import android.util.Log;

import com.rscja.custom.M775Authenticate;
import com.rscja.custom.interfaces.IM775Authenticate;
import com.rscja.deviceapi.exception.ConfigurationException;
import com.rscja.team.mtk.deviceapi.UHFBase;
import com.rscja.utility.StringUtility;

import java.util.Arrays;

public class M775Authenticate_mtk extends UHFBase implements IM775Authenticate {
    private static M775Authenticate_mtk single = null;
    protected M775Authenticate_mtk() throws ConfigurationException {
    }

    /**
     * The instance is created lazily. If the constructor throws ConfigurationException, this
     * returns null and the next call tries again.
     */
    public static synchronized M775Authenticate_mtk getInstance() {
        if (single == null) {
            synchronized (M775Authenticate_mtk.class) {
                if (single == null) {
                    try {
                        single = new M775Authenticate_mtk();
                    } catch (ConfigurationException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return single;
    }

    @Override
    public boolean setInventoryMessageMode() {
        return false;
    }

    @Override
    public void setInventoryCallback(M775Authenticate.IUHFInventoryCallback callback) {

    }
    @Override
    public M775Authenticate.AuthenticateResult UHFAuthenticate(int filterBank, int filterAddress, int filterDataLen, String filterData) {
        // filterDataLen counts bits, and filterData must supply enough hex bytes to cover them.
        if (filterDataLen > 0) {
            if (StringUtility.isEmpty(filterData))
                return null;
            // 计算出字节长度
            int dataLen;
            // Bits are rounded up to whole bytes: 12 bits gives 12/8+1 = 2 bytes, and 16 bits
            // gives exactly 2.
            if (filterDataLen % 8 == 0) {
                dataLen = filterDataLen / 8;
            } else {
                dataLen = filterDataLen / 8 + 1;
            }
            // Spaces are ignored and each two hex characters count as one byte. "AB CD" gives 2
            // bytes, enough for up to 16 bits; a shorter filter returns null without sending
            // anything.
            if ((filterData.replace(" ", "").length()) / 2 < dataLen) {
                return null;
            }
        } else {
            // With no filter, a single zero byte is sent with a length of 0.
            filterData = "00";
            filterDataLen = 0;
        }

        byte password1 = 0;

        byte[] jtData = new byte[10];
        byte jkeyId = 0;
        byte[] filterDatas = StringUtility.hexString2Bytes(filterData);

        Log.d("UHFAuthenticate", "password=" + password1);
        Log.d("UHFAuthenticate", "filterBank=" + filterBank);
        Log.d("UHFAuthenticate", "filterAddr=" + filterAddress);
        Log.d("UHFAuthenticate", "filterDatas=" + filterDatas);
        Log.d("UHFAuthenticate", "filterDataLen=" + filterDataLen);
        Log.d("UHFAuthenticate", "jkeyId=" + jkeyId);
        Log.d("UHFAuthenticate", "jtData=" + jtData.length);
        byte[] responseData = getDeviceAPI().UHFAuthenticateCommon(password1,
                filterBank, filterAddress,filterDatas, filterDataLen, jkeyId, jtData);
        // A null reply, or one that is not exactly 22 bytes long, makes the result null.
        if (responseData == null || responseData.length != 22) {
            return null;
        }
        M775Authenticate.AuthenticateResult r = new M775Authenticate.AuthenticateResult();
        // The reply is split into bytes 0–5 (6 bytes), 6–13 (8 bytes) and 14–21 (8 bytes).
        r.setHead(StringUtility.bytes2HexString(Arrays.copyOfRange(responseData, 0, 6)));
        r.setMiddle(StringUtility.bytes2HexString(Arrays.copyOfRange(responseData, 6, 14)));
        r.setTail(StringUtility.bytes2HexString(Arrays.copyOfRange(responseData, 14, 22)));

        return r;
    }

    @Override
    public M775Authenticate.AuthenticateResult UHFAuthenticate() {
        // A length of 0 takes the no-filter branch above.
        return UHFAuthenticate(0x0, 0x0, 0x0, "00");
    }
}
