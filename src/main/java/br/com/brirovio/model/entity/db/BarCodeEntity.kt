package br.com.brirovio.model.entity.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A barcode type the scanner may read (seeded enabled when the database is created) and the last
 * code read for it.
 */
@Entity(tableName = "barcode")
class BarCodeEntity {
    /**
     * A null id on insert lets Room assign the next value.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null
    var type: String? = null
    /**
     * An Int rather than a Boolean, so queries compare it as a number.
     */
    var enable: Int? = null
    var barCode: String? = null
    var serialNumber: String? = null
    var bardcodeType: String? = null
    var sidRoute: Int? = null
}
