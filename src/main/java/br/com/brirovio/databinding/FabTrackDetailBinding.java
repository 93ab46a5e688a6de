/*
 * Binds the fab_track_detail layout to typed fields. inflate builds the view tree from the layout
 * and passes its root to bind, and bind can also be used on a tree built elsewhere. bind looks up
 * five required children by id and hands them, with the root, to the private constructor. The
 * fields are final and set once, so callers read the views straight from them.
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

public final class FabTrackDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton ulTrackDetailAccepted;

  @NonNull
  public final FloatingActionButton ulTrackDetailAction;

  @NonNull
  public final LinearLayout ulTrackDetailLlAccepted;

  @NonNull
  public final LinearLayout ulTrackDetailLlRefused;

  @NonNull
  public final FloatingActionButton ulTrackDetailRefused;

  private FabTrackDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton ulTrackDetailAccepted,
      @NonNull FloatingActionButton ulTrackDetailAction,
      @NonNull LinearLayout ulTrackDetailLlAccepted, @NonNull LinearLayout ulTrackDetailLlRefused,
      @NonNull FloatingActionButton ulTrackDetailRefused) {
    this.rootView = rootView;
    this.ulTrackDetailAccepted = ulTrackDetailAccepted;
    this.ulTrackDetailAction = ulTrackDetailAction;
    this.ulTrackDetailLlAccepted = ulTrackDetailLlAccepted;
    this.ulTrackDetailLlRefused = ulTrackDetailLlRefused;
    this.ulTrackDetailRefused = ulTrackDetailRefused;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FabTrackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without layout params from a parent and stays
    // detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FabTrackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below; passing
    // parent still lets the inflater build layout params for the root. If attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fab_track_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FabTrackDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ul_track_detail_accepted;
      // Lookups run in declaration order and stop at the first view not found, so only that one is
      // reported.
      FloatingActionButton ulTrackDetailAccepted = ViewBindings.findChildViewById(rootView, id);
      if (ulTrackDetailAccepted == null) {
        break missingId;
      }

      id = R.id.ul_track_detail_action;
      FloatingActionButton ulTrackDetailAction = ViewBindings.findChildViewById(rootView, id);
      if (ulTrackDetailAction == null) {
        break missingId;
      }

      id = R.id.ul_track_detail_ll_accepted;
      LinearLayout ulTrackDetailLlAccepted = ViewBindings.findChildViewById(rootView, id);
      if (ulTrackDetailLlAccepted == null) {
        break missingId;
      }

      id = R.id.ul_track_detail_ll_refused;
      LinearLayout ulTrackDetailLlRefused = ViewBindings.findChildViewById(rootView, id);
      if (ulTrackDetailLlRefused == null) {
        break missingId;
      }

      id = R.id.ul_track_detail_refused;
      FloatingActionButton ulTrackDetailRefused = ViewBindings.findChildViewById(rootView, id);
      if (ulTrackDetailRefused == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; a root that is not a FrameLayout fails here
      // with a ClassCastException.
      return new FabTrackDetailBinding((FrameLayout) rootView, ulTrackDetailAccepted,
          ulTrackDetailAction, ulTrackDetailLlAccepted, ulTrackDetailLlRefused,
          ulTrackDetailRefused);
    }
    // Example: if ul_track_detail_action is absent, id still holds R.id.ul_track_detail_action,
    // and the message ends with its full name in the form package:id/ul_track_detail_action.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
