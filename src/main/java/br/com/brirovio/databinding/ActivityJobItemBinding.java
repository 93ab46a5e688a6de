/*
 * Binds the activity_job_item layout to final fields on one object: a RelativeLayout root holding
 * five TextViews and the LinearLayout ul_track_item. The inflate overloads create the tree and
 * pass its root to bind. bind checks ids in a fixed order and either returns a complete binding or
 * throws NullPointerException naming the first id it could not find.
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

public final class ActivityJobItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ulJobAmount;

  @NonNull
  public final TextView ulJobDate;

  @NonNull
  public final TextView ulJobDistance;

  @NonNull
  public final TextView ulJobId;

  @NonNull
  public final TextView ulJobType;

  @NonNull
  public final LinearLayout ulTrackItem;

  /**
   * Reachable only from bind, so every argument is already checked non-null. Five of the six views
   * are TextViews, so argument order alone keeps ulJobAmount, ulJobDate and the others on the
   * right views.
   */
  private ActivityJobItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView ulJobAmount,
      @NonNull TextView ulJobDate, @NonNull TextView ulJobDistance, @NonNull TextView ulJobId,
      @NonNull TextView ulJobType, @NonNull LinearLayout ulTrackItem) {
    this.rootView = rootView;
    this.ulJobAmount = ulJobAmount;
    this.ulJobDate = ulJobDate;
    this.ulJobDistance = ulJobDistance;
    this.ulJobId = ulJobId;
    this.ulJobType = ulJobType;
    this.ulTrackItem = ulTrackItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws NullPointerException at addView; a false value
   * returns the root detached for the caller to add.
   */
  @NonNull
  public static ActivityJobItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the root and not the parent.
    View root = inflater.inflate(R.layout.activity_job_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run ul_job_amount, date, distance, id, type, then ul_track_item. If ul_job_date
   * and ul_track_item were both missing, id would hold ul_job_date at the break, and that name
   * would appear in the exception.
   */
  @NonNull
  public static ActivityJobItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ul_job_amount;
      TextView ulJobAmount = ViewBindings.findChildViewById(rootView, id);
      if (ulJobAmount == null) {
        break missingId;
      }

      id = R.id.ul_job_date;
      TextView ulJobDate = ViewBindings.findChildViewById(rootView, id);
      if (ulJobDate == null) {
        break missingId;
      }

      id = R.id.ul_job_distance;
      TextView ulJobDistance = ViewBindings.findChildViewById(rootView, id);
      if (ulJobDistance == null) {
        break missingId;
      }

      id = R.id.ul_job_id;
      TextView ulJobId = ViewBindings.findChildViewById(rootView, id);
      if (ulJobId == null) {
        break missingId;
      }

      id = R.id.ul_job_type;
      TextView ulJobType = ViewBindings.findChildViewById(rootView, id);
      if (ulJobType == null) {
        break missingId;
      }

      id = R.id.ul_track_item;
      LinearLayout ulTrackItem = ViewBindings.findChildViewById(rootView, id);
      if (ulTrackItem == null) {
        break missingId;
      }

      // The inflated root must be a RelativeLayout or this cast throws ClassCastException.
      return new ActivityJobItemBinding((RelativeLayout) rootView, ulJobAmount, ulJobDate,
          ulJobDistance, ulJobId, ulJobType, ulTrackItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
