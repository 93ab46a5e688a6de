/*
 * Binds the e-mail entry sign-up layout, a NestedScrollView holding one TextInputLayout and one
 * Button, into an object with typed references to both. inflate builds
 * R.layout.fragment_sign_up_initial_email_input and passes its root to bind. bind checks the
 * input, then the button, and throws a NullPointerException naming the first one it cannot find.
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

public final class FragmentSignUpInitialEmailInputBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The wrapper layout, not the text field itself; the entered text is read through its inner
   * EditText.
   */
  @NonNull
  public final TextInputLayout signUpEmailInput;

  @NonNull
  public final Button signUpEmailNext;

  private FragmentSignUpInitialEmailInputBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputLayout signUpEmailInput, @NonNull Button signUpEmailNext) {
    this.rootView = rootView;
    this.signUpEmailInput = signUpEmailInput;
    this.signUpEmailNext = signUpEmailNext;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpInitialEmailInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpInitialEmailInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so bind receives the layout root; attaching follows only on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sign_up_initial_email_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpInitialEmailInputBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Checked before the button, so if both are missing the message names signUpEmailInput.
      id = R.id.signUpEmailInput;
      TextInputLayout signUpEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (signUpEmailInput == null) {
        break missingId;
      }

      id = R.id.signUpEmailNext;
      Button signUpEmailNext = ViewBindings.findChildViewById(rootView, id);
      if (signUpEmailNext == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a NestedScrollView and throws ClassCastException
      // otherwise.
      return new FragmentSignUpInitialEmailInputBinding((NestedScrollView) rootView,
          signUpEmailInput, signUpEmailNext);
    }
    // id still holds the failed lookup's ID, turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
