/*
 * Binds the fragment_get_array_transition layout to typed fields: a LinearLayout root, an inner
 * LinearLayout for content, a button and a ScrollView. Both inflate overloads inflate the layout
 * and pass its root to bind. bind looks each child up by ID once and builds the instance, so later
 * access is a plain field read.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

import com.google.android.material.button.MaterialButton;

public final class FragmentGetArrayTransitionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutArrayContent;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final ScrollView scrollview;

  private FragmentGetArrayTransitionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutArrayContent, @NonNull MaterialButton nextButton,
      @NonNull ScrollView scrollview) {
    this.rootView = rootView;
    this.layoutArrayContent = layoutArrayContent;
    this.nextButton = nextButton;
    this.scrollview = scrollview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGetArrayTransitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGetArrayTransitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so parent only supplies layout parameters. Attaching
    // happens below, which means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_get_array_transition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGetArrayTransitionBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block. id still holds the ID just tried, so the
    // exception names the first missing view.
    missingId: {
      id = R.id.layout_array_content;
      LinearLayout layoutArrayContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutArrayContent == null) {
        break missingId;
      }

      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, otherwise this cast throws ClassCastException.
      return new FragmentGetArrayTransitionBinding((LinearLayout) rootView, layoutArrayContent,
          nextButton, scrollview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the full resource name. For
    // example, a layout lacking layout_array_content stops at the first check and reports that ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
