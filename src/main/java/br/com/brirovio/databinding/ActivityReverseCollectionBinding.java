/*
 * Binds the activity_reverse_collection layout, rooted at a RelativeLayout, to a holder. The
 * holder exposes an app bar with a collapsing toolbar, barcode scanner and keyboard views, a
 * barcode entry view, a frame layout and two included sub-layouts. inflate creates the tree and
 * passes it to bind, which resolves every child by id and stops at the first one it cannot find,
 * throwing with that id's resource name. The two included layouts are found as plain views and
 * wrapped by the bind methods of their own binding classes. As a result, the holder also gives
 * typed access to the views inside them.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;
import br.com.brirovio.view.ui.components.EnterBarcodeView;
import br.com.brirovio.view.ui.custom.BarCodeReaderView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivityReverseCollectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView barcodeKeyboard;

  @NonNull
  public final BarCodeReaderView barcodeScanner;

  @NonNull
  public final EnterBarcodeView enterBarcodeView;

  /**
   * Typed as the included layout's binding rather than as a view, so callers reach the included
   * children through this field.
   */
  @NonNull
  public final LayoutReverseCollectionTutorialBinding fullScreenTutorial;

  @NonNull
  public final ContentReverseCollectionBinding layoutReverseCollection;

  @NonNull
  public final FrameLayout orientationContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  private ActivityReverseCollectionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView barcodeKeyboard,
      @NonNull BarCodeReaderView barcodeScanner, @NonNull EnterBarcodeView enterBarcodeView,
      @NonNull LayoutReverseCollectionTutorialBinding fullScreenTutorial,
      @NonNull ContentReverseCollectionBinding layoutReverseCollection,
      @NonNull FrameLayout orientationContent, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.barcodeKeyboard = barcodeKeyboard;
    this.barcodeScanner = barcodeScanner;
    this.enterBarcodeView = enterBarcodeView;
    this.fullScreenTutorial = fullScreenTutorial;
    this.layoutReverseCollection = layoutReverseCollection;
    this.orientationContent = orientationContent;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReverseCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a root that is not yet placed in any container: it passes a null
    // parent, so no container layout params are generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReverseCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the layout's own root, not parent. It
    // is added to parent afterwards only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_reverse_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReverseCollectionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup records its id and breaks out of this block to the throw below. Only the
    // first missing view in the order of these checks is reported, and any nested binding built
    // before that point is discarded.
    missingId: {
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, R.id.app_bar);
      if (appBar == null) {
        id = R.id.app_bar;
        break missingId;
      }
      ImageView barcodeKeyboard = ViewBindings.findChildViewById(rootView, R.id.barcodeKeyboard);
      if (barcodeKeyboard == null) {
        id = R.id.barcodeKeyboard;
        break missingId;
      }
      BarCodeReaderView barcodeScanner = ViewBindings.findChildViewById(rootView, R.id.barcode_scanner);
      if (barcodeScanner == null) {
        id = R.id.barcode_scanner;
        break missingId;
      }
      EnterBarcodeView enterBarcodeView = ViewBindings.findChildViewById(rootView, R.id.enterBarcodeView);
      if (enterBarcodeView == null) {
        id = R.id.enterBarcodeView;
        break missingId;
      }
      // The included layout is looked up as a plain View, because its typed wrapper comes from
      // passing it to that layout's own binding class on the next line.
      View fullScreenTutorial = ViewBindings.findChildViewById(rootView, R.id.fullScreenTutorial);
      if (fullScreenTutorial == null) {
        id = R.id.fullScreenTutorial;
        break missingId;
      }
      // The nested binding is created before the remaining lookups run, so it is already built
      // when a later id turns out to be missing and the whole call throws.
      LayoutReverseCollectionTutorialBinding binding_fullScreenTutorial = LayoutReverseCollectionTutorialBinding.bind(fullScreenTutorial);
      View layoutReverseCollection = ViewBindings.findChildViewById(rootView, R.id.layout_reverse_collection);
      if (layoutReverseCollection == null) {
        id = R.id.layout_reverse_collection;
        break missingId;
      }
      ContentReverseCollectionBinding binding_layoutReverseCollection = ContentReverseCollectionBinding.bind(layoutReverseCollection);
      FrameLayout orientationContent = ViewBindings.findChildViewById(rootView, R.id.orientationContent);
      if (orientationContent == null) {
        id = R.id.orientationContent;
        break missingId;
      }
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, R.id.toolbar_layout);
      if (toolbarLayout == null) {
        id = R.id.toolbar_layout;
        break missingId;
      }
      // The cast requires the layout root to be a RelativeLayout; a root of another type makes
      // this line throw ClassCastException.
      return new ActivityReverseCollectionBinding((RelativeLayout) rootView, appBar, barcodeKeyboard,
          barcodeScanner, enterBarcodeView, binding_fullScreenTutorial,
          binding_layoutReverseCollection, orientationContent, toolbar, toolbarLayout);
    }
    // Reached only through a break above, with id set to the first missing view. getResourceName
    // turns that id into its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
