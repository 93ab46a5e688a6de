/*
 * Tags lists of transition bodies as UPDATE or CHECK, so each group can be filtered out
 * separately.
 */
package br.com.brirovio.model.entity.api.internal

import br.com.brirovio.model.entity.api.PutTransitionBody

data class PendingTransition(val entries: MutableList<Entry> = mutableListOf()) {

    fun getUpdate(): List<Entry> = entries.filter { it.state == State.UPDATE }

    fun getCheck(): List<Entry> = entries.filter { it.state == State.CHECK }

    enum class State { UPDATE, CHECK }

    data class Entry(val body: List<PutTransitionBody>, val state: State) {
        /**
         * Recomputed on every read by flattening each body's jobs in order.
         */
        val allJobIds get() = body.getAllJobIds()
    }

}

fun List<PutTransitionBody>.getAllJobIds() = this.flatMap { it.jobs }
