/*
 * Capacitor plugin that exposes SyvelinAppService to JavaScript. Each plugin method deserializes
 * the call data into a DTO with JSONHelper, delegates the work, and resolves with the result
 * converted to JSON. Every body runs through tryExecuteCall, so a thrown exception rejects the
 * call. load() must run before any method or lifecycle hook, because the helpers and the
 * implementation it creates are used without null checks. Permission requests go through
 * PermissionHelper's queue, and requestPermissions resolves once that queue drains. On start, the
 * plugin schedules the repeating upload queue and forwards completions as QUEUE_ITEM_COMPLETE
 * events; on each resume, it triggers one queue run.
 */
package net.syvelin.app.service.plugin;

import android.Manifest;
import android.os.Build;
import android.os.Handler;

import com.getcapacitor.PermissionState;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;
import com.getcapacitor.annotation.Permission;
import com.google.gson.JsonObject;

import java.util.Objects;
import java.util.UUID;
import java.util.function.Consumer;

import net.syvelin.app.service.plugin.dtos.general.BatteryOptimizationPermissionModalConfigDTO;
import net.syvelin.app.service.plugin.dtos.general.ClearUploadTaskParamsDTO;
import net.syvelin.app.service.plugin.dtos.general.ConfigureUploadQueueParamsDTO;
import net.syvelin.app.service.plugin.dtos.general.EnqueueUploadTaskParamsDTO;
import net.syvelin.app.service.plugin.dtos.general.EnqueueUploadTaskResponseDTO;
import net.syvelin.app.service.plugin.dtos.general.GPSPermissionModalConfigDTO;
import net.syvelin.app.service.plugin.dtos.general.GetUploadTaskParamsDTO;
import net.syvelin.app.service.plugin.dtos.general.GetUploadTaskResponseDTO;
import net.syvelin.app.service.plugin.dtos.general.GetUploadTasksResponseDTO;
import net.syvelin.app.service.plugin.dtos.general.LocationDataDTO;
import net.syvelin.app.service.plugin.dtos.general.RequestDisableBatteryOptimizationParamsDTO;
import net.syvelin.app.service.plugin.dtos.general.RequestPermissionsParamsDTO;
import net.syvelin.app.service.plugin.dtos.general.StartGPSCollectorParamsDTO;
import net.syvelin.app.service.plugin.dtos.general.UploadTaskInfoDTO;
import net.syvelin.app.service.plugin.helpers.BatteryOptimizationHelper;
import net.syvelin.scanner.core.util.JSONHelper;
import net.syvelin.app.service.plugin.helpers.PermissionHelper;
import net.syvelin.app.service.plugin.helpers.PermissionRequest;
import net.syvelin.app.service.plugin.services.general.SyncServiceManager;

@CapacitorPlugin(
        name = "SyvelinAppService",
        permissions = {
                @Permission(
                        alias = "default",
                        strings = {
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.INTERNET,
                                Manifest.permission.READ_SYNC_SETTINGS,
                                Manifest.permission.WRITE_SYNC_SETTINGS,
                                Manifest.permission.READ_SYNC_STATS,
                                Manifest.permission.ACCESS_NETWORK_STATE
                        }
                )
        }
)
public class SyvelinAppServicePlugin extends Plugin {
    // The no-argument Handler binds to the Looper of the thread that constructs the plugin. It is
    // used to post the background-location dialog.
    private final Handler handler;

    private SyvelinAppService implementation;
    private PermissionHelper permissionHelper;
    private BatteryOptimizationHelper batteryOptimizationHelper;

    public SyvelinAppServicePlugin() {
        handler = new Handler();
    }

    // The null checks keep the existing instances if load runs more than once.
    public void load() {
        super.load();

        if (this.permissionHelper == null) {
            this.permissionHelper = new PermissionHelper(getActivity());
        }

        if (this.batteryOptimizationHelper == null) {
            this.batteryOptimizationHelper = new BatteryOptimizationHelper(getActivity());
        }

        if (this.implementation == null) {
            this.implementation = new SyvelinAppService(getContext());
        }
    }

