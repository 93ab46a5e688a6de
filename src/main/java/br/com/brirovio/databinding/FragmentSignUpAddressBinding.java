/*
 * Binds the sign-up address form layout to typed references. The form has seven text fields (CEP,
 * street, number, complement, neighborhood, city, state), each paired with a label, plus a check
 * image and a continue button. inflate loads R.layout.fragment_sign_up_address and passes the root
 * to bind, which resolves all sixteen child views by id and fails on the first one absent. The
 * NestedScrollView root is private and returned through getRoot. The child views are public final
 * fields set once by the private constructor, so callers read them directly after binding.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

public final class FragmentSignUpAddressBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, so bind's cast throws ClassCastException if the layout's root is
   * any other view type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText addressCEPEditText;

  @NonNull
  public final TextView addressCepLabel;

  @NonNull
  public final ImageView addressCheckPostCode;

  @NonNull
  public final EditText addressCityEditText;

  @NonNull
  public final TextView addressCityLabel;

  @NonNull
  public final EditText addressComplementEditText;

  @NonNull
  public final TextView addressComplementLabel;

  @NonNull
  public final Button addressContinueButton;

  @NonNull
  public final EditText addressNeighborhoodEditText;

  @NonNull
  public final TextView addressNeighborhoodLabel;

  @NonNull
  public final EditText addressNumberEditText;

  @NonNull
  public final TextView addressNumberLabel;

  @NonNull
  public final EditText addressStateEditText;

  @NonNull
  public final TextView addressStateLabel;

  @NonNull
  public final EditText addressStreetEditText;

  @NonNull
  public final TextView addressStreetLabel;

  /**
   * Argument order must match the call in bind position by position. Most parameters share the
   * types EditText and TextView, so swapping two would still compile but wire the wrong views to
   * the fields.
   */
  private FragmentSignUpAddressBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText addressCEPEditText, @NonNull TextView addressCepLabel,
      @NonNull ImageView addressCheckPostCode, @NonNull EditText addressCityEditText,
      @NonNull TextView addressCityLabel, @NonNull EditText addressComplementEditText,
      @NonNull TextView addressComplementLabel, @NonNull Button addressContinueButton,
      @NonNull EditText addressNeighborhoodEditText, @NonNull TextView addressNeighborhoodLabel,
      @NonNull EditText addressNumberEditText, @NonNull TextView addressNumberLabel,
      @NonNull EditText addressStateEditText, @NonNull TextView addressStateLabel,
      @NonNull EditText addressStreetEditText, @NonNull TextView addressStreetLabel) {
    this.rootView = rootView;
    this.addressCEPEditText = addressCEPEditText;
    this.addressCepLabel = addressCepLabel;
    this.addressCheckPostCode = addressCheckPostCode;
    this.addressCityEditText = addressCityEditText;
    this.addressCityLabel = addressCityLabel;
    this.addressComplementEditText = addressComplementEditText;
    this.addressComplementLabel = addressComplementLabel;
    this.addressContinueButton = addressContinueButton;
    this.addressNeighborhoodEditText = addressNeighborhoodEditText;
    this.addressNeighborhoodLabel = addressNeighborhoodLabel;
    this.addressNumberEditText = addressNumberEditText;
    this.addressNumberLabel = addressNumberLabel;
    this.addressStateEditText = addressStateEditText;
    this.addressStateLabel = addressStateLabel;
    this.addressStreetEditText = addressStreetEditText;
    this.addressStreetLabel = addressStreetLabel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: with no parent, the root gets no LayoutParams from a container and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because true would make inflate return
    // parent instead of the layout root, and bind would then search and cast the wrong view.
    // Parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_sign_up_address, parent, false);
    // parent must be non-null when attachToParent is true. addView appends root as the last child
    // of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run in this fixed order. If addressCityLabel and addressStreetLabel are both
      // absent, the block breaks at addressCityLabel, so only that name appears in the exception.
      id = R.id.addressCEPEditText;
      EditText addressCEPEditText = ViewBindings.findChildViewById(rootView, id);
      if (addressCEPEditText == null) {
        break missingId;
      }

      id = R.id.addressCepLabel;
      TextView addressCepLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressCepLabel == null) {
        break missingId;
      }

      id = R.id.addressCheckPostCode;
      ImageView addressCheckPostCode = ViewBindings.findChildViewById(rootView, id);
      if (addressCheckPostCode == null) {
        break missingId;
      }

      id = R.id.addressCityEditText;
      EditText addressCityEditText = ViewBindings.findChildViewById(rootView, id);
      if (addressCityEditText == null) {
        break missingId;
      }

      id = R.id.addressCityLabel;
      TextView addressCityLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressCityLabel == null) {
        break missingId;
      }

      id = R.id.addressComplementEditText;
      EditText addressComplementEditText = ViewBindings.findChildViewById(rootView, id);
      if (addressComplementEditText == null) {
        break missingId;
      }

      id = R.id.addressComplementLabel;
      TextView addressComplementLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressComplementLabel == null) {
        break missingId;
      }

      id = R.id.addressContinueButton;
      Button addressContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (addressContinueButton == null) {
        break missingId;
      }

      id = R.id.addressNeighborhoodEditText;
      EditText addressNeighborhoodEditText = ViewBindings.findChildViewById(rootView, id);
      if (addressNeighborhoodEditText == null) {
        break missingId;
      }

      id = R.id.addressNeighborhoodLabel;
      TextView addressNeighborhoodLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressNeighborhoodLabel == null) {
        break missingId;
      }

      id = R.id.addressNumberEditText;
      EditText addressNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (addressNumberEditText == null) {
        break missingId;
      }

      id = R.id.addressNumberLabel;
      TextView addressNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressNumberLabel == null) {
        break missingId;
      }

      id = R.id.addressStateEditText;
      EditText addressStateEditText = ViewBindings.findChildViewById(rootView, id);
      if (addressStateEditText == null) {
        break missingId;
      }

      id = R.id.addressStateLabel;
      TextView addressStateLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressStateLabel == null) {
        break missingId;
      }

      id = R.id.addressStreetEditText;
      EditText addressStreetEditText = ViewBindings.findChildViewById(rootView, id);
      if (addressStreetEditText == null) {
        break missingId;
      }

      id = R.id.addressStreetLabel;
      TextView addressStreetLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressStreetLabel == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned non-null views, so every @NonNull field
      // holds a real view.
      return new FragmentSignUpAddressBinding((NestedScrollView) rootView, addressCEPEditText,
          addressCepLabel, addressCheckPostCode, addressCityEditText, addressCityLabel,
          addressComplementEditText, addressComplementLabel, addressContinueButton,
          addressNeighborhoodEditText, addressNeighborhoodLabel, addressNumberEditText,
          addressNumberLabel, addressStateEditText, addressStateLabel, addressStreetEditText,
          addressStreetLabel);
    }
    // id keeps the value assigned just before the failing check, so getResourceName reports the
    // missing view's full resource name, for example one ending in id/addressStreetLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
