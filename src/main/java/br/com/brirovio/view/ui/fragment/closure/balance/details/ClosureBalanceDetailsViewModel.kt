/*
 * Forwards an id to service.api through two suspend calls: one fetches a balance's dispute
 * entries, and the other accepts a dispute and returns the raw response body.
 */
package br.com.brirovio.view.ui.fragment.closure.balance.details

import br.com.brirovio.model.entity.api.ClosureBalanceDispute
import br.com.brirovio.view.ui.BrirovioViewModel
import okhttp3.ResponseBody

class ClosureBalanceDetailsViewModel : BrirovioViewModel() {
    suspend fun getDetails(id: Long): List<ClosureBalanceDispute> = service.api.getBalanceDisputeDetails(id)
    suspend fun acceptDispute(id: Long): ResponseBody = service.api.acceptDispute(id)
}
