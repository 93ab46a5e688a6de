/*
 * Gives typed access to the views of the layout_connection_error layout: a LinearLayout with id
 * connectionErrorCloseButton, one ImageView and two TextViews, all under a ConstraintLayout root.
 * Callers get the binding from an inflate method or from bind on an existing root. bind confirms
 * all four ids exist before it returns an instance whose fields never change.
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

public final class LayoutConnectionErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayout, so the view with this id in the layout must be a LinearLayout.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout connectionErrorCloseButton;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView27;

  /**
   * Reached only from bind after every lookup has succeeded.
   */
  private LayoutConnectionErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout connectionErrorCloseButton, @NonNull ImageView imageView11,
      @NonNull TextView textView25, @NonNull TextView textView27) {
    this.rootView = rootView;
    this.connectionErrorCloseButton = connectionErrorCloseButton;
    this.imageView11 = imageView11;
    this.textView25 = textView25;
    this.textView27 = textView27;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConnectionErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is not given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConnectionErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned root is this layout's ConstraintLayout, which bind needs
    // for its cast.
    View root = inflater.inflate(R.layout.layout_connection_error, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConnectionErrorBinding bind(@NonNull View rootView) {
    // Id of the current lookup, which the error path reads.
    int id;
    // A null lookup jumps past the return to the throw. Lookups run in field order, so
    // connectionErrorCloseButton is checked first.
    missingId: {
      id = R.id.connectionErrorCloseButton;
      LinearLayout connectionErrorCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (connectionErrorCloseButton == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new LayoutConnectionErrorBinding((ConstraintLayout) rootView, connectionErrorCloseButton,
          imageView11, textView25, textView27);
    }
    // Example: with only textView27 missing, the first three lookups pass and the message ends in
    // id/textView27.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
