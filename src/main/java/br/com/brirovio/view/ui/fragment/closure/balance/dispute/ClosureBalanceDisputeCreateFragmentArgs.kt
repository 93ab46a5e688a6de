/*
 * Holds the ClosureBalance that the dispute-creation screen receives, under the "balance" key that
 * ClosureBalanceDetailsFragmentDirections writes. toBundle stores it as Parcelable or
 * Serializable, trying Parcelable first. fromBundle reads it back and throws
 * IllegalArgumentException when the key is missing or its value is null.
 */
package br.com.brirovio.view.ui.fragment.closure.balance.dispute

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import br.com.brirovio.model.entity.api.ClosureBalance
import java.io.Serializable

data class ClosureBalanceDisputeCreateFragmentArgs(val balance: ClosureBalance) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The interface check runs on ClosureBalance's class, so every instance takes the same
        // branch.
        if (Parcelable::class.java.isAssignableFrom(ClosureBalance::class.java)) {
            result.putParcelable("balance", this.balance as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ClosureBalance::class.java)) {
            result.putSerializable("balance", this.balance as Serializable)
        } else {
            throw UnsupportedOperationException(ClosureBalance::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ClosureBalanceDisputeCreateFragmentArgs {
            // Without this class loader the Bundle could fail to unmarshal ClosureBalance when the
            // value is read.
            bundle.setClassLoader(ClosureBalanceDisputeCreateFragmentArgs::class.java.classLoader)
            val __balance : ClosureBalance?
            if (bundle.containsKey("balance")) {
                if (Parcelable::class.java.isAssignableFrom(ClosureBalance::class.java) ||
                        Serializable::class.java.isAssignableFrom(ClosureBalance::class.java)) {
                    // This one cast covers both the Parcelable and the Serializable storage paths.
                    __balance = bundle.get("balance") as ClosureBalance?
                } else {
                    throw UnsupportedOperationException(ClosureBalance::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key present with a null value is rejected just as a missing key is.
                if (__balance == null) {
                    throw IllegalArgumentException("Argument \"balance\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"balance\" is missing and does not have an android:defaultValue")
            }
            return ClosureBalanceDisputeCreateFragmentArgs(__balance)
        }
    }
}
