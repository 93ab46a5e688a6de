/*
 * Binds the e-mail confirmation sign-up layout, a NestedScrollView holding one TextInputLayout and
 * two Buttons, into an object with typed references to them. inflate builds
 * R.layout.fragment_sign_up_initial_email_confirm and hands its root to bind. bind checks the
 * input first, then the next button, then the resend button, and throws a NullPointerException
 * naming the first that is absent. Each returned instance therefore has all three references
 * non-null.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

import com.google.android.material.textfield.TextInputLayout;

public final class FragmentSignUpInitialEmailConfirmBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Refers to the TextInputLayout wrapper, not the text field inside it; the inner field is
   * reached through the wrapper, for example with getEditText.
   */
  @NonNull
  public final TextInputLayout signUpEmailConfirmInput;

  @NonNull
  public final Button signUpEmailConfirmNext;

  @NonNull
  public final Button signUpEmailConfirmResend;

  private FragmentSignUpInitialEmailConfirmBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputLayout signUpEmailConfirmInput,
      @NonNull Button signUpEmailConfirmNext, @NonNull Button signUpEmailConfirmResend) {
    this.rootView = rootView;
    this.signUpEmailConfirmInput = signUpEmailConfirmInput;
    this.signUpEmailConfirmNext = signUpEmailConfirmNext;
    this.signUpEmailConfirmResend = signUpEmailConfirmResend;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpInitialEmailConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpInitialEmailConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root, not parent, is returned for bind; if attachToParent is
    // true, parent must be non-null or addView below throws.
    View root = inflater.inflate(R.layout.fragment_sign_up_initial_email_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpInitialEmailConfirmBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Order decides what gets reported: if the input is present but both buttons are missing,
      // the message names signUpEmailConfirmNext, not the resend button.
      id = R.id.signUpEmailConfirmInput;
      TextInputLayout signUpEmailConfirmInput = ViewBindings.findChildViewById(rootView, id);
      if (signUpEmailConfirmInput == null) {
        break missingId;
      }

      id = R.id.signUpEmailConfirmNext;
      Button signUpEmailConfirmNext = ViewBindings.findChildViewById(rootView, id);
      if (signUpEmailConfirmNext == null) {
        break missingId;
      }

      id = R.id.signUpEmailConfirmResend;
      Button signUpEmailConfirmResend = ViewBindings.findChildViewById(rootView, id);
      if (signUpEmailConfirmResend == null) {
        break missingId;
      }

      // All three lookups succeeded; the cast requires the layout's root to be a NestedScrollView.
      return new FragmentSignUpInitialEmailConfirmBinding((NestedScrollView) rootView,
          signUpEmailConfirmInput, signUpEmailConfirmNext, signUpEmailConfirmResend);
    }
    // Reports the failed ID by resource name in the package:type/entry form, for example
    // "<package>:id/signUpEmailConfirmResend".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
