/*
 * Carries the single ClosureBalance navigation argument to and from a Bundle under the key
 * "balance". toBundle chooses putParcelable or putSerializable by checking which interface
 * ClosureBalance implements. fromBundle reads the same key back and requires it to be present and
 * non-null.
 */
package br.com.brirovio.view.ui.fragment.closure.balance.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import br.com.brirovio.model.entity.api.ClosureBalance
import java.io.Serializable

data class ClosureBalanceDetailsFragmentArgs(val balance: ClosureBalance) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ClosureBalance::class.java)) {
            result.putParcelable("balance", this.balance as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ClosureBalance::class.java)) {
            result.putSerializable("balance", this.balance as Serializable)
        } else {
            // The test is on the class, not the instance, so this throws for every balance alike
            // when ClosureBalance implements neither interface.
            throw UnsupportedOperationException(ClosureBalance::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ClosureBalanceDetailsFragmentArgs {
            // Gives the Bundle this class loader so it can unmarshal the ClosureBalance class
            // while reading.
            bundle.setClassLoader(ClosureBalanceDetailsFragmentArgs::class.java.classLoader)
            val __balance : ClosureBalance?
            if (bundle.containsKey("balance")) {
                if (Parcelable::class.java.isAssignableFrom(ClosureBalance::class.java) ||
                        Serializable::class.java.isAssignableFrom(ClosureBalance::class.java)) {
                    // bundle.get returns the value in whichever form toBundle stored it, so both
                    // put branches round-trip through this cast.
                    __balance = bundle.get("balance") as ClosureBalance?
                } else {
                    throw UnsupportedOperationException(ClosureBalance::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__balance == null) {
                    throw IllegalArgumentException("Argument \"balance\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The argument has no default, so a Bundle lacking the key is rejected here
                // instead of yielding null.
                throw IllegalArgumentException("Required argument \"balance\" is missing and does not have an android:defaultValue")
            }
            return ClosureBalanceDetailsFragmentArgs(__balance)
        }
    }
}
