/*
 * Wraps one inflated screen layout rooted in a ConstraintLayout and exposes 42 of its descendant
 * views as public final fields: text views, image views, two BarCodeReaderViews, an EditText with
 * a LinearLayout, a LottieAnimationView, a ShimmerFrameLayout, nested ConstraintLayouts and plain
 * Views. Either inflate overload builds the View tree and passes it to bind, which may also be
 * called directly on a tree inflated elsewhere. bind looks up every id in a fixed order and
 * constructs the object only when all 42 are present, so callers never see a partly filled
 * binding. Instances hold nothing but these references.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;
import br.com.brirovio.view.ui.custom.BarCodeReaderView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Implements ViewBinding, so code written against that interface can reach the root through
 * getRoot without knowing this concrete type.
 */
public final class ActivityConferenceBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as ConstraintLayout rather than the plain View the interface
   * declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are declared in ASCII order of their names, the same order bind looks them up and the
   * constructor takes them, which keeps the three lists easy to compare when a view is added or
   * removed.
   */
  @NonNull
  public final AppCompatImageView appCompatImageView;

  /**
   * Typed as plain View, like textView7, textView7Load, view2 and view2Load, so the layout may use
   * any View subclass for these ids and callers need a cast to reach subclass methods.
   */
  @NonNull
  public final View bkgStatusView;

  @NonNull
  public final TextView customer2NameTextView;

  @NonNull
  public final TextView customerNameTextView;

  @NonNull
  public final TextView customerNameTextViewLoad;

  /**
   * decoratedBarcodeView and scanVolumeBarCodeView share the BarCodeReaderView type but are
   * separate lookups under different ids; both must be present in the layout.
   */
  @NonNull
  public final BarCodeReaderView decoratedBarcodeView;

  /**
   * hublayout, scanVolumeInformationLayout and scanVolumesLayout are ConstraintLayouts found below
   * the root; because the search does not include the root itself, none of them can be the root
   * view.
   */
  @NonNull
  public final ConstraintLayout hublayout;

  @NonNull
  public final TextView identifierTextView;

  @NonNull
  public final TextView identifierTextViewLoad;

  /**
   * inputBarcodeEditText and inputBarcodeLayout are bound independently; nothing here checks that
   * one contains the other.
   */
  @NonNull
  public final EditText inputBarcodeEditText;

  @NonNull
  public final LinearLayout inputBarcodeLayout;

  @NonNull
  public final TextView invoiceNumberTextView;

  @NonNull
  public final TextView invoiceNumberTextViewLoad;

  @NonNull
  public final AppCompatImageView leftScannerButton;

  /**
   * Must be a LottieAnimationView or a subclass; any other view carrying this id makes bind throw
   * ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final LottieAnimationView loadingLottie;

  @NonNull
  public final AppCompatImageView maskQrCodeImageView;

  @NonNull
  public final TextView partnerNameTextView;

  @NonNull
  public final TextView partnerNameTextViewLoad;

  @NonNull
  public final AppCompatImageView rightScannerButton;

  @NonNull
  public final TextView routeCodeTextView;

  @NonNull
  public final TextView routeCodeTextViewLoad;

  @NonNull
  public final TextView routeIdTextView;

  @NonNull
  public final TextView routeIdTextViewLoad;

  @NonNull
  public final BarCodeReaderView scanVolumeBarCodeView;

  @NonNull
  public final ConstraintLayout scanVolumeInformationLayout;

  /**
   * Same type rule as the other fields, checked only when bind reaches this id.
   */
  @NonNull
  public final ShimmerFrameLayout scanVolumeLoadingLayout;

  @NonNull
  public final ConstraintLayout scanVolumesLayout;

  @NonNull
  public final TextView scannedVolumesTextView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView storageNameTextView;

  @NonNull
  public final TextView textForQrcodeRead;

  /**
   * textView through textView5Load are required like every other field; an id the layout drops
   * still fails bind even if no caller reads the field.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView2Load;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView4Load;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView5Load;

  @NonNull
  public final View textView7;

  @NonNull
  public final View textView7Load;

  @NonNull
  public final View view2;

  @NonNull
  public final View view2Load;

  /**
   * Private and only called from bind once all 42 lookups succeed, so every field is non-null from
   * construction on; the argument order must match bind's call exactly, since many parameters
   * share the TextView type and a swap would compile without error.
   */
  private ActivityConferenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull View bkgStatusView,
      @NonNull TextView customer2NameTextView, @NonNull TextView customerNameTextView,
      @NonNull TextView customerNameTextViewLoad, @NonNull BarCodeReaderView decoratedBarcodeView,
      @NonNull ConstraintLayout hublayout, @NonNull TextView identifierTextView,
      @NonNull TextView identifierTextViewLoad, @NonNull EditText inputBarcodeEditText,
      @NonNull LinearLayout inputBarcodeLayout, @NonNull TextView invoiceNumberTextView,
      @NonNull TextView invoiceNumberTextViewLoad, @NonNull AppCompatImageView leftScannerButton,
      @NonNull LottieAnimationView loadingLottie, @NonNull AppCompatImageView maskQrCodeImageView,
      @NonNull TextView partnerNameTextView, @NonNull TextView partnerNameTextViewLoad,
      @NonNull AppCompatImageView rightScannerButton, @NonNull TextView routeCodeTextView,
      @NonNull TextView routeCodeTextViewLoad, @NonNull TextView routeIdTextView,
      @NonNull TextView routeIdTextViewLoad, @NonNull BarCodeReaderView scanVolumeBarCodeView,
      @NonNull ConstraintLayout scanVolumeInformationLayout,
      @NonNull ShimmerFrameLayout scanVolumeLoadingLayout,
      @NonNull ConstraintLayout scanVolumesLayout, @NonNull TextView scannedVolumesTextView,
      @NonNull TextView statusTextView, @NonNull TextView storageNameTextView,
      @NonNull TextView textForQrcodeRead, @NonNull TextView textView, @NonNull TextView textView2,
      @NonNull TextView textView2Load, @NonNull TextView textView4,
      @NonNull TextView textView4Load, @NonNull TextView textView5,
      @NonNull TextView textView5Load, @NonNull View textView7, @NonNull View textView7Load,
      @NonNull View view2, @NonNull View view2Load) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.bkgStatusView = bkgStatusView;
    this.customer2NameTextView = customer2NameTextView;
    this.customerNameTextView = customerNameTextView;
    this.customerNameTextViewLoad = customerNameTextViewLoad;
    this.decoratedBarcodeView = decoratedBarcodeView;
    this.hublayout = hublayout;
    this.identifierTextView = identifierTextView;
    this.identifierTextViewLoad = identifierTextViewLoad;
    this.inputBarcodeEditText = inputBarcodeEditText;
    this.inputBarcodeLayout = inputBarcodeLayout;
    this.invoiceNumberTextView = invoiceNumberTextView;
    this.invoiceNumberTextViewLoad = invoiceNumberTextViewLoad;
    this.leftScannerButton = leftScannerButton;
    this.loadingLottie = loadingLottie;
    this.maskQrCodeImageView = maskQrCodeImageView;
    this.partnerNameTextView = partnerNameTextView;
    this.partnerNameTextViewLoad = partnerNameTextViewLoad;
    this.rightScannerButton = rightScannerButton;
    this.routeCodeTextView = routeCodeTextView;
    this.routeCodeTextViewLoad = routeCodeTextViewLoad;
    this.routeIdTextView = routeIdTextView;
    this.routeIdTextViewLoad = routeIdTextViewLoad;
    this.scanVolumeBarCodeView = scanVolumeBarCodeView;
    this.scanVolumeInformationLayout = scanVolumeInformationLayout;
    this.scanVolumeLoadingLayout = scanVolumeLoadingLayout;
    this.scanVolumesLayout = scanVolumesLayout;
    this.scannedVolumesTextView = scannedVolumesTextView;
    this.statusTextView = statusTextView;
    this.storageNameTextView = storageNameTextView;
    this.textForQrcodeRead = textForQrcodeRead;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView2Load = textView2Load;
    this.textView4 = textView4;
    this.textView4Load = textView4Load;
    this.textView5 = textView5;
    this.textView5Load = textView5Load;
    this.textView7 = textView7;
    this.textView7Load = textView7Load;
    this.view2 = view2;
    this.view2Load = view2Load;
  }

  /**
   * Returns the root view instance that was given to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent: the root gets no layout parameters from a parent and
   * is not attached anywhere.
   */
  @NonNull
  public static ActivityConferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true the inflater would return parent
    // instead of the new root and bind would then search the wrong tree; parent, when given, still
    // supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_conference, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true and a null parent this
    // call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws with the root already attached to
    // parent.
    return bind(root);
  }

  /**
   * Builds the binding from an existing tree, whatever inflated it; rootView must be a
   * ConstraintLayout containing all 42 ids, each with a matching view type.
   */
  @NonNull
  public static ActivityConferenceBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives the break and can be
    // reported below.
    int id;
    // Each step assigns id, searches, and breaks out of the block on null; the first missing id in
    // this order ends the search, so later ids are never checked and only one is reported per
    // failure.
    missingId: {
      id = R.id.appCompatImageView;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when no match exists; its generic result is cast to the declared
      // local type at this assignment, so a view of the wrong class throws ClassCastException.
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.bkgStatusView;
      // For the View-typed locals the assignment cannot fail on type; only absence of the id stops
      // the binding.
      View bkgStatusView = ViewBindings.findChildViewById(rootView, id);
      if (bkgStatusView == null) {
        break missingId;
      }

      id = R.id.customer2NameTextView;
      TextView customer2NameTextView = ViewBindings.findChildViewById(rootView, id);
      if (customer2NameTextView == null) {
        break missingId;
      }

      id = R.id.customerNameTextView;
      TextView customerNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (customerNameTextView == null) {
        break missingId;
      }

      id = R.id.customerNameTextViewLoad;
      TextView customerNameTextViewLoad = ViewBindings.findChildViewById(rootView, id);
      if (customerNameTextViewLoad == null) {
        break missingId;
      }

      id = R.id.decoratedBarcodeView;
      // If two views in the tree share an id, the search returns the first one it meets, walking
      // rootView's children in order.
      BarCodeReaderView decoratedBarcodeView = ViewBindings.findChildViewById(rootView, id);
      if (decoratedBarcodeView == null) {
        break missingId;
      }

      id = R.id.hublayout;
      ConstraintLayout hublayout = ViewBindings.findChildViewById(rootView, id);
      if (hublayout == null) {
        break missingId;
      }

      id = R.id.identifierTextView;
      TextView identifierTextView = ViewBindings.findChildViewById(rootView, id);
      if (identifierTextView == null) {
        break missingId;
      }

      id = R.id.identifierTextViewLoad;
      TextView identifierTextViewLoad = ViewBindings.findChildViewById(rootView, id);
      if (identifierTextViewLoad == null) {
        break missingId;
      }

      id = R.id.inputBarcodeEditText;
      EditText inputBarcodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputBarcodeEditText == null) {
        break missingId;
      }

      id = R.id.inputBarcodeLayout;
      LinearLayout inputBarcodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputBarcodeLayout == null) {
        break missingId;
      }

      id = R.id.invoiceNumberTextView;
      TextView invoiceNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNumberTextView == null) {
        break missingId;
      }

      id = R.id.invoiceNumberTextViewLoad;
      TextView invoiceNumberTextViewLoad = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNumberTextViewLoad == null) {
        break missingId;
      }

      id = R.id.leftScannerButton;
      AppCompatImageView leftScannerButton = ViewBindings.findChildViewById(rootView, id);
      if (leftScannerButton == null) {
        break missingId;
      }

      id = R.id.loadingLottie;
      LottieAnimationView loadingLottie = ViewBindings.findChildViewById(rootView, id);
      if (loadingLottie == null) {
        break missingId;
      }

      id = R.id.maskQrCodeImageView;
      AppCompatImageView maskQrCodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (maskQrCodeImageView == null) {
        break missingId;
      }

      id = R.id.partnerNameTextView;
      TextView partnerNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (partnerNameTextView == null) {
        break missingId;
      }

      id = R.id.partnerNameTextViewLoad;
      TextView partnerNameTextViewLoad = ViewBindings.findChildViewById(rootView, id);
      if (partnerNameTextViewLoad == null) {
        break missingId;
      }

      id = R.id.rightScannerButton;
      AppCompatImageView rightScannerButton = ViewBindings.findChildViewById(rootView, id);
      if (rightScannerButton == null) {
        break missingId;
      }

      id = R.id.routeCodeTextView;
      TextView routeCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (routeCodeTextView == null) {
        break missingId;
      }

      id = R.id.routeCodeTextViewLoad;
      TextView routeCodeTextViewLoad = ViewBindings.findChildViewById(rootView, id);
      if (routeCodeTextViewLoad == null) {
        break missingId;
      }

      id = R.id.routeIdTextView;
      TextView routeIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (routeIdTextView == null) {
        break missingId;
      }

      id = R.id.routeIdTextViewLoad;
      TextView routeIdTextViewLoad = ViewBindings.findChildViewById(rootView, id);
      if (routeIdTextViewLoad == null) {
        break missingId;
      }

      id = R.id.scanVolumeBarCodeView;
      BarCodeReaderView scanVolumeBarCodeView = ViewBindings.findChildViewById(rootView, id);
      if (scanVolumeBarCodeView == null) {
        break missingId;
      }

      id = R.id.scanVolumeInformationLayout;
      ConstraintLayout scanVolumeInformationLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanVolumeInformationLayout == null) {
        break missingId;
      }

      id = R.id.scanVolumeLoadingLayout;
      ShimmerFrameLayout scanVolumeLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanVolumeLoadingLayout == null) {
        break missingId;
      }

      id = R.id.scanVolumesLayout;
      ConstraintLayout scanVolumesLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanVolumesLayout == null) {
        break missingId;
      }

      id = R.id.scannedVolumesTextView;
      TextView scannedVolumesTextView = ViewBindings.findChildViewById(rootView, id);
      if (scannedVolumesTextView == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.storageNameTextView;
      TextView storageNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (storageNameTextView == null) {
        break missingId;
      }

      id = R.id.textForQrcodeRead;
      TextView textForQrcodeRead = ViewBindings.findChildViewById(rootView, id);
      if (textForQrcodeRead == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView2Load;
      TextView textView2Load = ViewBindings.findChildViewById(rootView, id);
      if (textView2Load == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView4Load;
      TextView textView4Load = ViewBindings.findChildViewById(rootView, id);
      if (textView4Load == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView5Load;
      TextView textView5Load = ViewBindings.findChildViewById(rootView, id);
      if (textView5Load == null) {
        break missingId;
      }

      id = R.id.textView7;
      View textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView7Load;
      View textView7Load = ViewBindings.findChildViewById(rootView, id);
      if (textView7Load == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view2Load;
      // view2Load is the last of 42 lookups; reaching the return below means every id was found.
      View view2Load = ViewBindings.findChildViewById(rootView, id);
      if (view2Load == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout; it runs only
      // after all lookups, so a tree missing a view reports the missing id first.
      return new ActivityConferenceBinding((ConstraintLayout) rootView, appCompatImageView,
          bkgStatusView, customer2NameTextView, customerNameTextView, customerNameTextViewLoad,
          decoratedBarcodeView, hublayout, identifierTextView, identifierTextViewLoad,
          inputBarcodeEditText, inputBarcodeLayout, invoiceNumberTextView, invoiceNumberTextViewLoad,
          leftScannerButton, loadingLottie, maskQrCodeImageView, partnerNameTextView,
          partnerNameTextViewLoad, rightScannerButton, routeCodeTextView, routeCodeTextViewLoad,
          routeIdTextView, routeIdTextViewLoad, scanVolumeBarCodeView, scanVolumeInformationLayout,
          scanVolumeLoadingLayout, scanVolumesLayout, scannedVolumesTextView, statusTextView,
          storageNameTextView, textForQrcodeRead, textView, textView2, textView2Load, textView4,
          textView4Load, textView5, textView5Load, textView7, textView7Load, view2, view2Load);
    }
    // getResourceName gives the full package:type/entry name of the id recorded before the break,
    // and itself throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException, so callers catching that type also catch a missing view; the
    // message carries the resource name rather than the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
