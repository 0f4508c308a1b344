/*
 * Reads and writes a reader's Wi-Fi network settings over an ISendData link. Each getter sends a
 * command through sendAndReceive with a 2000 ms timeout, passes the reply payload to
 * CommandBuilder.parseResponse and walks the result as type-length-value records: one type byte,
 * one length byte, then that many value bytes. Each setter builds such records, wraps them with
 * wrapCommand and returns isSuccess on the reply. Scanning is asynchronous: getWifiList stores a
 * callback and only sends the scan command. The list reaches that callback later, when a message
 * with what 99 carrying the raw reply bytes arrives at mHandler.
 */
package com.rscja.deviceapi;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.rscja.deviceapi.entity.ReaderIP;
import com.rscja.deviceapi.interfaces.ISendData;
import com.rscja.team.qcom.deviceapi.CommandBuilder;
import com.rscja.team.qcom.handler.DataHandleBase.CmdInfo;
import com.rscja.team.qcom.socket.SocketManageR7;
import com.rscja.team.qcom.utility.LogUtility_qcom;
import com.rscja.utility.StringUtility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Wi-Fi related functions
 */
public class RxWifi {
    /**
     * The one builder shared by every method, used both to frame outgoing commands and to unpack
     * replies.
     */
    private CommandBuilder uhfProtocolParse = new CommandBuilder();
    /**
     * The transport for every command. When it is null, each public method returns its failure
     * value (null, -1 or false) before building anything.
     */
    protected ISendData bluetoothReader = null;
    private String TAG = "ReaderBootLoader";

    public RxWifi(ISendData bluetoothReader) {
        this.bluetoothReader = bluetoothReader;
    }

    /**
     * Bound to the main looper, so the Wi-Fi list callback always runs on the UI thread. Messages
     * other than what 99 are ignored.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 99: {
                    // Nothing is delivered when the message has no bytes or when getWifiList has
                    // not yet registered a callback.
                    if (msg.obj == null || callback == null) break;
                    byte[] cmdBuffer = (byte[]) msg.obj;
                    byte[] data = uhfProtocolParse.extractPayload(cmdBuffer);
                    if (data != null) {
                        // Decoded with the platform default charset, which is UTF-8 on Android.
                        String res = new String(data);
                        if (LogUtility_qcom.isDebug()) {
                            LogUtility_qcom.myLogDebug(TAG, "at data=" + res);
                        }
                        // split never returns null. It returns an empty array only when the text
                        // holds nothing but newlines, and then the callback is skipped. If no line
                        // matches, the callback still runs, with an empty list.
                        String[] lines = res.split("\n");
                        if (lines == null || lines.length == 0) break;
                        List<WifiInfo> wifiList = parseQwScanLines(lines);
                        callback.onWifiListReceived(wifiList);

                    }
                    break;
                }
            }
        }
    };

    /**
     * Turns reply text lines into WifiInfo entries, keeping only lines that fully match the
     * pattern. Lines that start with the prefix but do not match are dropped without a log.
     */
    private List<WifiInfo> parseQwScanLines(String[] scanLines) {
        List<WifiInfo> wifiList = new ArrayList<>();
        // Regular expression to match QWSCAN lines
        Pattern pattern = Pattern.compile("^\\+QWSCAN: \"(.*?)\",\"(.*?)\",(-?\\d+),\"(.*?)\",(\\d+)$");

        for (String line : scanLines) {
            // Trimming also strips the carriage return left on each line when the reply uses CRLF
            // endings, which would otherwise make the anchored pattern fail.
            String trimmedLine = line.trim();
            // Skip lines that don't start with "+QWSCAN: "
            if (!trimmedLine.startsWith("+QWSCAN: ")) {
                continue;
            }

            Matcher matcher = pattern.matcher(trimmedLine);
            // For example, +QWSCAN: "Lab","WPA2PSK",-52,"x",11 yields SSID Lab, security WPA2PSK,
            // RSSI -52 and channel 11. The fourth quoted field is captured but not stored.
            if (matcher.matches()) {
                try {
                    WifiInfo info = new WifiInfo();
                    // Parse SSID (first group)
                    info.setSsid(matcher.group(1));
                    // Parse security type (second group)
                    info.setSecurityType(matcher.group(2));
                    // Parse RSSI (third group)
                    try {
                        // The pattern guarantees digits, but a value too large for an int, such as
                        // 99999999999, still throws, so RSSI falls back to 0.
                        int rssi = Integer.parseInt(matcher.group(3));
                        info.setRssi(rssi);
                    } catch (NumberFormatException e) {
                        info.setRssi(0);
                    }
                    // Parse Channel (fifth group)
                    try {
                        // Same overflow fallback as RSSI: a channel too large for an int is stored
                        // as 0.
                        int channel = Integer.parseInt(matcher.group(5));
                        info.setChannel(channel);
                    } catch (NumberFormatException e) {
                        info.setChannel(0);
                    }
                    wifiList.add(info);
                } catch (Exception e) {
                    Log.e(TAG, "parseQwScanLines ex:" + e.toString());
                }
            }
        }
        LogUtility_qcom.myLogDebug(TAG, "wifiList.sieze=" + wifiList.size());
        return wifiList;
    }

