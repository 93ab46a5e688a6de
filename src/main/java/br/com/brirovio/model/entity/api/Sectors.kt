/*
 * Parcelable, Gson-mapped hierarchy holding one macro sector and nested lists of sectors and micro
 * sectors. Every field is nullable, so any part may be absent.
 */
package br.com.brirovio.model.entity.api

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Sectors(
    @SerializedName("macro_sector") val macro_sector: Sector? = null,
    @SerializedName("sectors") val sectors: List<List<Sector>>? = null,
    @SerializedName("micro_sectors") val micro_sectors: List<List<Sector>>? = null,
) : Parcelable
