/*
 * Binds the row layout layout_row_volume_scan, a ConstraintLayout whose seventeen children include
 * text views for sequence, invoice, customer and partner, several action controls, four
 * guidelines, two plain views and an included layout exposed as its own binding. inflate builds
 * the row and hands it to bind. bind resolves each child in alphabetical order of name and nests a
 * second binding for the include before calling the private constructor. Every public field is
 * final and set once, so a binding's references stay tied to the single tree it was built from.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

import com.google.android.material.button.MaterialButton;

public final class LayoutRowVolumeScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView actionsButton;

  @NonNull
  public final LinearLayout actionsLayout;

  /**
   * The four Guideline fields are ConstraintLayout helpers that other children are constrained to;
   * they are still views with ids and must exist for bind to succeed.
   */
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final TextView customerNameText;

  @NonNull
  public final TextView invoiceNumberText;

  /**
   * Holds a binding object, not a view: bind finds the included layout's root under this row and
   * passes it to LayoutVolumeDynamicWaitBinding.bind, so this field carries whatever that nested
   * binding exposes.
   */
  @NonNull
  public final LayoutVolumeDynamicWaitBinding labelDynamicBeepAdviceView;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final MaterialButton occurrenceActionButton;

  @NonNull
  public final TextView partnerNameText;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final TextView sequenceText;

  @NonNull
  public final Guideline topGuideline;

  /**
   * view5 and view6 are typed as plain View, so any view class with these ids satisfies bind.
   */
  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final MaterialButton volumeInformationActionButton;

  @NonNull
  public final LinearLayout volumesLayout;

  /**
   * Seventeen children are passed positionally, and several share a type (four TextView, four
   * Guideline, three LinearLayout, two MaterialButton and two View), so a swapped pair of
   * arguments still compiles but fills the wrong fields.
   */
  private LayoutRowVolumeScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView actionsButton, @NonNull LinearLayout actionsLayout,
      @NonNull Guideline bottomGuideline, @NonNull TextView customerNameText,
      @NonNull TextView invoiceNumberText,
      @NonNull LayoutVolumeDynamicWaitBinding labelDynamicBeepAdviceView,
      @NonNull Guideline leftGuideline, @NonNull LinearLayout linearLayout6,
      @NonNull MaterialButton occurrenceActionButton, @NonNull TextView partnerNameText,
      @NonNull Guideline rightGuideline, @NonNull TextView sequenceText,
      @NonNull Guideline topGuideline, @NonNull View view5, @NonNull View view6,
      @NonNull MaterialButton volumeInformationActionButton,
      @NonNull LinearLayout volumesLayout) {
    this.rootView = rootView;
    this.actionsButton = actionsButton;
    this.actionsLayout = actionsLayout;
    this.bottomGuideline = bottomGuideline;
    this.customerNameText = customerNameText;
    this.invoiceNumberText = invoiceNumberText;
    this.labelDynamicBeepAdviceView = labelDynamicBeepAdviceView;
    this.leftGuideline = leftGuideline;
    this.linearLayout6 = linearLayout6;
    this.occurrenceActionButton = occurrenceActionButton;
    this.partnerNameText = partnerNameText;
    this.rightGuideline = rightGuideline;
    this.sequenceText = sequenceText;
    this.topGuideline = topGuideline;
    this.view5 = view5;
    this.view6 = view6;
    this.volumeInformationActionButton = volumeInformationActionButton;
    this.volumesLayout = volumesLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRowVolumeScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRowVolumeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, the returned binding's root has no parent yet and must be
    // added by the caller.
    View root = inflater.inflate(R.layout.layout_row_volume_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRowVolumeScanBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // With several children missing, only the first in this order is reported; for example, if
    // both actionsLayout and sequenceText are gone, id stops at R.id.actionsLayout.
    missingId: {
      id = R.id.actionsButton;
      AppCompatImageView actionsButton = ViewBindings.findChildViewById(rootView, id);
      if (actionsButton == null) {
        break missingId;
      }

      id = R.id.actionsLayout;
      LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.bottomGuideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.customerNameText;
      TextView customerNameText = ViewBindings.findChildViewById(rootView, id);
      if (customerNameText == null) {
        break missingId;
      }

      id = R.id.invoiceNumberText;
      TextView invoiceNumberText = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNumberText == null) {
        break missingId;
      }

      id = R.id.labelDynamicBeepAdviceView;
      // Found as a plain View because the include is bound separately on the next line; a missing
      // include id still takes the break like any other child.
      View labelDynamicBeepAdviceView = ViewBindings.findChildViewById(rootView, id);
      if (labelDynamicBeepAdviceView == null) {
        break missingId;
      }
      // Runs before leftGuideline and the later children are looked up, so any exception it throws
      // surfaces ahead of a missing child further down the list.
      LayoutVolumeDynamicWaitBinding binding_labelDynamicBeepAdviceView = LayoutVolumeDynamicWaitBinding.bind(labelDynamicBeepAdviceView);

      id = R.id.leftGuideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.occurrenceActionButton;
      MaterialButton occurrenceActionButton = ViewBindings.findChildViewById(rootView, id);
      if (occurrenceActionButton == null) {
        break missingId;
      }

      id = R.id.partnerNameText;
      TextView partnerNameText = ViewBindings.findChildViewById(rootView, id);
      if (partnerNameText == null) {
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

      id = R.id.topGuideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.volumeInformationActionButton;
      MaterialButton volumeInformationActionButton = ViewBindings.findChildViewById(rootView, id);
      if (volumeInformationActionButton == null) {
        break missingId;
      }

      id = R.id.volumesLayout;
      LinearLayout volumesLayout = ViewBindings.findChildViewById(rootView, id);
      if (volumesLayout == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes last, after all seventeen lookups, so a root of another
      // type ends in ClassCastException rather than the missing-view message.
      return new LayoutRowVolumeScanBinding((ConstraintLayout) rootView, actionsButton,
          actionsLayout, bottomGuideline, customerNameText, invoiceNumberText,
          binding_labelDynamicBeepAdviceView, leftGuideline, linearLayout6, occurrenceActionButton,
          partnerNameText, rightGuideline, sequenceText, topGuideline, view5, view6,
          volumeInformationActionButton, volumesLayout);
    }
    // id holds the lookup that failed. getResourceName turns it into a full name such as
    // "br.com.brirovio:id/volumesLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
