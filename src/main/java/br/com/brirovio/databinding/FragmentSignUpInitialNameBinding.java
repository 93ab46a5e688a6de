/*
 * Binds the fragment_sign_up_initial_name layout to three TextInputLayout fields and a Next Button
 * under a NestedScrollView root. inflate creates the tree and calls bind. bind finds each view by
 * id and either builds the instance or throws a NullPointerException that names the first id it
 * could not find.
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

public final class FragmentSignUpInitialNameBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The text inputs are held as TextInputLayout wrappers and not as the edit fields inside them,
   * so callers reach the typed text through getEditText().
   */
  @NonNull
  public final TextInputLayout signUpCpfInput;

  @NonNull
  public final TextInputLayout signUpNameInput;

  @NonNull
  public final Button signUpNameNext;

  @NonNull
  public final TextInputLayout signUpPhoneInput;

  private FragmentSignUpInitialNameBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputLayout signUpCpfInput, @NonNull TextInputLayout signUpNameInput,
      @NonNull Button signUpNameNext, @NonNull TextInputLayout signUpPhoneInput) {
    this.rootView = rootView;
    this.signUpCpfInput = signUpCpfInput;
    this.signUpNameInput = signUpNameInput;
    this.signUpNameNext = signUpNameNext;
    this.signUpPhoneInput = signUpPhoneInput;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpInitialNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpInitialNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, then adds the view by hand when the flag is set; a true
    // flag needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_sign_up_initial_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpInitialNameBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.signUpCpfInput;
      TextInputLayout signUpCpfInput = ViewBindings.findChildViewById(rootView, id);
      if (signUpCpfInput == null) {
        break missingId;
      }

      id = R.id.signUpNameInput;
      TextInputLayout signUpNameInput = ViewBindings.findChildViewById(rootView, id);
      if (signUpNameInput == null) {
        break missingId;
      }

      id = R.id.signUpNameNext;
      Button signUpNameNext = ViewBindings.findChildViewById(rootView, id);
      if (signUpNameNext == null) {
        break missingId;
      }

      id = R.id.signUpPhoneInput;
      TextInputLayout signUpPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (signUpPhoneInput == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a NestedScrollView.
      return new FragmentSignUpInitialNameBinding((NestedScrollView) rootView, signUpCpfInput,
          signUpNameInput, signUpNameNext, signUpPhoneInput);
    }
    // Only the first absent id is reported, following the lookup order above: CPF, name, next,
    // phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
