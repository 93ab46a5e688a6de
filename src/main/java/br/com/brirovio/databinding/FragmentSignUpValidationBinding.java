/*
 * Holds typed references to the fifteen child views of the fragment_sign_up_validation layout
 * under a NestedScrollView root: title and paragraph texts, several status and message TextViews,
 * an editable section with its own title, text and MaterialButton, three grouping layouts and a
 * final Button. inflate inflates the layout and hands the root to bind, the sole caller of the
 * private constructor, so an instance exists only when every child was found. bind checks the ids
 * one after another and stops at the first missing one, reporting it by resource name. No child is
 * wrapped in a nested binding; each field is the view itself.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

import com.google.android.material.button.MaterialButton;

@SuppressWarnings("unused")
public final class FragmentSignUpValidationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton summaryEditInfoButton;

  @NonNull
  public final ConstraintLayout summaryEditableBottomLayout;

  @NonNull
  public final TextView summaryEditableBottomText;

  @NonNull
  public final TextView summaryEditableTitle;

  @NonNull
  public final TextView summaryFirstParagraph;

  @NonNull
  public final TextView summaryInsuranceAnalysisStatus;

  @NonNull
  public final TextView summaryIntegrationStatus;

  @NonNull
  public final TextView summaryNeedsUpdateMessage;

  @NonNull
  public final TextView summaryRegisterCheckingStatus;

  @NonNull
  public final TextView summaryRegisterStatus;

  @NonNull
  public final TextView summarySecondParagraph;

  @NonNull
  public final ConstraintLayout summaryStatusContainerLayout;

  @NonNull
  public final LinearLayout summaryStatusLayout;

  @NonNull
  public final TextView summaryTitle;

  @NonNull
  public final Button summaryUnderstoodButton;

  /**
   * Private, so only bind builds instances; every argument has already passed its null check
   * there.
   */
  private FragmentSignUpValidationBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton summaryEditInfoButton,
      @NonNull ConstraintLayout summaryEditableBottomLayout,
      @NonNull TextView summaryEditableBottomText, @NonNull TextView summaryEditableTitle,
      @NonNull TextView summaryFirstParagraph, @NonNull TextView summaryInsuranceAnalysisStatus,
      @NonNull TextView summaryIntegrationStatus, @NonNull TextView summaryNeedsUpdateMessage,
      @NonNull TextView summaryRegisterCheckingStatus, @NonNull TextView summaryRegisterStatus,
      @NonNull TextView summarySecondParagraph,
      @NonNull ConstraintLayout summaryStatusContainerLayout,
      @NonNull LinearLayout summaryStatusLayout, @NonNull TextView summaryTitle,
      @NonNull Button summaryUnderstoodButton) {
    this.rootView = rootView;
    this.summaryEditInfoButton = summaryEditInfoButton;
    this.summaryEditableBottomLayout = summaryEditableBottomLayout;
    this.summaryEditableBottomText = summaryEditableBottomText;
    this.summaryEditableTitle = summaryEditableTitle;
    this.summaryFirstParagraph = summaryFirstParagraph;
    this.summaryInsuranceAnalysisStatus = summaryInsuranceAnalysisStatus;
    this.summaryIntegrationStatus = summaryIntegrationStatus;
    this.summaryNeedsUpdateMessage = summaryNeedsUpdateMessage;
    this.summaryRegisterCheckingStatus = summaryRegisterCheckingStatus;
    this.summaryRegisterStatus = summaryRegisterStatus;
    this.summarySecondParagraph = summarySecondParagraph;
    this.summaryStatusContainerLayout = summaryStatusContainerLayout;
    this.summaryStatusLayout = summaryStatusLayout;
    this.summaryTitle = summaryTitle;
    this.summaryUnderstoodButton = summaryUnderstoodButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpValidationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies layout params, and addView does the
    // attach, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sign_up_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing child throws while the root is already inside
    // the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpValidationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Ids are checked in the order listed; with summaryTitle absent, the thirteen earlier
      // lookups succeed, id is left at R.id.summaryTitle, and the block breaks before
      // summaryUnderstoodButton is ever looked up.
      id = R.id.summaryEditInfoButton;
      MaterialButton summaryEditInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (summaryEditInfoButton == null) {
        break missingId;
      }

      id = R.id.summaryEditableBottomLayout;
      ConstraintLayout summaryEditableBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryEditableBottomLayout == null) {
        break missingId;
      }

      id = R.id.summaryEditableBottomText;
      TextView summaryEditableBottomText = ViewBindings.findChildViewById(rootView, id);
      if (summaryEditableBottomText == null) {
        break missingId;
      }

      id = R.id.summaryEditableTitle;
      TextView summaryEditableTitle = ViewBindings.findChildViewById(rootView, id);
      if (summaryEditableTitle == null) {
        break missingId;
      }

      id = R.id.summaryFirstParagraph;
      TextView summaryFirstParagraph = ViewBindings.findChildViewById(rootView, id);
      if (summaryFirstParagraph == null) {
        break missingId;
      }

      id = R.id.summaryInsuranceAnalysisStatus;
      TextView summaryInsuranceAnalysisStatus = ViewBindings.findChildViewById(rootView, id);
      if (summaryInsuranceAnalysisStatus == null) {
        break missingId;
      }

      id = R.id.summaryIntegrationStatus;
      TextView summaryIntegrationStatus = ViewBindings.findChildViewById(rootView, id);
      if (summaryIntegrationStatus == null) {
        break missingId;
      }

      id = R.id.summaryNeedsUpdateMessage;
      TextView summaryNeedsUpdateMessage = ViewBindings.findChildViewById(rootView, id);
      if (summaryNeedsUpdateMessage == null) {
        break missingId;
      }

      id = R.id.summaryRegisterCheckingStatus;
      TextView summaryRegisterCheckingStatus = ViewBindings.findChildViewById(rootView, id);
      if (summaryRegisterCheckingStatus == null) {
        break missingId;
      }

      id = R.id.summaryRegisterStatus;
      TextView summaryRegisterStatus = ViewBindings.findChildViewById(rootView, id);
      if (summaryRegisterStatus == null) {
        break missingId;
      }

      id = R.id.summarySecondParagraph;
      TextView summarySecondParagraph = ViewBindings.findChildViewById(rootView, id);
      if (summarySecondParagraph == null) {
        break missingId;
      }

      id = R.id.summaryStatusContainerLayout;
      ConstraintLayout summaryStatusContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryStatusContainerLayout == null) {
        break missingId;
      }

      id = R.id.summaryStatusLayout;
      LinearLayout summaryStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryStatusLayout == null) {
        break missingId;
      }

      id = R.id.summaryTitle;
      TextView summaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (summaryTitle == null) {
        break missingId;
      }

      id = R.id.summaryUnderstoodButton;
      Button summaryUnderstoodButton = ViewBindings.findChildViewById(rootView, id);
      if (summaryUnderstoodButton == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a root of another type surfaces as a
      // ClassCastException rather than as a missing id.
      return new FragmentSignUpValidationBinding((NestedScrollView) rootView, summaryEditInfoButton,
          summaryEditableBottomLayout, summaryEditableBottomText, summaryEditableTitle,
          summaryFirstParagraph, summaryInsuranceAnalysisStatus, summaryIntegrationStatus,
          summaryNeedsUpdateMessage, summaryRegisterCheckingStatus, summaryRegisterStatus,
          summarySecondParagraph, summaryStatusContainerLayout, summaryStatusLayout, summaryTitle,
          summaryUnderstoodButton);
    }
    // Only a break reaches here, so id names the first view that was not found, and the message
    // carries its full resource name rather than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
