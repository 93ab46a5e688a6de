package br.com.brirovio.model.entity.api

/**
 * A coordinate sent to POST /v3/route/polyline.
 */
data class Point(val latitude: Double, val longitude: Double)
