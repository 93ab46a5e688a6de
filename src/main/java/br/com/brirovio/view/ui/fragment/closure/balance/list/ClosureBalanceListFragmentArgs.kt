/*
 * Holds the two arguments this screen requires, balance and title, and converts them to and from a
 * Bundle. toBundle writes under the keys "balance" and "title" and fromBundle reads the same keys,
 * so those strings must match on both sides. fromBundle throws IllegalArgumentException when
 * either argument is absent or null, so a returned instance always has both.
 */
package br.com.brirovio.view.ui.fragment.closure.balance.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import br.com.brirovio.model.entity.api.ClosureBalance
import java.io.Serializable

@Suppress("unused")
data class ClosureBalanceListFragmentArgs(
    val balance: ClosureBalance,

    val title: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val __outBundle = Bundle()
        // The branch is chosen from the ClosureBalance class, not the instance. Parcelable is
        // tried first, Serializable second, and any other type throws.
        if (Parcelable::class.java.isAssignableFrom(ClosureBalance::class.java)) {
            __outBundle.putParcelable("balance", this.balance as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ClosureBalance::class.java)) {
            __outBundle.putSerializable("balance", this.balance as Serializable)
        } else {
            throw UnsupportedOperationException(ClosureBalance::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        __outBundle.putString("title", this.title)
        return __outBundle
    }

    companion object {
        @JvmStatic
        @Suppress("CAST_NEVER_SUCCEEDS")
        fun fromBundle(bundle: Bundle): ClosureBalanceListFragmentArgs {
            // Sets the class loader so that a parcelled ClosureBalance can be rebuilt with the
            // app's classes.
            bundle.classLoader = ClosureBalanceListFragmentArgs::class.java.classLoader
            val __balance : ClosureBalance?
            if (bundle.containsKey("balance")) {
                if (Parcelable::class.java.isAssignableFrom(ClosureBalance::class.java) ||
                        Serializable::class.java.isAssignableFrom(ClosureBalance::class.java)) {
                    // get returns whichever form was stored. The cast is to a nullable type so
                    // that a stored null reaches the check below instead of failing here.
                    __balance = bundle.get("balance") as ClosureBalance?
                } else {
                    throw UnsupportedOperationException(ClosureBalance::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__balance == null) {
                    throw IllegalArgumentException("Argument \"balance\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"balance\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            return ClosureBalanceListFragmentArgs(__balance, __title)
        }
    }
}
