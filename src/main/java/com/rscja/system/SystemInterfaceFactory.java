/*
 * A lazily created single factory hands out the system interfaces. Each getter only delegates to
 * the matching implementation's getInstance(context), so how long those instances live, and what
 * they do with the context, is decided there.
 */
package com.rscja.system;

import android.content.Context;

public class SystemInterfaceFactory {
    private static SystemInterfaceFactory systemInterfaces = null;

    private SystemInterfaceFactory() {
    }

    /**
     * Checks the field, then checks it again inside a lock on the class, so that concurrent first
     * calls still build only one factory.
     */
    public static SystemInterfaceFactory getInstance() {
        if (systemInterfaces == null) {
            synchronized (SystemInterfaceFactory.class) {
                if (systemInterfaces == null) {
                    systemInterfaces = new SystemInterfaceFactory();
                }
            }
        }
        return systemInterfaces;
    }

    public AppManage getAppManage(Context context) {
        return AppManageImpl.getInstance(context);
    }

    public ClockConfiguration getClockConfiguration(Context context) {
        return ClockConfigurationImpl.getInstance(context);
    }

    public DeviceManage getDeviceManage(Context context) {
        return DeviceManageImpl.getInstance(context);
    }

    public DisplayConfiguration getDisplayConfiguration(Context context) {
        return DisplayConfigurationImpl.getInstance(context);
    }

    public KeyMappingManage getKeyMappingManage(Context context) {
        return KeyMappingManageImpl.getInstance(context);
    }
}
