/*
 * Gives a fragment typed handles to two Switch widgets, an ImageButton, a RelativeLayout and a
 * plain View from the fragment_configurate layout, whose root is a LinearLayout. Both inflate
 * overloads end in bind, which looks the ids up in a fixed order and passes the results to the
 * private constructor. If an id is missing, bind throws with the resource name of the first one it
 * could not find.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

public final class FragmentConfigurateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as android.widget.Switch; a layout that declares some other class under this id still
   * binds if that class extends Switch, otherwise the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final Switch ulMapOverlaySwitch;

  @NonNull
  public final ImageButton ulMenu;

  @NonNull
  public final View ulMenuChatNotification;

  @NonNull
  public final RelativeLayout ulRlMenu;

  @NonNull
  public final Switch ulTrackSwitch;

  private FragmentConfigurateBinding(@NonNull LinearLayout rootView,
      @NonNull Switch ulMapOverlaySwitch, @NonNull ImageButton ulMenu,
      @NonNull View ulMenuChatNotification, @NonNull RelativeLayout ulRlMenu,
      @NonNull Switch ulTrackSwitch) {
    this.rootView = rootView;
    this.ulMapOverlaySwitch = ulMapOverlaySwitch;
    this.ulMenu = ulMenu;
    this.ulMenuChatNotification = ulMenuChatNotification;
    this.ulRlMenu = ulRlMenu;
    this.ulTrackSwitch = ulTrackSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfigurateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; with
   * false it may be null and only shapes inflation of the root.
   */
  @NonNull
  public static FragmentConfigurateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_configurate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfigurateBinding bind(@NonNull View rootView) {
    int id;
    // Checks go from ul_map_overlay_switch first to ul_track_switch last, so a layout missing only
    // the track switch passes four lookups before failing on that one.
    missingId: {
      id = R.id.ul_map_overlay_switch;
      Switch ulMapOverlaySwitch = ViewBindings.findChildViewById(rootView, id);
      if (ulMapOverlaySwitch == null) {
        break missingId;
      }

      id = R.id.ul_menu;
      ImageButton ulMenu = ViewBindings.findChildViewById(rootView, id);
      if (ulMenu == null) {
        break missingId;
      }

      id = R.id.ul_menu_chat_notification;
      View ulMenuChatNotification = ViewBindings.findChildViewById(rootView, id);
      if (ulMenuChatNotification == null) {
        break missingId;
      }

      id = R.id.ul_rl_menu;
      RelativeLayout ulRlMenu = ViewBindings.findChildViewById(rootView, id);
      if (ulRlMenu == null) {
        break missingId;
      }

      id = R.id.ul_track_switch;
      Switch ulTrackSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ulTrackSwitch == null) {
        break missingId;
      }

      return new FragmentConfigurateBinding((LinearLayout) rootView, ulMapOverlaySwitch, ulMenu,
          ulMenuChatNotification, ulRlMenu, ulTrackSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
