/*
 * Builds one Retrofit service at construction and reuses it for every log call. Each call posts
 * the message as a text/plain body together with the stored token, and reports the outcome through
 * the caller's Callback once the request completes.
 */
package br.com.brirovio.util.loggly;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Sends single log events to Loggly over HTTPS; system property brirovio.loggly.url overrides the
 * endpoint.
 */
public class SecureLogglyClient {

    /**
     * Default base URL, used only when the override property is unset.
     */
    private static final String LOGGLY_URL = "https://logs-01.loggly.example/";

    private final String token;
    private final ILogglyRestService service;

    /**
     * Exactly one of the two methods runs per log call.
     */
    public interface Callback {
        void success();

        /**
         * message may be null when neither the response nor the exception supplies one.
         */
        void failure(String message);
    }

    public SecureLogglyClient(String token) {
        this.token = token;
        service = new Retrofit.Builder()
                .baseUrl(System.getProperty("brirovio.loggly.url", LOGGLY_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ILogglyRestService.class);
    }

    /**
     * Posts message asynchronously; success only when Loggly answers "ok".
     */
    public void log(String message, final Callback callback) {
        service.log(token, null, RequestBody.create(message, MediaType.parse("text/plain")))
                .enqueue(new retrofit2.Callback<LogglyResponse>() {
                    @Override
                    public void onResponse(Call<LogglyResponse> call, Response<LogglyResponse> response) {
                        LogglyResponse body = response.body();
                        // A missing body or one that is not ok counts as a failure. For example, a
                        // 403 with no body reports the HTTP status message instead.
                        if (body != null && body.isOk()) callback.success();
                        else callback.failure(body != null ? body.getText() : response.message());
                    }

                    @Override
                    public void onFailure(Call<LogglyResponse> call, Throwable t) {
                        // Network and conversion errors end here.
                        callback.failure(t.getMessage());
                    }
                });
    }
}
