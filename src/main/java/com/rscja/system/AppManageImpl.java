/*
 * Turns each app-management request into a text command shaped like a function call, such as
 * clearAppData('a.b'), and passes it with the stored context to sendCdmBroadcast inherited from
 * SystemBase. Callers get one shared instance through getInstance. No method returns a result or
 * checks its arguments.
 */
package com.rscja.system;

import android.content.Context;

class AppManageImpl extends AppManage {


    private static final String TAG = "AppManageImpl";
    private static AppManage getInstance;


    private AppManageImpl(Context context) {
        super(context);
    }

    /**
     * Double-checked lazy creation: the first call builds the instance with its context, and every
     * later call returns that same object and ignores the context passed in.
     */
    static AppManage getInstance(Context context) {
        if (getInstance == null) {
            synchronized (AppManageImpl.class) {
                if (getInstance == null) {
                    getInstance = new AppManageImpl(context);
                }
            }
        }

        return getInstance;
    }

    @Override
    public void clearAppData(String packageName) {
        // String arguments are put between single quotes as given, with no escaping; a null
        // argument is concatenated as the text null, giving clearAppData('null').
        sendCdmBroadcast(context, "clearAppData('"+packageName+"')");
    }

    @Override
    public void clearRecentAppList() {
        sendCdmBroadcast(context, "clearRecentAppList()");
    }

    @Override
    public void clearRecentAppListExcept(String packName) {
        sendCdmBroadcast(context, "clearRecentAppListExcept('"+packName+"')");
    }

    @Override
    public void disableApp(String packageName) {
        sendCdmBroadcast(context, "disableApp('"+packageName+"')");
    }

    @Override
    public void enableApp(String packageName) {
        sendCdmBroadcast(context, "enableApp('"+packageName+"')");
    }

    @Override
    public void enableDisableApp(String packageName, boolean isEnable) {
        // The boolean goes in unquoted, so enableDisableApp("a.b", false) produces
        // enableDisableApp('a.b',false).
        sendCdmBroadcast(context, "enableDisableApp('"+ packageName+"',"+ isEnable+")");
    }

    @Override
    public void installPackage(String packagenames) {
        sendCdmBroadcast(context, "installPackage('"+packagenames+"')");
    }

    @Override
    public void launchApplication(String packageName) {
        sendCdmBroadcast(context, "launchApplication('"+packageName+"')");
    }

    @Override
    public void setAppPermission(int type, String packages, String permission) {
        // Integers are unquoted and strings quoted: setAppPermission(2, "a.b", "p") sends
        // setAppPermission(2,'a.b','p').
        sendCdmBroadcast(context, "setAppPermission("+type+",'"+packages+"','"+permission+"')");
    }

    @Override
    public void setAutoLaunchApps(String packageNames) {
        sendCdmBroadcast(context, "setAutoLaunchApps('"+packageNames+"')");
    }

    @Override
    public void setDefaultHomeApp(String packageName) {
        sendCdmBroadcast(context, "setDefaultHomeApp('"+packageName+"')");
    }

    @Override
    public void setDeviceOwner(int devOwnerType, String packageName) {
        sendCdmBroadcast(context, "setDeviceOwner("+devOwnerType+",'"+packageName+"')");
    }

    @Override
    public void uninstallPackage(String packageName) {
        sendCdmBroadcast(context, "uninstallPackage('"+packageName+"')");
    }
}
