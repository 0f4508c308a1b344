/*
 * Plain snapshot of an OkHttp response's status code, reason message and body text, with fixed
 * Gson field names for serialization.
 */
package net.syvelin.app.service.plugin.services.http;

import com.google.gson.annotations.SerializedName;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpResponse {
    @SerializedName("message")
    public String message;

    @SerializedName("statusCode")
    public int statusCode;

    @SerializedName("httpBody")
    public String httpBody;

    public HttpResponse() {
    }

    public HttpResponse(Response response) {
        this();

        this.statusCode = response.code();
        this.message = response.message();

        try {
            ResponseBody responseBody = response.body();
            // The body is read in full here, so the snapshot stays usable after the caller closes
            // the response; a missing or unreadable body becomes an empty string.
            this.httpBody = responseBody != null ? responseBody.string() : "";
        } catch (IOException e) {
            this.httpBody = "";
        }
    }
}
