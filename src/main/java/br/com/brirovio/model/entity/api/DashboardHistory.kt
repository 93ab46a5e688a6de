/*
 * Wraps a list of dashboard records; the list itself may be null.
 */
package br.com.brirovio.model.entity.api

class DashboardHistory{

    var data: MutableList<DashboardData>? = null

}
