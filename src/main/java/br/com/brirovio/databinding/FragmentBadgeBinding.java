/*
 * Binds the fragment_badge layout, with a ConstraintLayout root and thirty-four required child
 * views, to one public final field per child. inflate builds the tree from the layout and
 * delegates to bind. bind looks up every child by id in a fixed order, then passes the root and
 * all children to the private constructor. A single missing child aborts the whole binding with a
 * NullPointerException that names that child's id. No field is ever null or reassigned after
 * construction, and the class holds no other state.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

/**
 * The set of fields and their types must match the layout exactly, since bind fails on any id it
 * cannot find and on any view whose class does not fit its field.
 */
public final class FragmentBadgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final AppCompatImageView appCompatImageView2;

  @NonNull
  public final AppCompatImageView appCompatImageView3;

  @NonNull
  public final AppCompatImageView appCompatImageView4;

  @NonNull
  public final AppCompatImageView appCompatImageView45;

  /**
   * Declared as AppCompatTextView here and for clientNameText and hubNameText, while most text
   * fields are plain TextView; the declared type limits which methods callers can use without a
   * cast.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final CardView badgeBackLayout;

  @NonNull
  public final CardView badgeBackLayoutHub;

  @NonNull
  public final CardView badgeFrontLayout;

  @NonNull
  public final TextView carPlateText;

  @NonNull
  public final LinearLayoutCompat circleBadgeBack;

  @NonNull
  public final LinearLayoutCompat circleBadgeFront;

  @NonNull
  public final AppCompatTextView clientNameText;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final TextView cpfText;

  @NonNull
  public final TextView documentText;

  @NonNull
  public final TextView driveNameText;

  @NonNull
  public final AppCompatImageView driverPhoto;

  @NonNull
  public final AppCompatTextView hubNameText;

  @NonNull
  public final TextView invoiceNumberText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView noRouteInProgress;

  @NonNull
  public final TextView partnerNameText;

  @NonNull
  public final AppCompatImageView qrCodeImage;

  @NonNull
  public final AppCompatImageView qrCodeImageHub;

  @NonNull
  public final TextView requestNumberText;

  @NonNull
  public final TextView routeNumberTextView;

  @NonNull
  public final TextView routeNumberTextView2;

  @NonNull
  public final LinearLayout routeNumberTextViewLayout;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView trackingLinktext;

  @NonNull
  public final TextView validDateTextView;

  @NonNull
  public final TextView validationCodeText;

  /**
   * Private, so instances come only from bind; it stores the references it is given and checks
   * nothing, relying on bind having found every view first.
   */
  private FragmentBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView,
      @NonNull AppCompatImageView appCompatImageView2,
      @NonNull AppCompatImageView appCompatImageView3,
      @NonNull AppCompatImageView appCompatImageView4,
      @NonNull AppCompatImageView appCompatImageView45,
      @NonNull AppCompatTextView appCompatTextView, @NonNull CardView badgeBackLayout,
      @NonNull CardView badgeBackLayoutHub, @NonNull CardView badgeFrontLayout,
      @NonNull TextView carPlateText, @NonNull LinearLayoutCompat circleBadgeBack,
      @NonNull LinearLayoutCompat circleBadgeFront, @NonNull AppCompatTextView clientNameText,
      @NonNull AppCompatImageView closeButton, @NonNull TextView cpfText,
      @NonNull TextView documentText, @NonNull TextView driveNameText,
      @NonNull AppCompatImageView driverPhoto, @NonNull AppCompatTextView hubNameText,
      @NonNull TextView invoiceNumberText, @NonNull TextView labelText,
      @NonNull TextView noRouteInProgress, @NonNull TextView partnerNameText,
      @NonNull AppCompatImageView qrCodeImage, @NonNull AppCompatImageView qrCodeImageHub,
      @NonNull TextView requestNumberText, @NonNull TextView routeNumberTextView,
      @NonNull TextView routeNumberTextView2, @NonNull LinearLayout routeNumberTextViewLayout,
      @NonNull TextView textView18, @NonNull TextView textView19, @NonNull TextView trackingLinktext,
      @NonNull TextView validDateTextView, @NonNull TextView validationCodeText) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.appCompatImageView2 = appCompatImageView2;
    this.appCompatImageView3 = appCompatImageView3;
    this.appCompatImageView4 = appCompatImageView4;
    this.appCompatImageView45 = appCompatImageView45;
    this.appCompatTextView = appCompatTextView;
    this.badgeBackLayout = badgeBackLayout;
    this.badgeBackLayoutHub = badgeBackLayoutHub;
    this.badgeFrontLayout = badgeFrontLayout;
    this.carPlateText = carPlateText;
    this.circleBadgeBack = circleBadgeBack;
    this.circleBadgeFront = circleBadgeFront;
    this.clientNameText = clientNameText;
    this.closeButton = closeButton;
    this.cpfText = cpfText;
    this.documentText = documentText;
    this.driveNameText = driveNameText;
    this.driverPhoto = driverPhoto;
    this.hubNameText = hubNameText;
    this.invoiceNumberText = invoiceNumberText;
    this.labelText = labelText;
    this.noRouteInProgress = noRouteInProgress;
    this.partnerNameText = partnerNameText;
    this.qrCodeImage = qrCodeImage;
    this.qrCodeImageHub = qrCodeImageHub;
    this.requestNumberText = requestNumberText;
    this.routeNumberTextView = routeNumberTextView;
    this.routeNumberTextView2 = routeNumberTextView2;
    this.routeNumberTextViewLayout = routeNumberTextViewLayout;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.trackingLinktext = trackingLinktext;
    this.validDateTextView = validDateTextView;
    this.validationCodeText = validationCodeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, typed more narrowly than the View that
    // ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static FragmentBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when a parent is passed it is used only to build layout
    // params, and attaching happens by addView below.
    View root = inflater.inflate(R.layout.fragment_badge, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBadgeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below. Control can leave
    // the block normally only through the return at its end, so the code after it runs only on a
    // missing view.
    missingId: {
      id = R.id.appCompatImageView;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view with this id but an incompatible class fails with a ClassCastException rather than a
      // null.
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.appCompatImageView2;
      AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView2 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView3;
      AppCompatImageView appCompatImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView3 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView4;
      AppCompatImageView appCompatImageView4 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView4 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView45;
      AppCompatImageView appCompatImageView45 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView45 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView;
      AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      // All three CardView containers are required. A layout variant that drops one, such as
      // badgeBackLayoutHub, makes bind throw instead of leaving that field null.
      id = R.id.badgeBackLayout;
      CardView badgeBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeBackLayout == null) {
        break missingId;
      }

      id = R.id.badgeBackLayoutHub;
      CardView badgeBackLayoutHub = ViewBindings.findChildViewById(rootView, id);
      if (badgeBackLayoutHub == null) {
        break missingId;
      }

      id = R.id.badgeFrontLayout;
      CardView badgeFrontLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeFrontLayout == null) {
        break missingId;
      }

      id = R.id.carPlateText;
      TextView carPlateText = ViewBindings.findChildViewById(rootView, id);
      if (carPlateText == null) {
        break missingId;
      }

      id = R.id.circleBadgeBack;
      LinearLayoutCompat circleBadgeBack = ViewBindings.findChildViewById(rootView, id);
      if (circleBadgeBack == null) {
        break missingId;
      }

      id = R.id.circleBadgeFront;
      LinearLayoutCompat circleBadgeFront = ViewBindings.findChildViewById(rootView, id);
      if (circleBadgeFront == null) {
        break missingId;
      }

      id = R.id.clientNameText;
      AppCompatTextView clientNameText = ViewBindings.findChildViewById(rootView, id);
      if (clientNameText == null) {
        break missingId;
      }

      id = R.id.closeButton;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.cpfText;
      TextView cpfText = ViewBindings.findChildViewById(rootView, id);
      if (cpfText == null) {
        break missingId;
      }

      id = R.id.documentText;
      TextView documentText = ViewBindings.findChildViewById(rootView, id);
      if (documentText == null) {
        break missingId;
      }

      id = R.id.driveNameText;
      TextView driveNameText = ViewBindings.findChildViewById(rootView, id);
      if (driveNameText == null) {
        break missingId;
      }

      id = R.id.driverPhoto;
      AppCompatImageView driverPhoto = ViewBindings.findChildViewById(rootView, id);
      if (driverPhoto == null) {
        break missingId;
      }

      id = R.id.hubNameText;
      AppCompatTextView hubNameText = ViewBindings.findChildViewById(rootView, id);
      if (hubNameText == null) {
        break missingId;
      }

      id = R.id.invoiceNumberText;
      TextView invoiceNumberText = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNumberText == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.noRouteInProgress;
      TextView noRouteInProgress = ViewBindings.findChildViewById(rootView, id);
      if (noRouteInProgress == null) {
        break missingId;
      }

      id = R.id.partnerNameText;
      TextView partnerNameText = ViewBindings.findChildViewById(rootView, id);
      if (partnerNameText == null) {
        break missingId;
      }

      id = R.id.qrCodeImage;
      AppCompatImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.qrCodeImageHub;
      AppCompatImageView qrCodeImageHub = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImageHub == null) {
        break missingId;
      }

      id = R.id.requestNumberText;
      TextView requestNumberText = ViewBindings.findChildViewById(rootView, id);
      if (requestNumberText == null) {
        break missingId;
      }

      id = R.id.routeNumberTextView;
      TextView routeNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (routeNumberTextView == null) {
        break missingId;
      }

      id = R.id.routeNumberTextView2;
      TextView routeNumberTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (routeNumberTextView2 == null) {
        break missingId;
      }

      id = R.id.routeNumberTextViewLayout;
      LinearLayout routeNumberTextViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (routeNumberTextViewLayout == null) {
        break missingId;
      }

      // textView18 and textView19 are looked up and checked exactly like every other id; there is
      // no optional view in this layout.
      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.trackingLinktext;
      TextView trackingLinktext = ViewBindings.findChildViewById(rootView, id);
      if (trackingLinktext == null) {
        break missingId;
      }

      id = R.id.validDateTextView;
      TextView validDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (validDateTextView == null) {
        break missingId;
      }

      id = R.id.validationCodeText;
      TextView validationCodeText = ViewBindings.findChildViewById(rootView, id);
      if (validationCodeText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order above.
      // Many neighbouring parameters share a type, so swapping two of them would still compile but
      // would bind the wrong views to the fields.
      return new FragmentBadgeBinding((ConstraintLayout) rootView, appCompatImageView,
          appCompatImageView2, appCompatImageView3, appCompatImageView4, appCompatImageView45,
          appCompatTextView, badgeBackLayout, badgeBackLayoutHub, badgeFrontLayout, carPlateText,
          circleBadgeBack, circleBadgeFront, clientNameText, closeButton, cpfText, documentText,
          driveNameText, driverPhoto, hubNameText, invoiceNumberText, labelText, noRouteInProgress,
          partnerNameText, qrCodeImage, qrCodeImageHub, requestNumberText, routeNumberTextView,
          routeNumberTextView2, routeNumberTextViewLayout, textView18, textView19, trackingLinktext,
          validDateTextView, validationCodeText);
    }
    // Example: with both cpfText and labelText absent, the lookup stops at cpfText because it
    // comes first. The message then names package:id/cpfText, and labelText is not mentioned until
    // cpfText is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
