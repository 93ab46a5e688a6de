/*
 * Builds the navigation action from the balance details screen to dispute creation. The companion
 * factory wraps the balance in a private NavDirections. Its actionId names the action, and its
 * arguments Bundle stores the balance under "balance", the key that
 * ClosureBalanceDisputeCreateFragmentArgs.fromBundle reads.
 */
package br.com.brirovio.view.ui.fragment.closure.balance.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import br.com.brirovio.R
import br.com.brirovio.model.entity.api.ClosureBalance
import java.io.Serializable

/**
 * The private constructor leaves the companion factory as the only way in.
 */
class ClosureBalanceDetailsFragmentDirections private constructor() {
    private data class GotoClosureBalanceDisputeCreate(val balance: ClosureBalance) : NavDirections {
        override val actionId: Int get() = R.id.gotoClosureBalanceDisputeCreate

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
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
    }

    companion object {
        fun gotoClosureBalanceDisputeCreate(balance: ClosureBalance): NavDirections = GotoClosureBalanceDisputeCreate(balance)
    }
}
