/*
 * Gives typed access to the activity_route_awating layout, whose root is a LinearLayout holding a
 * required ListView and a second LinearLayout. inflate creates the tree and passes it to bind.
 * bind finds both children under the root, or throws a NullPointerException naming the first
 * missing id.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

public final class ActivityRouteAwatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView rAwaitingLv;

  @NonNull
  public final LinearLayout ulLvRouteAwaitingEmptyTemplate;

  private ActivityRouteAwatingBinding(@NonNull LinearLayout rootView,
      @NonNull ListView rAwaitingLv, @NonNull LinearLayout ulLvRouteAwaitingEmptyTemplate) {
    this.rootView = rootView;
    this.rAwaitingLv = rAwaitingLv;
    this.ulLvRouteAwaitingEmptyTemplate = ulLvRouteAwaitingEmptyTemplate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRouteAwatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouteAwatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the layout root itself. It is then
    // added to parent only when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_route_awating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRouteAwatingBinding bind(@NonNull View rootView) {
    int id;
    // Each miss records its id and breaks out of this block to the throw. If both views are
    // absent, only the ListView's id appears in the message, because it is checked first.
    missingId: {
      ListView rAwaitingLv = ViewBindings.findChildViewById(rootView, R.id.r_awaiting_lv);
      if (rAwaitingLv == null) {
        id = R.id.r_awaiting_lv;
        break missingId;
      }
      LinearLayout ulLvRouteAwaitingEmptyTemplate = ViewBindings.findChildViewById(rootView, R.id.ul_lv_route_awaiting_empty_template);
      if (ulLvRouteAwaitingEmptyTemplate == null) {
        id = R.id.ul_lv_route_awaiting_empty_template;
        break missingId;
      }
      return new ActivityRouteAwatingBinding((LinearLayout) rootView, rAwaitingLv,
          ulLvRouteAwaitingEmptyTemplate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
