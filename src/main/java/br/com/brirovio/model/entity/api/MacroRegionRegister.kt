/*
 * Registration choice with an id and a name; toString gives only the name, so lists built from
 * these entries show the name.
 */
package br.com.brirovio.model.entity.api

import br.com.brirovio.R
import br.com.brirovio.util.getString

import com.google.gson.annotations.SerializedName

data class MacroRegionRegister(
        @SerializedName("id") val id : Int,
        @SerializedName("name") val name : String
){
    override fun toString(): String {
        return name
    }

    companion object {
        /**
         * Fixed extra entry with id -1 and a name taken from a string resource.
         */
        val OTHER = MacroRegionRegister(-1, getString(R.string.driver_register_occupation_area_other_name))
    }
}
