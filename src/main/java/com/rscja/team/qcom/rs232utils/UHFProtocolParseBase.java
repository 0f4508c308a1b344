/*
 * Splits a raw byte stream into protocol frames and queues each decoded frame for later lookup.
 * parseData runs a byte-by-byte state machine over the new input plus any bytes kept from the
 * previous call. Each complete frame becomes a CmdInfo in a shared copy-on-write list, and an
 * incomplete tail is kept for the next call. takeCmd, removeMatching and removeByCmd take entries
 * out by command and optional control word. While they scan, they drop unmatched entries older
 * than 10 seconds.
 */
package com.rscja.team.qcom.rs232utils;

import android.os.SystemClock;

import com.rscja.team.qcom.utility.LogUtility_qcom;
import com.rscja.utility.StringUtility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 协议包解析基类
 */
public class UHFProtocolParseBase {

	private String tag = "UHFProtocolParseBase";
	// This is the current state of the engine
	private final int stateIdle = 0, stateHeader1 = 1, stateHeader2 = 2,
			stateLength1 = 3, stateLength2 = 4, stateCmd = 5, stateData = 6,
			stateChecksum = 7, stateTail1 = 8, stateTail2 = 9;

	// 帧头
	private final int frameHeader = 0xa5;
	/**
	 * A frame is A5 5A, then a two-byte big-endian length that counts the whole frame, then one
	 * command byte, the payload, an XOR checksum and CR LF, so it is always the payload length
	 * plus 8 bytes.
	 */
	private final int frameStart = 0x5a;

	// CARRIAGE RETURN and LINE FEED
	private final int carriageReturn = 0x0d;
	private final int lineFeed = 0x0a;

	private byte fillByte = 0x00;

	// This is the actual accumulation buffer
	private byte[] frameBuffer = new byte[2048];

	/**
	 * One decoded frame. frame is a rebuilt copy of its bytes and data is the payload. controlWord
	 * is the first payload byte read as a signed byte, left 0 for an empty payload. timestamp is
	 * the elapsedRealtime at which the frame was queued.
	 */
	public class CmdInfo {
		public byte[] frame;
		public int cmd;
		public int controlWord;
		public byte[] data;
		public long timestamp;
	}

	/**
	 * parseData adds entries here and takeCmd and removeMatching remove them. The copy-on-write
	 * list lets iteration run over a snapshot while entries are added or removed.
	 */
	private CopyOnWriteArrayList<CmdInfo> cmdList = null;
	/**
	 * Bytes after the last complete frame of the previous parseData call, placed in front of the
	 * next input so a frame split across reads is still found.
	 */
	private byte[] pendingData;
	public UHFProtocolParseBase() {
		cmdList = new CopyOnWriteArrayList<>();
		pendingData = null;
	}

	/**
	 * 取出命令指令
	 */
	public CmdInfo takeCmd(int cmd, int controlWord) {
		// Returns and removes the first entry whose cmd matches and, unless controlWord is -1,
		// whose controlWord also matches. Entries older than 10 s that are passed on the way are
		// dropped.
		if (cmdList.isEmpty()) {
			return null;
		}
		LogUtility_qcom.myLogDebug(tag, "getCmd  =>>  cmd"+cmd+"  controlWord="+controlWord);
		for (int i = 0; i < cmdList.size(); i++) {
			CmdInfo cmdInfo = cmdList.get(i);
			LogUtility_qcom.myLogDebug(tag, "["+i+"] cmdInfo.cmd"+cmdInfo.cmd+"  controlWord="+cmdInfo.controlWord);
			if (cmdInfo.cmd == cmd) {
				LogUtility_qcom.myLogDebug(tag, "cmdInfo.cmd == cmd  ="+cmd);
				if (controlWord == -1) {	// 没用控制字
					cmdList.remove(cmdInfo);
					return cmdInfo;
				}else {						// 用控制字过滤
					if(controlWord == cmdInfo.controlWord){
						cmdList.remove(cmdInfo);
						return cmdInfo;
					}
				}
			}
			// 超过10秒清除过久命令
			long t = SystemClock.elapsedRealtime() - cmdInfo.timestamp;
			if (t > 10000) {
				cmdList.remove(cmdInfo);
				// Step back so the entry that moved into slot i is not skipped.
				i--;
			}
		}
		return null;
	}

