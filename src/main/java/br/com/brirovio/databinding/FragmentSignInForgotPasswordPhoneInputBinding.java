/*
 * Inflates the forgot-password phone-entry layout and holds its LinearLayout root, a
 * MaterialButton and a TextInputLayout. Both inflate overloads finish in bind. bind looks up the
 * button, then the input, and yields a binding only when both are present. Otherwise it throws
 * with the first missing view's resource name.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentSignInForgotPasswordPhoneInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton signInForgotPasswordPhoneContinue;

  @NonNull
  public final TextInputLayout signInForgotPasswordPhoneInput;

  private FragmentSignInForgotPasswordPhoneInputBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton signInForgotPasswordPhoneContinue,
      @NonNull TextInputLayout signInForgotPasswordPhoneInput) {
    this.rootView = rootView;
    this.signInForgotPasswordPhoneContinue = signInForgotPasswordPhoneContinue;
    this.signInForgotPasswordPhoneInput = signInForgotPasswordPhoneInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInForgotPasswordPhoneInputBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInForgotPasswordPhoneInputBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false prevents attachment during inflation and parent only provides LayoutParams. With
    // attachToParent true, the add below requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_sign_in_forgot_password_phone_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInForgotPasswordPhoneInputBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching. If signInForgotPasswordPhoneContinue is absent, the
    // break leaves id at that value and the input lookup never runs.
    missingId: {
      id = R.id.signInForgotPasswordPhoneContinue;
      MaterialButton signInForgotPasswordPhoneContinue = ViewBindings.findChildViewById(rootView, id);
      if (signInForgotPasswordPhoneContinue == null) {
        break missingId;
      }

      id = R.id.signInForgotPasswordPhoneInput;
      TextInputLayout signInForgotPasswordPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (signInForgotPasswordPhoneInput == null) {
        break missingId;
      }

      // The cast depends on the root element being a LinearLayout; a different root throws
      // ClassCastException.
      return new FragmentSignInForgotPasswordPhoneInputBinding((LinearLayout) rootView,
          signInForgotPasswordPhoneContinue, signInForgotPasswordPhoneInput);
    }
    // Reached only via a break. Resolves the int id to a resource name so the exception names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
