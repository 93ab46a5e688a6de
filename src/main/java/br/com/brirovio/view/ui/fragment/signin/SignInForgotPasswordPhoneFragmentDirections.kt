/*
 * Builds the navigation action that leads from the phone screen to the forgot-password code
 * screen, carrying the phone number.
 */
package br.com.brirovio.view.ui.fragment.signin

import android.os.Bundle

import androidx.navigation.NavDirections

import br.com.brirovio.R

class SignInForgotPasswordPhoneFragmentDirections private constructor() {
  private data class GotoForgotPasswordCode(
    val phone: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.gotoForgotPasswordCode

    /**
     * A new Bundle is built on every read, holding the phone under the key "phone".
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("phone", this.phone)
      return result
    }
  }

  companion object {
    fun gotoForgotPasswordCode(phone: String): NavDirections = 
        GotoForgotPasswordCode(phone)
  }
}
