/*
 * Carries completed-upload results from QueueExecutor to a callback. buildStartIntent serializes a
 * result to JSON under a fixed extra on a fixed action; onReceive reads that extra back,
 * deserializes it and passes it to the consumer given at construction.
 */
package net.syvelin.app.service.plugin.services.uploadQueue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.function.Consumer;

import net.syvelin.app.service.plugin.dtos.general.CompletedUploadTaskDTO;
import net.syvelin.scanner.core.util.JSONHelper;

public class UploadCompleteBroadcastReceiver extends BroadcastReceiver {
    public static final String COMPLETED_UPLOAD_ITEM_JSON_KEY = "CompletedUploadItem";
    /**
     * A registering component must filter on this action for onReceive to see these broadcasts.
     */
    public static final String INTENT_ACTION = "net.syvelin.app.service.plugin.QUEUE_ITEM_UPLOAD_COMPLETED";

    private final Consumer <CompletedUploadTaskDTO> onUploadComplete;

    public UploadCompleteBroadcastReceiver(Consumer<CompletedUploadTaskDTO> onUploadComplete) {
        this.onUploadComplete = onUploadComplete;
    }

    public static Intent buildStartIntent(CompletedUploadTaskDTO uploadTaskDTO){
        Intent intent = new Intent(INTENT_ACTION);
        intent.putExtra(COMPLETED_UPLOAD_ITEM_JSON_KEY, JSONHelper.serialize(uploadTaskDTO));
        return intent;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // A null callback, a missing extra or JSON that deserializes to null are all ignored
        // without notice, so the callback receives only parsed results.
        if(onUploadComplete != null) {
            String dto = intent.getStringExtra(COMPLETED_UPLOAD_ITEM_JSON_KEY);

            if(dto != null) {
                CompletedUploadTaskDTO completedUploadTaskDTO =
                        JSONHelper.deserialize(dto, CompletedUploadTaskDTO.class);

                // invoke the callback event
                if (completedUploadTaskDTO != null){
                    onUploadComplete.accept(completedUploadTaskDTO);
                }
            }
        }
    }

}
