package com.rscja.system;

import android.content.Context;

/**
 * Base for app-management commands; every operation is abstract, and the implementation in this
 * package turns each call into a command string sent with sendCdmBroadcast.
 */
public abstract class AppManage extends SystemBase {

    /**
     * Shadows any context field inherited from SystemBase; calls in this class and its subclass
     * read this field.
     */
    protected Context context;

    /**
     * The context is kept as given and is used by every command broadcast.
     */
    public AppManage(Context context) {
        this.context = context;
    }

    /**
     * Clears the data of the designated application.
     *
     * @param packageName
     */
    public abstract void clearAppData(String packageName);

    /**
     * Clears the list of recently opened apps.
     */

    public abstract void clearRecentAppList();

    /**
     * Clears the list of recently opened apps except the given applications.
     */

    public abstract void clearRecentAppListExcept(String packName);

    /**
     * make the designated application prohibited.
     *
     * @param packageName
     */

    public abstract void disableApp(String packageName);


    /**
     * Make the designated application available.
     *
     * @param packageName
     */

    public abstract void enableApp(String packageName);


    /**
     * Configure the specified app ready or disable.
     *
     * @param packageName
     * @param isEnable
     */

    public abstract void enableDisableApp(String packageName, boolean isEnable);

    /**
     * Installs the given package(s).
     *
     * @param packagenames
     */

    public abstract void installPackage(String packagenames);


    /**
     * Start the specified app.
     *
     * @param packageName
     */

    public abstract void launchApplication(String packageName);

    /**
     * Set up a special permission for the given packages.
     *
     * @param type       Permission type.
     * @param packages   Package name(s).
     * @param permission Permissions.
     */

    public abstract void setAppPermission(int type, String packages, String permission);


    /**
     * Set up the list of apps that will be started.
     *
     * @param packageNames
     */

    public abstract void setAutoLaunchApps(String packageNames);

    /**
     * Set default HOME application
     *
     * @param packageName
     */

    public abstract void setDefaultHomeApp(String packageName);


    /**
     * Set up the Device Owner for this device.
     *
     * @param devOwnerType Sets the authorized type.
     * @param packageName
     */

    public abstract void setDeviceOwner(int devOwnerType, String packageName);


    /**
     * Uninstall applications.
     *
     * @param packageName
     */

    public abstract void uninstallPackage(String packageName);


}
