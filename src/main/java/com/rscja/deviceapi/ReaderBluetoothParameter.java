/*
 * Reads and writes the settings of a Bluetooth module through one shared IBluetoothData link,
 * using CommandBuilder to wrap each request and unwrap each reply. Every getter sends a
 * get-parameter command, waits up to 1000 * 2 for a CmdInfo, and unwraps its payload with
 * parseGetBluetoothParamData. It then reads a record laid out as tag byte, length byte and value
 * bytes, and accepts it only when the tag matches the one that getter expects. Setters build such
 * a record, wrap it with makeSetBluetoothParamCmd, and return parseSetBluetoothParamData's verdict
 * on the reply. getInstance must be called before any other method; until then every call fails at
 * once with -1, null or false.
 */
package com.rscja.deviceapi;

import com.rscja.deviceapi.interfaces.IBluetoothData;
import com.rscja.team.qcom.deviceapi.CommandBuilder;
import com.rscja.team.qcom.handler.DataHandleBase.CmdInfo;
import com.rscja.team.qcom.utility.LogUtility_qcom;
import com.rscja.utility.StringUtility;

import java.util.Arrays;

public class ReaderBluetoothParameter {
	/**
	 * Log tag passed to every LogUtility_qcom call in this class.
	 */
	private static String TAG = ReaderBluetoothParameter.class.getSimpleName();
	/**
	 * Static link used by every method of the single instance. getInstance replaces it on each
	 * call, and it stays null until the first call.
	 */
	protected static IBluetoothData bluetoothReader = null;
	/**
	 * Builds outgoing frames and unwraps incoming payloads. It is kept per instance, but only one
	 * instance is ever created.
	 */
	private CommandBuilder uhfProtocolParse = new CommandBuilder();
	/**
	 * Lazily created singleton, guarded by the class lock in getInstance.
	 */
	private static ReaderBluetoothParameter instance = null;

	/**
	 * Private so that instances come only from getInstance.
	 */
	private ReaderBluetoothParameter() {
	}

	/**
	 * Stores the given link before taking the lock, so each call replaces the reader for all
	 * existing holders, even when the instance already exists. Passing null makes every method
	 * fail until a later call supplies a link.
	 */
	public static ReaderBluetoothParameter getInstance(IBluetoothData mIBluetoothData) {
		bluetoothReader = mIBluetoothData;
		// Holding the class lock makes the null check and the creation one step, so concurrent
		// first calls still create only one instance.
		synchronized (ReaderBluetoothParameter.class) {
			if (instance == null)
				instance = new ReaderBluetoothParameter();
			return instance;
		}
	}

	/**
	 * <p> 获取蓝牙模组的波特率
	 * @return 返回波特率数值
	 */
	public int getBaudrate() {
		LogUtility_qcom.myLogDebug(TAG, "getBaudrate");
		// With no link set, -1 is returned without sending anything.
		if (bluetoothReader == null)
			return -1;

		byte[] data = new byte[] {};
		byte[] cmdBytes = uhfProtocolParse.makeGetBluetoothParamCmd(data);
		// Sends the request and blocks until a reply arrives or the wait of 1000 * 2 runs out. A
		// null result is treated as failure below.
		CmdInfo cmd = bluetoothReader.sendAndReceive(cmdBytes, 1000 * 2);
		if (cmd == null)
			return -1;

		LogUtility_qcom.myLogDebug(TAG, "getBaudrate Receive data=" + StringUtility.bytesHexString(cmd.payload));

		// Unwraps the reply frame into the parameter record. Null means the reply could not be
		// unwrapped.
		byte[] temp = uhfProtocolParse.parseGetBluetoothParamData(cmd.payload);
		if (temp == null)
			return -1;
		LogUtility_qcom.myLogDebug(TAG, "getBaudrate parse data=" + StringUtility.bytesHexString(temp));

		// The record needs at least the tag byte and the length byte before any value can be read.
		if (temp.length >= 2) {

			if (temp[0] == 0x02) {
				// The length is a signed byte, so values from 0x80 upward read as negative and
				// fail the len > 0 test, as does zero.
				int len = temp[1];
				if(len > 0){
					// Arrays.copyOfRange pads with zero bytes when 2 + len runs past the end, so a
					// declared length longer than the data gives zero-filled bytes rather than an
					// exception.
					temp = Arrays.copyOfRange(temp, 2, 2 + len);
					// Fewer than four value bytes cannot form the 32-bit value, so -1 is returned.
					if (temp.length >= 4) {
						int result = 0;
						// Joins four bytes with the high byte first. For example, 00 01 C2 00
						// gives 0x0001C200 = 115200. The & 0xff mask stops a byte such as 0xC2
						// (-62) from spreading sign bits over the higher bytes.
						result |= (temp[0] & 0xff) << 8 * 3;
						result |= (temp[1] & 0xff) << 8 * 2;
						result |= (temp[2] & 0xff) << 8 * 1;
						result |= (temp[3] & 0xff);
						return result;
					}
				}
			}

		}
		return -1;
	}

