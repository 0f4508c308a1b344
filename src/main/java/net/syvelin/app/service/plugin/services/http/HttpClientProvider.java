/*
 * Lazily creates one OkHttp client and returns that same instance to every later caller.
 */
package net.syvelin.app.service.plugin.services.http;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpClientProvider {
    private static OkHttpClient client;

    /**
     * Synchronized so two first callers cannot each build a client; calls, reads and writes may
     * take up to ten minutes, while connecting is limited to one.
     */
    public static synchronized OkHttpClient getHttpClient(){
        if(client == null){
            client = new OkHttpClient().newBuilder()
                    .callTimeout(600, TimeUnit.SECONDS)
                    .readTimeout(600, TimeUnit.SECONDS)
                    .writeTimeout(600, TimeUnit.SECONDS)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .build();
        }

        return client;
    }
}
