/*
 * Registers the device's push token with the backend and loads the route offers shown to the
 * driver. sendToken posts the stored Firebase token and only logs the outcome. loadRouteOffer
 * requests the offers as a full Retrofit Response, so HTTP error codes arrive in onNext, while
 * onError handles only transport and other failures. A non-empty list is pushed to the view and
 * kept in routeOffers. The CompositeSubscription is unsubscribed in onStop and replaced in
 * onResume.
 */
package br.com.brirovio.presenter;

import android.util.Log;

import br.com.brirovio.model.entity.api.ListRouteOffer;
import br.com.brirovio.model.entity.api.Token;
import br.com.brirovio.model.service.BrirovioRestService;
import br.com.brirovio.util.sharedpref.BrirovioSharedPref;
import br.com.brirovio.view.contract.RouteOfferView;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Response;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class RouteOfferPresenter {

    private final RouteOfferView view;

    private final BrirovioRestService service = BrirovioRestService.INSTANCE;
    private Integer countUpdate;

    private CompositeSubscription subscriptions;

    private ListRouteOffer routeOffers;

    public RouteOfferPresenter(RouteOfferView view) {

        this.view = view;
        this.subscriptions = new CompositeSubscription();
    }

    public void sendToken() {
        // Falls back to "" when no token has been stored, and that value is still sent.
        final String auth = BrirovioSharedPref.getFirebaseToken().get("");
        Log.e("TOKENSHARED", "Token carregado");
        Token token = new Token();
        token.setToken(auth);

        // retry(1) allows one resubscription, so there are at most two send attempts. Failures are
        // only logged and the view is never told.
        final Subscription subscription = service.getApi().sendToken(token)
                .retry(1)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("TOKENSHAREDERROR", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(Void accept) {
                        Log.e("TOKENSHAREDOK", "Enviado!");
                    }
                });
        subscriptions.add(subscription);

    }

    public void loadRouteOffer() {

        view.showProgress();

        Log.d("LOADROUTE", "LOG -------------- loadRoute RouteOffer");

        countUpdate = 1;

        final Subscription subscription = service.getApi().getRouteOffer()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<ListRouteOffer>>() {
                               @Override
                               public void onCompleted() {

                               }

                               // Only timeouts and unknown hosts are reported. Other failures just
                               // hide the progress indicator and leave the list as it was.
                               @Override
                               public void onError(Throwable e) {
                                   e.printStackTrace();
                                   view.hideProgress();
                                   if (e instanceof SocketTimeoutException || e instanceof UnknownHostException)
                                       view.connectionError();
                               }

                               @Override
                               public void onNext(Response<ListRouteOffer> response) {
                                   // Progress is hidden before any branch, so every response
                                   // outcome stops it.
                                   view.hideProgress();
                                   final ListRouteOffer listRouteOffer = response.body();

                                   // A 204 response, a null data list or an empty data list all
                                   // clear the list and hide the filter. A failed response has no
                                   // body: the list is kept and the load error is shown.
                                   if (!response.isSuccessful()) {
                                       view.errorRouteOffer();
                                   } else if (response.code() == 204 || listRouteOffer.getData() == null || listRouteOffer.getData().isEmpty()) {
                                       view.clearAdapter();
                                       view.hideFilter();
                                   } else {
                                       view.updateRouteOffer(listRouteOffer);
                                       setRouteOffers(listRouteOffer);
                                   }
                               }
                           }
                );

        subscriptions.add(subscription);

    }



    /**
     * Holds the last non-empty offer list. Empty or failed responses leave the previous value in
     * place.
     */
    private void setRouteOffers(ListRouteOffer routeOffers) {
        this.routeOffers = routeOffers;
    }

    public void onStop() {
        subscriptions.unsubscribe();
    }

    public void onResume() {
        if (subscriptions.isUnsubscribed())
            subscriptions = new CompositeSubscription();
    }
}
