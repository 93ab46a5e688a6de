package br.com.brirovio.view.ui.activity.orderdetail

import br.com.brirovio.model.entity.api.renew.Destination
import br.com.brirovio.model.entity.api.renew.Job
import br.com.brirovio.model.entity.api.renew.Route

/**
 * Contract between the order detail screen and OrderDetailPresenter.
 */
interface OrderDetailContract {

    interface View {
        fun showSequenceNumber(seqNumber: Int)
        fun showAddress(address: String)
        fun showReference(reference: String)
        /**
         * jobs are the destination's jobs of the shown orders grouped by order id; orderStatus is
         * a JobEntity status (SUCCESS, FAIL or NOT_CHECKED).
         */
        fun showOrderDetails(jobs: Map<Long, List<Job>>?, route: Route?, destination: Destination?, orderStatus: Int)
        fun takePhotoButtonSetting(destination: Destination)
        /**
         * textColor and bg are color resource ids, resolved by the view.
         */
        fun showStatus(text: String, textColor: Int, bg: Int)
        fun showProblemsWithJob()
    }

    interface Presenter {
        fun start()
        /**
         * After this call the view reports RESULT_OK to its caller.
         */
        fun rollbackOccurrence()
        fun occurrenceButtonClicked()
    }
}
