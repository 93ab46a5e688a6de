/*
 * Gives typed access to the two TextViews of the layout_confirm_package_item layout, whose root is
 * a LinearLayout. Inflating or binding an existing root both end in bind, which requires both ids
 * to be present.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

/**
 * getRoot returns a LinearLayout, unlike the ConstraintLayout roots of the other layouts here.
 */
public final class LayoutConfirmPackageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView barcodeNumber;

  @NonNull
  public final TextView itemId;

  private LayoutConfirmPackageItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView barcodeNumber, @NonNull TextView itemId) {
    this.rootView = rootView;
    this.barcodeNumber = barcodeNumber;
    this.itemId = itemId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConfirmPackageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConfirmPackageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root stays the LinearLayout that bind casts.
    View root = inflater.inflate(R.layout.layout_confirm_package_item, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConfirmPackageItemBinding bind(@NonNull View rootView) {
    int id;
    // If barcodeNumber is missing, itemId is never searched and the message names barcodeNumber.
    missingId: {
      id = R.id.barcodeNumber;
      TextView barcodeNumber = ViewBindings.findChildViewById(rootView, id);
      if (barcodeNumber == null) {
        break missingId;
      }

      id = R.id.itemId;
      TextView itemId = ViewBindings.findChildViewById(rootView, id);
      if (itemId == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new LayoutConfirmPackageItemBinding((LinearLayout) rootView, barcodeNumber, itemId);
    }
    // id still holds the lookup that failed, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
