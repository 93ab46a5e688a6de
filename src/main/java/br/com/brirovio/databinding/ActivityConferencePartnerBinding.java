/*
 * Binds the views of the activity_conference_partner layout to typed final fields, so a screen can
 * reach each widget without its own findViewById calls. A caller either inflates the layout
 * through one of the two inflate overloads or passes an already inflated tree to bind. Both paths
 * end in bind, which looks up twenty-seven child views by id and passes them, with the root, to
 * the private constructor. The object holds nothing but those references. Construction succeeds
 * only when every listed id is present, so every public field is non-null once an instance exists.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Final, and its constructor is private, so instances come only from the static factories. Of the
 * ViewBinding interface it only has to supply getRoot.
 */
public final class ActivityConferencePartnerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed ConstraintLayout because bind casts the
   * view it receives to that class, so a root of any other class fails with ClassCastException
   * there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton activityConferencePartnerBtnNext;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast by the
   * caller.
   */
  @NonNull
  public final View bkgStatusView;

  @NonNull
  public final TextView customerNameTextViewLoad;

  @NonNull
  public final TextView identifierTextView;

  @NonNull
  public final TextView identifierTextViewLoad;

  @NonNull
  public final EditText inputBarcodeEditText;

  @NonNull
  public final LinearLayout inputBarcodeLayout;

  @NonNull
  public final TextView invoiceNumberTextViewLoad;

  @NonNull
  public final AppCompatImageView leftScannerButton;

  @NonNull
  public final TextView partnerNameTextViewLoad;

  @NonNull
  public final AppCompatImageView rightScannerButton;

  @NonNull
  public final TextView routeCodeTextViewLoad;

  @NonNull
  public final TextView routeIdTextViewLoad;

  /**
   * A view type from the app's own package. The lookup in bind assigns it with no class check, so
   * the layout must declare this type or a subclass under this id.
   */
  @NonNull
  public final BarCodeReaderView scanVolumeBarCodeView;

  @NonNull
  public final ConstraintLayout scanVolumeInformationLayout;

  /**
   * From the shimmer library. This binding only holds the reference, so starting or stopping its
   * effect is left to the caller.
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
  public final TextView textView2Load;

  @NonNull
  public final TextView textView4Load;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView5Load;

  /**
   * Typed as View although its name reads like a TextView, so text methods need a cast;
   * textView7Load, view2 and view2Load are typed the same way.
   */
  @NonNull
  public final View textView7;

  @NonNull
  public final View textView7Load;

  @NonNull
  public final View view2;

  @NonNull
  public final View view2Load;

  private ActivityConferencePartnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton activityConferencePartnerBtnNext, @NonNull View bkgStatusView,
      @NonNull TextView customerNameTextViewLoad, @NonNull TextView identifierTextView,
      @NonNull TextView identifierTextViewLoad, @NonNull EditText inputBarcodeEditText,
      @NonNull LinearLayout inputBarcodeLayout, @NonNull TextView invoiceNumberTextViewLoad,
      @NonNull AppCompatImageView leftScannerButton, @NonNull TextView partnerNameTextViewLoad,
      @NonNull AppCompatImageView rightScannerButton, @NonNull TextView routeCodeTextViewLoad,
      @NonNull TextView routeIdTextViewLoad, @NonNull BarCodeReaderView scanVolumeBarCodeView,
      @NonNull ConstraintLayout scanVolumeInformationLayout,
      @NonNull ShimmerFrameLayout scanVolumeLoadingLayout,
      @NonNull ConstraintLayout scanVolumesLayout, @NonNull TextView scannedVolumesTextView,
      @NonNull TextView statusTextView, @NonNull TextView textView2Load,
      @NonNull TextView textView4Load, @NonNull TextView textView5, @NonNull TextView textView5Load,
      @NonNull View textView7, @NonNull View textView7Load, @NonNull View view2,
      @NonNull View view2Load) {
    this.rootView = rootView;
    this.activityConferencePartnerBtnNext = activityConferencePartnerBtnNext;
    this.bkgStatusView = bkgStatusView;
    this.customerNameTextViewLoad = customerNameTextViewLoad;
    this.identifierTextView = identifierTextView;
    this.identifierTextViewLoad = identifierTextViewLoad;
    this.inputBarcodeEditText = inputBarcodeEditText;
    this.inputBarcodeLayout = inputBarcodeLayout;
    this.invoiceNumberTextViewLoad = invoiceNumberTextViewLoad;
    this.leftScannerButton = leftScannerButton;
    this.partnerNameTextViewLoad = partnerNameTextViewLoad;
    this.rightScannerButton = rightScannerButton;
    this.routeCodeTextViewLoad = routeCodeTextViewLoad;
    this.routeIdTextViewLoad = routeIdTextViewLoad;
    this.scanVolumeBarCodeView = scanVolumeBarCodeView;
    this.scanVolumeInformationLayout = scanVolumeInformationLayout;
    this.scanVolumeLoadingLayout = scanVolumeLoadingLayout;
    this.scanVolumesLayout = scanVolumesLayout;
    this.scannedVolumesTextView = scannedVolumesTextView;
    this.statusTextView = statusTextView;
    this.textView2Load = textView2Load;
    this.textView4Load = textView4Load;
    this.textView5 = textView5;
    this.textView5Load = textView5Load;
    this.textView7 = textView7;
    this.textView7Load = textView7Load;
    this.view2 = view2;
    this.view2Load = view2Load;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view bind received, not a copy; the caller sets it as content or adds it to
    // a hierarchy.
    return rootView;
  }

  @NonNull
  public static ActivityConferencePartnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent
    // and the caller must place getRoot() itself, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConferencePartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, even when attachToParent is true. When asked to attach,
    // LayoutInflater returns the parent instead of the layout's own root, and bind needs that
    // root. Passing parent still lets the inflater build layout params suited to it.
    View root = inflater.inflate(R.layout.activity_conference_partner, parent, false);
    // Attachment is done by hand afterwards, and this branch dereferences parent, so a true flag
    // requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end here, so inflating and binding an existing tree go through one set of
    // checks.
    return bind(root);
  }

  /**
   * Works on an already inflated tree. ViewBindings.findChildViewById searches the views beneath
   * rootView for each id, and each result is assigned straight to its declared type.
   */
  @NonNull
  public static ActivityConferencePartnerBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // Each step writes id before its lookup, so after a break the variable still holds the id
      // that was just searched for. Lookups run in the order written, so only the first missing
      // view is ever reported.
      id = R.id.activity_conference_partner_btn_next;
      // The generic return type lets the result be assigned without an explicit cast. A view of
      // the wrong class under this id raises ClassCastException here rather than the missing-view
      // error.
      MaterialButton activityConferencePartnerBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (activityConferencePartnerBtnNext == null) {
        break missingId;
      }

      id = R.id.bkgStatusView;
      View bkgStatusView = ViewBindings.findChildViewById(rootView, id);
      if (bkgStatusView == null) {
        break missingId;
      }

      id = R.id.customerNameTextViewLoad;
      TextView customerNameTextViewLoad = ViewBindings.findChildViewById(rootView, id);
      if (customerNameTextViewLoad == null) {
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

      id = R.id.routeCodeTextViewLoad;
      TextView routeCodeTextViewLoad = ViewBindings.findChildViewById(rootView, id);
      if (routeCodeTextViewLoad == null) {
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

      id = R.id.textView2Load;
      TextView textView2Load = ViewBindings.findChildViewById(rootView, id);
      if (textView2Load == null) {
        break missingId;
      }

      id = R.id.textView4Load;
      TextView textView4Load = ViewBindings.findChildViewById(rootView, id);
      if (textView4Load == null) {
        break missingId;
      }

      // If textView5, textView5Load and textView7 were all absent, the message would name only
      // textView5, because it is checked first and the break skips the rest.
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
      View view2Load = ViewBindings.findChildViewById(rootView, id);
      if (view2Load == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups succeed. The root is cast only here, so a root
      // of the wrong class fails after every child has already been found.
      return new ActivityConferencePartnerBinding((ConstraintLayout) rootView,
          activityConferencePartnerBtnNext, bkgStatusView, customerNameTextViewLoad,
          identifierTextView, identifierTextViewLoad, inputBarcodeEditText, inputBarcodeLayout,
          invoiceNumberTextViewLoad, leftScannerButton, partnerNameTextViewLoad, rightScannerButton,
          routeCodeTextViewLoad, routeIdTextViewLoad, scanVolumeBarCodeView,
          scanVolumeInformationLayout, scanVolumeLoadingLayout, scanVolumesLayout,
          scannedVolumesTextView, statusTextView, textView2Load, textView4Load, textView5,
          textView5Load, textView7, textView7Load, view2, view2Load);
    }
    // Reachable only through a break, with id still holding the failed lookup's id.
    // getResourceName turns that integer into a readable name of the form package:id/entry, for
    // example ending in id/bkgStatusView when that lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
