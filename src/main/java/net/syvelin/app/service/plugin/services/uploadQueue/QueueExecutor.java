/*
 * Drains the persisted upload queue. Under a process lock it loads every stored task, posts each
 * through one shared HTTP client, and decides per task whether to delete it, raise its error count
 * or give up on it. Every task removed from the queue, whether uploaded or abandoned, is reported
 * by a broadcast limited to this app's package. The constructor opens the data-access object that
 * close releases, so each instance should be closed after use, as the service does with
 * try-with-resources.
 */
package net.syvelin.app.service.plugin.services.uploadQueue;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.syvelin.app.service.plugin.dac.uploadQueue.UploadQueueTaskDAC;
import net.syvelin.app.service.plugin.dac.uploadQueue.UploadQueueTaskEntity;
import net.syvelin.app.service.plugin.dtos.general.CompletedUploadTaskDTO;
import net.syvelin.app.service.plugin.dtos.general.UploadErrorDTO;
import net.syvelin.app.service.plugin.dtos.http.HttpResponseDTO;
import net.syvelin.app.service.plugin.helpers.ProcessLock;
import net.syvelin.app.service.plugin.services.http.HttpClientProvider;
import net.syvelin.app.service.plugin.services.http.HttpRequestException;
import net.syvelin.app.service.plugin.services.http.HttpRequestExceptionType;
import net.syvelin.app.service.plugin.services.http.HttpRequestExecutor;
import net.syvelin.app.service.plugin.services.http.HttpResponse;

public class QueueExecutor implements AutoCloseable{

    /**
     * Client-error codes treated as permanent: a task answered with one of these is removed and
     * reported rather than retried, while 400, 408, 5xx and any other non-2xx code fall through to
     * the retry branch.
     */
    private static final Set<Integer> NEGATIVE_UNSOLVABLE_HTTP_STATUS_CODES = new HashSet<Integer>(){{
        add(401);
        add(402);
        add(403);
        add(404);
        add(405);
        add(406);
        add(407);
        add(409);
        add(410);
        add(411);
        add(412);
        add(413);
        add(414);
        add(415);
        add(416);
        add(417);
        add(421);
        add(422);
        add(423);
        add(424);
        add(426);
        add(428);
        add(429);
        add(431);
        add(451);
    }
    };

    private final ProcessLock processLock;
    private final UploadQueueTaskDAC uploadQueueTaskDAC;
    private final Context context;


    public QueueExecutor(Context context) {
        this.uploadQueueTaskDAC = new UploadQueueTaskDAC(context);
        this.context = context;
        // Every instance passes the same lock name, built from the class name.
        this.processLock = new ProcessLock(getClass().getName() + ":lock");
    }

    public void executeUploadTasks() {
        // Returns before locking or touching the database when no network is reported; see
        // isNetworkAvailable for when that happens.
        if(!isNetworkAvailable()){
            Log.w("net.syvelin.app.service.plugin", "Upload will not be performed since there is no network connection available");
            return;
        }

        try {
            // The lock is released when this block ends, including on the early return for an
            // empty queue.
            try (AutoCloseable ignored = processLock.lock()) {
                List<UploadQueueTaskEntity> entities = uploadQueueTaskDAC.findAll();

                if (entities.size() == 0) {
                    Log.d("net.syvelin.app.service.plugin", this.getClass().getSimpleName() + " - No outstanding upload Tasks found in database.");
                    return;
                }

                Log.d("net.syvelin.app.service.plugin", this.getClass().getSimpleName() + " - Executing " + entities.size() + " upload tasks");

                // Computed once per run, so every task in this pass is measured against the same
                // cutoff.
                Calendar oneMonthAgo = getDateTimeOneMonthAgo();

                HttpRequestExecutor requestExecutor = new HttpRequestExecutor(HttpClientProvider.getHttpClient());

                for (UploadQueueTaskEntity entity : entities) {
                    try {
                        // Catching per task keeps one failing task from stopping the rest of the
                        // queue.
                        handleHttpResponse(entity,
                                requestExecutor.performHttpRequest(entity.getRequestInfo()));
                    } catch (HttpRequestException e) {
                        // A missing file can never succeed, so the task is dropped at once and
                        // reported with status -1 instead of counting as an error.
                        if (e.getExceptionType() == HttpRequestExceptionType.MissingFile) {
                            uploadQueueTaskDAC.deleteItemFromQueue(entity.getUploadTaskID());
                            onUploadTaskCompleted(new CompletedUploadTaskDTO(entity,
                                    -1,
                                    new UploadErrorDTO("Upload file no longer available on device")));
                        } else {
                            // Build or execution failures, such as timeouts, count as errors that
                            // may eventually cancel the task.
                            increaseOrCancel(entity, oneMonthAgo);
                        }
                    } catch (Exception e) {
                        increaseOrCancel(entity, oneMonthAgo);
                    }
                }
            }
        }catch (Exception ignored){
            Log.d("net.syvelin.app.service.plugin", "Lock was aborted.");
        }
    }

