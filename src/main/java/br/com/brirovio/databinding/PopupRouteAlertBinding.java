/*
 * Binds popup_route_alert, a RelativeLayout holding a close button, an alert image and a message
 * text view. inflate creates the layout unattached, optionally adds it to parent, and hands it to
 * bind. bind finds the three children by id and takes ulTrackItem to be the root itself. A missing
 * child stops bind with a NullPointerException naming its id.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

public final class PopupRouteAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton dialogCloseButton;

  @NonNull
  public final ImageView imgAlert;

  @NonNull
  public final TextView textAlertMessage;

  @NonNull
  public final RelativeLayout ulTrackItem;

  private PopupRouteAlertBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton dialogCloseButton, @NonNull ImageView imgAlert,
      @NonNull TextView textAlertMessage, @NonNull RelativeLayout ulTrackItem) {
    this.rootView = rootView;
    this.dialogCloseButton = dialogCloseButton;
    this.imgAlert = imgAlert;
    this.textAlertMessage = textAlertMessage;
    this.ulTrackItem = ulTrackItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupRouteAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRouteAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, while parent still supplies layout
    // parameters. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.popup_route_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRouteAlertBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups run in the order close button, image, message, and the first absent view is the one
    // reported.
    missingId: {
      id = R.id.dialog_close_button;
      AppCompatButton dialogCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogCloseButton == null) {
        break missingId;
      }

      id = R.id.img_alert;
      ImageView imgAlert = ViewBindings.findChildViewById(rootView, id);
      if (imgAlert == null) {
        break missingId;
      }

      id = R.id.text_alert_message;
      TextView textAlertMessage = ViewBindings.findChildViewById(rootView, id);
      if (textAlertMessage == null) {
        break missingId;
      }

      // The root carries the ul_track_item id, so it is cast rather than looked up, and this step
      // cannot fail. A root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout ulTrackItem = (RelativeLayout) rootView;

      return new PopupRouteAlertBinding((RelativeLayout) rootView, dialogCloseButton, imgAlert,
          textAlertMessage, ulTrackItem);
    }
    // For example, a missing img_alert leaves id at R.id.img_alert, whose full resource name
    // completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
