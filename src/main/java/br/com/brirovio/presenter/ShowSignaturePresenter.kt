/*
 * Looks up the most recently stored "signature" file occurrence in the local database and passes
 * it to the view. showSignature chooses a lookup by route and address when both ids are set,
 * otherwise by job id, and does nothing if neither is set. Each lookup wraps a DAO call in an
 * Observable that runs on a new thread and delivers on the main thread. Its subscription is held
 * in a shared CompositeSubscription. onStop unsubscribes that composite, and onResume replaces it,
 * because an unsubscribed CompositeSubscription at once unsubscribes anything added to it later.
 */
package br.com.brirovio.presenter

import android.util.Log
import br.com.brirovio.model.entity.db.FileOccurrenceEntity
import br.com.brirovio.model.entity.ui.RouteData
import br.com.brirovio.model.service.AppDatabase
import br.com.brirovio.view.contract.ShowSignatureView
import rx.Observable
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class ShowSignaturePresenter(
    var db: AppDatabase,
    var view: ShowSignatureView
) {

    /**
     * Shared by both getSignature overloads so that onStop can cancel any lookup still running.
     */
    var subscription : CompositeSubscription =
        CompositeSubscription()

    fun showSignature(routeData: RouteData) {
        Log.d(
            "ASSINATURAAAA",
            "LOG ----- address ${routeData.addressId} route ${routeData.routeId} job ${routeData.jobId} finished ${routeData.isFinished}"
        )
        // The route and address pair wins over the job id; for example, routeId 5, addressId 9 and
        // jobId 3 take the route lookup. In either branch isFinished must be non-null, since it is
        // force-unwrapped.
        when {
            routeData.addressId != null && routeData.routeId != null -> {
                getSignature(routeData.routeId!!, routeData.addressId!!, routeData.isFinished!!)
            }
            routeData.jobId != null -> {
                getSignature(routeData.jobId!!, routeData.isFinished!!)
            }
        }
    }


    private fun getSignature(jobId: Long, isFinished: Boolean) {
        subscription.add(
            subscriber(jobId, isFinished)
                ?.subscribeOn(Schedulers.newThread())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : Observer<FileOccurrenceEntity> {
                    override fun onNext(t: FileOccurrenceEntity?) {
                        Log.d("ASSINATURAAAA", "FileOccurrenceEntity $t")
                        // The DAO result is passed straight through, so the view gets exactly one
                        // entity per lookup.
                        view.showSignature(t!!)

                    }

                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable?) {
                    }
                })
        )
    }

    private fun getSignature(routeId: Long, addressId: Long, isFinished: Boolean) {
        subscription.add(
            subscriber(routeId, addressId, isFinished)
                ?.subscribeOn(Schedulers.newThread())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : Observer<FileOccurrenceEntity> {
                    override fun onNext(t: FileOccurrenceEntity?) {
                        Log.d("ASSINATURAAAA", "FileOccurrenceEntity $t")
                        view.showSignature(t!!)

                    }

                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable?) {
                    }
                })
        )
    }

    private fun subscriber(
        routeId: Long,
        addressId: Long,
        isFinished: Boolean
    ): Observable<FileOccurrenceEntity> = Observable.create {
        // Wrapping the DAO call sends any exception to onError rather than throwing it on the
        // worker thread; on success the stream emits one value and then completes.
        try {
            it.onNext(
                db.routeCheckoutDAO().getLastFileOccurrenceRX(
                    "signature",
                    routeId,
                    addressId,
                    isFinished
                )
            )
            it.onCompleted()
        } catch (e: Exception) {
            it.onError(e)
        }
    }

    private fun subscriber(
        jobId: Long,
        isFinished: Boolean
    ): Observable<FileOccurrenceEntity> = Observable.create {
        // Same pattern as the route lookup, but the DAO is keyed only by job id and isFinished.
        try {
            it.onNext(
                db.routeCheckoutDAO().getLastFileOccurrenceRX("signature", jobId, isFinished)
            )
            it.onCompleted()
        } catch (e: Exception) {
            it.onError(e)
        }
    }

    /**
     * After onStop the old composite is dead, so a new one is needed before further lookups can be
     * tracked.
     */
    fun onResume() {
        if (subscription.isUnsubscribed) {
            subscription = CompositeSubscription()
        }
    }

    fun onStop() {
        subscription.unsubscribe()
    }

}
