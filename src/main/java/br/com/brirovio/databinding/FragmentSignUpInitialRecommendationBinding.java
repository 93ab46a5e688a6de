/*
 * Binds the fragment_sign_up_initial_recommendation layout: a yes/no RadioGroup with its two
 * RadioButtons, two text inputs, two TextView rows and a Next Button, all under a NestedScrollView
 * root. inflate creates the view tree and hands it to bind. bind finds all eight views by id in a
 * fixed order and either returns a complete binding or throws a NullPointerException that names
 * the first missing id. The radio buttons and their group are bound as separate fields, so callers
 * can query the group's checked id or the individual buttons.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentSignUpInitialRecommendationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The name input is held as its TextInputLayout wrapper, while the number input below is held as
   * the TextInputEditText itself, so the name text is reached through getEditText() and the number
   * text through getText() directly.
   */
  @NonNull
  public final TextInputLayout signUpNameIndicationInput;

  @NonNull
  public final TextInputEditText signUpNumberIndicationInput;

  @NonNull
  public final Button signUpRecommendationNext;

  @NonNull
  public final RadioButton signUpRecommendationRadioButtonNo;

  @NonNull
  public final RadioButton signUpRecommendationRadioButtonYes;

  /**
   * The RadioGroup is looked up after its buttons. The lookup order only affects which id is
   * reported when several views are absent.
   */
  @NonNull
  public final RadioGroup signUpRecommendationRadioGroup;

  /**
   * Two plain TextView rows; the binding only holds them, and sets no text or visibility on them.
   */
  @NonNull
  public final TextView signUpRecommendationRow1;

  @NonNull
  public final TextView signUpRecommendationRow2;

  private FragmentSignUpInitialRecommendationBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputLayout signUpNameIndicationInput,
      @NonNull TextInputEditText signUpNumberIndicationInput,
      @NonNull Button signUpRecommendationNext,
      @NonNull RadioButton signUpRecommendationRadioButtonNo,
      @NonNull RadioButton signUpRecommendationRadioButtonYes,
      @NonNull RadioGroup signUpRecommendationRadioGroup,
      @NonNull TextView signUpRecommendationRow1, @NonNull TextView signUpRecommendationRow2) {
    this.rootView = rootView;
    this.signUpNameIndicationInput = signUpNameIndicationInput;
    this.signUpNumberIndicationInput = signUpNumberIndicationInput;
    this.signUpRecommendationNext = signUpRecommendationNext;
    this.signUpRecommendationRadioButtonNo = signUpRecommendationRadioButtonNo;
    this.signUpRecommendationRadioButtonYes = signUpRecommendationRadioButtonYes;
    this.signUpRecommendationRadioGroup = signUpRecommendationRadioGroup;
    this.signUpRecommendationRow1 = signUpRecommendationRow1;
    this.signUpRecommendationRow2 = signUpRecommendationRow2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpInitialRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from a container and the root is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpInitialRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done below when attachToParent is
    // true, and then parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_sign_up_initial_recommendation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpInitialRecommendationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.signUpNameIndicationInput;
      TextInputLayout signUpNameIndicationInput = ViewBindings.findChildViewById(rootView, id);
      if (signUpNameIndicationInput == null) {
        break missingId;
      }

      id = R.id.signUpNumberIndicationInput;
      TextInputEditText signUpNumberIndicationInput = ViewBindings.findChildViewById(rootView, id);
      if (signUpNumberIndicationInput == null) {
        break missingId;
      }

      id = R.id.signUpRecommendationNext;
      Button signUpRecommendationNext = ViewBindings.findChildViewById(rootView, id);
      if (signUpRecommendationNext == null) {
        break missingId;
      }

      id = R.id.signUpRecommendationRadioButtonNo;
      RadioButton signUpRecommendationRadioButtonNo = ViewBindings.findChildViewById(rootView, id);
      if (signUpRecommendationRadioButtonNo == null) {
        break missingId;
      }

      id = R.id.signUpRecommendationRadioButtonYes;
      RadioButton signUpRecommendationRadioButtonYes = ViewBindings.findChildViewById(rootView, id);
      if (signUpRecommendationRadioButtonYes == null) {
        break missingId;
      }

      id = R.id.signUpRecommendationRadioGroup;
      RadioGroup signUpRecommendationRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (signUpRecommendationRadioGroup == null) {
        break missingId;
      }

      // Both rows are required like every other view here, so a layout that drops either row fails
      // to bind.
      id = R.id.signUpRecommendationRow1;
      TextView signUpRecommendationRow1 = ViewBindings.findChildViewById(rootView, id);
      if (signUpRecommendationRow1 == null) {
        break missingId;
      }

      id = R.id.signUpRecommendationRow2;
      TextView signUpRecommendationRow2 = ViewBindings.findChildViewById(rootView, id);
      if (signUpRecommendationRow2 == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed; the cast requires the root element to be a
      // NestedScrollView.
      return new FragmentSignUpInitialRecommendationBinding((NestedScrollView) rootView,
          signUpNameIndicationInput, signUpNumberIndicationInput, signUpRecommendationNext,
          signUpRecommendationRadioButtonNo, signUpRecommendationRadioButtonYes,
          signUpRecommendationRadioGroup, signUpRecommendationRow1, signUpRecommendationRow2);
    }
    // For example, if the Yes button is absent but the No button is present, the lookups stop at
    // signUpRecommendationRadioButtonYes and its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
