/*
 * Binds nps_dialog_layout: a ConstraintLayout with a title, OK and cancel buttons, a free-text
 * reason field, and a Material dropdown made of a TextInputLayout and an auto-complete text view.
 * Callers reach bind either directly with an inflated view or through inflate, which inflates the
 * layout unattached and attaches it only on request. bind resolves six children by id in a fixed
 * order and returns a binding only when every one is present. Otherwise it throws a
 * NullPointerException that names the first absent id.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

public final class NpsDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button npsCancelButton;

  @NonNull
  public final TextView npsDialogTitle;

  @NonNull
  public final Button npsOkButton;

  @NonNull
  public final EditText reasonDescription;

  @NonNull
  public final MaterialAutoCompleteTextView reasonSelectedTextView;

  @NonNull
  public final TextInputLayout selectReasonDropDown;

  private NpsDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button npsCancelButton, @NonNull TextView npsDialogTitle,
      @NonNull Button npsOkButton, @NonNull EditText reasonDescription,
      @NonNull MaterialAutoCompleteTextView reasonSelectedTextView,
      @NonNull TextInputLayout selectReasonDropDown) {
    this.rootView = rootView;
    this.npsCancelButton = npsCancelButton;
    this.npsDialogTitle = npsDialogTitle;
    this.npsOkButton = npsOkButton;
    this.reasonDescription = reasonDescription;
    this.reasonSelectedTextView = reasonSelectedTextView;
    this.selectReasonDropDown = selectReasonDropDown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NpsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NpsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nps_dialog_layout, parent, false);
    // attachToParent true with a null parent fails at addView, so callers that attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NpsDialogLayoutBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // The labeled block lets each failed lookup skip straight to the error path. id is reassigned
    // before each lookup, so on that path it names the view just searched.
    missingId: {
      id = R.id.npsCancelButton;
      Button npsCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (npsCancelButton == null) {
        break missingId;
      }

      id = R.id.npsDialogTitle;
      TextView npsDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (npsDialogTitle == null) {
        break missingId;
      }

      id = R.id.npsOkButton;
      Button npsOkButton = ViewBindings.findChildViewById(rootView, id);
      if (npsOkButton == null) {
        break missingId;
      }

      id = R.id.reasonDescription;
      EditText reasonDescription = ViewBindings.findChildViewById(rootView, id);
      if (reasonDescription == null) {
        break missingId;
      }

      id = R.id.reasonSelectedTextView;
      // reasonSelectedTextView and selectReasonDropDown are each searched for from the root, so
      // each must carry its own id in the layout.
      MaterialAutoCompleteTextView reasonSelectedTextView = ViewBindings.findChildViewById(rootView, id);
      if (reasonSelectedTextView == null) {
        break missingId;
      }

      id = R.id.selectReasonDropDown;
      TextInputLayout selectReasonDropDown = ViewBindings.findChildViewById(rootView, id);
      if (selectReasonDropDown == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new NpsDialogLayoutBinding((ConstraintLayout) rootView, npsCancelButton,
          npsDialogTitle, npsOkButton, reasonDescription, reasonSelectedTextView,
          selectReasonDropDown);
    }
    // For example, if only npsOkButton is missing, the cancel button and title are found first, id
    // is R.id.npsOkButton here, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
