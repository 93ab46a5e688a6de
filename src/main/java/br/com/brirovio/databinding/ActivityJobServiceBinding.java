/*
 * Binds the activity_job_service layout, a RelativeLayout root with six TextViews, to final fields
 * so callers can set text on them directly. Both inflate overloads end in bind, which searches for
 * the six ids in declared order and calls the private constructor only after every search
 * succeeds. The first absent id stops the search and is reported by resource name in a
 * NullPointerException.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

public final class ActivityJobServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ulTrackDetailItemBurden;

  @NonNull
  public final TextView ulTrackDetailItemCity;

  @NonNull
  public final TextView ulTrackDetailItemClient;

  @NonNull
  public final TextView ulTrackDetailItemDistance;

  @NonNull
  public final TextView ulTrackDetailItemId;

  @NonNull
  public final TextView ulTrackDetailItemStop;

  /**
   * All six views share the TextView type, so the compiler cannot catch a swapped argument; the
   * order here must match the order bind passes them in.
   */
  private ActivityJobServiceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ulTrackDetailItemBurden, @NonNull TextView ulTrackDetailItemCity,
      @NonNull TextView ulTrackDetailItemClient, @NonNull TextView ulTrackDetailItemDistance,
      @NonNull TextView ulTrackDetailItemId, @NonNull TextView ulTrackDetailItemStop) {
    this.rootView = rootView;
    this.ulTrackDetailItemBurden = ulTrackDetailItemBurden;
    this.ulTrackDetailItemCity = ulTrackDetailItemCity;
    this.ulTrackDetailItemClient = ulTrackDetailItemClient;
    this.ulTrackDetailItemDistance = ulTrackDetailItemDistance;
    this.ulTrackDetailItemId = ulTrackDetailItemId;
    this.ulTrackDetailItemStop = ulTrackDetailItemStop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root has no container layout params and is not placed
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is this layout's root, which is what bind needs; a
    // true attachToParent requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_job_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is stored before its lookup, so the value left in id after a break is exactly the one
   * that failed. With only ul_track_detail_item_city absent, the burden lookup succeeds, id then
   * becomes the city id, and that id's name is what the thrown message shows.
   */
  @NonNull
  public static ActivityJobServiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ul_track_detail_item_burden;
      TextView ulTrackDetailItemBurden = ViewBindings.findChildViewById(rootView, id);
      if (ulTrackDetailItemBurden == null) {
        break missingId;
      }

      id = R.id.ul_track_detail_item_city;
      TextView ulTrackDetailItemCity = ViewBindings.findChildViewById(rootView, id);
      if (ulTrackDetailItemCity == null) {
        break missingId;
      }

      id = R.id.ul_track_detail_item_client;
      TextView ulTrackDetailItemClient = ViewBindings.findChildViewById(rootView, id);
      if (ulTrackDetailItemClient == null) {
        break missingId;
      }

      id = R.id.ul_track_detail_item_distance;
      TextView ulTrackDetailItemDistance = ViewBindings.findChildViewById(rootView, id);
      if (ulTrackDetailItemDistance == null) {
        break missingId;
      }

      id = R.id.ul_track_detail_item_id;
      TextView ulTrackDetailItemId = ViewBindings.findChildViewById(rootView, id);
      if (ulTrackDetailItemId == null) {
        break missingId;
      }

      id = R.id.ul_track_detail_item_stop;
      TextView ulTrackDetailItemStop = ViewBindings.findChildViewById(rootView, id);
      if (ulTrackDetailItemStop == null) {
        break missingId;
      }

      // Runs only when all six lookups returned views; the root must be a RelativeLayout for this
      // cast to succeed.
      return new ActivityJobServiceBinding((RelativeLayout) rootView, ulTrackDetailItemBurden,
          ulTrackDetailItemCity, ulTrackDetailItemClient, ulTrackDetailItemDistance,
          ulTrackDetailItemId, ulTrackDetailItemStop);
    }
    // getResourceName converts the numeric id into a readable name before the exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
