/*
 * Binds the help-subject screen's 25 child views, cards, text fields, a spinner, a shimmer
 * container, buttons and the toolbar, from the fragment_choose_help_subject layout into final
 * fields beside the root ConstraintLayout. Inflation leads into bind, which searches for each view
 * in declaration order and builds the object only after every search succeeds. The first absent
 * view stops the search and raises an exception that names it. Callers reach the views through the
 * public fields and the root through getRoot, with no other state or call order involved.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentChooseHelpSubjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the id app_bar; like editTicketMessage with edit_ticket_message, the field is the
   * camelCase form of the layout id, so search the layout for the snake_case name.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CardView cardFaq;

  @NonNull
  public final CardView cardTickets;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final EditText editTicketMessage;

  @NonNull
  public final TextView faqSubTitle;

  @NonNull
  public final TextView faqTitle;

  /**
   * A ConstraintLayout nested below the root, not the root itself; getRoot returns the outer one.
   */
  @NonNull
  public final ConstraintLayout occurrenceLayout;

  /**
   * Typed as the appcompat spinner, so the view under this id must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatSpinner occurrenciesSpinner;

  @NonNull
  public final LinearLayout progress;

  @NonNull
  public final RelativeLayout relativeLayout01;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout relativeLayout3;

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
  public final TextView textView350;

  @NonNull
  public final TextView textView37;

  /**
   * This is the appcompat Toolbar, not android.widget.Toolbar; code that hands it on must accept
   * the appcompat type.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout transitionsLayout;

  @NonNull
  public final Button viewFaqButton;

  @NonNull
  public final Button viewTicketsButton;

  /**
   * Parameter order must match the argument list in bind. Six TextView parameters sit in a row,
   * textView13 through textView37, so swapping two of them would still compile but would bind each
   * field to the wrong view.
   */
  private FragmentChooseHelpSubjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CardView cardFaq, @NonNull CardView cardTickets,
      @NonNull CardView cardView3, @NonNull EditText editTicketMessage, @NonNull TextView faqSubTitle,
      @NonNull TextView faqTitle, @NonNull ConstraintLayout occurrenceLayout,
      @NonNull AppCompatSpinner occurrenciesSpinner, @NonNull LinearLayout progress,
      @NonNull RelativeLayout relativeLayout01, @NonNull RelativeLayout relativeLayout2,
      @NonNull RelativeLayout relativeLayout3, @NonNull Button sendOccurrencyButton,
      @NonNull ShimmerFrameLayout shimmerOccurency, @NonNull TextView textView13,
      @NonNull TextView textView14, @NonNull TextView textView15, @NonNull TextView textView16,
      @NonNull TextView textView350, @NonNull TextView textView37, @NonNull Toolbar toolbar,
      @NonNull FrameLayout transitionsLayout, @NonNull Button viewFaqButton,
      @NonNull Button viewTicketsButton) {
    // Nothing here checks for null; that every field is non-null rests on bind having found each
    // view first.
    this.rootView = rootView;
    this.appBar = appBar;
    this.cardFaq = cardFaq;
    this.cardTickets = cardTickets;
    this.cardView3 = cardView3;
    this.editTicketMessage = editTicketMessage;
    this.faqSubTitle = faqSubTitle;
    this.faqTitle = faqTitle;
    this.occurrenceLayout = occurrenceLayout;
    this.occurrenciesSpinner = occurrenciesSpinner;
    this.progress = progress;
    this.relativeLayout01 = relativeLayout01;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout3 = relativeLayout3;
    this.sendOccurrencyButton = sendOccurrencyButton;
    this.shimmerOccurency = shimmerOccurency;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView350 = textView350;
    this.textView37 = textView37;
    this.toolbar = toolbar;
    this.transitionsLayout = transitionsLayout;
    this.viewFaqButton = viewFaqButton;
    this.viewTicketsButton = viewTicketsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseHelpSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container and no attach; the root has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseHelpSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns this layout's root, which bind needs as rootView;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_choose_help_subject, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseHelpSubjectBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    // 25 lookups run in declaration order. A missing view drops every reference already found and
    // skips all later lookups.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cardFaq;
      CardView cardFaq = ViewBindings.findChildViewById(rootView, id);
      if (cardFaq == null) {
        break missingId;
      }

      id = R.id.cardTickets;
      CardView cardTickets = ViewBindings.findChildViewById(rootView, id);
      if (cardTickets == null) {
        break missingId;
      }

      id = R.id.cardView3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.edit_ticket_message;
      EditText editTicketMessage = ViewBindings.findChildViewById(rootView, id);
      if (editTicketMessage == null) {
        break missingId;
      }

      id = R.id.faqSubTitle;
      TextView faqSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (faqSubTitle == null) {
        break missingId;
      }

      id = R.id.faqTitle;
      TextView faqTitle = ViewBindings.findChildViewById(rootView, id);
      if (faqTitle == null) {
        break missingId;
      }

      id = R.id.occurrenceLayout;
      ConstraintLayout occurrenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (occurrenceLayout == null) {
        break missingId;
      }

      id = R.id.occurrenciesSpinner;
      AppCompatSpinner occurrenciesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (occurrenciesSpinner == null) {
        break missingId;
      }

      id = R.id.progress;
      // Although the id is progress, the view is a LinearLayout; a different view class under this
      // id would fail on assignment.
      LinearLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.relativeLayout01;
      RelativeLayout relativeLayout01 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout01 == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.relativeLayout3;
      RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = R.id.sendOccurrencyButton;
      Button sendOccurrencyButton = ViewBindings.findChildViewById(rootView, id);
      if (sendOccurrencyButton == null) {
        break missingId;
      }

      id = R.id.shimmerOccurency;
      // The declared type is ShimmerFrameLayout, so the layout must put that class, or a subclass,
      // under this id.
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

      id = R.id.textView350;
      TextView textView350 = ViewBindings.findChildViewById(rootView, id);
      if (textView350 == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView textView37 = ViewBindings.findChildViewById(rootView, id);
      if (textView37 == null) {
        break missingId;
      }

      // Toolbar is the 22nd of 25 lookups: if it is missing, the first 21 views found are dropped
      // and transitionsLayout and the two buttons are never searched.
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

      id = R.id.viewFaqButton;
      Button viewFaqButton = ViewBindings.findChildViewById(rootView, id);
      if (viewFaqButton == null) {
        break missingId;
      }

      id = R.id.viewTicketsButton;
      Button viewTicketsButton = ViewBindings.findChildViewById(rootView, id);
      if (viewTicketsButton == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned non-null. The cast requires the layout's
      // outermost view to be a ConstraintLayout, and fails with ClassCastException only after all
      // the searches have run.
      return new FragmentChooseHelpSubjectBinding((ConstraintLayout) rootView, appBar, cardFaq,
          cardTickets, cardView3, editTicketMessage, faqSubTitle, faqTitle, occurrenceLayout,
          occurrenciesSpinner, progress, relativeLayout01, relativeLayout2, relativeLayout3,
          sendOccurrencyButton, shimmerOccurency, textView13, textView14, textView15, textView16,
          textView350, textView37, toolbar, transitionsLayout, viewFaqButton, viewTicketsButton);
    }
    // The message carries the full resource name of the single view that stopped the block. For
    // example, a missing viewTicketsButton, the last lookup, is reported only after the other 24
    // succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
