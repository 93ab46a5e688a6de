/*
 * Builds the navigation actions that leave the closure details screen: invoice upload with a
 * Closure, and the balance list or balance details with a ClosureBalance. Each companion factory
 * returns a private NavDirections data class. Its actionId names the navigation action, and its
 * arguments getter builds a new Bundle on every read. The keys "closure", "balance" and "title"
 * are set here, along with the choice between Parcelable and Serializable storage.
 */
package br.com.brirovio.view.ui.fragment.closure.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import br.com.brirovio.R
import br.com.brirovio.model.entity.api.Closure
import br.com.brirovio.model.entity.api.ClosureBalance
import java.io.Serializable

/**
 * With a private constructor, callers can only use the companion factories; the outer class is
 * never instantiated.
 */
class ClosureDetailsFragmentDirections private constructor() {
    /**
     * Data class equality makes two of these directions equal whenever their Closure values are
     * equal.
     */
    private data class GotoClosureInvoiceUpload(val closure: Closure) : NavDirections {

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // As in ClosureDetailsFragmentArgs, the branch depends on the Closure class. A
                // class that implements neither interface fails only when arguments is read, not
                // when the direction is created.
                if (Parcelable::class.java.isAssignableFrom(Closure::class.java)) {
                    result.putParcelable("closure", this.closure as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(Closure::class.java)) {
                        throw UnsupportedOperationException(Closure::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    result.putSerializable("closure", this.closure as Serializable)
                }
                return result
            }

        override val actionId: Int
            get() = R.id.gotoClosureInvoiceUpload

    }

    private data class GotoClosureBalanceList(
        val balance: ClosureBalance,
        val title: String
    ) : NavDirections {
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The same class-based choice applies to ClosureBalance. The
                // UnsupportedOperationException is likewise deferred until navigation reads the
                // arguments.
                if (Parcelable::class.java.isAssignableFrom(ClosureBalance::class.java)) {
                    result.putParcelable("balance", this.balance as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(ClosureBalance::class.java)) {
                        throw UnsupportedOperationException(ClosureBalance::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    result.putSerializable("balance", this.balance as Serializable)
                }
                // Only the list action carries a title; the details action sends the balance
                // alone.
                result.putString("title", this.title)
                return result
            }

        override val actionId: Int
            get() = R.id.gotoClosureBalanceList
    }

    private data class GotoClosureBalanceDetails(val balance: ClosureBalance) :
        NavDirections {

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ClosureBalance::class.java)) {
                    result.putParcelable("balance", this.balance as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(ClosureBalance::class.java)) {
                        throw UnsupportedOperationException(ClosureBalance::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    result.putSerializable("balance", this.balance as Serializable)
                }
                return result
            }

        override val actionId: Int
            get() = R.id.gotoClosureBalanceDetails

    }

    companion object {
        fun gotoClosureInvoiceUpload(closure: Closure): NavDirections {
            return GotoClosureInvoiceUpload(closure)

        }

        /**
         * The return type is NavDirections, so callers see only the action id and bundle and never
         * the private class.
         */
        fun gotoClosureBalanceList(balance: ClosureBalance, title: String): NavDirections {
            return GotoClosureBalanceList(balance, title)
        }

        fun gotoClosureBalanceDetails(balance: ClosureBalance): NavDirections {
            return GotoClosureBalanceDetails(balance)

        }
    }
}
