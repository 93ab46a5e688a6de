/*
 * Binds a small layout rooted at a RelativeLayout, with one LinearLayout and two TextViews as
 * descendants. inflate builds the tree and defers to bind, which looks up the three ids in order
 * and throws on the first absent one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

public final class ActivityRouteInprogressItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike the same-named field in the LinearLayout-rooted bindings, this one is a looked-up
   * descendant, not the root itself.
   */
  @NonNull
  public final LinearLayout ulIpItem;

  @NonNull
  public final TextView ulIpItemCity;

  @NonNull
  public final TextView ulIpItemDistance;

  private ActivityRouteInprogressItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ulIpItem, @NonNull TextView ulIpItemCity,
      @NonNull TextView ulIpItemDistance) {
    this.rootView = rootView;
    this.ulIpItem = ulIpItem;
    this.ulIpItemCity = ulIpItemCity;
    this.ulIpItemDistance = ulIpItemDistance;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRouteInprogressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouteInprogressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the layout's root is returned rather than parent, then
    // attaches it below only on request.
    View root = inflater.inflate(R.layout.activity_route_inprogress_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRouteInprogressItemBinding bind(@NonNull View rootView) {
    int id;
    // The order of the three lookups decides which id is reported when several are missing;
    // ul_ip_item is checked first.
    missingId: {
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

      // The RelativeLayout cast runs only after every lookup has succeeded.
      return new ActivityRouteInprogressItemBinding((RelativeLayout) rootView, ulIpItem,
          ulIpItemCity, ulIpItemDistance);
    }
    // id still holds the failed lookup's id. For example, it is R.id.ul_ip_item_distance if only
    // that view is absent, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
