/*
 * Binds the sign-in login layout to typed view references. inflate loads
 * R.layout.fragment_sign_in_login and hands its root to bind, which looks up ten child views by id
 * and wraps them in a holder. Callers either inflate fresh views or call bind on a view tree they
 * already have. Both routes end in bind, so the same lookup order and failure rules apply. Every
 * field is final and set once by the private constructor, so a binding reflects the views found at
 * bind time and never changes.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentSignInLoginBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot, whose return type narrows
   * ViewBinding's View to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView signInContact;

  @NonNull
  public final MaterialButton signInCreateAccount;

  @NonNull
  public final MaterialButton signInForgotPassword;

  @NonNull
  public final TextInputLayout signInInstanceDropDown;

  @NonNull
  public final MaterialAutoCompleteTextView signInInstanceTextView;

  @NonNull
  public final ImageView signInLogo;

  @NonNull
  public final TextInputLayout signInPasswordInput;

  @NonNull
  public final TextInputLayout signInPhoneInput;

  @NonNull
  public final MaterialButton signInSubmit;

  @NonNull
  public final TextView signInTest;

  /**
   * Private, so instances come only from bind, which passes each argument only after it was found
   * non-null.
   */
  private FragmentSignInLoginBinding(@NonNull FrameLayout rootView,
      @NonNull TextView signInContact, @NonNull MaterialButton signInCreateAccount,
      @NonNull MaterialButton signInForgotPassword,
      @NonNull TextInputLayout signInInstanceDropDown,
      @NonNull MaterialAutoCompleteTextView signInInstanceTextView, @NonNull ImageView signInLogo,
      @NonNull TextInputLayout signInPasswordInput, @NonNull TextInputLayout signInPhoneInput,
      @NonNull MaterialButton signInSubmit, @NonNull TextView signInTest) {
    this.rootView = rootView;
    this.signInContact = signInContact;
    this.signInCreateAccount = signInCreateAccount;
    this.signInForgotPassword = signInForgotPassword;
    this.signInInstanceDropDown = signInInstanceDropDown;
    this.signInInstanceTextView = signInInstanceTextView;
    this.signInLogo = signInLogo;
    this.signInPasswordInput = signInPasswordInput;
    this.signInPhoneInput = signInPhoneInput;
    this.signInSubmit = signInSubmit;
    this.signInTest = signInTest;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching: with true, inflate would return parent instead of the
    // layout root, and bind would then search and cast the wrong view. Parent is still used to
    // build the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_sign_in_login, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are absent the error names the first
      // in this sequence. For example, if both signInContact and signInLogo are absent, the
      // message names signInContact.
      id = R.id.signInContact;
      TextView signInContact = ViewBindings.findChildViewById(rootView, id);
      if (signInContact == null) {
        break missingId;
      }

      id = R.id.signInCreateAccount;
      MaterialButton signInCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (signInCreateAccount == null) {
        break missingId;
      }

      id = R.id.signInForgotPassword;
      MaterialButton signInForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (signInForgotPassword == null) {
        break missingId;
      }

      id = R.id.signInInstanceDropDown;
      TextInputLayout signInInstanceDropDown = ViewBindings.findChildViewById(rootView, id);
      if (signInInstanceDropDown == null) {
        break missingId;
      }

      id = R.id.signInInstanceTextView;
      MaterialAutoCompleteTextView signInInstanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (signInInstanceTextView == null) {
        break missingId;
      }

      id = R.id.signInLogo;
      ImageView signInLogo = ViewBindings.findChildViewById(rootView, id);
      if (signInLogo == null) {
        break missingId;
      }

      id = R.id.signInPasswordInput;
      TextInputLayout signInPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (signInPasswordInput == null) {
        break missingId;
      }

      id = R.id.signInPhoneInput;
      TextInputLayout signInPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (signInPhoneInput == null) {
        break missingId;
      }

      id = R.id.signInSubmit;
      MaterialButton signInSubmit = ViewBindings.findChildViewById(rootView, id);
      if (signInSubmit == null) {
        break missingId;
      }

      id = R.id.signInTest;
      TextView signInTest = ViewBindings.findChildViewById(rootView, id);
      if (signInTest == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if
      // rootView is not a FrameLayout.
      return new FragmentSignInLoginBinding((FrameLayout) rootView, signInContact,
          signInCreateAccount, signInForgotPassword, signInInstanceDropDown,
          signInInstanceTextView, signInLogo, signInPasswordInput, signInPhoneInput, signInSubmit,
          signInTest);
    }
    // id still holds the last id tried, which is the missing one. getResourceName turns it into a
    // full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
