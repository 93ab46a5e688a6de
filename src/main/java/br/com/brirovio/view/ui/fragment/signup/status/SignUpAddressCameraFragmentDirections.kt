/*
 * Builds the single navigation action, with no arguments, that leads from the residence camera to
 * the address screen.
 */
package br.com.brirovio.view.ui.fragment.signup.status

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import br.com.brirovio.R

class SignUpAddressCameraFragmentDirections private constructor() {
  companion object {
    fun navigateToAddress(): NavDirections = ActionOnlyNavDirections(R.id.navigateToAddress)
  }
}
