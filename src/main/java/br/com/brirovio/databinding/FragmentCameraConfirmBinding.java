/*
 * Holds direct references to the camera-confirm screen's views: it inflates the
 * fragment_camera_confirm layout, or takes a root that is already inflated, and resolves one
 * ImageView and three Buttons into final fields. Both inflate methods end in bind, and bind is the
 * only place an instance is built. So a returned object has all four views found, or creation
 * throws instead. Callers read the public fields and getRoot after inflation and need no further
 * call order.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

public final class FragmentCameraConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cameraConfirmCrop;

  @NonNull
  public final ImageView cameraConfirmImage;

  @NonNull
  public final Button cameraConfirmRetry;

  @NonNull
  public final Button cameraConfirmUse;

  /**
   * Private so that instances come only from bind, after all four lookups have succeeded.
   */
  private FragmentCameraConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cameraConfirmCrop, @NonNull ImageView cameraConfirmImage,
      @NonNull Button cameraConfirmRetry, @NonNull Button cameraConfirmUse) {
    this.rootView = rootView;
    this.cameraConfirmCrop = cameraConfirmCrop;
    this.cameraConfirmImage = cameraConfirmImage;
    this.cameraConfirmRetry = cameraConfirmRetry;
    this.cameraConfirmUse = cameraConfirmUse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container and no attach, so the root comes back without a parent until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so that it returns the inflated root itself, which bind needs,
    // and parent only shapes layout params; attaching is done below with addView.
    View root = inflater.inflate(R.layout.fragment_camera_confirm, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.cameraConfirmCrop;
      Button cameraConfirmCrop = ViewBindings.findChildViewById(rootView, id);
      if (cameraConfirmCrop == null) {
        break missingId;
      }

      id = R.id.cameraConfirmImage;
      ImageView cameraConfirmImage = ViewBindings.findChildViewById(rootView, id);
      if (cameraConfirmImage == null) {
        break missingId;
      }

      id = R.id.cameraConfirmRetry;
      Button cameraConfirmRetry = ViewBindings.findChildViewById(rootView, id);
      if (cameraConfirmRetry == null) {
        break missingId;
      }

      id = R.id.cameraConfirmUse;
      Button cameraConfirmUse = ViewBindings.findChildViewById(rootView, id);
      if (cameraConfirmUse == null) {
        break missingId;
      }

      // Reached only after four non-null lookups; the cast needs the layout's outermost view to be
      // a ConstraintLayout.
      return new FragmentCameraConfirmBinding((ConstraintLayout) rootView, cameraConfirmCrop,
          cameraConfirmImage, cameraConfirmRetry, cameraConfirmUse);
    }
    // For example, if cameraConfirmRetry (the third lookup) is missing, id still holds its id,
    // cameraConfirmUse is never searched, and the message ends with that view's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
