/*
 * Gives typed, final references to every required view of the route intrusive notification layout,
 * so callers reach them without repeated lookups. Either inflate overload loads the layout
 * resource, may add it to a parent, and passes the root to bind. bind looks up each required child
 * by id in a fixed order and stops at the first one that is absent, throwing an exception that
 * names that resource. A returned binding therefore has every field set. Two ids point at included
 * layouts, and those are wrapped in their own binding objects by calling their bind methods.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;
import br.com.brirovio.view.ui.components.PressConfirmButton;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Instances come only from bind, because the constructor is private, so a caller never holds a
 * partly filled binding.
 */
public final class ActivityRouteIntrusiveNotificationBinding implements ViewBinding {
  /**
   * Layout root, kept private and exposed through getRoot with its concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardDataView;

  @NonNull
  public final CardView cardDataViewShimmer;

  @NonNull
  public final CardView cardRouteAlreadyAcceptedView;

  /**
   * Its declared type is a custom button class, so bind's typed lookup fails with a
   * ClassCastException if the view under this id is of another class.
   */
  @NonNull
  public final PressConfirmButton confirmButton;

  @NonNull
  public final View confirmButtonShimmer;

  @NonNull
  public final ConstraintLayout dataLayout;

  @NonNull
  public final TextView distTimeText;

  @NonNull
  public final TextView distTimeTextShimmer;

  @NonNull
  public final TextView flexIndicatorViewShimmer;

  /**
   * Holds a binding over the included layout rather than its root view, and that layout's own
   * children are reached through this object.
   */
  @NonNull
  public final LayoutConnectionErrorBinding layoutConnectionError;

  @NonNull
  public final LayoutDidSomethingWrongHappenBinding layoutDidSomethingWrongHappen;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView priceTextShimmer;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final View progressBar2Shimmer;

  @NonNull
  public final RecyclerView rVehicleRecyclerView;

  @NonNull
  public final TextView regionStopText;

  @NonNull
  public final TextView regionStopTextShimmer;

  @NonNull
  public final AppCompatImageView routeMapImage;

  @NonNull
  public final ImageView routeTopBarIcon;

  @NonNull
  public final Button routeTopBarReject;

  @NonNull
  public final Button routeTopBarRejectAll;

  @NonNull
  public final TextView routeTopBarTitle;

  @NonNull
  public final TextView routeTypeIndicatorText;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final ConstraintLayout topBar;

