/*
 * Base class for sign-up fragments, giving a header image that subclasses can override.
 */
package br.com.brirovio.view.ui.fragment.signup

import br.com.brirovio.R
import br.com.brirovio.view.ui.BrirovioFragment

open class BaseSignUpFragment : BrirovioFragment() {

    open val headerImage = R.drawable.driver_register_truck


}
