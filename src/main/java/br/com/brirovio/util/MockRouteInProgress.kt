package br.com.brirovio.util

import br.com.brirovio.model.entity.api.renew.Route

/**
 * Debug helper: while a route is set here, the route screens use it instead of the server's.
 */
object MockRouteInProgress {

    var mockedRoute: Route? = null

    val isToUseMockedRoute get() = mockedRoute != null

    /**
     * Throws NullPointerException unless isToUseMockedRoute was checked first.
     */
    val routInProgress: Route get() = mockedRoute!!
}
