/*
 * Binds the views of the order-detail item layout so callers can use typed final fields instead of
 * repeating id lookups. Either inflate overload builds R.layout.item_order_detail and hands the
 * new root to bind. bind looks up all thirteen child views and passes them to the private
 * constructor. bind can also be called on its own for a view inflated elsewhere. Every field is
 * final, so a binding stays tied to the one view tree it was built from.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

public final class ItemOrderDetailBinding implements ViewBinding {
  /**
   * This is the very view bind received, cast to ConstraintLayout; a root of any other class fails
   * at that cast with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child typed as ImageButton; the other twelve bound children are all TextViews.
   */
  @NonNull
  public final ImageButton detailOrderCall;

  @NonNull
  public final TextView detailOrderStatus;

  @NonNull
  public final TextView detailOrderText;

  @NonNull
  public final TextView invoiceKeyText;

  @NonNull
  public final TextView invoiceNumberText;

  @NonNull
  public final TextView jobTypeText;

  @NonNull
  public final TextView orderNumberText;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView35;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. Twelve parameters
   * share the TextView type, so swapping two arguments in bind would still compile but wire the
   * wrong views to the fields.
   */
  private ItemOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton detailOrderCall, @NonNull TextView detailOrderStatus,
      @NonNull TextView detailOrderText, @NonNull TextView invoiceKeyText,
      @NonNull TextView invoiceNumberText, @NonNull TextView jobTypeText,
      @NonNull TextView orderNumberText, @NonNull TextView textView23,
      @NonNull TextView textView24, @NonNull TextView textView26, @NonNull TextView textView30,
      @NonNull TextView textView33, @NonNull TextView textView35) {
    this.rootView = rootView;
    this.detailOrderCall = detailOrderCall;
    this.detailOrderStatus = detailOrderStatus;
    this.detailOrderText = detailOrderText;
    this.invoiceKeyText = invoiceKeyText;
    this.invoiceNumberText = invoiceNumberText;
    this.jobTypeText = jobTypeText;
    this.orderNumberText = orderNumberText;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.textView26 = textView26;
    this.textView30 = textView30;
    this.textView33 = textView33;
    this.textView35 = textView35;
  }

  /**
   * Returns the ConstraintLayout that bind was given, the top of the bound tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflated root gets no layout params from a container.
   */
  @NonNull
  public static ItemOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to LayoutInflater with attachToRoot false, so it only supplies layout params;
   * attaching, when asked, is done afterwards by addView. A true attachToParent therefore needs a
   * non-null parent.
   */
  @NonNull
  public static ItemOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the children up one at a time in a fixed order and stops at the first one that is
   * missing.
   */
  @NonNull
  public static ItemOrderDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from this labelled block skips the return and falls through to the throw, with id
    // still holding the lookup that failed. For example, if detailOrderCall is found but
    // detailOrderStatus is not, id is R.id.detailOrderStatus when the break runs.
    missingId: {
      id = R.id.detailOrderCall;
      ImageButton detailOrderCall = ViewBindings.findChildViewById(rootView, id);
      if (detailOrderCall == null) {
        break missingId;
      }

      id = R.id.detailOrderStatus;
      TextView detailOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (detailOrderStatus == null) {
        break missingId;
      }

      id = R.id.detailOrderText;
      TextView detailOrderText = ViewBindings.findChildViewById(rootView, id);
      if (detailOrderText == null) {
        break missingId;
      }

      id = R.id.invoiceKeyText;
      TextView invoiceKeyText = ViewBindings.findChildViewById(rootView, id);
      if (invoiceKeyText == null) {
        break missingId;
      }

      id = R.id.invoiceNumberText;
      TextView invoiceNumberText = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNumberText == null) {
        break missingId;
      }

      id = R.id.jobTypeText;
      TextView jobTypeText = ViewBindings.findChildViewById(rootView, id);
      if (jobTypeText == null) {
        break missingId;
      }

      id = R.id.orderNumberText;
      TextView orderNumberText = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberText == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.textView35;
      TextView textView35 = ViewBindings.findChildViewById(rootView, id);
      if (textView35 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view.
      return new ItemOrderDetailBinding((ConstraintLayout) rootView, detailOrderCall,
          detailOrderStatus, detailOrderText, invoiceKeyText, invoiceNumberText, jobTypeText,
          orderNumberText, textView23, textView24, textView26, textView30, textView33, textView35);
    }
    // getResourceName turns the numeric id into its resource name for the message. Only the first
    // missing view is reported, even if later ones are also absent. The String shares the label's
    // name, which Java allows because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
