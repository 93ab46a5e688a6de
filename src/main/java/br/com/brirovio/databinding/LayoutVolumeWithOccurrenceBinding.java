/*
 * Gives typed access to the views of the layout_volume_with_occurrence layout: a LinearLayout root
 * holding a background ConstraintLayout, an image view, a text view and an image-view undo
 * control. Callers either inflate the layout through one of the two inflate overloads or pass an
 * existing view to bind. Both routes end in bind, which looks up each required child by id and
 * builds the binding only when all four are found. The fields are final and set once in the
 * private constructor, so a binding refers to the views of a single inflated tree.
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

public final class LayoutVolumeWithOccurrenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout backgroundLayout;

  @NonNull
  public final ImageView hasImageView;

  @NonNull
  public final AppCompatTextView identicationText;

  @NonNull
  public final AppCompatImageView undoButton;

  private LayoutVolumeWithOccurrenceBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout backgroundLayout, @NonNull ImageView hasImageView,
      @NonNull AppCompatTextView identicationText, @NonNull AppCompatImageView undoButton) {
    this.rootView = rootView;
    this.backgroundLayout = backgroundLayout;
    this.hasImageView = hasImageView;
    this.identicationText = identicationText;
    this.undoButton = undoButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVolumeWithOccurrenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVolumeWithOccurrenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout parameters, and it
    // returns the inflated root rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.layout_volume_with_occurrence, parent, false);
    // Attaching is done here by hand, so when attachToParent is true parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVolumeWithOccurrenceBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still holding that view's id. Lookups
    // run in field order, so only the first absent view is reported.
    missingId: {
      id = R.id.backgroundLayout;
      ConstraintLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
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

      id = R.id.undoButton;
      AppCompatImageView undoButton = ViewBindings.findChildViewById(rootView, id);
      if (undoButton == null) {
        break missingId;
      }

      // This cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new LayoutVolumeWithOccurrenceBinding((LinearLayout) rootView, backgroundLayout,
          hasImageView, identicationText, undoButton);
    }
    // Reached only after a break. For example, if hasImageView is absent, id is R.id.hasImageView
    // and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