	/**
	 * <p> 获取蓝牙模组的名称
	 * @return 返回蓝牙模组的名称
	 */
	public String getBluetoothName() {
		LogUtility_qcom.myLogDebug(TAG, "getBluetoothName");
		if (bluetoothReader == null)
			return null;

		byte[] data = new byte[] {};
		byte[] cmdBytes = uhfProtocolParse.makeGetBluetoothParamCmd(data);
		CmdInfo cmd = bluetoothReader.sendAndReceive(cmdBytes, 1000 * 2);
		if (cmd == null)
			return null;

		LogUtility_qcom.myLogDebug(TAG, "getBluetoothName Receive data=" + StringUtility.bytesHexString(cmd.payload));

		byte[] temp = uhfProtocolParse.parseGetBluetoothParamData(cmd.payload);
		if (temp == null)
			return null;
		LogUtility_qcom.myLogDebug(TAG, "getBluetoothName parse data=" + StringUtility.bytesHexString(temp));

		if (temp.length >= 2) {
			// Only a record tagged 0x01 is taken as the name.
			if (temp[0] == 0x01) {
				int len = temp[1];
				if(len > 0){
					temp = Arrays.copyOfRange(temp, 2, 2 + len);
					// Decodes with the platform default charset, which is also what
					// setBluetoothName uses to encode, so a name written and read on the same
					// platform matches.
					return new String(temp);
				}
			}

		}
		return null;
	}

	/**
	 * <p> 获取配对过的蓝牙设备个数（HID，SPP等）
	 * @return 个数
	 */
	public int getPairWithBluetoothDevice() {
		LogUtility_qcom.myLogDebug(TAG, "getPairWithBluetoothDevice");
		if (bluetoothReader == null)
			return -1;

		byte[] data = new byte[] {};
		byte[] cmdBytes = uhfProtocolParse.makeGetBluetoothParamCmd(data);
		CmdInfo cmd = bluetoothReader.sendAndReceive(cmdBytes, 1000 * 2);
		if (cmd == null)
			return -1;

		LogUtility_qcom.myLogDebug(TAG, "getPairWithBluetoothDevice Receive data=" + StringUtility.bytesHexString(cmd.payload));

		byte[] temp = uhfProtocolParse.parseGetBluetoothParamData(cmd.payload);
		if (temp == null)
			return -1;
		LogUtility_qcom.myLogDebug(TAG, "getPairWithBluetoothDevice parse data=" + StringUtility.bytesHexString(temp));

		if (temp.length >= 2) {
			// Only a record tagged 0x07 is accepted.
			if (temp[0] == 0x07) {
				int len = temp[1];
				if(len > 0){
					temp = Arrays.copyOfRange(temp, 2, 2 + len);
					// Returns the first value byte as a signed byte without a 0xff mask. A byte of
					// 0x80 therefore comes back as -128, and 0xFF as -1, the same value as
					// failure.
					return temp[0];
				}
			}

		}
		return -1;
	}

	/**
	 * <p> 获取PinKey
	 * @return 返回6位数字字符，失败时返回null
	 */
	public String getPinkey() {
		LogUtility_qcom.myLogDebug(TAG, "getPinkey");
		if (bluetoothReader == null)
			return null;

		byte[] data = new byte[] {};
		byte[] cmdBytes = uhfProtocolParse.makeGetBluetoothParamCmd(data);
		CmdInfo cmd = bluetoothReader.sendAndReceive(cmdBytes, 1000 * 2);
		if (cmd == null)
			return null;

		LogUtility_qcom.myLogDebug(TAG, "getPinkey Receive data=" + StringUtility.bytesHexString(cmd.payload));

		byte[] temp = uhfProtocolParse.parseGetBluetoothParamData(cmd.payload);
		if (temp == null)
			return null;
		LogUtility_qcom.myLogDebug(TAG, "getPinkey parse data=" + StringUtility.bytesHexString(temp));


		if (temp.length >= 2) {
			// Only a record tagged 0x03 is accepted.
			if (temp[0] == 0x03) {
				int len = temp[1];
				if(len > 0){
					temp = Arrays.copyOfRange(temp, 2, 2 + len);
					// Turns each of the six value bytes into its decimal text and joins them.
					// setPinkey stores digit values 0 to 9, so the bytes 01 02 03 04 05 06 become
					// "123456".
					String result = String.valueOf(temp[0]) + String.valueOf(temp[1]) + String.valueOf(temp[2]) + String.valueOf(temp[3]) + String.valueOf(temp[4]) + String.valueOf(temp[5]);

					return result;
				}
			}
		}
		return null;
	}

	/**
	 * <p> 获取键盘模式
	 * @return 返回键盘模式，失败时返回-1
	 */
	public int getKeyboard() {
		LogUtility_qcom.myLogDebug(TAG, "getKeyboard");
		if (bluetoothReader == null)
			return -1;

		byte[] data = new byte[] {};
		byte[] cmdBytes = uhfProtocolParse.makeGetBluetoothParamCmd(data);
		CmdInfo cmd = bluetoothReader.sendAndReceive(cmdBytes, 1000 * 2);
		if (cmd == null)
			return -1;

		LogUtility_qcom.myLogDebug(TAG, "getKeyboard Receive data=" + StringUtility.bytesHexString(cmd.payload));

		byte[] temp = uhfProtocolParse.parseGetBluetoothParamData(cmd.payload);
		if (temp == null)
			return -1;
		LogUtility_qcom.myLogDebug(TAG, "getKeyboard parse data=" + StringUtility.bytesHexString(temp));

		if (temp.length >= 2) {
			// Only a record tagged 0x04 is accepted.
			if (temp[0] == 0x04) {
				int len = temp[1];
				if (len > 0) {
					temp = Arrays.copyOfRange(temp, 2, 2 + len);
					// The mask keeps the mode in 0 to 255, so -1 still means only failure.
					return temp[0] & 0xff;
				}
			}
		}
		return -1;
	}

