/*
 * Defines the view and presenter pair for the occurrence screen. The presenter loads occurrences,
 * reacts to selection and sending, and receives step results by sequence number. The view renders
 * loading state, the occurrence list, errors and step layouts, and ends the flow.
 */
package br.com.brirovio.view.ui.activity.occurrence

import br.com.brirovio.model.entity.api.renew.TransitionPropertie
import br.com.brirovio.model.entity.ui.TransitionStatusResponse
import br.com.brirovio.view.business.transitions.TransitionsBusinessContract

interface OccurrenceContract {

    /**
     * Also inherits the step screens from TransitionsBusinessContract.View.
     */
    interface View : TransitionsBusinessContract.View {

        fun showError(message: String)

        fun showTransitions(ocurrencies: List<String>)

        fun showShimmerProgress()

        fun hideShimmerProgress()

        fun enableSendButton(isEnabled: Boolean)

        /**
         * A null response means there is no locked screen to open.
         */
        fun finishCollect(response: TransitionStatusResponse?)

        fun errorJob()

        fun goBackToRouteInProgress()

        fun showTransitionsLayout(isVisible: Boolean)

        fun showOccurenciesLayout(isVisible: Boolean)
    }

    interface Presenter {
        fun loadOcurrences()

        fun occurrencySelected(position: Int)

        fun commentTextChanged(text: String)

        fun sendOccurrencyButtonClicked(item: String)

        /**
         * value holds either typed or chosen text or an absolute file path, depending on the step.
         */
        fun transitionResult(sequence: Int, value: String)

        fun transitionArrayResult(
            sequence: Int,
            properties: ArrayList<TransitionPropertie>,
            values: ArrayList<String>
        )

    }
}
