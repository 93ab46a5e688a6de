/*
 * Binds the fragment_camera layout. inflate builds the tree and passes it to bind, which finds the
 * two required children, cameraContainer and cameraProgress, and wraps them with the FrameLayout
 * root. A missing child aborts bind with a NullPointerException naming the missing id.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

public final class FragmentCameraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView cameraContainer;

  /**
   * A separate view from the root, even though both are FrameLayouts; the root is kept privately
   * and returned by getRoot.
   */
  @NonNull
  public final FrameLayout cameraProgress;

  private FragmentCameraBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView cameraContainer, @NonNull FrameLayout cameraProgress) {
    this.rootView = rootView;
    this.cameraContainer = cameraContainer;
    this.cameraProgress = cameraProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching, when asked for, is done by addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cameraContainer;
      FragmentContainerView cameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (cameraContainer == null) {
        break missingId;
      }

      id = R.id.cameraProgress;
      // Reached only if cameraContainer was found, so a layout missing both children reports
      // cameraContainer.
      FrameLayout cameraProgress = ViewBindings.findChildViewById(rootView, id);
      if (cameraProgress == null) {
        break missingId;
      }

      // Casts the root to FrameLayout; a root of any other type throws a ClassCastException here.
      return new FragmentCameraBinding((FrameLayout) rootView, cameraContainer, cameraProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
