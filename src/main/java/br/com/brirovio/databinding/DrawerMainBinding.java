/*
 * Binds the drawer_main layout: a LinearLayout root holding a LinearLayout with id logout, an
 * ImageView, a ListView and three TextViews. Either inflate overload builds the tree and passes
 * the root to bind, which looks up the six children in the order the fields are declared and
 * constructs the instance only when all are present. No items are set on the ListView here;
 * callers supply an adapter through ulDrawerListview.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

public final class DrawerMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout rather than a button; bind only finds it by id and attaches no listener, so any
   * click handling is set up by the caller.
   */
  @NonNull
  public final LinearLayout logout;

  @NonNull
  public final ImageView ulDrawerAvatar;

  @NonNull
  public final TextView ulDrawerEmail;

  @NonNull
  public final ListView ulDrawerListview;

  @NonNull
  public final TextView ulDrawerName;

  @NonNull
  public final TextView ulDrawerVersion;

  private DrawerMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout logout,
      @NonNull ImageView ulDrawerAvatar, @NonNull TextView ulDrawerEmail,
      @NonNull ListView ulDrawerListview, @NonNull TextView ulDrawerName,
      @NonNull TextView ulDrawerVersion) {
    this.rootView = rootView;
    this.logout = logout;
    this.ulDrawerAvatar = ulDrawerAvatar;
    this.ulDrawerEmail = ulDrawerEmail;
    this.ulDrawerListview = ulDrawerListview;
    this.ulDrawerName = ulDrawerName;
    this.ulDrawerVersion = ulDrawerVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied until the caller adds
    // the view somewhere with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drawer_main, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it;
    // inflation itself never attaches, so root stays the layout's own LinearLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run as logout, avatar, email, listview, name, version; e.g. if only ul_drawer_name
      // is absent, the first four succeed and the exception names ul_drawer_name.
      id = R.id.logout;
      LinearLayout logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.ul_drawer_avatar;
      ImageView ulDrawerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ulDrawerAvatar == null) {
        break missingId;
      }

      id = R.id.ul_drawer_email;
      TextView ulDrawerEmail = ViewBindings.findChildViewById(rootView, id);
      if (ulDrawerEmail == null) {
        break missingId;
      }

      id = R.id.ul_drawer_listview;
      ListView ulDrawerListview = ViewBindings.findChildViewById(rootView, id);
      if (ulDrawerListview == null) {
        break missingId;
      }

      id = R.id.ul_drawer_name;
      TextView ulDrawerName = ViewBindings.findChildViewById(rootView, id);
      if (ulDrawerName == null) {
        break missingId;
      }

      id = R.id.ul_drawer_version;
      TextView ulDrawerVersion = ViewBindings.findChildViewById(rootView, id);
      if (ulDrawerVersion == null) {
        break missingId;
      }

      // The cast fixes the layout's root type to LinearLayout; a different root element fails here
      // even after every child was found.
      return new DrawerMainBinding((LinearLayout) rootView, logout, ulDrawerAvatar, ulDrawerEmail,
          ulDrawerListview, ulDrawerName, ulDrawerVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
