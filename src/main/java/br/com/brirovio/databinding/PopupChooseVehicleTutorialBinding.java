/*
 * Binds popup_choose_vehicle_tutorial: a LinearLayout root with a close button, an example layout,
 * and plate and vehicle text views inside a LinearLayoutCompat. The inflate overloads route to
 * bind, which finds five of the six exposed views by id below the root. The sixth, ulTrackItem, is
 * the root itself. If any lookup fails, bind throws a NullPointerException naming the id that was
 * searched.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

public final class PopupChooseVehicleTutorialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton dialogCloseButton;

  @NonNull
  public final LinearLayout exampleLayout;

  @NonNull
  public final TextView ulPlate;

  @NonNull
  public final LinearLayout ulTrackItem;

  @NonNull
  public final TextView ulVehicle;

  @NonNull
  public final LinearLayoutCompat ulVehicleLayout;

  private PopupChooseVehicleTutorialBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton dialogCloseButton, @NonNull LinearLayout exampleLayout,
      @NonNull TextView ulPlate, @NonNull LinearLayout ulTrackItem, @NonNull TextView ulVehicle,
      @NonNull LinearLayoutCompat ulVehicleLayout) {
    this.rootView = rootView;
    this.dialogCloseButton = dialogCloseButton;
    this.exampleLayout = exampleLayout;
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
  public static PopupChooseVehicleTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChooseVehicleTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_choose_vehicle_tutorial, parent, false);
    // When attachToParent is true, parent must be non-null; either way the binding is built from
    // the inflated root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupChooseVehicleTutorialBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups follow field order, and a break leaves id at the failing view's id.
    missingId: {
      id = R.id.dialog_close_button;
      AppCompatButton dialogCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogCloseButton == null) {
        break missingId;
      }

      id = R.id.example_layout;
      LinearLayout exampleLayout = ViewBindings.findChildViewById(rootView, id);
      if (exampleLayout == null) {
        break missingId;
      }

      id = R.id.ul_plate;
      TextView ulPlate = ViewBindings.findChildViewById(rootView, id);
      if (ulPlate == null) {
        break missingId;
      }

      // The ul_track_item id belongs to the root, so the root is cast rather than searched for.
      // This step cannot break out, and id is left unchanged.
      LinearLayout ulTrackItem = (LinearLayout) rootView;

      id = R.id.ul_vehicle;
      TextView ulVehicle = ViewBindings.findChildViewById(rootView, id);
      if (ulVehicle == null) {
        break missingId;
      }

      id = R.id.ul_vehicle_layout;
      LinearLayoutCompat ulVehicleLayout = ViewBindings.findChildViewById(rootView, id);
      if (ulVehicleLayout == null) {
        break missingId;
      }

      // rootView and ulTrackItem are the same object, so both fields refer to one LinearLayout.
      return new PopupChooseVehicleTutorialBinding((LinearLayout) rootView, dialogCloseButton,
          exampleLayout, ulPlate, ulTrackItem, ulVehicle, ulVehicleLayout);
    }
    // For example, a layout lacking ul_plate stops after dialog_close_button and example_layout
    // are found, and the message carries the full resource name of ul_plate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
