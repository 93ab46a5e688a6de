/*
 * Keeps the app's persisted state as named, typed entries in the "brirovio" preferences store,
 * each an Item with a string key and a Gson TypeToken. Some values are derived from stored ones on
 * every read: login status and the driver token come from the Base64 auth token, the user name and
 * phone from the stored user, and the trusted-beep flags from the route in progress, falling back
 * to the user. encodeAuthToken builds the value that driverToken later splits apart.
 */
package br.com.brirovio.util.sharedpref

import android.util.Base64
import br.com.brirovio.R
import br.com.brirovio.model.entity.api.Configuration
import br.com.brirovio.model.entity.api.DriverPosition
import br.com.brirovio.model.entity.api.User
import br.com.brirovio.model.entity.api.driverregister.DocumentImagePaths
import br.com.brirovio.model.entity.api.driverregister.DriverCreate
import br.com.brirovio.model.entity.api.internal.PendingReversePickup
import br.com.brirovio.model.entity.api.internal.PendingTransition
import br.com.brirovio.model.entity.api.renew.Destination
import br.com.brirovio.model.entity.api.renew.Route
import br.com.brirovio.model.entity.ui.TransitionStatusResponse
import br.com.brirovio.util.getString
import com.google.gson.reflect.TypeToken
import java.util.UUID

object BrirovioSharedPref : SharedPreferencesCached("brirovio") {

    @JvmStatic
    val user = Item("auth", object : TypeToken<User>() {})

    @JvmStatic
    val lastUserId = Item("lastUserId", object : TypeToken<Int>() {})
    val lastToken = Item("lastToken", object : TypeToken<String>() {})

    @JvmStatic
    val routeInProgress = Item("routeInProgress", object : TypeToken<Route?>() {})

    @JvmStatic
    val currentDestination = Item("currentDestination", object : TypeToken<Destination?>() {})

    @JvmStatic
    val lastDestination = Item("lastDestination", object : TypeToken<Destination?>() {})

    @JvmStatic
    val isAppOffline: Item<Boolean?> = Item("isAppOffline", object : TypeToken<Boolean?>() {})

    @JvmStatic
    val currentRouteId = Item("CURRENT_ROUTE_ID", object : TypeToken<Long>() {})

    @JvmStatic
    val currentOrderId = Item("CURRENT_ORDER_ID", object : TypeToken<String>() {})


    @JvmStatic
    val currentRouteType = Item("CURRENT_ROUTE_TYPE", object : TypeToken<String?>() {})

    @JvmStatic
    val configuration = Item("configuration", object : TypeToken<Configuration>() {})

    @JvmStatic
    val isTest = Item("isTest", object : TypeToken<Boolean>() {})

    @JvmStatic
    val isBATInstance = Item("isBATInstance", object : TypeToken<Boolean>() {})

    @JvmStatic
    val isBATChileInstance = Item("isBATChileInstance", object : TypeToken<Boolean>() {})

    @JvmStatic
    val isUnileverInstance = Item("isUnileverInstance", object : TypeToken<Boolean>() {})

    /**
     * Not stored; a missing or blank auth token counts as logged out.
     */
    @JvmStatic
    val isLoggedIn: Boolean
        get() = !authToken.get().isNullOrBlank()

    @JvmStatic
    val authToken = Item("login", object : TypeToken<String>() {})

    @JvmStatic
    val firebaseToken = Item("token", object : TypeToken<String>() {})

    @JvmStatic
    val currentLatitude = Item("current_latitude", object : TypeToken<Double>() {})

    @JvmStatic
    val currentLongitude = Item("current_longitude", object : TypeToken<Double>() {})

    // Part before ":" of the stored Base64 auth token, read on each use
    @JvmStatic
    val driverToken get() =
        authToken.get()
            .let { base64 ->
                if (base64.isNullOrBlank()) ""
                else String(Base64.decode(base64, Base64.NO_WRAP))
                    .split(":")
                    .firstOrNull()
                    ?: ""
            }

    /**
     * The key is read from a string resource, so editing that resource text changes the key, and a
     * phone saved under the old key is no longer found.
     */
    @JvmStatic
    val driverPhone = Item(
        getString(R.string.driver_register_phone_number),
        object : TypeToken<String>() {}
    )

