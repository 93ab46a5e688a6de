/*
 * Binds the three TextViews of the volume row layout, named for a title, a value and a state.
 * inflate builds R.layout.item_volume_row_job and passes the root to bind. bind finds the three
 * children in order and either builds the binding or throws, naming the first missing id. The root
 * must be a ConstraintLayout, since bind casts it.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

public final class ItemVolumeRowJobBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView volumeRowItemState;

  @NonNull
  public final TextView volumeRowItemTitle;

  @NonNull
  public final TextView volumeRowItemValue;

  /**
   * All three parameters are TextViews, so only the argument order in bind keeps state, title and
   * value apart.
   */
  private ItemVolumeRowJobBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView volumeRowItemState, @NonNull TextView volumeRowItemTitle,
      @NonNull TextView volumeRowItemValue) {
    this.rootView = rootView;
    this.volumeRowItemState = volumeRowItemState;
    this.volumeRowItemTitle = volumeRowItemTitle;
    this.volumeRowItemValue = volumeRowItemValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVolumeRowJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater gets the parent with attachToRoot false, so the parent only supplies layout
   * params; addView attaches later when asked, so a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static ItemVolumeRowJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_volume_row_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVolumeRowJobBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from this block skips the return and lands on the throw. For example, if
    // volumeRowItemState and volumeRowItemTitle exist but volumeRowItemValue does not, id is
    // R.id.volumeRowItemValue when the break runs.
    missingId: {
      id = R.id.volumeRowItemState;
      TextView volumeRowItemState = ViewBindings.findChildViewById(rootView, id);
      if (volumeRowItemState == null) {
        break missingId;
      }

      id = R.id.volumeRowItemTitle;
      TextView volumeRowItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (volumeRowItemTitle == null) {
        break missingId;
      }

      id = R.id.volumeRowItemValue;
      TextView volumeRowItemValue = ViewBindings.findChildViewById(rootView, id);
      if (volumeRowItemValue == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view.
      return new ItemVolumeRowJobBinding((ConstraintLayout) rootView, volumeRowItemState,
          volumeRowItemTitle, volumeRowItemValue);
    }
    // getResourceName turns the failed id into its resource name; only the first missing view is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
