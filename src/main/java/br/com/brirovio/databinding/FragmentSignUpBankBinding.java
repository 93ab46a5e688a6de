/*
 * Holds typed references to the views of the bank-details layout R.layout.fragment_sign_up_bank:
 * text fields, labels, radio buttons and groups, a TextInputLayout and a
 * MaterialAutoCompleteTextView, and a continue button, all under a NestedScrollView root. inflate
 * builds the layout and hands its root to bind; bind can also wrap a view tree inflated elsewhere.
 * bind looks up every required child by ID and throws a NullPointerException naming the first ID
 * it cannot find, so a binding it returns has no null field. The references are final and tied to
 * the single view tree passed to bind.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
 * Implements ViewBinding so hosts can reach the root generically through getRoot; each public
 * field is the view found under the R.id of the same name during bind.
 */
public final class FragmentSignUpBankBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as NestedScrollView because
   * bind casts the supplied root to that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText bankAccountNumberEditText;

  @NonNull
  public final TextView bankAccountNumberLabel;

  @NonNull
  public final TextView bankAccountTypeLabel;

  @NonNull
  public final EditText bankAgencyEditText;

  @NonNull
  public final TextView bankAgencyLabel;

  @NonNull
  public final TextView bankBankCodeLabel;

  @NonNull
  public final RadioButton bankCheckingRadioButton;

  @NonNull
  public final EditText bankCnpjEditText;

  @NonNull
  public final TextView bankCnpjLabel;

  @NonNull
  public final EditText bankCompanyNameEditText;

  @NonNull
  public final TextView bankCompanyNameLabel;

  @NonNull
  public final Button bankContinueButton;

  @NonNull
  public final EditText bankCpfEditText;

  @NonNull
  public final TextView bankCpfLabel;

  @NonNull
  public final EditText bankDigitEditText;

  @NonNull
  public final TextView bankDigitLabel;

  @NonNull
  public final RadioButton bankJuridicalRadioButton;

  @NonNull
  public final EditText bankNameEditText;

  @NonNull
  public final TextView bankNameLabel;

  @NonNull
  public final TextView bankPersonDocumentTypeLabel;

  @NonNull
  public final RadioGroup bankPersonDocumentTypeRadioGroup;

  @NonNull
  public final RadioButton bankPhysicalRadioButton;

  @NonNull
  public final RadioButton bankSavingsRadioButton;

  /**
   * Held as a TextInputLayout; the MaterialAutoCompleteTextView is a separate field,
   * banksTextView, found under its own ID.
   */
  @NonNull
  public final TextInputLayout banksSpinner;

  @NonNull
  public final MaterialAutoCompleteTextView banksTextView;

  /**
   * Required like every other view: bind throws if R.id.vehicleDocumentPersonTypeRadioGroup is
   * absent from the layout. It is a second RadioGroup, held alongside
   * bankPersonDocumentTypeRadioGroup.
   */
  @NonNull
  public final RadioGroup vehicleDocumentPersonTypeRadioGroup;

  /**
   * Private, so bind is the only way to build an instance, and it passes a checked non-null view
   * for every parameter. The argument order must match the call in bind, because many neighbouring
   * parameters share a type and a swap would still compile.
   */
  private FragmentSignUpBankBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText bankAccountNumberEditText, @NonNull TextView bankAccountNumberLabel,
      @NonNull TextView bankAccountTypeLabel, @NonNull EditText bankAgencyEditText,
      @NonNull TextView bankAgencyLabel, @NonNull TextView bankBankCodeLabel,
      @NonNull RadioButton bankCheckingRadioButton, @NonNull EditText bankCnpjEditText,
      @NonNull TextView bankCnpjLabel, @NonNull EditText bankCompanyNameEditText,
      @NonNull TextView bankCompanyNameLabel, @NonNull Button bankContinueButton,
      @NonNull EditText bankCpfEditText, @NonNull TextView bankCpfLabel,
      @NonNull EditText bankDigitEditText, @NonNull TextView bankDigitLabel,
      @NonNull RadioButton bankJuridicalRadioButton, @NonNull EditText bankNameEditText,
      @NonNull TextView bankNameLabel, @NonNull TextView bankPersonDocumentTypeLabel,
      @NonNull RadioGroup bankPersonDocumentTypeRadioGroup,
      @NonNull RadioButton bankPhysicalRadioButton, @NonNull RadioButton bankSavingsRadioButton,
      @NonNull TextInputLayout banksSpinner, @NonNull MaterialAutoCompleteTextView banksTextView,
      @NonNull RadioGroup vehicleDocumentPersonTypeRadioGroup) {
    this.rootView = rootView;
    this.bankAccountNumberEditText = bankAccountNumberEditText;
    this.bankAccountNumberLabel = bankAccountNumberLabel;
    this.bankAccountTypeLabel = bankAccountTypeLabel;
    this.bankAgencyEditText = bankAgencyEditText;
    this.bankAgencyLabel = bankAgencyLabel;
    this.bankBankCodeLabel = bankBankCodeLabel;
    this.bankCheckingRadioButton = bankCheckingRadioButton;
    this.bankCnpjEditText = bankCnpjEditText;
    this.bankCnpjLabel = bankCnpjLabel;
    this.bankCompanyNameEditText = bankCompanyNameEditText;
    this.bankCompanyNameLabel = bankCompanyNameLabel;
    this.bankContinueButton = bankContinueButton;
    this.bankCpfEditText = bankCpfEditText;
    this.bankCpfLabel = bankCpfLabel;
    this.bankDigitEditText = bankDigitEditText;
    this.bankDigitLabel = bankDigitLabel;
    this.bankJuridicalRadioButton = bankJuridicalRadioButton;
    this.bankNameEditText = bankNameEditText;
    this.bankNameLabel = bankNameLabel;
    this.bankPersonDocumentTypeLabel = bankPersonDocumentTypeLabel;
    this.bankPersonDocumentTypeRadioGroup = bankPersonDocumentTypeRadioGroup;
    this.bankPhysicalRadioButton = bankPhysicalRadioButton;
    this.bankSavingsRadioButton = bankSavingsRadioButton;
    this.banksSpinner = banksSpinner;
    this.banksTextView = banksTextView;
    this.vehicleDocumentPersonTypeRadioGroup = vehicleDocumentPersonTypeRadioGroup;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same view bind received, already cast to NestedScrollView.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds getRoot to a hierarchy.
   */
  @NonNull
  public static FragmentSignUpBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build the root's layout params from that container even when
   * it is not attached. attachToParent true needs a non-null parent, since addView is called on
   * it.
   */
  @NonNull
  public static FragmentSignUpBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here because with true LayoutInflater returns the parent instead of
    // the inflated view, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_sign_up_bank, parent, false);
    if (attachToParent) {
      // Attaching in a separate step keeps root pointing at the layout root while still adding it
      // to parent when asked.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's NestedScrollView root; any other type fails the cast at
   * construction with a ClassCastException, but only after every child lookup has passed.
   */
  @NonNull
  public static FragmentSignUpBankBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails it still holds the ID that was searched for
    // and the error can name it.
    int id;
    // The labeled block lets each failed lookup jump to the shared error code below; reaching the
    // end of the block without a break means every view was found.
    missingId: {
      // Lookups run in the written order, alphabetical by field name, and stop at the first
      // missing view, so only one ID is reported even if several are absent. For example, if
      // bankAgencyLabel is absent, the first four lookups pass, id stays at R.id.bankAgencyLabel,
      // and the message names it.
      id = R.id.bankAccountNumberEditText;
      EditText bankAccountNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountNumberEditText == null) {
        break missingId;
      }

      id = R.id.bankAccountNumberLabel;
      TextView bankAccountNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountNumberLabel == null) {
        break missingId;
      }

      id = R.id.bankAccountTypeLabel;
      TextView bankAccountTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountTypeLabel == null) {
        break missingId;
      }

      id = R.id.bankAgencyEditText;
      EditText bankAgencyEditText = ViewBindings.findChildViewById(rootView, id);
      if (bankAgencyEditText == null) {
        break missingId;
      }

      id = R.id.bankAgencyLabel;
      TextView bankAgencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (bankAgencyLabel == null) {
        break missingId;
      }

      id = R.id.bankBankCodeLabel;
      TextView bankBankCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (bankBankCodeLabel == null) {
        break missingId;
      }

      id = R.id.bankCheckingRadioButton;
      RadioButton bankCheckingRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (bankCheckingRadioButton == null) {
        break missingId;
      }

      id = R.id.bankCnpjEditText;
      EditText bankCnpjEditText = ViewBindings.findChildViewById(rootView, id);
      if (bankCnpjEditText == null) {
        break missingId;
      }

      id = R.id.bankCnpjLabel;
      TextView bankCnpjLabel = ViewBindings.findChildViewById(rootView, id);
      if (bankCnpjLabel == null) {
        break missingId;
      }

      id = R.id.bankCompanyNameEditText;
      EditText bankCompanyNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (bankCompanyNameEditText == null) {
        break missingId;
      }

      id = R.id.bankCompanyNameLabel;
      TextView bankCompanyNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (bankCompanyNameLabel == null) {
        break missingId;
      }

      id = R.id.bankContinueButton;
      Button bankContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (bankContinueButton == null) {
        break missingId;
      }

      id = R.id.bankCpfEditText;
      EditText bankCpfEditText = ViewBindings.findChildViewById(rootView, id);
      if (bankCpfEditText == null) {
        break missingId;
      }

      id = R.id.bankCpfLabel;
      TextView bankCpfLabel = ViewBindings.findChildViewById(rootView, id);
      if (bankCpfLabel == null) {
        break missingId;
      }

      id = R.id.bankDigitEditText;
      EditText bankDigitEditText = ViewBindings.findChildViewById(rootView, id);
      if (bankDigitEditText == null) {
        break missingId;
      }

      id = R.id.bankDigitLabel;
      TextView bankDigitLabel = ViewBindings.findChildViewById(rootView, id);
      if (bankDigitLabel == null) {
        break missingId;
      }

      id = R.id.bankJuridicalRadioButton;
      RadioButton bankJuridicalRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (bankJuridicalRadioButton == null) {
        break missingId;
      }

      id = R.id.bankNameEditText;
      EditText bankNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (bankNameEditText == null) {
        break missingId;
      }

      id = R.id.bankNameLabel;
      TextView bankNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (bankNameLabel == null) {
        break missingId;
      }

      id = R.id.bankPersonDocumentTypeLabel;
      TextView bankPersonDocumentTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (bankPersonDocumentTypeLabel == null) {
        break missingId;
      }

      id = R.id.bankPersonDocumentTypeRadioGroup;
      RadioGroup bankPersonDocumentTypeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (bankPersonDocumentTypeRadioGroup == null) {
        break missingId;
      }

      id = R.id.bankPhysicalRadioButton;
      RadioButton bankPhysicalRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (bankPhysicalRadioButton == null) {
        break missingId;
      }

      id = R.id.bankSavingsRadioButton;
      RadioButton bankSavingsRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (bankSavingsRadioButton == null) {
        break missingId;
      }

      id = R.id.banksSpinner;
      TextInputLayout banksSpinner = ViewBindings.findChildViewById(rootView, id);
      if (banksSpinner == null) {
        break missingId;
      }

      id = R.id.banksTextView;
      MaterialAutoCompleteTextView banksTextView = ViewBindings.findChildViewById(rootView, id);
      if (banksTextView == null) {
        break missingId;
      }

      id = R.id.vehicleDocumentPersonTypeRadioGroup;
      RadioGroup vehicleDocumentPersonTypeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDocumentPersonTypeRadioGroup == null) {
        break missingId;
      }

      // Every local has passed its null check by this point, which backs the @NonNull on the
      // fields.
      return new FragmentSignUpBankBinding((NestedScrollView) rootView, bankAccountNumberEditText,
          bankAccountNumberLabel, bankAccountTypeLabel, bankAgencyEditText, bankAgencyLabel,
          bankBankCodeLabel, bankCheckingRadioButton, bankCnpjEditText, bankCnpjLabel,
          bankCompanyNameEditText, bankCompanyNameLabel, bankContinueButton, bankCpfEditText,
          bankCpfLabel, bankDigitEditText, bankDigitLabel, bankJuridicalRadioButton,
          bankNameEditText, bankNameLabel, bankPersonDocumentTypeLabel,
          bankPersonDocumentTypeRadioGroup, bankPhysicalRadioButton, bankSavingsRadioButton,
          banksSpinner, banksTextView, vehicleDocumentPersonTypeRadioGroup);
    }
    // Reached only through a break; getResourceName turns the numeric ID into readable
    // package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; it signals that the layout no longer
    // contains a view this binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
