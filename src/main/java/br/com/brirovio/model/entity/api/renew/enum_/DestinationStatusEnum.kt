/*
 * Lists the stages a destination goes through, and offers checks for three of them.
 */
package br.com.brirovio.model.entity.api.renew.enum_

enum class DestinationStatusEnum(val state: String){
    Awaiting("Awaiting"),
    InProgress("InProgress"),
    Finished("Finished"),
    Delivered("Delivered"),
    PickedUp("PickedUp"),
    Paused("Paused");

    /**
     * valueOf(state) finds the constant named by state, and every state equals its own constant's
     * name.
     */
    fun isFinished(): Boolean {
        return valueOf(state) == DestinationStatusEnum.Finished
    }

    fun isInProgress(): Boolean {
        return valueOf(state) == DestinationStatusEnum.InProgress
    }

    fun isAwaiting(): Boolean {
        return valueOf(state) == DestinationStatusEnum.Awaiting
    }
}
