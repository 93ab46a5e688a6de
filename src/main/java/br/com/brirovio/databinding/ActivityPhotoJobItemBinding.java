/*
 * Gives typed access to the activity_photo_job_item layout, whose root is a RelativeLayout holding
 * one required ImageView. The inflate methods build the view tree and hand it to bind, and bind
 * can also be called on a tree inflated elsewhere. bind checks that the image view exists and
 * otherwise throws a NullPointerException naming its resource id.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

public final class ActivityPhotoJobItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ulJobPhotoItemImage;

  private ActivityPhotoJobItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ulJobPhotoItemImage) {
    this.rootView = rootView;
    this.ulJobPhotoItemImage = ulJobPhotoItemImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoJobItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoJobItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root comes back instead of parent, while parent still
    // supplies its layout params. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_photo_job_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoJobItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageView ulJobPhotoItemImage = ViewBindings.findChildViewById(rootView, R.id.ul_job_photo_item_image);
      if (ulJobPhotoItemImage == null) {
        id = R.id.ul_job_photo_item_image;
        break missingId;
      }
      return new ActivityPhotoJobItemBinding((RelativeLayout) rootView, ulJobPhotoItemImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
