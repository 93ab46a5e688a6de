/*
 * Gives typed access to the views of the activity_add_stop_route_intrusive_notification layout.
 * inflate builds the view tree and hands its root to bind, which looks up each required child by
 * id in a fixed order and throws on the first one absent. Several content views have a twin whose
 * name ends in ShimmerLayout, and two included layouts are held as their own binding objects
 * rather than bare views. Every field is final and set once, so a binding reflects the tree as it
 * was when bound.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;
import br.com.brirovio.view.ui.components.PressConfirmButton;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivityAddStopRouteIntrusiveNotificationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the passed view to ConstraintLayout to
   * fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomInformationText;

  @NonNull
  public final TextView bottomInformationTextShimmerLayout;

  @NonNull
  public final LinearLayout cancelButton;

  @NonNull
  public final LinearLayout closeButton;

  @NonNull
  public final LinearLayout closeButtonShimmerLayout;

  @NonNull
  public final PressConfirmButton confirmButton;

  /**
   * Declared as plain View, so the layout may use any view type for this id without breaking the
   * lookup.
   */
  @NonNull
  public final View confirmButtonShimmerLayout;

  @NonNull
  public final ConstraintLayout dataLayout;

  @NonNull
  public final AppCompatImageView imageView9;

  /**
   * A nested binding wrapping the included layout, not the view itself; reach its children through
   * this object.
   */
  @NonNull
  public final LayoutConnectionErrorBinding layoutConnectionError;

  @NonNull
  public final LayoutDidSomethingWrongHappenBinding layoutDidSomethingWrongHappen;

  /**
   * mapImageView and its ShimmerLayout twin are separate image views; both must exist in the
   * layout.
   */
  @NonNull
  public final AppCompatImageView mapImageView;

  @NonNull
  public final AppCompatImageView mapImageViewShimmerLayout;

  @NonNull
  public final ProgressBar progressBarView;

  @NonNull
  public final View progressBarViewShimmerLayout;

  /**
   * refusedButton is a CardView, unlike the LinearLayout cancel and close buttons.
   */
  @NonNull
  public final CardView refusedButton;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView20ShimmerLayout;

  @NonNull
  public final LinearLayout ulLogo;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView valueTextShimmerLayout;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every argument.
   */
  private ActivityAddStopRouteIntrusiveNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomInformationText, @NonNull TextView bottomInformationTextShimmerLayout,
      @NonNull LinearLayout cancelButton, @NonNull LinearLayout closeButton,
      @NonNull LinearLayout closeButtonShimmerLayout, @NonNull PressConfirmButton confirmButton,
      @NonNull View confirmButtonShimmerLayout, @NonNull ConstraintLayout dataLayout,
      @NonNull AppCompatImageView imageView9,
      @NonNull LayoutConnectionErrorBinding layoutConnectionError,
      @NonNull LayoutDidSomethingWrongHappenBinding layoutDidSomethingWrongHappen,
      @NonNull AppCompatImageView mapImageView,
      @NonNull AppCompatImageView mapImageViewShimmerLayout, @NonNull ProgressBar progressBarView,
      @NonNull View progressBarViewShimmerLayout, @NonNull CardView refusedButton,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView textView20,
      @NonNull TextView textView20ShimmerLayout, @NonNull LinearLayout ulLogo,
      @NonNull TextView valueText, @NonNull TextView valueTextShimmerLayout) {
    // Plain assignment: the fields alias the found views, so later replacement of views in the
    // tree is not reflected here.
    this.rootView = rootView;
    this.bottomInformationText = bottomInformationText;
    this.bottomInformationTextShimmerLayout = bottomInformationTextShimmerLayout;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.closeButtonShimmerLayout = closeButtonShimmerLayout;
    this.confirmButton = confirmButton;
    this.confirmButtonShimmerLayout = confirmButtonShimmerLayout;
    this.dataLayout = dataLayout;
    this.imageView9 = imageView9;
    this.layoutConnectionError = layoutConnectionError;
    this.layoutDidSomethingWrongHappen = layoutDidSomethingWrongHappen;
    this.mapImageView = mapImageView;
    this.mapImageViewShimmerLayout = mapImageViewShimmerLayout;
    this.progressBarView = progressBarView;
    this.progressBarViewShimmerLayout = progressBarViewShimmerLayout;
    this.refusedButton = refusedButton;
    this.shimmerLayout = shimmerLayout;
    this.textView20 = textView20;
    this.textView20ShimmerLayout = textView20ShimmerLayout;
    this.ulLogo = ulLogo;
    this.valueText = valueText;
    this.valueTextShimmerLayout = valueTextShimmerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that was passed to bind, not a copy.
    return rootView;
  }

  @NonNull
  public static ActivityAddStopRouteIntrusiveNotificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's own layout_ attributes in the XML have no parent to
    // build LayoutParams from, so they are dropped until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddStopRouteIntrusiveNotificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater would otherwise
    // return the parent instead of the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_add_stop_route_intrusive_notification, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddStopRouteIntrusiveNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step stores the id before its lookup, so when a lookup fails and the block is left, id
    // names exactly that view; e.g. if cancelButton and valueText are both missing, the error
    // names cancelButton because it is checked first.
    missingId: {
      id = R.id.bottomInformationText;
      TextView bottomInformationText = ViewBindings.findChildViewById(rootView, id);
      if (bottomInformationText == null) {
        break missingId;
      }

      id = R.id.bottomInformationTextShimmerLayout;
      TextView bottomInformationTextShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomInformationTextShimmerLayout == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      LinearLayout cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      LinearLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.closeButtonShimmerLayout;
      LinearLayout closeButtonShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonShimmerLayout == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      PressConfirmButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.confirmButtonShimmerLayout;
      View confirmButtonShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmButtonShimmerLayout == null) {
        break missingId;
      }

      id = R.id.dataLayout;
      ConstraintLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.imageView9;
      AppCompatImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.layoutConnectionError;
      // The included layout is first found as a plain View; only its existence is checked here.
      View layoutConnectionError = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnectionError == null) {
        break missingId;
      }
      // Its own children are resolved by the included layout's binding class, after the outer
      // check succeeds.
      LayoutConnectionErrorBinding binding_layoutConnectionError = LayoutConnectionErrorBinding.bind(layoutConnectionError);

      id = R.id.layoutDidSomethingWrongHappen;
      View layoutDidSomethingWrongHappen = ViewBindings.findChildViewById(rootView, id);
      if (layoutDidSomethingWrongHappen == null) {
        break missingId;
      }
      // Same two-step handling as the connection-error include.
      LayoutDidSomethingWrongHappenBinding binding_layoutDidSomethingWrongHappen = LayoutDidSomethingWrongHappenBinding.bind(layoutDidSomethingWrongHappen);

      id = R.id.mapImageView;
      AppCompatImageView mapImageView = ViewBindings.findChildViewById(rootView, id);
      if (mapImageView == null) {
        break missingId;
      }

      id = R.id.mapImageViewShimmerLayout;
      AppCompatImageView mapImageViewShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapImageViewShimmerLayout == null) {
        break missingId;
      }

      id = R.id.progressBarView;
      ProgressBar progressBarView = ViewBindings.findChildViewById(rootView, id);
      if (progressBarView == null) {
        break missingId;
      }

      id = R.id.progressBarViewShimmerLayout;
      View progressBarViewShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarViewShimmerLayout == null) {
        break missingId;
      }

      id = R.id.refusedButton;
      CardView refusedButton = ViewBindings.findChildViewById(rootView, id);
      if (refusedButton == null) {
        break missingId;
      }

      // The generic lookup returns the view typed by this local variable, so a view of another
      // class under this id would fail with ClassCastException here.
      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView20ShimmerLayout;
      TextView textView20ShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (textView20ShimmerLayout == null) {
        break missingId;
      }

      // The resource id is ul_logo while the field is ulLogo; the lookup uses the id name as
      // written.
      id = R.id.ul_logo;
      LinearLayout ulLogo = ViewBindings.findChildViewById(rootView, id);
      if (ulLogo == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.valueTextShimmerLayout;
      TextView valueTextShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (valueTextShimmerLayout == null) {
        break missingId;
      }

      // Reached only when all twenty-two children were found; the root cast throws
      // ClassCastException if the inflated root is not a ConstraintLayout.
      return new ActivityAddStopRouteIntrusiveNotificationBinding((ConstraintLayout) rootView,
          bottomInformationText, bottomInformationTextShimmerLayout, cancelButton, closeButton,
          closeButtonShimmerLayout, confirmButton, confirmButtonShimmerLayout, dataLayout,
          imageView9, binding_layoutConnectionError, binding_layoutDidSomethingWrongHappen,
          mapImageView, mapImageViewShimmerLayout, progressBarView, progressBarViewShimmerLayout,
          refusedButton, shimmerLayout, textView20, textView20ShimmerLayout, ulLogo, valueText,
          valueTextShimmerLayout);
    }
    // getResourceName gives the package:type/entry form, for instance ending in id/valueText; an
    // id unknown to the resources would instead throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException rather than returning a partial binding,
    // so callers never see null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
