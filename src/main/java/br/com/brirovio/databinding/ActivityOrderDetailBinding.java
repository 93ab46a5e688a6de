/*
 * Collects typed references to the fourteen required child views of the activity_order_detail
 * layout under a ConstraintLayout root. These include three Guideline objects and two views held
 * only as plain View. The inflate overloads create that root and hand it to bind, which also
 * accepts a root inflated elsewhere. bind resolves the children in declaration order and throws a
 * NullPointerException naming the first one absent. Otherwise it returns a binding whose final
 * fields keep those views.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

public final class ActivityOrderDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout itemsLayout;

  /**
   * A Guideline is itself a View in the hierarchy, so it is looked up and required like any other
   * child.
   */
  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Button orderDetailTakePhotoButton;

  @NonNull
  public final TextView partnerNameText;

  @NonNull
  public final TextView referencePointText;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final TextView sequenceText;

  /**
   * Declared as AppCompatTextView while the other text fields are plain TextView, so the view
   * under this id must be of that type or a subclass.
   */
  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Held as plain View, so any kind of view carrying this id satisfies bind, and callers are
   * promised no narrower type.
   */
  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  /**
   * Private; only bind calls it, once all fourteen lookups have returned non-null views.
   */
  private ActivityOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressText, @NonNull ImageView closeButton,
      @NonNull LinearLayout itemsLayout, @NonNull Guideline leftGuideline,
      @NonNull Button orderDetailTakePhotoButton, @NonNull TextView partnerNameText,
      @NonNull TextView referencePointText, @NonNull Guideline rightGuideline,
      @NonNull TextView sequenceText, @NonNull AppCompatTextView statusText,
      @NonNull TextView textView17, @NonNull Guideline topGuideline, @NonNull View view7,
      @NonNull View view8) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.closeButton = closeButton;
    this.itemsLayout = itemsLayout;
    this.leftGuideline = leftGuideline;
    this.orderDetailTakePhotoButton = orderDetailTakePhotoButton;
    this.partnerNameText = partnerNameText;
    this.referencePointText = referencePointText;
    this.rightGuideline = rightGuideline;
    this.sequenceText = sequenceText;
    this.statusText = statusText;
    this.textView17 = textView17;
    this.topGuideline = topGuideline;
    this.view7 = view7;
    this.view8 = view8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout parameters from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here whatever attachToParent says. With true, the inflater would return
    // parent, and bind would search and cast parent instead of the new root.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true. Because the add comes before bind, a
      // bind failure leaves the root already added.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup leaves the labelled block with id set to the absent view's id, so the code
    // after it reports exactly that view.
    missingId: {
      id = R.id.addressText;
      // findChildViewById returns its generic type, and the assignment casts it. If the view found
      // under this id is not a TextView, ClassCastException is thrown here rather than the
      // NullPointerException below.
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.itemsLayout;
      LinearLayout itemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemsLayout == null) {
        break missingId;
      }

      id = R.id.leftGuideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.orderDetailTakePhotoButton;
      Button orderDetailTakePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailTakePhotoButton == null) {
        break missingId;
      }

      id = R.id.partnerNameText;
      TextView partnerNameText = ViewBindings.findChildViewById(rootView, id);
      if (partnerNameText == null) {
        break missingId;
      }

      id = R.id.referencePointText;
      TextView referencePointText = ViewBindings.findChildViewById(rootView, id);
      if (referencePointText == null) {
        break missingId;
      }

      id = R.id.rightGuideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.sequenceText;
      TextView sequenceText = ViewBindings.findChildViewById(rootView, id);
      if (sequenceText == null) {
        break missingId;
      }

      id = R.id.statusText;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.topGuideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The cast requires a ConstraintLayout root and
      // throws ClassCastException otherwise.
      return new ActivityOrderDetailBinding((ConstraintLayout) rootView, addressText, closeButton,
          itemsLayout, leftGuideline, orderDetailTakePhotoButton, partnerNameText,
          referencePointText, rightGuideline, sequenceText, statusText, textView17, topGuideline,
          view7, view8);
    }
    // For example, a layout without view8 passes the thirteen earlier checks and produces a
    // message ending in <package>:id/view8. getResourceName throws Resources.NotFoundException for
    // an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
