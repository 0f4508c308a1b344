/*
 * Manages one TCP link for the ISendData interface. connect opens SocketTcp and starts a receive
 * thread that passes each non-empty chunk to a UrAxDataHandle parser, and sendAndReceive writes a
 * frame and then waits on that parser for the reply command derived from the request. SocketTcp
 * status changes go through setConnectionStatus, which stops the receive thread on disconnect and
 * notifies an optional listener. An optional CheckConnectState drives keep-alive: after a silence
 * the thread sends probes, and outside inventory it closes the socket after 20 seconds without
 * data.
 */
package com.rscja.team.qcom.socket;

import android.os.SystemClock;

import com.rscja.deviceapi.interfaces.ConnectionStatus;
import com.rscja.deviceapi.interfaces.IConnectionStatusChangedListener;
import com.rscja.deviceapi.interfaces.ISendData;
import com.rscja.team.qcom.handler.UrAxDataHandle;
import com.rscja.team.qcom.handler.CmdInfo;
import com.rscja.team.qcom.utility.LogUtility_qcom;
import com.rscja.utility.StringUtility;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SocketManageR7 implements ISendData {

    public boolean debug = LogUtility_qcom.isDebug();
    private ConnectionStatus connectionStatus = ConnectionStatus.DISCONNECTED;
    private String tag;
    private SocketTcp socketTcp;
    private ReceiveThread receiveThread;
    public UrAxDataHandle parser;
    private ExecutorService executor;
    private CheckConnectState checkConnectState = null;
    private IConnectionStatusChangedListener connectionStatusChangedListener = null;

    /**
     * The SocketTcp status listener is attached here, so connectionStatus follows what SocketTcp
     * reports from the first connect onward.
     */
    public SocketManageR7() {
        tag = StringUtility.TAG_PREFIX + "SocketManageR7";
        socketTcp = new SocketTcp();
        receiveThread = null;
        parser = new UrAxDataHandle();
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

    @Override
    public boolean send(byte[] msg) {
        return sendBytes(msg);
    }

    @Override
    public CmdInfo sendAndReceive(byte[] data, int timeout) {
        LogUtility_qcom.myLogDebug(tag, "sendAndreceive()");
        if (connectionStatus == ConnectionStatus.DISCONNECTED) {
            return null;
        }


        if (sendBytes(data)) {
            int targetCmd = (data[4] & 0xFF)+1;
            CmdInfo res = parser.waitForCmd(targetCmd, timeout);
            if (res != null) {
                return res;
            }
            SystemClock.sleep(10);
        }

        return null;
    }

    public void setConnectionStatusChangedListener(IConnectionStatusChangedListener connectionStatusChangedListener) {
        this.connectionStatusChangedListener = connectionStatusChangedListener;
    }

    /**
     * Disconnect socket connect
     *
     * @return true, if close socket success
     */
    public boolean close2() {
        LogUtility_qcom.myLogDebug(tag, "SocketManageR7 close()");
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
     * Without a CheckConnectState, the receive thread neither sends probes nor closes on silence;
     * it only keeps polling the socket.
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
        // A failed connect starts no thread and leaves connectionStatus as set by the SocketTcp
        // listener; the started thread loops only while connectionStatus is CONNECTED.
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
     * Send and receive cmd and response
     *
     * @param data send msg
     * @return command response
     */
    public CmdInfo sendAndReceive2(byte[] data) {
        return sendAndReceive(data, 2000);
    }

    /**
     * Reset parser status
     */
    public void resetParser() {
        parser.clearAll();
    }


    /**
     * Repeated statuses are ignored. The new status is stored before the thread is stopped, and
     * the listener runs synchronously on the thread that reported the change.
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
     * While isInventorying is true, the 20-second close is skipped and probes are a single zero
     * byte; otherwise probes use heartBeatData.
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
         * requestStop sets stopped and notifies waitLock, which ends the loop and cuts short the
         * 50 ms idle wait.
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
            // Parser state from any earlier connection is cleared before this thread parses
            // anything.
            parser.clearAll();
            long lastDataTime = SystemClock.elapsedRealtime();
            long sendCheckConnTime = SystemClock.elapsedRealtime();
            int count = 0;
            byte[] chunk;
            // The loop also ends as soon as connectionStatus leaves CONNECTED, even without
            // requestStop.
            while (!stopped && connectionStatus == ConnectionStatus.CONNECTED) {
                chunk = socketTcp.receive();
                if (chunk != null && chunk.length > 0) {
                    lastDataTime = SystemClock.elapsedRealtime();
                    // Any received chunk resets both the silence clock and the probe clock.
                    sendCheckConnTime = SystemClock.elapsedRealtime();
                    parser.handleCmd(chunk);
                    count += chunk.length;
                    LogUtility_qcom.myLogDebug(tag, "ReceiveRunnable socketTcp.receive size=" + count);
                } else {
                    if (checkConnectState != null) {
                        if (!checkConnectState.isInventorying()) {
                            // Example: with the last data at 1000 and now at 21001, 20001 > 20000,
                            // so the socket is closed and the thread returns without writing its
                            // end log line.
                            if (SystemClock.elapsedRealtime() - lastDataTime > 20000) {
                                LogUtility_qcom.myLogDebug(tag, "ReceiveRunnable 20秒没有数据返回断开连接.");
                                socketTcp.close();
                                return;
                            }
                        }

                        // Probes start once the silence passes 5000 ms and repeat at most every
                        // 3000 ms; with the last data at 0, one goes out at about 5001 ms and the
                        // next after 8001 ms.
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
                    // Only the idle branch waits, so while data keeps arriving, receive is called
                    // back to back.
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
