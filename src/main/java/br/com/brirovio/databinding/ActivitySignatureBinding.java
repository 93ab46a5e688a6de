/*
 * Gives typed access to the views of the activity_signature layout, whose root is a LinearLayout.
 * bind looks up one layout and three buttons by id. The field linearLayout1 is not looked up; it
 * is set to the root itself, so it and getRoot() return the same object.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

public final class ActivitySignatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Same object as rootView, because bind passes the cast root for both, so changes made through
   * either reference affect one view.
   */
  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final AppCompatButton ulSignatureClearButton;

  @NonNull
  public final AppCompatButton ulSignatureNoButton;

  @NonNull
  public final AppCompatButton ulSignatureYesButton;

  private ActivitySignatureBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout1,
      @NonNull AppCompatButton ulSignatureClearButton,
      @NonNull AppCompatButton ulSignatureNoButton,
      @NonNull AppCompatButton ulSignatureYesButton) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.linearLayout1 = linearLayout1;
    this.ulSignatureClearButton = ulSignatureClearButton;
    this.ulSignatureNoButton = ulSignatureNoButton;
    this.ulSignatureYesButton = ulSignatureYesButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches only through addView, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignatureBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id tracks the current lookup for the message after the block. The cast of the root sits
    // between lookups, so a wrong root type fails with ClassCastException before any button is
    // checked.
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The root needs no lookup, so this view cannot cause a missing-id error; only its type can
      // fail.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.ul_signature_clear_button;
      AppCompatButton ulSignatureClearButton = ViewBindings.findChildViewById(rootView, id);
      if (ulSignatureClearButton == null) {
        break missingId;
      }

      id = R.id.ul_signature_no_button;
      AppCompatButton ulSignatureNoButton = ViewBindings.findChildViewById(rootView, id);
      if (ulSignatureNoButton == null) {
        break missingId;
      }

      id = R.id.ul_signature_yes_button;
      AppCompatButton ulSignatureYesButton = ViewBindings.findChildViewById(rootView, id);
      if (ulSignatureYesButton == null) {
        break missingId;
      }

      // rootView is cast a second time for the first argument; both casts yield the same instance
      // as rootLayout.
      return new ActivitySignatureBinding((LinearLayout) rootView, linearLayout, rootLayout,
          ulSignatureClearButton, ulSignatureNoButton, ulSignatureYesButton);
    }
    // Names the first of linearLayout and the three buttons that was not found, in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
