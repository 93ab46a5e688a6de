/*
 * Binds the views of the fragment_sign_up_initial_get_started layout to typed fields: five
 * SwitchCompat toggles and a Button, all under a NestedScrollView root. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up each child by resource id in a
 * fixed order and either returns a complete instance or throws at the first absent view. bind can
 * also be called alone on a view that is already inflated. The instance only holds final
 * references, so a new one is needed whenever the view tree is replaced.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

public final class FragmentSignUpInitialGetStartedBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the view it is given to
   * NestedScrollView, so a layout with any other root type fails with ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each toggle field is non-null once construction succeeds, because bind only calls the
   * constructor after every lookup has returned a view.
   */
  @NonNull
  public final SwitchCompat signUpGeStartedCNPJ;

  @NonNull
  public final SwitchCompat signUpGeStartedCNPJCategory;

  @NonNull
  public final SwitchCompat signUpGeStartedCriminalRecord;

  @NonNull
  public final SwitchCompat signUpGeStartedDriverLicense;

  @NonNull
  public final SwitchCompat signUpGeStartedInvoice;

  @NonNull
  public final Button signUpGeStartedNext;

  private FragmentSignUpInitialGetStartedBinding(@NonNull NestedScrollView rootView,
      @NonNull SwitchCompat signUpGeStartedCNPJ,
      @NonNull SwitchCompat signUpGeStartedCNPJCategory,
      @NonNull SwitchCompat signUpGeStartedCriminalRecord,
      @NonNull SwitchCompat signUpGeStartedDriverLicense,
      @NonNull SwitchCompat signUpGeStartedInvoice, @NonNull Button signUpGeStartedNext) {
    this.rootView = rootView;
    this.signUpGeStartedCNPJ = signUpGeStartedCNPJ;
    this.signUpGeStartedCNPJCategory = signUpGeStartedCNPJCategory;
    this.signUpGeStartedCriminalRecord = signUpGeStartedCriminalRecord;
    this.signUpGeStartedDriverLicense = signUpGeStartedDriverLicense;
    this.signUpGeStartedInvoice = signUpGeStartedInvoice;
    this.signUpGeStartedNext = signUpGeStartedNext;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpInitialGetStartedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpInitialGetStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create matching layout params, but false stops it
    // from attaching; attaching is done below only when asked. Calling with attachToParent true
    // and a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_sign_up_initial_get_started, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpInitialGetStartedBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.signUpGeStartedCNPJ;
      SwitchCompat signUpGeStartedCNPJ = ViewBindings.findChildViewById(rootView, id);
      if (signUpGeStartedCNPJ == null) {
        break missingId;
      }

      id = R.id.signUpGeStartedCNPJCategory;
      SwitchCompat signUpGeStartedCNPJCategory = ViewBindings.findChildViewById(rootView, id);
      if (signUpGeStartedCNPJCategory == null) {
        break missingId;
      }

      id = R.id.signUpGeStartedCriminalRecord;
      SwitchCompat signUpGeStartedCriminalRecord = ViewBindings.findChildViewById(rootView, id);
      if (signUpGeStartedCriminalRecord == null) {
        break missingId;
      }

      id = R.id.signUpGeStartedDriverLicense;
      SwitchCompat signUpGeStartedDriverLicense = ViewBindings.findChildViewById(rootView, id);
      if (signUpGeStartedDriverLicense == null) {
        break missingId;
      }

      id = R.id.signUpGeStartedInvoice;
      SwitchCompat signUpGeStartedInvoice = ViewBindings.findChildViewById(rootView, id);
      if (signUpGeStartedInvoice == null) {
        break missingId;
      }

      id = R.id.signUpGeStartedNext;
      Button signUpGeStartedNext = ViewBindings.findChildViewById(rootView, id);
      if (signUpGeStartedNext == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed, so a caller never gets a partly filled binding.
      return new FragmentSignUpInitialGetStartedBinding((NestedScrollView) rootView,
          signUpGeStartedCNPJ, signUpGeStartedCNPJCategory, signUpGeStartedCriminalRecord,
          signUpGeStartedDriverLicense, signUpGeStartedInvoice, signUpGeStartedNext);
    }
    // getResourceName gives the id's full package:type/entry name; for example, an absent Next
    // button is reported by the entry name signUpGeStartedNext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
