/*
 * Runs the three password-recovery requests: postPhone asks for a code, postCode validates it and
 * postPassword resets the password with a token. Each call shows progress, runs the request on a
 * new thread and delivers the result on the Android main thread to the matching view callback.
 * Every failure goes through sendError, which hides progress and shows either the server's JSON
 * "message" or a generic server error. The presenter keeps no state between steps, so their order
 * is driven entirely by the view.
 */
package br.com.brirovio.presenter

import br.com.brirovio.R
import br.com.brirovio.model.entity.api.forgotpassword.CodePost
import br.com.brirovio.model.entity.api.forgotpassword.CodePostResponse
import br.com.brirovio.model.entity.api.forgotpassword.PhonePost
import br.com.brirovio.model.entity.api.forgotpassword.PhonePostResponse
import br.com.brirovio.model.entity.api.forgotpassword.TokenPost
import br.com.brirovio.model.service.BrirovioRestService
import br.com.brirovio.util.getString
import br.com.brirovio.view.contract.ForgotPasswordView

import org.json.JSONObject

import retrofit2.HttpException

import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ForgotPasswordPresenter(val view: ForgotPasswordView) {

    /**
     * Each method builds its Observable from this service's api.
     */
    private val service = BrirovioRestService

    fun postPhone(phone: PhonePost) {
        view.showProgress()
        val callAPI = service.api.postGenerateCodeObservable(phone)
        // Work runs on a fresh thread while observeOn moves callbacks to the main thread, so view
        // methods are called on the UI thread.
        callAPI.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: Observer<PhonePostResponse>{
                    override fun onError(e: Throwable) { sendError(e) }
                    override fun onNext(response: PhonePostResponse) {
                        view.hideProgress()
                        view.onPhonePosted(response)
                    }
                    // Progress is hidden in onNext or sendError, so completion needs no handling.
                    override fun onCompleted() { }
                })
    }

    fun postCode(codePost: CodePost){
        view.showProgress()
        val callAPI = service.api.postValidateCodeObservable(codePost)
        callAPI.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: Observer<CodePostResponse>{
                    override fun onError(e: Throwable) { sendError(e) }
                    override fun onNext(response: CodePostResponse) {
                        view.hideProgress()
                        view.onCodePosted(response)
                    }
                    override fun onCompleted() { }
                })
    }

    fun postPassword(body: TokenPost){
        view.showProgress()
        val callAPI = service.api.postResetPasswordObservable(body)
        callAPI.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: Observer<Void>{
                    override fun onError(e: Throwable) { sendError(e) }
                    // The reset returns no usable value; the arrival of onNext alone marks
                    // success.
                    override fun onNext(t: Void?) {
                        view.hideProgress()
                        view.onPasswordPosted()
                    }
                    override fun onCompleted() { }
                })
    }

    private fun sendError(e: Throwable) {
        e.printStackTrace()
        view.hideProgress()
        try {
            // A non-HTTP failure such as a dropped connection fails this cast and falls to the
            // generic message, as do an empty body (invalid JSON) and a body without "message".
            val httpException = e as HttpException
            val bodyError = httpException.response()?.errorBody()?.string() ?: ""
            val jObjError = JSONObject(bodyError)
            view.showError(jObjError.getString("message"))
        } catch (e: Exception) {
            view.showError(getString(R.string.error_server))
        }
    }
}
