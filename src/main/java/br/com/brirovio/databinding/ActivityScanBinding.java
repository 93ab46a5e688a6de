/*
 * Gives typed access to the views of the activity_scan layout. Both inflate overloads build the
 * view tree from that layout and pass its root to bind. bind finds each required child by id and
 * hands all seven to the private constructor, so a built instance never holds a null field.
 * getRoot returns the root itself as a RelativeLayout.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;
import br.com.brirovio.view.ui.components.EnterBarcodeView;
import br.com.brirovio.view.ui.custom.BarCodeReaderView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivityScanBinding implements ViewBinding {
  /**
   * Private, so callers reach it through getRoot, whose return type is narrowed from View to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView barcodeKeyboard;

  @NonNull
  public final BarCodeReaderView barcodeScanner;

  @NonNull
  public final EnterBarcodeView enterBarcodeView;

  @NonNull
  public final FrameLayout jobContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  private ActivityScanBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull AppCompatImageView barcodeKeyboard, @NonNull BarCodeReaderView barcodeScanner,
      @NonNull EnterBarcodeView enterBarcodeView, @NonNull FrameLayout jobContent,
      @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.barcodeKeyboard = barcodeKeyboard;
    this.barcodeScanner = barcodeScanner;
    this.enterBarcodeView = enterBarcodeView;
    this.jobContent = jobContent;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent is passed only so the inflater can build layout
    // params for the root, and the addView below does any attaching. With attachToParent true, a
    // null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The block exits early with id still set to the lookup that failed. Lookups run in field
    // order, so if both app_bar and toolbar were absent the error would name app_bar.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The cast runs only after every child was found, and it throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ActivityScanBinding((RelativeLayout) rootView, appBar, barcodeKeyboard,
          barcodeScanner, enterBarcodeView, jobContent, toolbar, toolbarLayout);
    }
    // getResourceName gives the qualified form package:id/entry, so the message names the view's
    // id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
