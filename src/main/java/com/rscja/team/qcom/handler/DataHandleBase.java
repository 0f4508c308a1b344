/*
 * Reassembles framed replies from a byte stream and passes each decoded frame to a subclass, which
 * either caches it or routes it elsewhere. appendData joins new bytes to any pending tail and runs
 * parseAndQueue. parseAndQueue uses the parseBytes state machine and hands each CmdInfo to
 * handleCmd; subclasses that call addCmd put it in cmdCache. Callers fetch cached replies with
 * takeCmds or the waitFor methods, which poll every 10 ms, while cmdQueue is a separate bounded
 * queue that subclasses fill and pollCmd drains. Cache entries older than 5000 ms are dropped by
 * purgeExpired and by takeCmds.
 */
package com.rscja.team.qcom.handler;

import android.os.SystemClock;
import android.util.Log;

import com.rscja.team.qcom.utility.LogUtility_qcom;
import com.rscja.utility.StringUtility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;

public abstract class DataHandleBase {
	private String tag = "UHFDataHandleBase";

	/**
	 * Named state numbers for the parseBytes state machine, also used when resetting its counters.
	 */
	private final int zero = 0;
	private final int one = 1;
	private final int two = 2;
	private final int three = 3;
	private final int four = 4;
	private final int five = 5;
	private final int six = 6;
	private final int seven = 7;
	private final int eight = 8;
	private final int nine = 9;

	/**
	 * Every frame begins with these two header bytes.
	 */
	private final int headerByte1 = 0xa5;
	private final int headerByte2 = 0x5a;

	/**
	 * Every frame ends with CR LF after the checksum byte.
	 */
	private final int crByte = 0x0d;
	private final int lfByte = 0x0a;

	/**
	 * The constructor bounds it to 20480 entries; subclasses fill it and pollCmd or clearQueue
	 * drain it.
	 */
	protected LinkedBlockingQueue<CmdInfo> cmdQueue;
	private byte fillByte = 0;
	/**
	 * Scratch area for the payload of the frame being parsed; 2048 bytes always holds the largest
	 * accepted payload, since the frame length is capped at 2048 including 8 fixed bytes.
	 */
	private byte[] buffer = new byte[2 * 1024];
	/**
	 * Bytes from earlier appendData calls that did not yet form a complete frame; null when
	 * nothing is pending.
	 */
	private byte[] partialPack = null;
	/**
	 * Copy-on-write, so takeCmds and purgeExpired can remove entries while iterating over a
	 * snapshot.
	 */
	private CopyOnWriteArrayList<CmdInfo> cmdCache = new CopyOnWriteArrayList<>();
	private ParseState parseState = new ParseState();
	/**
	 * Static, so setting it ends the wait loop in waitForValidCmd for every instance; nothing here
	 * resets it.
	 */
	public static boolean aborted;

	public DataHandleBase() {
		cmdQueue = new LinkedBlockingQueue<>(10 * 1024 * 2);
	}

	public void clearAll() {
		cmdQueue.clear();
		cmdCache.clear();
	}

	public void clearCache() {
		cmdCache.clear();
	}

	/**
	 * Clears the whole cache once it holds over 100 entries; otherwise removes each entry whose
	 * timestamp is more than 5000 ms old.
	 */
	public synchronized void purgeExpired() {
		if (cmdCache.isEmpty()) {
			return;
		}
		if (cmdCache.size() > 100) {
			cmdCache.clear();
			return;
		}

		for (CmdInfo cmdInfo : cmdCache) {
			if (SystemClock.elapsedRealtime() - cmdInfo.timestamp > 5000) {
				cmdCache.remove(cmdInfo);
			}
		}
	}

	// 移除指令队列
	public void clearQueue() {
		cmdQueue.clear();
	}

	public CmdInfo pollCmd() {
		return cmdQueue.poll();
	}
	
	/**
	 * Polls takeCmds every 10 ms until a match appears or timeout ms pass, then returns the newest
	 * match by timestamp; every other match found in that pass is removed from the cache too. With
	 * timeout 0 the do-while still makes one attempt. Returns null on timeout.
	 */
	public CmdInfo waitForLatestCmd(int cmd, int arg, int timeout) {
		
		long startTime = SystemClock.elapsedRealtime();
		CmdInfo resCmdInAll = null;
		do {
			List<CmdInfo> cmdInfoList = takeCmds(cmd, arg);
			if (cmdInfoList != null && cmdInfoList.size() > 0) {
				for (CmdInfo cmdInfo : cmdInfoList) {
					if (resCmdInAll == null || cmdInfo.timestamp > resCmdInAll.timestamp) {
						resCmdInAll = cmdInfo;
					}
				}
				break;
			}

			if (timeout > 0) {
				SystemClock.sleep(10);
			}
		} while (SystemClock.elapsedRealtime() - startTime < timeout);
		
		return resCmdInAll;
	}

