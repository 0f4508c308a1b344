/*
 * Reads and writes a reader's network settings (boot parameter version, Ethernet MAC, its own IP
 * configuration and port, and a destination server IP and port) by exchanging tag-length-value
 * byte frames over an IBluetoothData link. Each getter builds a command with CommandBuilder, sends
 * it through sendAndReceive with a timeout argument of 2000, unwraps the reply with parseResponse,
 * checks the leading tag byte and reads the value bytes that follow the length byte. Each setter
 * packs a tag, a length and value bytes, wraps them with buildSetCommand and returns checkResult
 * on the reply. getInstance must be called first, because it sets the static link that every
 * method reads; failures return null, -1 or false.
 */
package com.rscja.deviceapi;

import android.util.Log;

import com.rscja.deviceapi.entity.ReaderIP;
import com.rscja.deviceapi.interfaces.IBluetoothData;
import com.rscja.team.qcom.deviceapi.CommandBuilder;
import com.rscja.team.qcom.handler.DataHandleBase;
import com.rscja.team.qcom.utility.LogUtility_qcom;
import com.rscja.utility.StringUtility;

import java.util.Arrays;

/**
 * Singleton whose only outside dependency is the static bluetoothReader; every request blocks on
 * sendAndReceive until a reply arrives or the timeout passes.
 */
public class ReaderBootLoader {

    /**
     * Log tag passed to every debug call, so all messages from this class are grouped under the
     * class's simple name.
     */
    private static String TAG = ReaderBootLoader.class.getSimpleName();

    /**
     * Private so that getInstance is the only way to obtain an object.
     */
    private ReaderBootLoader() {

    }

    /**
     * Static and shared by all callers; each method returns its failure value when this is null,
     * so nothing is sent before getInstance has supplied a link.
     */
    protected static IBluetoothData bluetoothReader;

    /**
     * Builds outgoing frames and parses or checks incoming ones; one builder per instance, used by
     * every request method.
     */
    private CommandBuilder commandBuilder = new CommandBuilder();

    /**
     * Lazily created single instance guarded by the class lock in getInstance.
     */
    private static ReaderBootLoader instance;

    /**
     * Replaces the shared link on every call, even when the instance already exists, so the link
     * passed in the most recent call is the one all later requests use. The reader is assigned
     * outside the lock; only the creation of the instance is synchronized.
     */
    public static ReaderBootLoader getInstance(IBluetoothData bluetoothReader) {
        ReaderBootLoader.bluetoothReader = bluetoothReader;
        synchronized (ReaderBootLoader.class) {
            if (instance == null) {
                instance = new ReaderBootLoader();
            }
        }
        return instance;
    }

    /**
     * 获取Boot参数版本
     */
    public String getBootParamVersion() {
        // Reply layout read here: byte 0 is tag 0x01, byte 1 is the value length, and the value
        // starts at byte 2. For the bytes 01 02 12 34, len is 2 and bytes 2 to 3 (0x12 0x34) are
        // converted to a hex string.
        LogUtility_qcom.myLogDebug(TAG, "getBootParamVersion");
        if (bluetoothReader == null)
            return null;
        byte[] data = commandBuilder.buildCommand(new byte[]{});
        DataHandleBase.CmdInfo cmdInfo = bluetoothReader.sendAndReceive(data, 2000);
        if (cmdInfo == null) {
            LogUtility_qcom.myLogDebug(TAG, "getBootParamVersion 获取boot参数版本失败!");
            return null;
        }
        LogUtility_qcom.myLogDebug(TAG, "getBootParamVersion Receive data=" + StringUtility.bytesHexString(cmdInfo.payload));
        byte[] pData = commandBuilder.parseResponse(cmdInfo.payload);
        if (pData == null) {
            LogUtility_qcom.myLogDebug(TAG, "getBootParamVersion parse data=null");
            return null;
        }
        LogUtility_qcom.myLogDebug(TAG, "getBootParamVersion parse data=" + StringUtility.bytesHexString(pData));
        if (pData.length >= 2) {
            if (pData[0] == 0x01) {
                // The length byte is signed, so a value of 0x80 or above becomes negative and
                // falls through to null because of the len > 0 check.
                int len = (int) pData[1];
                if (len > 0) {
                    // Arrays.copyOfRange pads with zero bytes when len + 2 runs past the end of
                    // pData, so a short reply yields trailing zero bytes instead of an exception.
                    String version = StringUtility.bytes2HexString(Arrays.copyOfRange(pData, 2, len + 2));
                    return version;
                }
            }
        }
        return null;
    }

