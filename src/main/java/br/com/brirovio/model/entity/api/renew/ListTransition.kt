/*
 * Gson target whose data field holds the transitions list under its annotated JSON key.
 */
package br.com.brirovio.model.entity.api.renew

import com.google.gson.annotations.SerializedName

data class ListTransition(
    var data: TransitionData
) {
    data class TransitionData(
        @SerializedName("soip.prg")
        var transitions: List<Transition>
    )
}
