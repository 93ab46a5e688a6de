/*
 * Gives typed access to the four TextViews of the layout_closure_header layout, whose root is a
 * ConstraintLayout. The inflate methods build the view tree and then call bind. bind checks that
 * all four ids resolve before it constructs the immutable binding, and it throws otherwise.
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

/**
 * The fields point into the view tree that was bound. Changing a TextView through them changes the
 * displayed layout.
 */
public final class LayoutClosureHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView closureHeaderDescription;

  @NonNull
  public final TextView closureHeaderMonth;

  @NonNull
  public final TextView closureHeaderStatus;

  @NonNull
  public final TextView closureHeaderValue;

  /**
   * Only bind constructs instances, so each field is known to be non-null.
   */
  private LayoutClosureHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView closureHeaderDescription, @NonNull TextView closureHeaderMonth,
      @NonNull TextView closureHeaderStatus, @NonNull TextView closureHeaderValue) {
    this.rootView = rootView;
    this.closureHeaderDescription = closureHeaderDescription;
    this.closureHeaderMonth = closureHeaderMonth;
    this.closureHeaderStatus = closureHeaderStatus;
    this.closureHeaderValue = closureHeaderValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClosureHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClosureHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so root is the layout root and not
    // parent.
    View root = inflater.inflate(R.layout.layout_closure_header, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClosureHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in the order description, month, status, value. The first missing one ends the
    // block and is the one reported.
    missingId: {
      id = R.id.closureHeaderDescription;
      TextView closureHeaderDescription = ViewBindings.findChildViewById(rootView, id);
      if (closureHeaderDescription == null) {
        break missingId;
      }

      id = R.id.closureHeaderMonth;
      TextView closureHeaderMonth = ViewBindings.findChildViewById(rootView, id);
      if (closureHeaderMonth == null) {
        break missingId;
      }

      id = R.id.closureHeaderStatus;
      TextView closureHeaderStatus = ViewBindings.findChildViewById(rootView, id);
      if (closureHeaderStatus == null) {
        break missingId;
      }

      id = R.id.closureHeaderValue;
      TextView closureHeaderValue = ViewBindings.findChildViewById(rootView, id);
      if (closureHeaderValue == null) {
        break missingId;
      }

      // rootView must really be a ConstraintLayout, or the cast throws.
      return new LayoutClosureHeaderBinding((ConstraintLayout) rootView, closureHeaderDescription,
          closureHeaderMonth, closureHeaderStatus, closureHeaderValue);
    }
    // Converts the numeric id to its package:id/entry name so the exception message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
