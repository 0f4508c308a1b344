/*
 * Converts clock and time-zone settings into command strings such as setTimeZone('...') or
 * setAutoTime(true) and passes them, with the context, to the inherited sendCdmBroadcast. One
 * shared instance comes from getInstance, and nothing is returned.
 */
package com.rscja.system;

import android.content.Context;

class ClockConfigurationImpl extends ClockConfiguration {

    private static ClockConfigurationImpl getInstance;


    private ClockConfigurationImpl(Context context) {
        super(context);
    }

    /**
     * Only the first call's context is kept; later calls get the same instance back.
     */
    static ClockConfigurationImpl getInstance(Context context) {
        if (getInstance == null) {
            synchronized (ClockConfigurationImpl.class) {
                if (getInstance == null) {
                    getInstance = new ClockConfigurationImpl(context);
                }
            }
        }

        return getInstance;
    }

    @Override
    public void setAutoTime(boolean istrue) {
        sendCdmBroadcast(context, "setAutoTime("+ istrue+")");
    }

    @Override
    public void setAutoTimeZone(boolean istrue) {
        sendCdmBroadcast(context, "setAutoTimeZone("+istrue+")");
    }

    @Override
    public void setDate(String datetime) {
        sendCdmBroadcast(context, "setDate('"+datetime+"')");
    }

    @Override
    public void setNtpServer(String host) {
        sendCdmBroadcast(context, "setNtpServer('"+host+"')");
    }

    @Override
    public void setNtpSyncInterval(int intervalMillis) {
        // The interval is sent as a bare number with no range check, so 0 or a negative value goes
        // through unchanged.
        sendCdmBroadcast(context, "setNtpSyncInterval("+intervalMillis+")");
    }

    @Override
    public void setTime(String time) {
        sendCdmBroadcast(context, "setTime('"+time+"')");
    }

    @Override
    public void setTimeFormat(String flag) {
        sendCdmBroadcast(context, "setTimeFormat('"+flag+"')");
    }

    @Override
    public void setTimeZone(String timezone) {
        sendCdmBroadcast(context, "setTimeZone('"+timezone+"')");
    }
}
