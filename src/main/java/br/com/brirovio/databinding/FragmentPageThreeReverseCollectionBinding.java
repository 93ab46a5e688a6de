/*
 * Inflates the third reverse-collection page layout and exposes its ConstraintLayout root, an
 * ImageView and two TextViews as final fields. Both inflate overloads go through bind. bind looks
 * the three children up by id one after another and throws as soon as one is absent, so a partly
 * bound instance never exists.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

public final class FragmentPageThreeReverseCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView textMulticolor;

  @NonNull
  public final TextView textView4;

  private FragmentPageThreeReverseCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView3, @NonNull TextView textMulticolor,
      @NonNull TextView textView4) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.textMulticolor = textMulticolor;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageThreeReverseCollectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against parent but not attached to it, so the parent's LayoutParams
   * apply. It is added only when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static FragmentPageThreeReverseCollectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_page_three_reverse_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageThreeReverseCollectionBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. If textMulticolor is missing, the break leaves id equal
    // to R.id.textMulticolor and later lookups are skipped.
    missingId: {
      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.textMulticolor;
      TextView textMulticolor = ViewBindings.findChildViewById(rootView, id);
      if (textMulticolor == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The cast assumes the inflated or passed root is a ConstraintLayout; a different root type
      // throws ClassCastException.
      return new FragmentPageThreeReverseCollectionBinding((ConstraintLayout) rootView, imageView3,
          textMulticolor, textView4);
    }
    // Only reachable by a break. Converts the stored id into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
