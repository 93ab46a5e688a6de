/*
 * Wraps layout_press_confirm_button. inflate builds the tree from that layout, and bind pulls out
 * a background view, a progress view and the button text, keeping them with the RelativeLayout
 * root. The three children are public for direct use, while the root is reached only through
 * getRoot.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

public final class LayoutPressConfirmButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final View progressView;

  @NonNull
  public final TextView textPressConfirmButton;

  private LayoutPressConfirmButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull View backgroundView, @NonNull View progressView,
      @NonNull TextView textPressConfirmButton) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.progressView = progressView;
    this.textPressConfirmButton = textPressConfirmButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPressConfirmButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPressConfirmButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation rather than by the inflater, so the value here is the new
    // root and not parent.
    View root = inflater.inflate(R.layout.layout_press_confirm_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPressConfirmButtonBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order written, so if both progressView and textPressConfirmButton are
    // absent, id stops at R.id.progressView and only that name appears in the message.
    missingId: {
      id = R.id.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.progressView;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.textPressConfirmButton;
      TextView textPressConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (textPressConfirmButton == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a layout whose root is not a
      // RelativeLayout fails with ClassCastException instead of the missing-view message.
      return new LayoutPressConfirmButtonBinding((RelativeLayout) rootView, backgroundView,
          progressView, textPressConfirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
