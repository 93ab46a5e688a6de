/*
 * Binds the enter-code layout, whose ConstraintLayout root holds a barcode number EditText, a
 * close button, the LinearLayout around the number field and a plain View. inflate creates the
 * tree and delegates to bind. bind looks up the four children in a fixed order and either returns
 * a holder with every field set or throws, naming the first one it could not find.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

public final class LayoutEnterCodeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText barcodeNumber;

  @NonNull
  public final AppCompatImageView closeEnterBarcodeButton;

  @NonNull
  public final LinearLayout layoutBarcodeNumber;

  /**
   * Typed only as View, so no widget-specific methods are reachable through this field.
   */
  @NonNull
  public final View view;

  private LayoutEnterCodeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText barcodeNumber, @NonNull AppCompatImageView closeEnterBarcodeButton,
      @NonNull LinearLayout layoutBarcodeNumber, @NonNull View view) {
    this.rootView = rootView;
    this.barcodeNumber = barcodeNumber;
    this.closeEnterBarcodeButton = closeEnterBarcodeButton;
    this.layoutBarcodeNumber = layoutBarcodeNumber;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEnterCodeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached; the caller adds getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEnterCodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout root that bind expects;
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_enter_code_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEnterCodeViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookup order decides which id is reported when several are missing: barcodeNumber is
    // checked first and view last.
    missingId: {
      id = R.id.barcodeNumber;
      EditText barcodeNumber = ViewBindings.findChildViewById(rootView, id);
      if (barcodeNumber == null) {
        break missingId;
      }

      id = R.id.closeEnterBarcodeButton;
      AppCompatImageView closeEnterBarcodeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeEnterBarcodeButton == null) {
        break missingId;
      }

      id = R.id.layoutBarcodeNumber;
      LinearLayout layoutBarcodeNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutBarcodeNumber == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root
      // element is another type.
      return new LayoutEnterCodeViewBinding((ConstraintLayout) rootView, barcodeNumber,
          closeEnterBarcodeButton, layoutBarcodeNumber, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
