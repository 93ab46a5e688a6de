/*
 * Carries the Closure and title that the closure details screen receives, and converts them to and
 * from a Bundle under the keys "closure" and "title". toBundle and fromBundle use the same keys,
 * so a bundle written by one can be read by the other. The Closure is stored as Parcelable when
 * its class implements that interface, otherwise as Serializable. fromBundle throws
 * IllegalArgumentException when either argument is missing or null.
 */
package br.com.brirovio.view.ui.fragment.closure.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import br.com.brirovio.model.entity.api.Closure
import java.io.Serializable

data class ClosureDetailsFragmentArgs(val closure: Closure, val title: String) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is on the Closure class, not on the value, so every instance takes the same
        // branch; a class that implements both interfaces is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Closure::class.java)) {
            result.putParcelable("closure", this.closure as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(Closure::class.java)) {
                throw UnsupportedOperationException(Closure::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putSerializable("closure", this.closure as Serializable)
        }
        result.putString("title", this.title)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ClosureDetailsFragmentArgs {
            var closure: Closure? = null
            var title: String?
            bundle.setClassLoader(ClosureDetailsFragmentArgs::class.java.getClassLoader())
            // Closure is checked before title, so a bundle that lacks both reports only the
            // missing closure.
            if (bundle.containsKey("closure")) {
                if (Parcelable::class.java.isAssignableFrom(Closure::class.java) || Serializable::class.java.isAssignableFrom(Closure::class.java)) {
                    // The untyped get reads the value whichever way toBundle stored it; a stored
                    // null casts to null and is rejected just below.
                    closure = bundle.get("closure") as Closure?
                } else {
                    throw UnsupportedOperationException(Closure::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (closure == null) {
                    throw IllegalArgumentException("Argument \"closure\" is marked as non-null but was passed a null value.")
                }
                if (bundle.containsKey("title")) {
                    title = bundle.getString("title")
                    if (title == null) {
                        throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                    }
                    return ClosureDetailsFragmentArgs(closure, title)
                }
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            throw IllegalArgumentException("Required argument \"closure\" is missing and does not have an android:defaultValue")

        }
    }
}
