/*
 * A Room row for one volume, identified by its order and item ids, with invoice, route, driver and
 * customer details copied from the constructor.
 */
package br.com.brirovio.model.entity.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

/**
 * No two rows can share both ids, and the index speeds up queries that filter by order alone.
 */
@Entity(tableName = "volumes", primaryKeys= ["orderId", "itemId"], indices=[Index("orderId")])
class VolumeEntity(
    order: Long,
    route: Long?,
    partner: String?,
    identifier: String?,
    driver: String?,
    currentRoute: Long?,
    invoiceNumber: String?,
    invoiceKey: String?,
    code: String?,
    block: Int?,
    itemId: Long,
    customer: String?
) {

    /**
     * Not set by the constructor and not part of the key, so it stays null until something assigns
     * it.
     */
    var id: Long? = null
    @ColumnInfo(name = "invoice_number")
    var invoiceNumber: String? = invoiceNumber
    @ColumnInfo(name = "invoice_key")
    var invoiceKey: String? = invoiceKey
    var code: String? = code
    var block: Int? = block
    var customer: String? = customer
    /**
     * Stored under the column orderId, so the primary key and index declared above refer to this
     * property.
     */
    @ColumnInfo(name = "orderId")
    var order: Long = order
    var identifier: String? = identifier
    var partner: String? = partner
    var route: Long? = route
    var driver: String? = driver
    var currentRoute: Long? = currentRoute
    var itemId: Long = itemId
}
