/*
 * Request body that sends a name with transition data for jobs given by their ids.
 */
package br.com.brirovio.model.entity.api

import androidx.annotation.Keep

@Keep
data class PutTransitionBody(

    val jobs: List<Long>,
    val name: String,
    val data: List<DataTransitionPut>
) {
    /**
     * Declared outside the constructor, so it is left out of equals, hashCode, copy and toString.
     */
    @Transient
    var occurrenceName: String = ""
}
