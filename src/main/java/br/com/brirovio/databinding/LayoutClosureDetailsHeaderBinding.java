/*
 * Gives typed access to the six TextViews of the layout_closure_details_header layout, whose root
 * is a ConstraintLayout. The inflate methods inflate the layout and then pass its root to bind.
 * bind, which can also be called on an existing root, finds each TextView by id. It returns an
 * instance only when every lookup succeeds and otherwise throws with the name of the first id that
 * was missing. The fields are final and set once, so the binding can be kept with its view and
 * reused.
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
 * One binding wraps one view tree. A second inflated copy of the layout needs its own binding.
 */
public final class LayoutClosureDetailsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView closureDetailsHeaderDay;

  @NonNull
  public final TextView closureDetailsHeaderDescription;

  @NonNull
  public final TextView closureDetailsLabel;

  @NonNull
  public final TextView closureDetailsMessage;

  @NonNull
  public final TextView closureDetailsValue;

  @NonNull
  public final TextView closureHeaderValue;

  /**
   * Private and reached only from bind, so every argument has already been checked against null.
   */
  private LayoutClosureDetailsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView closureDetailsHeaderDay,
      @NonNull TextView closureDetailsHeaderDescription, @NonNull TextView closureDetailsLabel,
      @NonNull TextView closureDetailsMessage, @NonNull TextView closureDetailsValue,
      @NonNull TextView closureHeaderValue) {
    this.rootView = rootView;
    this.closureDetailsHeaderDay = closureDetailsHeaderDay;
    this.closureDetailsHeaderDescription = closureDetailsHeaderDescription;
    this.closureDetailsLabel = closureDetailsLabel;
    this.closureDetailsMessage = closureDetailsMessage;
    this.closureDetailsValue = closureDetailsValue;
    this.closureHeaderValue = closureHeaderValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClosureDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot supply layout parameters from a container to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClosureDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the explicit addView below, so root is always the layout root that
    // bind expects.
    View root = inflater.inflate(R.layout.layout_closure_details_header, parent, false);
    // Callers that pass true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClosureDetailsHeaderBinding bind(@NonNull View rootView) {
    // Tracks the id being searched so that, after a break, the exception can name it.
    int id;
    // The labeled block exits at the first null lookup. Views after that one in the order are not
    // searched.
    missingId: {
      id = R.id.closureDetailsHeaderDay;
      TextView closureDetailsHeaderDay = ViewBindings.findChildViewById(rootView, id);
      if (closureDetailsHeaderDay == null) {
        break missingId;
      }

      id = R.id.closureDetailsHeaderDescription;
      TextView closureDetailsHeaderDescription = ViewBindings.findChildViewById(rootView, id);
      if (closureDetailsHeaderDescription == null) {
        break missingId;
      }

      id = R.id.closureDetailsLabel;
      TextView closureDetailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (closureDetailsLabel == null) {
        break missingId;
      }

      id = R.id.closureDetailsMessage;
      TextView closureDetailsMessage = ViewBindings.findChildViewById(rootView, id);
      if (closureDetailsMessage == null) {
        break missingId;
      }

      id = R.id.closureDetailsValue;
      TextView closureDetailsValue = ViewBindings.findChildViewById(rootView, id);
      if (closureDetailsValue == null) {
        break missingId;
      }

      id = R.id.closureHeaderValue;
      TextView closureHeaderValue = ViewBindings.findChildViewById(rootView, id);
      if (closureHeaderValue == null) {
        break missingId;
      }

      // Casts to ConstraintLayout, so binding a root of another class throws ClassCastException.
      return new LayoutClosureDetailsHeaderBinding((ConstraintLayout) rootView,
          closureDetailsHeaderDay, closureDetailsHeaderDescription, closureDetailsLabel,
          closureDetailsMessage, closureDetailsValue, closureHeaderValue);
    }
    // For example, a missing closureDetailsValue leaves id at R.id.closureDetailsValue, and the
    // message ends in id/closureDetailsValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
