/*
 * Runs the route detail screen: loads one route by id and lets the driver accept, start or refuse
 * it. Each action shows progress, runs its request off the main thread, reports on the main thread
 * and adds its subscription to the shared CompositeSubscription. onStop unsubscribes that
 * subscription and onResume replaces it. Error handling differs per action. Accept and refuse read
 * a "message" field from an HTTP error body, start turns a 403 body into an Error object, and
 * loading sends the view back to the route list on any failure. A successful start also clears the
 * stored checkout transitions in the local database.
 */
package br.com.brirovio.presenter;

import android.util.Log;

import br.com.brirovio.model.entity.api.ListRouteDetail;
import br.com.brirovio.model.entity.api.Vehicle;
import br.com.brirovio.model.entity.api.VehiclePut;
import br.com.brirovio.model.service.AppDatabase;
import br.com.brirovio.model.service.ULog;
import br.com.brirovio.model.service.BrirovioRestService;
import br.com.brirovio.util.sharedpref.BrirovioSharedPref;
import br.com.brirovio.view.contract.RouteDetailView;

import com.google.gson.Gson;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class RouteDetailPresenter {

    private final BrirovioRestService service = BrirovioRestService.INSTANCE;
    private final RouteDetailView view;

    private CompositeSubscription subscriptions;
    private AppDatabase db;
    private Gson gson;

    public RouteDetailPresenter(RouteDetailView view, AppDatabase db) {
        this.view = view;
        this.subscriptions = new CompositeSubscription();
        this.db = db;
        gson = new Gson();
    }

    /**
     * retry(5) resubscribes after a failure, so up to six attempts are made before onError.
     */
    public void loadRouteDetail(Long id) {
        view.showProgress();
        final Subscription subscription = service.getApi().getRouteDetail(id)
                .retry(5)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ListRouteDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        // Any HTTP status error is grouped with network failures as a connection
                        // error. Only other exceptions show the detail error, and in both cases
                        // the view then leaves the detail screen.
                        if (e instanceof SocketTimeoutException
                                || e instanceof UnknownHostException
                                || e instanceof HttpException) {
                            Log.e("ErrorDetail", String.valueOf(e.getMessage()));
                            view.connectionError();

                        } else {
                            view.errorRouteDetail();
                        }
                        view.backToRoute();
                    }

                    @Override
                    public void onNext(ListRouteDetail routeDetail) {
                        view.updateRouteDetail(routeDetail);
                        // Comments are shown only when the list is non-null and non-empty.
                        // updateRouteDetail runs first in every case.
                        if(routeDetail.getData().getRoute().getComments() != null && !routeDetail.getData().getRoute().getComments().isEmpty()){
                            view.showComments(routeDetail.getData().getRoute().getComments());
                        }
                        view.hideProgress();
                    }
                });
        subscriptions.add(subscription);
    }

    public void acceptRoute(final Long id, Vehicle vehicle) {
        view.showProgress();

        // The plain accept is the default. It is replaced by the vehicle variant when the vehicle
        // has a name, a plate or an id other than 1. For example, name "", plate "" and id 1 keep
        // the plain call, while id 2 sends a VehiclePut carrying 2. The vehicle and its name and
        // plate must be non-null.
        Observable<Void> observable = service.getApi().acceptRoute(id);
        if(!vehicle.getName().isEmpty() || !vehicle.getPlate().isEmpty() || vehicle.getId() != 1){
            observable = service.getApi().acceptRouteVehicle(id, new VehiclePut(vehicle.getId()));
        }

        // retry(5) resubscribes to whichever call was chosen, so a failing accept is sent up to
        // six times.
        final Subscription subscription = observable
                .retry(5)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();

                        if (e instanceof SocketTimeoutException || e instanceof UnknownHostException) {
                            view.connectionError();
                        } else {
                            JSONObject jObjError = null;
                            String message = "";
                            try {
                                // Only an HttpException carries an error body; for any other error
                                // or if the body cannot be read or parsed,
                                // the message stays empty and the view still gets errorAccepted.
                                jObjError = new JSONObject(e instanceof HttpException ? ((HttpException) e).response().errorBody().string() : "{}");

                                // A message key that is missing, null or empty leaves the message
                                // as the empty string.
                                if(jObjError.has("message") && !jObjError.isNull("message") && jObjError.getString("message").length()>0){
                                    message = jObjError.getString("message").toString();
                                }
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            } catch (JSONException ex) {
                                ex.printStackTrace();
                            }
                            view.errorAccepted(message);
                        }
                    }

                    @Override
                    public void onNext(Void accept) {
                        view.hideProgress();
                        view.showDialogAccepted();

                    }
                });
        subscriptions.add(subscription);
    }

    public void startRoute(final Long id) {
        view.showProgress();
        final Subscription subscription =
                service.getApi().startRoute(id)
                        .retry(5)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Void>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // The error body is read once into bodyError and reused for both
                                // the backend log and the 403 branch. statusCode stays 0 for
                                // non-HTTP errors.
                                int statusCode=0;
                                String bodyError="";
                                view.hideProgress();
                                if(e instanceof HttpException){
                                    statusCode = ((HttpException) e).code();
                                    try {
                                        bodyError = ((HttpException) e).response().errorBody().string();
                                        ULog.backendError(BrirovioSharedPref.getUserPhone(), "RouteDetailPresenter - Start Route Error " + e.getMessage() + " errorBody " + bodyError);
                                    } catch (IOException ex) {
                                        ex.printStackTrace();
                                    }
                                }

                                if (e instanceof SocketTimeoutException || e instanceof UnknownHostException) {
                                    view.connectionError();
                                } else if(statusCode == 403 && !bodyError.isEmpty()){
                                    br.com.brirovio.model.entity.api.Error error = new Gson().
                                            fromJson(bodyError, br.com.brirovio.model.entity.api.Error.class);
                                    view.errorCustom(error);
                                } else {
                                    view.errorStart();
                                }
                            }

                            @Override
                            public void onNext(Void t) {
                                // Stored checkout transitions are deleted before navigation. This
                                // runs on the main thread, where onNext is delivered.
                                db.routeCheckoutDAO().deleteTransitions();
                                view.navigateToInProgress();
                                view.hideProgress();
                            }
                        });
        subscriptions.add(subscription);
    }

    /**
     * Unlike the other three requests, refusing has no retry.
     */
    public void refuseRoute(Long id) {
        view.showProgress();
        final Subscription subscription = service.getApi().refuseRoute(id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        if (e instanceof SocketTimeoutException || e instanceof UnknownHostException) {
                            view.connectionError();
                        } else {
                            int statusCode=0;
                            if(e instanceof HttpException){
                                statusCode = ((HttpException) e).code();
                            }
                            // A 402 means the route was already refused and is reported without
                            // reading the body. Other errors go through the same message
                            // extraction as acceptRoute.
                            if(statusCode==402){
                                view.alreadyRefused();
                            }else{
                                JSONObject jObjError = null;
                                String message = "";
                                try {
                                    jObjError = new JSONObject(e instanceof HttpException ? ((HttpException) e).response().errorBody().string() : "{}");
                                    if(jObjError.has("message") && !jObjError.isNull("message") && jObjError.getString("message").length()>0){
                                        message = jObjError.getString("message");
                                    }
                                } catch (IOException ex) {
                                    ex.printStackTrace();
                                } catch (JSONException ex) {
                                    ex.printStackTrace();
                                }
                                view.errorRefused(message);
                            }
                        }
                    }

                    @Override
                    public void onNext(Void accept) {
                        view.navigateToRefuse();
                        view.hideProgress();
                    }
                });
        subscriptions.add(subscription);
    }

    public void onStop() {
        subscriptions.unsubscribe();
    }

    public void onResume() {
        if (subscriptions.isUnsubscribed())
            subscriptions = new CompositeSubscription();
    }
}
