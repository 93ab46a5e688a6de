/*
 * Holds typed references to the views of the R.layout.activity_route_detail tree, so callers can
 * reach them without repeated id lookups. There are two ways to get an instance. inflate builds
 * the layout and then binds it, while bind works on a tree that already exists. bind looks up the
 * nineteen child views by id in a fixed order and stops at the first one it cannot find, throwing
 * with that id's resource name. If all nineteen are found, it passes them to the private
 * constructor. Every reference is final, so an instance stays tied to the one tree it was bound
 * to.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

public final class ActivityRouteDetailBinding implements ViewBinding {
  /**
   * The top-level view of the bound tree. It is kept private and exposed only through getRoot, and
   * it is typed as RelativeLayout because bind casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView pausedRouteDetailStatus;

  @NonNull
  public final TextView rDetailAmount;

  @NonNull
  public final TextView rDetailAmountMax;

  @NonNull
  public final TextView rDetailDateScheduled;

  @NonNull
  public final TextView rDetailDistanceToStart;

  @NonNull
  public final ImageButton rDetailHelp;

  @NonNull
  public final ListView rDetailItems;

  @NonNull
  public final TextView rDetailNeighborhood;

  /**
   * A second RelativeLayout inside the tree. It is distinct from rootView, which is also a
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rDetailResume;

  @NonNull
  public final TextView rDetailTime;

  @NonNull
  public final TextView rDetailTitle;

  @NonNull
  public final TextView rDetailTypeLabel;

  @NonNull
  public final RecyclerView rVehicleRecyclerView;

  @NonNull
  public final ImageButton ulBack;

  @NonNull
  public final RelativeLayout ulHeader;

  /**
   * The floating action menu and the three buttons below it come from the com.github.clans.fab
   * library. bind looks up each one separately, starting from rootView, so none of them is read
   * through the menu.
   */
  @NonNull
  public final FloatingActionMenu ulRdAction;

  @NonNull
  public final FloatingActionButton ulRdActionAccept;

  @NonNull
  public final FloatingActionButton ulRdActionRefused;

  @NonNull
  public final FloatingActionButton ulRdActionStart;

  /**
   * Private, so that instances only come from bind, which passes in only views it actually found
   * under rootView.
   */
  private ActivityRouteDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView pausedRouteDetailStatus, @NonNull TextView rDetailAmount,
      @NonNull TextView rDetailAmountMax, @NonNull TextView rDetailDateScheduled,
      @NonNull TextView rDetailDistanceToStart, @NonNull ImageButton rDetailHelp,
      @NonNull ListView rDetailItems, @NonNull TextView rDetailNeighborhood,
      @NonNull RelativeLayout rDetailResume, @NonNull TextView rDetailTime,
      @NonNull TextView rDetailTitle, @NonNull TextView rDetailTypeLabel,
      @NonNull RecyclerView rVehicleRecyclerView, @NonNull ImageButton ulBack,
      @NonNull RelativeLayout ulHeader, @NonNull FloatingActionMenu ulRdAction,
      @NonNull FloatingActionButton ulRdActionAccept,
      @NonNull FloatingActionButton ulRdActionRefused,
      @NonNull FloatingActionButton ulRdActionStart) {
    this.rootView = rootView;
    this.pausedRouteDetailStatus = pausedRouteDetailStatus;
    this.rDetailAmount = rDetailAmount;
    this.rDetailAmountMax = rDetailAmountMax;
    this.rDetailDateScheduled = rDetailDateScheduled;
    this.rDetailDistanceToStart = rDetailDistanceToStart;
    this.rDetailHelp = rDetailHelp;
    this.rDetailItems = rDetailItems;
    this.rDetailNeighborhood = rDetailNeighborhood;
    this.rDetailResume = rDetailResume;
    this.rDetailTime = rDetailTime;
    this.rDetailTitle = rDetailTitle;
    this.rDetailTypeLabel = rDetailTypeLabel;
    this.rVehicleRecyclerView = rVehicleRecyclerView;
    this.ulBack = ulBack;
    this.ulHeader = ulHeader;
    this.ulRdAction = ulRdAction;
    this.ulRdActionAccept = ulRdActionAccept;
    this.ulRdActionRefused = ulRdActionRefused;
    this.ulRdActionStart = ulRdActionStart;
  }

  /**
   * Returns exactly the view that bind received. It has a parent only if inflate attached it or
   * the caller added it elsewhere.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent.
   */
  @NonNull
  public static ActivityRouteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout params. Attaching
    // is done by the explicit addView below, and bind then receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_route_detail, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or this addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRouteDetailBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was missing.
    int id;
    // A missing view breaks out of this labelled block to the error path after it. Reaching the
    // return inside the block means every lookup succeeded.
    missingId: {
      id = R.id.pausedRouteDetailStatus;
      // findChildViewById returns null instead of throwing when no view under rootView has this
      // id, which is why each result is checked before moving on.
      TextView pausedRouteDetailStatus = ViewBindings.findChildViewById(rootView, id);
      if (pausedRouteDetailStatus == null) {
        break missingId;
      }

      id = R.id.r_detail_amount;
      TextView rDetailAmount = ViewBindings.findChildViewById(rootView, id);
      if (rDetailAmount == null) {
        break missingId;
      }

      // Order matters for the error report. If r_detail_amount is found but r_detail_amount_max is
      // not, id holds R.id.r_detail_amount_max at the break, and no later ids are checked.
      id = R.id.r_detail_amount_max;
      TextView rDetailAmountMax = ViewBindings.findChildViewById(rootView, id);
      if (rDetailAmountMax == null) {
        break missingId;
      }

      id = R.id.r_detail_date_scheduled;
      TextView rDetailDateScheduled = ViewBindings.findChildViewById(rootView, id);
      if (rDetailDateScheduled == null) {
        break missingId;
      }

      id = R.id.r_detail_distance_to_start;
      TextView rDetailDistanceToStart = ViewBindings.findChildViewById(rootView, id);
      if (rDetailDistanceToStart == null) {
        break missingId;
      }

      id = R.id.r_detail_help;
      ImageButton rDetailHelp = ViewBindings.findChildViewById(rootView, id);
      if (rDetailHelp == null) {
        break missingId;
      }

      id = R.id.r_detail_items;
      ListView rDetailItems = ViewBindings.findChildViewById(rootView, id);
      if (rDetailItems == null) {
        break missingId;
      }

      id = R.id.r_detail_neighborhood;
      TextView rDetailNeighborhood = ViewBindings.findChildViewById(rootView, id);
      if (rDetailNeighborhood == null) {
        break missingId;
      }

      id = R.id.r_detail_resume;
      RelativeLayout rDetailResume = ViewBindings.findChildViewById(rootView, id);
      if (rDetailResume == null) {
        break missingId;
      }

      id = R.id.r_detail_time;
      TextView rDetailTime = ViewBindings.findChildViewById(rootView, id);
      if (rDetailTime == null) {
        break missingId;
      }

      id = R.id.r_detail_title;
      TextView rDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (rDetailTitle == null) {
        break missingId;
      }

      id = R.id.r_detail_type_label;
      TextView rDetailTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (rDetailTypeLabel == null) {
        break missingId;
      }

      id = R.id.r_vehicle_recyclerView;
      RecyclerView rVehicleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rVehicleRecyclerView == null) {
        break missingId;
      }

      id = R.id.ul_back;
      ImageButton ulBack = ViewBindings.findChildViewById(rootView, id);
      if (ulBack == null) {
        break missingId;
      }

      id = R.id.ul_header;
      RelativeLayout ulHeader = ViewBindings.findChildViewById(rootView, id);
      if (ulHeader == null) {
        break missingId;
      }

      id = R.id.ul_rd_action;
      FloatingActionMenu ulRdAction = ViewBindings.findChildViewById(rootView, id);
      if (ulRdAction == null) {
        break missingId;
      }

      id = R.id.ul_rd_action_accept;
      FloatingActionButton ulRdActionAccept = ViewBindings.findChildViewById(rootView, id);
      if (ulRdActionAccept == null) {
        break missingId;
      }

      id = R.id.ul_rd_action_refused;
      FloatingActionButton ulRdActionRefused = ViewBindings.findChildViewById(rootView, id);
      if (ulRdActionRefused == null) {
        break missingId;
      }

      id = R.id.ul_rd_action_start;
      FloatingActionButton ulRdActionStart = ViewBindings.findChildViewById(rootView, id);
      if (ulRdActionStart == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root of another type passes every child
      // lookup and then fails with a ClassCastException.
      return new ActivityRouteDetailBinding((RelativeLayout) rootView, pausedRouteDetailStatus,
          rDetailAmount, rDetailAmountMax, rDetailDateScheduled, rDetailDistanceToStart,
          rDetailHelp, rDetailItems, rDetailNeighborhood, rDetailResume, rDetailTime,
          rDetailTitle, rDetailTypeLabel, rVehicleRecyclerView, ulBack, ulHeader, ulRdAction,
          ulRdActionAccept, ulRdActionRefused, ulRdActionStart);
    }
    // Converts the numeric id of the first missing view into its resource name, so the message
    // says which view the tree lacks. This local variable shares the label's name, which Java
    // allows because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
