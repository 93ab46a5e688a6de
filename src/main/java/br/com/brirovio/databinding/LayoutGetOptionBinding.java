/*
 * Binds the get-option layout, a ConstraintLayout root with an AppCompatSpinner and two TextViews.
 * inflate creates the tree and passes it to bind, which finds the spinner, the subtitle and the
 * title in that order. bind returns a holder only when all three exist and otherwise throws with
 * the first missing id.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

public final class LayoutGetOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatSpinner optionsSpinner;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView titleText;

  private LayoutGetOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatSpinner optionsSpinner, @NonNull TextView subTitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.optionsSpinner = optionsSpinner;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGetOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate: null parent, nothing attached, and the root is left for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGetOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so bind receives the layout root; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_get_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGetOptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If both text views are missing, the break happens at subTitleText because it is checked
    // before titleText, and the message names subTitleText.
    missingId: {
      id = R.id.optionsSpinner;
      AppCompatSpinner optionsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (optionsSpinner == null) {
        break missingId;
      }

      id = R.id.subTitleText;
      TextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new LayoutGetOptionBinding((ConstraintLayout) rootView, optionsSpinner, subTitleText,
          titleText);
    }
    // The resource name replaces the bare int id in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
