package br.com.brirovio.model.entity.api

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * The invoice (NF) of a job: Parcelable inside Job and Serializable inside RouteDetail.
 */
@Parcelize
data class Invoice(val number: String, val key: String?) : Parcelable, Serializable
