/*
 * Wraps one dashboard record in a nullable field, null until assigned.
 */
package br.com.brirovio.model.entity.api

class DashboardCurrent{

    var data: DashboardData? = null

}
