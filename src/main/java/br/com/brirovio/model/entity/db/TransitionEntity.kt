package br.com.brirovio.model.entity.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import br.com.brirovio.model.entity.converters.DateConverters
import java.util.Date

/**
 * Cached transitions (as JSON) for a job type and destination type; updatedAt dates the cache.
 */
@Entity(tableName = "transitions")
@TypeConverters(DateConverters::class)
class TransitionEntity {
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null
    /**
     * The column names differ from the property names, so queries must use state, sIdRoute and
     * route. Renaming a column needs a migration.
     */
    @ColumnInfo(name = "state")
    var jobType: String? = null
    @ColumnInfo(name = "sIdRoute")
    var partnerId: Long? = null
    @ColumnInfo(name = "route")
    var destinationType: String? = null
    var updatedAt: Date? = null
    /**
     * The JSON is kept as raw bytes, so readers decode it themselves.
     */
    var json: ByteArray? = null
}
