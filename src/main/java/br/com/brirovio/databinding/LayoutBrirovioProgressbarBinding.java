/*
 * Inflates or wraps the progress bar layout and exposes its RelativeLayout root plus two child
 * views as typed, final fields. Both inflate overloads end in bind, and bind can also be called on
 * a view already inflated from this layout. bind finds each child by ID once, so later code reads
 * the fields directly and never looks them up again.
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

/**
 * Holds the views of layout_brirovio_progressbar, whose root must be a RelativeLayout.
 */
public final class LayoutBrirovioProgressbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout backgroundProgressView;

  @NonNull
  public final View progressView;

  private LayoutBrirovioProgressbarBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout backgroundProgressView, @NonNull View progressView) {
    this.rootView = rootView;
    this.backgroundProgressView = backgroundProgressView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBrirovioProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBrirovioProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false stops the
    // inflater from attaching it; attaching is done below only on request, and attachToParent true
    // with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_brirovio_progressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBrirovioProgressbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.backgroundProgressView;
      LinearLayout backgroundProgressView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundProgressView == null) {
        break missingId;
      }

      id = R.id.progressView;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout this cast throws ClassCastException, even though both
      // children were found.
      return new LayoutBrirovioProgressbarBinding((RelativeLayout) rootView, backgroundProgressView,
          progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
