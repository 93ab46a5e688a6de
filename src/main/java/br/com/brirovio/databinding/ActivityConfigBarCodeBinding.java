/*
 * Maps the activity_config_bar_code layout onto five typed fields under a LinearLayout root: an
 * ImageButton, a RecyclerView, a Spinner, a plain View and a RelativeLayout. inflate builds the
 * tree detached, optionally adds it to a parent, and hands it to bind. bind looks up each id in
 * turn and constructs the object only when all five are found; otherwise it throws, naming the
 * first id that was absent.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

public final class ActivityConfigBarCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ulBack;

  @NonNull
  public final RecyclerView ulConfBarcodeList;

  @NonNull
  public final Spinner ulConfBarcodeSpinner;

  /**
   * Held as a plain View, so subclass methods are not available through this field without a cast.
   */
  @NonNull
  public final View ulMenuChatNotification;

  @NonNull
  public final RelativeLayout ulRlMenu;

  private ActivityConfigBarCodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ulBack, @NonNull RecyclerView ulConfBarcodeList,
      @NonNull Spinner ulConfBarcodeSpinner, @NonNull View ulMenuChatNotification,
      @NonNull RelativeLayout ulRlMenu) {
    this.rootView = rootView;
    this.ulBack = ulBack;
    this.ulConfBarcodeList = ulConfBarcodeList;
    this.ulConfBarcodeSpinner = ulConfBarcodeSpinner;
    this.ulMenuChatNotification = ulMenuChatNotification;
    this.ulRlMenu = ulRlMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigBarCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigBarCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout's own root that bind expects,
    // not the parent.
    View root = inflater.inflate(R.layout.activity_config_bar_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigBarCodeBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // The ul_ ids are checked in the order written. If both ul_back and ul_rl_menu were missing,
      // the message would name only ul_back.
      id = R.id.ul_back;
      ImageButton ulBack = ViewBindings.findChildViewById(rootView, id);
      if (ulBack == null) {
        break missingId;
      }

      id = R.id.ul_conf_barcode_list;
      RecyclerView ulConfBarcodeList = ViewBindings.findChildViewById(rootView, id);
      if (ulConfBarcodeList == null) {
        break missingId;
      }

      id = R.id.ul_conf_barcode_spinner;
      Spinner ulConfBarcodeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (ulConfBarcodeSpinner == null) {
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

      // The root must be a LinearLayout. This cast throws ClassCastException for any other root
      // class, even after all five children were found.
      return new ActivityConfigBarCodeBinding((LinearLayout) rootView, ulBack, ulConfBarcodeList,
          ulConfBarcodeSpinner, ulMenuChatNotification, ulRlMenu);
    }
    // Turns the integer id left by the failed step into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
