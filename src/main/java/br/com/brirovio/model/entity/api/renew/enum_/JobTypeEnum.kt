/*
 * Lists the kinds of job, and each constant's type string is identical to its own name.
 */
package br.com.brirovio.model.entity.api.renew.enum_

enum class JobTypeEnum(val type: String) {
    Pickup("Pickup"),
    ReversePickup("ReversePickup"),
    Delivery("Delivery"),
    Return("Return"),
    TransferPickup("TransferPickup"),
    TransferDelivery("TransferDelivery"),
    TransferReturn("TransferReturn")
}
