/*
 * Supplies navigation directions from the sign-in screen; gotoForgotPasswordPhone wraps an action
 * ID with no arguments.
 */
package br.com.brirovio.view.ui.fragment.signin

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import br.com.brirovio.R

class SignInLoginFragmentDirections private constructor() {
    companion object {
        fun gotoForgotPasswordPhone(): NavDirections = ActionOnlyNavDirections(R.id.gotoForgotPasswordPhone)
    }
}
