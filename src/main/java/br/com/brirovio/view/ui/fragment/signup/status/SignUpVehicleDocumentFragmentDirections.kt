/*
 * Builds the two argument-free actions that leave the vehicle document screen, one toward the
 * status manager and one back to its camera, each from an action id.
 */
package br.com.brirovio.view.ui.fragment.signup.status

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import br.com.brirovio.R

class SignUpVehicleDocumentFragmentDirections private constructor() {
  companion object {
    fun navigateToStatusManager(): NavDirections =
      ActionOnlyNavDirections(R.id.navigateToStatusManager)

    fun jumpToVehicleDocumentCamera(): NavDirections =
      ActionOnlyNavDirections(R.id.jumpToVehicleDocumentCamera)
  }
}
