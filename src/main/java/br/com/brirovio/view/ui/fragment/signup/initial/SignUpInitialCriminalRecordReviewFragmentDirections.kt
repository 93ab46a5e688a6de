/*
 * Exposes one argument-free navigation action, navigateToStatusManager, through a companion
 * factory; the private constructor stops instances from being created.
 */
package br.com.brirovio.view.ui.fragment.signup.initial

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import br.com.brirovio.R

class SignUpInitialCriminalRecordReviewFragmentDirections private constructor() {
    companion object {
        fun navigateToStatusManager(): NavDirections = ActionOnlyNavDirections(R.id.navigateToStatusManager)
    }
}
