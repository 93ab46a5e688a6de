/*
 * Binds the activity_route_current_item layout, whose root is a RelativeLayout, to a holder
 * exposing five TextViews and one LinearLayout. inflate builds the tree and passes it to bind,
 * which can also wrap an already inflated view. bind finds each child by id in a fixed order,
 * returns the holder once all six are present, and otherwise throws a NullPointerException naming
 * the first missing id.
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

public final class ActivityRouteCurrentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ulDistance;

  @NonNull
  public final TextView ulJobsCount;

  @NonNull
  public final TextView ulTrackId;

  @NonNull
  public final LinearLayout ulTrackItem;

  @NonNull
  public final TextView ulTrackNeighborhood;

  @NonNull
  public final TextView ulTrackResume;

  private ActivityRouteCurrentItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ulDistance, @NonNull TextView ulJobsCount, @NonNull TextView ulTrackId,
      @NonNull LinearLayout ulTrackItem, @NonNull TextView ulTrackNeighborhood,
      @NonNull TextView ulTrackResume) {
    this.rootView = rootView;
    this.ulDistance = ulDistance;
    this.ulJobsCount = ulJobsCount;
    this.ulTrackId = ulTrackId;
    this.ulTrackItem = ulTrackItem;
    this.ulTrackNeighborhood = ulTrackNeighborhood;
    this.ulTrackResume = ulTrackResume;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRouteCurrentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a container and
    // the caller must place it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouteCurrentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind gets the layout root rather than parent. It is
    // added to parent only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_route_current_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRouteCurrentItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup stores its id and breaks out of this block to the throw below. For
    // example, if both ulTrackId and ulTrackResume are missing, only ulTrackId is named, because
    // it is checked earlier.
    missingId: {
      TextView ulDistance = ViewBindings.findChildViewById(rootView, R.id.ul_distance);
      if (ulDistance == null) {
        id = R.id.ul_distance;
        break missingId;
      }
      TextView ulJobsCount = ViewBindings.findChildViewById(rootView, R.id.ul_jobs_count);
      if (ulJobsCount == null) {
        id = R.id.ul_jobs_count;
        break missingId;
      }
      TextView ulTrackId = ViewBindings.findChildViewById(rootView, R.id.ul_track_id);
      if (ulTrackId == null) {
        id = R.id.ul_track_id;
        break missingId;
      }
      LinearLayout ulTrackItem = ViewBindings.findChildViewById(rootView, R.id.ul_track_item);
      if (ulTrackItem == null) {
        id = R.id.ul_track_item;
        break missingId;
      }
      TextView ulTrackNeighborhood = ViewBindings.findChildViewById(rootView, R.id.ul_track_neighborhood);
      if (ulTrackNeighborhood == null) {
        id = R.id.ul_track_neighborhood;
        break missingId;
      }
      TextView ulTrackResume = ViewBindings.findChildViewById(rootView, R.id.ul_track_resume);
      if (ulTrackResume == null) {
        id = R.id.ul_track_resume;
        break missingId;
      }
      // The cast needs the layout root to be a RelativeLayout, or this line throws
      // ClassCastException.
      return new ActivityRouteCurrentItemBinding((RelativeLayout) rootView, ulDistance, ulJobsCount,
          ulTrackId, ulTrackItem, ulTrackNeighborhood, ulTrackResume);
    }
    // getResourceName turns the recorded id into its package:type/name form, which is appended to
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
