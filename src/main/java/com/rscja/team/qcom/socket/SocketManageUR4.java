/*
 * Manages one TCP link in the same way as SocketManageR7, but with a UrAxDataHandler parser and
 * without the ISendData interface. connect opens SocketTcp and starts a receive thread that feeds
 * non-empty chunks to the parser, and sendAndReceive writes a frame and waits on the parser for
 * the derived reply command. setConnectionStatus, driven by the SocketTcp listener, stops the
 * thread on disconnect and notifies an optional listener. An optional CheckConnectState controls
 * heartbeat probes and the 20-second silence close.
 */
package com.rscja.team.qcom.socket;

import android.os.SystemClock;

import com.rscja.deviceapi.interfaces.ConnectionStatus;
import com.rscja.deviceapi.interfaces.IConnectionStatusChangedListener;
import com.rscja.team.qcom.handler.UrAxDataHandler;
import com.rscja.team.qcom.handler.CmdInfo;
import com.rscja.team.qcom.utility.LogUtility_qcom;
import com.rscja.utility.StringUtility;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SocketManageUR4 {

    public boolean debug = LogUtility_qcom.isDebug();
    private ConnectionStatus connectionStatus = ConnectionStatus.DISCONNECTED;
    private String tag;
    private SocketTcp socketTcp;
    private ReceiveThread receiveThread;
    public UrAxDataHandler parser;
    private ExecutorService executor;
    private CheckConnectState checkConnectState = null;
    private IConnectionStatusChangedListener connectionStatusChangedListener = null;

    /**
     * The SocketTcp listener is attached at construction, so every status change SocketTcp reports
     * reaches setConnectionStatus.
     */
    public SocketManageUR4() {
        tag = StringUtility.TAG_PREFIX + "SocketManageUR4";
        socketTcp = new SocketTcp();
        receiveThread = null;
        parser = new UrAxDataHandler();
        executor = Executors.newFixedThreadPool(20);

        socketTcp.setConnectionStatusChangedListener(new IConnectionStatusChangedListener() {
            @Override
            public void onStatusChanged(ConnectionStatus status) {
                setConnectionStatus(status);
            }
        });
    }

    private void startReceiveThread() {
        if (receiveThread == null) {
            receiveThread = new ReceiveThread();
            receiveThread.start();
        }
    }

    private void stopReceiveThread() {
        if (receiveThread != null) {
            receiveThread.requestStop();
            receiveThread = null;
        }
    }

    public void setConnectionStatusChangedListener(IConnectionStatusChangedListener connectionStatusChangedListener) {
        this.connectionStatusChangedListener = connectionStatusChangedListener;
    }

    /**
     * Disconnect socket connect
     *
     * @return true, if close socket success
     */
    public boolean close3() {
        LogUtility_qcom.myLogDebug(tag, "SocketManageUR4 close()");
        stopReceiveThread();
        return socketTcp.close();
    }

    public ConnectionStatus getConnectionStatus() {
        return connectionStatus;
    }


    public CmdInfo getLastResponse() {
        return parser.pollCmd();
    }

    /**
     * If none is set, the receive thread never probes and never closes the socket on silence.
     */
    public void setCheckConnectState(CheckConnectState checkConnectState) {
        this.checkConnectState = checkConnectState;
    }

    /**
     * Connect to server
     *
     * @param ip   server ip
     * @param port server port
     * @return true, if open socket success
     */
    public boolean connect(String ip, int port) {
        // Only a successful connect starts the receive thread, and that thread keeps running only
        // while connectionStatus is CONNECTED.
        boolean isConnected = socketTcp.connect(ip, port);
        if (isConnected) {
            startReceiveThread();
        }
        return isConnected;
    }

    /**
     * Send byte array
     *
     * @param data byte array
     * @return true, send success
     */
    public boolean sendBytes(byte[] data) {
        return socketTcp.write(data);
    }

    /**
     * Send and receive command and response
     *
     * @param data send msg
     * @return command response
     */
    public CmdInfo sendAndReceive(byte[] data) {
        // Uses a 2000 ms timeout.
        return sendAndReceive(data, 2000);
    }


    /**
     * Send command and wait for its response
     *
     * @param data    send msg
     * @param timeout wait timeout
     * @return command response
     */
    public CmdInfo sendAndReceive(byte[] data, int timeout) {
        LogUtility_qcom.myLogDebug(tag, "sendAndreceive()");
        // Returns null without writing when disconnected, and also when the write fails or
        // waitForCmd returns null.
        if (connectionStatus == ConnectionStatus.DISCONNECTED) {
            return null;
        }

        if (sendBytes(data)) {
            // Reads the fifth byte unsigned before adding one: a byte of 0x90 (-112 signed) gives
            // 144 + 1 = 145; data needs at least five bytes.
            int targetCmd = (data[4] & 0xFF) + 1;
            CmdInfo res = parser.waitForCmd(targetCmd, timeout);
            if (res != null) {
                return res;
            }
            SystemClock.sleep(10);
        }

        return null;
    }

    /**
     * Reset parser status
     */
    public void resetParser() {
        parser.clearAll();
    }

    /**
     * Repeated statuses are ignored. The status is stored before the thread is stopped, and the
     * listener is called on the reporting thread.
     */
    public void setConnectionStatus(ConnectionStatus status) {
        if (status != connectionStatus) {
            LogUtility_qcom.myLogDebug(tag, "更新连接状态，status=" + status);

            connectionStatus = status;
            if (connectionStatus == ConnectionStatus.DISCONNECTED) {
                stopReceiveThread();
            }

            if (connectionStatusChangedListener != null) {
                connectionStatusChangedListener.onStatusChanged(status);
            }
        }
    }


    /**
     * isInventorying suppresses the 20-second close and switches probes to a single zero byte;
     * heartBeatData supplies the probe otherwise.
     */
    public interface CheckConnectState {
        boolean isInventorying();

        byte[] heartBeatData();
    }

    /**
     * 接收线程。
     */
    private class ReceiveThread extends Thread {
        /**
         * stopped and waitLock let requestStop end the loop and wake the 50 ms idle wait early.
         */
        boolean stopped = false;
        Object waitLock = new Object();

        public void requestStop() {
            stopped = true;
            synchronized (waitLock) {
                waitLock.notifyAll();
            }
        }

        @Override
        public void run() {
            // Clears parser state before the first receive of this connection.
            parser.clearAll();
            long lastDataTime = SystemClock.elapsedRealtime();
            long sendCheckConnTime = SystemClock.elapsedRealtime();
            int count = 0;
            byte[] chunk;
            // The loop exits either on requestStop or once connectionStatus is no longer
            // CONNECTED.
            while (!stopped && connectionStatus == ConnectionStatus.CONNECTED) {
                chunk = socketTcp.receive();
                if (chunk != null && chunk.length > 0) {
                    // Data refreshes both clocks, so probing starts over after each chunk.
                    lastDataTime = SystemClock.elapsedRealtime();
                    sendCheckConnTime = SystemClock.elapsedRealtime();
                    parser.handleCmd(chunk);
                    count += chunk.length;
                    LogUtility_qcom.myLogDebug(tag, "ReceiveRunnable socketTcp.receive size=" + count);
                } else {
                    if (checkConnectState != null) {
                        if (!checkConnectState.isInventorying()) {
                            // Example: with the last data at 2000 and now at 22500, 20500 > 20000,
                            // so the socket is closed and the thread returns at once.
                            if (SystemClock.elapsedRealtime() - lastDataTime > 20000) {
                                LogUtility_qcom.myLogDebug(tag, "ReceiveRunnable 20秒没有数据返回断开连接.");
                                socketTcp.close();
                                return;
                            }
                        }

                        // Example: with the last data at 0, silence passes 5000 ms at 5001 and a
                        // probe is sent; the next probe waits until sendCheckConnTime is 3000 ms
                        // old, after 8001.
                        if (SystemClock.elapsedRealtime() - lastDataTime > 5000) {
                            if (SystemClock.elapsedRealtime() - sendCheckConnTime > 3000) {
                                sendCheckConnTime = SystemClock.elapsedRealtime();
                                if (checkConnectState.isInventorying()) {
                                    // probe the connection while inventorying
                                    socketTcp.send(new byte[]{0});
                                } else {
                                    socketTcp.send(checkConnectState.heartBeatData());
                                }
                            }
                        }
                    }
                    // Only the empty-receive branch waits up to 50 ms before polling again.
                    try {
                        synchronized (waitLock) {
                            waitLock.wait(50);
                        }
                    } catch (InterruptedException e) {
                    }
                }
            }

            LogUtility_qcom.myLogDebug(tag, "-----------------ReceiveRunnable  end------------------");
        }
    }
}
