/*
 * Pairs an identifier string with a list of Long volume values.
 */
package br.com.brirovio.model.entity.api.renew

data class Aggregator(val identifier: String, val volumes: List<Long>)
