/*
 * Handles sign-in. Both checkLogin and the phone/password login go through login(authHeader,
 * newLogin), which authenticates, saves the token, user and configuration to shared preferences,
 * and turns every failure into a SignInResult instead of throwing. getSuccessRedirect then reads
 * those saved values, plus the last route in the Room database, to pick the next screen, so it
 * depends on login having stored them first. The three password-reset calls pass straight to the
 * API and let their exceptions reach the caller.
 */
package br.com.brirovio.view.ui.fragment.signin

import androidx.core.os.bundleOf

import br.com.brirovio.App
import br.com.brirovio.model.entity.api.BaseResponse
import br.com.brirovio.model.entity.api.Configuration
import br.com.brirovio.model.entity.api.User
import br.com.brirovio.model.entity.api.forgotpassword.CodePost
import br.com.brirovio.model.entity.api.forgotpassword.CodePostResponse
import br.com.brirovio.model.entity.api.forgotpassword.PhonePost
import br.com.brirovio.model.entity.api.forgotpassword.PhonePostResponse
import br.com.brirovio.model.entity.api.forgotpassword.TokenPost
import br.com.brirovio.model.entity.api.renew.Route
import br.com.brirovio.model.entity.api.renew.RouteInProgress
import br.com.brirovio.model.service.ApiCall
import br.com.brirovio.model.service.ULog
import br.com.brirovio.model.service.BrirovioRestService
import br.com.brirovio.util.RoomDBHelper
import br.com.brirovio.util.sharedpref.SharedPreferencesCached
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.view.ui.BrirovioViewModel

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.mixpanel.android.mpmetrics.MixpanelAPI

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.HttpException

class SignInViewModel : BrirovioViewModel() {
    /**
     * The database is opened only on the first route lookup in getSuccessRedirect, not when the
     * view model is created.
     */
    private val db by lazy {
        RoomDBHelper.appDatabase(App.context)
    }

    /**
     * In each of these three flags, an unset (null) preference reads as false, and a write goes
     * straight to shared preferences.
     */
    var isBATInstance: Boolean
        get() = BrirovioSharedPref.isBATInstance.get() == true
        set(value) = BrirovioSharedPref.isBATInstance.set(value)
    var isBATChileInstance: Boolean
        get() = BrirovioSharedPref.isBATChileInstance.get() == true
        set(value) = BrirovioSharedPref.isBATChileInstance.set(value)
    var isUnileverInstance: Boolean
        get() = BrirovioSharedPref.isUnileverInstance.get() == true
        set(value) = BrirovioSharedPref.isUnileverInstance.set(value)

    /**
     * Resends the stored header, or an empty one if none is saved, with newLogin false, so no
     * login analytics are sent.
     */
    suspend fun checkLogin(): SignInResult {
        val authToken = BrirovioSharedPref.authToken.get() ?: ""
        return login(authToken, false)
    }
    /**
     * The encoded header is what gets saved as authToken if the login succeeds.
     */
    suspend fun login(phone: String, password: String): SignInResult {
        val authToken = BrirovioSharedPref.encodeAuthToken(phone, password)
        return login(authToken, true)
    }

    suspend fun login(authHeader: String, newLogin: Boolean): SignInResult {
        // This is stored before the request, so it is set even when the login fails.
        BrirovioSharedPref.isNewLogin.set(newLogin)

        // Network and HTTP failures are turned into ApiCall errors instead of being thrown
        val authResponse = try {
            ApiCall(service.apiNoAuth.auth(authHeader), null)
        } catch (e: Exception) {
            val error = when (e) {
                is SocketTimeoutException, is UnknownHostException -> ApiCall.Error.Network(e)
                is HttpException -> {
                    val res = e.response()?.errorBody()?.string()?.let { body ->
                        try {
                            Gson().fromJson(body, BaseResponse::class.java)
                        } catch (parseError: Exception) {
                            null
                        }
                    }
                    ApiCall.Error.Http(e.code(), res?.message ?: e.message())
                }
                else -> ApiCall.Error.Unknown(e)
            }
            ApiCall(null, error)
        }
        // On failure ApiCall holds no data, so user is null and the user-data clear below runs
        // only after a successful auth.
        val user = authResponse.data?.data
        val oldUserId = BrirovioSharedPref.lastUserId.get(-1) ?: -1
        // Stored data is cleared only when a previous user id exists (null is read as -1, and any
        // negative value skips the clear) and it differs from the id of the user who just signed
        // in.
        if (user != null && oldUserId >= 0 && user.personal_info?.id != BrirovioSharedPref.lastUserId.get()){
            BrirovioRestService.clearUserData()
        }
        authResponse.error?.let { error ->
            return if (authHeader.equals(BrirovioSharedPref.lastToken.get(), ignoreCase = true)) {
                SignInResult.SameUser
            } else if (error is ApiCall.Error.Http && error.isForbidden) {
                SignInResult.WrongCredentials
            } else {
                SignInResult.ApiError(error.message)
            }
        }

        // The token and user are saved before the configuration request, so they stay stored even
        // if that request fails below.
        BrirovioSharedPref.authToken.set(authHeader)
        BrirovioSharedPref.user.set(user)
        App.setDriverDebugEnabled(user?.debug == "1")

        val configResponse = try {
            ApiCall(service.api.getConfiguration(), null)
        } catch (e: Exception) {
            val error = when (e) {
                is SocketTimeoutException, is UnknownHostException -> ApiCall.Error.Network(e)
                is HttpException -> {
                    val res = e.response()?.errorBody()?.string()?.let { body ->
                        try {
                            Gson().fromJson(body, BaseResponse::class.java)
                        } catch (parseError: Exception) {
                            null
                        }
                    }
                    ApiCall.Error.Http(e.code(), res?.message ?: e.message())
                }
                else -> ApiCall.Error.Unknown(e)
            }
            ApiCall(null, error)
        }
        configResponse.error?.let { error ->
            return SignInResult.ApiError(error.message)
        }

        val configuration = configResponse.data
        // A missing configuration does not block sign-in. Only a configuration that is present and
        // not allowed stops it here.
        if (configuration != null && !configuration.isAllowed()) {
            return SignInResult.VersionUnsupported(configuration)
        }

        if (newLogin) {
            trackLoginEvent(user?.personal_info?.name)
        }

        // Saved even when it is null.
        BrirovioSharedPref.configuration.set(configResponse.data)

        // Sent on every successful login, after the configuration is saved.
        ULog.send(
            BrirovioSharedPref.driverToken,
            "1.15.63 303"
        )

        return getSuccessRedirect()
    }

