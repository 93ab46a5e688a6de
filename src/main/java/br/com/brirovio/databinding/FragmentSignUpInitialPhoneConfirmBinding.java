/*
 * Binds the fragment_sign_up_initial_phone_confirm layout to one TextInputLayout and two Buttons,
 * next and resend, under a NestedScrollView root. inflate creates the view tree and passes it to
 * bind. bind finds the three views by id in order and throws at the first one it cannot find.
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

public final class FragmentSignUpInitialPhoneConfirmBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextInputLayout signUpPhoneConfirmInput;

  @NonNull
  public final Button signUpPhoneConfirmNext;

  /**
   * Second Button, separate from the Next one; both are required, so a layout without a resend
   * control cannot be bound.
   */
  @NonNull
  public final Button signUpPhoneConfirmResend;

  private FragmentSignUpInitialPhoneConfirmBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputLayout signUpPhoneConfirmInput,
      @NonNull Button signUpPhoneConfirmNext, @NonNull Button signUpPhoneConfirmResend) {
    this.rootView = rootView;
    this.signUpPhoneConfirmInput = signUpPhoneConfirmInput;
    this.signUpPhoneConfirmNext = signUpPhoneConfirmNext;
    this.signUpPhoneConfirmResend = signUpPhoneConfirmResend;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpInitialPhoneConfirmBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent: the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpInitialPhoneConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but does not attach; the explicit addView
    // below does that only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_sign_up_initial_phone_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpInitialPhoneConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.signUpPhoneConfirmInput;
      TextInputLayout signUpPhoneConfirmInput = ViewBindings.findChildViewById(rootView, id);
      if (signUpPhoneConfirmInput == null) {
        break missingId;
      }

      id = R.id.signUpPhoneConfirmNext;
      Button signUpPhoneConfirmNext = ViewBindings.findChildViewById(rootView, id);
      if (signUpPhoneConfirmNext == null) {
        break missingId;
      }

      id = R.id.signUpPhoneConfirmResend;
      Button signUpPhoneConfirmResend = ViewBindings.findChildViewById(rootView, id);
      if (signUpPhoneConfirmResend == null) {
        break missingId;
      }

      // Built only when input, next and resend are all present; a root that is not a
      // NestedScrollView throws ClassCastException here.
      return new FragmentSignUpInitialPhoneConfirmBinding((NestedScrollView) rootView,
          signUpPhoneConfirmInput, signUpPhoneConfirmNext, signUpPhoneConfirmResend);
    }
    // If both buttons are absent, only signUpPhoneConfirmNext is named, because the lookup stops
    // at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
