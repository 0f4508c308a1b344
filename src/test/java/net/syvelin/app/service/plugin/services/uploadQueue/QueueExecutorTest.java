package net.syvelin.app.service.plugin.services.uploadQueue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonParser;

import net.syvelin.app.service.plugin.dac.uploadQueue.UploadQueueTaskDAC;
import net.syvelin.app.service.plugin.dac.uploadQueue.UploadQueueTaskEntity;
import net.syvelin.app.service.plugin.dtos.general.CompletedUploadTaskDTO;
import net.syvelin.app.service.plugin.dtos.general.FileDescriptorDTO;
import net.syvelin.app.service.plugin.dtos.general.HttpHeadersDTO;
import net.syvelin.app.service.plugin.dtos.general.HttpRequestInfoDTO;
import net.syvelin.app.service.plugin.dtos.general.RequestInfoDTO;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QueueExecutorTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** 2xx and the unsolvable codes (401, 404) leave the queue with an event; others (500, 400, no server) are counted. */
    @Test
    public void eachAnswerDeletesOrCountsTheTask() throws Exception {
        ReflectionHelpers.setStaticField(UploadQueueTaskDAC.class, "_sqLiteOpenHelper", null);
        List<CompletedUploadTaskDTO> completed = new ArrayList<>();
        ContextCompat.registerReceiver(app, new UploadCompleteBroadcastReceiver(completed::add),
            new IntentFilter(UploadCompleteBroadcastReceiver.INTENT_ACTION), ContextCompat.RECEIVER_NOT_EXPORTED);
        MockWebServer server = new MockWebServer();
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        UploadQueueTaskDAC dac = new UploadQueueTaskDAC(app);
        int[][] cases = {{200, 1, 0}, {401, 1, 0}, {404, 1, 0}, {500, 0, 1}, {400, 0, 1}, {-1, 0, 1}, {-2, 1, 0}};
        for (int[] answer : cases) {
            dac.clearWholeQueue();
            completed.clear();
            RequestInfoDTO request = request(server.url("/up").toString());
            if (answer[0] == -1) {
                request.httpRequestInfo.url = "http://127.0.0.1:1/up";
            } else if (answer[0] == -2) {
                FileDescriptorDTO file = new FileDescriptorDTO();
                file.pathToLocalFile = "file:///no/such/file.jpg";
                request.fileDescriptors = List.of(file);
            } else {
                server.enqueue(new MockResponse().setResponseCode(answer[0]).setBody("why"));
            }
            UploadQueueTaskEntity task = new UploadQueueTaskEntity(request, "T");
            dac.addOrUpdateUploadQueueTask(task);

            new QueueExecutor(app).executeUploadTasks();
            shadowOf(Looper.getMainLooper()).idle();

            String label = "answer " + answer[0];
            assertEquals(label, answer[1], completed.size());
            assertEquals(label, answer[2], dac.getQueueEntryCount() == 0 ? 0 : dac.findByID(task.getUploadTaskID()).getErrorCount());
            if (answer[1] == 1) {
                assertEquals(label, answer[0] < 0 ? -1 : answer[0], completed.get(0).httpStatusCode);
                assertEquals(label, task.getUploadTaskID().toString(), completed.get(0).uploadTaskID);
            } else if (answer[0] > 0) {
                assertEquals(label, answer[0], dac.findByID(task.getUploadTaskID()).getLastFailedHttpResponse().statusCode);
                assertEquals(label, "why", dac.findByID(task.getUploadTaskID()).getLastFailedHttpResponse().httpBody);
            } else {
                assertNull(label, dac.findByID(task.getUploadTaskID()).getLastFailedHttpResponse());
            }
        }
        server.shutdown();
    }

    private static RequestInfoDTO request(String url) {
        RequestInfoDTO request = new RequestInfoDTO();
        request.httpRequestInfo = new HttpRequestInfoDTO();
        request.httpRequestInfo.url = url;
        request.httpRequestInfo.httpHeaders = new HttpHeadersDTO();
        request.httpRequestInfo.httpHeaders.authenticationToken = "T";
        request.requestDTO = JsonParser.parseString("{\"a\":1}");
        return request;
    }
}
