/*
 * Binds the views of a layout whose root is a LinearLayout holding three TextViews, an ImageButton
 * and a nested RecyclerView. Both inflate overloads funnel into bind, which resolves the five
 * child ids in order and throws on the first one that is missing.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

public final class ActivityRouteInprogressCheckoutItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ulIpCheckoutAddVolumeButton;

  @NonNull
  public final TextView ulIpCheckoutDescription;

  @NonNull
  public final TextView ulIpCheckoutNamePatner;

  @NonNull
  public final TextView ulIpCheckoutQtd;

  @NonNull
  public final RecyclerView ulIpCheckoutSubList;

  /**
   * The same LinearLayout object as rootView: bind assigns it from the root rather than looking it
   * up, so getRoot() and this field return one instance.
   */
  @NonNull
  public final LinearLayout ulIpItem;

  private ActivityRouteInprogressCheckoutItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ulIpCheckoutAddVolumeButton, @NonNull TextView ulIpCheckoutDescription,
      @NonNull TextView ulIpCheckoutNamePatner, @NonNull TextView ulIpCheckoutQtd,
      @NonNull RecyclerView ulIpCheckoutSubList, @NonNull LinearLayout ulIpItem) {
    this.rootView = rootView;
    this.ulIpCheckoutAddVolumeButton = ulIpCheckoutAddVolumeButton;
    this.ulIpCheckoutDescription = ulIpCheckoutDescription;
    this.ulIpCheckoutNamePatner = ulIpCheckoutNamePatner;
    this.ulIpCheckoutQtd = ulIpCheckoutQtd;
    this.ulIpCheckoutSubList = ulIpCheckoutSubList;
    this.ulIpItem = ulIpItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRouteInprogressCheckoutItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouteInprogressCheckoutItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When called from a RecyclerView adapter, pass attachToParent false. The row then receives
    // the parent's layout params but stays detached, leaving the RecyclerView to add it.
    View root = inflater.inflate(R.layout.activity_route_inprogress_checkout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRouteInprogressCheckoutItemBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run inside this block. Any null breaks out with id naming the failed view;
    // reaching the return means all five were found.
    missingId: {
      id = R.id.ul_ip_checkout_add_volume_button;
      ImageButton ulIpCheckoutAddVolumeButton = ViewBindings.findChildViewById(rootView, id);
      if (ulIpCheckoutAddVolumeButton == null) {
        break missingId;
      }

      id = R.id.ul_ip_checkout_description;
      TextView ulIpCheckoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (ulIpCheckoutDescription == null) {
        break missingId;
      }

      id = R.id.ul_ip_checkout_name_patner;
      TextView ulIpCheckoutNamePatner = ViewBindings.findChildViewById(rootView, id);
      if (ulIpCheckoutNamePatner == null) {
        break missingId;
      }

      id = R.id.ul_ip_checkout_qtd;
      TextView ulIpCheckoutQtd = ViewBindings.findChildViewById(rootView, id);
      if (ulIpCheckoutQtd == null) {
        break missingId;
      }

      id = R.id.ul_ip_checkout_sub_list;
      RecyclerView ulIpCheckoutSubList = ViewBindings.findChildViewById(rootView, id);
      if (ulIpCheckoutSubList == null) {
        break missingId;
      }

      // No lookup is needed here because this field is the root view itself. The cast throws
      // ClassCastException if the root is not a LinearLayout, and it runs before the constructor
      // call's identical cast.
      LinearLayout ulIpItem = (LinearLayout) rootView;

      return new ActivityRouteInprogressCheckoutItemBinding((LinearLayout) rootView,
          ulIpCheckoutAddVolumeButton, ulIpCheckoutDescription, ulIpCheckoutNamePatner,
          ulIpCheckoutQtd, ulIpCheckoutSubList, ulIpItem);
    }
    // The id last assigned is the missing one. For example, a missing ul_ip_checkout_qtd after
    // three successful lookups puts that id's full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
