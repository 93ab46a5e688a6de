/*
 * Holds a titled integer score with optional reason and description.
 */
package br.com.brirovio.model.entity.api.renew

data class NPS(
    var title: String,
    var value: Int,
    var reason: String?,
    var description: String?
)