    private void increaseOrCancel(UploadQueueTaskEntity entity, Calendar oneMonthAgo) {
        // Both conditions must hold: more than 1000 errors and an insert time over a month before
        // this run. For example, 1001 errors on a three-week-old task only raises the count again.
        if (entity.getErrorCount() > 1000 && entity.getInsertTimeStamp().before(oneMonthAgo)) {
            uploadQueueTaskDAC.deleteItemFromQueue(entity.getUploadTaskID());
            onUploadTaskCompleted(new CompletedUploadTaskDTO(entity, -1, new UploadErrorDTO("Upload item was cancelled because it failed at its 1000th attempt")));
        } else {
            uploadQueueTaskDAC.increaseErrorCount(entity);
        }
    }

    /**
     * Exceptions from the database or the broadcast are swallowed at the end of this method, so a
     * failure while handling one response leaves that task as stored and the loop goes on.
     */
    private void handleHttpResponse(UploadQueueTaskEntity entity, HttpResponse response) {
        try {
            if (response.statusCode >= 200 && response.statusCode < 300) {
                /* If the request was successful, remove the upload item from the Database
                   and notify listeners.
                 */
                uploadQueueTaskDAC.deleteItemFromQueue(entity.getUploadTaskID());
                onUploadTaskCompleted(new CompletedUploadTaskDTO(entity, response.statusCode, null));
            } else if (NEGATIVE_UNSOLVABLE_HTTP_STATUS_CODES.contains(response.statusCode)) {
                uploadQueueTaskDAC.deleteItemFromQueue(entity.getUploadTaskID());
                onUploadTaskCompleted(new CompletedUploadTaskDTO(entity, response.statusCode,
                        new UploadErrorDTO("Authorization was denied!")));
                Log.d("net.syvelin.app.service.plugin", "Unresolvable error code " + response.statusCode);

            } else { // other negative response codes
                // Other non-2xx responses keep the task for retry, storing the error count, the
                // last response and the failure time together; this branch does not apply the
                // 1000-error cancellation check.
                entity.setErrorCount(entity.getErrorCount() + 1);
                entity.setLastFailedHttpResponse(new HttpResponseDTO(response));
                entity.setLastErrorTimeStamp(Calendar.getInstance());
                uploadQueueTaskDAC.addOrUpdateUploadQueueTask(entity);
            }
        }
        catch (Exception ignored) {}
    }

    private boolean isNetworkAvailable(){
        boolean result = true;
        try {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager != null ?
                    connectivityManager.getActiveNetworkInfo() : null;
            // Also true when no active network is known or when the lookup throws, so only an
            // active network that reports not connected blocks the upload.
            result = activeNetworkInfo == null || activeNetworkInfo.isConnected();
        }catch (Exception ignored){}

        return result;
    }

    private Calendar getDateTimeOneMonthAgo() {
        Calendar now = Calendar.getInstance();
        // Calendar.add subtracts one calendar month from the current local time, clamping the day
        // when the earlier month is shorter.
        now.add(Calendar.MONTH, -1);

        return now;
    }

    /**
     * Logs the outcome, then sends it as JSON in a broadcast; status -1 marks tasks that were
     * removed without a usable HTTP response.
     */
    private void onUploadTaskCompleted(CompletedUploadTaskDTO item) {
        String error = item.error != null ? " - error: " + item.error.message : "";
        Log.d("net.syvelin.app.service.plugin", "ItemUpload Complete: " + item.httpStatusCode + error);

        // Send broadcast to client
        Intent intent = UploadCompleteBroadcastReceiver.buildStartIntent(item);
        // Restricting the broadcast to this package keeps other apps from receiving the upload
        // results.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    @Override
    public void close() throws Exception {
        // Releases the data-access object opened in the constructor.
        uploadQueueTaskDAC.close();
    }
}
