/*
 * Immutable address record with a nested geolocation, made Parcelable by the Parcelize plugin so
 * it can be passed inside Android bundles and intents.
 */
package br.com.brirovio.model.entity.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Address(val id: Long,
                   val line: String,
                   val number: String,
                   val neighborhood: String,
                   val city: String,
                   val region: String,
                   val zipcode: String,
                   val complement: String,
                   val reference: String,
                   val geolocation: Geolocation) : Parcelable
