/*
 * Binds the dialog_write_barcode layout, exposing one EditText and one AppCompatButton under a
 * RelativeLayout root. Inflating hands the new root to bind, which finds the EditText first and
 * then the button, and either builds the instance or throws a NullPointerException naming the
 * first missing id.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

public final class DialogWriteBarcodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText ulIpCheckoutWriteBarcode;

  @NonNull
  public final AppCompatButton ulIpCheckoutWriteSubmit;

  /**
   * Private so the only way in is bind, which has checked both views for null beforehand.
   */
  private DialogWriteBarcodeBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText ulIpCheckoutWriteBarcode,
      @NonNull AppCompatButton ulIpCheckoutWriteSubmit) {
    this.rootView = rootView;
    this.ulIpCheckoutWriteBarcode = ulIpCheckoutWriteBarcode;
    this.ulIpCheckoutWriteSubmit = ulIpCheckoutWriteSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWriteBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWriteBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching so LayoutInflater returns the layout's root rather than
    // parent; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_write_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWriteBarcodeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ul_ip_checkout_write_barcode;
      EditText ulIpCheckoutWriteBarcode = ViewBindings.findChildViewById(rootView, id);
      if (ulIpCheckoutWriteBarcode == null) {
        break missingId;
      }

      id = R.id.ul_ip_checkout_write_submit;
      AppCompatButton ulIpCheckoutWriteSubmit = ViewBindings.findChildViewById(rootView, id);
      if (ulIpCheckoutWriteSubmit == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; getRoot later returns
      // this same object.
      return new DialogWriteBarcodeBinding((RelativeLayout) rootView, ulIpCheckoutWriteBarcode,
          ulIpCheckoutWriteSubmit);
    }
    // With both views missing, only ul_ip_checkout_write_barcode is reported, because its lookup
    // runs first and breaks before the button is searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
