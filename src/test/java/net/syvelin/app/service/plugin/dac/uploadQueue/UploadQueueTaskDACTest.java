package net.syvelin.app.service.plugin.dac.uploadQueue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import net.syvelin.app.service.plugin.dtos.general.RequestInfoDTO;
import net.syvelin.app.service.plugin.dtos.http.HttpResponseDTO;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;
import java.util.List;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class UploadQueueTaskDACTest {
    @Test
    public void storesUpdatesOrdersAndDeletesTasks() throws Exception {
        ReflectionHelpers.setStaticField(UploadQueueTaskDAC.class, "_sqLiteOpenHelper", null);
        try (UploadQueueTaskDAC dac = new UploadQueueTaskDAC(RuntimeEnvironment.getApplication())) {
            RequestInfoDTO request = new RequestInfoDTO();
            request.requestDTO = JsonParser.parseString("{\"a\":\"it's\"}");
            Calendar earlier = Calendar.getInstance();
            earlier.add(Calendar.HOUR, -1);
            UploadQueueTaskEntity first = new UploadQueueTaskEntity(UUID.randomUUID(), request, earlier, 0, null, "A", null);
            UploadQueueTaskEntity second = new UploadQueueTaskEntity(request, "B");
            dac.addOrUpdateUploadQueueTask(second);
            dac.addOrUpdateUploadQueueTask(first);
            assertEquals("A", dac.findAll().get(0).getTag());

            dac.increaseErrorCount(first);
            HttpResponseDTO failure = new HttpResponseDTO();
            failure.statusCode = 503;
            second.setLastFailedHttpResponse(failure);
            dac.addOrUpdateUploadQueueTask(second);
            List<UploadQueueTaskEntity> all = dac.findAll();
            assertEquals(2, dac.getQueueEntryCount());
            assertEquals("B", all.get(0).getTag());
            assertEquals(503, all.get(0).getLastFailedHttpResponse().statusCode);
            assertEquals(1, all.get(1).getErrorCount());
            assertEquals("{\"a\":\"it's\"}", all.get(1).getRequestInfo().requestDTO.toString());
            assertEquals(earlier.getTimeInMillis(), all.get(1).getInsertTimeStamp().getTimeInMillis());

            dac.deleteItemFromQueue(first.getUploadTaskID());
            assertNull(dac.findByID(first.getUploadTaskID()));
            dac.clearWholeQueue();
            assertEquals(0, dac.getQueueEntryCount());
        }
    }
}
