/*
 * Holds the single navigation action, with no arguments, that leads from the bank screen to the
 * status manager.
 */
package br.com.brirovio.view.ui.fragment.signup.status

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import br.com.brirovio.R

class SignUpBankFragmentDirections private constructor() {
  companion object {
    fun navigateToStatusManager(): NavDirections =
        ActionOnlyNavDirections(R.id.navigateToStatusManager)
  }
}
