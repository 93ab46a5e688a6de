/*
 * Holds typed references to the seventeen required child views of the activity_ocurrence_locked
 * layout and to its LinearLayoutCompat root. Either inflate overload produces the root and passes
 * it to bind, and bind can also be called on a root inflated elsewhere. bind resolves each child
 * from the root in a fixed order. It stops at the first absent child and throws a
 * NullPointerException naming it; otherwise it builds the object from all seventeen views. The
 * references are final and set once, so a binding always points at the views of the one root it
 * was built from.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityOcurrenceLockedBinding implements ViewBinding {
  /**
   * The root passed to bind, narrowed to LinearLayoutCompat by the cast there and exposed through
   * getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton callToClientOcurrenceButton;

  @NonNull
  public final MaterialButton chatOcurrenceButton;

  @NonNull
  public final MaterialButton closeOcurrenceButton;

  /**
   * Declared as AppCompatImageView, unlike the MaterialButton fields around it, so only View and
   * ImageView members apply to it.
   */
  @NonNull
  public final AppCompatImageView ocurrenceClosePasswordButton;

  @NonNull
  public final AppCompatTextView ocurrenceLockedCustomerAddress;

  @NonNull
  public final AppCompatTextView ocurrenceLockedCustomerName;

  @NonNull
  public final AppCompatTextView ocurrenceLockedMotive;

  @NonNull
  public final RelativeLayout passwordOcurrenceLayout;

  @NonNull
  public final MaterialButton revertOcurrenceButton;

  @NonNull
  public final AppCompatTextView subtitleOcurrence;

  /**
   * The edit text and its TextInputLayout are found by two separate searches from the root, not
   * one through the other, so each must carry its own id in the layout.
   */
  @NonNull
  public final TextInputEditText tedPasswordUnlockOcurrence;

  @NonNull
  public final TextInputLayout tilPasswordUnlockOcurrence;

  @NonNull
  public final AppCompatTextView titleOcurrence;

  @NonNull
  public final MaterialButton unlockedOcurrenceButton;

  @NonNull
  public final AppCompatImageView unlockedOcurrenceImage;

  /**
   * Same type as the root, but bind searches only below the root, so this field can never refer to
   * the root itself.
   */
  @NonNull
  public final LinearLayoutCompat unlockedOcurrenceInfoLayout;

  @NonNull
  public final AppCompatTextView unlockedOcurrenceMaxTime;

  /**
   * Private, so instances come only from bind, after each of the seventeen views has passed its
   * null check.
   */
  private ActivityOcurrenceLockedBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton callToClientOcurrenceButton,
      @NonNull MaterialButton chatOcurrenceButton, @NonNull MaterialButton closeOcurrenceButton,
      @NonNull AppCompatImageView ocurrenceClosePasswordButton,
      @NonNull AppCompatTextView ocurrenceLockedCustomerAddress,
      @NonNull AppCompatTextView ocurrenceLockedCustomerName,
      @NonNull AppCompatTextView ocurrenceLockedMotive,
      @NonNull RelativeLayout passwordOcurrenceLayout,
      @NonNull MaterialButton revertOcurrenceButton,
      @NonNull AppCompatTextView subtitleOcurrence,
      @NonNull TextInputEditText tedPasswordUnlockOcurrence,
      @NonNull TextInputLayout tilPasswordUnlockOcurrence,
      @NonNull AppCompatTextView titleOcurrence,
      @NonNull MaterialButton unlockedOcurrenceButton,
      @NonNull AppCompatImageView unlockedOcurrenceImage,
      @NonNull LinearLayoutCompat unlockedOcurrenceInfoLayout,
      @NonNull AppCompatTextView unlockedOcurrenceMaxTime) {
    this.rootView = rootView;
    this.callToClientOcurrenceButton = callToClientOcurrenceButton;
    this.chatOcurrenceButton = chatOcurrenceButton;
    this.closeOcurrenceButton = closeOcurrenceButton;
    this.ocurrenceClosePasswordButton = ocurrenceClosePasswordButton;
    this.ocurrenceLockedCustomerAddress = ocurrenceLockedCustomerAddress;
    this.ocurrenceLockedCustomerName = ocurrenceLockedCustomerName;
    this.ocurrenceLockedMotive = ocurrenceLockedMotive;
    this.passwordOcurrenceLayout = passwordOcurrenceLayout;
    this.revertOcurrenceButton = revertOcurrenceButton;
    this.subtitleOcurrence = subtitleOcurrence;
    this.tedPasswordUnlockOcurrence = tedPasswordUnlockOcurrence;
    this.tilPasswordUnlockOcurrence = tilPasswordUnlockOcurrence;
    this.titleOcurrence = titleOcurrence;
    this.unlockedOcurrenceButton = unlockedOcurrenceButton;
    this.unlockedOcurrenceImage = unlockedOcurrenceImage;
    this.unlockedOcurrenceInfoLayout = unlockedOcurrenceInfoLayout;
    this.unlockedOcurrenceMaxTime = unlockedOcurrenceMaxTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOcurrenceLockedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent-derived layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOcurrenceLockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here. Passing true would make the inflater return parent instead of the
    // new root, so bind would receive the wrong view.
    View root = inflater.inflate(R.layout.activity_ocurrence_locked, parent, false);
    if (attachToParent) {
      // addView runs before bind, so if bind then throws, the root is already in parent. A true
      // attachToParent also needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOcurrenceLockedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks to the code after this block with id holding the id that was not
    // found, giving one reporting path for all seventeen views.
    missingId: {
      id = R.id.callToClientOcurrenceButton;
      // findChildViewById searches the subtrees of rootView's children and returns null when
      // rootView is not a ViewGroup, so such a root fails here at the first lookup.
      MaterialButton callToClientOcurrenceButton = ViewBindings.findChildViewById(rootView, id);
      if (callToClientOcurrenceButton == null) {
        break missingId;
      }

      id = R.id.chatOcurrenceButton;
      MaterialButton chatOcurrenceButton = ViewBindings.findChildViewById(rootView, id);
      if (chatOcurrenceButton == null) {
        break missingId;
      }

      id = R.id.closeOcurrenceButton;
      MaterialButton closeOcurrenceButton = ViewBindings.findChildViewById(rootView, id);
      if (closeOcurrenceButton == null) {
        break missingId;
      }

      id = R.id.ocurrenceClosePasswordButton;
      AppCompatImageView ocurrenceClosePasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (ocurrenceClosePasswordButton == null) {
        break missingId;
      }

      id = R.id.ocurrenceLockedCustomerAddress;
      AppCompatTextView ocurrenceLockedCustomerAddress = ViewBindings.findChildViewById(rootView, id);
      if (ocurrenceLockedCustomerAddress == null) {
        break missingId;
      }

      id = R.id.ocurrenceLockedCustomerName;
      AppCompatTextView ocurrenceLockedCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (ocurrenceLockedCustomerName == null) {
        break missingId;
      }

      id = R.id.ocurrenceLockedMotive;
      AppCompatTextView ocurrenceLockedMotive = ViewBindings.findChildViewById(rootView, id);
      if (ocurrenceLockedMotive == null) {
        break missingId;
      }

      id = R.id.passwordOcurrenceLayout;
      RelativeLayout passwordOcurrenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordOcurrenceLayout == null) {
        break missingId;
      }

      id = R.id.revertOcurrenceButton;
      MaterialButton revertOcurrenceButton = ViewBindings.findChildViewById(rootView, id);
      if (revertOcurrenceButton == null) {
        break missingId;
      }

      id = R.id.subtitleOcurrence;
      AppCompatTextView subtitleOcurrence = ViewBindings.findChildViewById(rootView, id);
      if (subtitleOcurrence == null) {
        break missingId;
      }

      id = R.id.tedPasswordUnlockOcurrence;
      TextInputEditText tedPasswordUnlockOcurrence = ViewBindings.findChildViewById(rootView, id);
      if (tedPasswordUnlockOcurrence == null) {
        break missingId;
      }

      // Example of the fixed order: if a layout has tedPasswordUnlockOcurrence but lacks this id,
      // the previous lookup succeeds and this one breaks out. The message then names
      // tilPasswordUnlockOcurrence.
      id = R.id.tilPasswordUnlockOcurrence;
      TextInputLayout tilPasswordUnlockOcurrence = ViewBindings.findChildViewById(rootView, id);
      if (tilPasswordUnlockOcurrence == null) {
        break missingId;
      }

      id = R.id.titleOcurrence;
      AppCompatTextView titleOcurrence = ViewBindings.findChildViewById(rootView, id);
      if (titleOcurrence == null) {
        break missingId;
      }

      id = R.id.unlockedOcurrenceButton;
      MaterialButton unlockedOcurrenceButton = ViewBindings.findChildViewById(rootView, id);
      if (unlockedOcurrenceButton == null) {
        break missingId;
      }

      id = R.id.unlockedOcurrenceImage;
      AppCompatImageView unlockedOcurrenceImage = ViewBindings.findChildViewById(rootView, id);
      if (unlockedOcurrenceImage == null) {
        break missingId;
      }

      id = R.id.unlockedOcurrenceInfoLayout;
      LinearLayoutCompat unlockedOcurrenceInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (unlockedOcurrenceInfoLayout == null) {
        break missingId;
      }

      id = R.id.unlockedOcurrenceMaxTime;
      AppCompatTextView unlockedOcurrenceMaxTime = ViewBindings.findChildViewById(rootView, id);
      if (unlockedOcurrenceMaxTime == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded. The cast requires the root to be a
      // LinearLayoutCompat and throws ClassCastException otherwise, even though all children were
      // found.
      return new ActivityOcurrenceLockedBinding((LinearLayoutCompat) rootView,
          callToClientOcurrenceButton, chatOcurrenceButton, closeOcurrenceButton,
          ocurrenceClosePasswordButton, ocurrenceLockedCustomerAddress, ocurrenceLockedCustomerName,
          ocurrenceLockedMotive, passwordOcurrenceLayout, revertOcurrenceButton, subtitleOcurrence,
          tedPasswordUnlockOcurrence, tilPasswordUnlockOcurrence, titleOcurrence,
          unlockedOcurrenceButton, unlockedOcurrenceImage, unlockedOcurrenceInfoLayout,
          unlockedOcurrenceMaxTime);
    }
    // getResourceName yields the full name, such as <package>:id/tilPasswordUnlockOcurrence, and
    // throws Resources.NotFoundException if id is not a resource of this app.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