	/**
	 * Works like waitForLatestCmd but skips one specific reply: command byte -27 as a signed byte
	 * with payload 02 02 00. Skipped entries are still removed from the cache, and if they were
	 * the only matches the method returns null at once instead of waiting on. The loop also stops
	 * when aborted is set.
	 */
	public CmdInfo waitForValidCmd(int cmd, int arg, int timeout) {

		long startTime = SystemClock.elapsedRealtime();
		CmdInfo resCmdInAll = null;
		do {
			List<CmdInfo> cmdInfoList = takeCmds(cmd, arg);
			if (cmdInfoList != null && cmdInfoList.size() > 0) {
				for (CmdInfo cmdInfo : cmdInfoList) {
					if ((byte) cmdInfo.cmd == -27 && cmdInfo.payload.length == 3 && cmdInfo.payload[0] == 0x02 &&
							cmdInfo.payload[1] == 0x02 && cmdInfo.payload[2] == 0x00) {
						continue;
					}

					if (resCmdInAll == null || cmdInfo.timestamp > resCmdInAll.timestamp) {
						resCmdInAll = cmdInfo;
					}
				}
				return resCmdInAll;
			}

			if (timeout > 0) {
				SystemClock.sleep(10);
			}
		} while (!aborted && SystemClock.elapsedRealtime() - startTime < timeout);

		return null;
	}

	/**
	 * Any argument matches, since -1 makes takeCmds skip the arg check.
	 */
	public CmdInfo waitForCmd(int cmd, int timeout) {
		return waitForLatestCmd(cmd, -1, timeout);
	}

	protected synchronized void addCmd(CmdInfo cmd) {
		if (null == cmd) {
			return;
		}

		cmdCache.add(cmd);
	}

