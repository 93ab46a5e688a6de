/*
 * Gives typed, non-null access to the views of the fragment_dashboard layout. Either inflate
 * overload builds the view tree and hands its root to bind. bind can also be called directly on a
 * tree inflated elsewhere. It looks up thirteen child views by id and stores them, with the root,
 * in final fields of a new instance. Lookups run in a fixed order, and the first missing one ends
 * bind with a NullPointerException naming that id, so any instance that is returned holds every
 * field.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

import com.github.mikephil.charting.charts.BarChart;

public final class FragmentDashboardBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to RelativeLayout, and exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ulDbRouteCurrentPrince;

  @NonNull
  public final TextView ulDbRouteHistoryCount;

  @NonNull
  public final TextView ulDbRouteHistoryPrice;

  /**
   * Typed as the charting library's BarChart, so bind throws a ClassCastException if the view
   * under this id is some other class; this is distinct from the missing-view error.
   */
  @NonNull
  public final BarChart ulDbRouteInProgressChart;

  @NonNull
  public final TextView ulDbRouteScheduled;

  @NonNull
  public final TextView ulDbServiceOccurrence;

  @NonNull
  public final TextView ulDbServicePending;

  @NonNull
  public final RelativeLayout ulHeader;

  @NonNull
  public final TextView ulHeaderTitle;

  @NonNull
  public final ImageButton ulHistFilter;

  @NonNull
  public final ImageButton ulMenu;

  /**
   * Declared as a plain View, so any widget class under this id satisfies bind.
   */
  @NonNull
  public final View ulMenuChatNotification;

  @NonNull
  public final RelativeLayout ulRlMenu;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ulDbRouteCurrentPrince, @NonNull TextView ulDbRouteHistoryCount,
      @NonNull TextView ulDbRouteHistoryPrice, @NonNull BarChart ulDbRouteInProgressChart,
      @NonNull TextView ulDbRouteScheduled, @NonNull TextView ulDbServiceOccurrence,
      @NonNull TextView ulDbServicePending, @NonNull RelativeLayout ulHeader,
      @NonNull TextView ulHeaderTitle, @NonNull ImageButton ulHistFilter,
      @NonNull ImageButton ulMenu, @NonNull View ulMenuChatNotification,
      @NonNull RelativeLayout ulRlMenu) {
    this.rootView = rootView;
    this.ulDbRouteCurrentPrince = ulDbRouteCurrentPrince;
    this.ulDbRouteHistoryCount = ulDbRouteHistoryCount;
    this.ulDbRouteHistoryPrice = ulDbRouteHistoryPrice;
    this.ulDbRouteInProgressChart = ulDbRouteInProgressChart;
    this.ulDbRouteScheduled = ulDbRouteScheduled;
    this.ulDbServiceOccurrence = ulDbServiceOccurrence;
    this.ulDbServicePending = ulDbServicePending;
    this.ulHeader = ulHeader;
    this.ulHeaderTitle = ulHeaderTitle;
    this.ulHistFilter = ulHistFilter;
    this.ulMenu = ulMenu;
    this.ulMenuChatNotification = ulMenuChatNotification;
    this.ulRlMenu = ulRlMenu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's layout_* attributes are not turned into
    // layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent; the parent only supplies layout params here, and the addView below does any
    // attaching.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any attach has already happened by this point, so if bind throws, the root is still left
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before searching, so a break leaves id naming the view that was not found.
    // For example, if ul_db_route_scheduled is absent but the four lookups before it succeed, bind
    // stops there and no later id is searched.
    missingId: {
      id = R.id.ul_db_route_current_prince;
      TextView ulDbRouteCurrentPrince = ViewBindings.findChildViewById(rootView, id);
      if (ulDbRouteCurrentPrince == null) {
        break missingId;
      }

      id = R.id.ul_db_route_history_count;
      TextView ulDbRouteHistoryCount = ViewBindings.findChildViewById(rootView, id);
      if (ulDbRouteHistoryCount == null) {
        break missingId;
      }

      id = R.id.ul_db_route_history_price;
      TextView ulDbRouteHistoryPrice = ViewBindings.findChildViewById(rootView, id);
      if (ulDbRouteHistoryPrice == null) {
        break missingId;
      }

      id = R.id.ul_db_route_in_progress_chart;
      BarChart ulDbRouteInProgressChart = ViewBindings.findChildViewById(rootView, id);
      if (ulDbRouteInProgressChart == null) {
        break missingId;
      }

      id = R.id.ul_db_route_scheduled;
      TextView ulDbRouteScheduled = ViewBindings.findChildViewById(rootView, id);
      if (ulDbRouteScheduled == null) {
        break missingId;
      }

      id = R.id.ul_db_service_occurrence;
      TextView ulDbServiceOccurrence = ViewBindings.findChildViewById(rootView, id);
      if (ulDbServiceOccurrence == null) {
        break missingId;
      }

      id = R.id.ul_db_service_pending;
      TextView ulDbServicePending = ViewBindings.findChildViewById(rootView, id);
      if (ulDbServicePending == null) {
        break missingId;
      }

      id = R.id.ul_header;
      RelativeLayout ulHeader = ViewBindings.findChildViewById(rootView, id);
      if (ulHeader == null) {
        break missingId;
      }

      id = R.id.ul_header_title;
      TextView ulHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (ulHeaderTitle == null) {
        break missingId;
      }

      id = R.id.ul_hist_filter;
      ImageButton ulHistFilter = ViewBindings.findChildViewById(rootView, id);
      if (ulHistFilter == null) {
        break missingId;
      }

      id = R.id.ul_menu;
      ImageButton ulMenu = ViewBindings.findChildViewById(rootView, id);
      if (ulMenu == null) {
        break missingId;
      }

      id = R.id.ul_menu_chat_notification;
      View ulMenuChatNotification = ViewBindings.findChildViewById(rootView, id);
      if (ulMenuChatNotification == null) {
        break missingId;
      }

      id = R.id.ul_rl_menu;
      RelativeLayout ulRlMenu = ViewBindings.findChildViewById(rootView, id);
      if (ulRlMenu == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view; the cast throws a ClassCastException
      // if the root is not a RelativeLayout.
      return new FragmentDashboardBinding((RelativeLayout) rootView, ulDbRouteCurrentPrince,
          ulDbRouteHistoryCount, ulDbRouteHistoryPrice, ulDbRouteInProgressChart,
          ulDbRouteScheduled, ulDbServiceOccurrence, ulDbServicePending, ulHeader, ulHeaderTitle,
          ulHistFilter, ulMenu, ulMenuChatNotification, ulRlMenu);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows the
    // id as written in the layout rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
