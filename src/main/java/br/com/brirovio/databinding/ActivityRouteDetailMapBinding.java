/*
 * Binds the R.layout.activity_route_detail_map tree, a RelativeLayout root holding a progress
 * view, a title, a back button and a header. bind casts the root first and then finds the four
 * children by id in order. Any absent child aborts with a NullPointerException naming its id.
 * Otherwise all references are stored in a final binding returned to the caller.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;
import br.com.brirovio.view.ui.components.BrirovioProgressBar;

public final class ActivityRouteDetailMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView. The root is also bound under this public name, so callers can
   * reach it without getRoot.
   */
  @NonNull
  public final RelativeLayout activityRouteDetailMap;

  /**
   * A view type from the app's own components package. bind requires it just like the framework
   * views.
   */
  @NonNull
  public final BrirovioProgressBar loadingView;

  @NonNull
  public final TextView rDetailMapTitle;

  @NonNull
  public final ImageButton ulBack;

  @NonNull
  public final LinearLayout ulHeader;

  private ActivityRouteDetailMapBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityRouteDetailMap, @NonNull BrirovioProgressBar loadingView,
      @NonNull TextView rDetailMapTitle, @NonNull ImageButton ulBack,
      @NonNull LinearLayout ulHeader) {
    this.rootView = rootView;
    this.activityRouteDetailMap = activityRouteDetailMap;
    this.loadingView = loadingView;
    this.rDetailMapTitle = rDetailMapTitle;
    this.ulBack = ulBack;
    this.ulHeader = ulHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRouteDetailMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouteDetailMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. Attachment happens through addView only when asked, and that
    // path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_route_detail_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRouteDetailMapBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a RelativeLayout fails with a
    // ClassCastException before any missing child is reported.
    RelativeLayout activityRouteDetailMap = (RelativeLayout) rootView;

    int id;
    // id is reassigned before each lookup, so after a break it identifies the absent view. If
    // ul_back is missing, ul_header is never looked up.
    missingId: {
      id = R.id.loadingView;
      BrirovioProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.r_detail_map_title;
      TextView rDetailMapTitle = ViewBindings.findChildViewById(rootView, id);
      if (rDetailMapTitle == null) {
        break missingId;
      }

      id = R.id.ul_back;
      ImageButton ulBack = ViewBindings.findChildViewById(rootView, id);
      if (ulBack == null) {
        break missingId;
      }

      id = R.id.ul_header;
      LinearLayout ulHeader = ViewBindings.findChildViewById(rootView, id);
      if (ulHeader == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as activityRouteDetailMap.
      return new ActivityRouteDetailMapBinding((RelativeLayout) rootView, activityRouteDetailMap,
          loadingView, rDetailMapTitle, ulBack, ulHeader);
    }
    // Resolves the missing id to its resource name so the exception text shows which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
