/*
 * Binds the closure-balance details screen, nine views for the amount, date, description, title
 * and dispute controls, out of the fragment_closure_balance_details layout under a ScrollView
 * root. Both inflate methods lead into bind, which looks the views up in a fixed order and builds
 * the object only once each is found. If any is absent, bind throws and names the first missing
 * one. Callers use the public fields and getRoot after inflation, with no shared state beyond the
 * fixed references.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

import com.google.android.material.button.MaterialButton;

public final class FragmentClosureBalanceDetailsBinding implements ViewBinding {
  /**
   * The root is a ScrollView, which takes a single direct child, so all nine fields below are
   * found inside that child's subtree.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView closureBalanceDetailsAmountTitle;

  @NonNull
  public final TextView closureBalanceDetailsAmountValue;

  @NonNull
  public final TextView closureBalanceDetailsDateTitle;

  @NonNull
  public final TextView closureBalanceDetailsDateValue;

  @NonNull
  public final TextView closureBalanceDetailsDescription;

  @NonNull
  public final MaterialButton closureBalanceDetailsDispute;

  @NonNull
  public final LinearLayout closureBalanceDetailsDisputeLayout;

  @NonNull
  public final MaterialButton closureBalanceDetailsEndDispute;

  @NonNull
  public final TextView closureBalanceDetailsTitle;

  /**
   * The first five parameters are all TextView, so only their order against bind's argument list
   * keeps the title, value and description fields from being silently swapped.
   */
  private FragmentClosureBalanceDetailsBinding(@NonNull ScrollView rootView,
      @NonNull TextView closureBalanceDetailsAmountTitle,
      @NonNull TextView closureBalanceDetailsAmountValue,
      @NonNull TextView closureBalanceDetailsDateTitle,
      @NonNull TextView closureBalanceDetailsDateValue,
      @NonNull TextView closureBalanceDetailsDescription,
      @NonNull MaterialButton closureBalanceDetailsDispute,
      @NonNull LinearLayout closureBalanceDetailsDisputeLayout,
      @NonNull MaterialButton closureBalanceDetailsEndDispute,
      @NonNull TextView closureBalanceDetailsTitle) {
    this.rootView = rootView;
    this.closureBalanceDetailsAmountTitle = closureBalanceDetailsAmountTitle;
    this.closureBalanceDetailsAmountValue = closureBalanceDetailsAmountValue;
    this.closureBalanceDetailsDateTitle = closureBalanceDetailsDateTitle;
    this.closureBalanceDetailsDateValue = closureBalanceDetailsDateValue;
    this.closureBalanceDetailsDescription = closureBalanceDetailsDescription;
    this.closureBalanceDetailsDispute = closureBalanceDetailsDispute;
    this.closureBalanceDetailsDisputeLayout = closureBalanceDetailsDisputeLayout;
    this.closureBalanceDetailsEndDispute = closureBalanceDetailsEndDispute;
    this.closureBalanceDetailsTitle = closureBalanceDetailsTitle;
  }

  /**
   * Returns the ScrollView under its own type, so callers can scroll it without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClosureBalanceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No container and no attach; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClosureBalanceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the ScrollView itself for bind; parent, when given, only
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_closure_balance_details, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClosureBalanceDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    // Nine lookups in declaration order; the first null drops the views already found and skips
    // the rest.
    missingId: {
      id = R.id.closureBalanceDetailsAmountTitle;
      TextView closureBalanceDetailsAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (closureBalanceDetailsAmountTitle == null) {
        break missingId;
      }

      id = R.id.closureBalanceDetailsAmountValue;
      TextView closureBalanceDetailsAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (closureBalanceDetailsAmountValue == null) {
        break missingId;
      }

      id = R.id.closureBalanceDetailsDateTitle;
      TextView closureBalanceDetailsDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (closureBalanceDetailsDateTitle == null) {
        break missingId;
      }

      id = R.id.closureBalanceDetailsDateValue;
      TextView closureBalanceDetailsDateValue = ViewBindings.findChildViewById(rootView, id);
      if (closureBalanceDetailsDateValue == null) {
        break missingId;
      }

      id = R.id.closureBalanceDetailsDescription;
      TextView closureBalanceDetailsDescription = ViewBindings.findChildViewById(rootView, id);
      if (closureBalanceDetailsDescription == null) {
        break missingId;
      }

      id = R.id.closureBalanceDetailsDispute;
      // Both dispute controls are declared as MaterialButton, so a plain Button under either id
      // fails on assignment with ClassCastException.
      MaterialButton closureBalanceDetailsDispute = ViewBindings.findChildViewById(rootView, id);
      if (closureBalanceDetailsDispute == null) {
        break missingId;
      }

      id = R.id.closureBalanceDetailsDisputeLayout;
      LinearLayout closureBalanceDetailsDisputeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closureBalanceDetailsDisputeLayout == null) {
        break missingId;
      }

      id = R.id.closureBalanceDetailsEndDispute;
      MaterialButton closureBalanceDetailsEndDispute = ViewBindings.findChildViewById(rootView, id);
      if (closureBalanceDetailsEndDispute == null) {
        break missingId;
      }

      id = R.id.closureBalanceDetailsTitle;
      TextView closureBalanceDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (closureBalanceDetailsTitle == null) {
        break missingId;
      }

      // Reached only after nine non-null lookups; the cast requires the layout's outer view to be
      // a ScrollView.
      return new FragmentClosureBalanceDetailsBinding((ScrollView) rootView,
          closureBalanceDetailsAmountTitle, closureBalanceDetailsAmountValue,
          closureBalanceDetailsDateTitle, closureBalanceDetailsDateValue,
          closureBalanceDetailsDescription, closureBalanceDetailsDispute,
          closureBalanceDetailsDisputeLayout, closureBalanceDetailsEndDispute,
          closureBalanceDetailsTitle);
    }
    // For example, if closureBalanceDetailsEndDispute, the eighth lookup, is missing,
    // closureBalanceDetailsTitle is never searched and the message names the end-dispute view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
