/*
 * Plain holder for one conference. Only identifier is required, and the other fields default to
 * zero or null.
 */
package br.com.brirovio.view.ui.activity.conference.models

class Conference (
    val identifier: String,
    val driverId: Int = 0,
    val itemId: Long? = 0L,
    val warehouseId: Long? = null,
    val routeId: Long? = 0L,
    val issueDate: String? = null
)
