/*
 * Defines both sides of the finish-job screen. The presenter receives each step's result keyed by
 * its sequence and decides on back navigation. The view adds error, title and finish calls to the
 * transition view.
 */
package br.com.brirovio.view.ui.activity.finishjob

import br.com.brirovio.model.entity.api.renew.TransitionPropertie
import br.com.brirovio.view.business.transitions.TransitionsBusinessContract

interface FinishJobContract {

    interface Presenter {
        fun start()
        fun transitionResult(sequence: Int, value: String)
        fun transitionArrayResult(
            sequence: Int, properties: ArrayList<TransitionPropertie>,
            values: ArrayList<String>
        )

        /**
         * A false return makes the activity close itself.
         */
        fun goBackTransition(): Boolean
    }

    interface View: TransitionsBusinessContract.View {
        fun showError(message: String)
        fun showTitleBar(title: String)
        fun finishJob()
    }
}
