/*
 * Holds typed references to the five required child views of the activity_payout_item layout and
 * to its RelativeLayout root. The inflate overloads produce the root and pass it to bind. bind
 * checks each child in order and either builds the binding or throws a NullPointerException naming
 * the first absent child.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

public final class ActivityPayoutItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ulPayoutAmount;

  @NonNull
  public final TextView ulPayoutDate;

  @NonNull
  public final TextView ulPayoutId;

  @NonNull
  public final TextView ulPayoutJobs;

  @NonNull
  public final LinearLayout ulTrackItem;

  /**
   * Private, so instances exist only through bind, after all five views were found.
   */
  private ActivityPayoutItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ulPayoutAmount, @NonNull TextView ulPayoutDate, @NonNull TextView ulPayoutId,
      @NonNull TextView ulPayoutJobs, @NonNull LinearLayout ulTrackItem) {
    this.rootView = rootView;
    this.ulPayoutAmount = ulPayoutAmount;
    this.ulPayoutDate = ulPayoutDate;
    this.ulPayoutId = ulPayoutId;
    this.ulPayoutJobs = ulPayoutJobs;
    this.ulTrackItem = ulTrackItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the inflater returns the new root rather than parent. A true
    // attachToParent then adds the root below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_payout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayoutItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Ids use underscores while fields are camel case, so an absent ul_payout_date is reported
      // as <package>:id/ul_payout_date, not by the field name ulPayoutDate.
      id = R.id.ul_payout_amount;
      TextView ulPayoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (ulPayoutAmount == null) {
        break missingId;
      }

      id = R.id.ul_payout_date;
      TextView ulPayoutDate = ViewBindings.findChildViewById(rootView, id);
      if (ulPayoutDate == null) {
        break missingId;
      }

      id = R.id.ul_payout_id;
      TextView ulPayoutId = ViewBindings.findChildViewById(rootView, id);
      if (ulPayoutId == null) {
        break missingId;
      }

      id = R.id.ul_payout_jobs;
      TextView ulPayoutJobs = ViewBindings.findChildViewById(rootView, id);
      if (ulPayoutJobs == null) {
        break missingId;
      }

      id = R.id.ul_track_item;
      LinearLayout ulTrackItem = ViewBindings.findChildViewById(rootView, id);
      if (ulTrackItem == null) {
        break missingId;
      }

      // Runs only when all five lookups succeeded; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ActivityPayoutItemBinding((RelativeLayout) rootView, ulPayoutAmount, ulPayoutDate,
          ulPayoutId, ulPayoutJobs, ulTrackItem);
    }
    // Resolves the id left by the failed lookup to its resource name; an id unknown to these
    // resources makes this call throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
