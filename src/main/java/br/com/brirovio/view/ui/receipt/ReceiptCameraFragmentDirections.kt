/*
 * Supplies the argument-free navigation action from the receipt camera screen to the resend
 * receipt screen. The private constructor leaves the companion function as the only entry point.
 */
package br.com.brirovio.view.ui.receipt

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import br.com.brirovio.R

class ReceiptCameraFragmentDirections private constructor() {
  companion object {
    fun actionReceiptCameraFragmentToResendReceiptFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_receiptCameraFragment_to_resendReceiptFragment)
  }
}
