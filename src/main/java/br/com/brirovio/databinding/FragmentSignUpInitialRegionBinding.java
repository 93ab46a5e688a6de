/*
 * Binds the fragment_sign_up_initial_region layout to two TextInputLayout fields, a
 * MaterialAutoCompleteTextView and a Next Button under a NestedScrollView root. inflate creates
 * the tree and calls bind. bind resolves the four views by id and throws on the first one that is
 * absent, so a returned binding always has every field set.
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

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentSignUpInitialRegionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextInputLayout signUpRegionInput;

  /**
   * The auto-complete text view has its own id and field, so callers can use it directly, for
   * example to set an adapter or read the chosen text, without going through the signUpRegionInput
   * wrapper.
   */
  @NonNull
  public final MaterialAutoCompleteTextView signUpRegionInputTextView;

  @NonNull
  public final Button signUpRegionNext;

  /**
   * A second, separate TextInputLayout; the binding imposes no link or visibility rule between it
   * and the main region input.
   */
  @NonNull
  public final TextInputLayout signUpRegionOtherInput;

  private FragmentSignUpInitialRegionBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputLayout signUpRegionInput,
      @NonNull MaterialAutoCompleteTextView signUpRegionInputTextView,
      @NonNull Button signUpRegionNext, @NonNull TextInputLayout signUpRegionOtherInput) {
    this.rootView = rootView;
    this.signUpRegionInput = signUpRegionInput;
    this.signUpRegionInputTextView = signUpRegionInputTextView;
    this.signUpRegionNext = signUpRegionNext;
    this.signUpRegionOtherInput = signUpRegionOtherInput;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpInitialRegionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpInitialRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the addView below attaches only when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sign_up_initial_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpInitialRegionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.signUpRegionInput;
      TextInputLayout signUpRegionInput = ViewBindings.findChildViewById(rootView, id);
      if (signUpRegionInput == null) {
        break missingId;
      }

      id = R.id.signUpRegionInputTextView;
      MaterialAutoCompleteTextView signUpRegionInputTextView = ViewBindings.findChildViewById(rootView, id);
      if (signUpRegionInputTextView == null) {
        break missingId;
      }

      id = R.id.signUpRegionNext;
      Button signUpRegionNext = ViewBindings.findChildViewById(rootView, id);
      if (signUpRegionNext == null) {
        break missingId;
      }

      id = R.id.signUpRegionOtherInput;
      TextInputLayout signUpRegionOtherInput = ViewBindings.findChildViewById(rootView, id);
      if (signUpRegionOtherInput == null) {
        break missingId;
      }

      // Built only when all four lookups succeed; a root that is not a NestedScrollView fails the
      // cast with ClassCastException.
      return new FragmentSignUpInitialRegionBinding((NestedScrollView) rootView, signUpRegionInput,
          signUpRegionInputTextView, signUpRegionNext, signUpRegionOtherInput);
    }
    // Names only the first absent view in lookup order: region input, its text view, next, then
    // the other input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
