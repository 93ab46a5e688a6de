/*
 * Inflates or wraps the associate label layout that has a button, exposing its LinearLayout root,
 * a MaterialButton and a RelativeLayout as typed, final fields. Both inflate overloads inflate the
 * layout and call bind, which finds each child by ID before building the binding. If either child
 * is missing, bind throws a NullPointerException naming the first one it could not find.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

import com.google.android.material.button.MaterialButton;

public final class LayoutVolumeAssociateLabelWithButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton associateButton;

  @NonNull
  public final RelativeLayout backgroundLayout;

  private LayoutVolumeAssociateLabelWithButtonBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton associateButton, @NonNull RelativeLayout backgroundLayout) {
    this.rootView = rootView;
    this.associateButton = associateButton;
    this.backgroundLayout = backgroundLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVolumeAssociateLabelWithButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVolumeAssociateLabelWithButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params suited to it; false leaves attaching to the
    // check below, which throws when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_volume_associate_label_with_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVolumeAssociateLabelWithButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // associateButton is checked before backgroundLayout, so if both are missing the error names
    // associateButton.
    missingId: {
      id = R.id.associateButton;
      MaterialButton associateButton = ViewBindings.findChildViewById(rootView, id);
      if (associateButton == null) {
        break missingId;
      }

      id = R.id.backgroundLayout;
      RelativeLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when both
      // children were found.
      return new LayoutVolumeAssociateLabelWithButtonBinding((LinearLayout) rootView,
          associateButton, backgroundLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
