/*
 * Room table "user" holding only the user's id, its primary key, so one row per id.
 */
package br.com.brirovio.model.entity.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "user")
class UserEntity(@PrimaryKey var id: Long)
