/*
 * Vehicle record that Gson fills from the JSON keys and Room stores in the Vehicle table, with
 * plate, model, manufacturer and a type given by both id and name.
 */
package br.com.brirovio.model.entity.api

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Keep
@Entity(tableName = "Vehicle")
data class VehicleAuth(
    @PrimaryKey(autoGenerate = true)
    @SerializedName("id")
    val id: Int,
    @SerializedName("manufacturer")
    val manufacturer: String,
    @SerializedName("model")
    val model: String,
    @SerializedName("plate")
    val plate: String,
    @SerializedName("typeId")
    val typeId: Int,
    @SerializedName("typeName")
    val typeName: String
)
