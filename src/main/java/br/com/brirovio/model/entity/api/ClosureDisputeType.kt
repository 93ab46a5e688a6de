/*
 * Wraps a nullable list of dispute entries, each an id with an optional motive.
 */
package br.com.brirovio.model.entity.api

data class ClosureDisputeType (
    val data: List<Entry>?
) {
    data class Entry (
        val id: Long,
        val motive: String?
    )
}
