/*
 * Gives typed access to the views of the layout_did_something_wrong_happen layout: a LinearLayout
 * with id didSomethingWrongHappenCloseButton, one ImageView and two TextViews, under a
 * ConstraintLayout root. Every route to an instance goes through bind, which looks up all four ids
 * and throws naming the first absent one. A returned binding therefore has every field filled, and
 * the fields are final.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

/**
 * Implements ViewBinding, so getRoot exposes the ConstraintLayout root to callers that only know
 * the interface.
 */
public final class LayoutDidSomethingWrongHappenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as LinearLayout; a view of another class under this id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout didSomethingWrongHappenCloseButton;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  /**
   * Private, so instances exist only after bind's null checks.
   */
  private LayoutDidSomethingWrongHappenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout didSomethingWrongHappenCloseButton, @NonNull ImageView imageView10,
      @NonNull TextView textView21, @NonNull TextView textView22) {
    this.rootView = rootView;
    this.didSomethingWrongHappenCloseButton = didSomethingWrongHappenCloseButton;
    this.imageView10 = imageView10;
    this.textView21 = textView21;
    this.textView22 = textView22;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDidSomethingWrongHappenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDidSomethingWrongHappenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The return value is then the layout root, not parent,
    // and bind can cast it.
    View root = inflater.inflate(R.layout.layout_did_something_wrong_happen, parent, false);
    // attachToParent true with a null parent would fail at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDidSomethingWrongHappenBinding bind(@NonNull View rootView) {
    // Keeps the id that was last searched so the failure message can name it.
    int id;
    // Breaks out at the first null. Later ids in the order close button, image, textView21,
    // textView22 are not checked.
    missingId: {
      id = R.id.didSomethingWrongHappenCloseButton;
      LinearLayout didSomethingWrongHappenCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (didSomethingWrongHappenCloseButton == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws.
      return new LayoutDidSomethingWrongHappenBinding((ConstraintLayout) rootView,
          didSomethingWrongHappenCloseButton, imageView10, textView21, textView22);
    }
    // For example, if imageView10 is missing, id equals R.id.imageView10 and the message ends in
    // id/imageView10.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
