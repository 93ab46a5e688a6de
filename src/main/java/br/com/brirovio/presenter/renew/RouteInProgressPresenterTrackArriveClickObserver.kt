/*
 * Observes the arrived-time submission but ignores both the response and completion. Only HTTP
 * failures are logged through ULog, with the user's phone and status code; other errors are
 * dropped.
 */
package br.com.brirovio.presenter.renew

import br.com.brirovio.model.entity.ui.ArrivedTimeStatusResponse
import br.com.brirovio.model.service.ULog
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import retrofit2.HttpException
import rx.Observer

internal class TrackArriveClickObserver() : Observer<ArrivedTimeStatusResponse> {
    override fun onCompleted() {
    }

    override fun onNext(response: ArrivedTimeStatusResponse) {
    }

    override fun onError(error: Throwable?) {
        if (error is HttpException) {
            ULog.send("arrivedTime", BrirovioSharedPref.userPhone, "Erro ao enviar arrivedTime, code: ${error.code()}")
        }
    }

}
