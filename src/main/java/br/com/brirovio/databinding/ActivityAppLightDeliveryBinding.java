/*
 * Gives typed access to the four required children of the activity_app_light_delivery layout,
 * whose root must be a LinearLayout. inflate creates the tree and passes its root to bind, which
 * looks up the tab layout, title, finish button and item list in that order and throws
 * NullPointerException naming the first id it cannot find.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;
import br.com.brirovio.view.ui.components.PressConfirmButton;

import com.google.android.material.tabs.TabLayout;

public final class ActivityAppLightDeliveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout appLightDeliveryTabLayout;

  @NonNull
  public final TextView appLightDeliveryTitle;

  @NonNull
  public final PressConfirmButton applightDeliveryFinish;

  /**
   * The item list is exposed without an adapter or layout manager; nothing here configures it.
   */
  @NonNull
  public final RecyclerView applightDeliveryItemsRecyclerView;

  private ActivityAppLightDeliveryBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout appLightDeliveryTabLayout, @NonNull TextView appLightDeliveryTitle,
      @NonNull PressConfirmButton applightDeliveryFinish,
      @NonNull RecyclerView applightDeliveryItemsRecyclerView) {
    this.rootView = rootView;
    this.appLightDeliveryTabLayout = appLightDeliveryTabLayout;
    this.appLightDeliveryTitle = appLightDeliveryTitle;
    this.applightDeliveryFinish = applightDeliveryFinish;
    this.applightDeliveryItemsRecyclerView = applightDeliveryItemsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppLightDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppLightDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_app_light_delivery, parent, false);
    // Added manually because inflate was told not to attach; parent must be non-null when this
    // flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppLightDeliveryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is set before each lookup so a break leaves it naming the missing view; e.g. a layout
    // without applightDeliveryFinish reports that id even if the list is missing too.
    missingId: {
      id = R.id.appLightDeliveryTabLayout;
      TabLayout appLightDeliveryTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (appLightDeliveryTabLayout == null) {
        break missingId;
      }

      id = R.id.appLightDeliveryTitle;
      TextView appLightDeliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (appLightDeliveryTitle == null) {
        break missingId;
      }

      // These two ids use the lower-case applight spelling; lookups match id names exactly.
      id = R.id.applightDeliveryFinish;
      PressConfirmButton applightDeliveryFinish = ViewBindings.findChildViewById(rootView, id);
      if (applightDeliveryFinish == null) {
        break missingId;
      }

      id = R.id.applightDeliveryItemsRecyclerView;
      RecyclerView applightDeliveryItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (applightDeliveryItemsRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new ActivityAppLightDeliveryBinding((LinearLayout) rootView,
          appLightDeliveryTabLayout, appLightDeliveryTitle, applightDeliveryFinish,
          applightDeliveryItemsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