    @Override
    @PluginMethod
    public void checkPermissions(PluginCall call) {
        tryExecuteCall(call, () -> {
            // Returns DENIED unless both background location and notifications are granted; only
            // then does it report Capacitor's state for the default alias.
            PermissionState state = checkPermissionsInternal();

            JsonObject response = new JsonObject();
            response.addProperty("state", state.toString());

            call.resolve(JSONHelper.toJSObject(response));
        });
    }

    @PluginMethod()
    public void checkBatteryOptimizationPermission(PluginCall call) {
        tryExecuteCall(call, () -> {
            // Battery-optimization state is checked separately and is not part of
            // checkPermissions.
            PermissionState state = batteryOptimizationHelper.getBatteryPermissionState();

            JsonObject response = new JsonObject();
            response.addProperty("state", state.toString());

            call.resolve(JSONHelper.toJSObject(response));
        });
    }

    @PluginMethod()
    public void disableBatteryOptimization(PluginCall call) {
        tryExecuteCall(call, () -> {
            RequestDisableBatteryOptimizationParamsDTO requestParams = JSONHelper.deserialize(call, RequestDisableBatteryOptimizationParamsDTO.class);

            // A missing modal config is replaced by defaults, so the helper always receives a
            // config object.
            if (requestParams.batteryOptimizationModalConfig == null) {
                requestParams.batteryOptimizationModalConfig = new BatteryOptimizationPermissionModalConfigDTO();
            }

            // The call is resolved with no data once the helper invokes this callback.
            batteryOptimizationHelper.showBatteryOptimizationSettingsPage(requestParams, (v) -> {
                call.resolve();
            });
        });
    }

    @Override
    @PluginMethod()
    public void requestPermissions(PluginCall call) {
        tryExecuteCall(call, () -> {
            // The handler must refer to itself in order to unregister, and a lambda cannot
            // reference the local variable it initializes. It is therefore stored in a mutable
            // field of a local holder object.
            class _c {
                Consumer<PermissionRequest> completeHandler = null;
            }

            _c c = new _c();

            // Resolves the call once the permission queue has been fully processed.
            c.completeHandler = (result) -> {
                // This runs after each completed request, but the call resolves only once the
                // queue is empty. The handler then removes itself so that later permission flows
                // cannot resolve this call again.
                if (permissionHelper.isQueueEmpty()) {
                    permissionHelper.removeOnCompletedHandler(c.completeHandler);
                    call.resolve();
                }
            };

            permissionHelper.addOnCompletedHandler(c.completeHandler);
            // A null request means nothing is queued for the default alias, but the additional
            // requests below are still queued.
            PermissionRequest request = permissionHelper.createGenericPermissionRequest(getPermissionStringsForAlias("default"));

            if (request != null) {
                permissionHelper.queuePermissionRequest(request);
            }

            // The notification and background-location requests are added before the queue starts
            // executing. This nested step has its own tryExecuteCall, so if it fails the call is
            // rejected, yet the queue is still run below.
            requestAdditionalPermissions(call);

            // Trigger all permission requests.
            permissionHelper.ensureQueueExecution();
        });
    }

    // Reads the permission strings from this class's @CapacitorPlugin annotation. For "default" it
    // returns the seven listed permissions; an unknown alias yields an empty array.
    private String[] getPermissionStringsForAlias(String alias) {
        for (Permission permissions : this.getPluginHandle().getPluginAnnotation().permissions()) {
            if (permissions.alias().equals(alias)) {
                return permissions.strings();
            }
        }

        return new String[0];
    }

