/*
 * Supplies the single argument-free navigation action out of the selfie screen, built from its
 * action id.
 */
package br.com.brirovio.view.ui.fragment.signup.status

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import br.com.brirovio.R

class SignUpSelfieFragmentDirections private constructor() {
  companion object {
    fun navigateToSelfieCamera(): NavDirections =
        ActionOnlyNavDirections(R.id.navigateToSelfieCamera)
  }
}
