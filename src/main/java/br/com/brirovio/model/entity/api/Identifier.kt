package br.com.brirovio.model.entity.api

/**
 * A volume label sent to PUT /v3/identifier, by itemId or else by orderId; the answer carries the
 * jobId the label was attached to.
 */
class Identifier {
    var identifier: String? = null
    var itemId: Long? = null
    var orderId: Long? = null
    /**
     * Filled by the answer. Stays null in the request.
     */
    var jobId: Long? = null
}