	/**
	 * Scans the input from parseState.start for frames laid out as A5 5A, length high, length low,
	 * command byte, payload, XOR checksum, CR LF. The length counts the whole frame, so the
	 * payload is length minus 8; for example, length 00 0A gives a 2-byte payload. The checksum is
	 * the XOR of both length bytes, the command byte and every payload byte. On any mismatch the
	 * machine returns to state 0 and goes on with the following byte. Returns null when no
	 * complete frame is found.
	 */
	private List<CmdInfo> parseBytes(byte[] buffer, ParseState parseState) {
		Arrays.fill(this.buffer, fillByte);
		byte[] message = buffer;
		int state = 0;
		int startIndex = parseState.start;
		byte[] length = new byte[2];
		int commandByte = 0;
		int argByte = zero;
		int checksum = 0;
		int payloadLength = 0;
		boolean found = false;
		List<CmdInfo> cmdInfoList = null;
		for (int i = startIndex; i < message.length; i++) {
			int currentByte = message[i] & 0xFF;
			switch (state) {
			case 0:
				// Only a header byte leaves state 0; the per-frame values are reset here so
				// nothing carries over from a rejected frame.
				state = currentByte == headerByte1 ? one : zero;
				Arrays.fill(this.buffer, fillByte);
				checksum = 0;
				argByte = zero;
				payloadLength = 0;
				found = false;
				break;

			case 1:
				state = currentByte == headerByte2 ? two : zero;
				// Records the index of the latest A5 seen; appendData keeps the tail from here, so
				// a frame cut off mid-stream is parsed again when more bytes arrive.
				parseState.headerEnd = i - 1;
				break;

			case 2:
				length[1] = (byte) currentByte;
				checksum ^= currentByte;
				payloadLength = (currentByte & 0xFF) * 256;
				state = three;
				break;

			case 3:
				length[0] = (byte) currentByte;
				checksum ^= currentByte;
				payloadLength += currentByte & 0xFF;
				// Lengths below the 8 fixed bytes or above 2048 are treated as noise.
				if (payloadLength < 8 || payloadLength > 2 * 1024) {
					state = zero;
					break;
				}
				payloadLength -= 8;
				state = four;
				break;

			case 4:
				// Cmd byte
				checksum ^= currentByte;
				commandByte = currentByte;
				// A frame with no payload goes straight to the checksum byte.
				state = payloadLength > 0 ? five : six;
				break;

			case 5:
				if(payloadLength==0){
					state =zero;
					break;
				}
				
				if (argByte < payloadLength) {
					checksum ^= currentByte;
					// argByte counts the payload bytes copied so far.
					this.buffer[argByte++] = (byte) currentByte;
					if (argByte >= payloadLength) {
						state = six;
					}
				}
				break;

			case 6:
				// Check-sum byte
				if (checksum == currentByte) {
					state = seven;
				} else {
					state = zero;
				}
				break;

			case 7:
				// Check for CR
				if (currentByte == crByte) {
					state = eight;
				} else {
					state = zero;
				}
				break;

			case 8:
				if (currentByte == lfByte) {
					found = true;
					// Ends up just past the LF of the last complete frame, which appendData uses
					// to discard consumed bytes.
					parseState.nextStart = i + 1;
					break;
				}
				state = zero;
				break;

			default:
				checksum = 0;
				argByte = zero;
				payloadLength = 0;
				found = false;
				Arrays.fill(this.buffer, fillByte);
			}
			if(found){
				int cache = cmdCache.size();
				// Bounds the cache when no one takes the cached replies.
				if (cache > 1000) {
					if (LogUtility_qcom.isDebug())
						LogUtility_qcom.myLogDebug(tag, "缓存数据过多先清空!");
					cmdCache.clear();
				}
				CmdInfo thisCmdInfo = new CmdInfo();
				thisCmdInfo.cmd = commandByte;
				if (payloadLength > 0) {
					thisCmdInfo.payload = Arrays.copyOf(this.buffer, payloadLength);

					// arg is the first payload byte as 0-255; it stays 0 for frames without a
					// payload.
					thisCmdInfo.arg = thisCmdInfo.payload[0] & 0xFF;
				} else {
					thisCmdInfo.payload = new byte[0];
				}

				// The frame bytes are rebuilt only for accepted commands; rejected ones keep frame
				// null but are still returned and passed to handleCmd.
				if (acceptCmd(thisCmdInfo)) {
					byte[] ret = new byte[payloadLength + 8];
					ret[0] = (byte) headerByte1;
					ret[1] = (byte) headerByte2;
					ret[2] = length[1];
					ret[3] = length[0];
					ret[4] = (byte) commandByte;
					if (payloadLength > 0){
						for (int k = 0; k < payloadLength; k++) {
							ret[5 + k] = thisCmdInfo.payload[k];
						}
					}
					ret[5 + payloadLength] = (byte) checksum;
					ret[6 +  payloadLength] = 0x0d;
					ret[7 +  payloadLength] = 0x0a;
					thisCmdInfo.frame = ret;
				}

				thisCmdInfo.timestamp = SystemClock.elapsedRealtime();
				if (cmdInfoList == null) {
					cmdInfoList = new ArrayList<>();
				}
				cmdInfoList.add(thisCmdInfo);
				payloadLength = 0;
				found = false;
				state = zero;
			}

		}
		return cmdInfoList;
	}

	public List<CmdInfo> getCmds(int cmd) {
		return takeCmds(cmd, -1);
	}

	/**
	 * Removes and returns each cached entry with the given command and, unless cmdArg is -1, the
	 * given arg; returns null rather than an empty list when nothing matches. While scanning, it
	 * also drops non-matching entries older than 5000 ms.
	 */
	public synchronized List<CmdInfo> takeCmds(int cmd, int cmdArg) {
		if (cmdCache.isEmpty()) {
			return null;
		}

		List<CmdInfo> cmdInfoList = null;

		for (CmdInfo cmdInfo : cmdCache) {
			boolean match = false;

			if (cmdInfo.cmd == cmd) {
				if (cmdArg == -1) {
					match = true;
					if (cmdInfoList == null) {
						cmdInfoList = new ArrayList<>();
					}
					cmdInfoList.add(cmdInfo);
					cmdCache.remove(cmdInfo);
				} else if (cmdArg == cmdInfo.arg) {
					match = true;
					if (cmdInfoList == null) {
						cmdInfoList = new ArrayList<>();
					}
					cmdInfoList.add(cmdInfo);
					cmdCache.remove(cmdInfo);
				}

			}

			if (!match) {
				if (SystemClock.elapsedRealtime() - cmdInfo.timestamp > 5000) {
					cmdCache.remove(cmdInfo);
				}
			}
		}

		return cmdInfoList;
	}

