/*
 * Binds the get-string layout: a ConstraintLayout root holding a TextInputLayout, its
 * TextInputEditText and a title TextView. inflate produces the tree and hands it to bind, which
 * resolves the three children in order. bind returns a holder only when each is present and
 * otherwise throws with the missing id.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LayoutGetStringBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * tieFieldEdit and tilField are separate fields; bind finds each by its own id, so neither
   * reference is derived from the other.
   */
  @NonNull
  public final TextInputEditText tieFieldEdit;

  @NonNull
  public final TextInputLayout tilField;

  @NonNull
  public final TextView titleText;

  private LayoutGetStringBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText tieFieldEdit, @NonNull TextInputLayout tilField,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.tieFieldEdit = tieFieldEdit;
    this.tilField = tilField;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGetStringBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGetStringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the ConstraintLayout root that bind casts;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_get_string, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGetStringBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The edit text is looked up before its TextInputLayout, so if both ids are absent the
      // exception names tieFieldEdit.
      id = R.id.tieFieldEdit;
      TextInputEditText tieFieldEdit = ViewBindings.findChildViewById(rootView, id);
      if (tieFieldEdit == null) {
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

      // The ConstraintLayout cast throws ClassCastException if the layout's root is another view
      // type.
      return new LayoutGetStringBinding((ConstraintLayout) rootView, tieFieldEdit, tilField,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
