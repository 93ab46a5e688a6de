/*
 * Binds the views of the activity_help_choose_subject layout to typed final fields, so a screen
 * can reach its 25 named views without its own lookups. Those views include cards, buttons, the
 * ticket message EditText, the spinner and the shimmer container. Control runs from either inflate
 * overload, which builds the view tree and hands its root to bind. bind finds each required child
 * by id and only then calls the private constructor. The binding is built in one step and its
 * field references never change afterwards, so they stay valid as long as the caller keeps the
 * view tree.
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

/**
 * Holds one reference per id-bearing view in the layout plus the root. No field can be null,
 * because the only way to create an instance is through bind, which fails before construction when
 * any view is absent.
 */
public final class ActivityHelpChooseSubjectBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  @NonNull
  public final ConstraintLayout occurrenceLayout;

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

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout transitionsLayout;

  @NonNull
  public final Button viewFaqButton;

  @NonNull
  public final Button viewTicketsButton;

  /**
   * Only bind calls this, after every lookup has returned a view, so each argument is non-null.
   * The arguments must stay in the order bind passes them, since several share a type and a swap
   * would compile yet wire the wrong view to a field.
   */
  private ActivityHelpChooseSubjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CardView cardFaq, @NonNull CardView cardTickets,
      @NonNull CardView cardView3, @NonNull EditText editTicketMessage,
      @NonNull TextView faqSubTitle, @NonNull TextView faqTitle,
      @NonNull ConstraintLayout occurrenceLayout, @NonNull AppCompatSpinner occurrenciesSpinner,
      @NonNull LinearLayout progress, @NonNull RelativeLayout relativeLayout01,
      @NonNull RelativeLayout relativeLayout2, @NonNull RelativeLayout relativeLayout3,
      @NonNull Button sendOccurrencyButton, @NonNull ShimmerFrameLayout shimmerOccurency,
      @NonNull TextView textView13, @NonNull TextView textView14, @NonNull TextView textView15,
      @NonNull TextView textView16, @NonNull TextView textView350, @NonNull TextView textView37,
      @NonNull Toolbar toolbar, @NonNull FrameLayout transitionsLayout,
      @NonNull Button viewFaqButton, @NonNull Button viewTicketsButton) {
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

  /**
   * Returns the layout root, the view a caller sets as content or adds to a parent; the narrower
   * ConstraintLayout return type is a covariant override of the interface method.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent, so the root gets no layout params from a container and
   * is not attached anywhere.
   */
  @NonNull
  public static ActivityHelpChooseSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpChooseSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. A given parent still supplies layout params for
    // the root, but LayoutInflater then returns the inflated root rather than the parent, and bind
    // needs that root.
    View root = inflater.inflate(R.layout.activity_help_choose_subject, parent, false);
    // Attaching is done by hand afterwards, so attachToParent true requires a non-null parent;
    // with a null parent this call throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the required ids in a fixed order, keeping the id being tried in id. The first lookup
   * that returns null leaves the labelled block, and the method then throws instead of returning a
   * partly filled binding.
   */
  @NonNull
  public static ActivityHelpChooseSubjectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that, when the break fires, it still holds the id that
      // failed. For example, if both cardFaq and toolbar were absent, the break after cardFaq
      // fires first and the message names cardFaq, never toolbar.
      id = R.id.app_bar;
      // findChildViewById searches below rootView and returns null rather than throwing when the
      // id is absent. The result is cast to AppBarLayout on assignment, so a view of another type
      // under this id throws ClassCastException.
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

      // Reached only when all lookups succeeded. The cast requires the inflated root itself to be
      // a ConstraintLayout; a different root type throws ClassCastException here.
      return new ActivityHelpChooseSubjectBinding((ConstraintLayout) rootView, appBar, cardFaq,
          cardTickets, cardView3, editTicketMessage, faqSubTitle, faqTitle, occurrenceLayout,
          occurrenciesSpinner, progress, relativeLayout01, relativeLayout2, relativeLayout3,
          sendOccurrencyButton, shimmerOccurency, textView13, textView14, textView15, textView16,
          textView350, textView37, toolbar, transitionsLayout, viewFaqButton, viewTicketsButton);
    }
    // Turns the failing numeric id into its resource name, which is clearer in the crash message
    // than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException with the resource name appended. A layout that
    // drops or renames one of these ids therefore fails on the first bind, not later at first use
    // of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
