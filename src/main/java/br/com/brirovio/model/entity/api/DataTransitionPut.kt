/*
 * Request body that pairs a field name with a new value, both as strings.
 */
package br.com.brirovio.model.entity.api

data class DataTransitionPut (
        var field: String,
        var value: String
)
