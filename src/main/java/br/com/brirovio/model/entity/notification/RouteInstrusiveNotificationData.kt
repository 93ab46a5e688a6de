/*
 * Route details with numeric distance, time and value fields.
 */
package br.com.brirovio.model.entity.notification

import androidx.annotation.Keep

/**
 * There are no SerializedName annotations, so the JSON keys must equal these property names.
 */
@Keep
data class RouteInstrusiveNotificationData (
        val id: Long,
        val value: Float,
        val region: String,
        val estimatedTime: Int,
        val distance: Float,
        val scheduleDate: String,
        val startPointDistance: Int
)
