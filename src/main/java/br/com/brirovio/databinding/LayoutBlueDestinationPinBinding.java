/*
 * Binds the blue destination pin layout: an image, a linear container, and two texts named for a
 * job's sequence and type. inflate builds R.layout.layout_blue_destination_pin and passes the root
 * to bind. bind looks up the four children in order and builds the binding, or throws naming the
 * first missing id. The root must be a ConstraintLayout, because bind casts it.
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

public final class LayoutBlueDestinationPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatImageView. If the view under its id is of another class, the assignment in
   * bind throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final AppCompatImageView imageView4;

  /**
   * A container bound as a whole; its own children are not looked up here.
   */
  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final TextView pinJobSequence;

  @NonNull
  public final TextView pinJobType;

  /**
   * Two parameters are TextViews, so bind's argument order alone keeps pinJobSequence and
   * pinJobType from being swapped.
   */
  private LayoutBlueDestinationPinBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutBlueDestinationPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; addView attaches afterwards when
   * asked, so a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static LayoutBlueDestinationPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_blue_destination_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBlueDestinationPinBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from this block skips the return and reaches the throw with id set to the failed
    // lookup. For example, if imageView4 and linearLayout5 are found but pinJobSequence is not, id
    // is R.id.pinJobSequence.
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

      // Reached only when all four lookups returned a view.
      return new LayoutBlueDestinationPinBinding((ConstraintLayout) rootView, imageView4,
          linearLayout5, pinJobSequence, pinJobType);
    }
    // getResourceName turns the failed id into its resource name; any later missing views go
    // unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
