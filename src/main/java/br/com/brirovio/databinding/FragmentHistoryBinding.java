/*
 * Binds the fragment_history layout: a RelativeLayout root with a header RelativeLayout and its
 * title, two ImageButtons, a RecyclerView, a plain View and a further RelativeLayout. Both inflate
 * overloads inflate the layout and pass its root to bind. bind resolves seven children by ID in a
 * fixed order and builds the binding only when every one is present.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout ulHeader;

  @NonNull
  public final TextView ulHeaderTitle;

  @NonNull
  public final ImageButton ulHistFilter;

  /**
   * The RecyclerView is only located here; the caller must still set an adapter and layout manager
   * on it before it shows rows.
   */
  @NonNull
  public final RecyclerView ulHistItem;

  @NonNull
  public final ImageButton ulMenu;

  @NonNull
  public final View ulMenuChatNotification;

  @NonNull
  public final RelativeLayout ulRlMenu;

  private FragmentHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout ulHeader, @NonNull TextView ulHeaderTitle,
      @NonNull ImageButton ulHistFilter, @NonNull RecyclerView ulHistItem,
      @NonNull ImageButton ulMenu, @NonNull View ulMenuChatNotification,
      @NonNull RelativeLayout ulRlMenu) {
    this.rootView = rootView;
    this.ulHeader = ulHeader;
    this.ulHeaderTitle = ulHeaderTitle;
    this.ulHistFilter = ulHistFilter;
    this.ulHistItem = ulHistItem;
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
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent, so no parent layout parameters are
    // applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent for layout parameters but does not attach. Attaching waits for the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the failing ID in place for the message after
    // the block.
    missingId: {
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

      id = R.id.ul_hist_filter;
      ImageButton ulHistFilter = ViewBindings.findChildViewById(rootView, id);
      if (ulHistFilter == null) {
        break missingId;
      }

      id = R.id.ul_hist_item;
      RecyclerView ulHistItem = ViewBindings.findChildViewById(rootView, id);
      if (ulHistItem == null) {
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

      // Reaching this return means all seven children were found; the cast requires a
      // RelativeLayout root.
      return new FragmentHistoryBinding((RelativeLayout) rootView, ulHeader, ulHeaderTitle,
          ulHistFilter, ulHistItem, ulMenu, ulMenuChatNotification, ulRlMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName converts the failing numeric ID back to its resource name, which becomes
    // part of the NullPointerException message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
