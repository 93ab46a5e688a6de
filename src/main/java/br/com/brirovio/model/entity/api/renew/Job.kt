/*
 * Holds one delivery job from the API, parcelable for passing between Android components. The
 * status strings state and check.status are parsed into State and StateCheck on every access, and
 * unrecognized values give null. The boolean flags are built on those parsed values. A stored
 * receipt is found by matching orderId against a map kept in shared preferences.
 */
package br.com.brirovio.model.entity.api.renew

import android.os.Parcelable
import br.com.brirovio.model.entity.api.Invoice
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import kotlinx.parcelize.Parcelize

@Parcelize
data class Job(
    val id: Long,
    val customer: String?,
    val partner: String,
    val stop: Int,
    val itemQuantity: Int,
    val identification: String?,
    val internal_identification: String?,
    val orderId: Long,
    val itemId: Long,
    var state: String,
    var title: String?,
    val invoice: Invoice,
    val infoCpl: String?,
    val trackingUrl: String?,
    val partnerId: Long,
    val customer_phone : String?,
    var customer_fancy_name : String?,
    val start_window_pickup : String?,
    val end_window_pickup : String?,
    val start_window_delivery : String?,
    val end_window_delivery : String?,
    val block : List<String>,
    var additionalInformation: AdditionalInformation? = null,
    var check: Check?,
    var proof_of_delivery: Boolean = false
) : Parcelable {

    enum class State {
        Delivered,
        PickedUp,
        InProgress,
        Returned,
        Paused
    }

    enum class StateCheck {
        Error,
        Transitioning,
        Success
    }

    /**
     * valueOf is case-sensitive and throws on unknown names; the catch turns any unmatched state
     * into null, e.g. "delivered" gives null.
     */
    val stateEnum get() = try { State.valueOf(state) } catch (e: Exception) { null }

    val isPaused: Boolean
        get() = stateEnum == State.Paused

    /**
     * Every non-null stateEnum is in this list, so this is true exactly when state matches no
     * State name.
     */
    val hasOccurrence: Boolean
        get() = !listOf(State.Delivered, State.PickedUp, State.InProgress, State.Returned, State.Paused).contains(stateEnum)

    /**
     * check!! throws when check is null and the catch maps that to null too; capitalize only
     * uppercases the first letter, so "error" becomes Error.
     */
    val stateCheckEnum get() = try { StateCheck.valueOf(check!!.status.capitalize())} catch (e: Exception) { null }

    val isTransitioning: Boolean
        get() = stateCheckEnum == StateCheck.Transitioning

    val hasError: Boolean
        get() = stateCheckEnum == StateCheck.Error

    /**
     * Unparseable states count as not done, while Paused or Returned count as done.
     */
    val isDone: Boolean
        get() = stateEnum != null && stateEnum != State.InProgress

    /**
     * Get Receipt (comprovante) based on orderId (shipping)
     * Returns null when no receipt is stored for this orderId
     */
    fun getReceiptMapEntryByJob(): Map.Entry<Long, String>? {
        // A linear scan returning the first entry whose key equals orderId.
        val receipts = BrirovioSharedPref.receiptChecks.get()
        receipts?.let {
            for (entry in it) {
                if (entry.key == this.orderId)
                {
                    return entry
                }
            }
        }
        return null
    }
}
