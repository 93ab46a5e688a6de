/*
 * Wraps the contract-acceptance API call and, on success, updates the cached user in shared
 * preferences so the stored contract version matches the current one.
 */
package br.com.brirovio.view.ui.activity.contractviewer

import br.com.brirovio.model.entity.api.BaseResponse
import br.com.brirovio.model.entity.api.User
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.view.ui.BrirovioViewModel

class ContractViewerViewModel : BrirovioViewModel() {

    fun getUser() = BrirovioSharedPref.user.get()

    suspend fun acceptNewContract(): BaseResponse<Void> {
        val responseBody = service.api.acceptNewContract()

        if (responseBody.success) {
            // If the call succeeds but no user is stored, the response is returned unchanged and
            // nothing is written.
            updateUser(user = getUser() ?: return responseBody)
        }

        return responseBody
    }

    /**
     * Copies current_contract_version into personal_info.contract_version; if personal_info is
     * null it stays null and only the copied user is saved.
     */
    private fun updateUser(user: User) {
        BrirovioSharedPref.user.set(
            entity = user.copy(
                personal_info = user.personal_info?.copy(
                    contract_version = user.current_contract_version
                )
            )
        )
    }
}
