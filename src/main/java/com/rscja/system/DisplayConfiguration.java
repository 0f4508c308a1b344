package com.rscja.system;

import android.content.Context;

/**
 * Base for display commands; its constructor assigns the context field from SystemBase.
 */
public abstract class DisplayConfiguration extends SystemBase {

    public DisplayConfiguration(Context context) {
        this.context = context;
    }

    /**
     * Set the system brightness.
     *
     * @param parm
     */

    public abstract void setBrightness(int parm);

    /**
     * Set brightness mode.
     *
     * @param parMode
     */

    public abstract void setBrightnessMode(int parMode);


    /**
     * Resolution settings, for example: "1280x720".
     */

    public abstract void setDisplaySize(String displaySize);

    /**
     * set font size
     *
     * @param size
     */

    public abstract void setFontScale(String size);


    /**
     * Set the screen lock.
     *
     * @param flags    screen lock type
     * @param pattern  screen lock password or pattern
     */

    public abstract void setScreenLock(int flags, String pattern);

    /**
     * Set the screen timeout in seconds, after which the screen goes to sleep.
     *
     * @param second
     */

    public abstract void setScreenTimeout(int second);
}
