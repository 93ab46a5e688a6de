/*
 * Ties the fragment_sign_up_vehicle_document layout to typed references for its 26 child views
 * under a NestedScrollView root. An instance comes from inflate, which builds the view tree and
 * passes its root to bind, or from bind called directly on a tree already inflated from that
 * layout. bind looks up each view by ID in a fixed order. If all are found, it hands them to the
 * private constructor; at the first absent ID it throws a NullPointerException naming that ID. The
 * instance then holds only final references fixed at bind time and never searches the tree again,
 * so views added or replaced later are not reflected.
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

public final class FragmentSignUpVehicleDocumentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers receive the root typed as
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText vehicleDocumentCnpjEditText;

  @NonNull
  public final TextView vehicleDocumentCnpjLabel;

  @NonNull
  public final EditText vehicleDocumentCondumotoEditText;

  @NonNull
  public final TextView vehicleDocumentCondumotoLabel;

  /**
   * Typed as Button, so any Button or subclass found under this ID passes the cast in bind.
   */
  @NonNull
  public final Button vehicleDocumentContinueButton;

  @NonNull
  public final EditText vehicleDocumentCpfEditText;

  @NonNull
  public final TextView vehicleDocumentCpfLabel;

  /**
   * Looked up by its own ID, so bind does not require this button to sit inside
   * vehicleDocumentPersonTypeRadioGroup.
   */
  @NonNull
  public final RadioButton vehicleDocumentJuridicalRadioButton;

  @NonNull
  public final EditText vehicleDocumentManufacturerEditText;

  @NonNull
  public final TextView vehicleDocumentManufacturerLabel;

  @NonNull
  public final EditText vehicleDocumentModelEditText;

  @NonNull
  public final TextView vehicleDocumentModelLabel;

  @NonNull
  public final EditText vehicleDocumentOwnerEditText;

  @NonNull
  public final TextView vehicleDocumentOwnerLabel;

  @NonNull
  public final TextView vehicleDocumentPersonLabel;

  @NonNull
  public final RadioGroup vehicleDocumentPersonTypeRadioGroup;

  @NonNull
  public final RadioButton vehicleDocumentPhysicalRadioButton;

  @NonNull
  public final EditText vehicleDocumentPlateEditText;

  @NonNull
  public final TextView vehicleDocumentPlateLabel;

  @NonNull
  public final EditText vehicleDocumentRenavamEditText;

  @NonNull
  public final TextView vehicleDocumentRenavamLabel;

  @NonNull
  public final TextView vehicleDocumentStateLabel;

  /**
   * Typed as TextInputLayout. bind fetches it under its own ID, separately from
   * vehicleDocumentStateTextView, and checks no link between the two.
   */
  @NonNull
  public final TextInputLayout vehicleDocumentStateSpinner;

  @NonNull
  public final MaterialAutoCompleteTextView vehicleDocumentStateTextView;

  @NonNull
  public final EditText vehicleDocumentYearEditText;

  @NonNull
  public final TextView vehicleDocumentYearLabel;

  /**
   * Stores each argument as given, with no checks of its own. The parameter order must match the
   * call at the end of bind; because many parameters share a type (EditText, TextView), a swapped
   * pair would still compile.
   */
  private FragmentSignUpVehicleDocumentBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText vehicleDocumentCnpjEditText, @NonNull TextView vehicleDocumentCnpjLabel,
      @NonNull EditText vehicleDocumentCondumotoEditText,
      @NonNull TextView vehicleDocumentCondumotoLabel, @NonNull Button vehicleDocumentContinueButton,
      @NonNull EditText vehicleDocumentCpfEditText, @NonNull TextView vehicleDocumentCpfLabel,
      @NonNull RadioButton vehicleDocumentJuridicalRadioButton,
      @NonNull EditText vehicleDocumentManufacturerEditText,
      @NonNull TextView vehicleDocumentManufacturerLabel,
      @NonNull EditText vehicleDocumentModelEditText, @NonNull TextView vehicleDocumentModelLabel,
      @NonNull EditText vehicleDocumentOwnerEditText, @NonNull TextView vehicleDocumentOwnerLabel,
      @NonNull TextView vehicleDocumentPersonLabel,
      @NonNull RadioGroup vehicleDocumentPersonTypeRadioGroup,
      @NonNull RadioButton vehicleDocumentPhysicalRadioButton,
      @NonNull EditText vehicleDocumentPlateEditText, @NonNull TextView vehicleDocumentPlateLabel,
      @NonNull EditText vehicleDocumentRenavamEditText,
      @NonNull TextView vehicleDocumentRenavamLabel, @NonNull TextView vehicleDocumentStateLabel,
      @NonNull TextInputLayout vehicleDocumentStateSpinner,
      @NonNull MaterialAutoCompleteTextView vehicleDocumentStateTextView,
      @NonNull EditText vehicleDocumentYearEditText, @NonNull TextView vehicleDocumentYearLabel) {
    this.rootView = rootView;
    this.vehicleDocumentCnpjEditText = vehicleDocumentCnpjEditText;
    this.vehicleDocumentCnpjLabel = vehicleDocumentCnpjLabel;
    this.vehicleDocumentCondumotoEditText = vehicleDocumentCondumotoEditText;
    this.vehicleDocumentCondumotoLabel = vehicleDocumentCondumotoLabel;
    this.vehicleDocumentContinueButton = vehicleDocumentContinueButton;
    this.vehicleDocumentCpfEditText = vehicleDocumentCpfEditText;
    this.vehicleDocumentCpfLabel = vehicleDocumentCpfLabel;
    this.vehicleDocumentJuridicalRadioButton = vehicleDocumentJuridicalRadioButton;
    this.vehicleDocumentManufacturerEditText = vehicleDocumentManufacturerEditText;
    this.vehicleDocumentManufacturerLabel = vehicleDocumentManufacturerLabel;
    this.vehicleDocumentModelEditText = vehicleDocumentModelEditText;
    this.vehicleDocumentModelLabel = vehicleDocumentModelLabel;
    this.vehicleDocumentOwnerEditText = vehicleDocumentOwnerEditText;
    this.vehicleDocumentOwnerLabel = vehicleDocumentOwnerLabel;
    this.vehicleDocumentPersonLabel = vehicleDocumentPersonLabel;
    this.vehicleDocumentPersonTypeRadioGroup = vehicleDocumentPersonTypeRadioGroup;
    this.vehicleDocumentPhysicalRadioButton = vehicleDocumentPhysicalRadioButton;
    this.vehicleDocumentPlateEditText = vehicleDocumentPlateEditText;
    this.vehicleDocumentPlateLabel = vehicleDocumentPlateLabel;
    this.vehicleDocumentRenavamEditText = vehicleDocumentRenavamEditText;
    this.vehicleDocumentRenavamLabel = vehicleDocumentRenavamLabel;
    this.vehicleDocumentStateLabel = vehicleDocumentStateLabel;
    this.vehicleDocumentStateSpinner = vehicleDocumentStateSpinner;
    this.vehicleDocumentStateTextView = vehicleDocumentStateTextView;
    this.vehicleDocumentYearEditText = vehicleDocumentYearEditText;
    this.vehicleDocumentYearLabel = vehicleDocumentYearLabel;
  }

  /**
   * Satisfies ViewBinding with a covariant return type. Code holding this class gets the
   * NestedScrollView without a cast, while ViewBinding users still see a View. Every call returns
   * the same object.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With a null parent, LayoutInflater cannot turn the XML
   * root's layout_ attributes into layout params, so the returned root has none until something
   * adds it to a parent.
   */
  @NonNull
  public static FragmentSignUpVehicleDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and a null
   * parent, the addView call below throws a NullPointerException.
   */
  @NonNull
  public static FragmentSignUpVehicleDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater, so the call returns the inflated root itself rather
    // than parent. parent is still used to build the root's layout params, and attaching is done
    // by hand just below.
    View root = inflater.inflate(R.layout.fragment_sign_up_vehicle_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a view is missing, the exception is thrown after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpVehicleDocumentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // A labeled block used as a forward jump: each failed lookup breaks out to the error path
    // below, and a full pass returns from inside. The code after the block therefore runs only on
    // failure.
    missingId: {
      // Each ID is written to id before its lookup, never after. That order lets the error message
      // name the exact view that was missing.
      id = R.id.vehicleDocumentCnpjEditText;
      // ViewBindings.findChildViewById searches the views under rootView, and the generic result
      // is cast to EditText on assignment. A view with this ID but another class therefore ends
      // bind with a ClassCastException, not with the null check.
      EditText vehicleDocumentCnpjEditText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDocumentCnpjEditText == null) {
        break missingId;
      }

      id = R.id.vehicleDocumentCnpjLabel;
      TextView vehicleDocumentCnpjLabel = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDocumentCnpjLabel == null) {
        break missingId;
      }

      id = R.id.vehicleDocumentCondumotoEditText;
      EditText vehicleDocumentCondumotoEditText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDocumentCondumotoEditText == null) {
        break missingId;
      }

      id = R.id.vehicleDocumentCondumotoLabel;
      TextView vehicleDocumentCondumotoLabel = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDocumentCondumotoLabel == null) {
        break missingId;
      }

      id = R.id.vehicleDocumentContinueButton;
      Button vehicleDocumentContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDocumentContinueButton == null) {
        break missingId;
      }

      id = R.id.vehicleDocumentCpfEditText;
      EditText vehicleDocumentCpfEditText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDocumentCpfEditText == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of ID name, which decides which ID is reported when
      // several are missing. For example, if both vehicleDocumentCpfLabel and
      // vehicleDocumentYearLabel are absent, the break here comes first and only
      // vehicleDocumentCpfLabel is named.
      id = R.id.vehicleDocumentCpfLabel;
      TextView vehicleDocumentCpfLabel = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDocumentCpfLabel == null) {
        break missingId;
      }

      id = R.id.vehicleDocumentJuridicalRadioButton;
      RadioButton vehicleDocumentJuridicalRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDocumentJuridicalRadioButton == null) {
        break missingId;
      }

      id = R.id.vehicleDocumentManufacturerEditText;
      EditText vehicleDocumentManufacturerEditText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDocumentManufacturerEditText == null) {
        break missingId;
      }

      id = R.id.vehicleDocumentManufacturerLabel;
      TextView vehicleDocumentManufacturerLabel = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDocumentManufacturerLabel == null) {
        break missingId;
      }

      id = R.id.vehicleDocumentModelEditText;
      EditText vehicleDocumentModelEditText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDocumentModelEditText == null) {
        break missingId;
      }

      id = R.id.vehicleDocumentModelLabel;
      TextView vehicleDocumentModelLabel = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDocumentModelLabel == null) {
        break missingId;
      }

      id = R.id.vehicleDocumentOwnerEditText;
      EditText vehicleDocumentOwnerEditText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDocumentOwnerEditText == null) {
        break missingId;
      }

      id = R.id.vehicleDocumentOwnerLabel;
      TextView vehicleDocumentOwnerLabel = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDocumentOwnerLabel == null) {
        break missingId;
      }

      id = R.id.vehicleDocumentPersonLabel;
      TextView vehicleDocumentPersonLabel = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDocumentPersonLabel == null) {
        break missingId;
      }

      // The group is fetched between the person label and the physical radio button only because
      // of that alphabetical order, not because of its position in the layout.
      id = R.id.vehicleDocumentPersonTypeRadioGroup;
      RadioGroup vehicleDocumentPersonTypeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDocumentPersonTypeRadioGroup == null) {
        break missingId;
      }

      id = R.id.vehicleDocumentPhysicalRadioButton;
      RadioButton vehicleDocumentPhysicalRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDocumentPhysicalRadioButton == null) {
        break missingId;
      }

      id = R.id.vehicleDocumentPlateEditText;
      EditText vehicleDocumentPlateEditText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDocumentPlateEditText == null) {
        break missingId;
      }

      id = R.id.vehicleDocumentPlateLabel;
      TextView vehicleDocumentPlateLabel = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDocumentPlateLabel == null) {
        break missingId;
      }

      id = R.id.vehicleDocumentRenavamEditText;
      EditText vehicleDocumentRenavamEditText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDocumentRenavamEditText == null) {
        break missingId;
      }

      id = R.id.vehicleDocumentRenavamLabel;
      TextView vehicleDocumentRenavamLabel = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDocumentRenavamLabel == null) {
        break missingId;
      }

      id = R.id.vehicleDocumentStateLabel;
      TextView vehicleDocumentStateLabel = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDocumentStateLabel == null) {
        break missingId;
      }

      // The runtime object under this ID must be a TextInputLayout or a subclass, or the
      // assignment throws.
      id = R.id.vehicleDocumentStateSpinner;
      TextInputLayout vehicleDocumentStateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDocumentStateSpinner == null) {
        break missingId;
      }

      // Typed as MaterialAutoCompleteTextView, so the object under this ID must be that class or a
      // subclass.
      id = R.id.vehicleDocumentStateTextView;
      MaterialAutoCompleteTextView vehicleDocumentStateTextView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDocumentStateTextView == null) {
        break missingId;
      }

      id = R.id.vehicleDocumentYearEditText;
      EditText vehicleDocumentYearEditText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDocumentYearEditText == null) {
        break missingId;
      }

      // The last lookup. Passing its null check means all 26 views were found.
      id = R.id.vehicleDocumentYearLabel;
      TextView vehicleDocumentYearLabel = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDocumentYearLabel == null) {
        break missingId;
      }

      // The root is cast only now, after every child lookup has succeeded. A root that is not a
      // NestedScrollView therefore fails with a ClassCastException, not the missing-view message.
      return new FragmentSignUpVehicleDocumentBinding((NestedScrollView) rootView,
          vehicleDocumentCnpjEditText, vehicleDocumentCnpjLabel, vehicleDocumentCondumotoEditText,
          vehicleDocumentCondumotoLabel, vehicleDocumentContinueButton, vehicleDocumentCpfEditText,
          vehicleDocumentCpfLabel, vehicleDocumentJuridicalRadioButton,
          vehicleDocumentManufacturerEditText, vehicleDocumentManufacturerLabel,
          vehicleDocumentModelEditText, vehicleDocumentModelLabel, vehicleDocumentOwnerEditText,
          vehicleDocumentOwnerLabel, vehicleDocumentPersonLabel, vehicleDocumentPersonTypeRadioGroup,
          vehicleDocumentPhysicalRadioButton, vehicleDocumentPlateEditText, vehicleDocumentPlateLabel,
          vehicleDocumentRenavamEditText, vehicleDocumentRenavamLabel, vehicleDocumentStateLabel,
          vehicleDocumentStateSpinner, vehicleDocumentStateTextView, vehicleDocumentYearEditText,
          vehicleDocumentYearLabel);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName returns the
    // package:type/entry form, so a missing vehicleDocumentCpfLabel gives a name ending in
    // id/vehicleDocumentCpfLabel.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced, so callers that want
    // to catch a missing view must catch that type. The message is the fixed prefix followed by
    // the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
