/*
 * Binds the finished-route screen, a ScrollView root holding a MaterialButton, a date-time text,
 * an image, three AppCompatRatingBar widgets and a set of TextViews. inflate builds the view tree
 * and passes its root to bind, which resolves seventeen children by id one after another. Only
 * when all are found does bind call the private constructor, so every public field of a returned
 * holder is non-null. A missing child stops the lookup and raises an exception naming that id, and
 * the root must be a ScrollView for the final cast to succeed.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

import com.google.android.material.button.MaterialButton;

public final class LayoutFinishedRouteBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton closeFinishedRouteButton;

  @NonNull
  public final TextView dateTimeText;

  @NonNull
  public final ImageView imageViewFini;

  @NonNull
  public final TextView npsText2;

  @NonNull
  public final TextView npsText254;

  @NonNull
  public final TextView npsText254w;

  @NonNull
  public final TextView npsText255w;

  @NonNull
  public final TextView npsText3;

  @NonNull
  public final TextView npsText4;

  @NonNull
  public final AppCompatRatingBar rbNPSQuestion1;

  @NonNull
  public final AppCompatRatingBar rbNPSQuestion2;

  @NonNull
  public final AppCompatRatingBar rbNPSQuestion3;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView tittleText;

  @NonNull
  public final TextView tvNPSQuestion1;

  @NonNull
  public final TextView tvNPSQuestion2;

  @NonNull
  public final TextView tvNPSQuestion3;

  /**
   * Takes all seventeen views by position, and twelve of them are TextViews. Swapping two of those
   * still compiles but wires a field to the wrong view, so the argument list in bind has to follow
   * this exact order.
   */
  private LayoutFinishedRouteBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton closeFinishedRouteButton, @NonNull TextView dateTimeText,
      @NonNull ImageView imageViewFini, @NonNull TextView npsText2, @NonNull TextView npsText254,
      @NonNull TextView npsText254w, @NonNull TextView npsText255w, @NonNull TextView npsText3,
      @NonNull TextView npsText4, @NonNull AppCompatRatingBar rbNPSQuestion1,
      @NonNull AppCompatRatingBar rbNPSQuestion2, @NonNull AppCompatRatingBar rbNPSQuestion3,
      @NonNull TextView textView15, @NonNull TextView tittleText,
      @NonNull TextView tvNPSQuestion1, @NonNull TextView tvNPSQuestion2,
      @NonNull TextView tvNPSQuestion3) {
    this.rootView = rootView;
    this.closeFinishedRouteButton = closeFinishedRouteButton;
    this.dateTimeText = dateTimeText;
    this.imageViewFini = imageViewFini;
    this.npsText2 = npsText2;
    this.npsText254 = npsText254;
    this.npsText254w = npsText254w;
    this.npsText255w = npsText255w;
    this.npsText3 = npsText3;
    this.npsText4 = npsText4;
    this.rbNPSQuestion1 = rbNPSQuestion1;
    this.rbNPSQuestion2 = rbNPSQuestion2;
    this.rbNPSQuestion3 = rbNPSQuestion3;
    this.textView15 = textView15;
    this.tittleText = tittleText;
    this.tvNPSQuestion1 = tvNPSQuestion1;
    this.tvNPSQuestion2 = tvNPSQuestion2;
    this.tvNPSQuestion3 = tvNPSQuestion3;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Overrides ViewBinding.getRoot with the narrower ScrollView return type, so callers can use
    // scroll methods without casting.
    return rootView;
  }

  @NonNull
  public static LayoutFinishedRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's XML layout attributes have no container to be resolved
    // against and the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFinishedRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the ScrollView itself, which bind needs;
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_finished_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFinishedRouteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in a fixed order and stop at the first miss. If both npsText3 and tvNPSQuestion2
    // are absent, id was last set to R.id.npsText3 before the break, so only npsText3 is reported;
    // tvNPSQuestion2 is reported only once npsText3 is present.
    missingId: {
      id = R.id.closeFinishedRouteButton;
      MaterialButton closeFinishedRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (closeFinishedRouteButton == null) {
        break missingId;
      }

      id = R.id.dateTimeText;
      TextView dateTimeText = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeText == null) {
        break missingId;
      }

      id = R.id.imageViewFini;
      ImageView imageViewFini = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFini == null) {
        break missingId;
      }

      id = R.id.npsText2;
      TextView npsText2 = ViewBindings.findChildViewById(rootView, id);
      if (npsText2 == null) {
        break missingId;
      }

      id = R.id.npsText254;
      TextView npsText254 = ViewBindings.findChildViewById(rootView, id);
      if (npsText254 == null) {
        break missingId;
      }

      id = R.id.npsText254w;
      TextView npsText254w = ViewBindings.findChildViewById(rootView, id);
      if (npsText254w == null) {
        break missingId;
      }

      id = R.id.npsText255w;
      TextView npsText255w = ViewBindings.findChildViewById(rootView, id);
      if (npsText255w == null) {
        break missingId;
      }

      id = R.id.npsText3;
      TextView npsText3 = ViewBindings.findChildViewById(rootView, id);
      if (npsText3 == null) {
        break missingId;
      }

      id = R.id.npsText4;
      TextView npsText4 = ViewBindings.findChildViewById(rootView, id);
      if (npsText4 == null) {
        break missingId;
      }

      // The generic lookup's return type is inferred from the declared AppCompatRatingBar
      // variable, so a view of another class under this id throws ClassCastException at this
      // assignment.
      id = R.id.rbNPSQuestion1;
      AppCompatRatingBar rbNPSQuestion1 = ViewBindings.findChildViewById(rootView, id);
      if (rbNPSQuestion1 == null) {
        break missingId;
      }

      id = R.id.rbNPSQuestion2;
      AppCompatRatingBar rbNPSQuestion2 = ViewBindings.findChildViewById(rootView, id);
      if (rbNPSQuestion2 == null) {
        break missingId;
      }

      id = R.id.rbNPSQuestion3;
      AppCompatRatingBar rbNPSQuestion3 = ViewBindings.findChildViewById(rootView, id);
      if (rbNPSQuestion3 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.tittleText;
      TextView tittleText = ViewBindings.findChildViewById(rootView, id);
      if (tittleText == null) {
        break missingId;
      }

      id = R.id.tvNPSQuestion1;
      TextView tvNPSQuestion1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNPSQuestion1 == null) {
        break missingId;
      }

      id = R.id.tvNPSQuestion2;
      TextView tvNPSQuestion2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNPSQuestion2 == null) {
        break missingId;
      }

      id = R.id.tvNPSQuestion3;
      TextView tvNPSQuestion3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNPSQuestion3 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the ScrollView cast throws
      // ClassCastException if the layout root is another type.
      return new LayoutFinishedRouteBinding((ScrollView) rootView, closeFinishedRouteButton,
          dateTimeText, imageViewFini, npsText2, npsText254, npsText254w, npsText255w, npsText3,
          npsText4, rbNPSQuestion1, rbNPSQuestion2, rbNPSQuestion3, textView15, tittleText,
          tvNPSQuestion1, tvNPSQuestion2, tvNPSQuestion3);
    }
    // Converts the int id into its full resource name, so the NullPointerException message
    // identifies the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
