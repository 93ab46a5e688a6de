/*
 * Wraps the activity_tutorial_features layout, whose root is a ConstraintLayout, and exposes only
 * that root because no child views are bound.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.brirovio.R;

public final class ActivityTutorialFeaturesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityTutorialFeaturesBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorialFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. Attaching is left to the
    // attachToParent check below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tutorial_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialFeaturesBinding bind(@NonNull View rootView) {
    // With no child lookups, the only check is on the root itself. A null view fails here with the
    // message "rootView" rather than at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityTutorialFeaturesBinding((ConstraintLayout) rootView);
  }
}
