/*
 * Screens driven by the transitions flow. Each show call receives a sequence that the screen must
 * pass back with its answer, and showProgress reports the position among counted steps.
 */
package br.com.brirovio.view.business.transitions

import br.com.brirovio.model.entity.api.renew.TransitionPropertie
import br.com.brirovio.view.ui.base.BaseNewView

interface TransitionsBusinessContract {

    interface View : BaseNewView {
        fun showGetStringTransition(sequence: Int, title: String, hint: String, textButton: String, value: String?, isRequired: Boolean)
        fun showGetPhotoTransition(sequence: Int, title: String, identification: String)
        fun showGetOptionsTransition(sequence: Int, title: String, hint: String, textButton: String, options: ArrayList<String>, value: String?, isRequired: Boolean)
        fun showGetSignatureTransition(sequence: Int)
        fun showErrorTransition(message: String)
        /**
         * values holds only the answers already given, in group order.
         */
        fun showArrayTransition(sequence: Int, list: ArrayList<TransitionPropertie>, textButton: String, values: ArrayList<String>)
        fun showProgress(progress: Int, max: Int)
    }

}