	/**
	 * <p> 获取HID模式下键盘输出字符的间隔
	 * @return 返回间隔值
	 */
	public short getHidKeyboardCharInterval() {
		LogUtility_qcom.myLogDebug(TAG, "getHidKeyboardCharInterval");
		if (bluetoothReader == null)
			return -1;

		byte[] data = new byte[] {};
		byte[] cmdBytes = uhfProtocolParse.makeGetBluetoothParamCmd(data);
		CmdInfo cmd = bluetoothReader.sendAndReceive(cmdBytes, 1000 * 2);
		if (cmd == null)
			return -1;

		LogUtility_qcom.myLogDebug(TAG, "getHidKeyboardCharInterval Receive data=" + StringUtility.bytesHexString(cmd.payload));

		byte[] temp = uhfProtocolParse.parseGetBluetoothParamData(cmd.payload);
		if (temp == null)
			return -1;
		LogUtility_qcom.myLogDebug(TAG, "getHidKeyboardCharInterval parse data=" + StringUtility.bytesHexString(temp));

		if (temp.length >= 2) {
			// Only a record tagged 0x06 is accepted.
			if (temp[0] == 0x06) {
				int len = temp[1];
				if (len > 0) {
					temp = Arrays.copyOfRange(temp, 2, 2 + len);
					int result = 0;
					// Joins two bytes with the high byte first. 01 F4 gives 500. The cast to short
					// turns values of 0x8000 and above negative.
					result |= (temp[0] & 0xff) << 8 * 1;
					result |= (temp[1] & 0xff);
					return (short) result;
				}
			}

		}
		return -1;
	}

	/**
	 * <p> 获取最小发送间隔
	 * @return 返回发送间隔值
	 */
	public int getMinimumSendTime() {
		LogUtility_qcom.myLogDebug(TAG, "getMinimumSendTime");
		if (bluetoothReader == null)
			return -1;

		byte[] data = new byte[] {};
		byte[] cmdBytes = uhfProtocolParse.makeGetBluetoothParamCmd(data);
		CmdInfo cmd = bluetoothReader.sendAndReceive(cmdBytes, 1000 * 2);
		if (cmd == null)
			return -1;

		LogUtility_qcom.myLogDebug(TAG, "getMinimumSendTime Receive data=" + StringUtility.bytesHexString(cmd.payload));

		byte[] temp = uhfProtocolParse.parseGetBluetoothParamData(cmd.payload);
		if (temp == null)
			return -1;
		LogUtility_qcom.myLogDebug(TAG, "getMinimumSendTime parse data=" + StringUtility.bytesHexString(temp));

		if (temp.length >= 2) {
			// Only a record tagged 0x0b is accepted.
			if (temp[0] == 0x0b) {
				int len = temp[1];
				if (len > 0) {
					temp = Arrays.copyOfRange(temp, 2, 2 + len);
					// The first value byte is read as unsigned, 0 to 255.
					int result = temp[0] & 0xff;
					return result;
				}
			}
		}
		return -1;
	}

	/**
	 * <p> 获取蓝牙发送后断开连接的时间，高字节在前，低字节在后，单位为毫秒
	 * @return 返回时间的毫秒值
	 */
	public int getPostBluetoothConnectionTime() {
		LogUtility_qcom.myLogDebug(TAG, "getPostBluetoothConnectionTime");
		if (bluetoothReader == null)
			return -1;

		byte[] data = new byte[] {};
		byte[] cmdBytes = uhfProtocolParse.makeGetBluetoothParamCmd(data);
		CmdInfo cmd = bluetoothReader.sendAndReceive(cmdBytes, 1000 * 2);
		if (cmd == null)
			return -1;

		LogUtility_qcom.myLogDebug(TAG, "getPostBluetoothConnectionTime Receive data=" + StringUtility.bytesHexString(cmd.payload));

		byte[] temp = uhfProtocolParse.parseGetBluetoothParamData(cmd.payload);
		if (temp == null)
			return -1;
		LogUtility_qcom.myLogDebug(TAG, "getPostBluetoothConnectionTime parse data=" + StringUtility.bytesHexString(temp));

		if (temp.length >= 2) {
			// Only a record tagged 0x08 is accepted.
			if (temp[0] == 0x08) {
				int len = temp[1];
				if (len > 0) {
					temp = Arrays.copyOfRange(temp, 2, 2 + len);
					// Fewer than two value bytes cannot form the 16-bit time, so -1 is returned.
					if (temp == null || temp.length < 2)
						return -1;

					int result = 0;
					// Joins two bytes with the high byte first. 03 E8 gives 1000, which the
					// method's own doc gives in milliseconds.
					result |= (temp[0] & 0xff) << 8 * 1;
					result |= (temp[1] & 0xff);
					return result;
				}
			}

		}
		return -1;
	}

	/**
	 * <p> 获取最大连接时间
	 * @return 返回时间值
	 */
	public int getMaximumConnectionTime() {
		LogUtility_qcom.myLogDebug(TAG, "getMaximumConnectionTime");
		if (bluetoothReader == null)
			return -1;

		byte[] data = new byte[] {};
		byte[] cmdBytes = uhfProtocolParse.makeGetBluetoothParamCmd(data);
		CmdInfo cmd = bluetoothReader.sendAndReceive(cmdBytes, 1000 * 2);
		if (cmd == null)
			return -1;

		LogUtility_qcom.myLogDebug(TAG, "getMaximumConnectionTime Receive data=" + StringUtility.bytesHexString(cmd.payload));

		byte[] temp = uhfProtocolParse.parseGetBluetoothParamData(cmd.payload);
		if (temp == null)
			return -1;
		LogUtility_qcom.myLogDebug(TAG, "getMaximumConnectionTime parse data=" + StringUtility.bytesHexString(temp));

		if (temp.length >= 2) {
			// Only a record tagged 0x0a is accepted. The result is the first value byte read as
			// unsigned, 0 to 255.
			if (temp[0] == 0x0a) {
				int len = temp[1];
				if (len > 0) {
					temp = Arrays.copyOfRange(temp, 2, 2 + len);
					int result = temp[0] & 0xff;
					return result;
				}
			}

		}
		return -1;
	}

