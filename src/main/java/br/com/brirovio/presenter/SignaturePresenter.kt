/*
 * Saves a captured signature image in the local database as a "signature" file occurrence and
 * tells the view when the save is done. saveSignature shows progress and runs the insert from save
 * on a new thread. Once the inserted row id arrives on the main thread, it navigates to checkout,
 * reports success and hides progress. Failures are logged locally and also sent through
 * ULog.backendError, tagged with the stored user phone.
 */
package br.com.brirovio.presenter

import android.util.Log
import br.com.brirovio.model.entity.db.FileOccurrenceEntity
import br.com.brirovio.model.entity.ui.RouteData
import br.com.brirovio.model.service.AppDatabase
import br.com.brirovio.model.service.ULog
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.view.contract.SignatureView
import rx.Observable
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class SignaturePresenter(
    var db: AppDatabase,
    var view: SignatureView
) {

    var compositeSubscription: CompositeSubscription =
        CompositeSubscription()

    fun saveSignature(signature: ByteArray, routeData: RouteData) {
        Log.d("SIGNATURE", "Call save $routeData")
        view.showProgress()
        // The subscription is added to compositeSubscription, which this presenter never
        // unsubscribes, so the save runs to completion.
        compositeSubscription.add(
            save(signature, routeData)
                ?.subscribeOn(Schedulers.newThread())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : Observer<Long> {
                    // The view calls run in a fixed order: navigate first, then report success,
                    // then hide progress.
                    override fun onNext(id: Long?) {
                        Log.d("SIGNATURE", "LOG --- id $id")
                        view.navigateToCheckout()
                        view.saveSuccess()
                        view.hideProgress()
                    }

                    override fun onError(e: Throwable) {
                        Log.d("BRIROVIO", "Error save signature on db ${e.message}")
                        ULog.backendError(BrirovioSharedPref.userPhone, "Error save signature on db ${e.message}")
                    }

                    override fun onCompleted() {

                    }
                })
        )
    }

    /**
     * The route, address and job ids and isFinished are copied from routeData as they are, nulls
     * included, so a later lookup by route and address or by job id can find this row.
     */
    private fun save(signature: ByteArray, routeData: RouteData): Observable<Long> = Observable.create {

        try {
            val entity = FileOccurrenceEntity(
                routeData.routeId,
                routeData.addressId,
                routeData.jobId,
                "signature",
                signature,
                routeData.isFinished
            )
            // The insert's return value is emitted as the only item; the view receives it only as
            // a signal to move on.
            val id = db.routeCheckoutDAO().insertFileOccurrence(entity)
            Log.d("OFFLINEOFFLINE", "LOG -- create signature route ${routeData.routeId} address ${routeData.addressId} job ${routeData.jobId} isFinished ${routeData.isFinished} id $id")
            it.onNext(id)
            it.onCompleted()

        } catch (e: Exception) {
            it.onError(e)
        }
    }
}
