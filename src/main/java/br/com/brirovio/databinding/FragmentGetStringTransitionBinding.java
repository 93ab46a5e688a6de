/*
 * Binds the fragment_get_string_transition layout: a ConstraintLayout root with a button, a title
 * text, a text input edit field and a text input layout. Either inflate overload inflates the
 * layout and calls bind. bind resolves the children by ID and returns an instance holding them, or
 * throws if one is absent.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentGetStringTransitionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton nextButton;

  /**
   * Same object as the root returned by getRoot, held in a public field as well.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The input edit field and the input layout are looked up separately, each by its own ID.
   */
  @NonNull
  public final TextInputEditText tieField;

  @NonNull
  public final TextInputLayout tilField;

  @NonNull
  public final TextView titleText;

  private FragmentGetStringTransitionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton nextButton, @NonNull ConstraintLayout rootLayout,
      @NonNull TextInputEditText tieField, @NonNull TextInputLayout tilField,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.rootLayout = rootLayout;
    this.tieField = tieField;
    this.tilField = tilField;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGetStringTransitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGetStringTransitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView attaches the view only after inflation.
    // A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_get_string_transition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGetStringTransitionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // No lookup here: the root is cast and reused, so id keeps the nextButton ID until the next
      // assignment. This is harmless because no break can occur in between.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tieField;
      TextInputEditText tieField = ViewBindings.findChildViewById(rootView, id);
      if (tieField == null) {
        break missingId;
      }

      id = R.id.tilField;
      TextInputLayout tilField = ViewBindings.findChildViewById(rootView, id);
      if (tilField == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast a second time for the private field. Both casts throw ClassCastException
      // if the inflated root is not a ConstraintLayout.
      return new FragmentGetStringTransitionBinding((ConstraintLayout) rootView, nextButton,
          rootLayout, tieField, tilField, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