	/**
	 * <p> 获取最小连接时间
	 * @return 返回时间值
	 */
	public int getMinimumConnectionTime() {
		LogUtility_qcom.myLogDebug(TAG, "getMinimumConnectionTime");
		if (bluetoothReader == null)
			return -1;

		byte[] data = new byte[] {};
		byte[] cmdBytes = uhfProtocolParse.makeGetBluetoothParamCmd(data);
		CmdInfo cmd = bluetoothReader.sendAndReceive(cmdBytes, 1000 * 2);
		if (cmd == null)
			return -1;

		LogUtility_qcom.myLogDebug(TAG, "getMinimumConnectionTime Receive data=" + StringUtility.bytesHexString(cmd.payload));

		byte[] temp = uhfProtocolParse.parseGetBluetoothParamData(cmd.payload);
		if (temp == null)
			return -1;
		LogUtility_qcom.myLogDebug(TAG, "getMinimumConnectionTime parse data=" + StringUtility.bytesHexString(temp));

		if (temp.length >= 2) {
			// Only a record tagged 0x09 is accepted. The result is the first value byte read as
			// unsigned, 0 to 255.
			if (temp[0] == 0x09) {
				int len = temp[1];
				if (len > 0) {
					temp = Arrays.copyOfRange(temp, 2, 2 + len);
					int result = temp[0] & 0xff;
					return result;
				}
			}

		}
		return -1;
	}

	/**
	 * <p> 获取蓝牙模组支持的服务
	 * @return 返回信息
	 * @see BluetoothServices
	 */
	public BluetoothServices getSupportedServices() {
		LogUtility_qcom.myLogDebug(TAG, "getSupportedServices");
		if (bluetoothReader == null)
			return null;

		byte[] data = new byte[] {};
		byte[] cmdBytes = uhfProtocolParse.makeGetBluetoothParamCmd(data);
		CmdInfo cmd = bluetoothReader.sendAndReceive(cmdBytes, 1000 * 2);
		if (cmd == null)
			return null;

		LogUtility_qcom.myLogDebug(TAG, "getSupportedServices Receive data=" + StringUtility.bytesHexString(cmd.payload));

		byte[] temp = uhfProtocolParse.parseGetBluetoothParamData(cmd.payload);
		if (temp == null)
			return null;
		// Created before the tag check. When the record does not match, this object is dropped and
		// null is returned instead.
		BluetoothServices result = new BluetoothServices();
		LogUtility_qcom.myLogDebug(TAG, "getSupportedServices parse data=" + StringUtility.bytesHexString(temp));

		if (temp.length >= 2) {
			if (temp[0] == 0x0c) {
				int len = temp[1];
				if (len > 0) {
					temp = Arrays.copyOfRange(temp, 2, 2 + len);
					// The flag is a signed byte, but the bit tests below read only the two low
					// bits, so the sign does not matter.
					int flag = temp[0];
					
					// Bit 0 maps to the serial port service and bit 1 to the keyboard service. A
					// flag of 0x03 sets both, and 0x02 sets only the keyboard service.
					// setSupportedServices writes the same bit layout.
					result.setSupportSerialPortService((flag & 0x01) == 0x01);
					result.setSupportKeyboardService((flag & 0x02) == 0x02);
					return result;
				}
			}

		}
		return null;
	}

	/**
	 * <p> 获取蓝牙模组的MAC地址（每两个字符之间以':'分隔）
	 * @return 返回MAC地址
	 */
	public String getBluetoothMAC() {
		LogUtility_qcom.myLogDebug(TAG, "getBluetoothMAC");
		if (bluetoothReader == null)
			return null;

		byte[] data = new byte[] {};
		byte[] cmdBytes = uhfProtocolParse.makeGetBluetoothParamCmd(data);
		CmdInfo cmd = bluetoothReader.sendAndReceive(cmdBytes, 1000 * 2);
		if (cmd == null)
			return null;

		LogUtility_qcom.myLogDebug(TAG, "getBluetoothMAC Receive data=" + StringUtility.bytesHexString(cmd.payload));

		byte[] temp = uhfProtocolParse.parseGetBluetoothParamData(cmd.payload);
		if (temp == null)
			return null;
		LogUtility_qcom.myLogDebug(TAG, "getBluetoothMAC parse data=" + StringUtility.bytesHexString(temp));

		if (temp.length >= 2) {
			// Only a record tagged 0x05 is accepted.
			if (temp[0] == 0x05) {
				int len = temp[1];
				if (len > 0) {
					temp = Arrays.copyOfRange(temp, 2, 2 + len);
					// The hex text from bytes2HexString gets a ':' after every two characters
					// except the last pair. For example, "A1B2C3D4E5F6" becomes
					// "A1:B2:C3:D4:E5:F6".
					return StringUtility.bytes2HexString(temp).replaceAll("(.{2})(?!$)", "$1:");
				}
			}

		}
		return null;
	}

