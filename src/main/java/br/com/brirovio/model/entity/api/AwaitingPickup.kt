/*
 * Wraps a nullable list of pickup rows whose fields are all mutable and nullable.
 */
package br.com.brirovio.model.entity.api

class AwaitingPickup {

    var data: List<Data>? = null

    class Data {
        var id: Long? = null
        var item: Long? = null
        var identification: String? = null
        var partner: String? = null
        var route: Long? = null
        var driver: String? = null
        var invoice_number: String? = null
        var invoice_key: String? = null
        var customer: String? = null
        /**
         * Unlike the other fields, block starts at 0 instead of null.
         */
        var block: Int? = 0
        var code: String? = null
    }
}
