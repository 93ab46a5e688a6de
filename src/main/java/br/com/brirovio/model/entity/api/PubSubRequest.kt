/*
 * Request payload that pairs a topic name with a data string.
 */
package br.com.brirovio.model.entity.api

data class PubSubRequest (
        val topic: String,
        val data: String
)
