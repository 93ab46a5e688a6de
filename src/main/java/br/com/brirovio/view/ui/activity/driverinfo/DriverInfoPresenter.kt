/*
 * Passes driver data changes to BrirovioRestService.api. Each suspend function wraps its string
 * argument in a request object and returns the API result unchanged. Callers must run these inside
 * a coroutine, and they receive any exception the API call throws.
 */
package br.com.brirovio.view.ui.activity.driverinfo

import br.com.brirovio.model.entity.api.forgotpassword.ChangeDriverDataResponse
import br.com.brirovio.model.entity.api.forgotpassword.CodePostChangeEmail
import br.com.brirovio.model.entity.api.forgotpassword.CodePostChangePhone
import br.com.brirovio.model.service.BrirovioRestService
import okhttp3.ResponseBody

class DriverInfoPresenter {
    private val service = BrirovioRestService

    /** Request a change of the driver's email or telephone number
     **/
    suspend fun changeEmail(email: String) =
        service.api.postChangeDriverEmail(CodePostChangeEmail(email))

    suspend fun changePhone(phone: String) =
        service.api.postChangeDriverPhone(CodePostChangePhone(phone))

    /** Confirm new data (email and telephone number)
     **/
    suspend fun putDriverEmail(code: String) =
        service.api.putDriverEmail(ChangeDriverDataResponse(code))

    /**
     * Both confirmation calls wrap the code in the same ChangeDriverDataResponse type.
     */
    suspend fun putDriverPhone(code: String) =
        service.api.putDriverPhone(ChangeDriverDataResponse(code))
}
