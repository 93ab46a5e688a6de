/*
 * Binds the views of the activity_history_detail layout to final fields on one object. There are
 * eleven: a back ImageButton, two LinearLayouts, the ListView of items and seven TextViews. Either
 * inflate overload builds the tree from that layout and passes its RelativeLayout root to bind.
 * bind looks the views up in a fixed order and constructs the binding only when every one is
 * present; otherwise it throws, naming the first absent id.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

public final class ActivityHistoryDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ulBack;

  @NonNull
  public final LinearLayout ulHeader;

  @NonNull
  public final TextView ulHistDetailDateStart;

  @NonNull
  public final TextView ulHistDetailDistance;

  @NonNull
  public final ListView ulHistDetailItems;

  @NonNull
  public final TextView ulHistDetailPrice;

  @NonNull
  public final TextView ulHistDetailQtdDelivery;

  @NonNull
  public final TextView ulHistDetailQtdPickup;

  @NonNull
  public final LinearLayout ulHistDetailResume;

  @NonNull
  public final TextView ulHistDetailTime;

  @NonNull
  public final TextView ulHistDetailTitle;

  /**
   * Private, so bind is the only creator, and each argument arrives non-null in the order bind's
   * lookups produce them. Seven arguments share the TextView type, so a reordering would compile
   * yet swap texts.
   */
  private ActivityHistoryDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton ulBack,
      @NonNull LinearLayout ulHeader, @NonNull TextView ulHistDetailDateStart,
      @NonNull TextView ulHistDetailDistance, @NonNull ListView ulHistDetailItems,
      @NonNull TextView ulHistDetailPrice, @NonNull TextView ulHistDetailQtdDelivery,
      @NonNull TextView ulHistDetailQtdPickup, @NonNull LinearLayout ulHistDetailResume,
      @NonNull TextView ulHistDetailTime, @NonNull TextView ulHistDetailTitle) {
    this.rootView = rootView;
    this.ulBack = ulBack;
    this.ulHeader = ulHeader;
    this.ulHistDetailDateStart = ulHistDetailDateStart;
    this.ulHistDetailDistance = ulHistDetailDistance;
    this.ulHistDetailItems = ulHistDetailItems;
    this.ulHistDetailPrice = ulHistDetailPrice;
    this.ulHistDetailQtdDelivery = ulHistDetailQtdDelivery;
    this.ulHistDetailQtdPickup = ulHistDetailQtdPickup;
    this.ulHistDetailResume = ulHistDetailResume;
    this.ulHistDetailTime = ulHistDetailTime;
    this.ulHistDetailTitle = ulHistDetailTitle;
  }

  /**
   * Exposes the root with its concrete RelativeLayout type, the view to set as content or add to a
   * container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is returned detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given, so the parent only shapes the root's layout
    // params. The inflater then returns the root itself, which bind expects.
    View root = inflater.inflate(R.layout.activity_history_detail, parent, false);
    // When attachToParent is true the parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: each id is assigned before its lookup, so on the first null result the labelled
   * break leaves id pointing at that view. With ul_header and ul_hist_detail_title both missing,
   * ul_header is checked first and is the one reported.
   */
  @NonNull
  public static ActivityHistoryDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ul_back;
      ImageButton ulBack = ViewBindings.findChildViewById(rootView, id);
      if (ulBack == null) {
        break missingId;
      }

      id = R.id.ul_header;
      LinearLayout ulHeader = ViewBindings.findChildViewById(rootView, id);
      if (ulHeader == null) {
        break missingId;
      }

      id = R.id.ul_hist_detail_date_start;
      TextView ulHistDetailDateStart = ViewBindings.findChildViewById(rootView, id);
      if (ulHistDetailDateStart == null) {
        break missingId;
      }

      id = R.id.ul_hist_detail_distance;
      TextView ulHistDetailDistance = ViewBindings.findChildViewById(rootView, id);
      if (ulHistDetailDistance == null) {
        break missingId;
      }

      id = R.id.ul_hist_detail_items;
      // A view found under this id that is not a ListView throws ClassCastException at this
      // assignment rather than taking the null break.
      ListView ulHistDetailItems = ViewBindings.findChildViewById(rootView, id);
      if (ulHistDetailItems == null) {
        break missingId;
      }

      id = R.id.ul_hist_detail_price;
      TextView ulHistDetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (ulHistDetailPrice == null) {
        break missingId;
      }

      id = R.id.ul_hist_detail_qtd_delivery;
      TextView ulHistDetailQtdDelivery = ViewBindings.findChildViewById(rootView, id);
      if (ulHistDetailQtdDelivery == null) {
        break missingId;
      }

      id = R.id.ul_hist_detail_qtd_pickup;
      TextView ulHistDetailQtdPickup = ViewBindings.findChildViewById(rootView, id);
      if (ulHistDetailQtdPickup == null) {
        break missingId;
      }

      id = R.id.ul_hist_detail_resume;
      LinearLayout ulHistDetailResume = ViewBindings.findChildViewById(rootView, id);
      if (ulHistDetailResume == null) {
        break missingId;
      }

      id = R.id.ul_hist_detail_time;
      TextView ulHistDetailTime = ViewBindings.findChildViewById(rootView, id);
      if (ulHistDetailTime == null) {
        break missingId;
      }

      id = R.id.ul_hist_detail_title;
      TextView ulHistDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (ulHistDetailTitle == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout for this cast, and the cast runs only after all
      // eleven lookups succeeded.
      return new ActivityHistoryDetailBinding((RelativeLayout) rootView, ulBack, ulHeader,
          ulHistDetailDateStart, ulHistDetailDistance, ulHistDetailItems, ulHistDetailPrice,
          ulHistDetailQtdDelivery, ulHistDetailQtdPickup, ulHistDetailResume, ulHistDetailTime,
          ulHistDetailTitle);
    }
    // Resolves the failed id to its resource name for the message before throwing
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
