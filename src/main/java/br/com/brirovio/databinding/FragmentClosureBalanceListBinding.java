/*
 * Gives typed, non-null references to the views of layout fragment_closure_balance_list, whose
 * root is a CoordinatorLayout. The inflate overloads inflate that layout and pass its root to
 * bind. bind finds eleven children by ID in a fixed order and passes them with the root to the
 * private constructor. When a child is absent, bind stops at the first missing one and throws a
 * NullPointerException carrying its resource name, so a partially filled binding is never
 * returned. Fields are final and set once, so each binding stays tied to the views it was built
 * from.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

public final class FragmentClosureBalanceListBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot(); unlike the child fields it is
   * never looked up by ID.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView closureBalanceDetailsBaseTitle;

  @NonNull
  public final TextView closureBalanceDetailsBaseValue;

  @NonNull
  public final CardView closureBalanceDetailsCardView;

  @NonNull
  public final TextView closureBalanceDetailsDate;

  @NonNull
  public final TextView closureBalanceDetailsDeliveredValue;

  @NonNull
  public final ImageView closureBalanceDetailsMap;

  @NonNull
  public final TextView closureBalanceDetailsName;

  @NonNull
  public final TextView closureBalanceDetailsNotDeliveredValue;

  /**
   * Only the view reference is held here; the binding sets nothing on it, such as an adapter.
   */
  @NonNull
  public final RecyclerView closureBalanceDetailsRecyclerView;

  @NonNull
  public final TextView closureBalanceDetailsTotalTitle;

  @NonNull
  public final TextView closureBalanceDetailsTotalValue;

  /**
   * Private so the only way to build one is through bind, after every view has been checked
   * against null.
   */
  private FragmentClosureBalanceListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView closureBalanceDetailsBaseTitle,
      @NonNull TextView closureBalanceDetailsBaseValue,
      @NonNull CardView closureBalanceDetailsCardView,
      @NonNull TextView closureBalanceDetailsDate,
      @NonNull TextView closureBalanceDetailsDeliveredValue,
      @NonNull ImageView closureBalanceDetailsMap, @NonNull TextView closureBalanceDetailsName,
      @NonNull TextView closureBalanceDetailsNotDeliveredValue,
      @NonNull RecyclerView closureBalanceDetailsRecyclerView,
      @NonNull TextView closureBalanceDetailsTotalTitle,
      @NonNull TextView closureBalanceDetailsTotalValue) {
    this.rootView = rootView;
    this.closureBalanceDetailsBaseTitle = closureBalanceDetailsBaseTitle;
    this.closureBalanceDetailsBaseValue = closureBalanceDetailsBaseValue;
    this.closureBalanceDetailsCardView = closureBalanceDetailsCardView;
    this.closureBalanceDetailsDate = closureBalanceDetailsDate;
    this.closureBalanceDetailsDeliveredValue = closureBalanceDetailsDeliveredValue;
    this.closureBalanceDetailsMap = closureBalanceDetailsMap;
    this.closureBalanceDetailsName = closureBalanceDetailsName;
    this.closureBalanceDetailsNotDeliveredValue = closureBalanceDetailsNotDeliveredValue;
    this.closureBalanceDetailsRecyclerView = closureBalanceDetailsRecyclerView;
    this.closureBalanceDetailsTotalTitle = closureBalanceDetailsTotalTitle;
    this.closureBalanceDetailsTotalValue = closureBalanceDetailsTotalValue;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and without attaching; the root then has no parent
   * layout params.
   */
  @NonNull
  public static FragmentClosureBalanceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClosureBalanceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot because with true LayoutInflater returns the parent instead of
    // the new root, which bind could not use. parent is still passed so the root's layout params
    // are computed for it.
    View root = inflater.inflate(R.layout.fragment_closure_balance_list, parent, false);
    // parent is dereferenced on this path, so it must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClosureBalanceListBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when the block is left by a break it identifies exactly
    // which view was missing.
    int id;
    // Lookups run in the order written; the first null result breaks to the error path, and the
    // remaining lookups are skipped.
    missingId: {
      id = R.id.closureBalanceDetailsBaseTitle;
      TextView closureBalanceDetailsBaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (closureBalanceDetailsBaseTitle == null) {
        break missingId;
      }

      id = R.id.closureBalanceDetailsBaseValue;
      TextView closureBalanceDetailsBaseValue = ViewBindings.findChildViewById(rootView, id);
      if (closureBalanceDetailsBaseValue == null) {
        break missingId;
      }

      id = R.id.closureBalanceDetailsCardView;
      CardView closureBalanceDetailsCardView = ViewBindings.findChildViewById(rootView, id);
      if (closureBalanceDetailsCardView == null) {
        break missingId;
      }

      id = R.id.closureBalanceDetailsDate;
      TextView closureBalanceDetailsDate = ViewBindings.findChildViewById(rootView, id);
      if (closureBalanceDetailsDate == null) {
        break missingId;
      }

      id = R.id.closureBalanceDetailsDeliveredValue;
      TextView closureBalanceDetailsDeliveredValue = ViewBindings.findChildViewById(rootView, id);
      if (closureBalanceDetailsDeliveredValue == null) {
        break missingId;
      }

      id = R.id.closureBalanceDetailsMap;
      ImageView closureBalanceDetailsMap = ViewBindings.findChildViewById(rootView, id);
      if (closureBalanceDetailsMap == null) {
        break missingId;
      }

      id = R.id.closureBalanceDetailsName;
      TextView closureBalanceDetailsName = ViewBindings.findChildViewById(rootView, id);
      if (closureBalanceDetailsName == null) {
        break missingId;
      }

      id = R.id.closureBalanceDetailsNotDeliveredValue;
      TextView closureBalanceDetailsNotDeliveredValue = ViewBindings.findChildViewById(rootView, id);
      if (closureBalanceDetailsNotDeliveredValue == null) {
        break missingId;
      }

      id = R.id.closureBalanceDetailsRecyclerView;
      RecyclerView closureBalanceDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (closureBalanceDetailsRecyclerView == null) {
        break missingId;
      }

      id = R.id.closureBalanceDetailsTotalTitle;
      TextView closureBalanceDetailsTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (closureBalanceDetailsTotalTitle == null) {
        break missingId;
      }

      id = R.id.closureBalanceDetailsTotalValue;
      TextView closureBalanceDetailsTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (closureBalanceDetailsTotalValue == null) {
        break missingId;
      }

      // The cast runs only after all eleven lookups succeed, and throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new FragmentClosureBalanceListBinding((CoordinatorLayout) rootView,
          closureBalanceDetailsBaseTitle, closureBalanceDetailsBaseValue,
          closureBalanceDetailsCardView, closureBalanceDetailsDate,
          closureBalanceDetailsDeliveredValue, closureBalanceDetailsMap, closureBalanceDetailsName,
          closureBalanceDetailsNotDeliveredValue, closureBalanceDetailsRecyclerView,
          closureBalanceDetailsTotalTitle, closureBalanceDetailsTotalValue);
    }
    // getResourceName gives the full name of the missing ID. For example, if the layout lacked
    // both closureBalanceDetailsMap and closureBalanceDetailsTotalValue, the Map lookup (the
    // sixth) fails first, so the message names only closureBalanceDetailsMap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
