/*
 * Binds the fragment_camera_capture layout to five typed child views under a ConstraintLayout
 * root. inflate creates the tree and delegates to bind. bind looks up each child by id in
 * declaration order and either builds the binding or throws a NullPointerException naming the
 * first id it could not find. The fields are final and set only by the private constructor.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

public final class FragmentCameraCaptureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton cameraFlash;

  @NonNull
  public final ImageView cameraPreviewOverlay;

  /**
   * Typed as a CameraX PreviewView, so the layout must use that class for this id; any other view
   * class fails the assignment in bind with a ClassCastException.
   */
  @NonNull
  public final PreviewView cameraPreviewView;

  @NonNull
  public final ImageButton cameraShoot;

  @NonNull
  public final ImageButton cameraSwitchCamera;

  private FragmentCameraCaptureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton cameraFlash, @NonNull ImageView cameraPreviewOverlay,
      @NonNull PreviewView cameraPreviewView, @NonNull ImageButton cameraShoot,
      @NonNull ImageButton cameraSwitchCamera) {
    this.rootView = rootView;
    this.cameraFlash = cameraFlash;
    this.cameraPreviewOverlay = cameraPreviewOverlay;
    this.cameraPreviewView = cameraPreviewView;
    this.cameraShoot = cameraShoot;
    this.cameraSwitchCamera = cameraSwitchCamera;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled by addView below rather than by the inflater; a true flag with a null
    // parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_camera_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraCaptureBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cameraFlash;
      ImageButton cameraFlash = ViewBindings.findChildViewById(rootView, id);
      if (cameraFlash == null) {
        break missingId;
      }

      id = R.id.cameraPreviewOverlay;
      ImageView cameraPreviewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreviewOverlay == null) {
        break missingId;
      }

      id = R.id.cameraPreviewView;
      PreviewView cameraPreviewView = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreviewView == null) {
        break missingId;
      }

      id = R.id.cameraShoot;
      ImageButton cameraShoot = ViewBindings.findChildViewById(rootView, id);
      if (cameraShoot == null) {
        break missingId;
      }

      id = R.id.cameraSwitchCamera;
      ImageButton cameraSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (cameraSwitchCamera == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must be a ConstraintLayout for the
      // cast to pass.
      return new FragmentCameraCaptureBinding((ConstraintLayout) rootView, cameraFlash,
          cameraPreviewOverlay, cameraPreviewView, cameraShoot, cameraSwitchCamera);
    }
    // Example: a layout with no cameraShoot view passes the first three lookups, then breaks with
    // id set to R.id.cameraShoot, and the thrown message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