    /**
     * The draft, the user and the last steps are stored as one entry, so they are always read and
     * written together.
     */
    val driverCreate = Item(
        name = "driver_register_create",
        typeToken = object :
            TypeToken<Triple<DriverCreate, User, DriverCreate.LastSteps>>() {}
    )

    val driverCreateImages = Item(
        name = "driver_register_create_images",
        typeToken = object :
            TypeToken<DocumentImagePaths>() {}
    )

    val isNewLogin = Item("PARAM_IS_NEW_LOGIN", object : TypeToken<Boolean>() {})

    val appLocked = Item("PARAM_APP_IS_LOCKED", object : TypeToken<Boolean>() {})

    val appOccurrenceLocked = Item("PARAM_APP_IS_OCURRENCE_LOCKED", object : TypeToken<Boolean>() {})
    val appOccurrenceLockedData = Item("PARAM_APP_IS_OCURRENCE_LOCKED_DATA", object : TypeToken<TransitionStatusResponse?>() {})

    @JvmStatic
    val userName: String get() = user.get()?.personal_info?.name ?: ""

    @JvmStatic
    val userPhone: String get() = user.get()?.personal_info?.phone_number ?: ""

    private val deviceUUID = Item("device-uuid", object : TypeToken<String>() {})
    /**
     * Elvis binds looser than the call chain, so also runs only on the generated branch: a
     * non-blank stored id is returned as it is, and a missing or blank one is replaced by a new
     * random UUID, saved, and returned.
     */
    val uuid: String
        get() = deviceUUID.get()?.takeIf { it.isNotBlank() } ?: UUID.randomUUID().toString()
            .also { deviceUUID.set(it) }

    val pendingTransition = Item("pending_transitions", object : TypeToken<PendingTransition>() {})

    val pendingReversePickup = Item("pending_reverse_pickup", object : TypeToken<PendingReversePickup>() {})

    /**
     * Joins phone and password with ":" and encodes them without line breaks, for example phone
     * "5511" and password "x" give the encoding of "5511:x". driverToken decodes this and keeps
     * the text before the first ":", here "5511". A phone that contains ":" comes back cut at that
     * character.
     */
    @JvmStatic
    fun encodeAuthToken(phone: String, password: String): String =
        Base64.encodeToString("$phone:$password".toByteArray(), Base64.NO_WRAP)


    /**
     * Parses as (route flag ?: user.trusted) == true. A non-null bypass flag on the route in
     * progress wins, even when it is false for a trusted user. With no route or flag, the user's
     * trusted value decides. A null result gives false. The three getters below follow the same
     * rule with their own flags.
     */
    @JvmStatic
    val isTrustedBeepDelivery
        get() = routeInProgress.get()?.bypass?.processBeepDelivery ?: user.get()?.trusted == true

    @JvmStatic
    val isTrustedBeepDeliveryMultiVolume
        get() = routeInProgress.get()?.bypass?.processBeepDeliveryMultiVolume ?: user.get()?.trusted == true

    @JvmStatic
    val isTrustedBeepPickup
        get() = routeInProgress.get()?.bypass?.processBeepPickup ?: user.get()?.trusted == true

    @JvmStatic
    val isTrustedBeepPickupMultiVolume
        get() = routeInProgress.get()?.bypass?.processBeepPickupMultiVolume ?: user.get()?.trusted == true

    @JvmStatic
    val enableMapOverlay = Item("setting_enable_map_overlay", object : TypeToken<Boolean>() {})

    /**
     * Kept as one list under a single key, so adding a position means reading, extending and
     * writing back the whole list.
     */
    @JvmStatic
    val appOfflinePositions = Item("brirovio_app_offline_positions", object : TypeToken<List<DriverPosition>>() {})

    @JvmStatic
    val dismissReceiptInstructions = Item("brirovio_dismiss_receipt_instructions", object : TypeToken<Boolean?>() {})

    @JvmStatic
    val receiptChecks = Item("brirovio_receiptChecks", object : TypeToken<Map<Long, String>>() {})

    @JvmStatic
    val receiptFileMap = Item("brirovio_receipt_file_map", object : TypeToken<Map<String, List<Long>>>() {})

    @JvmStatic
    val lastWdRoute = Item("brirovio_last_wd_route", object : TypeToken<Long?>() {})

}
