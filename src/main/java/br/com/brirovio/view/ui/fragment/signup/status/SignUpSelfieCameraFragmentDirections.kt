package br.com.brirovio.view.ui.fragment.signup.status

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import br.com.brirovio.R

/**
 * Holds no state; only the companion factory is meant to be used.
 */
class SignUpSelfieCameraFragmentDirections private constructor() {
  /**
   * Only the action id is carried; ActionOnlyNavDirections gives an empty argument bundle.
   */
  companion object {
    /**
     * Carries no arguments; the status manager reloads the sign-up state itself.
     */
    fun navigateToStatusManager(): NavDirections =
        ActionOnlyNavDirections(R.id.navigateToStatusManager)
  }
}
