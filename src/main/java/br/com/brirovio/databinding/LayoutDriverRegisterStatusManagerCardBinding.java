/*
 * Wraps the status-manager card layout. inflate builds the view tree and hands its root to bind,
 * which looks up the check icon, icon, subtitle and title children and casts the root to a
 * MaterialCardView. bind returns an immutable holder only when every view is found, so callers can
 * use each field without null checks; otherwise it throws.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

import com.google.android.material.card.MaterialCardView;

public final class LayoutDriverRegisterStatusManagerCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView statusManagerCardCheck;

  @NonNull
  public final ImageView statusManagerCardIcon;

  @NonNull
  public final TextView statusManagerCardSubtitle;

  @NonNull
  public final TextView statusManagerCardTitle;

  /**
   * Holds the same object as rootView, because the card itself is the layout's root.
   */
  @NonNull
  public final MaterialCardView statusManagerCardView;

  /**
   * Private so that instances only come from bind, after every view has been found.
   */
  private LayoutDriverRegisterStatusManagerCardBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView statusManagerCardCheck, @NonNull ImageView statusManagerCardIcon,
      @NonNull TextView statusManagerCardSubtitle, @NonNull TextView statusManagerCardTitle,
      @NonNull MaterialCardView statusManagerCardView) {
    this.rootView = rootView;
    this.statusManagerCardCheck = statusManagerCardCheck;
    this.statusManagerCardIcon = statusManagerCardIcon;
    this.statusManagerCardSubtitle = statusManagerCardSubtitle;
    this.statusManagerCardTitle = statusManagerCardTitle;
    this.statusManagerCardView = statusManagerCardView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDriverRegisterStatusManagerCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to resolve the root's XML layout
    // attributes against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDriverRegisterStatusManagerCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root rather than
    // the parent. Attaching is done by hand below, and attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_driver_register_status_manager_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDriverRegisterStatusManagerCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first view not
    // found, in the order check, icon, subtitle, title.
    missingId: {
      id = R.id.status_manager_card_check;
      ImageView statusManagerCardCheck = ViewBindings.findChildViewById(rootView, id);
      if (statusManagerCardCheck == null) {
        break missingId;
      }

      id = R.id.status_manager_card_icon;
      ImageView statusManagerCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusManagerCardIcon == null) {
        break missingId;
      }

      id = R.id.status_manager_card_subtitle;
      TextView statusManagerCardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (statusManagerCardSubtitle == null) {
        break missingId;
      }

      id = R.id.status_manager_card_title;
      TextView statusManagerCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusManagerCardTitle == null) {
        break missingId;
      }

      // The root is taken by a cast, not a child lookup; a root of another type throws
      // ClassCastException here.
      MaterialCardView statusManagerCardView = (MaterialCardView) rootView;

      return new LayoutDriverRegisterStatusManagerCardBinding((MaterialCardView) rootView,
          statusManagerCardCheck, statusManagerCardIcon, statusManagerCardSubtitle,
          statusManagerCardTitle, statusManagerCardView);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
