/*
 * Binds the fragment_sign_up_initial_password layout to two TextInputLayout fields and a Next
 * Button under a NestedScrollView root. inflate builds the tree and delegates to bind. bind
 * resolves each view by id and fails with a NullPointerException on the first one that is absent.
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

public final class FragmentSignUpInitialPasswordBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The confirm and entry fields are separate layouts with no link between them here, so any check
   * that the two entries match has to be done by the caller.
   */
  @NonNull
  public final TextInputLayout signUpPasswordConfirm;

  @NonNull
  public final TextInputLayout signUpPasswordInput;

  @NonNull
  public final Button signUpPasswordNext;

  private FragmentSignUpInitialPasswordBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputLayout signUpPasswordConfirm,
      @NonNull TextInputLayout signUpPasswordInput, @NonNull Button signUpPasswordNext) {
    this.rootView = rootView;
    this.signUpPasswordConfirm = signUpPasswordConfirm;
    this.signUpPasswordInput = signUpPasswordInput;
    this.signUpPasswordNext = signUpPasswordNext;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpInitialPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpInitialPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params only; attaching is done below when attachToParent is true,
    // which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_sign_up_initial_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpInitialPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.signUpPasswordConfirm;
      TextInputLayout signUpPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (signUpPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.signUpPasswordInput;
      TextInputLayout signUpPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (signUpPasswordInput == null) {
        break missingId;
      }

      id = R.id.signUpPasswordNext;
      Button signUpPasswordNext = ViewBindings.findChildViewById(rootView, id);
      if (signUpPasswordNext == null) {
        break missingId;
      }

      // Only runs once all three lookups have found their views; the cast assumes a
      // NestedScrollView root.
      return new FragmentSignUpInitialPasswordBinding((NestedScrollView) rootView,
          signUpPasswordConfirm, signUpPasswordInput, signUpPasswordNext);
    }
    // Converts the numeric id into its resource name so that the exception message is readable;
    // for example, an absent confirm field is reported as signUpPasswordConfirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