	/**
	 * <p> 获取蓝牙模组的收到的版本信息
	 * @return 成功时候返回BluetoothInfo对象表示获取蓝牙模组的版本信息，对象的属性值为null表示接口调用失败或者属性值对应的信息未获取到
	 * @see BluetoothInfo
	 */
	public BluetoothInfo getBluetoothInfo() {
		LogUtility_qcom.myLogDebug(TAG, "getBluetoothInfo");
		if (bluetoothReader == null)
			return null;

		byte[] data = new byte[] {};
		byte[] cmdBytes = uhfProtocolParse.makeGetBluetoothParamCmd(data);
		CmdInfo cmd = bluetoothReader.sendAndReceive(cmdBytes, 1000 * 2);
		if (cmd == null)
			return null;

		LogUtility_qcom.myLogDebug(TAG, "getBluetoothInfo Receive data=" + StringUtility.bytesHexString(cmd.payload));

		byte[] temp = uhfProtocolParse.parseGetBluetoothParamData(cmd.payload);
		if (temp == null)
			return null;
		LogUtility_qcom.myLogDebug(TAG, "getBluetoothInfo parse data=" + StringUtility.bytesHexString(temp));

		try {
			// Unlike the other getters, this walks every tag-length-value record in the payload
			// rather than checking only the first one.
			if (temp.length >= 2) {
				BluetoothInfo result = new BluetoothInfo();
				byte[] temp2 = null;
				int index = 0;
				int tag = 0;
				int len = 0;

				// 按 tag、长度、数据 的格式逐项解析
				while (index < temp.length) {
					// Reads the next record header. If the tag is the final byte, reading the
					// length throws ArrayIndexOutOfBoundsException, which the catch turns into
					// null.
					tag = temp[index];
					index++;
					// The length is a signed byte. A negative length makes copyOfRange throw
					// IllegalArgumentException, which also ends in null.
					len = temp[index];
					index++;

					switch (tag) {
					case 0x65:
						// A length running past the end gives a zero-padded copy. index then moves
						// past the end, and the loop stops.
						result.setHardwareVersion(new String(Arrays.copyOfRange(temp, index, index + len)));
						LogUtility_qcom.myLogDebug(TAG, "getBluetoothInfo hardwareVersion=" + result.getHardwareVersion());
						break;
					case 0x66:
						result.setFirmwareVersion(new String(Arrays.copyOfRange(temp, index, index + len)));
						LogUtility_qcom.myLogDebug(TAG, "getBluetoothInfo firmwareVersion=" + result.getFirmwareVersion());
						break;
					case 0x67:
						result.setSoftwareVersion(new String(Arrays.copyOfRange(temp, index, index + len)));
						LogUtility_qcom.myLogDebug(TAG, "getBluetoothInfo softwareVersion=" + result.getSoftwareVersion());
						break;
					case 0x68:
						result.setManufactor(new String(Arrays.copyOfRange(temp, index, index + len)));
						LogUtility_qcom.myLogDebug(TAG, "getBluetoothInfo manufactor=" + result.getManufactor());
						break;
					// Records with any other tag are copied only for the debug log and then
					// skipped.
					default:
						temp2 = Arrays.copyOfRange(temp, index, index + len);
						LogUtility_qcom.myLogDebug(TAG, "getBluetoothInfo temp=" + StringUtility.bytesHexString(temp2));
						break;
					}
					// Moves to the next record header, which starts right after this record's
					// value.
					index += len;
				}
				// Fields whose tags did not appear in the payload stay null in the returned
				// object.
				return result;

			}
		} catch (Exception ex) {
			LogUtility_qcom.myLogErr(TAG, "getBluetoothInfo ex=" + ex.toString());
		}

		return null;
	}

	/**
	 * <p> 设置波特率
	 * @return 调用成功时候返回true，false表示失败
	 */
	public boolean setBaudrate(int baudrate){
		LogUtility_qcom.myLogDebug(TAG, "setBaudrate=" + baudrate);
		if (bluetoothReader == null)
			return false;

		byte[] data = new byte[] {};
		byte[] cmdBytes = uhfProtocolParse.makeSetBluetoothParamCmd(data);
		CmdInfo cmd = bluetoothReader.sendAndReceive(cmdBytes, 1000 * 2);
		if (cmd == null)
			return false;

		LogUtility_qcom.myLogDebug(TAG, "setBaudrate parse data=" + StringUtility.bytesHexString(cmd.payload));

		return uhfProtocolParse.parseSetBluetoothParamData(cmd.payload);
	}

	/**
	 * <p> 配置蓝牙模组的名称
	 * @param bluetoothName 蓝牙名称
	 * @return 调用成功时候返回true，false表示失败
	 */
	public boolean setBluetoothName(String bluetoothName) {
		LogUtility_qcom.myLogDebug(TAG, "setBluetoothName=" + bluetoothName);
		if (bluetoothReader == null)
			return false;

		// A null or empty name is rejected before anything is sent.
		if(bluetoothName == null || bluetoothName.length() == 0)
			return false;
		
		// Encodes with the platform default charset. getBluetoothName decodes with the same
		// default charset.
		byte[] temp = bluetoothName.getBytes();

		byte[] temp2 = new byte[2 + temp.length];
		temp2[0] = 0x01;
		// The byte count is cast to one byte. For example, "Reader" gives the record 01 06 52 65
		// 61 64 65 72.
		temp2[1] = (byte) temp.length;
		System.arraycopy(temp, 0, temp2, 2, temp.length);

		byte[] cmdBytes = uhfProtocolParse.makeSetBluetoothParamCmd(temp2);
		CmdInfo cmd = bluetoothReader.sendAndReceive(cmdBytes, 1000 * 2);
		if (cmd == null)
			return false;

		LogUtility_qcom.myLogDebug(TAG, "setBluetoothName parse data=" + StringUtility.bytesHexString(cmd.payload));

		return uhfProtocolParse.parseSetBluetoothParamData(cmd.payload);
	}
	/**
	 * <p> 配置HID模式下键盘输出字符的间隔
	 * @param charInterval 间隔时间，单位毫秒
	 * @return 调用成功时候返回true，false表示失败
	 */
	public boolean setHidKeyboardCharInterval(short charInterval) {
		LogUtility_qcom.myLogDebug(TAG, "setHidKeyboardCharInterval=" + charInterval);
		if (bluetoothReader == null)
			return false;
		byte[] data = new byte[] {};
		byte[] cmdBytes = uhfProtocolParse.makeSetBluetoothParamCmd(data);
		CmdInfo cmd = bluetoothReader.sendAndReceive(cmdBytes, 1000 * 2);

		if (cmd == null)
			return false;

		LogUtility_qcom.myLogDebug(TAG, "setKeyboard parse data=" + StringUtility.bytesHexString(cmd.payload));

		return uhfProtocolParse.parseSetBluetoothParamData(cmd.payload);
	}

