/*
 * Gives typed access to layout_reverse_collection_tutorial, a ConstraintLayout with an image,
 * three text views and a PressConfirmButton from this app's components. inflate produces the view
 * tree and passes it to bind. bind looks up the five children and fails with a
 * NullPointerException naming the first one it cannot find. The PressConfirmButton field is the
 * custom view itself, found by id like the platform views.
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
import br.com.brirovio.view.ui.components.PressConfirmButton;

public final class LayoutReverseCollectionTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PressConfirmButton fullScreenTutorialButton;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView9;

  private LayoutReverseCollectionTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull PressConfirmButton fullScreenTutorialButton, @NonNull ImageView imageView5,
      @NonNull TextView subTitleText, @NonNull TextView textView11, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.fullScreenTutorialButton = fullScreenTutorialButton;
    this.imageView5 = imageView5;
    this.subTitleText = subTitleText;
    this.textView11 = textView11;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReverseCollectionTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReverseCollectionTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_reverse_collection_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReverseCollectionTutorialBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // The order follows string sorting of the names, so textView11 is checked before textView9;
    // with both missing, the message names textView11.
    missingId: {
      id = R.id.fullScreenTutorialButton;
      PressConfirmButton fullScreenTutorialButton = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenTutorialButton == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.subTitleText;
      TextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // Arguments are positional and three of them are TextView, so reordering subTitleText,
      // textView11 and textView9 here would still compile while putting views in the wrong fields.
      return new LayoutReverseCollectionTutorialBinding((ConstraintLayout) rootView,
          fullScreenTutorialButton, imageView5, subTitleText, textView11, textView9);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
