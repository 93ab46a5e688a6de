/*
 * Gives typed references to the views of one vehicle row, whose root is a LinearLayout. inflate
 * loads the row layout and hands the root to bind, which looks up the three required children and
 * throws, naming the missing one, if any lookup fails. The ulTrackItem field is the root itself,
 * so it matches getRoot.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

public final class ActivityRouteVehicleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ulPlate;

  /**
   * Set to the root view, not to a child, so it and getRoot refer to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout ulTrackItem;

  @NonNull
  public final TextView ulVehicle;

  @NonNull
  public final LinearLayout ulVehicleLayout;

  private ActivityRouteVehicleItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ulPlate, @NonNull LinearLayout ulTrackItem, @NonNull TextView ulVehicle,
      @NonNull LinearLayout ulVehicleLayout) {
    this.rootView = rootView;
    this.ulPlate = ulPlate;
    this.ulTrackItem = ulTrackItem;
    this.ulVehicle = ulVehicle;
    this.ulVehicleLayout = ulVehicleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRouteVehicleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouteVehicleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_route_vehicle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRouteVehicleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ul_plate;
      TextView ulPlate = ViewBindings.findChildViewById(rootView, id);
      if (ulPlate == null) {
        break missingId;
      }

      // Taken directly from rootView, because a descendant search would never return the root
      // element that carries this id.
      LinearLayout ulTrackItem = (LinearLayout) rootView;

      id = R.id.ul_vehicle;
      TextView ulVehicle = ViewBindings.findChildViewById(rootView, id);
      if (ulVehicle == null) {
        break missingId;
      }

      id = R.id.ul_vehicle_layout;
      LinearLayout ulVehicleLayout = ViewBindings.findChildViewById(rootView, id);
      if (ulVehicleLayout == null) {
        break missingId;
      }

      // The LinearLayout cast throws a ClassCastException if the row's top element has another
      // type.
      return new ActivityRouteVehicleItemBinding((LinearLayout) rootView, ulPlate, ulTrackItem,
          ulVehicle, ulVehicleLayout);
    }
    // id still holds the failed lookup; for example, a missing ul_vehicle stops the search before
    // ul_vehicle_layout is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