    fun getSuccessRedirect(): SignInResult {
        val user = BrirovioSharedPref.user.get()
        val userIsActive = user?.isActive() ?: false

        // A route found by the old check takes priority. The new check runs only when the old one
        // returns null.
        val routeId = getRouteIdOldVersion()
            ?: getRouteIdNewVersion()

        // The order of the branches matters, because the first match wins. For example, an active
        // user with a route in progress is sent to the route screen, not to main.
        return when {
            // If isBATInstance was never stored, get() is null and null == false is false, so the
            // locked screen is skipped.
            BrirovioSharedPref.appLocked.get() == true && BrirovioSharedPref.isBATInstance.get() == false  ->
                SignInResult.RedirectLockedScreen
            BrirovioSharedPref.appOccurrenceLocked.get() == true && BrirovioSharedPref.isBATInstance.get() == false ->
                SignInResult.RedirectOccurrenceLockedScreen
            userIsActive && user?.gris_status == User.GrisStatusEnum.Expired.state && user?.gris_status != User.GrisStatusEnum.Initial.state ->
                SignInResult.RedirectToGrisStatus
            // A route id of 0 is treated as no route in progress.
            routeId != null && routeId != 0L -> SignInResult.RedirectRouteInProgress(routeId)
            userIsActive -> SignInResult.RedirectMain
            else -> SignInResult.RedirectSignUp
        }
    }

    /**
     * Unlike login, these three calls have no try/catch, so network and HTTP exceptions reach the
     * caller.
     */
    suspend fun sendCode(phone: String): PhonePostResponse {
        return service.api.postGenerateCode(PhonePost(phone))
    }

    suspend fun sendCodeConfirmation(code: String, phone: String): CodePostResponse {
        return service.api.postValidateCode(CodePost(code, phone))
    }

    suspend fun changePassword(password: String, token: String): ResponseBody {
        return service.api.postResetPassword(TokenPost(password, token))
    }

    /**
     * Logs a Firebase LOGIN event with the name, then identifies the Mixpanel user and profile by
     * the phone number of the stored user. It also sets the profile name and tracks a login event
     * with a screen property.
     */
    private fun trackLoginEvent(firstName: String?) {

        val firebaseAnalytics = FirebaseAnalytics.getInstance(App.context)
        val propMixPanelAPI = MixpanelAPI.getInstance(App.context, "YOUR_MIXPANEL_TOKEN", false)

        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, bundleOf(
            "name" to firstName
        ))

        val user = BrirovioSharedPref.user.get()
        propMixPanelAPI.identify(user?.personal_info?.phone_number)
        propMixPanelAPI.people?.identify(user?.personal_info?.phone_number)
        propMixPanelAPI.people?.set("name", user?.personal_info?.name)
        val props = JSONObject()
        props.put("Tela", "Login")
        propMixPanelAPI.track("Login - Sucesso", props)

    }

    /**
     * Returns the route id only if at least one of its destinations is still valid. An empty json
     * field returns null from the function, and unreadable JSON gives null.
     */
    private fun getRouteIdOldVersion(): Long? {
        return db.routeCheckoutDAO().getLastRoute()?.let {
            val route = try {
                Gson().fromJson(String(it.json ?: return null), Route::class.java)
            } catch (e: Exception) {
                null
            }
            route?.let { checkout ->
                val routeInProgress = RouteInProgress(checkout)
                if(routeInProgress.validDestinations().isNotEmpty()) checkout.id else null
            }
        }
    }

    /**
     * Reads the same last route again, but this check returns the id only when a next destination
     * exists.
     */
    private fun getRouteIdNewVersion(): Long? {
        return db.routeCheckoutDAO().getLastRoute()?.let {
            val route = try {
                Gson().fromJson(String(it.json ?: return null), Route::class.java)
            } catch (e: Exception) {
                null
            }
            route?.let { checkout ->
                val routeInProgress = RouteInProgress(checkout)
                if(routeInProgress.findNextDestination() != null) routeInProgress.route.id else null
            }
        }
    }
}

private sealed class SignInResultDuplicate { // the one in use is SignInResult.kt
    data class VersionUnsupported(val configuration: Configuration): SignInResult()
    object WrongCredentials: SignInResult()
    object RedirectLockedScreen: SignInResult()
    object RedirectOccurrenceLockedScreen: SignInResult()
    object RedirectSignUp: SignInResult()
    object RedirectToGrisStatus: SignInResult()
    object RedirectMain: SignInResult()
    object SameUser: SignInResult()
    data class RedirectRouteInProgress(val routeId: Long): SignInResult()
    data class ApiError(val message: String?): SignInResult()
}