    /**
     * 获取读卡器IP
     */
    public ReaderIP getReaderIP() {
        LogUtility_qcom.myLogDebug(TAG, "getReaderIP");
        // Returns null when there is no transport, no reply or no parsable payload. Otherwise it
        // returns a ReaderIP whose fields stay unset for any record the reply lacks.
        if (bluetoothReader == null) {
            return null;
        }
        byte[] sendData = new byte[]{};
        byte[] buffer = uhfProtocolParse.getCommand(sendData);
        CmdInfo ci = bluetoothReader.sendAndReceive(buffer, 2000);

        if (ci == null) {
            return null;
        }

        byte[] data = uhfProtocolParse.parseResponse(ci.payload);
        if (data == null) {
            return null;
        }
        LogUtility_qcom.myLogDebug(TAG, "getReaderIP parse data=" + StringUtility.bytesHexString(data));
        ReaderIP rEntity = new ReaderIP();
        // data[1] is the first record's signed length byte, so walking only starts when that
        // record is non-empty and its length is below 0x80.
        if (data.length >= 2 && data[1] > 0) {
            int type = 0;
            int len = 0;
            // Example: 53 04 C0 A8 01 0A 59 01 01 reads a type 0x53 record of four address bytes,
            // jumps to index 6, then reads a type 0x59 record with value 01. Records of unknown
            // type are skipped by their length.
            for (int i = 0; i < data.length; ) {
                type = data[i++] & 0xFF;
                len = data[i++] & 0xFF;
                LogUtility_qcom.myLogDebug(TAG, "getReaderIP type=" + type + " len=" + len);

                if (len > 0) {
                    LogUtility_qcom.myLogDebug(TAG, "getReaderIP data=" + StringUtility.bytesHexString(Arrays.copyOfRange(data, i, i + len)));
                }

                if (type == 0x53) {// 获取设备ip地址
                    if (len > 0) {
                        // Each address byte goes through Byte.toUnsignedInt, so 0xC0 is passed as
                        // 192 rather than -64.
                        byte[] rawIP = Arrays.copyOfRange(data, i, i + len);
                        rEntity.setIp(String.format("",
                                Byte.toUnsignedInt(rawIP[0]),
                                Byte.toUnsignedInt(rawIP[1]),
                                Byte.toUnsignedInt(rawIP[2]),
                                Byte.toUnsignedInt(rawIP[3])));
                    }
                } else if (type == 0x57) {// 获取网关
                    LogUtility_qcom.myLogDebug(TAG, "Gateway  index=" + i);
                    if (len > 0) {
                        byte[] gatewayBytes = Arrays.copyOfRange(data, i, i + len);
                        rEntity.setGateway(String.format("",
                                Byte.toUnsignedInt(gatewayBytes[0]),
                                Byte.toUnsignedInt(gatewayBytes[1]),
                                Byte.toUnsignedInt(gatewayBytes[2]),
                                Byte.toUnsignedInt(gatewayBytes[3])));
                    }
                } else if (type == 0x58) {// 获取设备的DNS服务器地址
                    if (len > 0) {
                        byte[] dnsBytes = Arrays.copyOfRange(data, i, i + len);
                        rEntity.setDns1(String.format("",
                                Byte.toUnsignedInt(dnsBytes[0]),
                                Byte.toUnsignedInt(dnsBytes[1]),
                                Byte.toUnsignedInt(dnsBytes[2]),
                                Byte.toUnsignedInt(dnsBytes[3])));
                    }
                } else if (type == 0x56) {// 获取设备的子网掩码
                    if (len > 0) {
                        byte[] gatewayBytes = Arrays.copyOfRange(data, i, i + len);
                        rEntity.setSubnetMask(String.format("",
                                Byte.toUnsignedInt(gatewayBytes[0]),
                                Byte.toUnsignedInt(gatewayBytes[1]),
                                Byte.toUnsignedInt(gatewayBytes[2]),
                                Byte.toUnsignedInt(gatewayBytes[3])));
                    }
                } else if (type == 0x59) {// Wi-Fi连接模式
                    if (len > 0) {
                        byte[] dnsBytes = Arrays.copyOfRange(data, i, i + len);
                        LogUtility_qcom.myLogDebug(TAG, dnsBytes[0] + "");
                        // Only the value 0x02 marks DHCP. Any other value, including 0x01, which
                        // setReaderIP writes for static mode, gives false.
                        rEntity.setDHCP(dnsBytes[0] == 0x02 ? true : false);
                    }
                }

                // Advancing by the record's length lands i on the next type byte, which keeps the
                // walk aligned for every record, whether handled or not.
                i += len;
            }
        }
        return rEntity;
    }

