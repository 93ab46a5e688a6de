/*
 * Driver location sample holding coordinates and a text timestamp.
 */
package br.com.brirovio.model.entity.api

import br.com.brirovio.util.format

import java.util.Date

data class DriverPosition(
        val latitude: Double,
        val longitude: Double,
        val datetime: String
) {
        /**
         * Stamps the position with the current time, formatted with the pattern "yyyy-MM-dd
         * HH:mm:ss".
         */
        constructor(latitude: Double, longitude: Double) :
                this(latitude, longitude, Date().format("yyyy-MM-dd HH:mm:ss"))
}
