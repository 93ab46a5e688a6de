/*
 * Request body that sends a name and transition data with full job request objects instead of bare
 * ids.
 */
package br.com.brirovio.model.entity.api

import androidx.annotation.Keep

@Keep
data class SaveReverseCollectionRequest(
    val name: String,
    val `data`: List<DataTransitionPut>,
    val jobs: List<JobRequest>,
)
