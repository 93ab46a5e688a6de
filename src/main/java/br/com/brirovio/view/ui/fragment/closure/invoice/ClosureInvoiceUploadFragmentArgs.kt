/*
 * Carries the single Closure argument for the invoice upload screen and converts it to and from an
 * Android Bundle under the key "closure". toBundle stores it as Parcelable when Closure implements
 * that interface, and as Serializable otherwise. fromBundle reads it back and rebuilds the args
 * object. Both directions throw UnsupportedOperationException when Closure implements neither
 * interface, and reading also throws IllegalArgumentException when the key is absent or holds
 * null.
 */
package br.com.brirovio.view.ui.fragment.closure.invoice

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import br.com.brirovio.model.entity.api.Closure
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class ClosureInvoiceUploadFragmentArgs(
    val closure: Closure
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a Closure that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Closure::class.java)) {
            result.putParcelable("closure", this.closure as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Closure::class.java)) {
            result.putSerializable("closure", this.closure as Serializable)
        } else {
            throw UnsupportedOperationException(Closure::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): ClosureInvoiceUploadFragmentArgs {
            // The class loader is set before reading so that the stored Closure can be rebuilt
            // with this app's classes.
            bundle.classLoader = ClosureInvoiceUploadFragmentArgs::class.java.classLoader
            val __closure : Closure?
            if (bundle.containsKey("closure")) {
                if (Parcelable::class.java.isAssignableFrom(Closure::class.java) ||
                        Serializable::class.java.isAssignableFrom(Closure::class.java)) {
                    // bundle.get returns the value in whichever form toBundle stored it, so one
                    // cast covers both cases.
                    __closure = bundle.get("closure") as Closure?
                    if (__closure == null) {
                        throw IllegalArgumentException("Argument \"closure\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(Closure::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"closure\" is missing and does not have an android:defaultValue")
            }
            return ClosureInvoiceUploadFragmentArgs(__closure)
        }
    }
}
