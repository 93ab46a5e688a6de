/*
 * Binds the fragment_help layout: a RelativeLayout root holding two LinearLayout children, a
 * header RelativeLayout with its title, an ImageButton, a plain View and another RelativeLayout.
 * The inflate overloads inflate the layout and delegate to bind. bind looks up seven children by
 * ID in a fixed order, reuses the root for relativeLayout, and either builds the binding or throws
 * naming the first ID not found.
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

public final class FragmentHelpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as LinearLayout: chatButton and helpButton are layout containers, not Button widgets,
   * despite their names.
   */
  @NonNull
  public final LinearLayout chatButton;

  @NonNull
  public final LinearLayout helpButton;

  /**
   * Points at the same view as the private root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout ulHeader;

  @NonNull
  public final TextView ulHeaderTitle;

  @NonNull
  public final ImageButton ulMenu;

  @NonNull
  public final View ulMenuChatNotification;

  @NonNull
  public final RelativeLayout ulRlMenu;

  private FragmentHelpBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout chatButton,
      @NonNull LinearLayout helpButton, @NonNull RelativeLayout relativeLayout,
      @NonNull RelativeLayout ulHeader, @NonNull TextView ulHeaderTitle,
      @NonNull ImageButton ulMenu, @NonNull View ulMenuChatNotification,
      @NonNull RelativeLayout ulRlMenu) {
    this.rootView = rootView;
    this.chatButton = chatButton;
    this.helpButton = helpButton;
    this.relativeLayout = relativeLayout;
    this.ulHeader = ulHeader;
    this.ulHeaderTitle = ulHeaderTitle;
    this.ulMenu = ulMenu;
    this.ulMenuChatNotification = ulMenuChatNotification;
    this.ulRlMenu = ulRlMenu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false during inflation, so the parent only contributes layout parameters; the
    // later addView attaches when requested.
    View root = inflater.inflate(R.layout.fragment_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chatButton;
      LinearLayout chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.helpButton;
      LinearLayout helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      // The root is cast instead of looked up. This throws ClassCastException for any root that is
      // not a RelativeLayout, before any later child is searched.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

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

      id = R.id.ul_menu;
      ImageButton ulMenu = ViewBindings.findChildViewById(rootView, id);
      if (ulMenu == null) {
        break missingId;
      }

      id = R.id.ul_menu_chat_notification;
      // Only the base View type is required for this child.
      View ulMenuChatNotification = ViewBindings.findChildViewById(rootView, id);
      if (ulMenuChatNotification == null) {
        break missingId;
      }

      id = R.id.ul_rl_menu;
      RelativeLayout ulRlMenu = ViewBindings.findChildViewById(rootView, id);
      if (ulRlMenu == null) {
        break missingId;
      }

      // All seven lookups succeeded at this point. The constructor receives the root twice, once
      // as the private root and once as relativeLayout.
      return new FragmentHelpBinding((RelativeLayout) rootView, chatButton, helpButton,
          relativeLayout, ulHeader, ulHeaderTitle, ulMenu, ulMenuChatNotification, ulRlMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If, for instance, ul_menu is absent, lookups stop there with id equal to R.id.ul_menu, and
    // this message reports that name. The last two children are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