	public void reset(){
		cmdList.clear();
		pendingData = null;
	}

	public List<CmdInfo> getCmdList() {
		return cmdList;
	}

	/**
	 * 取出命令列表
	 */
	public List<CmdInfo> removeMatching(int cmd, int controlWord) {
		// Unlike takeCmd, this collects every match. It returns null rather than an empty list
		// when nothing matches, and only entries that did not match are checked for age.
		if (cmdList.isEmpty()) {
			return null;
		}
		List<CmdInfo> list = null;
		boolean matched;
		for (CmdInfo cmdInfo : cmdList) {
			matched = false;
			if (cmdInfo.cmd == cmd) {
				if (controlWord == -1) {	// 没用控制字
					if(list == null){
						list = new ArrayList<>();
					}
					list.add(cmdInfo);
					// The loop walks a snapshot of the list, so removing here skips no later
					// entry.
					cmdList.remove(cmdInfo);
					matched = true;
				}else {						// 用控制字过滤
					if(controlWord == cmdInfo.controlWord){
						if(list == null){
							list = new ArrayList<>();
						}
						list.add(cmdInfo);
						cmdList.remove(cmdInfo);
						matched = true;
					}
				}
			}
			// 超过10秒清除过久命令
			if(!matched){
				long t = SystemClock.elapsedRealtime() - cmdInfo.timestamp;
				if (t > 10000) {
					cmdList.remove(cmdInfo);
				}
			}
		}
		return list;
	}

	public List<CmdInfo> removeByCmd(int cmd) {
		// -1 turns off the controlWord filter, so every entry with this cmd is taken.
		return removeMatching(cmd, -1);
	}

	private void addCmd(CmdInfo cmdInfo){
		cmdList.add(cmdInfo);
		LogUtility_qcom.myLogDebug(tag, "addCmdList 增加解析后的命令数据 data="+ StringUtility.bytesHexString(cmdInfo.frame));
	}

	private void clearCmds(){
		cmdList.clear();
	}


