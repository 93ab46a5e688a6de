/*
 * Supplies the single argument-free action from the emergency contacts screen to the selfie step.
 * It wraps only its action id.
 */
package br.com.brirovio.view.ui.fragment.signup.status

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import br.com.brirovio.R

class SignUpEmergencyContactsFragmentDirections private constructor() {
    companion object {
        fun navigateToSelfie(): NavDirections = ActionOnlyNavDirections(R.id.navigateToSelfie)
    }
}
