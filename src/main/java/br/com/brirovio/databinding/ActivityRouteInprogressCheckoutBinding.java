/*
 * Holds typed references to fourteen child views of one inflated layout whose root is a
 * RelativeLayout. Callers either inflate the layout through one of the two inflate overloads or
 * pass an existing tree to bind. Both paths end in bind, which looks up each required id in a
 * fixed order and stops at the first one that is absent. Once a binding is built, every field is
 * final and non-null, so callers can use the views without null checks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

public final class ActivityRouteInprogressCheckoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the supplied view to RelativeLayout, so a tree with
   * any other root type throws ClassCastException there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout rulIpCheckoutBarFail;

  @NonNull
  public final ImageButton ulBack;

  @NonNull
  public final RelativeLayout ulHeader;

  @NonNull
  public final TextView ulHeaderTitle;

  @NonNull
  public final LinearLayout ulIpCheckoutBar;

  @NonNull
  public final TextView ulIpCheckoutBarDescription;

  @NonNull
  public final LinearLayout ulIpCheckoutBarSuccess;

  @NonNull
  public final LinearLayout ulIpCheckoutButton;

  @NonNull
  public final AppCompatButton ulIpCheckoutFinish;

  @NonNull
  public final ImageButton ulIpCheckoutHelp;

  @NonNull
  public final RecyclerView ulIpCheckoutList;

  @NonNull
  public final LinearLayout ulIpCheckoutProgress;

  @NonNull
  public final AppCompatButton ulIpCheckoutScan;

  @NonNull
  public final ImageButton ulRRefresh;

  private ActivityRouteInprogressCheckoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout rulIpCheckoutBarFail, @NonNull ImageButton ulBack,
      @NonNull RelativeLayout ulHeader, @NonNull TextView ulHeaderTitle,
      @NonNull LinearLayout ulIpCheckoutBar, @NonNull TextView ulIpCheckoutBarDescription,
      @NonNull LinearLayout ulIpCheckoutBarSuccess, @NonNull LinearLayout ulIpCheckoutButton,
      @NonNull AppCompatButton ulIpCheckoutFinish, @NonNull ImageButton ulIpCheckoutHelp,
      @NonNull RecyclerView ulIpCheckoutList, @NonNull LinearLayout ulIpCheckoutProgress,
      @NonNull AppCompatButton ulIpCheckoutScan, @NonNull ImageButton ulRRefresh) {
    this.rootView = rootView;
    this.rulIpCheckoutBarFail = rulIpCheckoutBarFail;
    this.ulBack = ulBack;
    this.ulHeader = ulHeader;
    this.ulHeaderTitle = ulHeaderTitle;
    this.ulIpCheckoutBar = ulIpCheckoutBar;
    this.ulIpCheckoutBarDescription = ulIpCheckoutBarDescription;
    this.ulIpCheckoutBarSuccess = ulIpCheckoutBarSuccess;
    this.ulIpCheckoutButton = ulIpCheckoutButton;
    this.ulIpCheckoutFinish = ulIpCheckoutFinish;
    this.ulIpCheckoutHelp = ulIpCheckoutHelp;
    this.ulIpCheckoutList = ulIpCheckoutList;
    this.ulIpCheckoutProgress = ulIpCheckoutProgress;
    this.ulIpCheckoutScan = ulIpCheckoutScan;
    this.ulRRefresh = ulRRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the returned root is detached and gets no layout params from a
   * container, so the caller must add it somewhere itself, such as setting it as an activity's
   * content view.
   */
  @NonNull
  public static ActivityRouteInprogressCheckoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Never lets LayoutInflater attach the view and instead adds the root itself only when
   * attachToParent is true. In that case parent must be non-null or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityRouteInprogressCheckoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false makes the inflater build layout params matching the
    // parent's type while still returning the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.activity_route_inprogress_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does every id lookup, so inflate and bind report a missing view in exactly the same
    // way.
    return bind(root);
  }

  /**
   * Binds an already inflated tree. It checks each required id in declaration order and either
   * returns a complete binding or throws.
   */
  @NonNull
  public static ActivityRouteInprogressCheckoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and updated before each lookup, so after a break it still
    // holds the id of the view that was not found.
    int id;
    // Each failed lookup breaks out of this block to the shared error path below; only a run in
    // which all fourteen lookups succeed reaches the return.
    missingId: {
      id = R.id.rul_ip_checkout_bar_fail;
      LinearLayout rulIpCheckoutBarFail = ViewBindings.findChildViewById(rootView, id);
      if (rulIpCheckoutBarFail == null) {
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

      id = R.id.ul_header_title;
      TextView ulHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (ulHeaderTitle == null) {
        break missingId;
      }

      id = R.id.ul_ip_checkout_bar;
      LinearLayout ulIpCheckoutBar = ViewBindings.findChildViewById(rootView, id);
      if (ulIpCheckoutBar == null) {
        break missingId;
      }

      id = R.id.ul_ip_checkout_bar_description;
      TextView ulIpCheckoutBarDescription = ViewBindings.findChildViewById(rootView, id);
      if (ulIpCheckoutBarDescription == null) {
        break missingId;
      }

      id = R.id.ul_ip_checkout_bar_success;
      LinearLayout ulIpCheckoutBarSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ulIpCheckoutBarSuccess == null) {
        break missingId;
      }

      id = R.id.ul_ip_checkout_button;
      LinearLayout ulIpCheckoutButton = ViewBindings.findChildViewById(rootView, id);
      if (ulIpCheckoutButton == null) {
        break missingId;
      }

      id = R.id.ul_ip_checkout_finish;
      AppCompatButton ulIpCheckoutFinish = ViewBindings.findChildViewById(rootView, id);
      if (ulIpCheckoutFinish == null) {
        break missingId;
      }

      id = R.id.ul_ip_checkout_help;
      ImageButton ulIpCheckoutHelp = ViewBindings.findChildViewById(rootView, id);
      if (ulIpCheckoutHelp == null) {
        break missingId;
      }

      id = R.id.ul_ip_checkout_list;
      RecyclerView ulIpCheckoutList = ViewBindings.findChildViewById(rootView, id);
      if (ulIpCheckoutList == null) {
        break missingId;
      }

      id = R.id.ul_ip_checkout_progress;
      LinearLayout ulIpCheckoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (ulIpCheckoutProgress == null) {
        break missingId;
      }

      id = R.id.ul_ip_checkout_scan;
      AppCompatButton ulIpCheckoutScan = ViewBindings.findChildViewById(rootView, id);
      if (ulIpCheckoutScan == null) {
        break missingId;
      }

      id = R.id.ul_r_refresh;
      ImageButton ulRRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ulRRefresh == null) {
        break missingId;
      }

      // The root cast runs only after every lookup has succeeded, so a missing child is reported
      // before a wrong root type would be.
      return new ActivityRouteInprogressCheckoutBinding((RelativeLayout) rootView,
          rulIpCheckoutBarFail, ulBack, ulHeader, ulHeaderTitle, ulIpCheckoutBar,
          ulIpCheckoutBarDescription, ulIpCheckoutBarSuccess, ulIpCheckoutButton, ulIpCheckoutFinish,
          ulIpCheckoutHelp, ulIpCheckoutList, ulIpCheckoutProgress, ulIpCheckoutScan, ulRRefresh);
    }
    // Turns the numeric id into its full resource name so the message names the view. For example,
    // if ul_back is absent, the first lookup succeeds, id is set to R.id.ul_back, the second
    // lookup returns null, and this line resolves that id.
    String missingId = rootView.getResources().getResourceName(id);
    // Names only the first missing view in lookup order, because later ids are never checked;
    // fixing one missing view can therefore reveal the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
