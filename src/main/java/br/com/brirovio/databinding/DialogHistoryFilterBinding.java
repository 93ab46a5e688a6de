/*
 * Binds the dialog_history_filter layout, giving typed access to two AppCompatButtons and two
 * LinearLayout and TextView pairs named for from and to. inflate and bind share one route:
 * inflation yields the root, and bind walks six ids in order. Only when all six are found does it
 * construct the binding around the RelativeLayout root. A missing view ends bind with a
 * NullPointerException that carries the resource name of the first absent id, so no partly filled
 * binding is returned.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

public final class DialogHistoryFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The two buttons are looked up separately by ul_hist_filter_button and
   * ul_hist_filter_clear_button; bind attaches no listeners to either.
   */
  @NonNull
  public final AppCompatButton ulHistFilterButton;

  @NonNull
  public final AppCompatButton ulHistFilterClearButton;

  /**
   * ulHistFilterFrom and ulHistFilterFromDate are distinct lookups of a LinearLayout and a
   * TextView; bind does not check how they are nested, only that each exists under the root.
   */
  @NonNull
  public final LinearLayout ulHistFilterFrom;

  @NonNull
  public final TextView ulHistFilterFromDate;

  @NonNull
  public final LinearLayout ulHistFilterTo;

  @NonNull
  public final TextView ulHistFilterToDate;

  /**
   * Private, so it is reached only from bind, with six views already checked for null.
   */
  private DialogHistoryFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton ulHistFilterButton,
      @NonNull AppCompatButton ulHistFilterClearButton, @NonNull LinearLayout ulHistFilterFrom,
      @NonNull TextView ulHistFilterFromDate, @NonNull LinearLayout ulHistFilterTo,
      @NonNull TextView ulHistFilterToDate) {
    this.rootView = rootView;
    this.ulHistFilterButton = ulHistFilterButton;
    this.ulHistFilterClearButton = ulHistFilterClearButton;
    this.ulHistFilterFrom = ulHistFilterFrom;
    this.ulHistFilterFromDate = ulHistFilterFromDate;
    this.ulHistFilterTo = ulHistFilterTo;
    this.ulHistFilterToDate = ulHistFilterToDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHistoryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): no container is given, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHistoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so that inflate returns the layout's own root for bind
    // rather than the parent, while the parent still provides layout parameters.
    View root = inflater.inflate(R.layout.dialog_history_filter, parent, false);
    // A true flag requires a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHistoryFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If ul_hist_filter_from_date and ul_hist_filter_to_date were both absent, id would be left at
    // ul_hist_filter_from_date, the fourth lookup, and the last two lookups would never run.
    missingId: {
      id = R.id.ul_hist_filter_button;
      AppCompatButton ulHistFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (ulHistFilterButton == null) {
        break missingId;
      }

      id = R.id.ul_hist_filter_clear_button;
      AppCompatButton ulHistFilterClearButton = ViewBindings.findChildViewById(rootView, id);
      if (ulHistFilterClearButton == null) {
        break missingId;
      }

      id = R.id.ul_hist_filter_from;
      LinearLayout ulHistFilterFrom = ViewBindings.findChildViewById(rootView, id);
      if (ulHistFilterFrom == null) {
        break missingId;
      }

      id = R.id.ul_hist_filter_from_date;
      TextView ulHistFilterFromDate = ViewBindings.findChildViewById(rootView, id);
      if (ulHistFilterFromDate == null) {
        break missingId;
      }

      id = R.id.ul_hist_filter_to;
      LinearLayout ulHistFilterTo = ViewBindings.findChildViewById(rootView, id);
      if (ulHistFilterTo == null) {
        break missingId;
      }

      id = R.id.ul_hist_filter_to_date;
      TextView ulHistFilterToDate = ViewBindings.findChildViewById(rootView, id);
      if (ulHistFilterToDate == null) {
        break missingId;
      }

      // The cast expects this layout's RelativeLayout root; any other view type passed to bind
      // fails here with ClassCastException.
      return new DialogHistoryFilterBinding((RelativeLayout) rootView, ulHistFilterButton,
          ulHistFilterClearButton, ulHistFilterFrom, ulHistFilterFromDate, ulHistFilterTo,
          ulHistFilterToDate);
    }
    // The numeric id still set by the failed lookup becomes its full resource name, so the error
    // points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
