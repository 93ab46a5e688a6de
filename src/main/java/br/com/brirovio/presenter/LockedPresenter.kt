/*
 * Handles the app-locked screen. Constructing the presenter marks the app locked in shared
 * preferences. From there the user can open a support ticket carrying the stored lock message, or
 * enter an unlock code. setCode reads the lock's item id, date and identifier from preferences,
 * and checkCode sends them with the code and a reason derived from the lock message. On success
 * every lock key is cleared and the view returns; on failure the user sees a connection error or a
 * generic unlock error.
 */
package br.com.brirovio.presenter

import android.content.Context
import android.content.SharedPreferences

import br.com.brirovio.R
import br.com.brirovio.model.service.BrirovioRestService
import br.com.brirovio.util.ZendeskUtil
import br.com.brirovio.util.getString
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.view.contract.LockedView

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Reset to false, not removed, when the app is unlocked.
 */
const val PARAM_APP_IS_LOCKED_OPEN_TICKET = "PARAM_APP_IS_LOCKED_OPEN_TICKET"
const val PARAM_APP_IS_ALREADY_LOCKED_BY_RETURN = "PARAM_APP_IS_ALREADY_LOCKED_BY_RETURN"
const val PARAM_APP_IS_ALREADY_LOCKED_BY_OCCURRENCE = "PARAM_APP_IS_ALREADY_LOCKED_BY_OCCURRENCE"

class LockedPresenter(val context: Context, val view: LockedView) {

    private val sharedPreferences: SharedPreferences = BrirovioSharedPref.pref
    private val service = BrirovioRestService

    init {
        // Creating the presenter alone sets the locked flag, so the lock persists until a
        // successful unlock clears it.
        BrirovioSharedPref.appLocked.set(true)
    }

    fun openOccurrenceTicket() {
        // A missing key gives the empty default, so the ticket then carries an empty message.
        val bodyMessage = sharedPreferences.getString("PARAM_APP_LOCKED_MESSAGE", "") ?: context.getString(R.string.app_blocked)
        val subject = "$bodyMessage"
        ZendeskUtil.openTicket(
                subject,
                context,
                subject,
                true)
    }

    fun unlockedButtonClicked() {
        view.showPassword()
    }

    fun setCode(code: Int) {
        view.hidePassword()
        // Missing keys fall back to "0" for the item id and "" otherwise; the string template and
        // toString only turn the values into plain strings.
        checkCode(code,
                  sharedPreferences.getString("PARAM_APP_LOCKED_ITEM_ID", "0").toString(),
                  sharedPreferences.getString("PARAM_APP_LOCKED_DATE", "").toString(),
                  sharedPreferences.getString("PARAM_APP_LOCKED_IDENTIFIER", "").toString())
    }

    private fun checkCode(code: Int, itemID: String, lockedAt: String, identifier: String) {
        // A zero or negative code sends nothing, and the password input stays hidden without
        // further feedback.
        if (code > 0) {
            val reason = switchReason()
            view.showProgress()
            val callAPI = service.api.checkUnlockCode(code, itemID, lockedAt, reason, identifier)
            callAPI.subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object: Observer<Void>{
                        override fun onError(e: Throwable) {
                            view.hideProgress()
                            e.printStackTrace()
                            // Timeouts and unresolved hosts count as connectivity problems; any
                            // other failure, such as a rejected code, shows the unlock error.
                            if (e is SocketTimeoutException || e is UnknownHostException) {
                                view.connectionError()
                            } else {
                                view.showError(context.getString(R.string.error_unlock_app))
                            }
                        }
                        override fun onNext(t: Void?) {
                            // Lock data is cleared before navigating, so the screen that follows
                            // sees the app as unlocked.
                            clearLockScreenPrefs()
                            view.goToBackView()
                        }
                        override fun onCompleted() {}
                    })
        }
    }

    private fun clearLockScreenPrefs() {
        BrirovioSharedPref.appLocked.set(false)
        // Each key is edited and applied separately; the keys are independent, so their order does
        // not matter.
        sharedPreferences.edit().putBoolean(PARAM_APP_IS_LOCKED_OPEN_TICKET, false).apply()
        sharedPreferences.edit().remove("PARAM_APP_LOCKED_DATE").apply()
        sharedPreferences.edit().remove("PARAM_APP_LOCKED_ORDER_ID").apply()
        sharedPreferences.edit().remove("PARAM_APP_LOCKED_ITEM_ID").apply()
        sharedPreferences.edit().remove("PARAM_APP_LOCKED_IDENTIFIER").apply()
        sharedPreferences.edit().remove("PARAM_APP_LOCKED_MESSAGE").apply()
        sharedPreferences.edit().remove("PARAM_APP_IS_ALREADY_OPEN_TICKET_ID_OCCURRENCE").apply()
    }

    // Maps the stored lock message to the short reason sent with the unlock code
    private fun switchReason(): String {
        // Matches the stored message exactly against the full resource texts; for example, a
        // message equal to blocked_canceled_bip_full sends blocked_canceled_bip, while an empty or
        // unknown message sends blocked_driver.
        return when(BrirovioSharedPref.pref.getString("PARAM_APP_LOCKED_MESSAGE", "")) {
            getString(R.string.blocked_order_out_of_route_full)           -> getString(R.string.blocked_order_out_of_route)
            getString(R.string.blocked_canceled_bip_full)                 -> getString(R.string.blocked_canceled_bip)
            getString(R.string.blocked_n_occurrences_informed_full_one)   -> getString(R.string.blocked_n_occurrences_informed_one)
            getString(R.string.blocked_n_occurrences_informed_full_plural)-> getString(R.string.blocked_n_occurrences_informed_plural)
            getString(R.string.blocked_return)                            -> getString(R.string.blocked_in_progress_return)
            getString(R.string.block_reversePickup)                       -> getString(R.string.blocked_warehouse_delivery)
            else                                                          -> getString(R.string.blocked_driver)
        }
    }
}
