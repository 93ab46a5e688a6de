/*
 * Parcelable carrier for a camera outcome: a file, a ValidationResult, or neither. The file is
 * written as a Serializable and the ValidationResult as a Parcelable, and createFromParcel reads
 * them back in that same order.
 */
package br.com.brirovio.view.ui.camera

import android.os.Parcel
import android.os.Parcelable
import java.io.File

data class CameraCaptureResult(
        val file: File? = null,
        val validationResult: ValidationResult? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(file)
        parcel.writeParcelable(validationResult, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CameraCaptureResult> {
            override fun createFromParcel(parcel: Parcel) = CameraCaptureResult(
                    parcel.readSerializable() as File?,
                    parcel.readParcelable(CameraCaptureResult::class.java.classLoader)
            )

            override fun newArray(size: Int) = arrayOfNulls<CameraCaptureResult>(size)
        }
    }
}
