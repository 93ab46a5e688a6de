/*
 * Binds the three TextViews of the closure balance layout, named for a date, a description and a
 * value. inflate builds R.layout.layout_closure_balance and passes the root to bind. bind resolves
 * the children in order and either builds the binding or throws, naming the first missing id. The
 * root must be a ConstraintLayout, since bind casts it.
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

public final class LayoutClosureBalanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView closureBalanceDate;

  @NonNull
  public final TextView closureBalanceDescription;

  @NonNull
  public final TextView closureBalanceValue;

  /**
   * All three parameters are TextViews, so bind's argument order is all that keeps date,
   * description and value in their fields.
   */
  private LayoutClosureBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView closureBalanceDate, @NonNull TextView closureBalanceDescription,
      @NonNull TextView closureBalanceValue) {
    this.rootView = rootView;
    this.closureBalanceDate = closureBalanceDate;
    this.closureBalanceDescription = closureBalanceDescription;
    this.closureBalanceValue = closureBalanceValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClosureBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater uses the parent only for layout params here; addView attaches afterwards when
   * asked, so a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static LayoutClosureBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_closure_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClosureBalanceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from this block skips the return and lands on the throw. For example, if
    // closureBalanceDate is found but closureBalanceDescription is not, id is
    // R.id.closureBalanceDescription, and closureBalanceValue is never looked up.
    missingId: {
      id = R.id.closureBalanceDate;
      TextView closureBalanceDate = ViewBindings.findChildViewById(rootView, id);
      if (closureBalanceDate == null) {
        break missingId;
      }

      id = R.id.closureBalanceDescription;
      TextView closureBalanceDescription = ViewBindings.findChildViewById(rootView, id);
      if (closureBalanceDescription == null) {
        break missingId;
      }

      id = R.id.closureBalanceValue;
      TextView closureBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (closureBalanceValue == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view.
      return new LayoutClosureBalanceBinding((ConstraintLayout) rootView, closureBalanceDate,
          closureBalanceDescription, closureBalanceValue);
    }
    // getResourceName turns the failed numeric id into its resource name, so the message names the
    // first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
