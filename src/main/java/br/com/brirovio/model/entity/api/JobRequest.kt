/*
 * Request payload that pairs a numeric id with an image string.
 */
package br.com.brirovio.model.entity.api

data class JobRequest (
        val id: Long,
        val image: String
)
