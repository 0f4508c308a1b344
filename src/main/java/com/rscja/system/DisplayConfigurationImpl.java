/*
 * Sends display settings, namely brightness, resolution, font scale, screen lock and timeout, as
 * command strings like setDisplaySize('1280x720') to the inherited sendCdmBroadcast, using one
 * shared instance from getInstance.
 */
package com.rscja.system;

import android.content.Context;

class DisplayConfigurationImpl extends DisplayConfiguration {

    private static DisplayConfigurationImpl getInstance;

    private DisplayConfigurationImpl(Context context) {
        super(context);
    }

    /**
     * Only the context given on the first call is kept.
     */
    static DisplayConfigurationImpl getInstance(Context context) {
        if (getInstance == null) {
            synchronized (DisplayConfigurationImpl.class) {
                if (getInstance == null) {
                    getInstance = new DisplayConfigurationImpl(context);
                }
            }
        }

        return getInstance;
    }
    @Override
    public void setBrightness(int parm) {
        sendCdmBroadcast(context, "setBrightness("+parm+")");
    }

    @Override
    public void setBrightnessMode(int parMode) {
        sendCdmBroadcast(context, "setBrightnessMode("+parMode+")");
    }

    @Override
    public void setDisplaySize(String displaySize) {
        sendCdmBroadcast(context, "setDisplaySize('"+displaySize+"')");
    }

    @Override
    public void setFontScale(String size) {
        sendCdmBroadcast(context, "setFontScale('"+size+"')");
    }

    @Override
    public void setScreenLock(int flags, String pattern) {
        // flags is unquoted and pattern quoted, so setScreenLock(2, "1234") sends
        // setScreenLock(2,'1234'); the pattern travels as plain text inside the command.
        sendCdmBroadcast(context, "setScreenLock("+flags+",'"+pattern+"')");
    }
    @Override
    public void setScreenTimeout(int second) {
        sendCdmBroadcast(context, "setScreenTimeout("+second+")");
    }
}
