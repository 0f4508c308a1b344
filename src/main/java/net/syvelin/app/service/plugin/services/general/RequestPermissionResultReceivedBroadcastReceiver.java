package net.syvelin.app.service.plugin.services.general;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.function.Consumer;

import net.syvelin.app.service.plugin.dtos.general.RequestPermissionResultReceivedDTO;
import net.syvelin.scanner.core.util.JSONHelper;

/**
 * Hands a permission result, sent as a JSON string extra, to a callback; malformed or missing
 * input is dropped without calling it.
 */
public class RequestPermissionResultReceivedBroadcastReceiver extends BroadcastReceiver {
    private final Consumer<RequestPermissionResultReceivedDTO> onReceived;

    public RequestPermissionResultReceivedBroadcastReceiver(Consumer<RequestPermissionResultReceivedDTO> onReceived) {
        this.onReceived = onReceived;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (onReceived == null)
            return;

        // Every early return below swallows the broadcast silently, so the callback only ever sees
        // a non-null DTO.
        String result = intent.getStringExtra("RequestPermissionResult");
        if (result == null)
            return;

        RequestPermissionResultReceivedDTO dto = JSONHelper.deserialize(result, RequestPermissionResultReceivedDTO.class);
        if (dto == null)
            return;

        onReceived.accept(dto);
    }
}
