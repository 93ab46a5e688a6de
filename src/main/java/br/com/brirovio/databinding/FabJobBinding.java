/*
 * Binds the fab_job layout: a FrameLayout root holding three FloatingActionButton views and two
 * LinearLayout views, all located by id. Either inflate overload creates the tree and forwards its
 * root to bind, which checks each child in turn and builds the instance only when none is null.
 * All fields are final, so binding a different tree needs a new call to bind rather than changes
 * to this instance.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabJobBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * ulJobFinish and ulJobOccurrence are buttons, while ulJobLlFinish and ulJobLlOccurrence are
   * separate LinearLayout views with their own ids; bind does not link their visibility or clicks.
   */
  @NonNull
  public final FloatingActionButton ulJobFinish;

  @NonNull
  public final LinearLayout ulJobLlFinish;

  @NonNull
  public final LinearLayout ulJobLlOccurrence;

  @NonNull
  public final FloatingActionButton ulJobOccurrence;

  @NonNull
  public final FloatingActionButton ulTrackDetailAction;

  private FabJobBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton ulJobFinish, @NonNull LinearLayout ulJobLlFinish,
      @NonNull LinearLayout ulJobLlOccurrence, @NonNull FloatingActionButton ulJobOccurrence,
      @NonNull FloatingActionButton ulTrackDetailAction) {
    this.rootView = rootView;
    this.ulJobFinish = ulJobFinish;
    this.ulJobLlFinish = ulJobLlFinish;
    this.ulJobLlOccurrence = ulJobLlOccurrence;
    this.ulJobOccurrence = ulJobOccurrence;
    this.ulTrackDetailAction = ulTrackDetailAction;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FabJobBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): with no parent, the FrameLayout's layout_
    // attributes are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FabJobBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the FrameLayout itself; attaching
    // happens below with addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fab_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FabJobBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ul_job_finish;
      FloatingActionButton ulJobFinish = ViewBindings.findChildViewById(rootView, id);
      if (ulJobFinish == null) {
        break missingId;
      }

      id = R.id.ul_job_ll_finish;
      LinearLayout ulJobLlFinish = ViewBindings.findChildViewById(rootView, id);
      if (ulJobLlFinish == null) {
        break missingId;
      }

      id = R.id.ul_job_ll_occurrence;
      LinearLayout ulJobLlOccurrence = ViewBindings.findChildViewById(rootView, id);
      if (ulJobLlOccurrence == null) {
        break missingId;
      }

      id = R.id.ul_job_occurrence;
      FloatingActionButton ulJobOccurrence = ViewBindings.findChildViewById(rootView, id);
      if (ulJobOccurrence == null) {
        break missingId;
      }

      // ul_track_detail_action is checked last, so it is reported only when the other four ids are
      // all present.
      id = R.id.ul_track_detail_action;
      FloatingActionButton ulTrackDetailAction = ViewBindings.findChildViewById(rootView, id);
      if (ulTrackDetailAction == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed; getRoot later returns it with
      // that type.
      return new FabJobBinding((FrameLayout) rootView, ulJobFinish, ulJobLlFinish, ulJobLlOccurrence,
          ulJobOccurrence, ulTrackDetailAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
