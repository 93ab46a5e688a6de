/*
 * Holds typed references to the views of one inflated layout rooted in a LinearLayout: two
 * MaterialButtons, a TabLayout, a title TextView, a PressConfirmButton and a RecyclerView. Both
 * inflate overloads turn the layout into a View tree and hand it to bind, which finds each child
 * by id and builds the instance through the private constructor. bind can also wrap a tree
 * inflated elsewhere. The object keeps no state beyond these references.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public final class ActivityAppLightPickupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton appLightCheckAllOrders;

  @NonNull
  public final TabLayout appLightPickupTabLayout;

  @NonNull
  public final TextView appLightPickupTitle;

  @NonNull
  public final MaterialButton appLightUncheckAllOrders;

  @NonNull
  public final PressConfirmButton applightPickupFinish;

  @NonNull
  public final RecyclerView applightPickupItemsRecyclerView;

  /**
   * Only bind calls this, after all six lookups succeed, so every public field is non-null and
   * fixed from construction on.
   */
  private ActivityAppLightPickupBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton appLightCheckAllOrders, @NonNull TabLayout appLightPickupTabLayout,
      @NonNull TextView appLightPickupTitle, @NonNull MaterialButton appLightUncheckAllOrders,
      @NonNull PressConfirmButton applightPickupFinish,
      @NonNull RecyclerView applightPickupItemsRecyclerView) {
    this.rootView = rootView;
    this.appLightCheckAllOrders = appLightCheckAllOrders;
    this.appLightPickupTabLayout = appLightPickupTabLayout;
    this.appLightPickupTitle = appLightPickupTitle;
    this.appLightUncheckAllOrders = appLightUncheckAllOrders;
    this.applightPickupFinish = applightPickupFinish;
    this.applightPickupItemsRecyclerView = applightPickupItemsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppLightPickupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the inflater returns the layout's own root rather than
   * parent, which bind needs; parent only supplies layout parameters. Passing attachToParent true
   * with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ActivityAppLightPickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_app_light_pickup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppLightPickupBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before searching, so a break leaves id naming the first missing view;
    // views after it are not looked up.
    missingId: {
      id = R.id.appLightCheckAllOrders;
      // findChildViewById returns null when no descendant of rootView has the id; its generic
      // result is cast on assignment, so a view of another class under this id throws
      // ClassCastException.
      MaterialButton appLightCheckAllOrders = ViewBindings.findChildViewById(rootView, id);
      if (appLightCheckAllOrders == null) {
        break missingId;
      }

      id = R.id.appLightPickupTabLayout;
      TabLayout appLightPickupTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (appLightPickupTabLayout == null) {
        break missingId;
      }

      id = R.id.appLightPickupTitle;
      TextView appLightPickupTitle = ViewBindings.findChildViewById(rootView, id);
      if (appLightPickupTitle == null) {
        break missingId;
      }

      id = R.id.appLightUncheckAllOrders;
      MaterialButton appLightUncheckAllOrders = ViewBindings.findChildViewById(rootView, id);
      if (appLightUncheckAllOrders == null) {
        break missingId;
      }

      id = R.id.applightPickupFinish;
      PressConfirmButton applightPickupFinish = ViewBindings.findChildViewById(rootView, id);
      if (applightPickupFinish == null) {
        break missingId;
      }

      id = R.id.applightPickupItemsRecyclerView;
      RecyclerView applightPickupItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (applightPickupItemsRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityAppLightPickupBinding((LinearLayout) rootView, appLightCheckAllOrders,
          appLightPickupTabLayout, appLightPickupTitle, appLightUncheckAllOrders,
          applightPickupFinish, applightPickupItemsRecyclerView);
    }
    // getResourceName gives the id's full package:type/entry name for the message, and throws
    // Resources.NotFoundException for an id the resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
