/*
 * Binds the fragment_sign_up_initial_phone_input layout to a TextInputLayout and a Next Button
 * under a NestedScrollView root. inflate builds the tree and calls bind, which looks up both views
 * by id and throws if either is absent.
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

public final class FragmentSignUpInitialPhoneInputBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Uses the same R.id.signUpPhoneInput id as the name-screen binding, but each binding searches
   * only inside its own root.
   */
  @NonNull
  public final TextInputLayout signUpPhoneInput;

  @NonNull
  public final Button signUpPhoneNext;

  private FragmentSignUpInitialPhoneInputBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputLayout signUpPhoneInput, @NonNull Button signUpPhoneNext) {
    this.rootView = rootView;
    this.signUpPhoneInput = signUpPhoneInput;
    this.signUpPhoneNext = signUpPhoneNext;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpInitialPhoneInputBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpInitialPhoneInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so that it happens only when attachToParent is true;
    // in that case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_sign_up_initial_phone_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpInitialPhoneInputBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.signUpPhoneInput;
      TextInputLayout signUpPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (signUpPhoneInput == null) {
        break missingId;
      }

      id = R.id.signUpPhoneNext;
      Button signUpPhoneNext = ViewBindings.findChildViewById(rootView, id);
      if (signUpPhoneNext == null) {
        break missingId;
      }

      // Reached only when both views are found; the cast requires a NestedScrollView root.
      return new FragmentSignUpInitialPhoneInputBinding((NestedScrollView) rootView,
          signUpPhoneInput, signUpPhoneNext);
    }
    // The phone input is checked first, so it is the one reported if both views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
