/*
 * Inflates or wraps the stop route layout and exposes its ConstraintLayout root and sixteen child
 * views (texts, buttons, status icons and their layouts) as typed, final fields. Callers get an
 * instance from either inflate overload, which inflates the layout and hands the root to bind, or
 * from bind on a view inflated elsewhere. bind is the only caller of the private constructor, and
 * it builds the object only after every lookup has returned a view. If any lookup fails, no
 * binding is made and a NullPointerException names the missing ID.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Each public field refers to a view inside the same inflated tree as getRoot, so the binding
 * stays valid only as long as that tree is in use.
 */
public final class LayoutStopRouteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final MaterialButton arrivedButtonDestinationsFragment;

  @NonNull
  public final TextView firstLineText;

  @NonNull
  public final ImageButton infoButton;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final MaterialButton navigateButtonDestinationsFragment;

  @NonNull
  public final ImageButton pauseResumeDestinationsButton;

  @NonNull
  public final ImageView receiptStatusIcon;

  @NonNull
  public final LinearLayout receiptStatusLayout;

  @NonNull
  public final TextView receiptStatusText;

  @NonNull
  public final LinearLayout secondLineLayout;

  @NonNull
  public final TextView stepText;

  @NonNull
  public final ImageView stopStatusIcon;

  @NonNull
  public final LinearLayout stopStatusLayout;

  @NonNull
  public final TextView stopStatusText;

  @NonNull
  public final TextView thirdLineText;

  /**
   * Private, so every instance comes from bind and every field is non-null when a caller first
   * sees it.
   */
  private LayoutStopRouteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressText, @NonNull MaterialButton arrivedButtonDestinationsFragment,
      @NonNull TextView firstLineText, @NonNull ImageButton infoButton,
      @NonNull MaterialCardView materialCardView,
      @NonNull MaterialButton navigateButtonDestinationsFragment,
      @NonNull ImageButton pauseResumeDestinationsButton, @NonNull ImageView receiptStatusIcon,
      @NonNull LinearLayout receiptStatusLayout, @NonNull TextView receiptStatusText,
      @NonNull LinearLayout secondLineLayout, @NonNull TextView stepText,
      @NonNull ImageView stopStatusIcon, @NonNull LinearLayout stopStatusLayout,
      @NonNull TextView stopStatusText, @NonNull TextView thirdLineText) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.arrivedButtonDestinationsFragment = arrivedButtonDestinationsFragment;
    this.firstLineText = firstLineText;
    this.infoButton = infoButton;
    this.materialCardView = materialCardView;
    this.navigateButtonDestinationsFragment = navigateButtonDestinationsFragment;
    this.pauseResumeDestinationsButton = pauseResumeDestinationsButton;
    this.receiptStatusIcon = receiptStatusIcon;
    this.receiptStatusLayout = receiptStatusLayout;
    this.receiptStatusText = receiptStatusText;
    this.secondLineLayout = secondLineLayout;
    this.stepText = stepText;
    this.stopStatusIcon = stopStatusIcon;
    this.stopStatusLayout = stopStatusLayout;
    this.stopStatusText = stopStatusText;
    this.thirdLineText = thirdLineText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStopRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's layout_
    // attributes from the XML are not applied until a caller adds it with params of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStopRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it, and false stops the
    // inflater from attaching; attaching is done below only when asked.
    View root = inflater.inflate(R.layout.layout_stop_route, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here, before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStopRouteBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // The order of these lookups decides which ID is reported when several are missing: if both
    // stepText and thirdLineText are absent, stepText is named because it is checked first and the
    // block is left at once.
    missingId: {
      id = R.id.addressText;
      // findChildViewById searches the views under rootView; if a view with this ID exists but is
      // not a TextView, the assignment throws ClassCastException instead of taking the
      // missing-view path.
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.arrivedButtonDestinationsFragment;
      // Both MaterialButton fields need views of that exact class or a subclass; a plain Button
      // with the same ID would fail the implicit cast.
      MaterialButton arrivedButtonDestinationsFragment = ViewBindings.findChildViewById(rootView, id);
      if (arrivedButtonDestinationsFragment == null) {
        break missingId;
      }

      id = R.id.firstLineText;
      TextView firstLineText = ViewBindings.findChildViewById(rootView, id);
      if (firstLineText == null) {
        break missingId;
      }

      id = R.id.infoButton;
      ImageButton infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.navigateButtonDestinationsFragment;
      MaterialButton navigateButtonDestinationsFragment = ViewBindings.findChildViewById(rootView, id);
      if (navigateButtonDestinationsFragment == null) {
        break missingId;
      }

      id = R.id.pauseResumeDestinationsButton;
      ImageButton pauseResumeDestinationsButton = ViewBindings.findChildViewById(rootView, id);
      if (pauseResumeDestinationsButton == null) {
        break missingId;
      }

      id = R.id.receiptStatusIcon;
      ImageView receiptStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (receiptStatusIcon == null) {
        break missingId;
      }

      id = R.id.receiptStatusLayout;
      LinearLayout receiptStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiptStatusLayout == null) {
        break missingId;
      }

      id = R.id.receiptStatusText;
      TextView receiptStatusText = ViewBindings.findChildViewById(rootView, id);
      if (receiptStatusText == null) {
        break missingId;
      }

      id = R.id.secondLineLayout;
      LinearLayout secondLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLineLayout == null) {
        break missingId;
      }

      id = R.id.stepText;
      TextView stepText = ViewBindings.findChildViewById(rootView, id);
      if (stepText == null) {
        break missingId;
      }

      id = R.id.stopStatusIcon;
      ImageView stopStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (stopStatusIcon == null) {
        break missingId;
      }

      id = R.id.stopStatusLayout;
      LinearLayout stopStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (stopStatusLayout == null) {
        break missingId;
      }

      id = R.id.stopStatusText;
      TextView stopStatusText = ViewBindings.findChildViewById(rootView, id);
      if (stopStatusText == null) {
        break missingId;
      }

      id = R.id.thirdLineText;
      TextView thirdLineText = ViewBindings.findChildViewById(rootView, id);
      if (thirdLineText == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new LayoutStopRouteBinding((ConstraintLayout) rootView, addressText,
          arrivedButtonDestinationsFragment, firstLineText, infoButton, materialCardView,
          navigateButtonDestinationsFragment, pauseResumeDestinationsButton, receiptStatusIcon,
          receiptStatusLayout, receiptStatusText, secondLineLayout, stepText, stopStatusIcon,
          stopStatusLayout, stopStatusText, thirdLineText);
    }
    // Turns the int ID into a readable "package:type/entry" name, such as
    // "br.com.brirovio:id/stepText", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with the resource name lets a crash report point at the exact view
    // absent from the layout variant that was inflated.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
