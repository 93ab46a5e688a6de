/*
 * Gives typed access to seven child views of a layout rooted at a RelativeLayout: two
 * ImageButtons, two TextViews, an AppCompatButton, a LinearLayout and a plain View. Callers reach
 * bind either directly with an existing tree or through inflate. bind checks the ids in a fixed
 * order and either builds a binding with every field non-null or throws, naming the first missing
 * id.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

public final class ActivityRouteInprogressCheckoutSubItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to RelativeLayout, so a different root type
   * throws ClassCastException once all lookups pass.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ulIpCheckoutItemButton;

  @NonNull
  public final ImageButton ulIpCheckoutItemCancelButton;

  @NonNull
  public final TextView ulIpCheckoutItemCode;

  @NonNull
  public final AppCompatButton ulIpCheckoutItemCodeButton;

  /**
   * Typed as plain View, so any widget carrying this id satisfies the lookup; no narrower type is
   * enforced.
   */
  @NonNull
  public final View ulIpCheckoutItemLine;

  @NonNull
  public final LinearLayout ulIpCheckoutItemLl;

  @NonNull
  public final TextView ulIpCheckoutItemQtd;

  private ActivityRouteInprogressCheckoutSubItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton ulIpCheckoutItemButton,
      @NonNull ImageButton ulIpCheckoutItemCancelButton, @NonNull TextView ulIpCheckoutItemCode,
      @NonNull AppCompatButton ulIpCheckoutItemCodeButton, @NonNull View ulIpCheckoutItemLine,
      @NonNull LinearLayout ulIpCheckoutItemLl, @NonNull TextView ulIpCheckoutItemQtd) {
    this.rootView = rootView;
    this.ulIpCheckoutItemButton = ulIpCheckoutItemButton;
    this.ulIpCheckoutItemCancelButton = ulIpCheckoutItemCancelButton;
    this.ulIpCheckoutItemCode = ulIpCheckoutItemCode;
    this.ulIpCheckoutItemCodeButton = ulIpCheckoutItemCodeButton;
    this.ulIpCheckoutItemLine = ulIpCheckoutItemLine;
    this.ulIpCheckoutItemLl = ulIpCheckoutItemLl;
    this.ulIpCheckoutItemQtd = ulIpCheckoutItemQtd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRouteInprogressCheckoutSubItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouteInprogressCheckoutSubItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is used only for layout params. Attaching is done by the addView below, only
    // when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_route_inprogress_checkout_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRouteInprogressCheckoutSubItemBinding bind(@NonNull View rootView) {
    int id;
    // The label lets every failed lookup jump to the shared error path with id still set to the
    // failed view's id.
    missingId: {
      id = R.id.ul_ip_checkout_item_button;
      ImageButton ulIpCheckoutItemButton = ViewBindings.findChildViewById(rootView, id);
      if (ulIpCheckoutItemButton == null) {
        break missingId;
      }

      id = R.id.ul_ip_checkout_item_cancel_button;
      ImageButton ulIpCheckoutItemCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (ulIpCheckoutItemCancelButton == null) {
        break missingId;
      }

      id = R.id.ul_ip_checkout_item_code;
      TextView ulIpCheckoutItemCode = ViewBindings.findChildViewById(rootView, id);
      if (ulIpCheckoutItemCode == null) {
        break missingId;
      }

      id = R.id.ul_ip_checkout_item_code_button;
      AppCompatButton ulIpCheckoutItemCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (ulIpCheckoutItemCodeButton == null) {
        break missingId;
      }

      // Because the declared type is View, the assignment adds no narrowing cast. For the typed
      // fields, a view of a different class under the same id would throw ClassCastException at
      // assignment.
      id = R.id.ul_ip_checkout_item_line;
      View ulIpCheckoutItemLine = ViewBindings.findChildViewById(rootView, id);
      if (ulIpCheckoutItemLine == null) {
        break missingId;
      }

      id = R.id.ul_ip_checkout_item_ll;
      LinearLayout ulIpCheckoutItemLl = ViewBindings.findChildViewById(rootView, id);
      if (ulIpCheckoutItemLl == null) {
        break missingId;
      }

      id = R.id.ul_ip_checkout_item_qtd;
      TextView ulIpCheckoutItemQtd = ViewBindings.findChildViewById(rootView, id);
      if (ulIpCheckoutItemQtd == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views, so the constructor receives no null
      // arguments.
      return new ActivityRouteInprogressCheckoutSubItemBinding((RelativeLayout) rootView,
          ulIpCheckoutItemButton, ulIpCheckoutItemCancelButton, ulIpCheckoutItemCode,
          ulIpCheckoutItemCodeButton, ulIpCheckoutItemLine, ulIpCheckoutItemLl, ulIpCheckoutItemQtd);
    }
    // Resolves the failed id to its resource name for the message. getResourceName itself throws
    // Resources.NotFoundException if the id is not present in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
