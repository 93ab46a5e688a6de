/*
 * Binds the activity_config_bar_code_item layout, a RelativeLayout root with one ImageButton and
 * one TextView, into typed final fields. Both inflate overloads lead into bind. bind throws a
 * NullPointerException naming the first absent id; otherwise it builds the object from the root
 * and the two children.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

public final class ActivityConfigBarCodeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ulConfBarcodeItemDisableButton;

  @NonNull
  public final TextView ulConfBarcodeItemType;

  private ActivityConfigBarCodeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton ulConfBarcodeItemDisableButton,
      @NonNull TextView ulConfBarcodeItemType) {
    this.rootView = rootView;
    this.ulConfBarcodeItemDisableButton = ulConfBarcodeItemDisableButton;
    this.ulConfBarcodeItemType = ulConfBarcodeItemType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigBarCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigBarCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the item's own RelativeLayout root. Layout params
    // are still generated from parent when one is given.
    View root = inflater.inflate(R.layout.activity_config_bar_code_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigBarCodeItemBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // The disable button is looked up before the type label, so if both are absent only the
      // button's id appears in the message.
      id = R.id.ul_conf_barcode_item_disable_button;
      ImageButton ulConfBarcodeItemDisableButton = ViewBindings.findChildViewById(rootView, id);
      if (ulConfBarcodeItemDisableButton == null) {
        break missingId;
      }

      id = R.id.ul_conf_barcode_item_type;
      TextView ulConfBarcodeItemType = ViewBindings.findChildViewById(rootView, id);
      if (ulConfBarcodeItemType == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the RelativeLayout cast fails for a root of any
      // other class.
      return new ActivityConfigBarCodeItemBinding((RelativeLayout) rootView,
          ulConfBarcodeItemDisableButton, ulConfBarcodeItemType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