    /**
     * 获取读卡器端口
     */
    public int getReaderPort() {
        LogUtility_qcom.myLogDebug(TAG, "getReaderPort()");
        // Returns -1 when there is no transport, no reply, no payload or no 0x54 record, and also
        // when parsing throws.
        if (bluetoothReader == null) {
            return -1;
        }
        byte[] sendData = new byte[]{};
        byte[] buffer = uhfProtocolParse.getCommand(sendData);
        CmdInfo ci = bluetoothReader.sendAndReceive(buffer, 2000);

        if (ci == null) {
            return -1;
        }
        byte[] data = uhfProtocolParse.parseResponse(ci.payload);
        if (data == null) {
            return -1;
        }
        LogUtility_qcom.myLogDebug(TAG, "getReaderPort parse data=" + StringUtility.bytesHexString(data));
        int port = -1;
        int type = 0;
        int len = 0;
        try {
            if (data.length >= 2) {
                for (int i = 0; i < data.length; ) {
                    type = data[i++] & 0xFF;
                    len = data[i++] & 0xFF;
                    LogUtility_qcom.myLogDebug(TAG, "type=" + type + " len=" + len);
                    if (type == 0x54) {// 获取设备的端口号
                        byte[] portBuff = Arrays.copyOfRange(data, i, i + len);
                        // The port is big-endian across the first two value bytes: 1F 90 gives
                        // 0x1F << 8 | 0x90 = 8080. The first 0x54 record wins.
                        port = (portBuff[0] & 0xFF) << 8 | (portBuff[1] & 0xFF);
                        LogUtility_qcom.myLogDebug(TAG, "getReaderIPAndPort port=" + port);
                        return port;
                    }

                    i += len;
                }
            }
        } catch (Exception ex) {
            LogUtility_qcom.myLogErr(TAG, "getReaderPort ex=" + ex.toString());
        }
        return port;
    }

    public static class SSIDAndPasswordInfo {
        private String ssid, password;

        public SSIDAndPasswordInfo(String ssid, String password) {
            this.ssid = ssid;
            this.password = password;
        }

        public SSIDAndPasswordInfo() {
        }

        public String getPassword() {
            return password;
        }

        public String getSsid() {
            return ssid;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setSsid(String ssid) {
            this.ssid = ssid;
        }
    }