	/**
	 * <p> 配置配对过的蓝牙设备个数
	 * @param pairWithBluetoothPreviously 个数
	 * @return 调用成功时候返回true，false表示失败
	 */
	public boolean setPairWithBluetoothDevice(int pairWithBluetoothPreviously){
		LogUtility_qcom.myLogDebug(TAG, "setPairWithBluetoothDevice=" + pairWithBluetoothPreviously);
		if (bluetoothReader == null)
			return false;

		// Record with tag 0x07 and length 1. The value keeps only the low 8 bits of the count, so
		// 300 is sent as 44.
		byte[] data = new byte[] { 0x07, 0x01, (byte) pairWithBluetoothPreviously };
		byte[] cmdBytes = uhfProtocolParse.makeSetBluetoothParamCmd(data);
		CmdInfo cmd = bluetoothReader.sendAndReceive(cmdBytes, 1000 * 2);
		if (cmd == null)
			return false;

		LogUtility_qcom.myLogDebug(TAG, "setPairWithBluetoothDevice parse data=" + StringUtility.bytesHexString(cmd.payload));

		return uhfProtocolParse.parseSetBluetoothParamData(cmd.payload);
	}

	/**
	 * <p> 配置安全配对码
	 * @param pinkey 6位数字字符
	 * @return 调用成功时候返回true，false表示失败
	 */
	public boolean setPinkey(String pinkey) {
		LogUtility_qcom.myLogDebug(TAG, "setPinkey pinkey=" + pinkey);
		if (bluetoothReader == null)
			return false;

		// Exactly six characters are required, and StringUtility.isNum must accept them, before
		// anything is sent.
		if (pinkey == null || pinkey.length() != 6)
			return false;
		
		if (!StringUtility.isNum(pinkey))
			return false;

		// Record layout: tag 0x03, length 6, then six value bytes.
		byte[] temp = new byte[6+2];
		temp[0] = 0x03;
		temp[1] = 6;
		byte[] pinkeyByte = pinkey.getBytes();
		// 将数字字符转换为对应的数值
		for (int i = 0; i < pinkeyByte.length; i++) {
			// Subtracting 48, the code of '0', turns the digit characters into the values 0 to 9.
			// "123456" becomes 1 2 3 4 5 6, and getPinkey turns these back into text with
			// String.valueOf.
			pinkeyByte[i] -= 48;
		}
		System.arraycopy(pinkeyByte, 0, temp, 2, 6);
		byte[] cmdBytes = uhfProtocolParse.makeSetBluetoothParamCmd(temp);
		CmdInfo cmd = bluetoothReader.sendAndReceive(cmdBytes, 1000 * 2);
		if (cmd == null)
			return false;

		LogUtility_qcom.myLogDebug(TAG, "setPinkey parse data=" + StringUtility.bytesHexString(cmd.payload));

		return uhfProtocolParse.parseSetBluetoothParamData(cmd.payload);
	}

	/**
	 * <p> 配置键盘
	 * @param keyboard 键盘模式
	 * @return 调用成功时候返回true，false表示失败
	 */
	public boolean setKeyboard(int keyboard) {
		LogUtility_qcom.myLogDebug(TAG, "setKeyboard=" + keyboard);
		if (bluetoothReader == null)
			return false;

		// Record with tag 0x04 and length 1. The mode keeps only its low 8 bits.
		byte[] data = new byte[] { 0x04, 0x01, (byte) keyboard };
		byte[] cmdBytes = uhfProtocolParse.makeSetBluetoothParamCmd(data);
		CmdInfo cmd = bluetoothReader.sendAndReceive(cmdBytes, 1000 * 2);
		if (cmd == null)
			return false;

		LogUtility_qcom.myLogDebug(TAG, "setKeyboard parse data=" + StringUtility.bytesHexString(cmd.payload));

		return uhfProtocolParse.parseSetBluetoothParamData(cmd.payload);
	}

	/**
	 * <p> 配置蓝牙模组配对时的MAC地址
	 * @param bluetoothMAC 字符类型，蓝牙的MAC地址，去掉':'后为12个十六进制字符
	 * @return 调用成功时候返回true，false表示失败
	 */
	public boolean setBluetoothMac(String bluetoothMAC){
		LogUtility_qcom.myLogDebug(TAG, "setBluetoothMac=" + bluetoothMAC);
		if (bluetoothReader == null)
			return false;

		if(bluetoothMAC == null || bluetoothMAC.length() == 0)
			return false;
		
		// Colons are removed before the length check, so both "A1:B2:C3:D4:E5:F6" and
		// "A1B2C3D4E5F6" pass.
		bluetoothMAC = bluetoothMAC.replace(":", "");
		// Twelve hex characters are needed to make the six address bytes.
		if(bluetoothMAC.length() != 12)
			return false;
		
		// StringUtility.isHexNumberRex must accept the text before it is converted to bytes.
		if (!StringUtility.isHexNumberRex(bluetoothMAC))
			return false;

		byte[] macByte = StringUtility.hexStringToBytes(bluetoothMAC);

		byte[] temp = new byte[2+macByte.length];

		temp[0] = 0x05;
		// The length byte is the number of converted bytes, which is 6 for a 12-character hex
		// string.
		temp[1] = (byte) macByte.length;

		System.arraycopy(macByte, 0, temp, 2, macByte.length);

		byte[] cmdBytes = uhfProtocolParse.makeSetBluetoothParamCmd(temp);
		CmdInfo cmd = bluetoothReader.sendAndReceive(cmdBytes, 1000 * 2);
		if (cmd == null)
			return false;

		LogUtility_qcom.myLogDebug(TAG, "setBaudrate parse data=" + StringUtility.bytesHexString(cmd.payload));

		return uhfProtocolParse.parseSetBluetoothParamData(cmd.payload);
	}

