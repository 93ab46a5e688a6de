/*
 * Room table and Parcelable holding only a vehicle id as primary key, so each vehicle appears at
 * most once.
 */
package br.com.brirovio.model.entity.api

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Keep
@Entity(tableName = "VehiclePut")
@Parcelize
data class VehiclePut(@PrimaryKey val vehicle: Int) : Parcelable
