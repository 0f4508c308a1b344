/*
 * Sends messages from the four level methods to two sinks switched by static flags: logcat while
 * debug is on, and a timestamped line written through FileUtility.WriteFile to pathFile while
 * isWriteLog is on. Both flags start false, and all settings are static and shared by every caller
 * in the process.
 */
package com.rscja.team.qcom.utility;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.rscja.utility.FileUtility;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogUtility_qcom {
    private static boolean debug = false;

    private static boolean isWriteLog = false;


    private static String logPrefix = "DeviceAPI_";
    /**
     * Default log file in the external storage root; only the three-argument setWriteLog replaces
     * it.
     */
    static File pathFile = new File(Environment.getExternalStorageDirectory() + File.separator + "DeviceAPI_Log.txt");


    private static String getDateTime() {
        // A fresh formatter is made on each call because SimpleDateFormat instances are not
        // thread-safe.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        return dateFormat.format(date);
    }

    private static String getTAG(String TAG) {

        String TAG2 = logPrefix;
        if (TAG != null && TAG.length() > 0) {
            TAG2 = logPrefix + TAG;

        }

        // Keeps the tag within Android's 23-character limit: the 10-character prefix plus a
        // 20-character TAG makes 30 characters, cut to the prefix and the first 13 characters of
        // TAG.
        if (TAG2.length() > 23) {
            TAG2 = TAG2.substring(0, 23);
        }

        return TAG2;
    }

    public static boolean isDebug() {
        return debug;
    }

    /**
     * The two flags are checked separately, so a message can reach logcat, the file, both or
     * neither; the message body keeps the full TAG even when the tag is cut.
     */
    public static void myLogDebug(String TAG, String msg) {
        if (debug) {
            Log.d(getTAG(TAG), TAG + "==>" + msg);
        }

        if (isWriteLog) {
            writeLog(TAG, msg);
        }

    }

    public static void myLogErr(String TAG, String msg) {
        if (debug) {
            Log.e(getTAG(TAG), TAG + "==>" + msg);
        }

        if (isWriteLog) {
            writeLog(TAG, msg);
        }
    }

    public static void myLogInfo(String TAG, String msg) {
        if (debug) {
            Log.i(getTAG(TAG), TAG + "==>" + msg);
        }

        if (isWriteLog) {
            writeLog(TAG, msg);
        }
    }

    public static void myLogV(String TAG, String msg) {
        if (debug) {
            Log.v(getTAG(TAG), TAG + "==>" + msg);
        }

        if (isWriteLog) {
            writeLog(TAG, msg);
        }
    }

    public static void setDebug(boolean debug) {
        LogUtility_qcom.debug = debug;
    }


    public static void setWriteLog(boolean writeLog) {
        isWriteLog = writeLog;
    }

    /**
     * Synchronized so lines from concurrent callers are written one at a time and do not
     * interleave.
     */
    private synchronized static void writeLog(String TAG, String msg) {
        String time = getDateTime();
        String logStr = time + "   " + TAG + "==>" + msg + "\n";
        FileUtility.WriteFile(pathFile, logStr.getBytes(), true);
    }

    /**设置日志路径与 文件名
     *
     * @param writeLog 是否开启日志开关，true表示开启日志；false表示关闭日志, 默认是false。
     * @param folderPath 指定日志存放路径。当为null或者“”时，不修改日志文件。
     * @param fileName 指定日志文件名。当为null或者“”时，不修改日志文件。
     */
    public static void setWriteLog(boolean writeLog, String folderPath, String fileName) {
        // Set even when the path stays unchanged, so an empty folderPath or fileName keeps writing
        // to the current pathFile.
        isWriteLog = writeLog;
        if (!TextUtils.isEmpty(folderPath) && !TextUtils.isEmpty(fileName)) {
            File root = new File(folderPath);
            if (!root.exists()) {
                root.mkdirs();
            }
            // Checked again because mkdirs can fail, in which case pathFile keeps its old value.
            if (root.exists()) {
                pathFile = new File(root + File.separator + fileName);
            }
        }
    }
}
