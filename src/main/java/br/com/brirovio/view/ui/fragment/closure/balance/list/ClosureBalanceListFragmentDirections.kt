/*
 * Builds the navigation request from this list to the details screen for a single balance.
 * gotoClosureBalanceDetails wraps the balance in a private NavDirections that pairs the
 * gotoClosureBalanceDetails action id with an arguments bundle. The private constructor leaves the
 * companion factory as the only entry point.
 */
package br.com.brirovio.view.ui.fragment.closure.balance.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import br.com.brirovio.R
import br.com.brirovio.model.entity.api.ClosureBalance
import java.io.Serializable

class ClosureBalanceListFragmentDirections private constructor() {
    private data class GotoClosureBalanceDetails(
        val balance: ClosureBalance
    ) : NavDirections {
        override val actionId: Int get() = R.id.gotoClosureBalanceDetails

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val __outBundle = Bundle()
            if (Parcelable::class.java.isAssignableFrom(ClosureBalance::class.java)) {
                __outBundle.putParcelable("balance", this.balance as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ClosureBalance::class.java)) {
                __outBundle.putSerializable("balance", this.balance as Serializable)
            } else {
                throw UnsupportedOperationException(ClosureBalance::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return __outBundle
        }
    }

    companion object {
        fun gotoClosureBalanceDetails(balance: ClosureBalance): NavDirections =
                GotoClosureBalanceDetails(balance)
    }
}
