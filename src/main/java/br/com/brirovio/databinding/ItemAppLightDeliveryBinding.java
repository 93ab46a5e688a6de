/*
 * Binds the item_app_light_delivery layout, a ConstraintLayout root, to eight typed child
 * references: two plain Views, two MaterialButtons, a LinearLayout and three TextViews. inflate
 * builds the tree and always finishes in bind, which can also be called alone on a root inflated
 * elsewhere from the same layout. bind fetches each child by ID in alphabetical order. It stops
 * with a NullPointerException naming the first ID it cannot find.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

import com.google.android.material.button.MaterialButton;

/**
 * Holds only the references fixed at bind time. It adds no listeners and sets no text, so filling
 * the views is left to whoever holds the binding.
 */
public final class ItemAppLightDeliveryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class under this ID and no cast can fail for it.
   */
  @NonNull
  public final View itemAppLightDeliveryBarDot;

  @NonNull
  public final View itemAppLightDeliveryBarLine;

  @NonNull
  public final MaterialButton itemAppLightDeliveryInfo;

  /**
   * Only the container is bound. Views later added to this LinearLayout are not tracked by this
   * class.
   */
  @NonNull
  public final LinearLayout itemAppLightDeliveryJobsLayout;

  @NonNull
  public final TextView itemAppLightDeliveryName;

  @NonNull
  public final TextView itemAppLightDeliveryNumber;

  @NonNull
  public final MaterialButton itemAppLightDeliveryOccurrence;

  @NonNull
  public final TextView itemAppLightDeliveryPartner;

  /**
   * Private, and reached only from bind after all eight lookups succeed, so each field is
   * non-null.
   */
  private ItemAppLightDeliveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View itemAppLightDeliveryBarDot, @NonNull View itemAppLightDeliveryBarLine,
      @NonNull MaterialButton itemAppLightDeliveryInfo,
      @NonNull LinearLayout itemAppLightDeliveryJobsLayout,
      @NonNull TextView itemAppLightDeliveryName, @NonNull TextView itemAppLightDeliveryNumber,
      @NonNull MaterialButton itemAppLightDeliveryOccurrence,
      @NonNull TextView itemAppLightDeliveryPartner) {
    this.rootView = rootView;
    this.itemAppLightDeliveryBarDot = itemAppLightDeliveryBarDot;
    this.itemAppLightDeliveryBarLine = itemAppLightDeliveryBarLine;
    this.itemAppLightDeliveryInfo = itemAppLightDeliveryInfo;
    this.itemAppLightDeliveryJobsLayout = itemAppLightDeliveryJobsLayout;
    this.itemAppLightDeliveryName = itemAppLightDeliveryName;
    this.itemAppLightDeliveryNumber = itemAppLightDeliveryNumber;
    this.itemAppLightDeliveryOccurrence = itemAppLightDeliveryOccurrence;
    this.itemAppLightDeliveryPartner = itemAppLightDeliveryPartner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppLightDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no parent-specific layout params are built for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppLightDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded, so LayoutInflater returns the item root rather than
    // parent. parent, if given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_app_light_delivery, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppLightDeliveryBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id left on the ID that failed; a full pass
    // returns the binding from inside.
    missingId: {
      id = R.id.itemAppLightDeliveryBarDot;
      View itemAppLightDeliveryBarDot = ViewBindings.findChildViewById(rootView, id);
      if (itemAppLightDeliveryBarDot == null) {
        break missingId;
      }

      id = R.id.itemAppLightDeliveryBarLine;
      View itemAppLightDeliveryBarLine = ViewBindings.findChildViewById(rootView, id);
      if (itemAppLightDeliveryBarLine == null) {
        break missingId;
      }

      id = R.id.itemAppLightDeliveryInfo;
      MaterialButton itemAppLightDeliveryInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemAppLightDeliveryInfo == null) {
        break missingId;
      }

      id = R.id.itemAppLightDeliveryJobsLayout;
      LinearLayout itemAppLightDeliveryJobsLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemAppLightDeliveryJobsLayout == null) {
        break missingId;
      }

      id = R.id.itemAppLightDeliveryName;
      TextView itemAppLightDeliveryName = ViewBindings.findChildViewById(rootView, id);
      if (itemAppLightDeliveryName == null) {
        break missingId;
      }

      id = R.id.itemAppLightDeliveryNumber;
      TextView itemAppLightDeliveryNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemAppLightDeliveryNumber == null) {
        break missingId;
      }

      id = R.id.itemAppLightDeliveryOccurrence;
      MaterialButton itemAppLightDeliveryOccurrence = ViewBindings.findChildViewById(rootView, id);
      if (itemAppLightDeliveryOccurrence == null) {
        break missingId;
      }

      id = R.id.itemAppLightDeliveryPartner;
      TextView itemAppLightDeliveryPartner = ViewBindings.findChildViewById(rootView, id);
      if (itemAppLightDeliveryPartner == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all eight children are found. A root of
      // another class throws a ClassCastException here.
      return new ItemAppLightDeliveryBinding((ConstraintLayout) rootView,
          itemAppLightDeliveryBarDot, itemAppLightDeliveryBarLine, itemAppLightDeliveryInfo,
          itemAppLightDeliveryJobsLayout, itemAppLightDeliveryName, itemAppLightDeliveryNumber,
          itemAppLightDeliveryOccurrence, itemAppLightDeliveryPartner);
    }
    // For example, if itemAppLightDeliveryOccurrence is absent, the six lookups before it succeed,
    // the break leaves id there, and the message ends in id/itemAppLightDeliveryOccurrence.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
