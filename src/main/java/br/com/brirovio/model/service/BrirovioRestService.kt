package br.com.brirovio.model.service

import android.content.pm.ApplicationInfo
import br.com.brirovio.App
import br.com.brirovio.util.RoomDBHelper
import br.com.brirovio.util.sharedpref.BrirovioSharedPref

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object BrirovioRestService {

    private const val PROD_URL = "https://api.example/"
    private const val TEST_URL = "https://api-test.example/"
    private const val BAT_URL = "https://api.bat.example/"
    private const val BAT_TEST_URL = "https://api-test.bat.example/"
    private const val BAT_CHILE_URL = "https://api.bat-cl.example/"
    private const val BAT_CHILE_TEST_URL = "https://api-test.bat-cl.example/"
    private const val UNILEVER_URL = "https://api.unilever.example/"
    private const val UNILEVER_TEST_URL = "https://api-test.unilever.example/"

    /**
     * Read on every use, so the instance and test flags picked on the login screen take effect
     * without a restart. System property brirovio.api.url overrides the choice.
     */
    val url: String
        get() {
            // A null flag counts as false.
            val test = BrirovioSharedPref.isTest.get() == true
            // Retrofit rejects a base URL without a trailing slash, so the override must end in
            // "/".
            return System.getProperty("brirovio.api.url", when {
                // When more than one instance flag is set, the first match in this order wins.
                BrirovioSharedPref.isBATInstance.get() == true -> if (test) BAT_TEST_URL else BAT_URL
                BrirovioSharedPref.isBATChileInstance.get() == true -> if (test) BAT_CHILE_TEST_URL else BAT_CHILE_URL
                BrirovioSharedPref.isUnileverInstance.get() == true -> if (test) UNILEVER_TEST_URL else UNILEVER_URL
                else -> if (test) TEST_URL else PROD_URL
            })
        }

    /**
     * With no token the header is still sent, but empty.
     */
    val authToken: String get() = BrirovioSharedPref.authToken.get() ?: ""

    /**
     * Only touched inside the synchronized create. Keys look like "true " followed by the base
     * URL. Entries are never removed.
     */
    private val apis = mutableMapOf<String, BrirovioRestAPI>()

    /**
     * Resolved on every access. A reference held across an instance switch keeps the old base URL.
     */
    val api: BrirovioRestAPI get() = create(true)

    val apiNoAuth: BrirovioRestAPI get() = create(false)

    // One client per base URL and auth mode; the token itself is read per request.
    @Synchronized
    private fun create(auth: Boolean): BrirovioRestAPI = url.let { base ->
        apis.getOrPut("$auth $base") {
            val client = OkHttpClient.Builder()
                .addInterceptor(HttpLoggingInterceptor().apply {
                    // Parsed as (flags and FLAG_DEBUGGABLE) != 0, because infix calls bind tighter
                    // than !=. Full bodies are logged only in debuggable builds.
                    level = if (App.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)
                        HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
                })
            // Added after the logging interceptor, so logged requests do not show the token.
            if (auth) client.addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("Authorization", authToken).build())
            }
            Retrofit.Builder()
                .baseUrl(base)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client.build())
                .build()
                .create(BrirovioRestAPI::class.java)
        }
    }

    /**
     * Keeps the current user id and token as the last ones, for the user-switch and SameUser
     * checks at the next sign-in; call before clearUserData.
     */
    @JvmStatic
    fun storeUserData() = BrirovioSharedPref.storeUserToClear()

    /**
     * Wipes the session (every preference but the last token) and the route data kept in Room.
     */
    @JvmStatic
    fun clearUserData() {
        // The token is read before clearUser and written back afterwards. Reordering these steps
        // loses it.
        val lastToken = BrirovioSharedPref.lastToken.get()
        BrirovioSharedPref.clearUser()
        BrirovioSharedPref.lastToken.set(lastToken)
        // Room refuses queries on the main thread unless the database allows them, so call this
        // from a background thread.
        RoomDBHelper.appDatabase(App.context).routeCheckoutDAO().run {
            deleteRoute()
            deleteOrder()
            deleteJobs()
            deleteOccurrences()
            deleteFileOccurrences()
            deleteTransitions()
            deleteVolume()
        }
    }
}
