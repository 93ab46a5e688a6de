/*
 * Loads the routes awaiting the driver and pushes them to the view. The request returns a full
 * Retrofit Response, so HTTP error statuses arrive in onNext and are sorted out there. onError
 * only sees transport and other failures. onStop and onResume recycle the CompositeSubscription,
 * because an unsubscribed one would cancel every later request.
 */
package br.com.brirovio.presenter;

import android.util.Log;

import br.com.brirovio.model.entity.api.ListRouteOffer;
import br.com.brirovio.model.service.BrirovioRestService;
import br.com.brirovio.view.contract.RouteAWaitingView;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Response;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class RouteAWaitingPresenter {

    private final BrirovioRestService service = BrirovioRestService.INSTANCE;
    private final RouteAWaitingView view;
    private Integer countUpdate;
    private CompositeSubscription subscriptions;

    public RouteAWaitingPresenter(RouteAWaitingView view) {

        this.view = view;
        this.subscriptions = new CompositeSubscription();
    }

    public void loadRoute() {

        view.showProgress();

        countUpdate = 1;

        subscriptions.add(service.getApi().getRouteAwaiting()

                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<ListRouteOffer>>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Only timeouts and unknown hosts show a message. Any other failure just hides
                    // the progress indicator.
                    @Override
                    public void onError(Throwable e) {
                        Log.e("TESTE", "teste1!");
                        Log.e("TESTE", String.valueOf(e.getMessage()));
                        e.printStackTrace();
                        view.hideProgress();
                        if (e instanceof SocketTimeoutException || e instanceof UnknownHostException)
                            view.connectionError();
                    }

                    @Override
                    public void onNext(Response<ListRouteOffer> response) {
                        final ListRouteOffer listRouteOffer = response.body();
                        // 204 is checked first because Retrofit counts it as successful. It clears
                        // the list instead of updating the view with a null body.
                        if (response.code() == 204) {
                            view.hideProgress();
                            view.clearAdapter();
                        } else if (!response.isSuccessful()) {
                            view.hideProgress();
                            view.errorRoute();
                        } else {
                            view.updateRoute(listRouteOffer);
                            view.hideProgress();

                        }

                    }
                })
        );
    }

    public void onStop() {
        subscriptions.unsubscribe();
    }

    public void onResume() {
        if (subscriptions.isUnsubscribed())
            subscriptions = new CompositeSubscription();
    }
}
