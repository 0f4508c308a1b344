package com.rscja.system;

import android.content.Context;

/**
 * Base for clock and time-zone commands. Its constructor assigns the context field from
 * SystemBase, because this class declares no field of its own.
 */
public abstract class ClockConfiguration extends SystemBase {

    public ClockConfiguration(Context context) {
        this.context = context;
    }

    /**
     * Set up to use the network time automatically.
     *
     * @param istrue Boolean
     */

    public abstract void setAutoTime(boolean istrue);

    /**
     * Set up to use the network time zone automatically.
     *
     * @param istrue Boolean
     */

    public abstract void setAutoTimeZone(boolean istrue);

    /**
     * Set the date.
     *
     * @param datetime
     */

    public abstract void setDate(String datetime);

    /**
     * Set the server for network time synchronization.
     *
     * @param host
     */

    public abstract void setNtpServer(String host);

    /**
     * Set the automatic time synchronization interval of the system.
     *
     * @param intervalMillis
     */

    public abstract void setNtpSyncInterval(int intervalMillis);

    /**
     * Set the time.
     *
     * @param time
     */

    public abstract void setTime(String time);

    /**
     * Set the time display format.
     *
     * @param flag
     */

    public abstract void setTimeFormat(String flag);

    /**
     * Set the time zone.
     *
     * @param timezone
     */

    public abstract void setTimeZone(String timezone);


}
