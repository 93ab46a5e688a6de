/*
 * Holds a list of reverse collection save requests, empty by default.
 */
package br.com.brirovio.model.entity.api.internal

import br.com.brirovio.model.entity.api.SaveReverseCollectionRequest

data class PendingReversePickup(val entries: List<SaveReverseCollectionRequest> = listOf())
