/*
 * Fetches one route's detail for the history screen, retrying failed requests, and hands the view
 * the result or the kind of error. Requests are held in a CompositeSubscription that onStop
 * cancels and onResume replaces, because a cancelled container would cancel anything added later.
 */
package br.com.brirovio.presenter;

import br.com.brirovio.model.entity.api.ListRouteDetail;
import br.com.brirovio.model.service.BrirovioRestService;
import br.com.brirovio.view.contract.HistoryDetailView;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class HistoryDetailPresenter {

    private final HistoryDetailView view;
    private final BrirovioRestService service = BrirovioRestService.INSTANCE;
    private CompositeSubscription subscriptions;

    public HistoryDetailPresenter(HistoryDetailView view) {
        this.view = view;
        subscriptions = new CompositeSubscription();
    }

    public void loadRouteDetail(Long routeId) {
        view.showProgress();
        // retry(5) resubscribes after each error, so the request can run up to six times and
        // onError sees only the last failure.
        Subscription subscription = service.getApi()
                .getRouteDetail(routeId)
                .retry(5)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ListRouteDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.hideProgress();
                        // Timeouts and DNS failures count as connection problems; anything else,
                        // including HTTP error codes, shows the generic detail error.
                        if (e instanceof SocketTimeoutException || e instanceof UnknownHostException) {
                            view.connectionError();
                        } else {
                            view.errorHistoryDetail();
                        }
                    }

                    @Override
                    public void onNext(ListRouteDetail routeDetail) {
                        view.loadHistoryDetail(routeDetail);
                        view.hideProgress();
                    }
                });

        subscriptions.add(subscription);
    }

    public void onStop() {
        subscriptions.unsubscribe();
    }

    public void onResume() {
        if (subscriptions.isUnsubscribed()) {
            subscriptions = new CompositeSubscription();
        }
    }
}
