package br.com.brirovio.model.entity.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One order of the current stop: the jobs sharing an invoice number and customer. key is
 * "<invoice number> - <customer>".
 */
@Entity(tableName = "orders")
class OrderEntity(
    @ColumnInfo(name = "nf") var key: String,
    @ColumnInfo(name = "idRoute") var routeId: Long,
    @ColumnInfo(name = "identification") var addressId: Long,
    @PrimaryKey @ColumnInfo(name = "id") var orderId: Long,
    @ColumnInfo(name = "type") var destinationType: String,
    var partner: String
) {
    /** The API order id is the row key: insertOrder returns it, so jobs' idOrder holds the order id callers query by. */
    val id: Long? get() = orderId
    /**
     * lateinit: reading jobType or address before it is set throws
     * UninitializedPropertyAccessException. Room sets both when it loads a row.
     */
    lateinit var jobType: String
    /** 1 when volumes can be added at the stop, 2 when they can also be edited, 0 otherwise. */
    var dynamicVolume: Int? = null
    var customer: String? = null
    lateinit var address: String
    var addressNumber: String? = null
    var partnerId: Long? = null
    var stop: Int? = null

    /**
     * Getter-only aliases with no backing field, so Room does not store them. Queries must use the
     * column names nf and type.
     */
    val nf: String get() = key
    val type: String get() = destinationType

    /**
     * Any other value, including null, makes both checks false.
     */
    fun allowDynamicVolume() = dynamicVolume == 1

    fun allowDynamicEditVolume() = dynamicVolume == 2
}
