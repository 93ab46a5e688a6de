package br.com.brirovio.model.entity.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import br.com.brirovio.model.entity.converters.DateConverters
import java.util.Date

/**
 * A file (e.g. a signature) stored for a route and job; the newest by createdAt is the one shown.
 */
@Entity(tableName = "fileOccurrence")
@TypeConverters(DateConverters::class)
class FileOccurrenceEntity(
    var sidRoute: Long?,
    var addressId: Long?,
    var jobId: Long?,
    var label: String,
    var file: ByteArray?,
    var image: Boolean?
) {
    /**
     * Leave null on insert so that Room generates the id.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null
    /**
     * Defaults to construction time and is stored through DateConverters. Ordering by it picks the
     * newest file.
     */
    var createdAt: Date = Date()
}
