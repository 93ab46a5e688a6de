/*
 * Fetches closures through the shared service API, passing the optional year straight through.
 */
package br.com.brirovio.view.ui.fragment.closure.list

import br.com.brirovio.model.entity.api.Closure
import br.com.brirovio.view.ui.BrirovioViewModel

class ClosureListViewModel : BrirovioViewModel() {

    suspend fun getClosureList(year: Int?): List<Closure> = service.api.getClosures(year)

}
