/*
 * Inflates the forgot-password new-password layout and holds its LinearLayout root, two
 * TextInputLayouts and a MaterialButton. Both inflate overloads go through bind. bind searches for
 * the confirm field, the input field and the button in that order. It builds the binding only if
 * all three are found, and otherwise throws naming the first absent id.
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

public final class FragmentSignInForgotPasswordNewPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout signInForgotPasswordConfirm;

  @NonNull
  public final TextInputLayout signInForgotPasswordInput;

  @NonNull
  public final MaterialButton signInForgotPasswordNewPasswordContinue;

  /**
   * Private, so instances exist only after bind has found every view; none of the final fields can
   * be null.
   */
  private FragmentSignInForgotPasswordNewPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout signInForgotPasswordConfirm,
      @NonNull TextInputLayout signInForgotPasswordInput,
      @NonNull MaterialButton signInForgotPasswordNewPasswordContinue) {
    this.rootView = rootView;
    this.signInForgotPasswordConfirm = signInForgotPasswordConfirm;
    this.signInForgotPasswordInput = signInForgotPasswordInput;
    this.signInForgotPasswordNewPasswordContinue = signInForgotPasswordNewPasswordContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInForgotPasswordNewPasswordBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Standalone inflation: no parent, no attachment and no container LayoutParams on the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInForgotPasswordNewPasswordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. parent is used only for LayoutParams, and attaching below with
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sign_in_forgot_password_new_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInForgotPasswordNewPasswordBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the value at a break names the first missing view. For
    // example, if signInForgotPasswordConfirm is found but signInForgotPasswordInput is not, id is
    // R.id.signInForgotPasswordInput and the button is not looked up.
    missingId: {
      id = R.id.signInForgotPasswordConfirm;
      TextInputLayout signInForgotPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (signInForgotPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.signInForgotPasswordInput;
      TextInputLayout signInForgotPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (signInForgotPasswordInput == null) {
        break missingId;
      }

      id = R.id.signInForgotPasswordNewPasswordContinue;
      MaterialButton signInForgotPasswordNewPasswordContinue = ViewBindings.findChildViewById(rootView, id);
      if (signInForgotPasswordNewPasswordContinue == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root type throws ClassCastException
      // here.
      return new FragmentSignInForgotPasswordNewPasswordBinding((LinearLayout) rootView,
          signInForgotPasswordConfirm, signInForgotPasswordInput,
          signInForgotPasswordNewPasswordContinue);
    }
    // Runs only after a break. Translates the saved id into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
