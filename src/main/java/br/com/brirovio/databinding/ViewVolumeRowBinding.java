/*
 * Holds typed references to the views of the view_volume_row layout, whose root is a CardView, so
 * callers can reach each child without doing their own id lookups. The inflate overloads turn the
 * layout resource into a view tree and hand its root to bind. Callers may also use bind directly
 * on a tree they already have. It finds each required child by id and stops at the first one it
 * cannot find, throwing a NullPointerException that names that id. Only when every lookup succeeds
 * does bind call the private constructor, which stores the views in final fields, so an existing
 * instance never holds a null view and never swaps its references.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

import com.google.android.material.tabs.TabLayout;

/**
 * Implements ViewBinding so the row can be handled through the common getRoot contract. An
 * instance holds strong references to every bound view, so keeping it after its view tree is
 * discarded keeps that whole tree reachable in memory.
 */
public final class ViewVolumeRowBinding implements ViewBinding {
  /**
   * The root of the inflated or bound tree, cast to CardView in bind; kept private and exposed
   * through getRoot, which satisfies ViewBinding with the narrower CardView type.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Each public field below is a descendant of the root, found by its own id in bind. They are
   * final and non-null, so callers may use them without null checks. Nothing here sets their text,
   * images or visibility; all of that is left to the caller.
   */
  @NonNull
  public final LinearLayout endButtonsContainer;

  @NonNull
  public final TextView volumeRowClientLabel;

  @NonNull
  public final TextView volumeRowClientValue;

  @NonNull
  public final ImageView volumeRowCollapse;

  @NonNull
  public final TextView volumeRowDetailsAddressLabel;

  @NonNull
  public final TextView volumeRowDetailsAddressValue;

  @NonNull
  public final TextView volumeRowDetailsClientPhone;

  @NonNull
  public final TextView volumeRowDetailsCurrentRouteIdLabel;

  @NonNull
  public final TextView volumeRowDetailsCurrentRouteIdValue;

  @NonNull
  public final TextView volumeRowDetailsDeliveryWindowLabel;

  @NonNull
  public final TextView volumeRowDetailsDeliveryWindowValue;

  @NonNull
  public final TextView volumeRowDetailsFancyNameLabel;

  @NonNull
  public final TextView volumeRowDetailsFancyNameValue;

  @NonNull
  public final TextView volumeRowDetailsIATALabel;

  @NonNull
  public final TextView volumeRowDetailsIATAValue;

  @NonNull
  public final TextView volumeRowDetailsInvoiceKeyLabel;

  @NonNull
  public final TextView volumeRowDetailsInvoiceKeyValue;

  @NonNull
  public final TextView volumeRowDetailsInvoiceNumberLabel;

  @NonNull
  public final TextView volumeRowDetailsInvoiceNumberValue;

  @NonNull
  public final TextView volumeRowDetailsLastBeepDateLabel;

  @NonNull
  public final TextView volumeRowDetailsLastBeepDateValue;

  @NonNull
  public final TextView volumeRowDetailsLastBeepUserNameLabel;

  @NonNull
  public final TextView volumeRowDetailsLastBeepUserNameValue;

  @NonNull
  public final TextView volumeRowDetailsLastRouteIdLabel;

  @NonNull
  public final TextView volumeRowDetailsLastRouteIdValue;

  @NonNull
  public final ConstraintLayout volumeRowDetailsLayout;

  @NonNull
  public final TextView volumeRowDetailsOrderNumberLabel;

  @NonNull
  public final TextView volumeRowDetailsOrderNumberValue;

  @NonNull
  public final TextView volumeRowDetailsPhoneLabel;

  @NonNull
  public final TextView volumeRowDetailsPickupWindowLabel;

  @NonNull
  public final TextView volumeRowDetailsPickupWindowValue;

  @NonNull
  public final TextView volumeRowDetailsReceiptStatusLabel;

  @NonNull
  public final TextView volumeRowDetailsReceiptStatusValue;

  @NonNull
  public final TextView volumeRowDetailsStatusLabel;

  @NonNull
  public final TextView volumeRowDetailsStatusValue;

  @NonNull
  public final TextView volumeRowDetailsTypeLabel;

