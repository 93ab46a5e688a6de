/*
 * Binds the personal-information sign-up layout, rooted in a NestedScrollView, to twenty-five
 * public final view fields: edit texts and their labels, two radio buttons and their group, an
 * issuing-organ input pair, an image, a card, a continue button and textView36. Both inflate
 * overloads end in bind, which is also the way in for a view tree that is already inflated. bind
 * fetches each view in the same order the fields are declared and calls the constructor only once
 * all of them are found, so every field of a returned binding is non-null. The first absent id
 * aborts the whole binding with a NullPointerException that names it.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentSignUpPersonalInfoBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, while the child views are public final fields set
   * once in the constructor and never reassigned.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText personalInfoBornDateEditText;

  @NonNull
  public final TextView personalInfoBornDateLabel;

  @NonNull
  public final Button personalInfoContinueButton;

  @NonNull
  public final EditText personalInfoCpfEditText;

  @NonNull
  public final TextView personalInfoCpfLabel;

  @NonNull
  public final EditText personalInfoFatherNameEditText;

  @NonNull
  public final TextView personalInfoFatherNameLabel;

  /**
   * This radio button, personalInfoMaleRadioButton and personalInfoSexRadioGroup are bound as
   * three separate fields. The binding sets no link between them, so any grouping behaviour comes
   * from the layout alone.
   */
  @NonNull
  public final RadioButton personalInfoFemaleRadioButton;

  @NonNull
  public final EditText personalInfoFullNameEditText;

  @NonNull
  public final TextView personalInfoFullNameLabel;

  @NonNull
  public final EditText personalInfoHomePhoneEditText;

  @NonNull
  public final TextView personalInfoHomePhoneLabel;

  @NonNull
  public final ImageView personalInfoInfoImageView;

  @NonNull
  public final TextView personalInfoIssuingOrganLabel;

  /**
   * Declared as a TextInputLayout, not as a spinner widget. The MaterialAutoCompleteTextView is
   * bound separately as personalInfoIssuingOrganTextView, and bind requires both to exist in the
   * layout.
   */
  @NonNull
  public final TextInputLayout personalInfoIssuingOrganSpinner;

  @NonNull
  public final MaterialAutoCompleteTextView personalInfoIssuingOrganTextView;

  @NonNull
  public final RadioButton personalInfoMaleRadioButton;

  @NonNull
  public final EditText personalInfoMotherNameEditText;

  @NonNull
  public final TextView personalInfoMotherNameLabel;

  /**
   * Required like every other view here. Removing this card from the layout makes bind throw, so
   * the layout and this field must change together.
   */
  @NonNull
  public final CardView personalInfoPopupCard;

  @NonNull
  public final EditText personalInfoRgEditText;

  @NonNull
  public final TextView personalInfoRgLabel;

  @NonNull
  public final TextView personalInfoSexLabel;

  @NonNull
  public final RadioGroup personalInfoSexRadioGroup;

  /**
   * Matches the layout id textView36 that bind looks up last. If that id changes in the layout,
   * the final lookup returns null and bind throws for it.
   */
  @NonNull
  public final TextView textView36;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. Many
   * parameters share a type (EditText, TextView, RadioButton), so swapping two of them here or in
   * the call in bind would still compile but would bind the wrong view to a field.
   */
  private FragmentSignUpPersonalInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText personalInfoBornDateEditText, @NonNull TextView personalInfoBornDateLabel,
      @NonNull Button personalInfoContinueButton, @NonNull EditText personalInfoCpfEditText,
      @NonNull TextView personalInfoCpfLabel, @NonNull EditText personalInfoFatherNameEditText,
      @NonNull TextView personalInfoFatherNameLabel,
      @NonNull RadioButton personalInfoFemaleRadioButton,
      @NonNull EditText personalInfoFullNameEditText, @NonNull TextView personalInfoFullNameLabel,
      @NonNull EditText personalInfoHomePhoneEditText, @NonNull TextView personalInfoHomePhoneLabel,
      @NonNull ImageView personalInfoInfoImageView,
      @NonNull TextView personalInfoIssuingOrganLabel,
      @NonNull TextInputLayout personalInfoIssuingOrganSpinner,
      @NonNull MaterialAutoCompleteTextView personalInfoIssuingOrganTextView,
      @NonNull RadioButton personalInfoMaleRadioButton,
      @NonNull EditText personalInfoMotherNameEditText,
      @NonNull TextView personalInfoMotherNameLabel, @NonNull CardView personalInfoPopupCard,
      @NonNull EditText personalInfoRgEditText, @NonNull TextView personalInfoRgLabel,
      @NonNull TextView personalInfoSexLabel, @NonNull RadioGroup personalInfoSexRadioGroup,
      @NonNull TextView textView36) {
    this.rootView = rootView;
    this.personalInfoBornDateEditText = personalInfoBornDateEditText;
    this.personalInfoBornDateLabel = personalInfoBornDateLabel;
    this.personalInfoContinueButton = personalInfoContinueButton;
    this.personalInfoCpfEditText = personalInfoCpfEditText;
    this.personalInfoCpfLabel = personalInfoCpfLabel;
    this.personalInfoFatherNameEditText = personalInfoFatherNameEditText;
    this.personalInfoFatherNameLabel = personalInfoFatherNameLabel;
    this.personalInfoFemaleRadioButton = personalInfoFemaleRadioButton;
    this.personalInfoFullNameEditText = personalInfoFullNameEditText;
    this.personalInfoFullNameLabel = personalInfoFullNameLabel;
    this.personalInfoHomePhoneEditText = personalInfoHomePhoneEditText;
    this.personalInfoHomePhoneLabel = personalInfoHomePhoneLabel;
    this.personalInfoInfoImageView = personalInfoInfoImageView;
    this.personalInfoIssuingOrganLabel = personalInfoIssuingOrganLabel;
    this.personalInfoIssuingOrganSpinner = personalInfoIssuingOrganSpinner;
    this.personalInfoIssuingOrganTextView = personalInfoIssuingOrganTextView;
    this.personalInfoMaleRadioButton = personalInfoMaleRadioButton;
    this.personalInfoMotherNameEditText = personalInfoMotherNameEditText;
    this.personalInfoMotherNameLabel = personalInfoMotherNameLabel;
    this.personalInfoPopupCard = personalInfoPopupCard;
    this.personalInfoRgEditText = personalInfoRgEditText;
    this.personalInfoRgLabel = personalInfoRgLabel;
    this.personalInfoSexLabel = personalInfoSexLabel;
    this.personalInfoSexRadioGroup = personalInfoSexRadioGroup;
    this.textView36 = textView36;
  }

  /**
   * Returns the NestedScrollView that bind received, typed narrowly so callers need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout attributes on the root are not resolved against any
    // container until something adds the root to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout attributes are resolved against it. Attachment
    // happens below, which keeps the returned root the inflated layout itself.
    View root = inflater.inflate(R.layout.fragment_sign_up_personal_info, parent, false);
    // When attachToParent is true, parent must be non-null at this point.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception comes with root already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpPersonalInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call to the error path,
    // with id still holding the id that failed.
    missingId: {
      // id is assigned before every search. That order is what lets the error message name the
      // missing view rather than the last one found.
      id = R.id.personalInfoBornDateEditText;
      EditText personalInfoBornDateEditText = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoBornDateEditText == null) {
        break missingId;
      }

      id = R.id.personalInfoBornDateLabel;
      TextView personalInfoBornDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoBornDateLabel == null) {
        break missingId;
      }

      id = R.id.personalInfoContinueButton;
      Button personalInfoContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoContinueButton == null) {
        break missingId;
      }

      id = R.id.personalInfoCpfEditText;
      EditText personalInfoCpfEditText = ViewBindings.findChildViewById(rootView, id);
      // If the layout lacked personalInfoCpfEditText, the three earlier lookups would succeed and
      // this one would return null. The message would then end with that view's resource name, and
      // the views after it would not be checked.
      if (personalInfoCpfEditText == null) {
        break missingId;
      }

      id = R.id.personalInfoCpfLabel;
      TextView personalInfoCpfLabel = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoCpfLabel == null) {
        break missingId;
      }

      id = R.id.personalInfoFatherNameEditText;
      EditText personalInfoFatherNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoFatherNameEditText == null) {
        break missingId;
      }

      id = R.id.personalInfoFatherNameLabel;
      TextView personalInfoFatherNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoFatherNameLabel == null) {
        break missingId;
      }

      id = R.id.personalInfoFemaleRadioButton;
      RadioButton personalInfoFemaleRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoFemaleRadioButton == null) {
        break missingId;
      }

      id = R.id.personalInfoFullNameEditText;
      EditText personalInfoFullNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoFullNameEditText == null) {
        break missingId;
      }

      id = R.id.personalInfoFullNameLabel;
      TextView personalInfoFullNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoFullNameLabel == null) {
        break missingId;
      }

      id = R.id.personalInfoHomePhoneEditText;
      EditText personalInfoHomePhoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoHomePhoneEditText == null) {
        break missingId;
      }

      id = R.id.personalInfoHomePhoneLabel;
      TextView personalInfoHomePhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoHomePhoneLabel == null) {
        break missingId;
      }

      id = R.id.personalInfoInfoImageView;
      ImageView personalInfoInfoImageView = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoInfoImageView == null) {
        break missingId;
      }

      id = R.id.personalInfoIssuingOrganLabel;
      TextView personalInfoIssuingOrganLabel = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoIssuingOrganLabel == null) {
        break missingId;
      }

      id = R.id.personalInfoIssuingOrganSpinner;
      // findChildViewById returns whatever type the variable asks for. A view of another class
      // under this id would therefore pass the null check but fail with ClassCastException at this
      // assignment.
      TextInputLayout personalInfoIssuingOrganSpinner = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoIssuingOrganSpinner == null) {
        break missingId;
      }

      id = R.id.personalInfoIssuingOrganTextView;
      // Searched separately from the TextInputLayout above, so this view must carry its own id in
      // the layout.
      MaterialAutoCompleteTextView personalInfoIssuingOrganTextView = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoIssuingOrganTextView == null) {
        break missingId;
      }

      id = R.id.personalInfoMaleRadioButton;
      RadioButton personalInfoMaleRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoMaleRadioButton == null) {
        break missingId;
      }

      id = R.id.personalInfoMotherNameEditText;
      EditText personalInfoMotherNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoMotherNameEditText == null) {
        break missingId;
      }

      id = R.id.personalInfoMotherNameLabel;
      TextView personalInfoMotherNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoMotherNameLabel == null) {
        break missingId;
      }

      id = R.id.personalInfoPopupCard;
      CardView personalInfoPopupCard = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoPopupCard == null) {
        break missingId;
      }

      id = R.id.personalInfoRgEditText;
      EditText personalInfoRgEditText = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoRgEditText == null) {
        break missingId;
      }

      id = R.id.personalInfoRgLabel;
      TextView personalInfoRgLabel = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoRgLabel == null) {
        break missingId;
      }

      id = R.id.personalInfoSexLabel;
      TextView personalInfoSexLabel = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoSexLabel == null) {
        break missingId;
      }

      id = R.id.personalInfoSexRadioGroup;
      // A RadioGroup found here still needs its buttons looked up one by one above; they are not
      // taken from the group.
      RadioGroup personalInfoSexRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoSexRadioGroup == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = ViewBindings.findChildViewById(rootView, id);
      if (textView36 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The cast throws
      // ClassCastException if rootView is not a NestedScrollView.
      return new FragmentSignUpPersonalInfoBinding((NestedScrollView) rootView,
          personalInfoBornDateEditText, personalInfoBornDateLabel, personalInfoContinueButton,
          personalInfoCpfEditText, personalInfoCpfLabel, personalInfoFatherNameEditText,
          personalInfoFatherNameLabel, personalInfoFemaleRadioButton, personalInfoFullNameEditText,
          personalInfoFullNameLabel, personalInfoHomePhoneEditText, personalInfoHomePhoneLabel,
          personalInfoInfoImageView, personalInfoIssuingOrganLabel, personalInfoIssuingOrganSpinner,
          personalInfoIssuingOrganTextView, personalInfoMaleRadioButton,
          personalInfoMotherNameEditText, personalInfoMotherNameLabel, personalInfoPopupCard,
          personalInfoRgEditText, personalInfoRgLabel, personalInfoSexLabel,
          personalInfoSexRadioGroup, textView36);
    }
    // Reached only through a break, so id is the id of the first view not found. getResourceName
    // turns it into a full name of the form package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to a fixed prefix. For example, if personalInfoRgLabel were
    // the first view missing, the message would end with that label's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
