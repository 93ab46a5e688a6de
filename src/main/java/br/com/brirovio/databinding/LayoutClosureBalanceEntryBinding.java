/*
 * Gives typed access to the seven child views of the layout_closure_balance_entry layout, whose
 * root is a ConstraintLayout: four TextViews for date, description, title and value, plus three
 * plain Views for the indicator and its top and bottom lines. Both inflate methods create the view
 * tree and then pass its root to bind. bind can also be called directly on a root that is already
 * inflated. bind looks up every child by id and builds an instance only when all of them are
 * present. The result is immutable, so a holder can keep it and read the public fields without
 * searching the tree again.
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
 * Implements ViewBinding so code that handles bindings generically can reach the root view through
 * getRoot.
 */
public final class LayoutClosureBalanceEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView closureBalanceEntryDate;

  @NonNull
  public final TextView closureBalanceEntryDescription;

  @NonNull
  public final View closureBalanceEntryIndicator;

  @NonNull
  public final View closureBalanceEntryIndicatorLineBottom;

  @NonNull
  public final View closureBalanceEntryIndicatorLineTop;

  @NonNull
  public final TextView closureBalanceEntryTitle;

  @NonNull
  public final TextView closureBalanceEntryValue;

  private LayoutClosureBalanceEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView closureBalanceEntryDate, @NonNull TextView closureBalanceEntryDescription,
      @NonNull View closureBalanceEntryIndicator,
      @NonNull View closureBalanceEntryIndicatorLineBottom,
      @NonNull View closureBalanceEntryIndicatorLineTop, @NonNull TextView closureBalanceEntryTitle,
      @NonNull TextView closureBalanceEntryValue) {
    this.rootView = rootView;
    this.closureBalanceEntryDate = closureBalanceEntryDate;
    this.closureBalanceEntryDescription = closureBalanceEntryDescription;
    this.closureBalanceEntryIndicator = closureBalanceEntryIndicator;
    this.closureBalanceEntryIndicatorLineBottom = closureBalanceEntryIndicatorLineBottom;
    this.closureBalanceEntryIndicatorLineTop = closureBalanceEntryIndicatorLineTop;
    this.closureBalanceEntryTitle = closureBalanceEntryTitle;
    this.closureBalanceEntryValue = closureBalanceEntryValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no container to build layout parameters for the
   * root from.
   */
  @NonNull
  public static LayoutClosureBalanceEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClosureBalanceEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToParent as false even when the caller asked to attach. parent then only
    // supplies layout parameters, and the returned View is the layout's own root, which bind
    // needs.
    View root = inflater.inflate(R.layout.layout_closure_balance_entry, parent, false);
    // A true attachToParent needs a non-null parent, since parent.addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClosureBalanceEntryBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it therefore names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out to the error path below, and the return is reached only when
    // all seven views exist. Lookups run in field order, so only the first missing id is reported.
    // For example, if just the indicator is absent, id equals R.id.closureBalanceEntryIndicator
    // and the remaining four ids are never searched.
    missingId: {
      id = R.id.closureBalanceEntryDate;
      TextView closureBalanceEntryDate = ViewBindings.findChildViewById(rootView, id);
      if (closureBalanceEntryDate == null) {
        break missingId;
      }

      id = R.id.closureBalanceEntryDescription;
      TextView closureBalanceEntryDescription = ViewBindings.findChildViewById(rootView, id);
      if (closureBalanceEntryDescription == null) {
        break missingId;
      }

      id = R.id.closureBalanceEntryIndicator;
      View closureBalanceEntryIndicator = ViewBindings.findChildViewById(rootView, id);
      if (closureBalanceEntryIndicator == null) {
        break missingId;
      }

      id = R.id.closureBalanceEntryIndicatorLineBottom;
      View closureBalanceEntryIndicatorLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (closureBalanceEntryIndicatorLineBottom == null) {
        break missingId;
      }

      id = R.id.closureBalanceEntryIndicatorLineTop;
      View closureBalanceEntryIndicatorLineTop = ViewBindings.findChildViewById(rootView, id);
      if (closureBalanceEntryIndicatorLineTop == null) {
        break missingId;
      }

      id = R.id.closureBalanceEntryTitle;
      TextView closureBalanceEntryTitle = ViewBindings.findChildViewById(rootView, id);
      if (closureBalanceEntryTitle == null) {
        break missingId;
      }

      id = R.id.closureBalanceEntryValue;
      TextView closureBalanceEntryValue = ViewBindings.findChildViewById(rootView, id);
      if (closureBalanceEntryValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout, for instance
      // the root of some other layout.
      return new LayoutClosureBalanceEntryBinding((ConstraintLayout) rootView,
          closureBalanceEntryDate, closureBalanceEntryDescription, closureBalanceEntryIndicator,
          closureBalanceEntryIndicatorLineBottom, closureBalanceEntryIndicatorLineTop,
          closureBalanceEntryTitle, closureBalanceEntryValue);
    }
    // getResourceName turns the int id into its package:id/entry form, so the message ends in
    // id/closureBalanceEntryIndicator in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