  @NonNull
  public final TextView volumeRowDetailsTypeValue;

  @NonNull
  public final LinearLayout volumeRowExpandableLayout;

  @NonNull
  public final TextView volumeRowId;

  @NonNull
  public final LinearLayout volumeRowItemsLayout;

  @NonNull
  public final ImageView volumeRowPartnerCancelIndicator;

  @NonNull
  public final ImageView volumeRowPartnerCheckIndicator;

  @NonNull
  public final TextView volumeRowPartnerLabel;

  @NonNull
  public final ImageView volumeRowPartnerOccurrenceIndicator;

  @NonNull
  public final TextView volumeRowPartnerValue;

  @NonNull
  public final TextView volumeRowSequence;

  @NonNull
  public final TextView volumeRowSize;

  @NonNull
  public final ImageView volumeRowSizeIndicator;

  @NonNull
  public final TabLayout volumeRowTabLayout;

  private ViewVolumeRowBinding(@NonNull CardView rootView, @NonNull LinearLayout endButtonsContainer,
      @NonNull TextView volumeRowClientLabel, @NonNull TextView volumeRowClientValue,
      @NonNull ImageView volumeRowCollapse, @NonNull TextView volumeRowDetailsAddressLabel,
      @NonNull TextView volumeRowDetailsAddressValue,
      @NonNull TextView volumeRowDetailsClientPhone,
      @NonNull TextView volumeRowDetailsCurrentRouteIdLabel,
      @NonNull TextView volumeRowDetailsCurrentRouteIdValue,
      @NonNull TextView volumeRowDetailsDeliveryWindowLabel,
      @NonNull TextView volumeRowDetailsDeliveryWindowValue,
      @NonNull TextView volumeRowDetailsFancyNameLabel,
      @NonNull TextView volumeRowDetailsFancyNameValue, @NonNull TextView volumeRowDetailsIATALabel,
      @NonNull TextView volumeRowDetailsIATAValue,
      @NonNull TextView volumeRowDetailsInvoiceKeyLabel,
      @NonNull TextView volumeRowDetailsInvoiceKeyValue,
      @NonNull TextView volumeRowDetailsInvoiceNumberLabel,
      @NonNull TextView volumeRowDetailsInvoiceNumberValue,
      @NonNull TextView volumeRowDetailsLastBeepDateLabel,
      @NonNull TextView volumeRowDetailsLastBeepDateValue,
      @NonNull TextView volumeRowDetailsLastBeepUserNameLabel,
      @NonNull TextView volumeRowDetailsLastBeepUserNameValue,
      @NonNull TextView volumeRowDetailsLastRouteIdLabel,
      @NonNull TextView volumeRowDetailsLastRouteIdValue,
      @NonNull ConstraintLayout volumeRowDetailsLayout,
      @NonNull TextView volumeRowDetailsOrderNumberLabel,
      @NonNull TextView volumeRowDetailsOrderNumberValue,
      @NonNull TextView volumeRowDetailsPhoneLabel,
      @NonNull TextView volumeRowDetailsPickupWindowLabel,
      @NonNull TextView volumeRowDetailsPickupWindowValue,
      @NonNull TextView volumeRowDetailsReceiptStatusLabel,
      @NonNull TextView volumeRowDetailsReceiptStatusValue,
      @NonNull TextView volumeRowDetailsStatusLabel,
      @NonNull TextView volumeRowDetailsStatusValue, @NonNull TextView volumeRowDetailsTypeLabel,
      @NonNull TextView volumeRowDetailsTypeValue,
      @NonNull LinearLayout volumeRowExpandableLayout, @NonNull TextView volumeRowId,
      @NonNull LinearLayout volumeRowItemsLayout,
      @NonNull ImageView volumeRowPartnerCancelIndicator,
      @NonNull ImageView volumeRowPartnerCheckIndicator,
      @NonNull TextView volumeRowPartnerLabel,
      @NonNull ImageView volumeRowPartnerOccurrenceIndicator,
      @NonNull TextView volumeRowPartnerValue, @NonNull TextView volumeRowSequence,
      @NonNull TextView volumeRowSize, @NonNull ImageView volumeRowSizeIndicator,
      @NonNull TabLayout volumeRowTabLayout) {
    // Plain assignments with no checks of their own; every guarantee about these values comes from
    // bind.
    this.rootView = rootView;
    this.endButtonsContainer = endButtonsContainer;
    this.volumeRowClientLabel = volumeRowClientLabel;
    this.volumeRowClientValue = volumeRowClientValue;
    this.volumeRowCollapse = volumeRowCollapse;
    this.volumeRowDetailsAddressLabel = volumeRowDetailsAddressLabel;
    this.volumeRowDetailsAddressValue = volumeRowDetailsAddressValue;
    this.volumeRowDetailsClientPhone = volumeRowDetailsClientPhone;
    this.volumeRowDetailsCurrentRouteIdLabel = volumeRowDetailsCurrentRouteIdLabel;
    this.volumeRowDetailsCurrentRouteIdValue = volumeRowDetailsCurrentRouteIdValue;
    this.volumeRowDetailsDeliveryWindowLabel = volumeRowDetailsDeliveryWindowLabel;
    this.volumeRowDetailsDeliveryWindowValue = volumeRowDetailsDeliveryWindowValue;
    this.volumeRowDetailsFancyNameLabel = volumeRowDetailsFancyNameLabel;
    this.volumeRowDetailsFancyNameValue = volumeRowDetailsFancyNameValue;
    this.volumeRowDetailsIATALabel = volumeRowDetailsIATALabel;
    this.volumeRowDetailsIATAValue = volumeRowDetailsIATAValue;
    this.volumeRowDetailsInvoiceKeyLabel = volumeRowDetailsInvoiceKeyLabel;
    this.volumeRowDetailsInvoiceKeyValue = volumeRowDetailsInvoiceKeyValue;
    this.volumeRowDetailsInvoiceNumberLabel = volumeRowDetailsInvoiceNumberLabel;
    this.volumeRowDetailsInvoiceNumberValue = volumeRowDetailsInvoiceNumberValue;
    this.volumeRowDetailsLastBeepDateLabel = volumeRowDetailsLastBeepDateLabel;
    this.volumeRowDetailsLastBeepDateValue = volumeRowDetailsLastBeepDateValue;
    this.volumeRowDetailsLastBeepUserNameLabel = volumeRowDetailsLastBeepUserNameLabel;
    this.volumeRowDetailsLastBeepUserNameValue = volumeRowDetailsLastBeepUserNameValue;
    this.volumeRowDetailsLastRouteIdLabel = volumeRowDetailsLastRouteIdLabel;
    this.volumeRowDetailsLastRouteIdValue = volumeRowDetailsLastRouteIdValue;
    this.volumeRowDetailsLayout = volumeRowDetailsLayout;
    this.volumeRowDetailsOrderNumberLabel = volumeRowDetailsOrderNumberLabel;
    this.volumeRowDetailsOrderNumberValue = volumeRowDetailsOrderNumberValue;
    this.volumeRowDetailsPhoneLabel = volumeRowDetailsPhoneLabel;
    this.volumeRowDetailsPickupWindowLabel = volumeRowDetailsPickupWindowLabel;
    this.volumeRowDetailsPickupWindowValue = volumeRowDetailsPickupWindowValue;
    this.volumeRowDetailsReceiptStatusLabel = volumeRowDetailsReceiptStatusLabel;
    this.volumeRowDetailsReceiptStatusValue = volumeRowDetailsReceiptStatusValue;
    this.volumeRowDetailsStatusLabel = volumeRowDetailsStatusLabel;
    this.volumeRowDetailsStatusValue = volumeRowDetailsStatusValue;
    this.volumeRowDetailsTypeLabel = volumeRowDetailsTypeLabel;
    this.volumeRowDetailsTypeValue = volumeRowDetailsTypeValue;
    this.volumeRowExpandableLayout = volumeRowExpandableLayout;
    this.volumeRowId = volumeRowId;
    this.volumeRowItemsLayout = volumeRowItemsLayout;
    this.volumeRowPartnerCancelIndicator = volumeRowPartnerCancelIndicator;
    this.volumeRowPartnerCheckIndicator = volumeRowPartnerCheckIndicator;
    this.volumeRowPartnerLabel = volumeRowPartnerLabel;
    this.volumeRowPartnerOccurrenceIndicator = volumeRowPartnerOccurrenceIndicator;
    this.volumeRowPartnerValue = volumeRowPartnerValue;
    this.volumeRowSequence = volumeRowSequence;
    this.volumeRowSize = volumeRowSize;
    this.volumeRowSizeIndicator = volumeRowSizeIndicator;
    this.volumeRowTabLayout = volumeRowTabLayout;
  }

