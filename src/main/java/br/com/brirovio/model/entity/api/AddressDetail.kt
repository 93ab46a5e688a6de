/*
 * Immutable address record, Serializable rather than Parcelable, with a toString that builds a
 * one-line display form.
 */
package br.com.brirovio.model.entity.api

import java.io.Serializable

data class AddressDetail(val id: Long,
                         val city: String,
                         val complement: String,
                         val line: String,
                         val number: String,
                         val neighborhood: String,
                         val region: String,
                         val zipcode: String,
                         val reference: String,
                         val geolocation: Geolocation) : Serializable {

    /**
     * Region, zipcode, reference and geolocation are left out, and fields are joined as they are,
     * so a blank field still keeps its separators.
     */
    override fun toString(): String {
        return "$line, $number, $complement - $neighborhood, $city"
    }
}