    /**
     * Returns null when there is no transport, no reply, a payload shorter than two bytes, or a
     * parsing exception.
     */
    public SSIDAndPasswordInfo getSsidAndPassword() {
        LogUtility_qcom.myLogDebug(TAG, "getSsid()");
        if (bluetoothReader == null) {
            return null;
        }
        byte[] sendData = new byte[]{};
        byte[] buffer = uhfProtocolParse.getCommand(sendData);
        CmdInfo ci = bluetoothReader.sendAndReceive(buffer, 2000);

        if (ci == null) {
            return null;
        }
        byte[] data = uhfProtocolParse.parseResponse(ci.payload);
        if (data == null) {
            return null;
        }
        LogUtility_qcom.myLogDebug(TAG, "getSsidAndPassword parse data=" + StringUtility.bytesHexString(data));
        int type = 0;
        int len = 0;
        try {
            if (data.length >= 2) {
                SSIDAndPasswordInfo info = new SSIDAndPasswordInfo();
                for (int i = 0; i < data.length; ) {
                    type = data[i++] & 0xFF;
                    len = data[i++] & 0xFF;

                    // Type 0x51 carries the SSID and 0x52 the password, each decoded with the
                    // default charset. A repeated record overwrites the earlier value.
                    if (type == 0x51) {
                        byte[] ssidBytes = Arrays.copyOfRange(data, i, i + len);
                        String ssid = new String(ssidBytes);
                        info.setSsid(ssid);
                    } else if (type == 0x52) {
                        byte[] passwordBytes = Arrays.copyOfRange(data, i, i + len);
                        String password = new String(passwordBytes);
                        info.setPassword(password);
                    }

                    i += len;

                }
                // Returned even when neither record was present, in which case both fields are
                // null.
                return info;
            }

        } catch (Exception ex) {
            LogUtility_qcom.myLogErr(TAG, "getSsidAndPassword ex=" + ex.toString());
        }
        return null;
    }

    /**
     * Holds one scan result from parseQwScanLines. RSSI and channel read 0 when their text failed
     * to parse.
     */
    public static class WifiInfo {
        private String ssid;
        private int rssi;
        private String securityType;
        private int channel;

        public int getChannel() {
            return channel;
        }

        public int getRssi() {
            return rssi;
        }

        public String getSecurityType() {
            return securityType;
        }

        public String getSsid() {
            return ssid;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public void setRssi(int rssi) {
            this.rssi = rssi;
        }

        public void setSecurityType(String securityType) {
            this.securityType = securityType;
        }

        public void setSsid(String ssid) {
            this.ssid = ssid;
        }
    }

    public interface IWifiListCallback {
        void onWifiListReceived(List<WifiInfo> list);
    }

    /**
     * A single slot: each getWifiList call replaces it. It is never cleared, so every later
     * what-99 message is delivered to the most recently registered callback.
     */
    private IWifiListCallback callback = null;

    /**
     * 获取Wi-Fi列表。
     *
     * @param callback 回调接口，用于接收 Wi-Fi 列表
     * @return boolean 返回值，true表示成功，false表示失败
     */
    public boolean getWifiList(IWifiListCallback callback) {
        LogUtility_qcom.myLogDebug(TAG, "getWifiList()");
        // The return value only reports whether the scan command was sent. The list itself arrives
        // later through mHandler.
        if (bluetoothReader == null) {
            return false;
        }

        // Scanning is refused outright when the transport is a SocketManageR7, and in that case no
        // callback is registered.
        if (bluetoothReader instanceof SocketManageR7) {
            return false;
        }

        // The callback is stored before sending, so it stays registered even if send fails.
        this.callback = callback;

        String cmd = "";
        byte[] data = uhfProtocolParse.buildScanCommand(cmd.getBytes());
        return bluetoothReader.send(data);
    }

    /**
     * 获取Wi-Fi工作模式
     *
     * @return int Wi-Fi工作模式，失败时返回-1
     */
    public int getWifiMode() {
        LogUtility_qcom.myLogDebug(TAG, "getWifiMode");
        // Returns the first value byte of the first 0x50 record as 0..255, or -1 on any failure.
        if (bluetoothReader == null) {
            return -1;
        }

        byte[] sendData = new byte[]{};
        byte[] buffer = uhfProtocolParse.getCommand(sendData);
        CmdInfo ci = bluetoothReader.sendAndReceive(buffer, 2000);

        if (ci == null) {
            return -1;
        }

        LogUtility_qcom.myLogDebug(TAG, "getWifiMode Receive data=" + StringUtility.bytesHexString(ci.payload));
        byte[] data = uhfProtocolParse.parseResponse(ci.payload);
        if (data == null) {
            return -1;
        }
        LogUtility_qcom.myLogDebug(TAG, "getWifiMode parse data=" + StringUtility.bytesHexString(data));
        try {
            if (data.length >= 2) {
                for (int i = 0; i < data.length; ) {
                    // Unlike the other getters, type and length stay signed bytes here. The 0x50
                    // comparison still works because 0x50 is below 0x80.
                    byte type = data[i++];
                    byte len = data[i++];
                    if (type == 0x50) {
                        byte[] modeBuff = Arrays.copyOfRange(data, i, i + len);
                        int mode = modeBuff[0] & 0xFF;
                        LogUtility_qcom.myLogDebug(TAG, "getWifiMode mode=" + mode);
                        return mode;
                    }
                    i += len;
                }
            }

        } catch (Exception ex) {
            LogUtility_qcom.myLogErr(TAG, "getSsidAndPassword ex=" + ex.toString());
        }
        return -1;
    }