  /**
   * Only bind calls this, after all lookups have succeeded, and the arguments follow the same
   * order as the fields.
   */
  private ActivityRouteIntrusiveNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardDataView, @NonNull CardView cardDataViewShimmer,
      @NonNull CardView cardRouteAlreadyAcceptedView, @NonNull PressConfirmButton confirmButton,
      @NonNull View confirmButtonShimmer, @NonNull ConstraintLayout dataLayout,
      @NonNull TextView distTimeText, @NonNull TextView distTimeTextShimmer,
      @NonNull TextView flexIndicatorViewShimmer, @NonNull LayoutConnectionErrorBinding layoutConnectionError,
      @NonNull LayoutDidSomethingWrongHappenBinding layoutDidSomethingWrongHappen,
      @NonNull TextView priceText, @NonNull TextView priceTextShimmer,
      @NonNull ProgressBar progressBar2, @NonNull View progressBar2Shimmer,
      @NonNull RecyclerView rVehicleRecyclerView, @NonNull TextView regionStopText,
      @NonNull TextView regionStopTextShimmer, @NonNull AppCompatImageView routeMapImage,
      @NonNull ImageView routeTopBarIcon, @NonNull Button routeTopBarReject,
      @NonNull Button routeTopBarRejectAll, @NonNull TextView routeTopBarTitle,
      @NonNull TextView routeTypeIndicatorText, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull TextView textView34, @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.cardDataView = cardDataView;
    this.cardDataViewShimmer = cardDataViewShimmer;
    this.cardRouteAlreadyAcceptedView = cardRouteAlreadyAcceptedView;
    this.confirmButton = confirmButton;
    this.confirmButtonShimmer = confirmButtonShimmer;
    this.dataLayout = dataLayout;
    this.distTimeText = distTimeText;
    this.distTimeTextShimmer = distTimeTextShimmer;
    this.flexIndicatorViewShimmer = flexIndicatorViewShimmer;
    this.layoutConnectionError = layoutConnectionError;
    this.layoutDidSomethingWrongHappen = layoutDidSomethingWrongHappen;
    this.priceText = priceText;
    this.priceTextShimmer = priceTextShimmer;
    this.progressBar2 = progressBar2;
    this.progressBar2Shimmer = progressBar2Shimmer;
    this.rVehicleRecyclerView = rVehicleRecyclerView;
    this.regionStopText = regionStopText;
    this.regionStopTextShimmer = regionStopTextShimmer;
    this.routeMapImage = routeMapImage;
    this.routeTopBarIcon = routeTopBarIcon;
    this.routeTopBarReject = routeTopBarReject;
    this.routeTopBarRejectAll = routeTopBarRejectAll;
    this.routeTopBarTitle = routeTopBarTitle;
    this.routeTypeIndicatorText = routeTypeIndicatorText;
    this.shimmerLayout = shimmerLayout;
    this.textView34 = textView34;
    this.topBar = topBar;
  }

  /**
   * The return type is narrowed from View to ConstraintLayout, which the interface allows through
   * a covariant return.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against any container,
   * and the caller must attach getRoot to a view hierarchy itself.
   */
  @NonNull
  public static ActivityRouteIntrusiveNotificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouteIntrusiveNotificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach even when attaching, so the inflater returns the layout root itself
    // rather than the parent, while a non-null parent is still used to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_route_intrusive_notification, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView should be the root of this layout, because every id is searched for only beneath it.
   */
  @NonNull
  public static ActivityRouteIntrusiveNotificationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.cardDataView;
      // Searches only the descendants of rootView, not rootView itself, and yields null when no
      // view matches; the result is cast to the declared type on assignment.
      CardView cardDataView = ViewBindings.findChildViewById(rootView, id);
      if (cardDataView == null) {
        break missingId;
      }

      id = R.id.cardDataViewShimmer;
      CardView cardDataViewShimmer = ViewBindings.findChildViewById(rootView, id);
      if (cardDataViewShimmer == null) {
        break missingId;
      }

      id = R.id.cardRouteAlreadyAcceptedView;
      CardView cardRouteAlreadyAcceptedView = ViewBindings.findChildViewById(rootView, id);
      if (cardRouteAlreadyAcceptedView == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      PressConfirmButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.confirmButtonShimmer;
      View confirmButtonShimmer = ViewBindings.findChildViewById(rootView, id);
      if (confirmButtonShimmer == null) {
        break missingId;
      }

      id = R.id.dataLayout;
      ConstraintLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.distTimeText;
      TextView distTimeText = ViewBindings.findChildViewById(rootView, id);
      if (distTimeText == null) {
        break missingId;
      }

      id = R.id.distTimeTextShimmer;
      TextView distTimeTextShimmer = ViewBindings.findChildViewById(rootView, id);
      if (distTimeTextShimmer == null) {
        break missingId;
      }

      id = R.id.flexIndicatorViewShimmer;
      TextView flexIndicatorViewShimmer = ViewBindings.findChildViewById(rootView, id);
      if (flexIndicatorViewShimmer == null) {
        break missingId;
      }

      id = R.id.layoutConnectionError;
      View layoutConnectionError = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnectionError == null) {
        break missingId;
      }
      // The included layout's root goes to its own bind method, which checks that layout's
      // required children in turn and can throw the same kind of exception for them.
      LayoutConnectionErrorBinding binding_layoutConnectionError = LayoutConnectionErrorBinding.bind(layoutConnectionError);

      id = R.id.layoutDidSomethingWrongHappen;
      View layoutDidSomethingWrongHappen = ViewBindings.findChildViewById(rootView, id);
      if (layoutDidSomethingWrongHappen == null) {
        break missingId;
      }
      LayoutDidSomethingWrongHappenBinding binding_layoutDidSomethingWrongHappen = LayoutDidSomethingWrongHappenBinding.bind(layoutDidSomethingWrongHappen);

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.priceTextShimmer;
      TextView priceTextShimmer = ViewBindings.findChildViewById(rootView, id);
      if (priceTextShimmer == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.progressBar2Shimmer;
      View progressBar2Shimmer = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2Shimmer == null) {
        break missingId;
      }

      id = R.id.r_vehicle_recyclerView;
      RecyclerView rVehicleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rVehicleRecyclerView == null) {
        break missingId;
      }

      id = R.id.regionStopText;
      TextView regionStopText = ViewBindings.findChildViewById(rootView, id);
      if (regionStopText == null) {
        break missingId;
      }

      id = R.id.regionStopTextShimmer;
      TextView regionStopTextShimmer = ViewBindings.findChildViewById(rootView, id);
      if (regionStopTextShimmer == null) {
        break missingId;
      }

      id = R.id.routeMapImage;
      AppCompatImageView routeMapImage = ViewBindings.findChildViewById(rootView, id);
      if (routeMapImage == null) {
        break missingId;
      }

      id = R.id.routeTopBarIcon;
      ImageView routeTopBarIcon = ViewBindings.findChildViewById(rootView, id);
      if (routeTopBarIcon == null) {
        break missingId;
      }

      id = R.id.routeTopBarReject;
      Button routeTopBarReject = ViewBindings.findChildViewById(rootView, id);
      if (routeTopBarReject == null) {
        break missingId;
      }

      id = R.id.routeTopBarRejectAll;
      Button routeTopBarRejectAll = ViewBindings.findChildViewById(rootView, id);
      if (routeTopBarRejectAll == null) {
        break missingId;
      }

      id = R.id.routeTopBarTitle;
      TextView routeTopBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (routeTopBarTitle == null) {
        break missingId;
      }

      id = R.id.routeTypeIndicatorText;
      TextView routeTypeIndicatorText = ViewBindings.findChildViewById(rootView, id);
      if (routeTypeIndicatorText == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.textView34;
      TextView textView34 = ViewBindings.findChildViewById(rootView, id);
      if (textView34 == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only after all twenty-seven lookups have passed; the root cast throws a
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new ActivityRouteIntrusiveNotificationBinding((ConstraintLayout) rootView, cardDataView,
          cardDataViewShimmer, cardRouteAlreadyAcceptedView, confirmButton, confirmButtonShimmer,
          dataLayout, distTimeText, distTimeTextShimmer, flexIndicatorViewShimmer,
          binding_layoutConnectionError, binding_layoutDidSomethingWrongHappen, priceText,
          priceTextShimmer, progressBar2, progressBar2Shimmer, rVehicleRecyclerView, regionStopText,
          regionStopTextShimmer, routeMapImage, routeTopBarIcon, routeTopBarReject,
          routeTopBarRejectAll, routeTopBarTitle, routeTypeIndicatorText, shimmerLayout, textView34,
          topBar);
    }
    // id still holds the lookup that failed, so the message names the first missing view; for
    // example, if cardDataView is absent, the search stops at the first lookup and no later id is
    // checked. getResourceName gives the name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the NonNull contract of bind, so callers need no
    // null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
