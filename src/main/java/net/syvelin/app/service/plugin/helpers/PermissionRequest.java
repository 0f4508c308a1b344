package net.syvelin.app.service.plugin.helpers;

import java.util.function.Predicate;

import net.syvelin.app.service.plugin.dtos.general.RequestPermissionResultReceivedDTO;

/**
 * One entry of the permission queue: what asks for the permissions, and the test whether a result
 * completes it.
 */
public class PermissionRequest {
    private final Runnable request;
    private final Predicate<RequestPermissionResultReceivedDTO> onResult;
    private final String[] permissions;

    public PermissionRequest(Runnable request, Predicate<RequestPermissionResultReceivedDTO> onResult, String... permissions) {
        this.request = request;
        this.onResult = onResult;
        this.permissions = permissions;
    }

    void execute() {
        request.run();
    }

    boolean isCompletedBy(RequestPermissionResultReceivedDTO result) {
        return onResult.test(result);
    }
}
