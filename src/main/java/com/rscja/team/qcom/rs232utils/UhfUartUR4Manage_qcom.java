/*
 * Manages a serial-port link to a reader. setDevice must be called before open, which opens the
 * port from SerialPortManager and starts a background ReadThread that feeds every received chunk
 * into a UrAxDataHandler. While no data arrives, the thread uses the injected CheckConnectState to
 * send keep-alive frames and, outside inventory, closes the link after 20 seconds of silence.
 * sendData writes under the same monitor as open and close, and close stops the thread and reports
 * DISCONNECTED to the registered listener.
 */
package com.rscja.team.qcom.rs232utils;

import android.os.SystemClock;
import android.text.TextUtils;

import com.rscja.deviceapi.interfaces.ConnectionStatus;
import com.rscja.deviceapi.interfaces.IConnectionStatusChangedListener;
import com.rscja.team.qcom.handler.UrAxDataHandler;
import com.rscja.team.qcom.serialportapi.SerialPortManager;
import com.rscja.team.qcom.socket.SocketManageUR4;
import com.rscja.team.qcom.utility.LogUtility_qcom;
import com.rscja.utility.StringUtility;

public class UhfUartUR4Manage_qcom {
    private SerialPortManager serialPort;
    private String devicePath;
    private int baudRate;
    private String logTag = "UhfUartUR4Manage_qcom";
    private boolean isOpen;
    private boolean ready = false;
    private ReadThread readThread = null;

    private UrAxDataHandler receiveBuffer;
    protected PollCommandSource responseHandler;

    /**
     * Silence limit of 20 000 ms, after which ReadThread closes an idle connection.
     */
    private int timeoutMs = 20 * 1000;
    int reconnectCount = 0;

    private IConnectionStatusChangedListener connectionListener = null;
    /**
     * When null, ReadThread neither sends heartbeats nor enforces the silence timeout.
     */
    private SocketManageUR4.CheckConnectState checkConnectState = null;

    public void setCheckConnectState(SocketManageUR4.CheckConnectState checkConnectState) {
        this.checkConnectState = checkConnectState;
    }

    public interface CheckConnectState {
        boolean isInventorying();

        byte[] heartBeatData();
    }

    public UhfUartUR4Manage_qcom() {
        serialPort = SerialPortManager.getInstance();
        receiveBuffer = new UrAxDataHandler();
        responseHandler = new PollCommandSource();
    }

