/*
 * Mutable, Java-serializable holder for route, job and address ids plus a finished flag.
 */
package br.com.brirovio.model.entity.ui

import java.io.Serializable

class RouteData : Serializable {

    var routeId: Long? = null

    var jobId: Long? = null

    var addressId: Long? = null

    var isFinished: Boolean? = false
}
