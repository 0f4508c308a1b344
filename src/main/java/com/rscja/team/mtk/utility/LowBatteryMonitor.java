/*
 * Watches battery broadcasts and reports low voltage to an OnLowBatteryListener. startMonitoring
 * registers one BatteryReceiver for ACTION_BATTERY_CHANGED on the given Context, and
 * stopMonitoring unregisters it. The shared singleton keeps the Context, listener and receiver
 * between those calls. The receiver keeps timestamped voltage readings and, at most about once a
 * minute, averages them; if the average is below a fixed threshold, it calls the listener on a new
 * thread.
 */
package com.rscja.team.mtk.utility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.SystemClock;

import com.rscja.deviceapi.entity.BatteryEntity;
import com.rscja.deviceapi.interfaces.IUHF;
import com.rscja.deviceapi.interfaces.OnLowBatteryListener;
import com.rscja.team.qcom.utility.LogUtility_qcom;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LowBatteryMonitor {
    private static LowBatteryMonitor INSTANCE = new LowBatteryMonitor();
    private String logTag = "BatteryManage";
    private Context context = null;
    private BatteryReceiver receiver = null;
    private OnLowBatteryListener lowBatteryListener = null;
    private IUHF uhf = null;

    private LowBatteryMonitor() {
    }

    public static LowBatteryMonitor getInstance() {
        return INSTANCE;
    }
    /**
     * Does nothing unless a receiver is registered; clearing the field lets startMonitoring
     * register again.
     */
    public void stopMonitoring() {
        if (this.context != null && receiver != null) {
            this.context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    public void startMonitoring(Context context, OnLowBatteryListener lowBatteryListener, IUHF uhf) {
        if (context == null) return;
        // The listener is replaced on every call. A second call while monitoring swaps the
        // listener but keeps the original Context and receiver.
        this.lowBatteryListener = lowBatteryListener;
        if (receiver == null) {
            this.uhf = uhf;
            receiver = new BatteryReceiver();
            this.context = context;
            // On API 34 and above, runtime registration must state an export flag.
            if (Build.VERSION.SDK_INT >= 34) {
                // 适配Android14（API 34）+
                context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED), Context.RECEIVER_EXPORTED);
            } else {
                context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            }
        }
    }

    private class BatteryReceiver extends BroadcastReceiver {
        /**
         * The count rises by one for each reading more than VOLTAGE_DROP_THRESHOLD below the
         * previous one, and otherwise falls by one without going below zero. Here it is only
         * logged.
         */
        public int lowVoltageCount;  // 虚电压的次数
        long lastCheckTime = SystemClock.elapsedRealtime();

        /**
         * This is compared with the average of EXTRA_VOLTAGE readings, which are in millivolts.
         */
        private int lowVoltageThreshold = 3450;
        private final int CHECK_INTERVAL_MS = 60000;  //1分钟计算一次
        private final int VOLTAGE_DROP_THRESHOLD = 8;  // 电压差值
        public int lastVoltage = 0;
        List<VoltageSample> samples = new ArrayList<VoltageSample>();

        @Override
        public void onReceive(Context context, Intent intent) {
            int battVoltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
            int battLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            // For example, a reading of 3790 after 3800 is a drop of 10, which is more than 8, so
            // the count rises; a drop of exactly 8 does not.
            if (lastVoltage > 0 && (lastVoltage - battVoltage) > VOLTAGE_DROP_THRESHOLD) {
                this.lowVoltageCount++;  //虚电压+1
            } else if (this.lowVoltageCount > 0) {
                this.lowVoltageCount--;  //虚电压-1
            }
            samples.add(new VoltageSample(battVoltage, SystemClock.elapsedRealtime()));

            LogUtility_qcom.myLogDebug(logTag, "当前电压:" + battVoltage + "  电池百分比:" + battLevel + "  ,list.size()=" + samples.size() + ",虚电压累加次数:" + lowVoltageCount + "，电压差值:" + (lastVoltage - battVoltage));

            // lastVoltage is updated after the comparison, so the next broadcast is compared with
            // this reading.
            lastVoltage = battVoltage;
            if (samples.isEmpty()) {
                lastCheckTime = SystemClock.elapsedRealtime();
                return;
            }
            // The check runs only when a broadcast arrives more than 60000 ms after the last
            // check; between checks, samples keep accumulating.
            if ((SystemClock.elapsedRealtime() - lastCheckTime) > CHECK_INTERVAL_MS) {
                lastCheckTime = SystemClock.elapsedRealtime();
                int sum = 0;
                for (int i = 0; i < samples.size(); i++) sum += samples.get(i).voltage;
                // Integer average: 3440, 3450 and 3455 sum to 10345, and 10345/3 = 3448, which is
                // below 3450, so an alert is raised.
                final int averageVoltage = sum / samples.size();
                if (averageVoltage < lowVoltageThreshold) {
                    LogUtility_qcom.myLogDebug(logTag, "低电压提醒! averageVoltage=" + averageVoltage);
                    if (lowBatteryListener != null) {
                        final int voltage = averageVoltage;
                        // The listener runs on a new thread rather than the receiver's thread;
                        // voltage is copied into a final local so the Runnable can capture it.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                lowBatteryListener.OnLowBattery(new BatteryEntity(voltage));
                            }
                        }).start();
                    }
                    // After an alert, all samples are dropped so the next average starts fresh.
                    samples.clear();
                } else {
                    LogUtility_qcom.myLogDebug(logTag, "averageVoltage=" + averageVoltage);
                    // With no alert, only samples older than one minute are removed, so the next
                    // average covers roughly the last minute.
                    Iterator localIterator = samples.iterator();
                    while (localIterator.hasNext()) {
                        VoltageSample voltageSample = (VoltageSample) localIterator.next();
                        if (SystemClock.elapsedRealtime() - voltageSample.timestamp > CHECK_INTERVAL_MS) {
                            localIterator.remove();
                        }
                    }
                }
            }
        }

        /**
         * A single reading, whose elapsedRealtime timestamp decides when pruning removes it.
         */
        class VoltageSample {
            private int voltage;
            private long timestamp;

            public VoltageSample(int voltage, long timestamp) {
                this.voltage = voltage;
                this.timestamp = timestamp;
            }
        }
    }
}
