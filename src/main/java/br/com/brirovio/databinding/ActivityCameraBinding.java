/*
 * Binds the two children of a ConstraintLayout-rooted layout, a FragmentContainerView and a
 * MaterialToolbar, to public final fields. The inflate overloads build the View tree and pass it
 * to bind, which looks both children up by id and either constructs the binding or throws naming
 * the missing id.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView cameraContainerView;

  @NonNull
  public final MaterialToolbar cameraToolbar;

  private ActivityCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView cameraContainerView,
      @NonNull MaterialToolbar cameraToolbar) {
    this.rootView = rootView;
    this.cameraContainerView = cameraContainerView;
    this.cameraToolbar = cameraToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so the returned View is the layout root, which bind needs; attaching
   * is done by addView afterwards and requires a non-null parent.
   */
  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, id still holds the id just searched, which the exception message
    // reports; the toolbar is not checked if the container is missing.
    missingId: {
      id = R.id.cameraContainerView;
      FragmentContainerView cameraContainerView = ViewBindings.findChildViewById(rootView, id);
      if (cameraContainerView == null) {
        break missingId;
      }

      id = R.id.cameraToolbar;
      MaterialToolbar cameraToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cameraToolbar == null) {
        break missingId;
      }

      // Casts the root, so a root that is not a ConstraintLayout throws ClassCastException.
      return new ActivityCameraBinding((ConstraintLayout) rootView, cameraContainerView,
          cameraToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
