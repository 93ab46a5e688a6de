/*
 * Pairs a route id with an integer status code, both required.
 */
package br.com.brirovio.model.entity.realtimedatabase

data class RouteRealtimeDatabase(val id: Long, val status : Int)
