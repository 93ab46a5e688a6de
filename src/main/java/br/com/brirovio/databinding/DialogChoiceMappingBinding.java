/*
 * Binds the dialog_choice_mapping layout, a RelativeLayout root with two LinearLayouts and a
 * TextView, exposed as ulOMGmaps, ulOMWaze and ulORoute. The inflate methods produce the root and
 * defer to bind, which looks up the three children by id. It then either builds the binding or
 * throws, naming the first id it could not find.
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

public final class DialogChoiceMappingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ulOMGmaps;

  @NonNull
  public final LinearLayout ulOMWaze;

  @NonNull
  public final TextView ulORoute;

  /**
   * Only bind calls this, after checking that each of the three views is present.
   */
  private DialogChoiceMappingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ulOMGmaps, @NonNull LinearLayout ulOMWaze, @NonNull TextView ulORoute) {
    this.rootView = rootView;
    this.ulOMGmaps = ulOMGmaps;
    this.ulOMWaze = ulOMWaze;
    this.ulORoute = ulORoute;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoiceMappingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoiceMappingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false keeps the parent's layout parameters on the root while
    // returning the root itself; addView below does the attaching when asked, and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_choice_mapping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoiceMappingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run ul_o_m_gmaps, ul_o_m_waze, ul_o_route; if the first two are both missing, the
    // message names ul_o_m_gmaps because the break happens there.
    missingId: {
      id = R.id.ul_o_m_gmaps;
      LinearLayout ulOMGmaps = ViewBindings.findChildViewById(rootView, id);
      if (ulOMGmaps == null) {
        break missingId;
      }

      id = R.id.ul_o_m_waze;
      LinearLayout ulOMWaze = ViewBindings.findChildViewById(rootView, id);
      if (ulOMWaze == null) {
        break missingId;
      }

      id = R.id.ul_o_route;
      TextView ulORoute = ViewBindings.findChildViewById(rootView, id);
      if (ulORoute == null) {
        break missingId;
      }

      // The cast requires that bind was given this layout's RelativeLayout root, not one of its
      // children.
      return new DialogChoiceMappingBinding((RelativeLayout) rootView, ulOMGmaps, ulOMWaze,
          ulORoute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
