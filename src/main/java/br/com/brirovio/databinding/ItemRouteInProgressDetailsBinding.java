/*
 * Binds the views of the in-progress route details layout, giving callers typed access to its
 * buttons, texts, containers and progress bar. inflate builds
 * R.layout.item_route_in_progress_details and passes the root to bind. bind resolves all
 * twenty-one children in a fixed order and passes them to the private constructor; on the first
 * missing view it throws instead. bind can also serve alone when the view was inflated by other
 * means. Every lookup is required, including the two nested containers layoutRouteDetail and
 * layoutRouteFinished, so both must be present in the layout.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

import com.google.android.material.button.MaterialButton;

public final class ItemRouteInProgressDetailsBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout; it is a different object from the
   * nested layoutRouteDetail container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final MaterialButton arrivedButton;

  @NonNull
  public final MaterialButton callToClientButton;

  @NonNull
  public final TextView currentJobText;

  @NonNull
  public final TextView descriptionText;

  /**
   * A ScrollView bound as a whole; bind does not look up its contents separately.
   */
  @NonNull
  public final ScrollView destinationDetails;

  @NonNull
  public final ImageButton destinationsButton;

  @NonNull
  public final MaterialButton helpButton;

  @NonNull
  public final MaterialButton instructions;

  /**
   * A ConstraintLayout nested inside the root, found by R.id.layout_route_detail.
   */
  @NonNull
  public final ConstraintLayout layoutRouteDetail;

  /**
   * A LinearLayout found by R.id.layout_route_finished; like every other child, bind requires it.
   */
  @NonNull
  public final LinearLayout layoutRouteFinished;

  @NonNull
  public final MaterialButton navigateButton;

  /**
   * bind reads this from R.id.partnertNameText, so the field spelling follows that id as it
   * stands.
   */
  @NonNull
  public final TextView partnertNameText;

  @NonNull
  public final ImageButton pauseResumeButton;

  /**
   * The only ProgressBar in the binding.
   */
  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final ImageButton refreshButton;

  @NonNull
  public final TextView routeNumberText;

  /**
   * A separate view from routeNumberText, found by its own id R.id.routeNumberText2; both are
   * required.
   */
  @NonNull
  public final TextView routeNumberText2;

  @NonNull
  public final TextView sequenceText;

  /**
   * Found by R.id.text_number_of_odds; the id is snake case while the field is camel case.
   */
  @NonNull
  public final TextView textNumberOfOdds;

  @NonNull
  public final TextView totalJobsText;

  /**
   * Private, so only bind creates instances, after every lookup has succeeded. The parameters
   * repeat types: nine TextViews, five MaterialButtons and three ImageButtons. Swapping two
   * arguments of the same type in bind would compile but bind the wrong views.
   */
  private ItemRouteInProgressDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressText, @NonNull MaterialButton arrivedButton,
      @NonNull MaterialButton callToClientButton, @NonNull TextView currentJobText,
      @NonNull TextView descriptionText, @NonNull ScrollView destinationDetails,
      @NonNull ImageButton destinationsButton, @NonNull MaterialButton helpButton,
      @NonNull MaterialButton instructions, @NonNull ConstraintLayout layoutRouteDetail,
      @NonNull LinearLayout layoutRouteFinished, @NonNull MaterialButton navigateButton,
      @NonNull TextView partnertNameText, @NonNull ImageButton pauseResumeButton,
      @NonNull ProgressBar progressView, @NonNull ImageButton refreshButton,
      @NonNull TextView routeNumberText, @NonNull TextView routeNumberText2,
      @NonNull TextView sequenceText, @NonNull TextView textNumberOfOdds,
      @NonNull TextView totalJobsText) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.arrivedButton = arrivedButton;
    this.callToClientButton = callToClientButton;
    this.currentJobText = currentJobText;
    this.descriptionText = descriptionText;
    this.destinationDetails = destinationDetails;
    this.destinationsButton = destinationsButton;
    this.helpButton = helpButton;
    this.instructions = instructions;
    this.layoutRouteDetail = layoutRouteDetail;
    this.layoutRouteFinished = layoutRouteFinished;
    this.navigateButton = navigateButton;
    this.partnertNameText = partnertNameText;
    this.pauseResumeButton = pauseResumeButton;
    this.progressView = progressView;
    this.refreshButton = refreshButton;
    this.routeNumberText = routeNumberText;
    this.routeNumberText2 = routeNumberText2;
    this.sequenceText = sequenceText;
    this.textNumberOfOdds = textNumberOfOdds;
    this.totalJobsText = totalJobsText;
  }

  /**
   * Returns the ConstraintLayout that bind received, the top of the bound tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ItemRouteInProgressDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent with attachToRoot false lets LayoutInflater build the root's layout params
   * from it without attaching. addView then attaches only when asked, so attachToParent true needs
   * a non-null parent.
   */
  @NonNull
  public static ItemRouteInProgressDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_route_in_progress_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is looked up under rootView. A found view of the wrong class fails with
   * ClassCastException at its assignment, not with the missing-view error.
   */
  @NonNull
  public static ItemRouteInProgressDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from this block skips the return and reaches the throw with id set to the failed
    // lookup. For example, if the first nine children are found but layoutRouteDetail is not, id
    // is R.id.layout_route_detail when the break runs.
    missingId: {
      id = R.id.addressText;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.arrivedButton;
      MaterialButton arrivedButton = ViewBindings.findChildViewById(rootView, id);
      if (arrivedButton == null) {
        break missingId;
      }

      id = R.id.callToClientButton;
      MaterialButton callToClientButton = ViewBindings.findChildViewById(rootView, id);
      if (callToClientButton == null) {
        break missingId;
      }

      id = R.id.currentJobText;
      TextView currentJobText = ViewBindings.findChildViewById(rootView, id);
      if (currentJobText == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.destinationDetails;
      ScrollView destinationDetails = ViewBindings.findChildViewById(rootView, id);
      if (destinationDetails == null) {
        break missingId;
      }

      id = R.id.destinationsButton;
      ImageButton destinationsButton = ViewBindings.findChildViewById(rootView, id);
      if (destinationsButton == null) {
        break missingId;
      }

      id = R.id.helpButton;
      MaterialButton helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.instructions;
      MaterialButton instructions = ViewBindings.findChildViewById(rootView, id);
      if (instructions == null) {
        break missingId;
      }

      // The ids layout_route_detail, layout_route_finished and text_number_of_odds are snake case,
      // while their locals and fields are camel case.
      id = R.id.layout_route_detail;
      ConstraintLayout layoutRouteDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutRouteDetail == null) {
        break missingId;
      }

      id = R.id.layout_route_finished;
      LinearLayout layoutRouteFinished = ViewBindings.findChildViewById(rootView, id);
      if (layoutRouteFinished == null) {
        break missingId;
      }

      id = R.id.navigateButton;
      MaterialButton navigateButton = ViewBindings.findChildViewById(rootView, id);
      if (navigateButton == null) {
        break missingId;
      }

      id = R.id.partnertNameText;
      TextView partnertNameText = ViewBindings.findChildViewById(rootView, id);
      if (partnertNameText == null) {
        break missingId;
      }

      id = R.id.pauseResumeButton;
      ImageButton pauseResumeButton = ViewBindings.findChildViewById(rootView, id);
      if (pauseResumeButton == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      ImageButton refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.routeNumberText;
      TextView routeNumberText = ViewBindings.findChildViewById(rootView, id);
      if (routeNumberText == null) {
        break missingId;
      }

      id = R.id.routeNumberText2;
      TextView routeNumberText2 = ViewBindings.findChildViewById(rootView, id);
      if (routeNumberText2 == null) {
        break missingId;
      }

      id = R.id.sequenceText;
      TextView sequenceText = ViewBindings.findChildViewById(rootView, id);
      if (sequenceText == null) {
        break missingId;
      }

      id = R.id.text_number_of_odds;
      TextView textNumberOfOdds = ViewBindings.findChildViewById(rootView, id);
      if (textNumberOfOdds == null) {
        break missingId;
      }

      id = R.id.totalJobsText;
      TextView totalJobsText = ViewBindings.findChildViewById(rootView, id);
      if (totalJobsText == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned a view.
      return new ItemRouteInProgressDetailsBinding((ConstraintLayout) rootView, addressText,
          arrivedButton, callToClientButton, currentJobText, descriptionText, destinationDetails,
          destinationsButton, helpButton, instructions, layoutRouteDetail, layoutRouteFinished,
          navigateButton, partnertNameText, pauseResumeButton, progressView, refreshButton,
          routeNumberText, routeNumberText2, sequenceText, textNumberOfOdds, totalJobsText);
    }
    // getResourceName turns the failed numeric id into its resource name. Only the first missing
    // view appears in the message, even if later ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
