/*
 * Binds the header image layout. inflate builds the tree, and bind collects a half-circle image,
 * the header image and a guide View from the children, then exposes the root ConstraintLayout
 * under two names. bind returns a holder only after all three lookups succeed; otherwise it throws
 * with the first missing id, checked in the order headerHalfCircle, headerImage, headerImageGuide.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

/**
 * Holds the views of layout_header_image_brirovio; also used as the included header inside
 * LayoutHeaderWithBackButtonBinding.
 */
public final class LayoutHeaderImageBrirovioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView headerHalfCircle;

  @NonNull
  public final ImageView headerImage;

  /**
   * Typed as a plain View, so only View methods are available through it.
   */
  @NonNull
  public final View headerImageGuide;

  /**
   * headerRoot and rootView reference the same ConstraintLayout, since the layout root is itself
   * the header root.
   */
  @NonNull
  public final ConstraintLayout headerRoot;

  private LayoutHeaderImageBrirovioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView headerHalfCircle, @NonNull ImageView headerImage,
      @NonNull View headerImageGuide, @NonNull ConstraintLayout headerRoot) {
    this.rootView = rootView;
    this.headerHalfCircle = headerHalfCircle;
    this.headerImage = headerImage;
    this.headerImageGuide = headerImageGuide;
    this.headerRoot = headerRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderImageBrirovioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent against which to resolve the root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderImageBrirovioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the root itself is returned for bind; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_header_image_brirovio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderImageBrirovioBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.headerHalfCircle;
      ImageView headerHalfCircle = ViewBindings.findChildViewById(rootView, id);
      if (headerHalfCircle == null) {
        break missingId;
      }

      id = R.id.headerImage;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.headerImageGuide;
      View headerImageGuide = ViewBindings.findChildViewById(rootView, id);
      if (headerImageGuide == null) {
        break missingId;
      }

      // The root is taken by casting rather than by a child lookup; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout headerRoot = (ConstraintLayout) rootView;

      return new LayoutHeaderImageBrirovioBinding((ConstraintLayout) rootView, headerHalfCircle,
          headerImage, headerImageGuide, headerRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
