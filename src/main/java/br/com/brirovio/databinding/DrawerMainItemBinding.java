/*
 * Binds the drawer_main_item layout, whose LinearLayout root doubles as crDrawerButton and holds
 * two TextViews, an ImageView and a LinearLayout found by id. Each inflate call creates a new tree
 * and hands its root to bind. The overload taking a parent lets that parent supply layout params
 * without attaching. bind throws a NullPointerException naming the first of the four ids it cannot
 * find.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

public final class DrawerMainItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind stores the root itself here, so crDrawerButton and getRoot refer to
   * the same view.
   */
  @NonNull
  public final LinearLayout crDrawerButton;

  @NonNull
  public final TextView drawerCountNotification;

  @NonNull
  public final ImageView drawerImage;

  /**
   * drawerNotification is a LinearLayout and drawerCountNotification a TextView with separate ids;
   * bind sets neither visibility nor text on them.
   */
  @NonNull
  public final LinearLayout drawerNotification;

  @NonNull
  public final TextView drawerTitle;

  private DrawerMainItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout crDrawerButton, @NonNull TextView drawerCountNotification,
      @NonNull ImageView drawerImage, @NonNull LinearLayout drawerNotification,
      @NonNull TextView drawerTitle) {
    this.rootView = rootView;
    this.crDrawerButton = crDrawerButton;
    this.drawerCountNotification = drawerCountNotification;
    this.drawerImage = drawerImage;
    this.drawerNotification = drawerNotification;
    this.drawerTitle = drawerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerMainItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerMainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created with attachToRoot false so the returned view is the item's own
    // LinearLayout, which bind casts to fill crDrawerButton.
    View root = inflater.inflate(R.layout.drawer_main_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerMainItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Casting first means a root that is not a LinearLayout fails with ClassCastException before
      // any child lookup, so no id is reported for it.
      LinearLayout crDrawerButton = (LinearLayout) rootView;

      id = R.id.drawer_count_notification;
      TextView drawerCountNotification = ViewBindings.findChildViewById(rootView, id);
      if (drawerCountNotification == null) {
        break missingId;
      }

      id = R.id.drawer_image;
      ImageView drawerImage = ViewBindings.findChildViewById(rootView, id);
      if (drawerImage == null) {
        break missingId;
      }

      id = R.id.drawer_notification;
      LinearLayout drawerNotification = ViewBindings.findChildViewById(rootView, id);
      if (drawerNotification == null) {
        break missingId;
      }

      id = R.id.drawer_title;
      TextView drawerTitle = ViewBindings.findChildViewById(rootView, id);
      if (drawerTitle == null) {
        break missingId;
      }

      return new DrawerMainItemBinding((LinearLayout) rootView, crDrawerButton,
          drawerCountNotification, drawerImage, drawerNotification, drawerTitle);
    }
    // Reached only from a failed child lookup, with id holding that child's value; e.g.
    // drawer_image when the count text was found but the image was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
