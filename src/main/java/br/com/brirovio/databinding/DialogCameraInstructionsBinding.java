/*
 * Wraps the dialog_camera_instructions layout so callers reach its fifteen child views through
 * typed final fields instead of repeated lookups. Either inflate the layout with one of the
 * inflate methods, or pass an already inflated root to bind. Both paths end in bind, which finds
 * every child by id under the root and hands them to the private constructor. Once an instance
 * exists, every field points at a view from that one hierarchy; a missing child stops construction
 * with an exception that names its id.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

public final class DialogCameraInstructionsBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, typed as the ConstraintLayout that bind
   * casts the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and is assigned once in the constructor from a view that bind has
   * already null-checked, so none is null on a built instance.
   */
  @NonNull
  public final TextView cameraInstructionRememberMsg;

  @NonNull
  public final CheckBox cameraInstructionsCheckBox;

  @NonNull
  public final Button cameraInstructionsOkButton;

  @NonNull
  public final NestedScrollView cameraInstructionsScroll;

  @NonNull
  public final ImageView docImageCameraInstruction;

  @NonNull
  public final TextView firstInstructionIndex;

  /**
   * The first, second and third instruction groups each have an index TextView, a LinearLayout and
   * a message TextView, and each is bound separately by its own id.
   */
  @NonNull
  public final LinearLayout firstInstructionLayout;

  @NonNull
  public final TextView firstInstructionMessage;

  @NonNull
  public final TextView secondInstructionIndex;

  @NonNull
  public final LinearLayout secondInstructionLayout;

  @NonNull
  public final TextView secondInstructionMessage;

  @NonNull
  public final TextView thirdInstructionIndex;

  @NonNull
  public final LinearLayout thirdInstructionLayout;

  @NonNull
  public final TextView thirdInstructionMessage;

  @NonNull
  public final TextView titleCameraInstruction;

  /**
   * Private, so bind is the only way to build one, and bind passes only views it found under the
   * given root.
   */
  private DialogCameraInstructionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cameraInstructionRememberMsg, @NonNull CheckBox cameraInstructionsCheckBox,
      @NonNull Button cameraInstructionsOkButton, @NonNull NestedScrollView cameraInstructionsScroll,
      @NonNull ImageView docImageCameraInstruction, @NonNull TextView firstInstructionIndex,
      @NonNull LinearLayout firstInstructionLayout, @NonNull TextView firstInstructionMessage,
      @NonNull TextView secondInstructionIndex, @NonNull LinearLayout secondInstructionLayout,
      @NonNull TextView secondInstructionMessage, @NonNull TextView thirdInstructionIndex,
      @NonNull LinearLayout thirdInstructionLayout, @NonNull TextView thirdInstructionMessage,
      @NonNull TextView titleCameraInstruction) {
    this.rootView = rootView;
    this.cameraInstructionRememberMsg = cameraInstructionRememberMsg;
    this.cameraInstructionsCheckBox = cameraInstructionsCheckBox;
    this.cameraInstructionsOkButton = cameraInstructionsOkButton;
    this.cameraInstructionsScroll = cameraInstructionsScroll;
    this.docImageCameraInstruction = docImageCameraInstruction;
    this.firstInstructionIndex = firstInstructionIndex;
    this.firstInstructionLayout = firstInstructionLayout;
    this.firstInstructionMessage = firstInstructionMessage;
    this.secondInstructionIndex = secondInstructionIndex;
    this.secondInstructionLayout = secondInstructionLayout;
    this.secondInstructionMessage = secondInstructionMessage;
    this.thirdInstructionIndex = thirdInstructionIndex;
    this.thirdInstructionLayout = thirdInstructionLayout;
    this.thirdInstructionMessage = thirdInstructionMessage;
    this.titleCameraInstruction = titleCameraInstruction;
  }

  /**
   * Returns the same view that was passed to bind; every field is a view found under it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout parameters from a container and is left unattached for
   * the caller to place.
   */
  @NonNull
  public static DialogCameraInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCameraInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false even when a parent is given lets the parent supply the root's layout
    // parameters while the call still returns the layout's own root, not the parent, which bind
    // needs for its cast.
    View root = inflater.inflate(R.layout.dialog_camera_instructions, parent, false);
    // Attaching is done by hand here; with attachToParent true the parent must be non-null,
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCameraInstructionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is overwritten before every lookup, so a break carries out the id that failed; if both
    // cameraInstructionsCheckBox and titleCameraInstruction were absent, the break comes at the
    // checkbox and the title is never looked up.
    missingId: {
      id = R.id.cameraInstructionRememberMsg;
      // findChildViewById searches the views under rootView for this id and returns null rather
      // than throwing when nothing matches.
      TextView cameraInstructionRememberMsg = ViewBindings.findChildViewById(rootView, id);
      if (cameraInstructionRememberMsg == null) {
        break missingId;
      }

      id = R.id.cameraInstructionsCheckBox;
      CheckBox cameraInstructionsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (cameraInstructionsCheckBox == null) {
        break missingId;
      }

      id = R.id.cameraInstructionsOkButton;
      Button cameraInstructionsOkButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraInstructionsOkButton == null) {
        break missingId;
      }

      id = R.id.cameraInstructionsScroll;
      NestedScrollView cameraInstructionsScroll = ViewBindings.findChildViewById(rootView, id);
      if (cameraInstructionsScroll == null) {
        break missingId;
      }

      id = R.id.docImageCameraInstruction;
      ImageView docImageCameraInstruction = ViewBindings.findChildViewById(rootView, id);
      if (docImageCameraInstruction == null) {
        break missingId;
      }

      id = R.id.firstInstructionIndex;
      TextView firstInstructionIndex = ViewBindings.findChildViewById(rootView, id);
      if (firstInstructionIndex == null) {
        break missingId;
      }

      id = R.id.firstInstructionLayout;
      LinearLayout firstInstructionLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstInstructionLayout == null) {
        break missingId;
      }

      id = R.id.firstInstructionMessage;
      TextView firstInstructionMessage = ViewBindings.findChildViewById(rootView, id);
      if (firstInstructionMessage == null) {
        break missingId;
      }

      id = R.id.secondInstructionIndex;
      TextView secondInstructionIndex = ViewBindings.findChildViewById(rootView, id);
      if (secondInstructionIndex == null) {
        break missingId;
      }

      id = R.id.secondInstructionLayout;
      LinearLayout secondInstructionLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInstructionLayout == null) {
        break missingId;
      }

      id = R.id.secondInstructionMessage;
      TextView secondInstructionMessage = ViewBindings.findChildViewById(rootView, id);
      if (secondInstructionMessage == null) {
        break missingId;
      }

      id = R.id.thirdInstructionIndex;
      TextView thirdInstructionIndex = ViewBindings.findChildViewById(rootView, id);
      if (thirdInstructionIndex == null) {
        break missingId;
      }

      id = R.id.thirdInstructionLayout;
      LinearLayout thirdInstructionLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdInstructionLayout == null) {
        break missingId;
      }

      id = R.id.thirdInstructionMessage;
      TextView thirdInstructionMessage = ViewBindings.findChildViewById(rootView, id);
      if (thirdInstructionMessage == null) {
        break missingId;
      }

      id = R.id.titleCameraInstruction;
      TextView titleCameraInstruction = ViewBindings.findChildViewById(rootView, id);
      if (titleCameraInstruction == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException if the
      // view given to bind is not a ConstraintLayout.
      return new DialogCameraInstructionsBinding((ConstraintLayout) rootView,
          cameraInstructionRememberMsg, cameraInstructionsCheckBox, cameraInstructionsOkButton,
          cameraInstructionsScroll, docImageCameraInstruction, firstInstructionIndex,
          firstInstructionLayout, firstInstructionMessage, secondInstructionIndex,
          secondInstructionLayout, secondInstructionMessage, thirdInstructionIndex,
          thirdInstructionLayout, thirdInstructionMessage, titleCameraInstruction);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/entry, so
    // the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
