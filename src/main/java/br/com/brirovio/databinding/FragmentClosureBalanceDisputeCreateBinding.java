/*
 * Gives typed, non-null references to the views of layout fragment_closure_balance_dispute_create,
 * whose root is a ViewAnimator. Both inflate overloads inflate that layout and pass its root to
 * bind. bind looks up eleven children by ID in a fixed order and hands them, plus the root, to the
 * private constructor. If any lookup returns null, bind stops at that view and throws a
 * NullPointerException naming its resource, so a caller gets either a fully populated binding or
 * an exception. Every field is final, so a binding keeps pointing at the same views for its
 * lifetime.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentClosureBalanceDisputeCreateBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot(); bind also stores the same object in
   * closureCreateDisputeViewAnimator.
   */
  @NonNull
  private final ViewAnimator rootView;

  @NonNull
  public final MaterialButton closureCreateDisputeAttachFile;

  @NonNull
  public final EditText closureCreateDisputeEt;

  @NonNull
  public final MaterialButton closureCreateDisputeFinish;

  @NonNull
  public final ImageView closureCreateDisputeImage;

  @NonNull
  public final ImageView closureCreateDisputeSuccessImage;

  @NonNull
  public final ConstraintLayout closureCreateDisputeSuccessLayout;

  @NonNull
  public final TextView closureCreateDisputeSuccessMessage;

  @NonNull
  public final MaterialButton closureCreateDisputeSuccessNext;

  @NonNull
  public final TextView closureCreateDisputeSuccessTitle;

  @NonNull
  public final TextView closureCreateDisputeTitle;

  @NonNull
  public final TextInputLayout closureCreateDisputeType;

  /**
   * Not looked up as a child: bind fills it from the cast root, so it is the same object as
   * rootView and calls on it act on the layout's root.
   */
  @NonNull
  public final ViewAnimator closureCreateDisputeViewAnimator;

  /**
   * Private so instances come only from bind, which has already rejected any null view before
   * calling it.
   */
  private FragmentClosureBalanceDisputeCreateBinding(@NonNull ViewAnimator rootView,
      @NonNull MaterialButton closureCreateDisputeAttachFile,
      @NonNull EditText closureCreateDisputeEt, @NonNull MaterialButton closureCreateDisputeFinish,
      @NonNull ImageView closureCreateDisputeImage,
      @NonNull ImageView closureCreateDisputeSuccessImage,
      @NonNull ConstraintLayout closureCreateDisputeSuccessLayout,
      @NonNull TextView closureCreateDisputeSuccessMessage,
      @NonNull MaterialButton closureCreateDisputeSuccessNext,
      @NonNull TextView closureCreateDisputeSuccessTitle,
      @NonNull TextView closureCreateDisputeTitle,
      @NonNull TextInputLayout closureCreateDisputeType,
      @NonNull ViewAnimator closureCreateDisputeViewAnimator) {
    this.rootView = rootView;
    this.closureCreateDisputeAttachFile = closureCreateDisputeAttachFile;
    this.closureCreateDisputeEt = closureCreateDisputeEt;
    this.closureCreateDisputeFinish = closureCreateDisputeFinish;
    this.closureCreateDisputeImage = closureCreateDisputeImage;
    this.closureCreateDisputeSuccessImage = closureCreateDisputeSuccessImage;
    this.closureCreateDisputeSuccessLayout = closureCreateDisputeSuccessLayout;
    this.closureCreateDisputeSuccessMessage = closureCreateDisputeSuccessMessage;
    this.closureCreateDisputeSuccessNext = closureCreateDisputeSuccessNext;
    this.closureCreateDisputeSuccessTitle = closureCreateDisputeSuccessTitle;
    this.closureCreateDisputeTitle = closureCreateDisputeTitle;
    this.closureCreateDisputeType = closureCreateDisputeType;
    this.closureCreateDisputeViewAnimator = closureCreateDisputeViewAnimator;
  }

  @Override
  @NonNull
  public ViewAnimator getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentClosureBalanceDisputeCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClosureBalanceDisputeCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true LayoutInflater would return the parent
    // rather than the layout root, and bind needs the root; passing parent still lets the root
    // pick up layout params from it.
    View root = inflater.inflate(R.layout.fragment_closure_balance_dispute_create, parent, false);
    // Attaching dereferences parent, so callers must pass a non-null parent whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClosureBalanceDisputeCreateBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the ID of the view that was not
    // found.
    int id;
    // Any failed lookup breaks out of this labelled block to the error path after it; the only
    // normal exit from the block is the return at its end.
    missingId: {
      id = R.id.closureCreateDisputeAttachFile;
      MaterialButton closureCreateDisputeAttachFile = ViewBindings.findChildViewById(rootView, id);
      if (closureCreateDisputeAttachFile == null) {
        break missingId;
      }

      id = R.id.closureCreateDisputeEt;
      EditText closureCreateDisputeEt = ViewBindings.findChildViewById(rootView, id);
      if (closureCreateDisputeEt == null) {
        break missingId;
      }

      id = R.id.closureCreateDisputeFinish;
      MaterialButton closureCreateDisputeFinish = ViewBindings.findChildViewById(rootView, id);
      if (closureCreateDisputeFinish == null) {
        break missingId;
      }

      id = R.id.closureCreateDisputeImage;
      ImageView closureCreateDisputeImage = ViewBindings.findChildViewById(rootView, id);
      if (closureCreateDisputeImage == null) {
        break missingId;
      }

      id = R.id.closureCreateDisputeSuccessImage;
      ImageView closureCreateDisputeSuccessImage = ViewBindings.findChildViewById(rootView, id);
      if (closureCreateDisputeSuccessImage == null) {
        break missingId;
      }

      id = R.id.closureCreateDisputeSuccessLayout;
      ConstraintLayout closureCreateDisputeSuccessLayout = ViewBindings.findChildViewById(rootView, id);
      if (closureCreateDisputeSuccessLayout == null) {
        break missingId;
      }

      id = R.id.closureCreateDisputeSuccessMessage;
      TextView closureCreateDisputeSuccessMessage = ViewBindings.findChildViewById(rootView, id);
      if (closureCreateDisputeSuccessMessage == null) {
        break missingId;
      }

      id = R.id.closureCreateDisputeSuccessNext;
      MaterialButton closureCreateDisputeSuccessNext = ViewBindings.findChildViewById(rootView, id);
      if (closureCreateDisputeSuccessNext == null) {
        break missingId;
      }

      id = R.id.closureCreateDisputeSuccessTitle;
      TextView closureCreateDisputeSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (closureCreateDisputeSuccessTitle == null) {
        break missingId;
      }

      id = R.id.closureCreateDisputeTitle;
      TextView closureCreateDisputeTitle = ViewBindings.findChildViewById(rootView, id);
      if (closureCreateDisputeTitle == null) {
        break missingId;
      }

      id = R.id.closureCreateDisputeType;
      TextInputLayout closureCreateDisputeType = ViewBindings.findChildViewById(rootView, id);
      if (closureCreateDisputeType == null) {
        break missingId;
      }

      // Throws ClassCastException, rather than the missing-view error, if the given root is not a
      // ViewAnimator.
      ViewAnimator viewAnimator = (ViewAnimator) rootView;

      return new FragmentClosureBalanceDisputeCreateBinding((ViewAnimator) rootView,
          closureCreateDisputeAttachFile, closureCreateDisputeEt, closureCreateDisputeFinish,
          closureCreateDisputeImage, closureCreateDisputeSuccessImage,
          closureCreateDisputeSuccessLayout, closureCreateDisputeSuccessMessage,
          closureCreateDisputeSuccessNext, closureCreateDisputeSuccessTitle,
          closureCreateDisputeTitle, closureCreateDisputeType, viewAnimator);
    }
    // Converts the numeric ID into its full resource name for the message. For example, if the
    // first three lookups succeed but closureCreateDisputeImage is absent, id still holds
    // R.id.closureCreateDisputeImage and only that view is reported, even if later views are also
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
