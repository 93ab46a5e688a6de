/*
 * Fetches one closure's balances by id with a suspending call to service.api, so callers must run
 * it from a coroutine.
 */
package br.com.brirovio.view.ui.fragment.closure.details

import br.com.brirovio.model.entity.api.ClosureBalance
import br.com.brirovio.view.ui.BrirovioViewModel

class ClosureDetailsViewModel : BrirovioViewModel() {

    suspend fun getClosureBalances(closureId: Long): List<ClosureBalance> =
        service.api.getClosureBalances(closureId)

}
