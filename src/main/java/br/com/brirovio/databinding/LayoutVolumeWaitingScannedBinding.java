/*
 * Inflates or wraps the waiting-scanned volume layout and exposes its LinearLayout root, a
 * RelativeLayout background and two TextViews as typed, final fields. Both inflate overloads
 * inflate the layout and call bind, which finds the three children by ID in a fixed order. bind
 * builds the binding only when all three are present; otherwise it throws a NullPointerException
 * naming the first one missing.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

public final class LayoutVolumeWaitingScannedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout backgroundLayout;

  @NonNull
  public final TextView identicationText;

  @NonNull
  public final TextView waitingTextView;

  private LayoutVolumeWaitingScannedBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout backgroundLayout, @NonNull TextView identicationText,
      @NonNull TextView waitingTextView) {
    this.rootView = rootView;
    this.backgroundLayout = backgroundLayout;
    this.identicationText = identicationText;
    this.waitingTextView = waitingTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVolumeWaitingScannedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVolumeWaitingScannedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root matching layout params; false defers attaching to the check
    // below, which throws when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_volume_waiting_scanned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVolumeWaitingScannedBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Checks run backgroundLayout, identicationText, waitingTextView; if identicationText and
    // waitingTextView are both absent, identicationText is the one reported.
    missingId: {
      id = R.id.backgroundLayout;
      RelativeLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.identicationText;
      TextView identicationText = ViewBindings.findChildViewById(rootView, id);
      if (identicationText == null) {
        break missingId;
      }

      id = R.id.waitingTextView;
      TextView waitingTextView = ViewBindings.findChildViewById(rootView, id);
      if (waitingTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LayoutVolumeWaitingScannedBinding((LinearLayout) rootView, backgroundLayout,
          identicationText, waitingTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
