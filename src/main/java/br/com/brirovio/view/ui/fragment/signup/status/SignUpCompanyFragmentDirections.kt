/*
 * Supplies the single argument-free action from the company sign-up screen to the status manager.
 * It wraps only its action id.
 */
package br.com.brirovio.view.ui.fragment.signup.status

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import br.com.brirovio.R

class SignUpCompanyFragmentDirections private constructor() {
    companion object {
        fun navigateToStatusManager(): NavDirections = ActionOnlyNavDirections(R.id.navigateToStatusManager)
    }
}
