/*
 * Manages one TCP link. connect opens the SocketTcp and starts a receive thread that passes each
 * non-null chunk to a GpioDataHandler, while callers send frames and then wait for the reply whose
 * command code is derived from the request. Status changes reported by SocketTcp go through
 * setConnectionStatus, which stops the receive thread on disconnect and forwards the change to an
 * optional listener. The receive thread also sends a GPIO poll frame from rs232Helper about once
 * per second and, when auto-checking is on, closes the link after 20 seconds with no received
 * data. sendBytes adds sleeps around one fixed 10-byte frame.
 */
package com.rscja.team.qcom.socket;

import android.os.SystemClock;

import com.rscja.deviceapi.interfaces.ConnectionStatus;
import com.rscja.deviceapi.interfaces.IConnectionStatusChangedListener;
import com.rscja.team.qcom.handler.GpioDataHandler;
import com.rscja.team.qcom.handler.CmdInfo;
import com.rscja.team.qcom.rs232utils.PollCommandSource;
import com.rscja.team.qcom.utility.LogUtility_qcom;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SocketManageAx {

    private String tag = "SocketManageAx";
    private ExecutorService executor = Executors.newFixedThreadPool(20);
    private ConnectionStatus status = ConnectionStatus.DISCONNECTED;
    private GpioDataHandler protocolHandler = new GpioDataHandler();
    private SocketTcp socketTcp = new SocketTcp();
    private ReceiveDataThread receiveThread = null;
    //是否要自动检测连接状态
    private boolean autoCheckConnectStatus = true;
    /**
     * Milliseconds of receive silence (5*4*1000 = 20000) after which the receive thread closes the
     * link, checked only while autoCheckConnectStatus is true.
     */
    private int connectTimeout = 5 * 4 * 1000;
    //GPIO口
    public PollCommandSource rs232Helper = new PollCommandSource();
    //解析标志
    private boolean parseEnabled = true;
    //是否检测GPIO口
    private boolean gpioCheckEnabled = true;
    //上次发送数据的时间
    private long lastSendTime = SystemClock.elapsedRealtime();
    /**
     * matchesHeader compares frames against this array; only a byte-for-byte equal 10-byte array
     * gets the extra sleeps in sendBytes.
     */
    private final byte[] frameHeader = new byte[]{(byte) 0xA5, (byte) 0x5A, (byte) 0x00, (byte) 0x0A, (byte) 0x82, (byte) 0x00, (byte) 0x00, (byte) 0x88, (byte) 0x0D, (byte) 0x0A};
    private IConnectionStatusChangedListener connectionStatusChangedListener = null;

    /**
     * The SocketTcp listener is registered at construction, before any connect, so every status
     * SocketTcp reports updates this object and reaches the outside listener.
     */
    public SocketManageAx() {
        socketTcp.setConnectionStatusChangedListener(new IConnectionStatusChangedListener() {
            @Override
            public void onStatusChanged(ConnectionStatus status) {
                setConnectionStatus(status);
            }
        });
        parseEnabled = true;
        gpioCheckEnabled = true;
    }

    /**
     * At most one receive thread is started; a call while a thread is recorded does nothing.
     */
    private void startReceiveThread() {
        if (receiveThread == null) {
            if (LogUtility_qcom.isDebug()) {
                LogUtility_qcom.myLogDebug(tag, "connect 开启接收数据的线程!");
            }
            receiveThread = new ReceiveDataThread();
            receiveThread.start();
        }
    }

    /**
     * Signals the thread and drops the reference without waiting for it to end; the thread leaves
     * its loop at its next check of the stopped flag.
     */
    private void stopReceiveThread() {
        if (receiveThread != null) {
            receiveThread.requestStop();
            receiveThread = null;
            if (LogUtility_qcom.isDebug()) {
                LogUtility_qcom.myLogDebug(tag, "receiveDataThread=null");
            }
        }
    }

    /**
     * When false, the receive thread stops reading the socket and keeps refreshing
     * lastReceiveTime, so the silence timeout cannot fire.
     */
    public void setParseEnabled(boolean parseEnabled) {
        this.parseEnabled = parseEnabled;
    }

    /**
     * 获取连接状态
     */
    public synchronized ConnectionStatus getConnectionStatus() {
        return status;
    }

    public GpioDataHandler getProtocolHandler() {
        return protocolHandler;
    }

    public byte[] readBytes() {
        return socketTcp.read();
    }

    /**
     * 获取之前那条GPIO指令的响应
     */
    public CmdInfo getPendingResponse() {
        return protocolHandler.pollGpioCmd();
    }

    /**
     * 获取最后一条接收到的命令
     */
    public CmdInfo getCurrentResponse() {
        return protocolHandler.pollCmd();
    }

    /**
     * 设置连接状态监听者.
     */
    public void setConnectionStatusChangedListener(IConnectionStatusChangedListener listener) {
        this.connectionStatusChangedListener = listener;
    }

    /**
     * 关闭socket
     */
    public synchronized boolean close4() {
        if (LogUtility_qcom.isDebug()) {
            LogUtility_qcom.myLogDebug(tag, "close()!");
        }
        //断开的时候需要将线程关闭
        stopReceiveThread();

        boolean isClosed = socketTcp.close();

        if (LogUtility_qcom.isDebug()) {
            LogUtility_qcom.myLogDebug(tag, "close end()!");
        }
        return isClosed;
    }

    /**
     * 发送并接收数据
     */
    public CmdInfo sendAndReceive(byte[] cmd) {
        // Uses statusMask -1 and a 2000 ms timeout.
        return sendAndReceive(cmd, -1, 2000);
    }

    /**
     * Acts only on a real change, so a repeated status neither stops the thread nor notifies the
     * listener again. On DISCONNECTED the thread is stopped before the new status is stored, and
     * the listener runs synchronously on the thread that reported the change.
     */
    public void setConnectionStatus(ConnectionStatus status) {
        if (status != this.status) {
            if (status == ConnectionStatus.DISCONNECTED) {
                stopReceiveThread();
            }
            LogUtility_qcom.myLogDebug(tag, "更新连接状态，status=" + status);
            this.status = status;
            if (connectionStatusChangedListener != null) {
                connectionStatusChangedListener.onStatusChanged(status);
            }
        }
    }

    /**
     * 发送数据
     */
    public synchronized boolean sendBytes(byte[] data) {
        // Because the method is synchronized, writes made through it run one at a time, including
        // the GPIO polls from the receive thread. A frame equal to frameHeader sleeps 100 ms
        // before the write and 50 ms after it; any other frame is written at once. lastSendTime is
        // updated on every call.
        boolean result = false;
        long curSendTime = SystemClock.elapsedRealtime();
        boolean isSend = matchesHeader(data);
        if (isSend) {
            // The 50 ms gap test only decides whether to log; the 100 ms sleep below runs for
            // every matching frame.
            if (curSendTime - lastSendTime < 50) {
                if (LogUtility_qcom.isDebug()) {
                    LogUtility_qcom.myLogDebug(tag, "SocketTcpIp 发送盘点命令数据延时100毫秒!");
                }
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
            }
        }

        lastSendTime = curSendTime;
        result = socketTcp.write(data);

        if (isSend) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
            }
        }
        return result;
    }

    /**
     * 设置是否检测GPIO口
     *
     * @param state
     */
    public void setGpioCheckEnabled(boolean state) {
        this.gpioCheckEnabled = state;
    }

    /**
     * 连接
     */
    public synchronized boolean connect(String ip, int port, boolean isCheckConnectStatus) {
        //是否自动检测设备连接状态。
        autoCheckConnectStatus = isCheckConnectStatus;
        // The flag is stored before connecting so the new receive thread sees it from its first
        // pass. On failure the status is forced to DISCONNECTED, which stops any recorded thread
        // and notifies the listener if the status was different.
        boolean connected = socketTcp.connect(ip, port);
        if (LogUtility_qcom.isDebug()) {
            LogUtility_qcom.myLogDebug(tag, "connect =" + connected + " receiveDataThread=" + receiveThread);
        }
        //连接成功之后需要开启发送GPIO到模块的线程。
        if (connected) {
            //开启接收的线程
            startReceiveThread();
        } else {
            setConnectionStatus(ConnectionStatus.DISCONNECTED);
        }
        return connected;
    }

    public CmdInfo sendAndReceive(byte[] data, int statusMask) {
        return sendAndReceive(data, statusMask, 2000);
    }

    /**
     * 在某种状态下发送和接收数据
     */
    public CmdInfo sendAndReceive(byte[] data, int statusMask, int timeoutMs) {
        // Returns null without sending when the link is disconnected or when the write fails;
        // status is read here without taking the lock.
        if (status == ConnectionStatus.DISCONNECTED) {
            return null;
        }


        int cmdByte;
        if (sendBytes(data)) {
            // The awaited command code is the request's fifth byte, read unsigned, plus one; for
            // example 0x82 at index 4 waits for 0x83 (131). data must therefore hold at least five
            // bytes.
            cmdByte = (data[4] & 0xFF) + 1;
        } else {
            return null;
        }

        CmdInfo cmd = protocolHandler.waitForLatestCmd(cmdByte, statusMask, timeoutMs);

        return cmd;
    }

    /**
     * 丢弃接收的所有数据
     */
    public void drainReceiveBuffer() {
        byte[] data;
        // Polls readBytes 20 times with 100 ms pauses, about 2 seconds in all, printing the length
        // of each non-null chunk and discarding its bytes.
        for (int i = 0; i < 20; i++) {
            data = readBytes();
            if (data != null) {
                System.out.println("data=" + data.length);
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
            }
        }
    }

    // 判断是否为需要延时发送的盘点指令
    private boolean matchesHeader(byte[] data) {
        // A null array or any length other than 10 does not match; otherwise all ten bytes must be
        // equal.
        if (data == null || data.length != frameHeader.length) {
            return false;
        }
        for (int i = 0; i < data.length; i++) {
            if (frameHeader[i] != data[i]) {
                return false;
            }
        }
        return true;
    }


    /**
     * 接收数据的线程
     */
    class ReceiveDataThread extends Thread {
        /**
         * requestStop notifies on waitLock so that it can cut short the 100 ms idle waits.
         */
        private Object waitLock = new Object();
        private boolean stopped = false;
        final int pollInterval;
        private long now;
        private long lastReceiveTime;

        private long lastGpioTime;

        /**
         * All three timestamps start at creation time, so the first GPIO poll comes after
         * pollInterval (1000 ms) and the silence timeout counts from thread creation.
         */
        ReceiveDataThread() {
            pollInterval = 1000;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            now = elapsedRealtime;
            lastReceiveTime = elapsedRealtime;
            lastGpioTime = elapsedRealtime;
        }

        public void requestStop() {
            stopped = true;
            synchronized (waitLock) {
                waitLock.notifyAll();
            }
        }

        @Override
        public void run() {
            byte[] data;
            while (!stopped) {
                // now is sampled once per pass and reused for every timing check below.
                now = SystemClock.elapsedRealtime();

                if (LogUtility_qcom.isDebug()) {
                    LogUtility_qcom.myLogV(tag, "ReceiveDataThread! autoCheckConnectStatus=" + autoCheckConnectStatus +
                            "  isParse=" + parseEnabled + "  isCheckGPIO=" + gpioCheckEnabled + " sendGPIOTime=" + lastGpioTime +
                            "  receiveTime=" + lastReceiveTime + "  currTime=" + now);
                }

                // With parsing off, the thread waits up to 100 ms while holding lastReceiveTime at
                // now, then skips both the GPIO poll and the silence check.
                if (!parseEnabled) {
                    lastReceiveTime = now;
                    synchronized (waitLock) {
                        try {
                            waitLock.wait(100);
                        } catch (InterruptedException e) {
                        }
                    }
                    continue;
                }

                // A null result means nothing arrived on this pass, and the thread waits up to 100
                // ms before the timing checks.
                data = socketTcp.receive();
                if (data != null) {
                    lastReceiveTime = now;
                    protocolHandler.handleCmd(data);
                } else {
                    synchronized (waitLock) {
                        try {
                            waitLock.wait(100);
                        } catch (InterruptedException e) {
                        }
                    }
                }

                // Example: with lastGpioTime 10000 and now 11050, 1050 > 1000, so a poll frame is
                // sent through sendBytes, which takes this object's lock and may wait behind a
                // caller's send.
                if (gpioCheckEnabled && now - lastGpioTime > pollInterval) {
                    //需要发送数据来检测GPIO口当前的状态
                    if (LogUtility_qcom.isDebug()) {
                        LogUtility_qcom.myLogDebug(tag, "发送数据获取GPIO状态! autoCheckConnectStatus=" + autoCheckConnectStatus);
                    }
                    //发送数据
                    sendBytes(rs232Helper.pollCommand());
                    lastGpioTime = now;
                }

                // Example: with the last data at 30000 and now at 50001, 20001 > 20000, so the
                // thread marks itself stopped, clears receiveThread itself and calls close4, whose
                // stopReceiveThread then finds the reference null and does nothing.
                if (autoCheckConnectStatus && now - lastReceiveTime > connectTimeout) {
                    //已经超过20秒都没有数据返回,则主动断开连接。
                    if (LogUtility_qcom.isDebug()) {
                        LogUtility_qcom.myLogErr(tag, "5秒钟没有数据返回,主动断开连接!");
                    }
                    requestStop();
                    receiveThread = null;
                    close4();
                    break;
                }
            }
        }
    }
}
