/*
 * Validates the phone and password, authenticates with the backend, then fetches the app
 * configuration before letting the driver in. login(phone, password) checks the fields, builds an
 * auth token and passes it to login(authHeader), which can also be called directly with a saved
 * token. On success the view stores the hash, the global driver debug flag is set and the flow
 * continues into configuration. configuration saves the fetched Configuration, then either
 * navigates to the main screen or reports that this app version is not allowed. Both requests run
 * off the main thread and report on it.
 */
package br.com.brirovio.presenter;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import br.com.brirovio.App;
import br.com.brirovio.model.entity.api.Configuration;
import br.com.brirovio.model.entity.api.User;
import br.com.brirovio.model.service.AppDatabase;
import br.com.brirovio.model.service.ULog;
import br.com.brirovio.model.service.BrirovioRestService;
import br.com.brirovio.util.sharedpref.BrirovioSharedPref;
import br.com.brirovio.util.validation.Validator;
import br.com.brirovio.util.validation.ValidatorKt;
import br.com.brirovio.view.contract.LoginView;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class LoginPresenter {

    private LoginView view;
    private CompositeSubscription subscriptions;
    private BrirovioRestService service;
    private AppDatabase db;
    private SharedPreferences sharedPreferences;

    /**
     * Set only after the phone passes all three checks.
     */
    private String phoneNumber;

    public LoginPresenter(LoginView view, AppDatabase db, SharedPreferences sharedPreferences) {
        this.view = view;
        this.subscriptions = new CompositeSubscription();
        this.db = db;
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * Checks run in order: password empty, phone empty, then phone format. Only the first one that
     * fails is reported. Both arguments must be non-null, since isEmpty is called on them.
     */
    public void login(String phoneNumber, String password) {

        if (password.isEmpty()) {
            view.passwordEmpty();
            return;
        }

        if (phoneNumber.isEmpty()) {
            view.phoneEmpty();
            return;
        }

        if(!ValidatorKt.isValid(phoneNumber, Validator.Phone.INSTANCE)){
            view.phoneInvalid();
            return;
        }


        this.phoneNumber = phoneNumber;

        // The encoded token is used as the Authorization header value for the second login
        // overload.
        String authToken = BrirovioSharedPref.encodeAuthToken(phoneNumber, password);
        login(authToken);
    }

    private void saveAuth(User auth) {
        BrirovioSharedPref.getUser().set(auth);
    }

    /**
     * An empty or null header is ignored: no progress is shown and no request is made. This
     * overload assigns service, which configuration reads later, so configuration must run only
     * after it.
     */
    public void login(final String authHeader) {
        if (!TextUtils.isEmpty(authHeader)) {
            view.showProgress();
            service = BrirovioRestService.INSTANCE;
            final Subscription subscription = service.getApi().authObservable(authHeader)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<User>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.hideProgress();
                            e.printStackTrace();
                            // Timeouts and unknown hosts become connection errors. Every other
                            // failure, including rejected credentials, becomes the generic login
                            // error.
                            if (e instanceof SocketTimeoutException || e instanceof UnknownHostException)
                                view.connectionError();
                            else {
                                view.loginError();
                            }
                        }

                        @Override
                        public void onNext(final User auth) {
                            view.saveHash(authHeader);
                            // Debug is enabled only when the user's debug field is exactly "1". A
                            // null or any other value disables it.
                            App.setDriverDebugEnabled(auth.getDebug() != null && auth.getDebug().equals("1"));
                            configuration(auth);
                        }
                    });
            subscriptions.add(subscription);
        }
    }

    private void configuration(final User user) {

        // retry(5) resubscribes after an error up to five times, so the configuration is requested
        // at most six times before onError runs.
        final Subscription subscription = service.getApi().getConfigurationObservable()
                .subscribeOn(Schedulers.newThread())
                .retry(5)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Configuration>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException || e instanceof UnknownHostException)
                            view.connectionError();
                        else {
                            view.loginError();
                            Log.e("LOGIN", String.valueOf(e.getMessage()));
                        }
                    }

                    @Override
                    public void onNext(Configuration jsonObject) {
                        // The configuration is saved before the version check, so it is stored
                        // even when the version is refused.
                        BrirovioSharedPref.getConfiguration().set(jsonObject);
                        view.hideProgress();

                        if (isVersionAllowed(jsonObject)) {
                            addUserDb(user);
                            view.createEventLogin(user.getPersonal_info().getName());
                            ULog.send(BrirovioSharedPref.getUserPhone(), "1.15.63 303");
                            view.navigateToMain();
                        } else {
                            view.versionAllowedError(jsonObject);
                        }
                    }
                });

        subscriptions.add(subscription);
    }

    /**
     * Returns true only when the configuration's allowed-versions value contains the literal
     * version string checked here.
     */
    private boolean isVersionAllowed(Configuration configuration) {
        if (configuration.getAllowedVersions().contains("1.15.63"))
            return true;
        else
            return false;
    }

    private void addUserDb(User u) {
    }

    public void onStop() {

    }

    public void onResume() {

    }

}