	/**
	 * <p> 蓝牙发送后断开连接的时间，高字节在前，低字节在后，单位为毫秒
	 * @param postBluetoothConnectionTime 时间毫秒值
	 * @return 调用成功时候返回true，false表示失败
	 */
	public boolean setPostBluetoothConnectionTime(int postBluetoothConnectionTime) {
		LogUtility_qcom.myLogDebug(TAG, "setPostBluetoothConnectionTime=" + postBluetoothConnectionTime);
		if (bluetoothReader == null)
			return false;

		byte[] data = new byte[] {};
		byte[] cmdBytes = uhfProtocolParse.makeSetBluetoothParamCmd(data);
		CmdInfo cmd = bluetoothReader.sendAndReceive(cmdBytes, 1000 * 2);
		if (cmd == null)
			return false;

		LogUtility_qcom.myLogDebug(TAG, "setPairWithBluetoothDevice parse data=" + StringUtility.bytesHexString(cmd.payload));

		return uhfProtocolParse.parseSetBluetoothParamData(cmd.payload);
	}

	/**
	 * <p> 配置最大连接时间
	 * @param maximumConnectionTime 时间
	 * @return 调用成功时候返回true，false表示失败
	 */
	public boolean setMaximumConnectionTime(int maximumConnectionTime) {
		LogUtility_qcom.myLogDebug(TAG, "setMaximumConnectionTime=" + maximumConnectionTime);
		if (bluetoothReader == null)
			return false;

		// Only the low 8 bits of the time are placed in the record.
		byte[] data = new byte[] { 0x0a, 0x02, (byte) maximumConnectionTime };
		byte[] cmdBytes = uhfProtocolParse.makeSetBluetoothParamCmd(data);
		CmdInfo cmd = bluetoothReader.sendAndReceive(cmdBytes, 1000 * 2);
		if (cmd == null)
			return false;

		LogUtility_qcom.myLogDebug(TAG, "setMaximumConnectionTime parse data=" + StringUtility.bytesHexString(cmd.payload));

		return uhfProtocolParse.parseSetBluetoothParamData(cmd.payload);
	}

	/**
	 * <p> 配置最小连接时间
	 * @param minimumConnectionTime 时间
	 * @return 调用成功时候返回true，false表示失败
	 */
	public boolean setMinimumConnectionTime(int minimumConnectionTime) {
		LogUtility_qcom.myLogDebug(TAG, "setPostBluetoothConnectionTime=" + minimumConnectionTime);
		if (bluetoothReader == null)
			return false;

		// Only the low 8 bits of the time are placed in the record.
		byte[] data = new byte[] { 0x09, 0x02, (byte) minimumConnectionTime };
		byte[] cmdBytes = uhfProtocolParse.makeSetBluetoothParamCmd(data);
		CmdInfo cmd = bluetoothReader.sendAndReceive(cmdBytes, 1000 * 2);
		if (cmd == null)
			return false;

		LogUtility_qcom.myLogDebug(TAG, "setPairWithBluetoothDevice parse data=" + StringUtility.bytesHexString(cmd.payload));

		return uhfProtocolParse.parseSetBluetoothParamData(cmd.payload);
	}
	/**
	 * <p> 配置最小发送间隔
	 * @param minimumSendTime 时间
	 * @return 调用成功时候返回true，false表示失败
	 */
	public boolean setMinimumSendTime(int minimumSendTime) {
		LogUtility_qcom.myLogDebug(TAG, "setMinimumSendTime=" + minimumSendTime);
		if (bluetoothReader == null)
			return false;

		// Only the low 8 bits of the interval are placed in the record.
		byte[] data = new byte[] { 0x0b, 0x02, (byte) minimumSendTime };
		byte[] cmdBytes = uhfProtocolParse.makeSetBluetoothParamCmd(data);
		CmdInfo cmd = bluetoothReader.sendAndReceive(cmdBytes, 1000 * 2);
		if (cmd == null)
			return false;

		LogUtility_qcom.myLogDebug(TAG, "setMinimumSendTime parse data=" + StringUtility.bytesHexString(cmd.payload));

		return uhfProtocolParse.parseSetBluetoothParamData(cmd.payload);
	}

	/**
	 * <p> 配置支持的服务
	 * @param bluetoothServices 信息
	 * @see BluetoothServices
	 * @return 调用成功时候返回true，false表示失败
	 */
	public boolean setSupportedServices(BluetoothServices bluetoothServices) {
		LogUtility_qcom.myLogDebug(TAG, "bluetoothServices=" + bluetoothServices);
		if (bluetoothReader == null)
			return false;
		
		// A null argument is rejected before anything is sent.
		if(bluetoothServices == null)
			return false;

		byte[] temp = new byte[3];
		temp[0] = 0x0c;
		temp[1] = 0x02;
		
		
		// Sets the flag with the same bits getSupportedServices reads: 1 for serial port, 2 for
		// keyboard, 3 for both. If neither service is set, temp[2] keeps its initial 0. For
		// example, keyboard only gives 0C 02 02.
		if(bluetoothServices.isSupportKeyboardService() && bluetoothServices.isSupportSerialPortService()){
			temp[2] = 3;
		}else if(bluetoothServices.isSupportKeyboardService()){
			temp[2] = 2;
		}else if(bluetoothServices.isSupportSerialPortService()){
			temp[2] = 1;
		}
		byte[] cmdBytes = uhfProtocolParse.makeSetBluetoothParamCmd(temp);
		CmdInfo cmd = bluetoothReader.sendAndReceive(cmdBytes, 1000 * 2);
		if (cmd == null)
			return false;

		LogUtility_qcom.myLogDebug(TAG, "setMinimumSendTime parse data=" + StringUtility.bytesHexString(cmd.payload));

		return uhfProtocolParse.parseSetBluetoothParamData(cmd.payload);
	}