    public synchronized boolean close() {
        LogUtility_qcom.myLogDebug(logTag, "close " + "isOpen=" + isOpen);
        // A second close returns false and sends no second DISCONNECTED event.
        if (!isOpen) {
            return false;
        }

        serialPort.close();

        // Cleared before the thread is stopped, so readData and sendData refuse work at once.
        isOpen = false;

        if (readThread != null) {
            readThread.stopReading();
            readThread = null;
        }

        SystemClock.sleep(50);

        // The listener runs on its own thread. close may be called from ReadThread while it holds
        // this object's monitor, and it does not wait for listener code.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (connectionListener != null) {
                    connectionListener.onStatusChanged(ConnectionStatus.DISCONNECTED);
                }
            }
        }).start();

        return true;
    }

    public UrAxDataHandler getReceiveBuffer() {
        return receiveBuffer;
    }

    public synchronized boolean isOpen() {
        return isOpen;
    }

    public synchronized boolean open() {
        if (TextUtils.isEmpty(devicePath)) {
            return false;
        }

        reconnectCount = 0;
        isOpen = serialPort.open(devicePath, baudRate);
        if (!isOpen) {
            return false;
        }

        // An existing thread is reused, so a second open does not start a duplicate reader.
        if (readThread == null) {
            readThread = new ReadThread();
            readThread.start();
            SystemClock.sleep(50);
        }
        return true;
    }

    public byte[] readData() {
        if (!isOpen) {
            return null;
        }

        // Returns null when the port is closed or when the read throws; the failure path first
        // pauses 100 ms.
        try {
            return serialPort.read();
        } catch (Exception ex) {
            System.out.println("receive ex=" + ex.toString());
            try {
                Thread.sleep(100L);
            } catch (InterruptedException ex2) {
            }
        }
        return null;
    }

    public void setConnectionStatusListener(IConnectionStatusChangedListener listener) {
        connectionListener = listener;
    }

    public void setDevice(String path, int baudrate) {
        devicePath = path;
        baudRate = baudrate;
    }

    public synchronized boolean sendData(byte[] data) {
        LogUtility_qcom.myLogDebug(logTag, "sendData " + "isOpen=" + isOpen);
        if (isOpen) {

            boolean result = serialPort.send(data);
            LogUtility_qcom.myLogDebug(logTag, "sendData " + "reuslt=" + result);
            return result;
        }
        return false;
    }

    public void clearReceive() {
        if (!isOpen) {
            return;
        }
        // Reads and discards chunks until the port reports no data, then empties the parser buffer
        // so that stale partial frames do not mix with new replies.
        while (true) {
            byte[] receive = serialPort.read();

            if (receive == null) {
                receiveBuffer.clearAll();
                return;
            }

            System.out.println("data=" + receive.length);
        }
    }

    /**
     * Polls the port about every 10 ms. It tracks the time of the last received data and the last
     * heartbeat to decide on keep-alives and timeouts.
     */
    class ReadThread extends Thread {
        private Object lock = new Object();

        public void stopReading() {
            // The flag is set before notifying, so the woken thread sees it and leaves its loop
            // instead of polling again.
            stopped = true;
            synchronized (lock) {
                lock.notifyAll();
            }
        }

        private boolean stopped = false;

        private long lastReceiveTime;
        private long lastHeartbeatTime;

        public ReadThread() {
            // Both timers start at construction, so with no traffic the first heartbeat goes out
            // after about 5 s.
            this.lastReceiveTime = SystemClock.elapsedRealtime();
            lastHeartbeatTime = SystemClock.elapsedRealtime();
        }

        @Override
        public void run() {
            LogUtility_qcom.myLogDebug(logTag, "ReadThread " + "begin...");
            while (!stopped) {
                byte[] result = serialPort.read();
                if (result != null && result.length > 0) {
                    lastReceiveTime = SystemClock.elapsedRealtime();
                    receiveBuffer.handleData(result);

                    if (LogUtility_qcom.isDebug()) {
                        LogUtility_qcom.myLogDebug(logTag, "ReceiveRunnable " + "RS232.receive=" + StringUtility.bytes2HexString(result));
                    }
                } else {
                    // No data: disconnect after the timeout when idle, otherwise send a keep-alive
                    if (checkConnectState != null) {
                        if (!checkConnectState.isInventorying()) {
                            // Example: idle and silent for 20 001 ms, the thread closes the port
                            // and exits; during inventory this check is skipped and the link stays
                            // open.
                            if (SystemClock.elapsedRealtime() - lastReceiveTime > timeoutMs) {
                                LogUtility_qcom.myLogDebug(logTag, "ReceiveRunnable 20秒没有数据返回断开连接.");
                                close();
                                return;
                            }
                        }

                        // A heartbeat needs 5 s without data and 3 s since the last heartbeat, so
                        // on a silent line they go out at about 5 s, 8 s, 11 s and so on.
                        if (SystemClock.elapsedRealtime() - lastReceiveTime > 5000L
                                && SystemClock.elapsedRealtime() - lastHeartbeatTime > 3000) {
                            lastHeartbeatTime = SystemClock.elapsedRealtime();
                            if (checkConnectState.isInventorying()) {
                                // During inventory only a single 0x00 byte is sent, not the full
                                // heartbeat frame.
                                sendData(new byte[]{0x00});
                            } else {
                                sendData(checkConnectState.heartBeatData());
                            }
                        }
                    }
                }

                try {
                    synchronized (lock) {
                        // A timed wait on the lock, unlike a sleep, lets stopReading wake the
                        // thread at once.
                        lock.wait(10);
                    }
                } catch (InterruptedException e) {

                }
            }
            LogUtility_qcom.myLogDebug(logTag, "ReadThread " + "end...");
        }
    }
}
