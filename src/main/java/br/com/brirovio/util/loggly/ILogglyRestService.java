/*
 * Declares Retrofit endpoints that post to a logging service, one for a single event body and two
 * for a batch sent as a string. Each puts the token in the URL path and the tags in the
 * X-LOGGLY-TAG header.
 */
package br.com.brirovio.util.loggly;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Tag;

interface ILogglyRestService {

    @POST("inputs/{token}")
    Call<LogglyResponse> log(@Path("token") String token, @Header("X-LOGGLY-TAG") String tags, @Body RequestBody request);

    /**
     * This overload parses the reply into LogglyResponse, while the tagged overload below returns
     * Call<Void>.
     */
    @POST("bulk/{token}")
    Call<LogglyResponse> logBulk(@Path("token") String token, @Header("X-LOGGLY-TAG") String tags, @Body String batch);

    /**
     * The callback travels as the request's tag; the caller runs the returned call.
     */
    @POST("bulk/{token}")
    Call<Void> logBulk(@Path("token") String token, @Header("X-LOGGLY-TAG") String tags, @Body String batch, @Tag Callback<LogglyResponse> callback);

}