  /**
   * Returns a CardView rather than a plain View, so callers get CardView methods without a cast.
   * The value is the same view given to bind, which after inflate is the row's own root and never
   * the parent.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout
   * parameters and the row is attached nowhere. The caller must add getRoot() to a view tree
   * itself if the row is to be shown.
   */
  @NonNull
  public static ViewVolumeRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly. When it is false, parent may be null and serves only to shape the row's layout
   * parameters during inflation.
   */
  @NonNull
  public static ViewVolumeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is false even when attaching: with true, LayoutInflater would return
    // parent instead of the new row, and bind needs the row's own root to cast to CardView and to
    // search. Passing parent still lets the inflater build layout parameters suited to that
    // parent's type.
    View root = inflater.inflate(R.layout.view_volume_row, parent, false);
    // Attaching by hand gives the same end state as inflating with attach set to true, while root
    // keeps pointing at the row; the row is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after addView, so if a required child is missing, the exception is thrown with
    // the row already attached to parent.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a CardView containing every required id, whether it came from
   * inflate or elsewhere, and the result always wraps rootView itself. If rootView is not a
   * CardView, the cast in the return throws ClassCastException, but only after all child lookups
   * have succeeded, because a missing child is detected first.
   */
  @NonNull
  public static ViewVolumeRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that the first missing view can be reported.
    int id;
    // Labeled block: each failed lookup breaks out of it, skipping every later lookup and the
    // return, so control only reaches the code after the block when some view is missing, and id
    // then still holds that view's resource id. The label shares the name missingId with the
    // String declared after the block; labels and variables live in separate namespaces in Java,
    // so the two do not clash.
    missingId: {
      // The order of these lookups decides which id is reported when several are absent. If both
      // volumeRowId and volumeRowSize were missing, the message would name volumeRowId, because
      // its check comes earlier and breaks out before volumeRowSize is ever looked up.
      id = R.id.endButtonsContainer;
      // findChildViewById yields a descendant of rootView with this id, or null when there is
      // none. Its result is assigned to the declared type, so a view with this id that is not a
      // LinearLayout fails here with ClassCastException rather than a missing-view error; the same
      // holds for every lookup below.
      LinearLayout endButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      // A null ends binding at once; no partially filled binding object is ever built.
      if (endButtonsContainer == null) {
        break missingId;
      }

      id = R.id.volumeRowClientLabel;
      TextView volumeRowClientLabel = ViewBindings.findChildViewById(rootView, id);
      if (volumeRowClientLabel == null) {
        break missingId;
      }

      id = R.id.volumeRowClientValue;
      TextView volumeRowClientValue = ViewBindings.findChildViewById(rootView, id);
      if (volumeRowClientValue == null) {
        break missingId;
      }

      id = R.id.volumeRowCollapse;
      ImageView volumeRowCollapse = ViewBindings.findChildViewById(rootView, id);
      if (volumeRowCollapse == null) {
        break missingId;
      }

      id = R.id.volumeRowDetailsAddressLabel;
      TextView volumeRowDetailsAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (volumeRowDetailsAddressLabel == null) {
        break missingId;
      }

      id = R.id.volumeRowDetailsAddressValue;
      TextView volumeRowDetailsAddressValue = ViewBindings.findChildViewById(rootView, id);
      if (volumeRowDetailsAddressValue == null) {
        break missingId;
      }

      // This lookup uses a snake_case id while its neighbours use camelCase ids, yet the field
      // keeps the name volumeRowDetailsClientPhone. Renaming that id in the layout therefore needs
      // this reference changed to match.
      id = R.id.volume_row_details_client_phone;
      TextView volumeRowDetailsClientPhone = ViewBindings.findChildViewById(rootView, id);
      if (volumeRowDetailsClientPhone == null) {
        break missingId;
      }

      id = R.id.volumeRowDetailsCurrentRouteIdLabel;
      TextView volumeRowDetailsCurrentRouteIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (volumeRowDetailsCurrentRouteIdLabel == null) {
        break missingId;
      }

      id = R.id.volumeRowDetailsCurrentRouteIdValue;
      TextView volumeRowDetailsCurrentRouteIdValue = ViewBindings.findChildViewById(rootView, id);
      if (volumeRowDetailsCurrentRouteIdValue == null) {
        break missingId;
      }

      id = R.id.volumeRowDetailsDeliveryWindowLabel;
      TextView volumeRowDetailsDeliveryWindowLabel = ViewBindings.findChildViewById(rootView, id);
      if (volumeRowDetailsDeliveryWindowLabel == null) {
        break missingId;
      }

      id = R.id.volumeRowDetailsDeliveryWindowValue;
      TextView volumeRowDetailsDeliveryWindowValue = ViewBindings.findChildViewById(rootView, id);
      if (volumeRowDetailsDeliveryWindowValue == null) {
        break missingId;
      }

      id = R.id.volumeRowDetailsFancyNameLabel;
      TextView volumeRowDetailsFancyNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (volumeRowDetailsFancyNameLabel == null) {
        break missingId;
      }

      id = R.id.volumeRowDetailsFancyNameValue;
      TextView volumeRowDetailsFancyNameValue = ViewBindings.findChildViewById(rootView, id);
      if (volumeRowDetailsFancyNameValue == null) {
        break missingId;
      }

      id = R.id.volumeRowDetailsIATALabel;
      TextView volumeRowDetailsIATALabel = ViewBindings.findChildViewById(rootView, id);
      if (volumeRowDetailsIATALabel == null) {
        break missingId;
      }

      id = R.id.volumeRowDetailsIATAValue;
      TextView volumeRowDetailsIATAValue = ViewBindings.findChildViewById(rootView, id);
      if (volumeRowDetailsIATAValue == null) {
        break missingId;
      }

      id = R.id.volumeRowDetailsInvoiceKeyLabel;
      TextView volumeRowDetailsInvoiceKeyLabel = ViewBindings.findChildViewById(rootView, id);
      if (volumeRowDetailsInvoiceKeyLabel == null) {
        break missingId;
      }

      id = R.id.volumeRowDetailsInvoiceKeyValue;
      TextView volumeRowDetailsInvoiceKeyValue = ViewBindings.findChildViewById(rootView, id);
      if (volumeRowDetailsInvoiceKeyValue == null) {
        break missingId;
      }

      id = R.id.volumeRowDetailsInvoiceNumberLabel;
      TextView volumeRowDetailsInvoiceNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (volumeRowDetailsInvoiceNumberLabel == null) {
        break missingId;
      }

      id = R.id.volumeRowDetailsInvoiceNumberValue;
      TextView volumeRowDetailsInvoiceNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (volumeRowDetailsInvoiceNumberValue == null) {
        break missingId;
      }

      id = R.id.volumeRowDetailsLastBeepDateLabel;
      TextView volumeRowDetailsLastBeepDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (volumeRowDetailsLastBeepDateLabel == null) {
        break missingId;
      }

      id = R.id.volumeRowDetailsLastBeepDateValue;
      TextView volumeRowDetailsLastBeepDateValue = ViewBindings.findChildViewById(rootView, id);
      if (volumeRowDetailsLastBeepDateValue == null) {
        break missingId;
      }

      id = R.id.volumeRowDetailsLastBeepUserNameLabel;
      TextView volumeRowDetailsLastBeepUserNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (volumeRowDetailsLastBeepUserNameLabel == null) {
        break missingId;
      }

      id = R.id.volumeRowDetailsLastBeepUserNameValue;
      TextView volumeRowDetailsLastBeepUserNameValue = ViewBindings.findChildViewById(rootView, id);
      if (volumeRowDetailsLastBeepUserNameValue == null) {
        break missingId;
      }

      id = R.id.volumeRowDetailsLastRouteIdLabel;
      TextView volumeRowDetailsLastRouteIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (volumeRowDetailsLastRouteIdLabel == null) {
        break missingId;
      }

      id = R.id.volumeRowDetailsLastRouteIdValue;
      TextView volumeRowDetailsLastRouteIdValue = ViewBindings.findChildViewById(rootView, id);
      if (volumeRowDetailsLastRouteIdValue == null) {
        break missingId;
      }

      // Unlike the neighbouring text lookups, this one expects a ConstraintLayout, so the layout
      // must give this id to a ConstraintLayout or a subclass.
      id = R.id.volumeRowDetailsLayout;
      ConstraintLayout volumeRowDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (volumeRowDetailsLayout == null) {
        break missingId;
      }

      id = R.id.volumeRowDetailsOrderNumberLabel;
      TextView volumeRowDetailsOrderNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (volumeRowDetailsOrderNumberLabel == null) {
        break missingId;
      }

      id = R.id.volumeRowDetailsOrderNumberValue;
      TextView volumeRowDetailsOrderNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (volumeRowDetailsOrderNumberValue == null) {
        break missingId;
      }

      id = R.id.volumeRowDetailsPhoneLabel;
      TextView volumeRowDetailsPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (volumeRowDetailsPhoneLabel == null) {
        break missingId;
      }

      id = R.id.volumeRowDetailsPickupWindowLabel;
      TextView volumeRowDetailsPickupWindowLabel = ViewBindings.findChildViewById(rootView, id);
      if (volumeRowDetailsPickupWindowLabel == null) {
        break missingId;
      }

      id = R.id.volumeRowDetailsPickupWindowValue;
      TextView volumeRowDetailsPickupWindowValue = ViewBindings.findChildViewById(rootView, id);
      if (volumeRowDetailsPickupWindowValue == null) {
        break missingId;
      }

      id = R.id.volumeRowDetailsReceiptStatusLabel;
      TextView volumeRowDetailsReceiptStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (volumeRowDetailsReceiptStatusLabel == null) {
        break missingId;
      }

      id = R.id.volumeRowDetailsReceiptStatusValue;
      TextView volumeRowDetailsReceiptStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (volumeRowDetailsReceiptStatusValue == null) {
        break missingId;
      }

      id = R.id.volumeRowDetailsStatusLabel;
      TextView volumeRowDetailsStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (volumeRowDetailsStatusLabel == null) {
        break missingId;
      }

      id = R.id.volumeRowDetailsStatusValue;
      TextView volumeRowDetailsStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (volumeRowDetailsStatusValue == null) {
        break missingId;
      }

      id = R.id.volumeRowDetailsTypeLabel;
      TextView volumeRowDetailsTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (volumeRowDetailsTypeLabel == null) {
        break missingId;
      }

      id = R.id.volumeRowDetailsTypeValue;
      TextView volumeRowDetailsTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (volumeRowDetailsTypeValue == null) {
        break missingId;
      }

      id = R.id.volumeRowExpandableLayout;
      LinearLayout volumeRowExpandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (volumeRowExpandableLayout == null) {
        break missingId;
      }

      id = R.id.volumeRowId;
      TextView volumeRowId = ViewBindings.findChildViewById(rootView, id);
      if (volumeRowId == null) {
        break missingId;
      }

      id = R.id.volumeRowItemsLayout;
      LinearLayout volumeRowItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (volumeRowItemsLayout == null) {
        break missingId;
      }

      id = R.id.volumeRowPartnerCancelIndicator;
      ImageView volumeRowPartnerCancelIndicator = ViewBindings.findChildViewById(rootView, id);
      if (volumeRowPartnerCancelIndicator == null) {
        break missingId;
      }

      id = R.id.volumeRowPartnerCheckIndicator;
      ImageView volumeRowPartnerCheckIndicator = ViewBindings.findChildViewById(rootView, id);
      if (volumeRowPartnerCheckIndicator == null) {
        break missingId;
      }

      id = R.id.volumeRowPartnerLabel;
      TextView volumeRowPartnerLabel = ViewBindings.findChildViewById(rootView, id);
      if (volumeRowPartnerLabel == null) {
        break missingId;
      }

      id = R.id.volumeRowPartnerOccurrenceIndicator;
      ImageView volumeRowPartnerOccurrenceIndicator = ViewBindings.findChildViewById(rootView, id);
      if (volumeRowPartnerOccurrenceIndicator == null) {
        break missingId;
      }

      id = R.id.volumeRowPartnerValue;
      TextView volumeRowPartnerValue = ViewBindings.findChildViewById(rootView, id);
      if (volumeRowPartnerValue == null) {
        break missingId;
      }

      id = R.id.volumeRowSequence;
      TextView volumeRowSequence = ViewBindings.findChildViewById(rootView, id);
      if (volumeRowSequence == null) {
        break missingId;
      }

      id = R.id.volumeRowSize;
      TextView volumeRowSize = ViewBindings.findChildViewById(rootView, id);
      if (volumeRowSize == null) {
        break missingId;
      }

      id = R.id.volumeRowSizeIndicator;
      ImageView volumeRowSizeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (volumeRowSizeIndicator == null) {
        break missingId;
      }

      // Last lookup. Passing this check means every required view was found, so the return below
      // runs with no null argument.
      id = R.id.volumeRowTabLayout;
      // TabLayout comes from the Material Components library, so the layout must declare that
      // widget or a subclass under this id.
      TabLayout volumeRowTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (volumeRowTabLayout == null) {
        break missingId;
      }

      // The cast to CardView is the only check made on rootView itself, and it comes last, after
      // all children were found. The arguments follow the constructor's parameter order one for
      // one.
      return new ViewVolumeRowBinding((CardView) rootView, endButtonsContainer, volumeRowClientLabel,
          volumeRowClientValue, volumeRowCollapse, volumeRowDetailsAddressLabel,
          volumeRowDetailsAddressValue, volumeRowDetailsClientPhone,
          volumeRowDetailsCurrentRouteIdLabel, volumeRowDetailsCurrentRouteIdValue,
          volumeRowDetailsDeliveryWindowLabel, volumeRowDetailsDeliveryWindowValue,
          volumeRowDetailsFancyNameLabel, volumeRowDetailsFancyNameValue,
          volumeRowDetailsIATALabel, volumeRowDetailsIATAValue, volumeRowDetailsInvoiceKeyLabel,
          volumeRowDetailsInvoiceKeyValue, volumeRowDetailsInvoiceNumberLabel,
          volumeRowDetailsInvoiceNumberValue, volumeRowDetailsLastBeepDateLabel,
          volumeRowDetailsLastBeepDateValue, volumeRowDetailsLastBeepUserNameLabel,
          volumeRowDetailsLastBeepUserNameValue, volumeRowDetailsLastRouteIdLabel,
          volumeRowDetailsLastRouteIdValue, volumeRowDetailsLayout, volumeRowDetailsOrderNumberLabel,
          volumeRowDetailsOrderNumberValue, volumeRowDetailsPhoneLabel,
          volumeRowDetailsPickupWindowLabel, volumeRowDetailsPickupWindowValue,
          volumeRowDetailsReceiptStatusLabel, volumeRowDetailsReceiptStatusValue,
          volumeRowDetailsStatusLabel, volumeRowDetailsStatusValue, volumeRowDetailsTypeLabel,
          volumeRowDetailsTypeValue, volumeRowExpandableLayout, volumeRowId, volumeRowItemsLayout,
          volumeRowPartnerCancelIndicator, volumeRowPartnerCheckIndicator, volumeRowPartnerLabel,
          volumeRowPartnerOccurrenceIndicator, volumeRowPartnerValue, volumeRowSequence,
          volumeRowSize, volumeRowSizeIndicator, volumeRowTabLayout);
    }
    // Reached only through a break above. getResourceName turns the numeric id back into its
    // package:type/entry form, so the message names the view. For example, a layout without
    // volumeRowTabLayout passes every earlier check, breaks with id set to
    // R.id.volumeRowTabLayout, and yields a message ending in id/volumeRowTabLayout. If the id has
    // no resource name, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull return true on every path that
    // returns. The same exception propagates out of both inflate overloads, so callers that must
    // cope with a layout lacking these views have to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
