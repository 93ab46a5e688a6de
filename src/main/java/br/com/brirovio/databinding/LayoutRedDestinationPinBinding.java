/*
 * Holds typed references into layout_red_destination_pin, whose root is a ConstraintLayout
 * containing an image, a LinearLayout and two text views for the job sequence and job type.
 * inflate creates the tree and forwards its root to bind. bind resolves the four children by id
 * and only then builds the binding through the private constructor, so all fields are final and
 * set once.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

public final class LayoutRedDestinationPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final TextView pinJobSequence;

  @NonNull
  public final TextView pinJobType;

  /**
   * Private so that every instance comes from bind, which has already checked that none of the
   * four arguments is null.
   */
  private LayoutRedDestinationPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView4, @NonNull LinearLayout linearLayout5,
      @NonNull TextView pinJobSequence, @NonNull TextView pinJobType) {
    this.rootView = rootView;
    this.imageView4 = imageView4;
    this.linearLayout5 = linearLayout5;
    this.pinJobSequence = pinJobSequence;
    this.pinJobType = pinJobType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRedDestinationPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRedDestinationPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout_ attributes be turned into params for that parent's
    // type even when the view is not attached.
    View root = inflater.inflate(R.layout.layout_red_destination_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRedDestinationPinBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // break jumps past the return to the error lines below with id left at the failing lookup; for
    // example, if pinJobSequence is absent, id equals R.id.pinJobSequence and pinJobType is never
    // searched.
    missingId: {
      id = R.id.imageView4;
      AppCompatImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.pinJobSequence;
      TextView pinJobSequence = ViewBindings.findChildViewById(rootView, id);
      if (pinJobSequence == null) {
        break missingId;
      }

      id = R.id.pinJobType;
      TextView pinJobType = ViewBindings.findChildViewById(rootView, id);
      if (pinJobType == null) {
        break missingId;
      }

      return new LayoutRedDestinationPinBinding((ConstraintLayout) rootView, imageView4,
          linearLayout5, pinJobSequence, pinJobType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
