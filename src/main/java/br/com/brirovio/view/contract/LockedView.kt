/*
 * A locked-screen contract extending BaseNewView that shows an error, shows or hides the password,
 * and navigates back.
 */
package br.com.brirovio.view.contract

import br.com.brirovio.view.ui.base.BaseNewView

interface LockedView: BaseNewView {

    fun showError(errorMessage: String)

    fun showPassword()

    fun hidePassword()

    fun goToBackView()
}