    /**
     * 设置读卡器IP地址、网关、子网掩码和DNS
     *
     * @param readerIP 包含IP地址、网关、子网掩码和DNS的 ReaderIP 对象
     * @return boolean 是否成功，true表示成功，false表示失败。
     */
    public boolean setReaderIP(ReaderIP readerIP) {
        LogUtility_qcom.myLogDebug(TAG, "setReaderIP");
        // All four addresses must pass StringUtility.isIP even when DHCP is requested, so a DHCP
        // request still needs valid static values.
        if (bluetoothReader == null || readerIP == null) {
            return false;
        }

        if (!StringUtility.isIP(readerIP.getIp())) {
            Log.d(TAG, "Invalid ip address:" + readerIP.getIp());
            return false;
        }

        if (!StringUtility.isIP(readerIP.getGateway())) {
            Log.d(TAG, "Invalid gateway:" + readerIP.getGateway());
            return false;
        }

        if (!StringUtility.isIP(readerIP.getSubnetMask())) {
            Log.d(TAG, "Invalid subnetMask:" + readerIP.getSubnetMask());
            return false;
        }

        if (!StringUtility.isIP(readerIP.getDns1())) {
            Log.d(TAG, "Invalid dns1:" + readerIP.getDns1());
            return false;
        }

        byte[] addIPData = null;
        if (readerIP.isDHCP()) {
            // In DHCP mode the static address records are not built at all.
            addIPData = new byte[]{};
        } else {
            // 27 bytes = one 3-byte mode record plus four 6-byte address records. Mode occupies
            // bytes 0-2, IP 3-8, gateway 9-14, mask 15-20 and DNS 21-26. These offsets assume
            // ipToBytes yields four bytes per address.
            addIPData = new byte[27];
            addIPData[0] = 0x59;
            addIPData[1] = 0x01;
            addIPData[2] = 0x01;// Wi-Fi连接模式，1：静态分配，2：动态分配

            addIPData[3] = 0x53;// 设备ip地址
            addIPData[4] = 0x04;// 长度
            byte[] ipBytes = StringUtility.ipToBytes(readerIP.getIp());
            System.arraycopy(ipBytes, 0, addIPData, 5, ipBytes.length);

            addIPData[9] = 0x57;// 网关
            addIPData[10] = 0x04;// 网关长度
            ipBytes = StringUtility.ipToBytes(readerIP.getGateway());
            System.arraycopy(ipBytes, 0, addIPData, 11, ipBytes.length);

            // Subnet mask record: type 0x56, length 4. It is the same type code that getReaderIP
            // reads back as the mask.
            addIPData[15] = 0x56;
            addIPData[16] = 0x04;
            ipBytes = StringUtility.ipToBytes(readerIP.getSubnetMask());
            System.arraycopy(ipBytes, 0, addIPData, 17, ipBytes.length);

            // DNS record: type 0x58, length 4. Only dns1 is sent.
            addIPData[21] = 0x58;
            addIPData[22] = 0x04;
            ipBytes = StringUtility.ipToBytes(readerIP.getDns1());
            System.arraycopy(ipBytes, 0, addIPData, 23, ipBytes.length);
        }
        byte[] buffer = uhfProtocolParse.wrapCommand(addIPData);

        CmdInfo ci = bluetoothReader.sendAndReceive(buffer, 2000);

        if (ci == null) {
            return false;
        }

        LogUtility_qcom.myLogDebug(TAG, "setReaderIP Receive data=" + StringUtility.bytesHexString(ci.payload));
        // Success is decided entirely by CommandBuilder.isSuccess on the raw reply payload. No
        // setting is read back to confirm it.
        return uhfProtocolParse.isSuccess(ci.payload);

    }

