/*
 * Builds a Retrofit client for a ticket API and exposes its endpoints, which return RxJava 1
 * Observables, through getAPI. The constructor picks the base URL once: a JVM system property if
 * set, otherwise the BAT address when either BAT preference flag is on, else the production
 * address.
 */
package br.com.brirovio.model.service;

import br.com.brirovio.model.entity.api.movidesk.CreatedBy;
import br.com.brirovio.model.entity.api.movidesk.MoviDeskActionBody;
import br.com.brirovio.model.entity.api.movidesk.MoviDeskTicketBody;
import br.com.brirovio.model.entity.api.movidesk.MovideskTicket;
import br.com.brirovio.util.sharedpref.BrirovioSharedPref;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

public class MovideskRestService {

    private static final String PROD_URL = "https://helpdesk.example/";
    private static final String BAT_URL = "https://helpdesk.bat.example/";

    private final MovideskAPI movideskAPI;

    public MovideskAPI getAPI() {
        return movideskAPI;
    }

    public MovideskRestService() {

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Nothing is logged, so ticket content, names and phone numbers stay out of the device log.
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.addInterceptor(interceptor);

        // The system property wins over both flags; each flag read defaults to false, so unset
        // preferences select PROD_URL.
        String serverUrl = System.getProperty("brirovio.movidesk.url", BrirovioSharedPref.isBATInstance().get(false) || BrirovioSharedPref.isBATChileInstance().get(false) ? BAT_URL : PROD_URL);

        // Gson maps JSON to and from the model classes, and the RxJava adapter makes each request
        // run when its Observable is subscribed.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(serverUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client.build())
                .build();

        movideskAPI = retrofit.create(MovideskAPI.class);
    }

    public interface MovideskAPI {

        /**
         * Paths begin with '/', so Retrofit resolves them from the host root and ignores any path
         * in the base URL.
         */
        @GET("/v1/ticket")
        Observable<MovideskTicket> getTicket(@Query("id") int id);

        @POST("/v1/ticket")
        Observable<CreatedBy> postTicket(@Body MoviDeskTicketBody moviDeskTicket);

        @POST("/v1/action")
        Observable<Void> postAction(@Body MoviDeskActionBody actionBody);

        /**
         * Sends the file, ticketId and actionId as separate multipart form parts.
         */
        @Multipart
        @POST("/v1/upload")
        Observable<Void> uploadAttachment(@Part MultipartBody.Part file, @Part("ticketId") RequestBody ticketId, @Part("actionId") RequestBody actionId);

        /**
         * Uses the same path as getTicket and is told apart only by its name and phone query
         * parameters.
         */
        @GET("/v1/ticket")
        Observable<ArrayList<MovideskTicket>> getTicketsFromUser(@Query("name") String name, @Query("phone") String phone);
    }
}
