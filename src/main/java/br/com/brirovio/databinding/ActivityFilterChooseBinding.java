/*
 * Wraps an inflated activity_filter_choose tree and exposes its views as final fields. Either
 * inflate overload creates the tree and hands it to bind, or a caller can pass an existing root to
 * bind directly. bind looks up each child ID in a fixed order and builds the binding only when all
 * nine are found; otherwise it throws, naming the first missing ID. getRoot returns the
 * LinearLayout that bind cast from the given view.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.RangeSlider;

import br.com.brirovio.R;

/**
 * Binds activity_filter_choose. Every listed view is required and fixed at construction.
 */
public final class ActivityFilterChooseBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout, and is what getRoot returns; being
   * private, callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btFilter;

  @NonNull
  public final SwitchCompat filterSwitch;

  @NonNull
  public final LinearLayout layoutSeekbar;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RangeSlider rangeSeekbar;

  @NonNull
  public final TextView textMax;

  @NonNull
  public final TextView textMin;

  @NonNull
  public final TextView textSelectedRegions;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which calls this only after every argument was
   * found.
   */
  private ActivityFilterChooseBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btFilter, @NonNull SwitchCompat filterSwitch,
      @NonNull LinearLayout layoutSeekbar, @NonNull ProgressBar progress,
      @NonNull RangeSlider rangeSeekbar, @NonNull TextView textMax, @NonNull TextView textMin,
      @NonNull TextView textSelectedRegions, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btFilter = btFilter;
    this.filterSwitch = filterSwitch;
    this.layoutSeekbar = layoutSeekbar;
    this.progress = progress;
    this.rangeSeekbar = rangeSeekbar;
    this.textMax = textMax;
    this.textMin = textMin;
    this.textSelectedRegions = textSelectedRegions;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attach is
    // always false here; attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.activity_filter_choose, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so bind sees the same tree either way.
    return bind(root);
  }

  @NonNull
  public static ActivityFilterChooseBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, so after a break it still holds the ID that was not
    // found.
    int id;
    // Labeled block used as a forward jump: any failed lookup breaks past the return to the error
    // path below, and the block can only be left normally through that return.
    missingId: {
      id = R.id.btFilter;
      MaterialButton btFilter = ViewBindings.findChildViewById(rootView, id);
      if (btFilter == null) {
        break missingId;
      }

      id = R.id.filterSwitch;
      SwitchCompat filterSwitch = ViewBindings.findChildViewById(rootView, id);
      if (filterSwitch == null) {
        break missingId;
      }

      id = R.id.layoutSeekbar;
      LinearLayout layoutSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeekbar == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rangeSeekbar;
      RangeSlider rangeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekbar == null) {
        break missingId;
      }

      id = R.id.textMax;
      TextView textMax = ViewBindings.findChildViewById(rootView, id);
      if (textMax == null) {
        break missingId;
      }

      id = R.id.textMin;
      TextView textMin = ViewBindings.findChildViewById(rootView, id);
      if (textMin == null) {
        break missingId;
      }

      id = R.id.textSelectedRegions;
      TextView textSelectedRegions = ViewBindings.findChildViewById(rootView, id);
      if (textSelectedRegions == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, and this is checked
      // only after all nine children were found.
      return new ActivityFilterChooseBinding((LinearLayout) rootView, btFilter, filterSwitch,
          layoutSeekbar, progress, rangeSeekbar, textMax, textMin, textSelectedRegions, toolbar);
    }
    // getResourceName yields a package:type/entry string, so a missing toolbar gives a message
    // ending in ":id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
