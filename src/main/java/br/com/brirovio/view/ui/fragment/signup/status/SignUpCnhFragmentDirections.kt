/*
 * Supplies the argument-free navigation actions from the CNH sign-up screen, to the status manager
 * or to the CNH camera. Each wraps only an action id.
 */
package br.com.brirovio.view.ui.fragment.signup.status

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import br.com.brirovio.R

class SignUpCnhFragmentDirections private constructor() {
    companion object {
        fun navigateToStatusManager(): NavDirections = ActionOnlyNavDirections(R.id.navigateToStatusManager)

        fun jumpToCNHCamera(): NavDirections = ActionOnlyNavDirections(R.id.jumpToCNHCamera)
    }
}
