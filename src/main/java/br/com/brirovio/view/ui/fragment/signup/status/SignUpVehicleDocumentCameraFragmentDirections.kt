/*
 * Provides the one argument-free action from the vehicle document camera to the vehicle document
 * screen, used after a capture is saved.
 */
package br.com.brirovio.view.ui.fragment.signup.status

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import br.com.brirovio.R

class SignUpVehicleDocumentCameraFragmentDirections private constructor() {
  companion object {
    fun navigateToVehicleDocument(): NavDirections =
        ActionOnlyNavDirections(R.id.navigateToVehicleDocument)
  }
}
