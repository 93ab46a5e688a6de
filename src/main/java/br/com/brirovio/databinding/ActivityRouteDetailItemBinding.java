/*
 * Binds the R.layout.activity_route_detail_item tree, whose root is a LinearLayoutCompat, to five
 * typed child references. inflate builds the tree and hands it to bind. bind looks up an inner
 * LinearLayoutCompat and four TextViews by id, in order. It returns a binding holding them, or
 * throws naming the first id it could not find.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

public final class ActivityRouteDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed and cast as LinearLayoutCompat, not as a card view. It is a separate view from rootView,
   * found by its own id.
   */
  @NonNull
  public final LinearLayoutCompat materialCardView;

  @NonNull
  public final TextView ulTrackDetailItemCity;

  @NonNull
  public final TextView ulTrackDetailItemQuantity;

  @NonNull
  public final TextView ulTrackDetailItemType;

  @NonNull
  public final TextView ulTrackDetailItemTypeLetter;

  /**
   * Private; reached only from bind, once all five children have been found.
   */
  private ActivityRouteDetailItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat materialCardView, @NonNull TextView ulTrackDetailItemCity,
      @NonNull TextView ulTrackDetailItemQuantity, @NonNull TextView ulTrackDetailItemType,
      @NonNull TextView ulTrackDetailItemTypeLetter) {
    this.rootView = rootView;
    this.materialCardView = materialCardView;
    this.ulTrackDetailItemCity = ulTrackDetailItemCity;
    this.ulTrackDetailItemQuantity = ulTrackDetailItemQuantity;
    this.ulTrackDetailItemType = ulTrackDetailItemType;
    this.ulTrackDetailItemTypeLetter = ulTrackDetailItemTypeLetter;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRouteDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouteDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so parent only provides layout params. A true attachToParent with a
    // null parent makes the addView below throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_route_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRouteDetailItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the missing view. For example, if
    // only the quantity view is absent, the error names ul_track_detail_item_quantity, and the
    // type and type-letter lookups never run.
    missingId: {
      id = R.id.materialCardView;
      LinearLayoutCompat materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.ul_track_detail_item_city;
      TextView ulTrackDetailItemCity = ViewBindings.findChildViewById(rootView, id);
      if (ulTrackDetailItemCity == null) {
        break missingId;
      }

      id = R.id.ul_track_detail_item_quantity;
      TextView ulTrackDetailItemQuantity = ViewBindings.findChildViewById(rootView, id);
      if (ulTrackDetailItemQuantity == null) {
        break missingId;
      }

      id = R.id.ul_track_detail_item_type;
      TextView ulTrackDetailItemType = ViewBindings.findChildViewById(rootView, id);
      if (ulTrackDetailItemType == null) {
        break missingId;
      }

      id = R.id.ul_track_detail_item_type_letter;
      TextView ulTrackDetailItemTypeLetter = ViewBindings.findChildViewById(rootView, id);
      if (ulTrackDetailItemTypeLetter == null) {
        break missingId;
      }

      // The root cast happens only after every child is found. A root of another type ends in a
      // ClassCastException here.
      return new ActivityRouteDetailItemBinding((LinearLayoutCompat) rootView, materialCardView,
          ulTrackDetailItemCity, ulTrackDetailItemQuantity, ulTrackDetailItemType,
          ulTrackDetailItemTypeLetter);
    }
    // Translates the failing id into its resource name for the exception text. Nothing is returned
    // on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
