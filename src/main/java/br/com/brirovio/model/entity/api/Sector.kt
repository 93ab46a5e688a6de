/*
 * Parcelable id and name pair for a sector; @Keep and the explicit serialized names keep the JSON
 * keys matching even if code shrinking renames the class or fields.
 */
package br.com.brirovio.model.entity.api

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Sector(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String
) : Parcelable
