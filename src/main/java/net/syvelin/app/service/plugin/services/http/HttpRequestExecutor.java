/*
 * Sends one queued upload as a multipart POST and turns the reply into an HttpResponse.
 * performHttpRequest builds the request first, body before URL and Authorization header, then
 * executes it synchronously on the injected client. Status, message and body are copied out before
 * the response is closed. Each failure is rethrown as HttpRequestException, tagged with the stage
 * that failed: building the form, a missing upload file, building the request, or execution.
 */
package net.syvelin.app.service.plugin.services.http;

import java.io.File;
import java.net.URI;

import net.syvelin.app.service.plugin.dtos.general.FileDescriptorDTO;
import net.syvelin.app.service.plugin.dtos.general.RequestInfoDTO;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpRequestExecutor {
    private final OkHttpClient httpClient;
    /**
     * Shared by the form field holding the serialized request data and the requestDtoName query
     * parameter, so both always name the same field.
     */
    private static final String QUEUE_DATA_REQUEST_DATA_NAME = "requestDTO";

    public HttpRequestExecutor(OkHttpClient httpClient) {
        this.httpClient = httpClient;
    }

    private static String buildRequestUrl(String uri) {
        // drop any existing query string
        int queryMarkIndex = uri.indexOf('?');
        String basePath = queryMarkIndex > -1 ? uri.substring(0, queryMarkIndex) : uri;

        return basePath + "?" + "requestDtoName=" + QUEUE_DATA_REQUEST_DATA_NAME;
    }

    public HttpResponse performHttpRequest(RequestInfoDTO requestDTO) throws HttpRequestException {
        Request httpRequest = buildHttpRequest(requestDTO);

        // try-with-resources closes the response only after HttpResponse has read the body string;
        // any error while executing, runtime ones included, becomes ExecuteRequest.
        try (Response httpResponse = httpClient.newCall(httpRequest).execute()) {
            return new HttpResponse(httpResponse);
        } catch (Exception e) {
            throw new HttpRequestException(HttpRequestExceptionType.ExecuteRequest, e);
        }
    }

    private Request buildHttpRequest(RequestInfoDTO requestDTO) throws HttpRequestException {
        // The body is built outside the try, so its MissingFile or BuildMultipartForm exception
        // propagates unchanged instead of being retagged as BuildRequest.
        MultipartBody body = buildRequestBody(requestDTO);

        try {
            // Builder errors, such as a URL OkHttp cannot parse, are wrapped as BuildRequest.
            return new Request.Builder()
                    .url(buildRequestUrl(requestDTO.httpRequestInfo.url))
                    .header("Authorization", requestDTO.httpRequestInfo.httpHeaders.authenticationToken)
                    .method("POST", body)
                    .build();
        } catch (Exception e) {
            throw new HttpRequestException(HttpRequestExceptionType.BuildRequest, e);
        }
    }

    private MultipartBody buildRequestBody(RequestInfoDTO requestDTO) throws HttpRequestException {
        try {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

            // ADD DATA
            builder.addFormDataPart(QUEUE_DATA_REQUEST_DATA_NAME, requestDTO.requestDTO.toString());

            // ADD FILES
            if (requestDTO.fileDescriptors != null) {
                // Parts are named file_1, file_2 and so on in descriptor order, independent of the
                // uploaded file names.
                int fileCounter = 1;
                for (FileDescriptorDTO descriptor : requestDTO.fileDescriptors) {
                    String path = descriptor.pathToLocalFile;
                    File fileToUpload;
                    if (path.startsWith("file:///")) {
                        fileToUpload = new File(new URI(path));
                    } else {
                        fileToUpload = new File("/" + path);
                    }
                    // Checked before the part is added, so a vanished file fails with MissingFile,
                    // which QueueExecutor treats as permanent rather than retrying.
                    if (!fileToUpload.exists())
                        throw new HttpRequestException(HttpRequestExceptionType.MissingFile, "Upload file not found: " + path, null);
                    String fileName = "file_" + fileCounter;
                    // Without an explicit name, the text after the last slash of the original path
                    // is used, e.g. "a/b/photo.jpg" gives photo.jpg.
                    String uploadFileName = descriptor.uploadFileName != null ? descriptor.uploadFileName : getLastPartOfFilePathString(path);

                    builder.addFormDataPart(fileName, uploadFileName, RequestBody.create(fileToUpload, MediaType.parse("application/octet-stream")));

                    fileCounter++;
                }
            }

            return builder.build();
        }
        catch(HttpRequestException e) {
            throw e;
        } catch (Exception e) {
            throw new HttpRequestException(HttpRequestExceptionType.BuildMultipartForm, e);
        }
    }

    /**
     * Returns the path unchanged when it has no slash; a path ending in a slash yields an empty
     * name.
     */
    private String getLastPartOfFilePathString(String path) {
        int lastForwardSlashIndex = path.lastIndexOf('/');
        if (lastForwardSlashIndex > -1)
            return path.substring(lastForwardSlashIndex + 1);

        return path;
    }
}
