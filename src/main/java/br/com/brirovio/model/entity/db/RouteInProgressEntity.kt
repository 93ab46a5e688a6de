package br.com.brirovio.model.entity.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "routes")
class RouteInProgressEntity {
    /**
     * Leaving id null lets Room generate it; json holds the payload as raw bytes.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null
    var routeId: Long? = null
    var json: ByteArray? = null
}
