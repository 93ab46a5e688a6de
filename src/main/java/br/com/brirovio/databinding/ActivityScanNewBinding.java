/*
 * Gives typed access to the views of the activity_scan_new layout, whose root is a
 * ConstraintLayout. inflate creates the tree and calls bind, which resolves eight children by id
 * in a fixed order. bind builds the instance through the private constructor only when all eight
 * are present; otherwise it throws with the name of the first id not found. Many view names match
 * those in ActivityScanBinding, but the two classes share no code or type beyond ViewBinding.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;
import br.com.brirovio.view.ui.components.EnterBarcodeView;
import br.com.brirovio.view.ui.custom.BarCodeReaderView;

public final class ActivityScanNewBinding implements ViewBinding {
  /**
   * Returned by getRoot and set from a cast in bind, so its type must match the layout's root
   * element.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowBackButton;

  @NonNull
  public final AppCompatImageView barcodeInstructions;

  @NonNull
  public final AppCompatImageView barcodeKeyboard;

  @NonNull
  public final BarCodeReaderView barcodeScanner;

  @NonNull
  public final EnterBarcodeView enterBarcodeView;

  @NonNull
  public final FrameLayout jobContent;

  @NonNull
  public final RelativeLayout ultSeqBeepLayout;

  @NonNull
  public final TextView ultSeqBeepText;

  private ActivityScanNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowBackButton, @NonNull AppCompatImageView barcodeInstructions,
      @NonNull AppCompatImageView barcodeKeyboard, @NonNull BarCodeReaderView barcodeScanner,
      @NonNull EnterBarcodeView enterBarcodeView, @NonNull FrameLayout jobContent,
      @NonNull RelativeLayout ultSeqBeepLayout, @NonNull TextView ultSeqBeepText) {
    this.rootView = rootView;
    this.arrowBackButton = arrowBackButton;
    this.barcodeInstructions = barcodeInstructions;
    this.barcodeKeyboard = barcodeKeyboard;
    this.barcodeScanner = barcodeScanner;
    this.enterBarcodeView = enterBarcodeView;
    this.jobContent = jobContent;
    this.ultSeqBeepLayout = ultSeqBeepLayout;
    this.ultSeqBeepText = ultSeqBeepText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no parent-based layout params are applied to the root, and
    // the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when the caller asked to attach; addView then adds it
    // with the params the inflater produced from parent. A null parent combined with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_scan_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // If, say, barcodeInstructions and ultSeqBeepText were both missing, the block breaks at
    // barcodeInstructions because it is checked earlier, and id keeps that value for the message.
    missingId: {
      id = R.id.arrowBackButton;
      ImageView arrowBackButton = ViewBindings.findChildViewById(rootView, id);
      if (arrowBackButton == null) {
        break missingId;
      }

      id = R.id.barcodeInstructions;
      AppCompatImageView barcodeInstructions = ViewBindings.findChildViewById(rootView, id);
      if (barcodeInstructions == null) {
        break missingId;
      }

      id = R.id.barcodeKeyboard;
      AppCompatImageView barcodeKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (barcodeKeyboard == null) {
        break missingId;
      }

      id = R.id.barcode_scanner;
      BarCodeReaderView barcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScanner == null) {
        break missingId;
      }

      id = R.id.enterBarcodeView;
      EnterBarcodeView enterBarcodeView = ViewBindings.findChildViewById(rootView, id);
      if (enterBarcodeView == null) {
        break missingId;
      }

      id = R.id.jobContent;
      FrameLayout jobContent = ViewBindings.findChildViewById(rootView, id);
      if (jobContent == null) {
        break missingId;
      }

      id = R.id.ultSeqBeepLayout;
      RelativeLayout ultSeqBeepLayout = ViewBindings.findChildViewById(rootView, id);
      if (ultSeqBeepLayout == null) {
        break missingId;
      }

      id = R.id.ultSeqBeepText;
      TextView ultSeqBeepText = ViewBindings.findChildViewById(rootView, id);
      if (ultSeqBeepText == null) {
        break missingId;
      }

      // Argument order must match the constructor, where two parameters share the
      // AppCompatImageView type and could be swapped without a compile error.
      return new ActivityScanNewBinding((ConstraintLayout) rootView, arrowBackButton,
          barcodeInstructions, barcodeKeyboard, barcodeScanner, enterBarcodeView, jobContent,
          ultSeqBeepLayout, ultSeqBeepText);
    }
    // Reached only through a break, so id is always a resource that was just looked up and not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
