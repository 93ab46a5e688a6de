/*
 * Binds the item_app_light_delivery_job layout, a LinearLayout root holding two ImageButtons, a
 * MaterialButton and a TextView. inflate creates the tree and hands its root to bind. bind looks
 * up the four children by ID and either builds the binding or throws a NullPointerException naming
 * the first ID it did not find.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

import com.google.android.material.button.MaterialButton;

public final class ItemAppLightDeliveryJobBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageButton, while itemJobConfirm is a MaterialButton. Each lookup casts to its declared
   * type, so the runtime objects must keep these classes.
   */
  @NonNull
  public final ImageButton itemJobClear;

  @NonNull
  public final MaterialButton itemJobConfirm;

  @NonNull
  public final ImageButton itemJobReload;

  @NonNull
  public final TextView itemJobText;

  private ItemAppLightDeliveryJobBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton itemJobClear, @NonNull MaterialButton itemJobConfirm,
      @NonNull ImageButton itemJobReload, @NonNull TextView itemJobText) {
    this.rootView = rootView;
    this.itemJobClear = itemJobClear;
    this.itemJobConfirm = itemJobConfirm;
    this.itemJobReload = itemJobReload;
    this.itemJobText = itemJobText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppLightDeliveryJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppLightDeliveryJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the item root. When attaching is
    // requested, the addView below does it and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_app_light_delivery_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppLightDeliveryJobBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run clear, confirm, reload, text; a break leaves id on the first one that returned
    // null.
    missingId: {
      id = R.id.itemJobClear;
      ImageButton itemJobClear = ViewBindings.findChildViewById(rootView, id);
      if (itemJobClear == null) {
        break missingId;
      }

      id = R.id.itemJobConfirm;
      MaterialButton itemJobConfirm = ViewBindings.findChildViewById(rootView, id);
      if (itemJobConfirm == null) {
        break missingId;
      }

      id = R.id.itemJobReload;
      ImageButton itemJobReload = ViewBindings.findChildViewById(rootView, id);
      if (itemJobReload == null) {
        break missingId;
      }

      id = R.id.itemJobText;
      TextView itemJobText = ViewBindings.findChildViewById(rootView, id);
      if (itemJobText == null) {
        break missingId;
      }

      // Casting the root to LinearLayout happens only after all four children are found.
      return new ItemAppLightDeliveryJobBinding((LinearLayout) rootView, itemJobClear,
          itemJobConfirm, itemJobReload, itemJobText);
    }
    // Turns the numeric id back into its resource name. For example, a missing itemJobReload
    // yields a message ending in id/itemJobReload.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
