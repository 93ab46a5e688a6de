/*
 * Request body that sends the chosen sector ids under the "sectors" key.
 */
package br.com.brirovio.model.entity.api

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class MacroRegionPost (
        @SerializedName("sectors") val sectors: ArrayList<Int>
)
