/*
 * Binds a layout rooted at a LinearLayout that holds a line view, an item LinearLayout, two
 * TextViews and three icon views. The two inflate overloads and bind share one path: bind resolves
 * seven ids in order, returns a binding only when all are present, and otherwise throws naming the
 * first missing id.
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

public final class ActivityRouteInprogressItemNewBinding implements ViewBinding {
  /**
   * bind casts the supplied view to LinearLayout after the lookups, so a tree with a different
   * root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, like the three icon fields, so any view class under these ids passes
   * the lookup.
   */
  @NonNull
  public final View crTimelineItemLine;

  @NonNull
  public final LinearLayout ulIpItem;

  @NonNull
  public final TextView ulIpItemCity;

  @NonNull
  public final TextView ulIpItemDistance;

  /**
   * All three icon views are required. A layout lacking any one of them makes bind throw instead
   * of leaving the field null.
   */
  @NonNull
  public final View ulIpItemIconDelivery;

  @NonNull
  public final View ulIpItemIconPickup;

  @NonNull
  public final View ulIpItemIconReturn;

  private ActivityRouteInprogressItemNewBinding(@NonNull LinearLayout rootView,
      @NonNull View crTimelineItemLine, @NonNull LinearLayout ulIpItem,
      @NonNull TextView ulIpItemCity, @NonNull TextView ulIpItemDistance,
      @NonNull View ulIpItemIconDelivery, @NonNull View ulIpItemIconPickup,
      @NonNull View ulIpItemIconReturn) {
    this.rootView = rootView;
    this.crTimelineItemLine = crTimelineItemLine;
    this.ulIpItem = ulIpItem;
    this.ulIpItemCity = ulIpItemCity;
    this.ulIpItemDistance = ulIpItemDistance;
    this.ulIpItemIconDelivery = ulIpItemIconDelivery;
    this.ulIpItemIconPickup = ulIpItemIconPickup;
    this.ulIpItemIconReturn = ulIpItemIconReturn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRouteInprogressItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouteInprogressItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root while attachToRoot stays false. addView below
    // attaches only when asked and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.activity_route_inprogress_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRouteInprogressItemNewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the seven lookups, so a break leaves the failing id in it;
    // the first null ends the search.
    missingId: {
      id = R.id.cr_timeline_item_line;
      View crTimelineItemLine = ViewBindings.findChildViewById(rootView, id);
      if (crTimelineItemLine == null) {
        break missingId;
      }

      id = R.id.ul_ip_item;
      LinearLayout ulIpItem = ViewBindings.findChildViewById(rootView, id);
      if (ulIpItem == null) {
        break missingId;
      }

      id = R.id.ul_ip_item_city;
      TextView ulIpItemCity = ViewBindings.findChildViewById(rootView, id);
      if (ulIpItemCity == null) {
        break missingId;
      }

      id = R.id.ul_ip_item_distance;
      TextView ulIpItemDistance = ViewBindings.findChildViewById(rootView, id);
      if (ulIpItemDistance == null) {
        break missingId;
      }

      id = R.id.ul_ip_item_icon_delivery;
      View ulIpItemIconDelivery = ViewBindings.findChildViewById(rootView, id);
      if (ulIpItemIconDelivery == null) {
        break missingId;
      }

      id = R.id.ul_ip_item_icon_pickup;
      View ulIpItemIconPickup = ViewBindings.findChildViewById(rootView, id);
      if (ulIpItemIconPickup == null) {
        break missingId;
      }

      id = R.id.ul_ip_item_icon_return;
      View ulIpItemIconReturn = ViewBindings.findChildViewById(rootView, id);
      if (ulIpItemIconReturn == null) {
        break missingId;
      }

      // Every argument here is non-null, matching the @NonNull fields, because each null case
      // broke out earlier.
      return new ActivityRouteInprogressItemNewBinding((LinearLayout) rootView, crTimelineItemLine,
          ulIpItem, ulIpItemCity, ulIpItemDistance, ulIpItemIconDelivery, ulIpItemIconPickup,
          ulIpItemIconReturn);
    }
    // For example, if ul_ip_item_icon_pickup is absent, five earlier lookups succeed and id holds
    // R.id.ul_ip_item_icon_pickup. The message gets that id's full resource name, and
    // ul_ip_item_icon_return is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