    @Override
    public void handleOnStart() {
        super.handleOnStart();
        // A new completion listener is registered on every start. registerOnUploadCompleteListener
        // unregisters the previous receiver, so only one stays active.
        SyncServiceManager.initializeRepeatingUploadQueue(this.getContext());
        this.implementation.registerOnUploadCompleteListener((result) -> {
            // Each completion result is serialized as an UploadTaskInfoDTO.
            this.notifyListeners("QUEUE_ITEM_COMPLETE", JSONHelper.toJSObject(result, UploadTaskInfoDTO.class));
        });
    }

    // A null call queues nothing. The notification request is queued only while that permission is
    // missing.
    private void requestAdditionalPermissions(PluginCall call) {
        if (call == null) {
            return;
        }

        tryExecuteCall(call, () -> {
            if (!permissionHelper.hasNotificationPermissions()) {
                permissionHelper.queuePermissionRequest(permissionHelper.createNotificationPermissionRequest());
            }

            enqueueBackgroundLocationRequest(call);
        });
    }

    // Queues a request only on API level 29 and above, and only while background location is
    // missing. The re-enqueue below checks this again, so the chain stops once the permission is
    // held.
    private void enqueueBackgroundLocationRequest(PluginCall call) {
        if (!permissionHelper.hasBackgroundGPSLocationsPermissions()) {
            if (Build.VERSION.SDK_INT >= 29) {
                // The call parameters are deserialized only when the queue runs this request, not
                // when it is enqueued, and a missing modal config is replaced by defaults.
                Runnable requestPermissions = () -> {
                    RequestPermissionsParamsDTO requestParams = JSONHelper.deserialize(call, RequestPermissionsParamsDTO.class);

                    if (requestParams.gpsPermissionModalConfig == null) {
                        requestParams.gpsPermissionModalConfig = new GPSPermissionModalConfigDTO();
                    }

                    // The dialog is posted to the handler's looper thread. Its completion callback
                    // is empty, so progress is tracked only through the response predicate below.
                    handler.post(() -> {
                        permissionHelper.requestBackgroundGPSPermissions(requestParams.gpsPermissionModalConfig.permissionModalTitle, requestParams.gpsPermissionModalConfig.permissionModalDescription, () -> {
                        });
                    });
                };

                permissionHelper.queuePermissionRequest(new PermissionRequest(requestPermissions, (response) -> {
                    // Responses carrying any other request code yield false, so they are not
                    // treated as answers to this request.
                    if (response.requestCode != PermissionHelper.BACKGROUND_LOCATION_REQUEST_CODE) {
                        return false;
                    }

                    if (response.permissions.size() > 0) {
                        // Only the first permission in the response is compared; if it is
                        // background location, the request counts as answered.
                        if (Objects.equals(response.permissions.get(0), Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                            return true;
                        }
                    }

                    // Not granted yet: enqueue a new request.
                    enqueueBackgroundLocationRequest(call);
                    return true;
                }, Manifest.permission.ACCESS_BACKGROUND_LOCATION));
            }
        }
    }

    @Override
    public void handleOnResume() {
        super.handleOnResume();
        // Every resume triggers one upload-queue run.
        this.implementation.triggerUploadQueueOnce();
    }

    private PermissionState checkPermissionsInternal() {
        String permissionAlias = "default";
        PermissionState state = PermissionState.DENIED;

        if (permissionHelper.hasBackgroundGPSLocationsPermissions() && permissionHelper.hasNotificationPermissions()) {
            state = getPermissionState(permissionAlias);
        }

        return state;
    }

    @PluginMethod
    public void enqueueUploadTask(PluginCall call) {
        tryExecuteCall(call, () -> {
            EnqueueUploadTaskParamsDTO requestParams = JSONHelper.deserialize(call, EnqueueUploadTaskParamsDTO.class);
            // The response wraps the new task's ID and tag.
            UploadTaskInfoDTO uploadTaskInfo = this.implementation.enqueueUploadTask(requestParams);

            EnqueueUploadTaskResponseDTO response = new EnqueueUploadTaskResponseDTO();
            response.uploadTaskInfo = uploadTaskInfo;

            call.resolve(JSONHelper.toJSObject(response));
        });
    }

    @PluginMethod
    public void getUploadTasks(PluginCall call) {
        tryExecuteCall(call, () -> {
            GetUploadTasksResponseDTO response = new GetUploadTasksResponseDTO();
            response.uploadTasks = this.implementation.getUploadTasks();

            call.resolve(JSONHelper.toJSObject(response, GetUploadTasksResponseDTO.class));
        });
    }

    @PluginMethod
    public void getUploadTask(PluginCall call) {
        tryExecuteCall(call, () -> {
            GetUploadTaskParamsDTO requestParams = JSONHelper.deserialize(call, GetUploadTaskParamsDTO.class);
            GetUploadTaskResponseDTO response = new GetUploadTaskResponseDTO();
            // A malformed ID makes UUID.fromString throw IllegalArgumentException, and a missing
            // uploadTaskInfo causes a NullPointerException. tryExecuteCall turns either one into a
            // rejection. A missing task resolves with a null uploadTask.
            response.uploadTask = this.implementation.getUploadTask(UUID.fromString(requestParams.uploadTaskInfo.uploadTaskID));

            call.resolve(JSONHelper.toJSObject(response, GetUploadTaskResponseDTO.class));
        });
    }

    @PluginMethod
    public void startGPSCollector(PluginCall call) {
        tryExecuteCall(call, () -> {
            StartGPSCollectorParamsDTO requestParams = JSONHelper.deserialize(call, StartGPSCollectorParamsDTO.class);
            this.implementation.startGPSCollector(requestParams);
            call.resolve();
        });
    }

    @PluginMethod
    public void stopGPSCollector(PluginCall call) {
        tryExecuteCall(call, () -> {
            this.implementation.stopGPSCollector();
            call.resolve();
        });
    }

    @PluginMethod
    public void getCurrentLocation(PluginCall call) {
        tryExecuteCall(call, () -> {
            this.implementation.getCurrentLocation((location) -> {
                if (location == null) {
                    // Resolves with no data when no location is available.
                    call.resolve(null);
                    return;
                }

                call.resolve(JSONHelper.toJSObject(location, LocationDataDTO.class));
            }, (exception) -> {
                // reject accepts an Exception. Other Throwables, such as Errors, are passed only
                // as their string form.
                if (exception instanceof Exception) {
                    call.reject("Error while retrieving current location!", (Exception) exception);
                } else {
                    call.reject("Error while retrieving current location!", exception.toString());
                }
            });
        });
    }

    @PluginMethod
    public void configureUploadQueue(PluginCall call) {
        tryExecuteCall(call, () -> {
            ConfigureUploadQueueParamsDTO requestParams = JSONHelper.deserialize(call, ConfigureUploadQueueParamsDTO.class);
            this.implementation.configureUploadQueue(requestParams);
            call.resolve();
        });
    }

    @PluginMethod
    public void clearUploadTask(PluginCall call) {
        tryExecuteCall(call, () -> {
            ClearUploadTaskParamsDTO requestParams = JSONHelper.deserialize(call, ClearUploadTaskParamsDTO.class);
            // The ID comes from uploadTask rather than uploadTaskInfo as in getUploadTask. A
            // malformed or missing value rejects the call.
            this.implementation.clearUploadTask(UUID.fromString(requestParams.uploadTask.uploadTaskID));
            call.resolve();
        });
    }

    // Any Exception thrown synchronously by the body rejects the call, with ex.toString() appended
    // to the message. Errors are not caught, and neither is anything thrown later inside
    // asynchronous callbacks.
    private void tryExecuteCall(PluginCall call, ThrowingRunnable method) {
        try {
            method.run();
        } catch (Exception ex) {
            call.reject("Error while executing method!\n" + ex.toString(), ex);
        }
    }

    // A Runnable variant that may throw checked exceptions, such as those from the
    // implementation's queue methods.
    private interface ThrowingRunnable {
        void run() throws Exception;
    }
}
