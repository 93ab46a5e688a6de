/*
 * Gives a fragment typed handles to five views of the fragment_conference layout under a
 * LinearLayoutCompat root: two MaterialButtons, an ImageButton, a RelativeLayout and a view typed
 * only as View. Inflation always goes through bind, which resolves the ids in declaration order
 * and throws on the first one missing. The layout ids use underscores while the fields use camel
 * case, so bt_conference_hub becomes btConferenceHub.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

import com.google.android.material.button.MaterialButton;

public final class FragmentConferenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btConferenceHub;

  @NonNull
  public final MaterialButton btConferencePartner;

  /**
   * The same three ids, field names and types (ulMenu, ulMenuChatNotification, ulRlMenu) also
   * appear in FragmentConfigurateBinding.
   */
  @NonNull
  public final ImageButton ulMenu;

  @NonNull
  public final View ulMenuChatNotification;

  @NonNull
  public final RelativeLayout ulRlMenu;

  private FragmentConferenceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btConferenceHub, @NonNull MaterialButton btConferencePartner,
      @NonNull ImageButton ulMenu, @NonNull View ulMenuChatNotification,
      @NonNull RelativeLayout ulRlMenu) {
    this.rootView = rootView;
    this.btConferenceHub = btConferenceHub;
    this.btConferencePartner = btConferencePartner;
    this.ulMenu = ulMenu;
    this.ulMenuChatNotification = ulMenuChatNotification;
    this.ulRlMenu = ulRlMenu;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; the
   * layout is inflated unattached either way so bind receives its own root.
   */
  @NonNull
  public static FragmentConferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_conference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConferenceBinding bind(@NonNull View rootView) {
    int id;
    // Because the search stops at the first miss, a layout lacking both bt_conference_partner and
    // ul_rl_menu reports only bt_conference_partner.
    missingId: {
      id = R.id.bt_conference_hub;
      MaterialButton btConferenceHub = ViewBindings.findChildViewById(rootView, id);
      if (btConferenceHub == null) {
        break missingId;
      }

      id = R.id.bt_conference_partner;
      MaterialButton btConferencePartner = ViewBindings.findChildViewById(rootView, id);
      if (btConferencePartner == null) {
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

      // The root is cast without a lookup; a root of another type throws ClassCastException
      // instead of the missing-view exception.
      return new FragmentConferenceBinding((LinearLayoutCompat) rootView, btConferenceHub,
          btConferencePartner, ulMenu, ulMenuChatNotification, ulRlMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
