/*
 * Holds typed references to the twelve required child views of the activity_occurrency layout and
 * to its ConstraintLayout root, so callers reach those views through fields instead of repeated id
 * searches. Both inflate overloads inflate that layout and end in bind, and code that already has
 * an inflated root calls bind directly. bind checks the children in a fixed order and builds the
 * object only when every one is present. The first absent child is reported by resource name in a
 * NullPointerException. The fields are final, so a binding keeps the same views for its whole
 * life.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityOccurrencyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout occurrenceLayout;

  @NonNull
  public final AppCompatSpinner occurrenciesSpinner;

  @NonNull
  public final RelativeLayout relativeLayout01;

  @NonNull
  public final Button sendOccurrencyButton;

  @NonNull
  public final ShimmerFrameLayout shimmerOccurency;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout transitionsLayout;

  /**
   * Private, so an instance can only come from bind, which has already rejected every null; the
   * constructor stores the arguments without checking them.
   */
  private ActivityOccurrencyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ConstraintLayout occurrenceLayout,
      @NonNull AppCompatSpinner occurrenciesSpinner, @NonNull RelativeLayout relativeLayout01,
      @NonNull Button sendOccurrencyButton, @NonNull ShimmerFrameLayout shimmerOccurency,
      @NonNull TextView textView13, @NonNull TextView textView14, @NonNull TextView textView15,
      @NonNull TextView textView16, @NonNull Toolbar toolbar, @NonNull FrameLayout transitionsLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.occurrenceLayout = occurrenceLayout;
    this.occurrenciesSpinner = occurrenciesSpinner;
    this.relativeLayout01 = relativeLayout01;
    this.sendOccurrencyButton = sendOccurrencyButton;
    this.shimmerOccurency = shimmerOccurency;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.toolbar = toolbar;
    this.transitionsLayout = transitionsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOccurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater builds the root without parent-derived layout parameters
    // and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOccurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true. With attach true, the inflater
    // would return parent rather than the new root, and bind would then search and cast the wrong
    // view. parent is still passed so that the root gets layout parameters matching it.
    View root = inflater.inflate(R.layout.activity_occurrency, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOccurrencyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block to the reporting code below, with id still
    // naming the view that was not found.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches only the subtrees of rootView's children and returns null when
      // rootView is not a ViewGroup, so such a root fails at this first check.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.occurrenceLayout;
      ConstraintLayout occurrenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (occurrenceLayout == null) {
        break missingId;
      }

      // Lookups stop at the first gap, so only one absence is ever reported. With both the spinner
      // and the toolbar absent, the message names occurrenciesSpinner and the toolbar is never
      // searched.
      id = R.id.occurrenciesSpinner;
      AppCompatSpinner occurrenciesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (occurrenciesSpinner == null) {
        break missingId;
      }

      id = R.id.relativeLayout01;
      RelativeLayout relativeLayout01 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout01 == null) {
        break missingId;
      }

      id = R.id.sendOccurrencyButton;
      Button sendOccurrencyButton = ViewBindings.findChildViewById(rootView, id);
      if (sendOccurrencyButton == null) {
        break missingId;
      }

      id = R.id.shimmerOccurency;
      ShimmerFrameLayout shimmerOccurency = ViewBindings.findChildViewById(rootView, id);
      if (shimmerOccurency == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.transitionsLayout;
      FrameLayout transitionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (transitionsLayout == null) {
        break missingId;
      }

      // Reached only after all twelve lookups found a view. The cast then requires the root to be
      // a ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityOccurrencyBinding((ConstraintLayout) rootView, appBar, occurrenceLayout,
          occurrenciesSpinner, relativeLayout01, sendOccurrencyButton, shimmerOccurency,
          textView13, textView14, textView15, textView16, toolbar, transitionsLayout);
    }
    // Turns the stored id into its full resource name, for example
    // <package>:id/occurrenciesSpinner. This call itself throws Resources.NotFoundException if id
    // is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