    /**
     * 设置读卡器端口
     *
     * @param port 读卡器端口号
     * @return boolean 是否成功，true表示成功，false表示失败。
     */
    public boolean setReaderPort(int port) {
        // Returns false without a transport or a reply. Otherwise it returns whatever isSuccess
        // reports for the reply.
        if (bluetoothReader == null) {
            return false;
        }

        byte[] portData = new byte[]{};

        byte[] buffer = uhfProtocolParse.wrapCommand(portData);
        CmdInfo ci = bluetoothReader.sendAndReceive(buffer, 2000);

        if (ci == null) {
            return false;
        }

        LogUtility_qcom.myLogDebug(TAG, "setReaderIPAndPort parse data=" + StringUtility.bytesHexString(ci.payload));
        return uhfProtocolParse.isSuccess(ci.payload);
    }

    /**
     * 设置Wi-Fi连接名称和密码
     *
     * @param ssid     名称
     * @param password 密码
     * @return boolean 是否成功，true表示成功，false表示失败。
     */
    public boolean setSsidAndPassword(String ssid, String password) {
        LogUtility_qcom.myLogDebug(TAG, "setSsidAndPassword ssid=" + ssid);
        // The transport check comes first, so empty arguments only throw when a transport exists.
        if (bluetoothReader == null) {
            return false;
        }

        if (TextUtils.isEmpty(ssid) || TextUtils.isEmpty(password)) {
            throw new IllegalArgumentException("SSID and password cannot be empty");
        }

        // getBytes uses the default charset, UTF-8 on Android, so the length bytes count encoded
        // bytes, not characters.
        byte[] ssidBytes = ssid.getBytes();
        byte[] passwordBytes = password.getBytes();

        // Two TLV records back to back. For example, ssid "ab" and password "123" give 51 02 61 62
        // 52 03 31 32 33, a 9-byte array.
        byte[] data = new byte[2 + ssidBytes.length + 2 + passwordBytes.length];

        // Set SSID (type 0x51)
        data[0] = 0x51;
        data[1] = (byte) ssidBytes.length;
        int i = 2;
        for (byte b : ssidBytes) {
            data[i++] = b;
        }

        // Set Password (type 0x52)
        data[i++] = 0x52;
        // i already points past the SSID record here, so the password record follows it directly
        // with no gap.
        data[i++] = (byte) passwordBytes.length;
        for (byte b : passwordBytes) {
            data[i++] = b;
        }

        byte[] buffer = uhfProtocolParse.wrapCommand(data);
        CmdInfo ci = bluetoothReader.sendAndReceive(buffer, 2000);

        if (ci == null) {
            return false;
        }

        LogUtility_qcom.myLogDebug(TAG, "setSsidAndPassword parse data=" + StringUtility.bytesHexString(ci.payload));
        return uhfProtocolParse.isSuccess(ci.payload);

    }

    /**
     * 设置Wi-Fi工作模式
     * @param mode 模式，取值范围0~2
     * @return boolean 是否成功，true表示成功，false表示失败。
     */
    public boolean setWifiMode(int mode) {
        LogUtility_qcom.myLogDebug(TAG, "setWifiMode mode=" + mode);
        if (bluetoothReader == null) {
            return false;
        }

        // The range check runs after the transport check, so a bad mode with no transport returns
        // false instead of throwing.
        if (mode < 0 || mode > 2) {
            throw new IllegalArgumentException("Mode must be between 0 and 2, but got: " + mode);
        }

        // A single TLV record. For example, mode 2 is sent as 50 01 02, the same layout that
        // getWifiMode reads back.
        byte[] data = new byte[3];
        byte[] modeBuff = new byte[]{(byte) mode};
        data[0] = 0x50; // type
        data[1] = (byte) 1; // length
        data[2] = modeBuff[0]; // value

        byte[] buffer = uhfProtocolParse.wrapCommand(data);
        CmdInfo ci = bluetoothReader.sendAndReceive(buffer, 2000);

        if (ci == null) {
            return false;
        }

        LogUtility_qcom.myLogDebug(TAG, "setWifiMode parse data=" + StringUtility.bytesHexString(ci.payload));
        return uhfProtocolParse.isSuccess(ci.payload);
    }

}