	/**
	 * 解析接收到的数据，完整的帧加入命令列表，剩余不完整的数据留待下次合并
	 */
	public void parseData(byte[] data) {
		if(data==null || data.length==0){
			return;
		}
		// Each call parses from offset 0 of the merged buffer, so a partial frame kept last time
		// is scanned again from its header.
		if(pendingData != null && pendingData.length > 0){
			LogUtility_qcom.myLogDebug(tag, "合并数据!");
			byte[] mergedArray = new byte[data.length + pendingData.length];
			System.arraycopy(pendingData, 0, mergedArray, 0, pendingData.length);
			System.arraycopy(data, 0, mergedArray, pendingData.length, data.length);
			pendingData = mergedArray;
		}else{
			pendingData = data;
		}

		// poundc is set to the index just past the last complete frame; bytes before it count as
		// consumed.
		int pos = 0;
		int state = 0;
		int cmd = 0;
		int checksum = 0;
		int poundc = 0;
		int len = 0;
		int count = 0;
		boolean isFrame = false;
		Arrays.fill(frameBuffer, fillByte);
		byte[] bLen = new byte[2];
		CmdInfo cmdInfo;
		for (pos = 0; pos < pendingData.length; pos++){
			int receivedByte = pendingData[pos] & 0xff;
			// The state names are shifted from the bytes they read: stateLength2 reads the
			// command, stateCmd the payload, stateData the checksum, stateChecksum the CR and
			// stateTail1 the LF.
			switch (state) {
			case stateIdle:
				state = receivedByte == frameHeader ? stateHeader1 : stateIdle;
				Arrays.fill(frameBuffer, fillByte);
				checksum = count = len = 0;
				break;
			case stateHeader1:
				switch (receivedByte) {
				case frameStart:
					state = stateHeader2;
					break;
				default:
					state = stateIdle;
					break;
				}
				break;
			case stateHeader2:
				bLen[1] = (byte) receivedByte;
				checksum ^=receivedByte;
				len = receivedByte * 256;
				state = stateLength1;
				break;
			case stateLength1:
				bLen[0] = (byte) receivedByte;
				checksum ^=receivedByte;
				len += receivedByte;
				// A total below 8 cannot hold the fixed bytes. Subtracting 8 leaves the payload
				// length, for example 00 0A gives 10 - 8 = 2 payload bytes.
				if(len<8 || len>2048){
					state = stateIdle;
					break;
				}
				len -= 8;

				state = stateLength2;
				break;

			case stateLength2:
				checksum ^=receivedByte;
				// With an empty payload the next byte is already the checksum, so the payload
				// state is skipped.
				if(len>0){
					cmd = receivedByte;
					state = stateCmd;
				}else{
					cmd = receivedByte;
					state = stateData;
				}
				break;

			case stateCmd:
				if(len!=0){
					if(count < len){
						checksum ^=receivedByte;
						frameBuffer[count++] = (byte) receivedByte;
						if(count>=len){
							state = stateData;
						}
					}
				}else{
					state = stateIdle;
				}
				break;
			case stateData:
				// The checksum is the XOR of both length bytes, the command and every payload
				// byte. For example, 00 09 81 01 gives 0x00^0x09^0x81^0x01 = 0x89.
				if(checksum == receivedByte){
					state = stateChecksum;
				}else{
					state = stateIdle;
				}
				break;
			case stateChecksum:
				state = receivedByte ==carriageReturn ? stateTail1 :stateIdle;
				break;
			case stateTail1:
				if(receivedByte == lineFeed){
					poundc = pos + 1;
					isFrame = true;
				}else {
					state = stateIdle;
				}
				break;
			case stateTail2:
			default:
				state = stateIdle;
				Arrays.fill(frameBuffer, fillByte);
				checksum = count = len = 0;
				break;
			}
			if (isFrame) {
				// If more than 100000 entries are still unconsumed, they are all discarded before
				// the new one is added.
				if(cmdList.size()>100000){
					LogUtility_qcom.myLogDebug(tag, "缓存数据过多先清空!");
					clearCmds();
				}
				cmdInfo = new CmdInfo();
				cmdInfo.cmd = cmd;
				if(len>0){
					cmdInfo.controlWord = frameBuffer[0];
					cmdInfo.data = Arrays.copyOf(frameBuffer, len);
				}else{
					cmdInfo.data = new byte[0];
				}

				// The frame is rebuilt from the parsed fields, so its length is always len + 8.
				byte[] frame = new byte[len+8];
				frame[0] = (byte) 0xA5;
				frame[1] = frameStart;
				frame[2] = bLen[1];
				frame[3] = bLen[0];
				frame[4] = (byte) cmd;
				if(len>0){
					for(int i=0;i<len;i++){
						frame[5+i] = cmdInfo.data[i];
					}
				}

				frame[5+len] = (byte) checksum;
				frame[6+len] = (byte) carriageReturn;
				frame[7+len] = (byte) lineFeed;
				cmdInfo.frame = frame;

				cmdInfo.timestamp = SystemClock.elapsedRealtime();
				addCmd(cmdInfo);

				cmd = checksum = len = count = 0;
				isFrame = false;
				state = stateIdle;
			}
		}
		// A leftover tail longer than 1024 bytes is dropped. A shorter tail waits for the next
		// call, and a fully consumed buffer leaves pendingData null.
		int remaining = pendingData.length - poundc;
		if(remaining > 1024){
			LogUtility_qcom.myLogDebug(tag, "缓存数据过多先清空2!");
			pendingData = null;
		}else{
			if (pendingData.length > poundc) {
				pendingData = Arrays.copyOfRange(pendingData, poundc, pendingData.length);
			}else{
				pendingData = null;
			}

		}

	}
	
}
