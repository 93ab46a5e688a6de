/*
 * Screen callbacks for login: validation alerts for phone and password, login and connection
 * errors, storing a returned hash, navigation on success, and a version-check failure that carries
 * the configuration.
 */
package br.com.brirovio.view.contract;

import br.com.brirovio.model.entity.api.Configuration;

public interface LoginView {
    void showProgress();
    void hideProgress();
    void loginError();
    void connectionError();
    void navigateToMain();
    void saveHash(String hash);
    void phoneEmpty();
    void phoneInvalid();
    void passwordEmpty();
    void loginInvalid();
    void createEventLogin(String device_type);
    void versionAllowedError(Configuration configResponse);
}
