/*
 * Gathers the crop screen's views, a CropImageView, a FrameLayout and two Buttons, from the
 * inflated fragment_camera_crop layout into one object. Inflation and binding run as one path,
 * inflate then bind, and bind builds the object only when all four children are found, so callers
 * never get a partly filled binding. The fields are final, so the references cannot be reassigned
 * once the binding is returned.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;
import br.com.brirovio.view.ui.custom.CropImageView;

public final class FragmentCameraCropBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cameraCropDone;

  @NonNull
  public final CropImageView cameraCropImageView;

  @NonNull
  public final FrameLayout cameraCropProgress;

  @NonNull
  public final Button cameraCropReset;

  private FragmentCameraCropBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cameraCropDone, @NonNull CropImageView cameraCropImageView,
      @NonNull FrameLayout cameraCropProgress, @NonNull Button cameraCropReset) {
    this.rootView = rootView;
    this.cameraCropDone = cameraCropDone;
    this.cameraCropImageView = cameraCropImageView;
    this.cameraCropProgress = cameraCropProgress;
    this.cameraCropReset = cameraCropReset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach; the caller decides later where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView rather than the inflater, so this call returns the layout root
    // itself and bind can treat it as rootView.
    View root = inflater.inflate(R.layout.fragment_camera_crop, parent, false);
    // parent must be non-null here, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraCropBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.cameraCropDone;
      Button cameraCropDone = ViewBindings.findChildViewById(rootView, id);
      if (cameraCropDone == null) {
        break missingId;
      }

      id = R.id.cameraCropImageView;
      // The generic lookup result is cast to the declared type on assignment, so a view with this
      // id of another class fails here with ClassCastException rather than later at use.
      CropImageView cameraCropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cameraCropImageView == null) {
        break missingId;
      }

      id = R.id.cameraCropProgress;
      FrameLayout cameraCropProgress = ViewBindings.findChildViewById(rootView, id);
      if (cameraCropProgress == null) {
        break missingId;
      }

      id = R.id.cameraCropReset;
      Button cameraCropReset = ViewBindings.findChildViewById(rootView, id);
      if (cameraCropReset == null) {
        break missingId;
      }

      // Runs only once all four lookups are non-null; the root cast expects the layout's outer
      // view to be a ConstraintLayout.
      return new FragmentCameraCropBinding((ConstraintLayout) rootView, cameraCropDone,
          cameraCropImageView, cameraCropProgress, cameraCropReset);
    }
    // The saved id is turned into its full name so the exception points at the exact child. If
    // only cameraCropReset is absent, the message names it after the other three were found and
    // dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
