/*
 * Binds the activity_reverse_collection_new layout, rooted at a CoordinatorLayout, to a holder.
 * The holder exposes a barcode scanner, a keyboard image, a barcode entry view, a frame layout, an
 * image view, a text view and two included sub-layouts. The inflate methods create the tree and
 * pass it to bind, which finds each child by id in a fixed order and throws a NullPointerException
 * naming the first one missing. Each included sub-layout is found as a plain view and wrapped
 * through its own binding class, and the holder stores those nested bindings instead of the raw
 * views.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;
import br.com.brirovio.view.ui.components.EnterBarcodeView;
import br.com.brirovio.view.ui.custom.BarCodeReaderView;

public final class ActivityReverseCollectionNewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Declared as AppCompatImageView, so the element with this id in the layout must be that class
   * or a subclass. Otherwise the assignment from the generic lookup in bind throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatImageView barcodeKeyboard;

  @NonNull
  public final BarCodeReaderView barcodeScanner;

  @NonNull
  public final EnterBarcodeView enterBarcodeView;

  @NonNull
  public final LayoutReverseCollectionTutorialBinding fullScreenTutorial;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ContentReverseCollectionBinding layoutReverseCollection;

  @NonNull
  public final FrameLayout orientationContent;

  @NonNull
  public final TextView pendingPickupMessage;

  private ActivityReverseCollectionNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView barcodeKeyboard, @NonNull BarCodeReaderView barcodeScanner,
      @NonNull EnterBarcodeView enterBarcodeView,
      @NonNull LayoutReverseCollectionTutorialBinding fullScreenTutorial,
      @NonNull ImageView imageView8,
      @NonNull ContentReverseCollectionBinding layoutReverseCollection,
      @NonNull FrameLayout orientationContent, @NonNull TextView pendingPickupMessage) {
    this.rootView = rootView;
    this.barcodeKeyboard = barcodeKeyboard;
    this.barcodeScanner = barcodeScanner;
    this.enterBarcodeView = enterBarcodeView;
    this.fullScreenTutorial = fullScreenTutorial;
    this.imageView8 = imageView8;
    this.layoutReverseCollection = layoutReverseCollection;
    this.orientationContent = orientationContent;
    this.pendingPickupMessage = pendingPickupMessage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReverseCollectionNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReverseCollectionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root for bind to cast. parent
    // only contributes layout params unless attachToParent asks for the addView below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_reverse_collection_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReverseCollectionNewBinding bind(@NonNull View rootView) {
    int id;
    // On any miss, id is set and control breaks to the code after this block. The success return
    // is therefore reached only when all eight lookups found a view.
    missingId: {
      AppCompatImageView barcodeKeyboard = ViewBindings.findChildViewById(rootView, R.id.barcodeKeyboard);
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
      // The included layout is fetched as a plain View, because its typed form is produced by
      // passing it to LayoutReverseCollectionTutorialBinding.bind on the next line.
      View fullScreenTutorial = ViewBindings.findChildViewById(rootView, R.id.fullScreenTutorial);
      if (fullScreenTutorial == null) {
        id = R.id.fullScreenTutorial;
        break missingId;
      }
      LayoutReverseCollectionTutorialBinding binding_fullScreenTutorial = LayoutReverseCollectionTutorialBinding.bind(fullScreenTutorial);
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, R.id.imageView8);
      if (imageView8 == null) {
        id = R.id.imageView8;
        break missingId;
      }
      View layoutReverseCollection = ViewBindings.findChildViewById(rootView, R.id.layout_reverse_collection);
      if (layoutReverseCollection == null) {
        id = R.id.layout_reverse_collection;
        break missingId;
      }
      // Like the tutorial binding above, this nested binding is built before the last two lookups,
      // so it is thrown away if either of them misses.
      ContentReverseCollectionBinding binding_layoutReverseCollection = ContentReverseCollectionBinding.bind(layoutReverseCollection);
      FrameLayout orientationContent = ViewBindings.findChildViewById(rootView, R.id.orientationContent);
      if (orientationContent == null) {
        id = R.id.orientationContent;
        break missingId;
      }
      TextView pendingPickupMessage = ViewBindings.findChildViewById(rootView, R.id.pendingPickupMessage);
      if (pendingPickupMessage == null) {
        id = R.id.pendingPickupMessage;
        break missingId;
      }
      // The cast needs the layout root to be a CoordinatorLayout, or this line throws
      // ClassCastException before any holder is created.
      return new ActivityReverseCollectionNewBinding((CoordinatorLayout) rootView, barcodeKeyboard,
          barcodeScanner, enterBarcodeView, binding_fullScreenTutorial, imageView8,
          binding_layoutReverseCollection, orientationContent, pendingPickupMessage);
    }
    // getResourceName turns the first missing id into its package:type/name form, which is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
