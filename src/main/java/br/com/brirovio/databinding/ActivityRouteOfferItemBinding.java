/*
 * Gives typed references to the views of one route offer list row, whose root is a RelativeLayout.
 * Inflation and binding follow the same path as the other bindings: inflate loads the layout
 * resource, may attach it to a parent, and bind looks up each required child by id, throwing on
 * the first one missing. The ulTrackItem field is not looked up; it is the root view itself, so
 * getRoot and ulTrackItem return the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

/**
 * Instances come only from bind through the private constructor, so every public field is set once
 * a binding exists.
 */
public final class ActivityRouteOfferItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView pausedRouteStatus;

  @NonNull
  public final RecyclerView rVehicleRecyclerView;

  @NonNull
  public final TextView ulAmount;

  @NonNull
  public final LinearLayout ulDateScheduled;

  @NonNull
  public final TextView ulDistance;

  @NonNull
  public final TextView ulRoFlexLabel;

  @NonNull
  public final TextView ulRouteOfferScheduledAtDate;

  @NonNull
  public final TextView ulRouteOfferScheduledAtTime;

  @NonNull
  public final TextView ulTrackId;

  /**
   * Set to the root view itself rather than to a looked-up child, so changes made through it apply
   * to the whole row.
   */
  @NonNull
  public final RelativeLayout ulTrackItem;

  @NonNull
  public final TextView ulTrackResume;

  @NonNull
  public final TextView ulWarehouseName;

  /**
   * Receives rootView twice, once as the root and once as ulTrackItem, in the order bind passes
   * them.
   */
  private ActivityRouteOfferItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView pausedRouteStatus, @NonNull RecyclerView rVehicleRecyclerView,
      @NonNull TextView ulAmount, @NonNull LinearLayout ulDateScheduled,
      @NonNull TextView ulDistance, @NonNull TextView ulRoFlexLabel,
      @NonNull TextView ulRouteOfferScheduledAtDate, @NonNull TextView ulRouteOfferScheduledAtTime,
      @NonNull TextView ulTrackId, @NonNull RelativeLayout ulTrackItem,
      @NonNull TextView ulTrackResume, @NonNull TextView ulWarehouseName) {
    this.rootView = rootView;
    this.pausedRouteStatus = pausedRouteStatus;
    this.rVehicleRecyclerView = rVehicleRecyclerView;
    this.ulAmount = ulAmount;
    this.ulDateScheduled = ulDateScheduled;
    this.ulDistance = ulDistance;
    this.ulRoFlexLabel = ulRoFlexLabel;
    this.ulRouteOfferScheduledAtDate = ulRouteOfferScheduledAtDate;
    this.ulRouteOfferScheduledAtTime = ulRouteOfferScheduledAtTime;
    this.ulTrackId = ulTrackId;
    this.ulTrackItem = ulTrackItem;
    this.ulTrackResume = ulTrackResume;
    this.ulWarehouseName = ulWarehouseName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRouteOfferItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouteOfferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the inflater returns the row itself; the parent, if given,
    // only shapes the row's layout params unless attachToParent adds it explicitly.
    View root = inflater.inflate(R.layout.activity_route_offer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRouteOfferItemBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out with id holding that view's id, which the code after the block
    // turns into a resource name.
    missingId: {
      id = R.id.pausedRouteStatus;
      // Searches below rootView only, returning null when no descendant carries the id.
      TextView pausedRouteStatus = ViewBindings.findChildViewById(rootView, id);
      if (pausedRouteStatus == null) {
        break missingId;
      }

      id = R.id.r_vehicle_recyclerView;
      RecyclerView rVehicleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rVehicleRecyclerView == null) {
        break missingId;
      }

      id = R.id.ul_amount;
      TextView ulAmount = ViewBindings.findChildViewById(rootView, id);
      if (ulAmount == null) {
        break missingId;
      }

      id = R.id.ul_date_scheduled;
      LinearLayout ulDateScheduled = ViewBindings.findChildViewById(rootView, id);
      if (ulDateScheduled == null) {
        break missingId;
      }

      id = R.id.ul_distance;
      TextView ulDistance = ViewBindings.findChildViewById(rootView, id);
      if (ulDistance == null) {
        break missingId;
      }

      id = R.id.ul_ro_flex_label;
      TextView ulRoFlexLabel = ViewBindings.findChildViewById(rootView, id);
      if (ulRoFlexLabel == null) {
        break missingId;
      }

      id = R.id.ul_route_offer_scheduled_at_date;
      TextView ulRouteOfferScheduledAtDate = ViewBindings.findChildViewById(rootView, id);
      if (ulRouteOfferScheduledAtDate == null) {
        break missingId;
      }

      id = R.id.ul_route_offer_scheduled_at_time;
      TextView ulRouteOfferScheduledAtTime = ViewBindings.findChildViewById(rootView, id);
      if (ulRouteOfferScheduledAtTime == null) {
        break missingId;
      }

      id = R.id.ul_track_id;
      TextView ulTrackId = ViewBindings.findChildViewById(rootView, id);
      if (ulTrackId == null) {
        break missingId;
      }

      // No lookup is needed because the track item id belongs to the root element, which a search
      // among descendants would not return.
      RelativeLayout ulTrackItem = (RelativeLayout) rootView;

      id = R.id.ul_track_resume;
      TextView ulTrackResume = ViewBindings.findChildViewById(rootView, id);
      if (ulTrackResume == null) {
        break missingId;
      }

      id = R.id.ul_warehouse_name;
      TextView ulWarehouseName = ViewBindings.findChildViewById(rootView, id);
      if (ulWarehouseName == null) {
        break missingId;
      }

      // The RelativeLayout cast throws a ClassCastException if the row's top element has another
      // type.
      return new ActivityRouteOfferItemBinding((RelativeLayout) rootView, pausedRouteStatus,
          rVehicleRecyclerView, ulAmount, ulDateScheduled, ulDistance, ulRoFlexLabel,
          ulRouteOfferScheduledAtDate, ulRouteOfferScheduledAtTime, ulTrackId, ulTrackItem,
          ulTrackResume, ulWarehouseName);
    }
    // For example, if ul_distance is absent, id equals R.id.ul_distance here and the later lookups
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
