/*
 * Screen callbacks for a password-recovery flow: progress toggling, error text, and one result
 * callback each for posting a phone, a code and a password.
 */
package br.com.brirovio.view.contract;

import br.com.brirovio.model.entity.api.forgotpassword.CodePostResponse;
import br.com.brirovio.model.entity.api.forgotpassword.PhonePostResponse;

public interface ForgotPasswordView {
    void showProgress();
    void hideProgress();
    void showError(String error);
    void onPhonePosted(PhonePostResponse response);
    void onCodePosted(CodePostResponse response);
    void onPasswordPosted();
}
