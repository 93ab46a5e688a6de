/*
 * Holds typed references to the four views of R.layout.fragment_sign_up_company (a CheckBox, a
 * continue Button, an EditText and its label) under a NestedScrollView root. inflate builds the
 * layout unattached and passes its root to bind, which finds each view by ID and throws a
 * NullPointerException naming the first one missing, so a returned binding never has a null field.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

public final class FragmentSignUpCompanyBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CheckBox cnpjCheckBox;

  @NonNull
  public final Button cnpjContinueButton;

  @NonNull
  public final EditText cnpjNumberEditText;

  @NonNull
  public final TextView cnpjNumberLabel;

  /**
   * Private: bind is the only caller, and it has checked every argument for null.
   */
  private FragmentSignUpCompanyBinding(@NonNull NestedScrollView rootView,
      @NonNull CheckBox cnpjCheckBox, @NonNull Button cnpjContinueButton,
      @NonNull EditText cnpjNumberEditText, @NonNull TextView cnpjNumberLabel) {
    this.rootView = rootView;
    this.cnpjCheckBox = cnpjCheckBox;
    this.cnpjContinueButton = cnpjContinueButton;
    this.cnpjNumberEditText = cnpjNumberEditText;
    this.cnpjNumberLabel = cnpjNumberLabel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the layout's own root; with attachToParent true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_sign_up_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpCompanyBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup leaves id at that view's ID. With cnpjNumberEditText missing,
    // the first two lookups pass and the message names R.id.cnpjNumberEditText.
    missingId: {
      id = R.id.cnpjCheckBox;
      CheckBox cnpjCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (cnpjCheckBox == null) {
        break missingId;
      }

      id = R.id.cnpjContinueButton;
      Button cnpjContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (cnpjContinueButton == null) {
        break missingId;
      }

      id = R.id.cnpjNumberEditText;
      EditText cnpjNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (cnpjNumberEditText == null) {
        break missingId;
      }

      id = R.id.cnpjNumberLabel;
      TextView cnpjNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (cnpjNumberLabel == null) {
        break missingId;
      }

      // The cast requires rootView to be a NestedScrollView, so bind fails on any other root even
      // when all four views exist.
      return new FragmentSignUpCompanyBinding((NestedScrollView) rootView, cnpjCheckBox,
          cnpjContinueButton, cnpjNumberEditText, cnpjNumberLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
