/*
 * Closure is a parcelable monthly statement read from JSON, with snake_case keys mapped by
 * SerializedName. The state arrives as plain text; stateEnum turns it into a State, and each State
 * carries the background color, text color, label and optional description resources used to show
 * that closure's status.
 */
package br.com.brirovio.model.entity.api

import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import br.com.brirovio.R
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One monthly closure (financial statement) of the driver; state arrives as the raw name of a
 * State entry.
 */
@Parcelize
data class Closure(
    val id: Long,
    val state: String?,
    @SerializedName("status_message") val statusMessage: String,
    val warning: String?,
    val start: String?,
    @SerializedName("start_month") val startMonth: String,
    @SerializedName("total_value") val totalValue: Float,
    @SerializedName("total_routes") val totalRoutes: Int,
    @SerializedName("total_services") val totalServices: Int,
    @SerializedName("can_submit_invoice") val canSubmitInvoice: Boolean
) : Parcelable {

    /**
     * A null state makes the !! throw and an unknown or differently cased name makes valueOf
     * throw; both are caught and give null, so "Open" maps to Open but "open" gives null.
     */
    val stateEnum get() = try { State.valueOf(state!!) } catch (e: Exception) { null }

    /**
     * descriptionText defaults to null; only NF_Pending and NF_Rejected supply one, so callers
     * must handle a missing description.
     */
    enum class State(
        @ColorRes val bgColor: Int,
        @ColorRes val fgColor: Int,
        @StringRes val labelText: Int,
        @StringRes val descriptionText: Int? = null
    ) {
        Open(R.color.color_4a90e2, R.color.white, R.string.closure_state_open),
        Closed(R.color.color_f5a623, R.color.white, R.string.closure_state_closed),
        NF_Pending(R.color.color_f5a623, R.color.white, R.string.closure_state_nf_pending, R.string.closure_state_nf_pending_description),
        NF_Sent(R.color.color_4a90e2, R.color.white, R.string.closure_state_nf_sent),
        NF_Rejected(R.color.color_e63b4f, R.color.white, R.string.closure_state_nf_rejected, R.string.closure_state_nf_rejected_description),
        Finished(R.color.color_18832f, R.color.white, R.string.closure_state_finished)
    }
}
