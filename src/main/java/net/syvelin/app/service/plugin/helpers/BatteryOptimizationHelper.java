package net.syvelin.app.service.plugin.helpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;

import com.getcapacitor.PermissionState;

import java.util.function.Consumer;

import net.syvelin.app.service.plugin.dtos.general.BatteryOptimizationPermissionModalConfigDTO;
import net.syvelin.app.service.plugin.dtos.general.RequestDisableBatteryOptimizationParamsDTO;

/**
 * Whether the app is exempt from battery optimisation, and the way to the system page that exempts it.
 */
public class BatteryOptimizationHelper {
    private final Activity activity;

    public BatteryOptimizationHelper(Activity activity) {
        this.activity = activity;
    }

    public PermissionState getBatteryPermissionState() {
        PowerManager powerManager = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        return powerManager.isIgnoringBatteryOptimizations(activity.getPackageName()) ? PermissionState.GRANTED : PermissionState.DENIED;
    }

    /**
     * Explains the request in a modal (texts may be null), then opens the system page; done runs after the
     * choice, or at once when the app is exempt already.
     */
    public void showBatteryOptimizationSettingsPage(RequestDisableBatteryOptimizationParamsDTO params, Consumer<Void> done) {
        if (getBatteryPermissionState() == PermissionState.GRANTED) {
            done.accept(null);
            return;
        }

        BatteryOptimizationPermissionModalConfigDTO config = params.batteryOptimizationModalConfig;
        new AlertDialog.Builder(activity)
                .setTitle(config.permissionModalTitle != null ? config.permissionModalTitle : "Battery optimisation")
                .setMessage(config.permissionModalDescription != null ? config.permissionModalDescription
                        : "Please allow the app to run in the background without battery optimisation.")
                .setCancelable(false)
                .setPositiveButton(config.goToSettingsButtonText != null ? config.goToSettingsButtonText : "Settings", (dialog, which) -> {
                    activity.startActivity(new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                            Uri.parse("package:" + activity.getPackageName())));
                    done.accept(null);
                })
                .setNegativeButton(config.cancelButtonText != null ? config.cancelButtonText : "Cancel", (dialog, which) -> done.accept(null))
                .show();
    }
}
