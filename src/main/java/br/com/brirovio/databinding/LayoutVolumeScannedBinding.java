/*
 * Inflates or wraps the scanned volume layout and exposes its LinearLayout root, a
 * ConstraintLayout background, a delete image, an image view and a text view as typed, final
 * fields. Both inflate overloads inflate the layout and call bind, which finds the four children
 * by ID in a fixed order and builds the binding only when all exist. A missing child makes bind
 * throw a NullPointerException with that child's resource name.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

public final class LayoutVolumeScannedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout backgroundLayout;

  /**
   * Declared as AppCompatImageView, so the view with this ID must be that class or a subclass, or
   * the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView deleteButton;

  @NonNull
  public final ImageView hasImageView;

  @NonNull
  public final AppCompatTextView identicationText;

  private LayoutVolumeScannedBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout backgroundLayout, @NonNull AppCompatImageView deleteButton,
      @NonNull ImageView hasImageView, @NonNull AppCompatTextView identicationText) {
    this.rootView = rootView;
    this.backgroundLayout = backgroundLayout;
    this.deleteButton = deleteButton;
    this.hasImageView = hasImageView;
    this.identicationText = identicationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVolumeScannedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVolumeScannedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root matching layout params; false defers attaching to the check
    // below, which throws when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_volume_scanned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVolumeScannedBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Lookups run backgroundLayout, deleteButton, hasImageView, identicationText; with
    // deleteButton and identicationText both missing, deleteButton is the one reported.
    missingId: {
      id = R.id.backgroundLayout;
      ConstraintLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      AppCompatImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.hasImageView;
      ImageView hasImageView = ViewBindings.findChildViewById(rootView, id);
      if (hasImageView == null) {
        break missingId;
      }

      id = R.id.identicationText;
      AppCompatTextView identicationText = ViewBindings.findChildViewById(rootView, id);
      if (identicationText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LayoutVolumeScannedBinding((LinearLayout) rootView, backgroundLayout, deleteButton,
          hasImageView, identicationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
