/*
 * Provides the two navigation actions used by the address screen, neither with arguments. One goes
 * to the status manager and the other to the residence-proof camera.
 */
package br.com.brirovio.view.ui.fragment.signup.status

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import br.com.brirovio.R

class SignUpAddressFragmentDirections private constructor() {
  companion object {
    fun navigateToStatusManager(): NavDirections =
        ActionOnlyNavDirections(R.id.navigateToStatusManager)

    fun jumpToSignUpAddressCamera(): NavDirections =
        ActionOnlyNavDirections(R.id.jumpToSignUpAddressCamera)
  }
}
