package br.com.brirovio.model.entity.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One value collected for an occurrence (transition) of a job: label is the field, value its
 * type and image the value's bytes.
 */
@Entity(tableName = "occurrences")
class OccurrenceEntity(
    @ColumnInfo(name = "job_id") var jobId: Long,
    @ColumnInfo(name = "trans_name") var transitionName: String,
    var label: String,
    var value: String,
    var image: ByteArray
) {
    /**
     * Left null on insert so that Room generates the id.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null
    /**
     * Every new row starts unfinished.
     */
    var finished: Boolean = false
}
