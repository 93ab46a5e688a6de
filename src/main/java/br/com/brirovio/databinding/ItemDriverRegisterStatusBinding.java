/*
 * Binds the item_driver_register_status layout, a ConstraintLayout root, to two AppCompatTextViews
 * and an AppCompatImageView. Views come from inflate, which passes a freshly inflated root to
 * bind, or from bind called on an existing root. bind throws a NullPointerException naming the
 * first of the three IDs it cannot find.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

public final class ItemDriverRegisterStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The object found under this ID at runtime must be an AppCompatTextView or a subclass,
   * otherwise the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final AppCompatTextView statusDescription;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final AppCompatTextView statusTitle;

  private ItemDriverRegisterStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView statusDescription, @NonNull AppCompatImageView statusIcon,
      @NonNull AppCompatTextView statusTitle) {
    this.rootView = rootView;
    this.statusDescription = statusDescription;
    this.statusIcon = statusIcon;
    this.statusTitle = statusTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDriverRegisterStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDriverRegisterStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and handles attachToParent by hand, so the binding's root
    // is always the item itself.
    View root = inflater.inflate(R.layout.item_driver_register_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDriverRegisterStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go description, icon, title; a null result breaks out with id naming that view.
      id = R.id.statusDescription;
      AppCompatTextView statusDescription = ViewBindings.findChildViewById(rootView, id);
      if (statusDescription == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.statusTitle;
      AppCompatTextView statusTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusTitle == null) {
        break missingId;
      }

      // All three children were found. The root cast can still throw if the layout root is not a
      // ConstraintLayout.
      return new ItemDriverRegisterStatusBinding((ConstraintLayout) rootView, statusDescription,
          statusIcon, statusTitle);
    }
    // Reached only after a break. For example, with statusIcon absent, the message ends in
    // id/statusIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
