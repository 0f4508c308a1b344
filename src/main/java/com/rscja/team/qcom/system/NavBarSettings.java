/*
 * Reads and writes five integer entries in Settings.System, storing 1 for enabled and 0 for
 * disabled. Each getter treats a missing entry as enabled, because 1 is passed as the default.
 * getInstance lazily creates one shared instance without synchronization.
 */
package com.rscja.team.qcom.system;

import android.content.Context;
import android.provider.Settings;

class NavBarSettings {
    private final String pwmHome = "pwm_home";
    private final String pwmMenu = "pwm_menu";
    private final String panelBarStatus = "PANEL_BAR_STATUS";
    private final String nvBack = "NV_BACK";
    private final String nvRecent = "NV_RECENT";

    NavBarSettings() {
    }

    private static NavBarSettings instance;
    private final int valueOn = 1;
    private final int valueOff = 0;

    public static NavBarSettings getInstance() {
        if (instance == null) {
            instance = new NavBarSettings();
        }
        return instance;
    }

    /**
     * Only the exact value 1 counts as on; any other stored number reads as off.
     */
    public boolean isPwmHome(Context context) {
        return Settings.System.getInt(context.getContentResolver(), pwmHome, valueOn) == valueOn;
    }

    public boolean isPwmMenu(Context context) {
        return Settings.System.getInt(context.getContentResolver(), pwmMenu, valueOn) == valueOn;

    }

    public boolean isPanelBarStatus(Context context) {
        return Settings.System.getInt(context.getContentResolver(), panelBarStatus, valueOn) == valueOn;
    }

    public boolean isNvRecent(Context context) {
        return Settings.System.getInt(context.getContentResolver(), nvRecent, valueOn) == valueOn;
    }

    /**
     * Returns the result of Settings.System.putInt, which is true when the value was stored.
     */
    public boolean setPwmHome(Context context, boolean enabled) {
        return Settings.System.putInt(context.getContentResolver(), pwmHome, enabled ?valueOn: valueOff);
    }

    public boolean setPwmMenu(Context context, boolean enabled) {
        return Settings.System.putInt(context.getContentResolver(), pwmMenu, enabled ? valueOn:valueOff);
    }

    public boolean setPanelBarStatus(Context context, boolean enabled) {
        return Settings.System.putInt(context.getContentResolver(), panelBarStatus, enabled ? valueOn:valueOff);
    }

    public boolean setNvRecent(Context context, boolean enabled) {
        return Settings.System.putInt(context.getContentResolver(), nvRecent, enabled ? valueOn:valueOff);
    }

    public boolean isNvBack(Context context) {
        return Settings.System.getInt(context.getContentResolver(), nvBack, valueOn) == valueOn;
    }

    public boolean setNvBack(Context context, boolean enabled) {
        return Settings.System.putInt(context.getContentResolver(), nvBack, enabled ? valueOn:valueOff);
    }
}
