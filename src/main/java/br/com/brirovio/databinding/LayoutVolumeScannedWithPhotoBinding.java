/*
 * Inflates or wraps the scanned-with-photo volume layout and exposes its LinearLayout root, a
 * delete image, an image view and a text view as typed, final fields. Both inflate overloads
 * inflate the layout and call bind, which finds the three children by ID in order. bind builds the
 * binding only when every child is found; otherwise it throws naming the first missing one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

public final class LayoutVolumeScannedWithPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView deleteButton;

  @NonNull
  public final ImageView hasImageView;

  @NonNull
  public final AppCompatTextView identicationText;

  private LayoutVolumeScannedWithPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView deleteButton, @NonNull ImageView hasImageView,
      @NonNull AppCompatTextView identicationText) {
    this.rootView = rootView;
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
  public static LayoutVolumeScannedWithPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVolumeScannedWithPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root matching layout params, and false leaves attaching to the
    // check below, which throws when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_volume_scanned_with_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVolumeScannedWithPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // deleteButton is checked first, then hasImageView, then identicationText; if the first two
    // are missing, only deleteButton is named.
    missingId: {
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
      return new LayoutVolumeScannedWithPhotoBinding((LinearLayout) rootView, deleteButton,
          hasImageView, identicationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
