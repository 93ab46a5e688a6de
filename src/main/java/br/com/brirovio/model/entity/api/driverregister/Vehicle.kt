/*
 * Represents a vehicle kind by an integer type code, and writes that single int to an Android
 * Parcel.
 */
package br.com.brirovio.model.entity.api.driverregister

import android.os.Parcel
import android.os.Parcelable

open class Vehicle(val type : Int) : Parcelable{

    object MotorCycle : Vehicle(1)

    object Car : Vehicle(2)

    object Van : Vehicle(3)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
    }

    companion object CREATOR : Parcelable.Creator<Vehicle> {
        override fun createFromParcel(parcel: Parcel): Vehicle {
            // Codes 1, 2 and 3 return the shared MotorCycle, Car or Van object, so identity
            // comparisons still hold after reading; any other code yields a new plain Vehicle.
            return when (val type = parcel.readInt()) {
                MotorCycle.type -> MotorCycle
                Car.type -> Car
                Van.type -> Van
                else -> Vehicle(type)
            }
        }

        override fun newArray(size: Int): Array<Vehicle?> {
            return arrayOfNulls(size)
        }
    }
}
