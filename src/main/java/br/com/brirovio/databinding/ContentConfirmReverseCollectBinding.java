/*
 * Inflates content_confirm_reverse_collect, whose root is a NestedScrollView, and binds eleven of
 * its views. These are a confirm button, date and time texts, a list, a LinearLayout and three
 * text-input fields, each with its layout wrapper. bind resolves each id in a fixed order and
 * constructs the binding only after all eleven are found, so every public field is non-null for
 * the life of the binding. The two inflate overloads differ only in whether a parent supplies
 * layout params and receives the view.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;
import br.com.brirovio.view.ui.components.PressConfirmButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ContentConfirmReverseCollectBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final PressConfirmButton agreeButton;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Each edit text is looked up by its own id instead of through its wrapping TextInputLayout, so
   * both the tie and the til views must carry ids in the layout.
   */
  @NonNull
  public final TextInputEditText tieDocument;

  @NonNull
  public final TextInputEditText tieName;

  @NonNull
  public final TextInputEditText tieRelation;

  @NonNull
  public final TextInputLayout tilDocument;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilRelation;

  @NonNull
  public final TextView timeText;

  private ContentConfirmReverseCollectBinding(@NonNull NestedScrollView rootView,
      @NonNull PressConfirmButton agreeButton, @NonNull TextView dateText,
      @NonNull LinearLayout linearLayout2, @NonNull RecyclerView recyclerView,
      @NonNull TextInputEditText tieDocument, @NonNull TextInputEditText tieName,
      @NonNull TextInputEditText tieRelation, @NonNull TextInputLayout tilDocument,
      @NonNull TextInputLayout tilName, @NonNull TextInputLayout tilRelation,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.agreeButton = agreeButton;
    this.dateText = dateText;
    this.linearLayout2 = linearLayout2;
    this.recyclerView = recyclerView;
    this.tieDocument = tieDocument;
    this.tieName = tieName;
    this.tieRelation = tieRelation;
    this.tilDocument = tilDocument;
    this.tilName = tilName;
    this.tilRelation = tilRelation;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentConfirmReverseCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentConfirmReverseCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the NestedScrollView root. With attachToParent true, the
    // addView call below needs a non-null parent.
    View root = inflater.inflate(R.layout.content_confirm_reverse_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentConfirmReverseCollectBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first. A null result breaks out of the block with id still naming that
    // view, and the constructor call is skipped.
    missingId: {
      id = R.id.agreeButton;
      // findChildViewById is generic and returns whatever type is assigned. A view of another
      // class under this id therefore throws ClassCastException at the assignment instead of
      // reaching the missing-id path.
      PressConfirmButton agreeButton = ViewBindings.findChildViewById(rootView, id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tieDocument;
      TextInputEditText tieDocument = ViewBindings.findChildViewById(rootView, id);
      if (tieDocument == null) {
        break missingId;
      }

      id = R.id.tieName;
      TextInputEditText tieName = ViewBindings.findChildViewById(rootView, id);
      if (tieName == null) {
        break missingId;
      }

      id = R.id.tieRelation;
      TextInputEditText tieRelation = ViewBindings.findChildViewById(rootView, id);
      if (tieRelation == null) {
        break missingId;
      }

      id = R.id.tilDocument;
      TextInputLayout tilDocument = ViewBindings.findChildViewById(rootView, id);
      if (tilDocument == null) {
        break missingId;
      }

      id = R.id.tilName;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.tilRelation;
      TextInputLayout tilRelation = ViewBindings.findChildViewById(rootView, id);
      if (tilRelation == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; any other type throws
      // ClassCastException.
      return new ContentConfirmReverseCollectBinding((NestedScrollView) rootView, agreeButton,
          dateText, linearLayout2, recyclerView, tieDocument, tieName, tieRelation, tilDocument,
          tilName, tilRelation, timeText);
    }
    // Example: if every view up to tieRelation is present but tilDocument is absent, id is
    // R.id.tilDocument. The message ends in package:id/tilDocument, and tilName, tilRelation and
    // timeText are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
