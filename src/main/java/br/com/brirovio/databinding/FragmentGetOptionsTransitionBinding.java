/*
 * Binds the fragment_get_options_transition layout, whose ConstraintLayout root holds a button, a
 * spinner and two text views. The inflate overloads inflate the layout and delegate to bind. bind
 * resolves each child by ID in a fixed order and throws on the first one that is absent.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

import com.google.android.material.button.MaterialButton;

public final class FragmentGetOptionsTransitionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final AppCompatSpinner optionsSpinner;

  /**
   * rootLayout refers to the same object as the private root returned by getRoot; no separate
   * lookup is made for it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView titleText;

  private FragmentGetOptionsTransitionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton nextButton, @NonNull AppCompatSpinner optionsSpinner,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView subTitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.optionsSpinner = optionsSpinner;
    this.rootLayout = rootLayout;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGetOptionsTransitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGetOptionsTransitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; attaching is done by addView below, so
    // parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_get_options_transition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGetOptionsTransitionBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup and read after the block, so a break reports exactly the
    // view that failed. Views after it are never searched.
    missingId: {
      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.optionsSpinner;
      AppCompatSpinner optionsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (optionsSpinner == null) {
        break missingId;
      }

      // The root itself serves as rootLayout without a lookup, so id is not updated here. The cast
      // throws ClassCastException when the root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.subTitleText;
      TextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new FragmentGetOptionsTransitionBinding((ConstraintLayout) rootView, nextButton,
          optionsSpinner, rootLayout, subTitleText, titleText);
    }
    // Reached only via break. getResourceName turns the numeric ID into its readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
