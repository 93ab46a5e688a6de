/*
 * Gives the splash-to-sign-in navigation action as argument-free NavDirections; the private
 * constructor blocks instances.
 */
package br.com.brirovio.view.ui.fragment.signin

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import br.com.brirovio.R

class SignInSplashFragmentDirections private constructor() {
  companion object {
    fun gotoSignIn(): NavDirections = ActionOnlyNavDirections(R.id.gotoSignIn)
  }
}
