/*
 * Carries the optional DriverLicenseOCR navigation argument in and out of a Bundle under the key
 * "driverLicenseOCR". toBundle writes it and the fromBundle factory reads it back, so both must
 * use the same key and the same type checks.
 */
package br.com.brirovio.view.ui.fragment.signup.status

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import br.com.brirovio.util.ocr.DriverLicenseOCR
import java.io.Serializable

data class SignUpCnhFragmentArgs(
    val driverLicenseOCR: DriverLicenseOCR? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The type check picks the Bundle method at runtime. Parcelable wins when DriverLicenseOCR
        // implements both interfaces; if it implements neither, the bundle comes back empty.
        if (Parcelable::class.java.isAssignableFrom(DriverLicenseOCR::class.java)) {
            result.putParcelable("driverLicenseOCR", this.driverLicenseOCR as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DriverLicenseOCR::class.java)) {
            result.putSerializable("driverLicenseOCR", this.driverLicenseOCR as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignUpCnhFragmentArgs {
            // The class loader is set first so the bundle can rebuild an app-defined
            // DriverLicenseOCR when it is read.
            bundle.classLoader = SignUpCnhFragmentArgs::class.java.classLoader
            val __driverLicenseOCR : DriverLicenseOCR?
            if (bundle.containsKey("driverLicenseOCR")) {
                if (Parcelable::class.java.isAssignableFrom(DriverLicenseOCR::class.java) ||
                        Serializable::class.java.isAssignableFrom(DriverLicenseOCR::class.java)) {
                    __driverLicenseOCR = bundle.get("driverLicenseOCR") as DriverLicenseOCR?
                } else {
                    throw UnsupportedOperationException(DriverLicenseOCR::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __driverLicenseOCR = null
            }
            return SignUpCnhFragmentArgs(__driverLicenseOCR)
        }
    }
}
