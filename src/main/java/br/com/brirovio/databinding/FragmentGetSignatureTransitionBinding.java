/*
 * Binds the fragment_get_signature_transition layout: a ConstraintLayout root holding three
 * buttons, a GestureOverlayView, a text label and a plain View. The inflate overloads inflate the
 * layout and delegate to bind. bind finds each of the six children by ID in a fixed order and
 * either builds the binding with all of them or throws, naming the first absent one.
 */
package br.com.brirovio.databinding;

import android.gesture.GestureOverlayView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

import com.google.android.material.button.MaterialButton;

public final class FragmentGetSignatureTransitionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton clearButton;

  @NonNull
  public final MaterialButton finishButton;

  /**
   * Declared with the platform GestureOverlayView type, so callers use its gesture API on this
   * field without casting.
   */
  @NonNull
  public final GestureOverlayView gestureOverlayView;

  @NonNull
  public final TextView signLabel;

  /**
   * Only the base View type is kept for this child, but the lookup in bind still requires it to
   * exist.
   */
  @NonNull
  public final View view2;

  private FragmentGetSignatureTransitionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton clearButton,
      @NonNull MaterialButton finishButton, @NonNull GestureOverlayView gestureOverlayView,
      @NonNull TextView signLabel, @NonNull View view2) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.clearButton = clearButton;
    this.finishButton = finishButton;
    this.gestureOverlayView = gestureOverlayView;
    this.signLabel = signLabel;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGetSignatureTransitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGetSignatureTransitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater only uses parent for layout parameters; attachToParent is
    // honored by the addView call below.
    View root = inflater.inflate(R.layout.fragment_get_signature_transition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGetSignatureTransitionBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run cancelButton, clearButton, finishButton, gestureOverlayView, signLabel,
    // then view2. If, say, clearButton is absent, id holds R.id.clearButton at the break and the
    // later four are skipped.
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

      id = R.id.signLabel;
      TextView signLabel = ViewBindings.findChildViewById(rootView, id);
      if (signLabel == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root must be a ConstraintLayout for the
      // cast.
      return new FragmentGetSignatureTransitionBinding((ConstraintLayout) rootView, cancelButton,
          clearButton, finishButton, gestureOverlayView, signLabel, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException whose message ends with the resource
    // name of the failing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
