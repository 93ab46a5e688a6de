/*
 * Gives typed access to the views of the activity_signature_component layout under a
 * ConstraintLayout root. The views are three buttons, a GestureOverlayView, an image, a text and a
 * plain view. inflate builds the tree and calls bind, which finds all seven by id and constructs
 * the instance only when none is missing; otherwise it throws with the name of the first missing
 * id.
 */
package br.com.brirovio.databinding;

import android.gesture.GestureOverlayView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

import com.google.android.material.button.MaterialButton;

public final class ActivitySignatureComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton clearButton;

  @NonNull
  public final MaterialButton finishButton;

  @NonNull
  public final GestureOverlayView gestureOverlayView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView3;

  /**
   * Typed as plain View, so any view class with this id satisfies bind.
   */
  @NonNull
  public final View view2;

  private ActivitySignatureComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton clearButton,
      @NonNull MaterialButton finishButton, @NonNull GestureOverlayView gestureOverlayView,
      @NonNull ImageView imageView2, @NonNull TextView textView3, @NonNull View view2) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.clearButton = clearButton;
    this.finishButton = finishButton;
    this.gestureOverlayView = gestureOverlayView;
    this.imageView2 = imageView2;
    this.textView3 = textView3;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignatureComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // The caller attaches getRoot() itself, and no parent is used for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignatureComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. When attachToParent is true, addView attaches it and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_signature_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignatureComponentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each assignment to a typed local casts the found view, so a view of the wrong class throws
    // ClassCastException rather than breaking out of the block.
    missingId: {
      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.clearButton;
      MaterialButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.finishButton;
      MaterialButton finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.gestureOverlayView;
      GestureOverlayView gestureOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (gestureOverlayView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // All three MaterialButton arguments share one type, so their order here must follow the
      // constructor's parameters exactly.
      return new ActivitySignatureComponentBinding((ConstraintLayout) rootView, cancelButton,
          clearButton, finishButton, gestureOverlayView, imageView2, textView3, view2);
    }
    // Only a null lookup leads here; for example, a missing textView3 yields a message ending in
    // id/textView3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
