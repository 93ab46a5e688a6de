/*
 * Gson-mapped notification header carrying type, hash and lifetime.
 */
package br.com.brirovio.model.entity.notification

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Only time_to_live is renamed; type and hash use their property names as keys.
 */
@Keep
data class IntrusiveNotificationData(
    val type: String,
    val hash: String,
    @SerializedName("time_to_live")
    val timeToLive: Int
)
