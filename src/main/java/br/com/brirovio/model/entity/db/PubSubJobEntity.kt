package br.com.brirovio.model.entity.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A null id lets Room assign the next row id on insert.
 */
@Entity(tableName = "job_pubsub")
class PubSubJobEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long? = null,
    val topic: String,
    val data: String,
    val createdAt: Long = System.currentTimeMillis()
)
