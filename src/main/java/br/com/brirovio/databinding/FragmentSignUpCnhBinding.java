/*
 * Holds typed references to the views of R.layout.fragment_sign_up_cnh: seven TextView labels,
 * four EditText fields, an ImageView, two TextInputLayout and MaterialAutoCompleteTextView pairs
 * and a continue button, all under a NestedScrollView root. inflate builds the layout and passes
 * its root to bind; bind can also wrap a tree inflated elsewhere. bind requires all seventeen
 * child views and throws a NullPointerException naming the first ID it cannot find, so a returned
 * binding has no null field.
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

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Same structure as the other bindings in this package: a private constructor, public final view
 * fields, and getRoot returning the bound root.
 */
public final class FragmentSignUpCnhBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView cnhBackLegend;

  @NonNull
  public final TextView cnhCategoryLabel;

  /**
   * Held as a TextInputLayout; the text view is the separate cnhCategoryTextView field under its
   * own ID. The issuing-organ pair below is held the same way.
   */
  @NonNull
  public final TextInputLayout cnhCategorySpinner;

  @NonNull
  public final MaterialAutoCompleteTextView cnhCategoryTextView;

  @NonNull
  public final Button cnhContinueButton;

  @NonNull
  public final EditText cnhExpirationDateEditText;

  @NonNull
  public final TextView cnhExpirationDateLabel;

  @NonNull
  public final EditText cnhFirstDateEditText;

  @NonNull
  public final TextView cnhFirstDateLabel;

  @NonNull
  public final ImageView cnhImage;

  @NonNull
  public final TextView cnhIssuingOrganLabel;

  @NonNull
  public final TextInputLayout cnhIssuingOrganSpinner;

  @NonNull
  public final MaterialAutoCompleteTextView cnhIssuingOrganTextView;

  @NonNull
  public final EditText cnhNumberEditText;

  @NonNull
  public final TextView cnhNumberLabel;

  @NonNull
  public final EditText cnhSecurityCodeEditText;

  @NonNull
  public final TextView cnhSecurityCodeLabel;

  /**
   * Reachable only from bind. The argument order must mirror the call there, because neighbouring
   * parameters of the same type, such as the two date EditTexts, would swap without a compile
   * error.
   */
  private FragmentSignUpCnhBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView cnhBackLegend, @NonNull TextView cnhCategoryLabel,
      @NonNull TextInputLayout cnhCategorySpinner,
      @NonNull MaterialAutoCompleteTextView cnhCategoryTextView, @NonNull Button cnhContinueButton,
      @NonNull EditText cnhExpirationDateEditText, @NonNull TextView cnhExpirationDateLabel,
      @NonNull EditText cnhFirstDateEditText, @NonNull TextView cnhFirstDateLabel,
      @NonNull ImageView cnhImage, @NonNull TextView cnhIssuingOrganLabel,
      @NonNull TextInputLayout cnhIssuingOrganSpinner,
      @NonNull MaterialAutoCompleteTextView cnhIssuingOrganTextView,
      @NonNull EditText cnhNumberEditText, @NonNull TextView cnhNumberLabel,
      @NonNull EditText cnhSecurityCodeEditText, @NonNull TextView cnhSecurityCodeLabel) {
    this.rootView = rootView;
    this.cnhBackLegend = cnhBackLegend;
    this.cnhCategoryLabel = cnhCategoryLabel;
    this.cnhCategorySpinner = cnhCategorySpinner;
    this.cnhCategoryTextView = cnhCategoryTextView;
    this.cnhContinueButton = cnhContinueButton;
    this.cnhExpirationDateEditText = cnhExpirationDateEditText;
    this.cnhExpirationDateLabel = cnhExpirationDateLabel;
    this.cnhFirstDateEditText = cnhFirstDateEditText;
    this.cnhFirstDateLabel = cnhFirstDateLabel;
    this.cnhImage = cnhImage;
    this.cnhIssuingOrganLabel = cnhIssuingOrganLabel;
    this.cnhIssuingOrganSpinner = cnhIssuingOrganSpinner;
    this.cnhIssuingOrganTextView = cnhIssuingOrganTextView;
    this.cnhNumberEditText = cnhNumberEditText;
    this.cnhNumberLabel = cnhNumberLabel;
    this.cnhSecurityCodeEditText = cnhSecurityCodeEditText;
    this.cnhSecurityCodeLabel = cnhSecurityCodeLabel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpCnhBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and stays detached until the caller
    // adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpCnhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root, not parent; attaching, when
    // asked, happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sign_up_cnh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's NestedScrollView root; otherwise the cast at construction fails,
   * but only after every child lookup has passed.
   */
  @NonNull
  public static FragmentSignUpCnhBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a failed lookup leaves it holding the ID of the missing view.
    int id;
    missingId: {
      // Lookups go in alphabetical order of field name and stop at the first miss. If cnhImage
      // were absent, the nine lookups before it pass, id stays at R.id.cnhImage, and that name is
      // reported.
      id = R.id.cnhBackLegend;
      TextView cnhBackLegend = ViewBindings.findChildViewById(rootView, id);
      if (cnhBackLegend == null) {
        break missingId;
      }

      id = R.id.cnhCategoryLabel;
      TextView cnhCategoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (cnhCategoryLabel == null) {
        break missingId;
      }

      id = R.id.cnhCategorySpinner;
      TextInputLayout cnhCategorySpinner = ViewBindings.findChildViewById(rootView, id);
      if (cnhCategorySpinner == null) {
        break missingId;
      }

      id = R.id.cnhCategoryTextView;
      MaterialAutoCompleteTextView cnhCategoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (cnhCategoryTextView == null) {
        break missingId;
      }

      id = R.id.cnhContinueButton;
      Button cnhContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (cnhContinueButton == null) {
        break missingId;
      }

      id = R.id.cnhExpirationDateEditText;
      EditText cnhExpirationDateEditText = ViewBindings.findChildViewById(rootView, id);
      if (cnhExpirationDateEditText == null) {
        break missingId;
      }

      id = R.id.cnhExpirationDateLabel;
      TextView cnhExpirationDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (cnhExpirationDateLabel == null) {
        break missingId;
      }

      id = R.id.cnhFirstDateEditText;
      EditText cnhFirstDateEditText = ViewBindings.findChildViewById(rootView, id);
      if (cnhFirstDateEditText == null) {
        break missingId;
      }

      id = R.id.cnhFirstDateLabel;
      TextView cnhFirstDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (cnhFirstDateLabel == null) {
        break missingId;
      }

      id = R.id.cnhImage;
      ImageView cnhImage = ViewBindings.findChildViewById(rootView, id);
      if (cnhImage == null) {
        break missingId;
      }

      id = R.id.cnhIssuingOrganLabel;
      TextView cnhIssuingOrganLabel = ViewBindings.findChildViewById(rootView, id);
      if (cnhIssuingOrganLabel == null) {
        break missingId;
      }

      id = R.id.cnhIssuingOrganSpinner;
      TextInputLayout cnhIssuingOrganSpinner = ViewBindings.findChildViewById(rootView, id);
      if (cnhIssuingOrganSpinner == null) {
        break missingId;
      }

      id = R.id.cnhIssuingOrganTextView;
      MaterialAutoCompleteTextView cnhIssuingOrganTextView = ViewBindings.findChildViewById(rootView, id);
      if (cnhIssuingOrganTextView == null) {
        break missingId;
      }

      id = R.id.cnhNumberEditText;
      EditText cnhNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (cnhNumberEditText == null) {
        break missingId;
      }

      id = R.id.cnhNumberLabel;
      TextView cnhNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (cnhNumberLabel == null) {
        break missingId;
      }

      id = R.id.cnhSecurityCodeEditText;
      EditText cnhSecurityCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (cnhSecurityCodeEditText == null) {
        break missingId;
      }

      id = R.id.cnhSecurityCodeLabel;
      TextView cnhSecurityCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (cnhSecurityCodeLabel == null) {
        break missingId;
      }

      // All seventeen locals have passed their null checks here, which backs the @NonNull fields.
      return new FragmentSignUpCnhBinding((NestedScrollView) rootView, cnhBackLegend,
          cnhCategoryLabel, cnhCategorySpinner, cnhCategoryTextView, cnhContinueButton,
          cnhExpirationDateEditText, cnhExpirationDateLabel, cnhFirstDateEditText,
          cnhFirstDateLabel, cnhImage, cnhIssuingOrganLabel, cnhIssuingOrganSpinner,
          cnhIssuingOrganTextView, cnhNumberEditText, cnhNumberLabel, cnhSecurityCodeEditText,
          cnhSecurityCodeLabel);
    }
    // Reached only by a break from the block; getResourceName renders the numeric ID as
    // package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
