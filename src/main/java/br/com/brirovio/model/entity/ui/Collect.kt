/*
 * Bundles a scanned barcode string with a photo Uri so both travel together inside a Parcel. The
 * secondary constructor reads them back in the order writeToParcel writes them.
 */
package br.com.brirovio.model.entity.ui

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

class Collect(val barcode: String, val photoUri: Uri) : Parcelable {

    constructor(parcel: Parcel) : this(
            "${parcel.readString()}",
            parcel.readParcelable(Uri::class.java.classLoader)!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(barcode)
        parcel.writeParcelable(photoUri, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Collect> {
        override fun createFromParcel(parcel: Parcel): Collect {
            return Collect(parcel)
        }

        override fun newArray(size: Int): Array<Collect?> {
            return arrayOfNulls(size)
        }
    }
}