	/**
	 * Appends the new bytes to any pending tail and parses from offset 0. If that finds no frame
	 * in more than 10 bytes, it parses again from offset 1. The kept tail starts after the last
	 * complete frame or, if none was found, at the latest A5. Example: the 6 bytes A5 5A 00 0A 01
	 * 11 give no frame and headerEnd stays 0, so all 6 are kept for the next call. A tail over
	 * 1024 bytes is dropped.
	 */
	public void appendData(byte[] data) {
		if (null == data || data.length == 0) {
			return;
		}

		if (partialPack != null && partialPack.length > 0) {
			byte[] concatData = new byte[data.length + partialPack.length];
			System.arraycopy(partialPack, 0, concatData, 0, partialPack.length);
			System.arraycopy(data, 0, concatData, partialPack.length, data.length);
			partialPack = concatData;
			if (LogUtility_qcom.isDebug())
				LogUtility_qcom.myLogDebug(tag, "合并数据!" + " part_pack=" + StringUtility.bytes2HexString(partialPack));
		} else {
			partialPack = data;
		}

		// Clears nextStart so a value left from an earlier call cannot trim this buffer.
		parseState.reset();
		if (partialPack.length > 2 && (partialPack[0] & 0xFF) != headerByte1 && (partialPack[1] & 0xFF) != headerByte2) {
			Log.d("DeviceAPI_API", "数据错误1!" + " part_pack=" + StringUtility.bytes2HexString(partialPack));
		}
		boolean res = parseAndQueue(partialPack, parseState);
		int start = parseState.headerEnd;

		if (!res && partialPack.length > 10) {
			if ((partialPack[0] & 0xFF) != headerByte1 && (partialPack[1] & 0xFF) != headerByte2) {
				Log.d("DeviceAPI_API", "数据错误2!" + " part_pack=" + StringUtility.bytes2HexString(partialPack));
			}

			parseState.reset();
			parseAndQueue(partialPack, parseState.setStart(1));
		}

		start = parseState.nextStart != 0 ? parseState.nextStart : start;
		if (partialPack.length - start > 1024) {
			if (LogUtility_qcom.isDebug())
				LogUtility_qcom.myLogDebug(tag, "缓存数据过多先清空2!");
			partialPack = null;
		} else if (partialPack.length > start) {
			partialPack = Arrays.copyOfRange(partialPack, start, partialPack.length);
		} else {
			partialPack = null;
		}
	}

	/**
	 * Passes each frame parseBytes found to handleCmd in stream order; returns true when at least
	 * one frame was found.
	 */
	private boolean parseAndQueue(byte[] buffer, ParseState parseState) {
		boolean handle = false;
		List<CmdInfo> cmdInfoList = parseBytes(buffer, parseState);
		if (cmdInfoList == null) {
			return false;
		}

		for (CmdInfo cmdInfo : cmdInfoList) {
			if (LogUtility_qcom.isDebug())
				LogUtility_qcom.myLogDebug(tag, "增加解析后的数据 cmdInfo.cmd=" + Integer.toHexString(cmdInfo.cmd));
			handleCmd(cmdInfo);
		}

		handle = true;
		return handle;
	}

	public abstract void handleCmd(CmdInfo cmdInfo);

	public abstract boolean acceptCmd(CmdInfo cmdInfo);

	/**
	 * Positions shared by parseBytes and appendData for one pass: where to begin, the latest
	 * header seen, and the index after the last complete frame.
	 */
	class ParseState {
		int nextStart = 0;
		int headerEnd = 0;
		int start = 0;

		public ParseState setHeaderEnd(int i) {
			this.headerEnd = i;
			return this;
		}

		public ParseState setStart(int i) {
			this.start = i;
			return this;
		}

		public ParseState setNextStart(int i) {
			this.nextStart = i;
			return this;
		}

		public void reset() {
			nextStart = 0;
			headerEnd = 0;
			start = 0;
		}
	}

	public class CmdInfo {
		public int cmd;
		public int arg; // 第一个参数
		public byte[] payload;
		/**
		 * Full rebuilt frame bytes; null when acceptCmd rejected the command.
		 */
		public byte[] frame;
		/**
		 * elapsedRealtime at decode time, used for the 5000 ms expiry and for choosing the newest
		 * reply.
		 */
		public long timestamp;
	}
}