    /**
     * 获取目标ip-地址(目标服务器)
     */
    public String getDestinationIP() {
        // Expects tag 0x03 followed by a length byte and at least four address bytes; null is
        // returned if the link, the reply, the parse or the layout fails.
        LogUtility_qcom.myLogDebug(TAG, "getDestinationIP");
        if (bluetoothReader == null)
            return null;
        byte[] data = commandBuilder.buildCommand(new byte[]{});
        DataHandleBase.CmdInfo cmdInfo = bluetoothReader.sendAndReceive(data, 2000);
        if (cmdInfo == null)
            return null;
        LogUtility_qcom.myLogDebug(TAG, "getDestinationIP Receive data=" + StringUtility.bytesHexString(cmdInfo.payload));
        byte[] pData = commandBuilder.parseResponse(cmdInfo.payload);
        if (pData == null)
            return null;
        LogUtility_qcom.myLogDebug(TAG, "getDestinationIP parse data=" + StringUtility.bytesHexString(pData));
        if (pData.length >= 2) {
            if (pData[0] == 0x03) {
                int len = (int) pData[1];
                if (len > 0) {
                    byte[] ipBytes = Arrays.copyOfRange(pData, 2, len + 2);
                    if (ipBytes.length >= 4) {
                        // Byte.toUnsignedInt turns each signed octet into 0 to 255, so a byte of
                        // 0xC0, read as -64, is passed on as 192.
                        String ip = String.format("", Byte.toUnsignedInt(ipBytes[0]), Byte.toUnsignedInt(ipBytes[1])
                                , Byte.toUnsignedInt(ipBytes[2]), Byte.toUnsignedInt(ipBytes[3]));
                        return ip;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 获取目标端口(目标服务器)
     */
    public int getDestinationPort() {
        // Expects tag 0x04 and a two-byte big-endian port; -1 signals any failure because a real
        // port is never negative.
        LogUtility_qcom.myLogDebug(TAG, "getDestinationPort");
        if (bluetoothReader == null)
            return -1;
        byte[] data = commandBuilder.buildCommand(new byte[]{});
        DataHandleBase.CmdInfo cmdInfo = bluetoothReader.sendAndReceive(data, 2000);
        if (cmdInfo == null)
            return -1;
        LogUtility_qcom.myLogDebug(TAG, "getDestinationPort Receive data=" + StringUtility.bytesHexString(cmdInfo.payload));
        byte[] pData = commandBuilder.parseResponse(cmdInfo.payload);
        if (pData == null)
            return -1;
        LogUtility_qcom.myLogDebug(TAG, "getDestinationPort parse data=" + StringUtility.bytesHexString(pData));
        if (pData.length >= 2) {
            if (pData[0] == 0x04) {
                int len = (int) pData[1];
                if (len > 0) {
                    byte[] portBytes = Arrays.copyOfRange(pData, 2, len + 2);
                    if (portBytes.length >= 2) {
                        // High byte first: the bytes 0x1F 0x90 give 31 * 256 + 144 = 8080, the
                        // reverse of how setDestinationPort packs the value.
                        int port = Byte.toUnsignedInt(portBytes[0]) * 256 + Byte.toUnsignedInt(portBytes[1]);
                        return port;
                    }
                }
            }
        }

        return -1;
    }

    /**
     * 获取以太网MAC地址
     */
    public String getEthernetMAC() {
        // Expects tag 0x02; the value bytes are hex-encoded and then split into colon-separated
        // pairs.
        LogUtility_qcom.myLogDebug(TAG, "getEthernetMAC");
        if (bluetoothReader == null)
            return null;
        byte[] data = commandBuilder.buildCommand(new byte[]{});
        DataHandleBase.CmdInfo cmdInfo = bluetoothReader.sendAndReceive(data, 2000);
        if (cmdInfo == null)
            return null;
        LogUtility_qcom.myLogDebug(TAG, "getEthernetMAC Receive data=" + StringUtility.bytesHexString(cmdInfo.payload));
        byte[] pData = commandBuilder.parseResponse(cmdInfo.payload);
        if (pData == null)
            return null;
        LogUtility_qcom.myLogDebug(TAG, "getEthernetMAC parse data=" + StringUtility.bytesHexString(pData));
        if (pData.length >= 2) {
            if (pData[0] == 0x02) {
                int len = (int) pData[1];
                if (len > 0) {
                    String mac = StringUtility.bytes2HexString(Arrays.copyOfRange(pData, 2, len + 2));
                    // The regex inserts a colon after every two characters except the final pair,
                    // so a hex string such as 001A2B becomes 00:1A:2B.
                    mac = mac.replaceAll("(.{2})(?!$)", "$1:");
                    return mac;
                }
            }
        }

        return null;
    }

    /**
     * 获取设备IP配置
     */
    public ReaderIP getReaderIP() {
        // Unlike the single-tag getters, this reply can carry several tag-length-value blocks,
        // which are walked in order. Tags 0x05, 0x07, 0x08 and 0x09 fill the IP, gateway, DNS and
        // subnet mask; a field whose tag never appears keeps the default of a new ReaderIP.
        LogUtility_qcom.myLogDebug(TAG, "getReaderIP");
        if (bluetoothReader == null)
            return null;
        byte[] data = commandBuilder.buildCommand(new byte[]{});
        DataHandleBase.CmdInfo cmdInfo = bluetoothReader.sendAndReceive(data, 2000);
        if (cmdInfo == null)
            return null;
        LogUtility_qcom.myLogDebug(TAG, "getReaderIP Receive data=" + StringUtility.bytesHexString(cmdInfo.payload));
        byte[] pData = commandBuilder.parseResponse(cmdInfo.payload);
        if (pData == null)
            return null;
        // Created before the walk, so a reply that parses but holds no known tag still returns a
        // non-null object rather than null.
        ReaderIP rspIp = new ReaderIP();
        LogUtility_qcom.myLogDebug(TAG, "getReaderIP parse data=" + StringUtility.bytesHexString(pData));
        // Only byte 1, the first block's length, is checked before the walk starts; a zero length
        // there skips parsing completely.
        if (pData.length >= 2 && pData[1] > 0) {
            // Trace for 05 04 C0 A8 01 0A 07 04 ...: at i = 0, tag 0x05 sets next to 1, i moves to
            // 2, len is 4, bytes 2 to 5 are read, then i += len lands on 6, the next tag.
            for (int i = 0; i < pData.length; ) {
                // position of the length byte following the tag at i
                int next = i + 1;
                // Stays unassigned in the fallback branch; that branch continues before the i +=
                // len step that reads it.
                int len;
                if (pData[i] == 0x05) {  // IP
                    LogUtility_qcom.myLogDebug(TAG, "getReaderIP ip index=" + next);
                    // Moves i past the tag and the length byte so that it points at the first
                    // value byte.
                    i += 2;
                    len = (int) pData[next];
                    if (len > 0) {
                        byte[] ipBytes = Arrays.copyOfRange(pData, i, i + len);
                        String ip = String.format("", Byte.toUnsignedInt(ipBytes[0]), Byte.toUnsignedInt(ipBytes[1])
                                , Byte.toUnsignedInt(ipBytes[2]), Byte.toUnsignedInt(ipBytes[3]));
                        rspIp.setIp(ip);
                    }
                } else if (pData[i] == 0x07) { // Gateway
                    LogUtility_qcom.myLogDebug(TAG, "Gateway  index=" + next);
                    i += 2;
                    len = (int) pData[next];
                    if (len > 0) {
                        byte[] ipBytes = Arrays.copyOfRange(pData, i, i + len);
                        String ip = String.format("", Byte.toUnsignedInt(ipBytes[0]), Byte.toUnsignedInt(ipBytes[1])
                                , Byte.toUnsignedInt(ipBytes[2]), Byte.toUnsignedInt(ipBytes[3]));
                        rspIp.setGateway(ip);
                    }
                } else if (pData[i] == 0x08) { // DNS
                    LogUtility_qcom.myLogDebug(TAG, "dns  index=" + next);
                    i += 2;
                    len = (int) pData[next];
                    if (len > 0) {
                        byte[] ipBytes = Arrays.copyOfRange(pData, i, i + len);
                        String ip = String.format("", Byte.toUnsignedInt(ipBytes[0]), Byte.toUnsignedInt(ipBytes[1])
                                , Byte.toUnsignedInt(ipBytes[2]), Byte.toUnsignedInt(ipBytes[3]));
                        rspIp.setDns1(ip);
                    }
                } else if (pData[i] == 0x09) { // 子网掩码
                    LogUtility_qcom.myLogDebug(TAG, "subnetMask index=" + next);
                    i += 2;
                    len = (int) pData[next];
                    if (len > 0) {
                        byte[] ipBytes = Arrays.copyOfRange(pData, i, i + len);
                        String ip = String.format("", Byte.toUnsignedInt(ipBytes[0]), Byte.toUnsignedInt(ipBytes[1])
                                , Byte.toUnsignedInt(ipBytes[2]), Byte.toUnsignedInt(ipBytes[3]));
                        rspIp.setSubnetMask(ip);
                    }
                } else {
                    // An unrecognised byte advances the cursor by one and checks the next byte as
                    // a possible tag, without reading a length for it.
                    i = next;
                    continue;
                }
                // Skips the value bytes just read so that i lands on the next block's tag.
                i += len;
            }
        }
        return rspIp;
    }

    /**
     * 获取设备端口
     */
    public int getReaderPort() {
        // Expects tag 0x06 and a big-endian two-byte port, laid out the same way as the
        // destination port reply.
        LogUtility_qcom.myLogDebug(TAG, "getReaderPort");
        if (bluetoothReader == null)
            return -1;
        byte[] data = commandBuilder.buildCommand(new byte[]{});
        DataHandleBase.CmdInfo cmdInfo = bluetoothReader.sendAndReceive(data, 2000);
        if (cmdInfo == null)
            return -1;
        LogUtility_qcom.myLogDebug(TAG, "getReaderPort Receive data=" + StringUtility.bytesHexString(cmdInfo.payload));
        byte[] pData = commandBuilder.parseResponse(cmdInfo.payload);
        if (pData == null)
            return -1;
        LogUtility_qcom.myLogDebug(TAG, "getReaderPort parse data=" + StringUtility.bytesHexString(pData));
        if (pData.length >= 2) {
            if (pData[0] == 0x06) {
                int len = (int) pData[1];
                if (len > 0) {
                    byte[] portBytes = Arrays.copyOfRange(pData, 2, len + 2);
                    if (portBytes.length >= 2) {
                        int port = Byte.toUnsignedInt(portBytes[0]) * 256 + Byte.toUnsignedInt(portBytes[1]);
                        return port;
                    }
                }
            }
        }

        return -1;
    }

    /**
     * 设置目标IP地址
     *
     * @param ip IP地址
     */
    public boolean setDestinationIP(String ip) {
        LogUtility_qcom.myLogDebug(TAG, "setDestinationIP");
        if (bluetoothReader == null)
            return false;
        // Frame: tag 0x03, address length, then the address bytes; a four-byte address fills the
        // six bytes exactly.
        byte[] mData = new byte[6];
        byte[] ipBytes = StringUtility.ipToBytes(ip);
        mData[0] = 0x03;
        mData[1] = (byte) ipBytes.length;
        System.arraycopy(ipBytes, 0, mData, 2, ipBytes.length);
        // The value is wrapped with buildSetCommand, and success is whatever checkResult reports
        // for the reply payload.
        byte[] setData = commandBuilder.buildSetCommand(mData);
        DataHandleBase.CmdInfo cmdInfo = bluetoothReader.sendAndReceive(setData, 2000);
        if (cmdInfo == null)
            return false;
        LogUtility_qcom.myLogDebug(TAG, "setDestinationIP Receive data=" + StringUtility.bytesHexString(cmdInfo.payload));
        LogUtility_qcom.myLogDebug(TAG, "setDestinationIP parse data=" + StringUtility.bytesHexString(cmdInfo.payload));
        return commandBuilder.checkResult(cmdInfo.payload);
    }

    /**
     * 设置目标端口
     *
     * @param port 端口
     */
    public boolean setDestinationPort(int port) {
        LogUtility_qcom.myLogDebug(TAG, "setDestinationPort");
        if (bluetoothReader == null)
            return false;
        // Big-endian packing with the last two bytes left at zero: port 8080 (0x1F90) gives 04 02
        // 1F 90 00 00.
        byte[] mData = new byte[6];
        mData[0] = 0x04;
        mData[1] = 0x02;
        // Masking with 0xFF keeps only the low 16 bits of port, so any higher bits of the int are
        // dropped.
        mData[2] = (byte) ((port >> 8) & 0xFF);
        mData[3] = (byte) (port & 0xFF);
        byte[] setData = commandBuilder.buildSetCommand(mData);
        DataHandleBase.CmdInfo cmdInfo = bluetoothReader.sendAndReceive(setData, 2000);
        if (cmdInfo == null)
            return false;
        LogUtility_qcom.myLogDebug(TAG, "setDestinationPort Receive data=" + StringUtility.bytesHexString(cmdInfo.payload));
        return commandBuilder.checkResult(cmdInfo.payload);
    }

    /**
     * 设置设备IP配置
     *
     * @param rspIp IP配置
     */
    public boolean setReaderIP(ReaderIP rspIp) {
        LogUtility_qcom.myLogDebug(TAG, "setReaderIP");
        if (bluetoothReader == null)
            return false;
        if (rspIp == null) {
            return false;
        }
        // All four addresses must pass StringUtility.isIP before the DHCP flag is even read, so a
        // DHCP request still needs valid static values.
        if (!StringUtility.isIP(rspIp.getIp())) {
            Log.d(TAG, "Invalid ip address:" + rspIp.getIp());
            return false;
        }
        if (!StringUtility.isIP(rspIp.getGateway())) {
            Log.d(TAG, "Invalid gateway:" + rspIp.getGateway());
            return false;
        }
        if (!StringUtility.isIP(rspIp.getSubnetMask())) {
            Log.d(TAG, "Invalid subnetMask:" + rspIp.getSubnetMask());
            return false;
        }
        if (!StringUtility.isIP(rspIp.getDns1())) {
            Log.d(TAG, "Invalid dns1:" + rspIp.getDns1());
            return false;
        }
        byte[] mData;
        // DHCP mode sends an empty payload to buildSetCommand; only static mode encodes the
        // addresses.
        if (rspIp.isDHCP()) {
            mData = new byte[]{};
        } else {
            // 27 bytes: a three-byte block (tag 0x0A, length 1, value 1) followed by four six-byte
            // blocks of tag, length 4 and four octets, placed at offsets 3, 9, 15 and 21.
            mData = new byte[3 + 4 * (2 + 4)];
            mData[0] = 0x0A;
            mData[1] = 0x01;
            mData[2] = 0x01; // DHCP
            // IP
            mData[3] = 0x05;
            mData[4] = 0x04;
            byte[] ipBytes = StringUtility.ipToBytes(rspIp.getIp());
            // Each copy begins right after its block's length byte, at offsets 5, 11, 17 and 23;
            // the tags match the ones getReaderIP reads back.
            System.arraycopy(ipBytes, 0, mData, 5, ipBytes.length);
            // 网关
            mData[9] = 0x07;
            mData[10] = 0x04;
            byte[] gatewayBytes = StringUtility.ipToBytes(rspIp.getGateway());
            System.arraycopy(gatewayBytes, 0, mData, 11, gatewayBytes.length);
            // 子网掩码
            mData[15] = 0x09;
            mData[16] = 0x04;
            byte[] subnetMask = StringUtility.ipToBytes(rspIp.getSubnetMask());
            System.arraycopy(subnetMask, 0, mData, 17, subnetMask.length);
            // dns
            mData[21] = 0x08;
            mData[22] = 0x04;
            byte[] dns = StringUtility.ipToBytes(rspIp.getDns1());
            System.arraycopy(dns, 0, mData, 23, dns.length);
        }
        byte[] setData = commandBuilder.buildSetCommand(mData);
        DataHandleBase.CmdInfo cmdInfo = bluetoothReader.sendAndReceive(setData, 2000);
        if (cmdInfo == null)
            return false;
        LogUtility_qcom.myLogDebug(TAG, "setReaderIP Receive data=" + StringUtility.bytesHexString(cmdInfo.payload));
        return commandBuilder.checkResult(cmdInfo.payload);
    }

    /**
     * 设置本地设备端口
     *
     * @param port 端口
     */
    public boolean setReaderPort(int port) {
        LogUtility_qcom.myLogDebug(TAG, "setReaderPort");
        if (bluetoothReader == null)
            return false;
        // Same six-byte big-endian layout as setDestinationPort, using tag 0x06 in place of 0x04.
        byte[] mData = new byte[6];
        mData[0] = 0x06;
        mData[1] = 0x02;
        mData[2] = (byte) ((port >> 8) & 0xFF);
        mData[3] = (byte) (port & 0xFF);
        byte[] setData = commandBuilder.buildSetCommand(mData);
        DataHandleBase.CmdInfo cmdInfo = bluetoothReader.sendAndReceive(setData, 2000);
        if (cmdInfo == null)
            return false;
        LogUtility_qcom.myLogDebug(TAG, "setReaderPort Receive data=" + StringUtility.bytesHexString(cmdInfo.payload));
        return commandBuilder.checkResult(cmdInfo.payload);
    }

}
