/*
 * Inflates the receipt-resend layout and holds its ConstraintLayout root plus six children: two
 * Buttons, two ImageViews and two TextViews. Both inflate overloads end in bind. bind looks up all
 * six ids in a fixed order, stopping at the first one not found. It only returns once every view
 * is present, so callers can use any field without null checks.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

/**
 * Fields are assigned once in the private constructor and never change, so a binding stays tied to
 * the single view tree it was built from.
 */
public final class FragmentResendReceiptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button resendReceiptAddImageButton;

  @NonNull
  public final ImageView resendReceiptCircledImage;

  @NonNull
  public final Button resendReceiptFinishButton;

  @NonNull
  public final ImageView resendReceiptMask;

  @NonNull
  public final TextView resendReceiptMsg;

  @NonNull
  public final TextView resendReceiptTitle;

  /**
   * Private, so the only way in is bind, which guarantees every argument is non-null.
   */
  private FragmentResendReceiptBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button resendReceiptAddImageButton, @NonNull ImageView resendReceiptCircledImage,
      @NonNull Button resendReceiptFinishButton, @NonNull ImageView resendReceiptMask,
      @NonNull TextView resendReceiptMsg, @NonNull TextView resendReceiptTitle) {
    this.rootView = rootView;
    this.resendReceiptAddImageButton = resendReceiptAddImageButton;
    this.resendReceiptCircledImage = resendReceiptCircledImage;
    this.resendReceiptFinishButton = resendReceiptFinishButton;
    this.resendReceiptMask = resendReceiptMask;
    this.resendReceiptMsg = resendReceiptMsg;
    this.resendReceiptTitle = resendReceiptTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResendReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: nothing is attached and the root gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResendReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent contributes LayoutParams only. The attach step below
    // runs when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_resend_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResendReceiptBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in order, each setting id first. For example, if the add-image button,
    // circled image and finish button are found but resendReceiptMask is not, the break leaves id
    // at R.id.resendReceiptMask and the message and title lookups are skipped.
    missingId: {
      id = R.id.resendReceiptAddImageButton;
      Button resendReceiptAddImageButton = ViewBindings.findChildViewById(rootView, id);
      if (resendReceiptAddImageButton == null) {
        break missingId;
      }

      id = R.id.resendReceiptCircledImage;
      ImageView resendReceiptCircledImage = ViewBindings.findChildViewById(rootView, id);
      if (resendReceiptCircledImage == null) {
        break missingId;
      }

      id = R.id.resendReceiptFinishButton;
      Button resendReceiptFinishButton = ViewBindings.findChildViewById(rootView, id);
      if (resendReceiptFinishButton == null) {
        break missingId;
      }

      id = R.id.resendReceiptMask;
      ImageView resendReceiptMask = ViewBindings.findChildViewById(rootView, id);
      if (resendReceiptMask == null) {
        break missingId;
      }

      id = R.id.resendReceiptMsg;
      TextView resendReceiptMsg = ViewBindings.findChildViewById(rootView, id);
      if (resendReceiptMsg == null) {
        break missingId;
      }

      id = R.id.resendReceiptTitle;
      TextView resendReceiptTitle = ViewBindings.findChildViewById(rootView, id);
      if (resendReceiptTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type throws ClassCastException
      // before the constructor runs.
      return new FragmentResendReceiptBinding((ConstraintLayout) rootView,
          resendReceiptAddImageButton, resendReceiptCircledImage, resendReceiptFinishButton,
          resendReceiptMask, resendReceiptMsg, resendReceiptTitle);
    }
    // Reached only after a break. The resource name of the saved id makes the exception point at
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
