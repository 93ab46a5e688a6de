/*
 * Mutable pair of order and driver ids, both null until assigned.
 */
package br.com.brirovio.model.entity.api

class AttemptPickup {
    var idOrder: Long? = null
    var idDriver: Long? = null
}
