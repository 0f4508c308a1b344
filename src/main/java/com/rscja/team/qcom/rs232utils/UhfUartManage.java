/*
 * Owns one serial port and a background thread that reads from it. open opens the port through the
 * hardware interface and starts the thread once. The thread passes each received chunk to
 * parser.parseData, where callers pick up decoded replies. When keepAlive is set it sends a poll
 * command every second, and when disconnectOnTimeout is set it closes the port after timeoutMs
 * without data and tells the status listener. close marks the descriptor -1 and stops the thread;
 * send, receive and drain do nothing on a -1 descriptor.
 */
package com.rscja.team.qcom.rs232utils;

import android.os.SystemClock;
import android.util.Log;

import com.rscja.deviceapi.interfaces.ConnectionStatus;
import com.rscja.deviceapi.interfaces.IConnectionStatusChangedListener;
import com.rscja.team.qcom.DeviceConfiguration_qcom;
import com.rscja.team.qcom.deviceapi.HardwareInterface_qcom;
import com.rscja.team.qcom.handler.GpioDataHandler;
import com.rscja.team.qcom.utility.LogUtility_qcom;
import com.rscja.utility.StringUtility;

import java.lang.reflect.Method;

public class UhfUartManage {
	private String tag = "DeviceAPI_UhfUartManage_qcom";
	/**
	 * Cleared to pause reading without closing the port; while paused, the idle timeout keeps
	 * being pushed back.
	 */
	private boolean receiving = false;
	private boolean keepAlive = false;// 是否进行轮询
	/**
	 * Only when this is true does the read thread close the port after timeoutMs without data and
	 * report DISCONNECTED.
	 */
	private boolean disconnectOnTimeout = false;// 超过10秒没数据，断开连接
	private int fd;
	private ReadThread readThread = null;
	private HardwareInterface_qcom hardware = HardwareInterface_qcom.getInstance();

	private GpioDataHandler parser = new GpioDataHandler();
	protected PollCommandSource pollSource = new PollCommandSource();



	private int timeoutMs = 10000;
	int retryCount = 0;

	private IConnectionStatusChangedListener statusListener = null;

	private String devicePath;
	private int baudRate;

	public void setStatusListener(IConnectionStatusChangedListener statusListener) {
		this.statusListener = statusListener;
	}

	public UhfUartManage(String devicePath, int baudRate) {
		this.devicePath = devicePath;
		this.baudRate = baudRate;
		receiving = true;
	}

	/**
	 * 设置是否接收数据
	 */
	public void setReceiving(boolean receiving) {
		this.receiving = receiving;
	}

	/**
	 * 获取命令行解析器 ，通过此对象取得各个命令的返回数据
	 */
	public GpioDataHandler getParser() {
		return parser;
	}

	/**
	 * 串口是否已打开
	 */
	public boolean isOpen() {
		synchronized (this) {
			return fd >= 0;
		}
	}

	public synchronized boolean open() {
		retryCount = 0;
		try {
			// Reads the ro.cw.model system property by reflection. If it is non-empty and the
			// configured model contains A4 or A8, the A4232 function is started at 115200 for 100
			// ms and then freed. Any exception here is ignored.
			Method getMethod = Class.forName("android.os.SystemProperties").getDeclaredMethod("get", String.class);
			String cw_model = (String) getMethod.invoke(null, "ro.cw.model");
			Log.d(tag, "cw.model:" + cw_model);
			if(cw_model!=null && !cw_model.isEmpty()){
				String s = DeviceConfiguration_qcom.getModel();
				if( s!=null && (s.contains("A4") || s.contains("A8"))){
					Log.d(tag, "hardwareInterface.init");
					hardware.init(HardwareInterface_qcom.FunctionEnum.A4232, 115200);
					Thread.sleep(100);
					hardware.free(HardwareInterface_qcom.FunctionEnum.A4232);
				}
			}
		}catch (Exception e){
		}

		// A negative descriptor means the open failed. The read thread is created only while
		// readThread is null, so a second open reuses the running one.
		fd = hardware.openSerail(devicePath, baudRate);
		if (fd < 0)
			return false;
		if (readThread == null) {
			readThread = new ReadThread();
			readThread.start();
		}
		return true;
	}

