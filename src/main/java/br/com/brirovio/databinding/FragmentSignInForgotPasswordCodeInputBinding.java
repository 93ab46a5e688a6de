/*
 * Inflates the forgot-password code-entry layout and holds its LinearLayout root, a MaterialButton
 * and a TextInputLayout. Both inflate overloads end in bind. bind finds the two children by id,
 * button first, and returns a binding only when both exist. If one is missing, it throws with that
 * view's resource name.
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

public final class FragmentSignInForgotPasswordCodeInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton signInForgotPasswordCodeContinue;

  @NonNull
  public final TextInputLayout signInForgotPasswordCodeInput;

  private FragmentSignInForgotPasswordCodeInputBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton signInForgotPasswordCodeContinue,
      @NonNull TextInputLayout signInForgotPasswordCodeInput) {
    this.rootView = rootView;
    this.signInForgotPasswordCodeContinue = signInForgotPasswordCodeContinue;
    this.signInForgotPasswordCodeInput = signInForgotPasswordCodeInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInForgotPasswordCodeInputBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInForgotPasswordCodeInputBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only shapes LayoutParams. The explicit add below happens
    // when attachToParent is true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sign_in_forgot_password_code_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInForgotPasswordCodeInputBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first. If the button is missing, the input is never searched and id
    // stays at R.id.signInForgotPasswordCodeContinue.
    missingId: {
      id = R.id.signInForgotPasswordCodeContinue;
      MaterialButton signInForgotPasswordCodeContinue = ViewBindings.findChildViewById(rootView, id);
      if (signInForgotPasswordCodeContinue == null) {
        break missingId;
      }

      id = R.id.signInForgotPasswordCodeInput;
      TextInputLayout signInForgotPasswordCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (signInForgotPasswordCodeInput == null) {
        break missingId;
      }

      // The cast requires the root element to be a LinearLayout; any other type throws
      // ClassCastException.
      return new FragmentSignInForgotPasswordCodeInputBinding((LinearLayout) rootView,
          signInForgotPasswordCodeContinue, signInForgotPasswordCodeInput);
    }
    // Entered only from a break. Reports the missing view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
