/*
 * Keeps one serial port behind an eagerly created singleton whose synchronized methods share a
 * single SerialPort reference. open creates the port, read and send use it, and close releases it
 * and resets it to null so that open can create a new one. isOpen only checks whether that
 * reference is non-null.
 */
package com.rscja.team.qcom.serialportapi;

import android.util.Log;

import java.io.File;
import java.util.Arrays;

public class SerialPortManager {

    private static final String TAG = "CwLog_SerialportAPI";

    private SerialPort serialPort = null;
    private byte[] readBuffer = new byte[1024];

    private static SerialPortManager instance = new SerialPortManager();

    private SerialPortManager() {
    }

    public static SerialPortManager getInstance() {
        return instance;
    }


    /**
     * Returns true both when a new port is created and when one already exists; in the second case
     * path and baudrate are ignored, so a caller must close first to switch ports.
     */
    public synchronized boolean open(String path, int baudrate) {
        Log.d(TAG, "openSerialPort path=" + path + " baudrate=" + baudrate);
        //是旧的串口是否关闭了
        if (serialPort == null) {
            //串口没有打开
            if ((path.length() == 0) || (baudrate == -1)) {
                // An empty path or a baudrate of -1 is rejected before any port is constructed.
                return false;
            }

            try {
                serialPort = new SerialPort(new File(path), baudrate, 0);
            } catch (Exception ex) {
                Log.e(TAG, "open ex=" + ex.toString());
                return false;
            }
        } else {
            //旧串口没有关闭
            Log.e(TAG, "串口已经打开!");
        }

        Log.d(TAG, "retrun true =" + serialPort);
        return true;
    }

    //串口是否为打开状态
    public boolean isOpen() {
        boolean bOpen = false;
        synchronized (this) {
            bOpen = serialPort != null;
        }
        return bOpen;
    }

    //串口读取数据
    public synchronized byte[] read() {
        if (serialPort == null || !isOpen()) {
            return null;
        }
        // The shared 1024-byte buffer is zeroed and refilled on each call, and the caller gets a
        // new array holding only the first len bytes; for example a 7-byte read returns a 7-byte
        // array, which later reads cannot overwrite.
        Arrays.fill(readBuffer, (byte) 0);

        int len = 0;
        len = serialPort.readBuffData(readBuffer);
        if (len <= 0) {
            return null;
        }

        //复制一个数组返回
        byte[] data2 = Arrays.copyOfRange(readBuffer, 0, len);
        return data2;
    }

    /**
     * 关闭串口
     */
    public synchronized void close() {
        Log.d(TAG, "closeSerialPort =" + serialPort);
        if (serialPort != null) {
            serialPort.close();
            serialPort = null;
        }
    }

    /**
     * Returns false when no port is open or when SendData throws; the exception is only logged.
     */
    public synchronized boolean send(byte[] data) {
        try {
            if (!isOpen()) {
                return false;
            }
            serialPort.SendData(data, data.length);
            return true;
        } catch (Exception ex) {
            Log.e(TAG, "sendBytes ex=" + ex.toString());
        }
        return false;
    }
}