	public byte[] receive() {
		if (fd == -1)
			return null;
		try {
			return hardware.receive(fd);
		} catch (Exception e) {
			System.out.println("receive ex=" + e.toString());
			try {
				Thread.sleep(100);
			} catch (InterruptedException e1) {
			}
			return null;
		}
	}

	/**
	 * 设置是否定时轮询
	 */
	public void setKeepAlive(boolean keepAlive) {
		this.keepAlive = keepAlive;
	}


	public synchronized boolean close() {
		LogUtility_qcom.myLogDebug(tag, "open uart_fd=" + fd);
		if (fd >= 0) {
			hardware.closeSerail(fd);
		}
		fd = -1;
		if (readThread != null) {
			readThread.requestStop();
			readThread = null;
		}
		SystemClock.sleep(50);

		return true;
	}

	public synchronized boolean send(byte[] data) {
		if (data != null && data.length > 0) {
			LogUtility_qcom.myLogDebug(tag, "sendData uart_fd=" + fd);
			LogUtility_qcom.myLogDebug(tag, "sendData data=" + StringUtility.bytes2HexString(data));
			if (fd >= 0) {
				boolean result = hardware.send(fd, data);
				LogUtility_qcom.myLogDebug(tag, "sendData reuslt=" + result);
				return result;
			}
		}
		return false;
	}

	public void drain() {
		if (fd == -1)
			return;
		// Reads and discards input 20 times with 100 ms pauses, about 2 s in all, printing only
		// each chunk's length.
		for (int i = 0; i < 20; i++) {
			byte[] data = hardware.receive(fd);
			if (data != null)
				System.out.println("data=" + data.length);
			try {
				Thread.sleep(100);
			} catch (InterruptedException e1) {
			}
		}
	}

	class ReadThread extends Thread {
		/**
		 * All waits on lock are bounded, and requestStop notifies it so a waiting loop wakes at
		 * once.
		 */
		private Object lock = new Object();
		private boolean stopped = false;
		public void requestStop() {
			stopped = true;
			synchronized(lock) {
				lock.notifyAll();
			}
		}

		final int maxIdleMs = 1000;
		@Override
		public void run() {
			LogUtility_qcom.myLogDebug(tag, "ReadThread begin...");
			long now = SystemClock.elapsedRealtime();
			long lastReceive = now;
			long lastPoll = now;
			while (!stopped) {
			now = SystemClock.elapsedRealtime();
			if (!receiving) {
				// 暂停接收时简单sleep 并延长自动断开时间
				lastReceive = now;
				synchronized (lock) {
					try {
						lock.wait(100);
					} catch (InterruptedException e) {}
				}
				continue;
			}

			byte[] data = hardware.receive(fd);
			if (data != null && data.length > 0) {
				if(LogUtility_qcom.isDebug()){
					LogUtility_qcom.myLogDebug(tag, "receive data=" + StringUtility.bytes2HexString(data));
				}
				lastReceive = now;
				// Parsing runs on this thread, so a slow parse delays the next read and the
				// keep-alive.
				parser.parseData(data);
			} else {
				// 没有数据时短暂等待
				synchronized (lock) {
					try {
						lock.wait(1);
					} catch (InterruptedException e) {}
				}
			}
			long poll_idle = now - lastPoll;
			// If now is earlier than lastPoll, both markers restart from now so the differences
			// below stay non-negative.
			if (poll_idle < 0) {
				lastPoll = now;
				lastReceive = now;
			}
			// The keep-alive goes out through the synchronized send, at most once per second.
			if (keepAlive && (now - lastPoll) > 1000) {
				send(pollSource.getKeepAliveCmd());
				lastPoll = now;
			}
			// 十秒钟没有数据返回,断开连接
			if (disconnectOnTimeout && ((now - lastReceive) > timeoutMs)) {
				System.out.println("10秒钟没有数据返回,断开连接");
				// The stop flag is set before close, which runs on this thread and returns after
				// its 50 ms pause; the status listener is then called from this thread before run
				// returns.
				requestStop();
				close();
				if (statusListener != null) {
					statusListener.onStatusChanged(ConnectionStatus.DISCONNECTED);
				}
				return;
			}
			}
			LogUtility_qcom.myLogDebug(tag, "ReadThread end...");
		}
	}

}
