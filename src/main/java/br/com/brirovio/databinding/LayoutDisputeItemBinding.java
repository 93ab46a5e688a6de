/*
 * Gives typed access to the two TextViews, title and text, of the layout_dispute_item layout,
 * whose root is a LinearLayout. Both inflate methods inflate the layout and then call bind. bind
 * finds the two views by id, and it throws when either is absent rather than returning a partial
 * binding.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

/**
 * The fields are final, so one instance stays tied to the single view tree it was bound to.
 */
public final class LayoutDisputeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView disputeItemText;

  @NonNull
  public final TextView disputeItemTitle;

  /**
   * Called only from bind, after both views were found.
   */
  private LayoutDisputeItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView disputeItemText, @NonNull TextView disputeItemTitle) {
    this.rootView = rootView;
    this.disputeItemText = disputeItemText;
    this.disputeItemTitle = disputeItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDisputeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDisputeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the LinearLayout itself, which bind casts.
    View root = inflater.inflate(R.layout.layout_dispute_item, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDisputeItemBinding bind(@NonNull View rootView) {
    int id;
    // disputeItemText is searched first, so if both views are missing the message names
    // disputeItemText.
    missingId: {
      id = R.id.disputeItemText;
      TextView disputeItemText = ViewBindings.findChildViewById(rootView, id);
      if (disputeItemText == null) {
        break missingId;
      }

      id = R.id.disputeItemTitle;
      TextView disputeItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (disputeItemTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new LayoutDisputeItemBinding((LinearLayout) rootView, disputeItemText, disputeItemTitle);
    }
    // Resolves the failing id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