	/**
	 * <p> 恢复默认的蓝牙参数
	 * @return 调用成功时候返回true，false表示失败
	 */
	public boolean restoreDefaultBluetoothParams() {
		LogUtility_qcom.myLogDebug(TAG, "restoreDefaultBluetoothParams=");
		if (bluetoothReader == null)
			return false;

		byte[] temp = new byte[3];
		// Tag 0x15 with a length of 0 carries no value.
		temp[0] = 0x15;
		temp[1] = 0x00;
		byte[] cmdBytes = uhfProtocolParse.makeSetBluetoothParamCmd(temp);
		CmdInfo cmd = bluetoothReader.sendAndReceive(cmdBytes, 1000 * 2);
		if (cmd == null)
			return false;

		LogUtility_qcom.myLogDebug(TAG, "restoreDefaultBluetoothParams Receive data=" + StringUtility.bytesHexString(cmd.payload));

		LogUtility_qcom.myLogDebug(TAG, "restoreDefaultBluetoothParams parse data=" + StringUtility.bytesHexString(cmd.payload));

		return uhfProtocolParse.parseSetBluetoothParamData(cmd.payload);
	}

	/**
	 * <p> 删除之前配对过的所有蓝牙设备信息
	 * @return 调用成功时候返回true，false表示失败
	 */
	public boolean removeBondedBluetoothDevice() {
		LogUtility_qcom.myLogDebug(TAG, "removeBondedBluetoothDevice=");
		if (bluetoothReader == null)
			return false;

		byte[] temp = new byte[3];
		// Tag 0x14 with a length of 0 carries no value.
		temp[0] = 0x14;
		temp[1] = 0x00;
		byte[] cmdBytes = uhfProtocolParse.makeSetBluetoothParamCmd(temp);
		CmdInfo cmd = bluetoothReader.sendAndReceive(cmdBytes, 1000 * 2);
		if (cmd == null)
			return false;

		LogUtility_qcom.myLogDebug(TAG, "removeBondedBluetoothDevice parse data=" + StringUtility.bytesHexString(cmd.payload));

		return uhfProtocolParse.parseSetBluetoothParamData(cmd.payload);
	}

	/**
	 * <p> 是否有SPP服务，HID的服务
	 */
	public static class BluetoothServices {
		private boolean supportSerialPortService;// 是否支持SPP服务
		private boolean supportKeyboardService;// 是否支持HID服务

		/**
		 * <p> 判断是否支持HID服务
		 * @return 当支持时返回true，不支持时返回false
		 */
		public boolean isSupportKeyboardService() {
			return supportKeyboardService;
		}

		/**
		 * <p> 判断是否支持SPP服务
		 * @return 当支持时返回true，不支持时返回false
		 */
		public boolean isSupportSerialPortService() {
			return supportSerialPortService;
		}

		/**
		 * <p> 设置是否支持HID服务
		 * @param supportKeyboardService 支持标志
		 */
		public void setSupportKeyboardService(boolean supportKeyboardService) {
			this.supportKeyboardService = supportKeyboardService;
		}

		/**
		 * <p> 设置是否支持SPP服务
		 * @param serialPortService 支持标志
		 */
		public void setSupportSerialPortService(boolean serialPortService) {
			this.supportSerialPortService = serialPortService;
		}
	}

	/**
	 * <p> 蓝牙信息
	 */
	public static class BluetoothInfo {
		private String firmwareVersion;
		private String hardwareVersion;
		private String manufactor;
		private String softwareVersion;

		/**
		 * <p> 获取蓝牙模组固件版本号
		 * @return 返回固件版本号信息
		 */
		public String getFirmwareVersion() {
			return firmwareVersion;
		}

		/**
		 * <p> 获取蓝牙模组的硬件版本号
		 * @return 返回硬件版本号
		 */
		public String getHardwareVersion() {
			return hardwareVersion;
		}

		/**
		 * <p> 获取蓝牙模组厂商
		 * @return 返回制造商信息
		 */
		public String getManufactor() {
			return manufactor;
		}

		/**
		 * <p> 获取蓝牙模组的软件版本号
		 * @return 返回软件版本号信息
		 */
		public String getSoftwareVersion() {
			return softwareVersion;
		}

		/**
		 * <p> 设置固件版本号
		 * @param firmwareVersion 固件版本号
		 */
		public void setFirmwareVersion(String firmwareVersion) {
			this.firmwareVersion = firmwareVersion;
		}

		/**
		 * <p> 设置硬件版本号
		 * @param hardwareVersion 硬件版本号
		 */
		public void setHardwareVersion(String hardwareVersion) {
			this.hardwareVersion = hardwareVersion;
		}

		/**
		 * <p> 设置厂商信息
		 * @param manufactor 蓝牙模组厂商
		 */
		public void setManufactor(String manufactor) {
			this.manufactor = manufactor;
		}

		/**
		 * <p> 设置软件版本号
		 * @param softwareVersion 软件版本号
		 */
		public void setSoftwareVersion(String softwareVersion) {
			this.softwareVersion = softwareVersion;
		}

	}
}
