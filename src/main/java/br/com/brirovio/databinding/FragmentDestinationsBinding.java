/*
 * Gives typed, non-null access to seven views of the fragment_destinations layout, with its
 * ConstraintLayout root returned by getRoot. Inflation goes through the three-argument inflate,
 * which delegates to bind. bind searches each id in field order. It either returns an instance
 * holding all seven views or throws a NullPointerException naming the first id it could not find.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

import com.google.android.material.button.MaterialButton;

public final class FragmentDestinationsBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * This is the appcompat SearchView, not android.widget.SearchView; a framework SearchView under
   * this id fails the cast in bind.
   */
  @NonNull
  public final SearchView destinationsSearchView;

  /**
   * Plain View fields such as this one and view3 accept any widget class under their ids.
   */
  @NonNull
  public final View destinationsSearchViewDivider;

  @NonNull
  public final LinearLayout layoutRouteStops;

  @NonNull
  public final MaterialButton overviewButton;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final View view3;

  private FragmentDestinationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull SearchView destinationsSearchView,
      @NonNull View destinationsSearchViewDivider, @NonNull LinearLayout layoutRouteStops,
      @NonNull MaterialButton overviewButton, @NonNull TextView textView6, @NonNull View view3) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.destinationsSearchView = destinationsSearchView;
    this.destinationsSearchViewDivider = destinationsSearchViewDivider;
    this.layoutRouteStops = layoutRouteStops;
    this.overviewButton = overviewButton;
    this.textView6 = textView6;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDestinationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDestinationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; attaching, when asked for, is done by addView, so the
    // value bound is always the layout's own root.
    View root = inflater.inflate(R.layout.fragment_destinations, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDestinationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id keeps the last value assigned before a break. For example, if closeButton exists but
    // destinationsSearchView does not, id equals R.id.destinationsSearchView and the remaining
    // five views are never searched.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.destinationsSearchView;
      SearchView destinationsSearchView = ViewBindings.findChildViewById(rootView, id);
      if (destinationsSearchView == null) {
        break missingId;
      }

      id = R.id.destinationsSearchViewDivider;
      View destinationsSearchViewDivider = ViewBindings.findChildViewById(rootView, id);
      if (destinationsSearchViewDivider == null) {
        break missingId;
      }

      id = R.id.layoutRouteStops;
      LinearLayout layoutRouteStops = ViewBindings.findChildViewById(rootView, id);
      if (layoutRouteStops == null) {
        break missingId;
      }

      id = R.id.overviewButton;
      MaterialButton overviewButton = ViewBindings.findChildViewById(rootView, id);
      if (overviewButton == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Runs only after all seven lookups returned views; it throws a ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentDestinationsBinding((ConstraintLayout) rootView, closeButton,
          destinationsSearchView, destinationsSearchViewDivider, layoutRouteStops, overviewButton,
          textView6, view3);
    }
    // Reached only through a break; the numeric id is converted to its resource name so that the
    // error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
